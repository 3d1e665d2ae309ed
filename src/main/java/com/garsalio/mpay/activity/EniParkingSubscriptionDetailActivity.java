/*
 * Shows one parking subscription, received as a serialized Intent extra, and lets the user cancel
 * it or move it to another car plate. bindSubscriptionDetails fills the rows from the subscription
 * and decides which actions are visible. The action button asks for confirmation before opening
 * the unsubscribe screen. The change-car text swaps its row for a spinner of the user's plates;
 * picking a plate other than the current one asks for confirmation and then sends an update
 * request. A successful update ends with an animation and the subscriptions list, while a failure
 * rebuilds the spinner. plateNumber holds the plate at launch and is set only in onCreate; every
 * plate comparison uses it.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import app.adapters.CarPlateSpinnerAdapter;
import app.databinding.FilterFormBinding;
import format.Formatters;
import app.network.ResponseListener;
import app.session.SessionManager;

import com.garsalio.enilive.R;
import network.ApiCallback;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.UpdateEniParkingSubscriptionRequest;
import com.garsalio.mpay.library.network.message.model.CarPlate;
import com.garsalio.mpay.library.network.message.model.EniParkingSubscription;

import java.util.Date;
import java.util.List;

public class EniParkingSubscriptionDetailActivity extends BaseEmporiumActivity implements View.OnClickListener {

    private FilterFormBinding mBinding;
    private EniParkingSubscription subscription;
    private String plateNumber;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (FilterFormBinding) inflateWithBase(R.layout.activity_eni_parking_subscription_detail);
        if (getIntent().hasExtra("com.garsalio.mpay.ENI_PARKING_SUBSCRIPTION")) {
            subscription = (EniParkingSubscription) getIntent().getSerializableExtra("com.garsalio.mpay.ENI_PARKING_SUBSCRIPTION");
            if (subscription != null) {
                // This copy of the plate is set once. The spinner's preselection and the check for
                // a "different" plate both compare against it.
                plateNumber = subscription.getPlateNumber();
            }
        }
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.subscription_detail);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void init() {
        // Both views share onClick, which dispatches on view ids. The ids in that switch must
        // match these two bound views, or the taps are ignored.
        mBinding.actionButton.setOnClickListener(this);
        mBinding.valueText.setOnClickListener(this);
        bindSubscriptionDetails();
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.activity_eni_parking_subscription_detail_cancel_button:
                showCancelDialog();
                break;
            case R.id.activity_eni_parking_subscription_detail_change_car_cta:
                showCarPlateSelector();
                break;
            default:
                break;
        }
    }

    private void updatePlate(String newPlateNumber) {
        UpdateEniParkingSubscriptionRequest request = new UpdateEniParkingSubscriptionRequest();
        // The subscription id comes from the Intent extra, and only the plate changes in the
        // request.
        request.getBody().setSubscriptionId(subscription.getSubscriptionId());
        request.getBody().setPlateNumber(newPlateNumber);
        this.getHelper().updateGpgParkingSubscription(request, new UpdateSubscriptionCallback());
    }

    /**
     * Each call builds a new adapter and listener and resets the spinner. That is why the error
     * path and the cancel choice call it again to return to the current plate.
     */
    private void showCarPlateSelector() {
        List<CarPlate> cars = SessionManager.getInstance().getUserData().getCarPlateList();
        mBinding.rowThree.setVisibility(View.GONE);
        mBinding.spinner.setVisibility(View.VISIBLE);
        mBinding.iconView.setVisibility(View.VISIBLE);
        CarPlateSpinnerAdapter carAdapter = new CarPlateSpinnerAdapter();
        carAdapter.setCars(cars);
        mBinding.spinner.setEnabled(true);
        mBinding.spinner.setAdapter(carAdapter);
        // Preselect the plate currently bound to the subscription
        int selectedItem = 0;
        for (int i = 0; i < cars.size(); i++) {
            if (cars.get(i).getPlateNumber().equals(plateNumber)) {
                selectedItem = i;
                break;
            }
        }
        mBinding.spinner.setSelection(selectedItem);
        // The listener is attached after the preselection. An initial selection event for the
        // current plate then matches plateNumber and opens no dialog.
        mBinding.spinner.setOnItemSelectedListener(new PlateSelectionListener(this, cars));
    }

    private void bindSubscriptionDetails() {
        if (subscription != null) {
            mBinding.labelTen.setText(subscription.getSubscriptionDescription());
            // The total is split between the base fee and the reserved spot only when a non-zero
            // reserved amount exists. For example, amount 50 and reserved 10 show 40 € and 10 €,
            // with rowOne visible; a null or 0 reserved amount shows 50 € and hides rowOne.
            if(subscription.getAmountSpotReserved() != null && subscription.getAmountSpotReserved() != 0) {
                mBinding.labelSecond.setText(Formatters.formatFloatAmountWithUnit((float) (this.subscription.getAmount() - this.subscription.getAmountSpotReserved()), getString(R.string.euro)));
                mBinding.rowOne.setVisibility(View.VISIBLE);
                mBinding.labelThird.setText(Formatters.formatFloatAmountWithUnit(this.subscription.getAmountSpotReserved().floatValue(), getString(R.string.euro)));
            } else {
                mBinding.labelSecond.setText(Formatters.formatFloatAmountWithUnit((float) this.subscription.getAmount(), getString(R.string.euro)));
                mBinding.rowOne.setVisibility(View.GONE);
            }


            // Both timestamps are passed to java.util.Date, so they are read as milliseconds since
            // the epoch.
            Date startDate = new Date(this.subscription.getStartTimestamp());
            mBinding.labelEight.setText(Formatters.formatDate(startDate));

            mBinding.labelFirst.setText(subscription.getAddress());

            mBinding.labelNine.setText(subscription.getDecodedStatus());

            // An enabled subscription shows tacit renewal and its duration. Otherwise it shows the
            // expiry date, turns the status red, and hides both the cancel button and the
            // change-car text.
            if(this.subscription.isEnabled()) {
                mBinding.labelSeven.setText(getString(R.string.tacit_renewal));
                mBinding.labelSix.setText(subscription.getDurationDescription());

            } else {
                mBinding.labelSeven.setText(getString(R.string.expiry_info));
                Date endDate = new Date(this.subscription.getEndTimestamp());
                mBinding.labelSix.setText(Formatters.formatDate(endDate));

                mBinding.labelNine.setTextColor(getResources().getColor(R.color.red, getTheme()));
                mBinding.actionButton.setVisibility(View.GONE);
                mBinding.valueText.setVisibility(View.GONE);
            }

            // This runs after the enabled check and sets valueText again, so it wins. A single-lot
            // subscription shows its lot number and never offers a car change. A plate
            // subscription offers a car change only when it is enabled.
            if (this.subscription.isEniParkingSingleLot()) {
                mBinding.rowTwo.setVisibility(View.VISIBLE);
                mBinding.statusText.setVisibility(View.VISIBLE);
                mBinding.iconTwo.setVisibility(View.GONE);
                mBinding.valueText.setVisibility(View.GONE);
                mBinding.statusText.setText(String.valueOf(subscription.getIdSingleLot()));
                mBinding.labelFour.setText(getString(R.string.single_lot_number_title));
                mBinding.labelFive.setText(getString(R.string.single_lot_number, subscription.getIdSingleLot()));
            } else {
                mBinding.rowTwo.setVisibility(View.VISIBLE);
                mBinding.statusText.setVisibility(View.GONE);
                mBinding.valueText.setVisibility(this.subscription.isEnabled() ? View.VISIBLE : View.GONE);
                mBinding.iconTwo.setVisibility(View.VISIBLE);
                mBinding.labelFour.setText(subscription.getPlateDescription());
                mBinding.labelFive.setText(subscription.getPlateNumber());
            }
        }
    }

    private void showCancelDialog() {
        MessageDialog dialog = new MessageDialog();
        // The button labelled cancel only closes the dialog. The button labelled go on cancel
        // forwards the subscription, under the same extra key, to the unsubscribe screen.
        MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.ENI_PARKING_SUBSCRIPTION", subscription);
                openParkingUnsubscribe(bundle);
                return true;
            }
        };
        dialog.withOverlayStyle(false)
                .withImageResource(R.drawable.alert_question)
                .withMessage(getString(R.string.cancel_subscription_dialog_content))
                .withCancelable(false)
                .withPositiveText(getString(R.string.cancel))
                .withNegativeText(getString(R.string.go_on_cancel))
                .withYellowGreyButtons()
                .withButtonCallback(callback);

        showDialogFragment(dialog);
    }

    public class UpdateSubscriptionCallback extends ApiCallback<GenericResponse> {

        @Override
        public void onRequestFinished() {
            EniParkingSubscriptionDetailActivity.this.hideProgress();
        }

        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onRequestError(GenericResponse response, String errorCode) {
            // The update failed, so plateNumber is unchanged. Rebuilding the selector moves the
            // spinner back to the current plate before the error is shown.
            showCarPlateSelector();
            handleErrorResponse(response, errorCode);
        }

        @Override
        public void onRequestSuccess(GenericResponse response) {
            // After the animation dialog, closeAfterUpdate opens the subscriptions list.
            showAnimationDialog(() -> closeAfterUpdate());
        }

        private void closeAfterUpdate() {
            openParkingSubscriptionsList();
        }
    }

    /**
     * This is a static nested class with an explicit owner reference. Because it is nested, it can
     * still read the owner's private plateNumber and call its private methods.
     */
    private static class PlateSelectionListener implements AdapterView.OnItemSelectedListener {
        private final EniParkingSubscriptionDetailActivity owner;
        /**
         * This is a raw list of the cars given to the adapter; each element is cast to CarPlate
         * where it is used.
         */
        private final List plateList;

        PlateSelectionListener(EniParkingSubscriptionDetailActivity owner, List plateList) {
            this.owner = owner;
            this.plateList = plateList;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Ask for confirmation only when a different plate is picked
            if (!((CarPlate) plateList.get(position)).getPlateNumber().equals(owner.plateNumber)) {
                // Continue sends the update for the chosen plate. Cancel rebuilds the selector,
                // which puts the spinner back on the current plate.
                owner.showAlertDialog(R.drawable.alert_question, owner.getString(R.string.subscription_update_alert_message, ((CarPlate) plateList.get(position)).getDescription(), ((CarPlate) plateList.get(position)).getPlateNumber()), owner.getString(R.string.continue_), owner.getString(R.string.cancel), new PlateChangeDialogCallback(this, position));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * This keeps the position picked in the spinner, so the confirmed plate is the one the user
     * chose even if the selection changes while the dialog is open.
     */
    private static class PlateChangeDialogCallback implements MessageDialog.ButtonCallback {
        private final PlateSelectionListener listener;
        private final int position;

        PlateChangeDialogCallback(PlateSelectionListener listener, int position) {
            this.listener = listener;
            this.position = position;
        }

        @Override
        public boolean onPositiveClick(MessageDialog dialog) {
            listener.owner.updatePlate(((CarPlate) listener.plateList.get(position)).getPlateNumber());
            return true;
        }

        @Override
        public boolean onNegativeClick(MessageDialog dialog) {
            // Without this rebuild the spinner would keep showing the rejected plate while the
            // subscription still uses the old one.
            listener.owner.showCarPlateSelector();
            return true;
        }
    }
}

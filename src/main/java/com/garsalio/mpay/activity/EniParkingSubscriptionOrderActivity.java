/*
 * Shows a recap of a parking subscription order and starts the purchase from it, using the
 * parking, subscription type and flow flag passed in the launching intent. onCreate reads those
 * extras, then init looks up the layout views and calls refreshSections. refreshSections redraws
 * the parking zone, car plate picker, subscription summary and single-lot sections in a fixed
 * order. Clicks on the confirm button, the zone link, the subscription link and the lot area all
 * reach onClick, which either packs the shared fields into a TransactionDataCollector or navigates
 * away. Adding a car uses request code 643, and on return the user data is refreshed with that
 * same code, which handleErrorCode treats as the cue to rebuild the sections.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.adapters.CarPlateSpinnerAdapter;
import app.databinding.FormScreenBinding;
import app.session.SessionManager;
import androidx.core.text.HtmlCompat;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.CarPlate;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.EniParkingSubscriptionType;
import com.garsalio.mpay.library.network.message.model.SingleSlotDetail;
import com.garsalio.mpay.library.network.message.model.UserData;

import java.util.List;

public class EniParkingSubscriptionOrderActivity extends BaseEmporiumActivity implements View.OnClickListener {

    private FormScreenBinding binding;

    private EniParking parking;
    private EniParkingSubscriptionType subscriptionType;
    /**
     * Read only from the intent and false when the extra is absent; it goes into every
     * TransactionDataCollector and decides where the change-parking link leads.
     */
    private boolean isSubscriptionFlow = false;

    private List<CarPlate> carPlates;
    /**
     * Set by the spinner listener; while it is still null, a purchase goes ahead with a null plate
     * number.
     */
    private CarPlate selectedCarPlate;

    /**
     * Id of the lot picked for single-lot parkings, or null when none is available; only a
     * non-null value is copied into the purchase collector.
     */
    private Integer selectedSingleLot;

    TextView zoneTitle;
    TextView zoneContent;
    ImageView zoneInfoButton;
    TextView wrongLocation;
    TextView zoneMoreInfo;

    AppCompatTextView subscriptionSubtitle;
    AppCompatTextView subscriptionTitle;
    AppCompatTextView subscriptionInfo;
    AppCompatTextView subscriptionCta;
    AppCompatImageView subscriptionInfoImage;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    private void init() {

        // These must be assigned before refreshSections runs, because every section method writes
        // to them.
        zoneTitle = binding.getRoot().findViewById(R.id.layout_parking_zone_where_title);
        zoneContent = binding.getRoot().findViewById(R.id.layout_parking_zone_where_content);
        zoneInfoButton = binding.getRoot().findViewById(R.id.layout_parking_zone_info_button);
        wrongLocation = binding.getRoot().findViewById(R.id.layout_parking_zone_wrong_location);
        zoneMoreInfo = binding.getRoot().findViewById(R.id.layout_parking_zone_where_title_more_info);

        subscriptionTitle = binding.getRoot().findViewById(R.id.list_item_eni_parking_subscription_type_title);
        subscriptionSubtitle = binding.getRoot().findViewById(R.id.list_item_eni_parking_subscription_type_subtitle);
        subscriptionInfo = binding.getRoot().findViewById(R.id.list_item_eni_parking_subscription_type_info);
        subscriptionCta = binding.getRoot().findViewById(R.id.list_item_eni_parking_subscription_type_cta);
        subscriptionInfoImage = binding.getRoot().findViewById(R.id.list_item_eni_parking_subscription_type_info_image);

        refreshSections();
    }

    private void showParkingZone() {

        // The change link is always shown and wired to onClick; the free-spot count and address
        // are filled only when a parking was passed in.
        zoneInfoButton.setVisibility(View.GONE);
        wrongLocation.setVisibility(View.VISIBLE);
        wrongLocation.setOnClickListener(this);
        zoneTitle.setText(getString(R.string.you_choose_parking));

        if(parking != null) {
            zoneMoreInfo.setVisibility(View.VISIBLE);
            zoneMoreInfo.setText(getString(R.string.free_parking, parking.getNumFreeSpot()));
            zoneContent.setText(parking.getAddress());
            wrongLocation.setText(com.garsalio.enilive.R.string.change_parking_underline);
        }
    }

    private void showSingleLotSection() {

        // Single-lot parkings hide the top layout and show the lot picker; for any other parking
        // only the middle layout is hidden.
        if(parking != null && parking.isEniParkingSingleLot()) {
            binding.topLayout.setVisibility(View.GONE);
            binding.middleLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setOnClickListener(this);

            // Reset before the scan so a refresh does not keep an earlier lot; the first available
            // slot wins, so with slot 3 taken and slots 5 and 7 free the loop stops at 5.
            selectedSingleLot = null;
            for(SingleSlotDetail detail : parking.getSingleSlotDetails()) {
                if(detail.isAvailable()) {
                    selectedSingleLot = Integer.valueOf(detail.getId());
                    break;
                }
            }

            // This result overrides the confirm button style set earlier by setupCarPlates: with
            // no cars but a free lot, the button ends up active.
            if(selectedSingleLot != null) {
                binding.labelText.setText(String.valueOf(selectedSingleLot));
                binding.valueText.setText(HtmlCompat.fromHtml(getString(R.string.single_lot_number_bold, selectedSingleLot), HtmlCompat.FROM_HTML_MODE_COMPACT));
                styleActionButton(binding.confirmButton, true);
            } else {
                binding.valueText.setText(getString(R.string.choose_the_lot));
                styleActionButton(binding.confirmButton, false);
            }
        } else {
            binding.middleLayout.setVisibility(View.GONE);
        }
    }

    private void showSubscriptionSection() {

        subscriptionInfoImage.setVisibility(View.GONE);

        // The call to action is always shown and labelled for changing the subscription; the type
        // texts are left as laid out when no type was passed.
        subscriptionCta.setVisibility(View.VISIBLE);
        subscriptionCta.setText(getString(R.string.change_subscription));
        subscriptionCta.setOnClickListener(this);

        if(subscriptionType != null) {
            subscriptionTitle.setText(subscriptionType.getDescription());
            subscriptionSubtitle.setText(subscriptionType.getDurationDescription());
            subscriptionInfo.setText(subscriptionType.getAmountDescription());
        }
    }

    /**
     * Order matters: showSingleLotSection runs after setupCarPlates because both style the confirm
     * button, and the later call sets its final state.
     */
    private void refreshSections() {

        binding.confirmButton.setOnClickListener(this);

        showParkingZone();
        setupCarPlates();
        showSubscriptionSection();
        showSingleLotSection();
    }

    /**
     * Opens the add-car screen flagged as a parking flow, clears any activities above an existing
     * instance of it, and expects a result under request code 643.
     */
    private void openAddCar(View v) {

        Intent intent = new Intent(EniParkingSubscriptionOrderActivity.this, ProfileAddCarActivity.class);
        Bundle bundle = new Bundle(1);
        bundle.putBoolean("com.garsalio.mpay.is_parking", true);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 643);
    }

    private void setupCarPlates() {

        // Read from the session on each call rather than cached, so every refresh sees the current
        // list.
        carPlates = SessionManager.getInstance().getUserData().getCarPlateList();

        // Only an empty list takes this branch, which swaps the spinner for a tappable add-car row
        // and styles confirm inactive; a null list falls to the else branch.
        if (carPlates != null && carPlates.isEmpty()) {

            binding.spinnerLayout.setVisibility(View.VISIBLE);
            styleActionButton(binding.confirmButton, false);

            binding.spinnerLayout.setOnClickListener(
                    v -> openAddCar(v)
            );

            binding.spinner.setVisibility(View.GONE);
            binding.leftIcon.setVisibility(View.GONE);
        } else {
            styleActionButton(binding.confirmButton, true);

            binding.spinnerLayout.setVisibility(View.GONE);
            binding.leftIcon.setVisibility(View.VISIBLE);
            binding.spinner.setVisibility(View.VISIBLE);
        }

        CarPlateSpinnerAdapter carPlateAdapter = new CarPlateSpinnerAdapter();
        carPlateAdapter.setCars(carPlates);

        binding.spinner.setEnabled(true);
        binding.spinner.setAdapter(carPlateAdapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCarPlate = carPlates.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Rebuilds the sections for the add-car request code, otherwise defers to the base class.
     *
     * @param userData
     * @param requestCode
     */
    @Override
    public void handleErrorCode(UserData userData, int requestCode) {
        if (requestCode == 643) {
            refreshSections();
        } else {
            super.handleErrorCode(userData, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, whatever its request code, and passes 643, the code that
        // handleErrorCode matches in order to rebuild the sections.
        refreshUser(643);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_eni_parking_subscription_order_buy_button) {

            String carPlate = selectedCarPlate != null ? selectedCarPlate.getPlateNumber() : null;
            TransactionDataCollector dataCollector = new TransactionDataCollector(parking, carPlate, subscriptionType, isSubscriptionFlow);
            dataCollector.setSourceType("ENIPARKING_SUBSCRIPTION");

            // A lot is attached only when one was picked, so orders for other parkings carry none.
            if(selectedSingleLot != null) {
                dataCollector.setEniParkingSingleLotSelected(selectedSingleLot);
            }

            openTransactionPin(dataCollector, false);

        } else if(view.getId() == R.id.layout_parking_zone_wrong_location) {

            // In the subscription flow the parking selection is reopened with the flow flag set;
            // otherwise routeByState(null) picks the next screen.
            if(isSubscriptionFlow) {

                Bundle bundle = new Bundle();
                bundle.putBoolean("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", isSubscriptionFlow);
                launchParkingSelection(bundle);

            } else {
                routeByState(null);
            }

        } else if(view.getId() == R.id.list_item_eni_parking_subscription_type_cta) {

            // Changing the subscription is done by closing this recap.
            finish();

        } else if(view.getId() == R.id.activity_eni_parking_subscription_single_lot_number_container) {

            // The lot picker receives a collector with the parking, type and flow but no plate,
            // serialized under the collector key.
            TransactionDataCollector dataCollector = new TransactionDataCollector(parking, null, subscriptionType, isSubscriptionFlow);
            dataCollector.setSourceType("ENIPARKING_SUBSCRIPTION");

            Bundle extras = new Bundle();
            extras.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
            launchParkingSingleLot(extras);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (FormScreenBinding) inflateWithBase(R.layout.activity_eni_parking_subscription_order);

        // Each extra is read only when present, so a missing one leaves parking or
        // subscriptionType null and the flag false; init must run after these reads because every
        // section uses the fields.
        if (getIntent().hasExtra("com.garsalio.mpay.ENI_PARKING")) {
            parking = (EniParking) getIntent().getSerializableExtra("com.garsalio.mpay.ENI_PARKING");
        }

        if (getIntent().hasExtra("com.garsalio.mpay.ENI_PARKING_SUBSCRIPTION_TYPE")) {
            subscriptionType = (EniParkingSubscriptionType) getIntent().getSerializableExtra("com.garsalio.mpay.ENI_PARKING_SUBSCRIPTION_TYPE");
        }

        if (getIntent().hasExtra("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW")) {
            isSubscriptionFlow = getIntent().getBooleanExtra("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", false);
        }

        setToolbarIcon(com.garsalio.enilive.R.drawable.ic_ab_up);
        setTitleRes(R.string.subscription_order_recap);

        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows one parking site, lets the user pick a car plate and a tariff (timed or subscription), and
 * turns the primary button into the matching next step. onCreate reads the parking, its
 * subscriptions and the localization flag from the arguments, and the plates from the session.
 * onCreateView inflates the binding and calls setupViews, which wires listeners, fills the header
 * and spinner, sets row visibility and the button style, and may show a discount dialog. Clicks
 * set the tariff field, and the primary button then either hands a TransactionDataCollector to the
 * host Callback, opens subscription selection, or sends a create-transaction request whose
 * listener starts the next activity. The host context must implement Callback.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.EniParkingReservationActivity;
import com.garsalio.mpay.activity.OpenEniParkingActivity;
import com.garsalio.mpay.activity.ProfileAddCarActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.CreateEniParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateEniParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.model.AppLink;
import com.garsalio.mpay.library.network.message.model.CarPlate;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.EniParkingSubscription;

import app.adapters.CarPlateSpinnerAdapter;
import app.databinding.TariffListBinding;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;

import java.util.List;

/**
 * One listener instance serves the primary button, both tariff cards and row4, so onClick tells
 * them apart by view id.
 */
public class HomeEniParkingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set to the first session plate in onCreate and replaced on each spinner selection; stays
     * null when the user has no plates. It supplies the plate number for requests and collectors
     * and is the key for subscription matching.
     */
    private CarPlate selectedCarPlate;

    /**
     * Implemented by the host context, which onAttach enforces; it is nulled in onDetach, so most
     * call sites check for null before using it.
     */
    public interface Callback {
        void onReload(boolean withGPS);
        void showTariffDetails(final EniParking parking);
        void openParkingFlow(final TransactionDataCollector transactionDataCollector);
        void openSingleLotFlow(final TransactionDataCollector transactionDataCollector);
        void showDefaultingDialog();
    }
    private Callback callback;

    //data
    private EniParking parking;
    /**
     * Null until a tariff card is clicked, then "TARIFF_A_TEMPO" or "TARIFF_SUBSCRIPTION"; the
     * spinner resets it to null on every plate change, so the user must choose again.
     */
    private String tariff;
    private List<CarPlate> carPlates;
    /**
     * Taken from the parking in onCreate; for a single-lot parking the first entry supplies the
     * lot id used in the request and the button label.
     */
    private List<EniParkingSubscription> subscriptions;

    //visual elements
    private TariffListBinding binding;
    /**
     * Looked up by id from the binding root in setupViews rather than through binding fields, so
     * they are null until setupViews has run.
     */
    TextView parkingTitle;
    TextView parkingAddress;
    ImageView infoButton;
    TextView wrongLocationText;
    TextView freeSpotText;

    /**
     * Read from the arguments; it switches the title, button labels, pull-to-refresh,
     * wrong-location behaviour and the routing in onClick.
     */
    private boolean localizationFlow = false;

    /**
     * Checks the free-spot rule first, so timed tariff with getNumFreeSpot() == 0 gives false even
     * with a plate chosen. Otherwise a single-lot parking needs only a tariff, and any other
     * parking needs both a plate and a tariff. Example: plate chosen, tariff null gives false;
     * single lot, tariff "TARIFF_SUBSCRIPTION" gives true with no plate.
     */
    private boolean canProceed() {
        if (tariff != null) {
            if (tariff.equals("TARIFF_A_TEMPO") && parking.getNumFreeSpot() == 0) {
                return false;
            }
        }
        if (parking.isEniParkingSingleLot()) {
            return tariff != null;
        }
        return selectedCarPlate != null && tariff != null;
    }

    /**
     * For a single-lot parking any subscription counts and the plate is not checked; for other
     * parkings a subscription must match the selected plate. Example: multi-lot, subscription
     * plate "AB123CD", selected "ab123cd" gives true through the case-insensitive compare in
     * hasMatchingSubscription.
     */
    private boolean hasValidSubscription() {
        // eniLiveSingleLot
        if (parking.isEniParkingSingleLot() && hasSubscriptions()) {
            return true;
        }
        // regular eniLive
        return !parking.isEniParkingSingleLot() && hasMatchingSubscription();
    }

    private boolean hasSubscriptions() {
        return subscriptions != null && !subscriptions.isEmpty();
    }

    /**
     * The title is always set, but the free-spot count, address and wrong-location text change
     * only when parking is non-null; otherwise they keep their layout values.
     */
    private void updateHeader() {
        // header
        if (localizationFlow) {
            parkingTitle.setText(getString(R.string.are_in_parking));
        } else {
            parkingTitle.setText(getString(R.string.reserving_parking));
        }

        if (parking != null) {
            freeSpotText.setVisibility(View.VISIBLE);
            freeSpotText.setText(getString(R.string.free_parking,
                    parking.getNumFreeSpot()));
            parkingAddress.setText(parking.getAddress());
            // wrongLocationText
            if (!localizationFlow) {
                wrongLocationText.setText(R.string.change_parking_underline);
            } else {
                wrongLocationText.setText(R.string.enistation_location_error_);
            }
        }
    }

    /**
     * The five views must be found before setupInfoViews, because updateHeader writes to them.
     * Runs from onCreateView and from rebindViewsPublic, so it assumes the binding exists;
     * pull-to-refresh is active only in the localization flow.
     */
    private void setupViews() {
        binding.primaryButton.setOnClickListener(this);
        binding.tariffCard1.setOnClickListener(this);
        binding.tariffCard2.setOnClickListener(this);
        final View parent = binding.getRoot();

        parkingTitle = parent.findViewById(R.id.layout_parking_zone_where_title);
        parkingAddress =parent.findViewById(R.id.layout_parking_zone_where_content);
        infoButton = parent.findViewById(R.id.layout_parking_zone_info_button);
        wrongLocationText = parent.findViewById(R.id.layout_parking_zone_wrong_location);
        freeSpotText = parent.findViewById(R.id.layout_parking_zone_where_title_more_info);
        setupInfoViews();

        if(localizationFlow) {
            binding.refreshLayout.setOnRefreshListener(this::onRefreshComplete);
        } else {
            binding.refreshLayout.setEnabled(false);
        }

        updateViewVisibility();
        updateActionButton();
        showTariffDiscountDialog();
    }

    /**
     * Stops the refresh indicator at once rather than waiting for the reload, then asks the host
     * to reload without GPS.
     */
    private void onRefreshComplete() {
        binding.refreshLayout.setRefreshing(false);
        if (callback != null) {
            callback.onReload(false);
        }
    }

    /**
     * Request code 643 is the same value passed to refreshUser in onActivityResult; the extra
     * tells the add-car screen it was opened from parking.
     */
    private void openAddCarActivity(View view) {
        Intent intent = new Intent(getHostActivity(),
                ProfileAddCarActivity.class);
        Bundle b = new Bundle(1);
        b.putBoolean("com.garsalio.mpay.is_parking",
                true);
        intent.putExtras(b);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 643);
    }

    /**
     * In the localization flow the text shows a location error and tapping it reloads; in
     * reservation mode it opens parking selection with both the subscription and localization
     * flags false.
     */
    private void onWrongLocationClick(View view) {
        if (localizationFlow) {
            if (callback != null) {
                callback.onReload(false);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", false);
            bundle.putBoolean("com.garsalio.mpay.IS_LOCALIZATION_FLOW", false);
            getHostActivity().launchParkingSelection(bundle);
        }
    }

    /**
     * Progress and queue events go to the host and base-fragment helpers, deliverResult goes to
     * handleResponse, and onSuccess picks the next screen.
     */
    public class CreateEniParkingTransactionResponseListener
            extends ResponseListener<CreateEniParkingTransactionResponse> {

        CreateEniParkingTransactionResponseListener() {
        }

        @Override
        public void hideProgress() {
            notifyHostActivity();
        }

        @Override
        public void onRequestQueued() {
            refreshHostActivity();
        }

        @Override
        public void deliverResult(CreateEniParkingTransactionResponse response, String error) {
            handleResponse(response, error);
        }

        /**
         * Only sendCreateTransactionRequest creates this listener, and that runs only in the
         * localization flow, so the third collector argument, !localizationFlow, is false here.
         * The plate is passed only for multi-lot parkings. A single-lot parking whose response
         * reports isNearSingleLot goes to the reservation activity; every other case opens the
         * open-parking activity flagged as localization, not exit.
         */
        @Override
        public void onSuccess(CreateEniParkingTransactionResponse response) {
            TransactionDataCollector transactionDataCollector =
                    new TransactionDataCollector(parking,
                            selectedCarPlate != null && !parking.isEniParkingSingleLot() ? selectedCarPlate.getPlateNumber() : null, !localizationFlow);
            transactionDataCollector.setSourceType("ENIPARKING");
            Intent intent;

            if (parking.isEniParkingSingleLot() && response.getBody().isNearSingleLot()) {
                intent = new Intent(getActivity(), EniParkingReservationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("com.garsalio.mpay.IS_ENIPARKING_RESERVATION", false);
                intent.putExtra("com.garsalio.mpay.transaction_data_collector",
                        transactionDataCollector);
            } else {
                //multi lot case
                intent = new Intent(getActivity(),
                        OpenEniParkingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("com.garsalio.mpay.transaction_data_collector",
                        transactionDataCollector);
                intent.putExtra("com.garsalio.mpay.IS_LOCALIZATION_FLOW", true);
                intent.putExtra("com.garsalio.mpay.IS_EXIT_FLOW", false);
            }
            startActivity(intent);
        }
    }

    /**
     * The station id is always set; the plate is set when one is selected, and billing mode is
     * sent explicitly as null. For a single-lot parking with subscriptions, the lot id comes from
     * the first subscription, the plate is cleared again, and the user position is added only when
     * the session has a location.
     */
    private void sendCreateTransactionRequest() {
        CreateEniParkingTransactionRequest createTransactionRequest =
                new CreateEniParkingTransactionRequest();
        createTransactionRequest.getBody().setStationId(parking.getStationId());
        if (selectedCarPlate != null) {
            createTransactionRequest.getBody().setPlateNum(selectedCarPlate.getPlateNumber());
        }
        createTransactionRequest.getBody().setBillingMode(null);
        if (parking.isEniParkingSingleLot() && hasSubscriptions()) {
            createTransactionRequest.getBody().setIdSingleLot(subscriptions.get(0).getIdSingleLot());
            createTransactionRequest.getBody().setPlateNum(null);
            if (SessionManager.getInstance().getLocation() != null) {
                createTransactionRequest.getBody().setUserPositionLatitude(SessionManager.getInstance().getLocation().getLatitude());
                createTransactionRequest.getBody().setUserPositionLongitude(SessionManager.getInstance().getLocation().getLongitude());
            }
        }
        getService().createGpgParkingTransaction(createTransactionRequest
                , new CreateEniParkingTransactionResponseListener());
    }

    /**
     * Packs the parking and flag under the keys that onCreate reads back; the parking travels as a
     * Serializable in the arguments bundle.
     */
    public static HomeEniParkingFragment newInstance(final EniParking eniParking, boolean localizationFlow) {
        HomeEniParkingFragment fragment = new HomeEniParkingFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.garsalio.mpay.ENI_PARKING", eniParking);
        args.putBoolean("com.garsalio.mpay.IS_LOCALIZATION_FLOW", localizationFlow);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false when there is no plate or no list; subscriptions with a null plate are skipped
     * rather than compared.
     */
    private boolean hasMatchingSubscription() {
        if (selectedCarPlate != null && subscriptions != null) {
            for (EniParkingSubscription subscription : subscriptions) {
                if (subscription.getPlateNumber() != null
                        && subscription.getPlateNumber().equalsIgnoreCase(selectedCarPlate.getPlateNumber())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Changes only the button style from canProceed(); the click handler still runs whatever the
     * style, so routing in onClick does its own tariff checks.
     */
    private void updateActionButton() {
        styleRoundedButton(binding.primaryButton, canProceed());
    }

    /**
     * Re-reads the plates from the session, overwriting the list loaded in onCreate. With no
     * plates it shows row2 as an add-car entry, disables the button and hides the spinner. A
     * single-lot parking then re-enables the button and hides row3, since it needs no plate. The
     * adapter is set even when the list is null or empty.
     */
    private void setupCarPlateSpinner() {
        carPlates = SessionManager.getInstance().getUserData().getCarPlateList();
        if (carPlates == null || carPlates.isEmpty()) {
            binding.row2.setVisibility(View.VISIBLE);
            binding.primaryButton.setEnabled(false);
            binding.row2.setOnClickListener(this::openAddCarActivity);
            binding.spinner.setVisibility(View.GONE);
            binding.icon2.setVisibility(View.GONE);
        } else {
            binding.primaryButton.setEnabled(true);
            binding.row2.setVisibility(View.GONE);
            binding.icon2.setVisibility(View.VISIBLE);
            binding.spinner.setVisibility(View.VISIBLE);
        }
        if (parking != null && parking.isEniParkingSingleLot()) {
            binding.primaryButton.setEnabled(true);
            binding.row3.setVisibility(View.GONE);
        }
        CarPlateSpinnerAdapter adapter = new CarPlateSpinnerAdapter();
        adapter.setCars(carPlates);
        binding.spinner.setEnabled(true);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Changing the plate clears both tariff cards and the tariff, because subscription
                // validity and the available cards depend on the plate; visibility and button
                // style are then recomputed.
                selectedCarPlate = carPlates.get(i);
                binding.tariffCard1.setChecked(false);
                binding.tariffCard2.setChecked(false);
                tariff = null;
                updateViewVisibility();
                updateActionButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Calls updateHeader first so title and address are set before the spinner setup runs; the
     * info button is always hidden and the wrong-location link always shown in the accent colour.
     */
    private void setupInfoViews() {
        updateHeader();
        binding.primaryButton.setOnClickListener(this);
        binding.row4.setOnClickListener(this);
        infoButton.setVisibility(View.GONE);

        wrongLocationText.setVisibility(View.VISIBLE);
        wrongLocationText.setTextColor(ContextCompat.
                getColor(getHostActivity(), R.color.eni_ocean_blue));
        wrongLocationText.setOnClickListener(this::onWrongLocationClick);

        if (localizationFlow) {
            binding.primaryButton.setText(R.string.open_eni_parking);
        } else {
            binding.primaryButton.setText(R.string.reserve_parking);
        }

        setupCarPlateSpinner();
    }

    /**
     * row5 is first set from the plate, then overridden by mode. In the localization flow row1 is
     * hidden, row5 shown, and a valid subscription leaves only the subscription card. In
     * reservation mode a valid subscription shows row1 and hides row5 and the primary button.
     * Example: reservation, single lot, one subscription gives row1 shown and the button hidden.
     */
    private void updateViewVisibility() {
        if (selectedCarPlate != null && !selectedCarPlate.equals("")) {
            binding.row5.setVisibility(View.VISIBLE);
        } else {
            binding.row5.setVisibility(View.GONE);
        }

        if (localizationFlow) {
            binding.row1.setVisibility(View.GONE);
            binding.row5.setVisibility(View.VISIBLE);
            if (subscriptions != null && !subscriptions.isEmpty()) {
                if (hasValidSubscription()) {
                    // possiamo nascondere la card
                    binding.tariffCard2.setVisibility(View.VISIBLE);
                    binding.tariffCard1.setVisibility(View.GONE);
                } else {
                    binding.tariffCard2.setVisibility(View.VISIBLE);
                    binding.tariffCard1.setVisibility(View.VISIBLE);
                }
            } else {
                binding.tariffCard2.setVisibility(View.VISIBLE);
                binding.tariffCard1.setVisibility(View.VISIBLE);
            }
        } else {
            // modalità reservation
            if (hasValidSubscription()) {
                binding.row1.setVisibility(View.VISIBLE);
                binding.row5.setVisibility(View.GONE);
                binding.primaryButton.setVisibility(View.GONE);
            } else {
                binding.row1.setVisibility(View.GONE);
                binding.row5.setVisibility(View.VISIBLE);
                binding.primaryButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The dialog is built on every call but shown only when the stored flag is false, the dynamic
     * page has a dialog URL and the parking has the enjoy service. Both the positive button and
     * close store the checkbox state, so a ticked box stops later displays; only the positive
     * button also opens the link.
     */
    private void showTariffDiscountDialog() {
        MessageDialog dialog = new MessageDialog();
        MessageDialog.ButtonCallback buttonCallback =
                new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return true;
                    }

                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        AppSession.getInstance().setShowEniParkingDiscount(dialog.isCheckBoxChecked());
                        AppLink link = AppSession.getInstance().getApplicationSettings().getDynamicPage()
                                .getParkingIntegratedRateDialogUrl();
                        getHostActivity().openAppLink(link.getTitle(), link);
                        return true;
                    }
                };
        MessageDialog.SingleButtonCallback singleButtonCallback =
                new MessageDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MessageDialog dialog) {
                        AppSession.getInstance().setShowEniParkingDiscount(dialog.isCheckBoxChecked());
                    }
                };
        dialog.withOverlayStyle(false).withImageResource(R.drawable.img_eni_parking_tariff_discount)
                .withTitle(getString(R.string.eni_parking_tariff_discount_dialog_title))
                .withMessage(Html.fromHtml(getString(R.string.eni_parking_tariff_discount_dialog_content)))
                .withCancelable(false)
                .withPositiveText(getString(R.string.find_out_more))
                .withCheckBoxText(getString(R.string.rate_app_checkbox))
                .withCloseCallback(singleButtonCallback)
                .withButtonCallback(buttonCallback)
                .withLinkify();
        if (!AppSession.getInstance().isShowEniParkingDiscount()
                && AppSession.getInstance().getApplicationSettings().getDynamicPage().getParkingIntegratedRateDialogUrl() != null
                && parking.hasEnjoyService()) {
            showChildDialog(dialog);
        }
    }

    /**
     * Ignores the request and result codes and refreshes the user with 643 on every result.
     */
    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getHostActivity().refreshUser(643);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            callback = (Callback)context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement Callback");
        }
    }

    /**
     * The primary button routes on the pair of localization flag and tariff; with a null tariff no
     * branch matches and nothing happens.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_home_eni_parking_button) {
            // Timed tariff: a non-empty defaulting list on the user shows the defaulting dialog
            // and stops. Otherwise the collector gets the plate even for single-lot parkings,
            // unlike onSuccess, and the host opens the single-lot or the regular flow.
            if (localizationFlow && tariff !=null && tariff.equals("TARIFF_A_TEMPO")) {
                if ( callback!=null ) {
                    if ( SessionManager.getInstance().getUserData().getDefaultingEniParking()!=null
                            && !SessionManager.getInstance().getUserData().getDefaultingEniParking().isEmpty() ) {
                        callback.showDefaultingDialog();
                        return;
                    }
                    TransactionDataCollector transactionDataCollector =
                            new TransactionDataCollector(parking,
                                    selectedCarPlate != null ? selectedCarPlate.getPlateNumber() : null, !localizationFlow);
                    transactionDataCollector.setSourceType("ENIPARKING");
                    if (!parking.isEniParkingSingleLot()) {
                        callback.openParkingFlow(transactionDataCollector);
                    } else {
                        callback.openSingleLotFlow(transactionDataCollector);
                    }
                }
            } else if (localizationFlow && tariff !=null && tariff.equals("TARIFF_SUBSCRIPTION") && hasValidSubscription()) {
                // se esiste la subscription creo il trasaction_data_collector
                // e rimando sull'activity open_eni_parking
                // creo la transazione al backend
                sendCreateTransactionRequest();
            } else if (localizationFlow && tariff != null && tariff.equals("TARIFF_SUBSCRIPTION") && !hasValidSubscription()) {
                // Subscription tariff without a valid subscription in the localization flow leads
                // to the subscription purchase screen.
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.ENI_PARKING",
                        parking);
                bundle.putBoolean("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", false);
                getHostActivity().openSubscriptionSelection(bundle);
            } else if (!localizationFlow && tariff != null && tariff.equals("TARIFF_A_TEMPO")) {
                // Same defaulting check and routing as the localization branch; here
                // !localizationFlow makes the collector's third argument true.
                if ( callback!=null ) {
                    if ( SessionManager.getInstance().getUserData().getDefaultingEniParking()!=null
                            && !SessionManager.getInstance().getUserData().getDefaultingEniParking().isEmpty() ) {
                        callback.showDefaultingDialog();
                        return;
                    }
                    TransactionDataCollector transactionDataCollector =
                            new TransactionDataCollector(parking,
                                    selectedCarPlate != null ? selectedCarPlate.getPlateNumber() : null, !localizationFlow);
                    transactionDataCollector.setSourceType("ENIPARKING");
                    if (!parking.isEniParkingSingleLot()) {
                        callback.openParkingFlow(transactionDataCollector);
                    } else {
                        callback.openSingleLotFlow(transactionDataCollector);
                    }
                }
            } else if (!localizationFlow && tariff != null && tariff.equals("TARIFF_SUBSCRIPTION")) {
                // In reservation mode the subscription tariff always opens subscription selection,
                // whether or not a valid subscription exists.
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.ENI_PARKING",
                        parking);
                bundle.putBoolean("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", false);
                getHostActivity().openSubscriptionSelection(bundle);
            }
        } else if (view.getId() == R.id.fragment_home_eni_parking_tariff_alminuto) {
            // Only the check state, tariff, label and style change here; row visibility is not
            // recomputed.
            binding.tariffCard1.setChecked(true);
            binding.tariffCard2.setChecked(false);
            tariff = "TARIFF_A_TEMPO";
            if (!localizationFlow) {
                binding.primaryButton.setText(getString(R.string.reserve_parking));
            } else {
                binding.primaryButton.setText(getString(R.string.open_eni_parking));
            }
            updateActionButton();
        } else if (view.getId() == R.id.fragment_home_eni_parking_tariff_subscription) {
            binding.tariffCard1.setChecked(false);
            binding.tariffCard2.setChecked(true);
            tariff = "TARIFF_SUBSCRIPTION";
            // The single-lot label can safely read subscriptions.get(0), because
            // hasValidSubscription is true for a single-lot parking only when the list is
            // non-empty.
            if (!hasValidSubscription()) {
                binding.primaryButton.setText(getString(R.string.buy_subscription));
            } else if (!parking.isEniParkingSingleLot()) {
                binding.primaryButton.setText(getString(R.string.open_eni_parking));
            } else {
                binding.primaryButton.setText(getString(R.string.open_eni_parking_single_lot,
                        subscriptions.get(0).getIdSingleLot()));
            }
            updateActionButton();
        } else if (view.getId() == R.id.fragment_home_eni_parking_show_tariff_arrow) {
            // show tariff
            if (parking != null && callback != null) {
                // Opens tariff details only when both the parking and the host callback are
                // present.
                callback.showTariffDetails(parking);
            }
        }
    }

    /**
     * Runs before onCreateView, so the parking, subscriptions, flag and default plate are set
     * before setupViews reads them. The first session plate is preselected so the button can
     * proceed without touching the spinner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("com.garsalio.mpay.ENI_PARKING")) {
            parking = (EniParking)getArguments().getSerializable(
                    "com.garsalio.mpay.ENI_PARKING");
            if (parking != null) {
                subscriptions = parking.getSubscriptions();
            }
        }
        if (getArguments() != null
                && getArguments().containsKey("com.garsalio.mpay.IS_LOCALIZATION_FLOW")) {
            localizationFlow = getArguments().getBoolean("com.garsalio.mpay.IS_LOCALIZATION_FLOW");
        }

        carPlates = SessionManager.getInstance().getUserData().getCarPlateList();
        if (carPlates != null && !carPlates.isEmpty()) {
            selectedCarPlate = carPlates.get(0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding must be assigned before
        // setupViews, which reads it throughout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_eni_parking, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so nothing calls a detached host.
        callback = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Re-runs the whole setup on the existing binding: it re-registers listeners, re-reads plates,
     * rebuilds the adapter and may show the discount dialog again. It needs onCreateView to have
     * run first.
     */
    public void rebindViewsPublic() {
        setupViews();
    }
}

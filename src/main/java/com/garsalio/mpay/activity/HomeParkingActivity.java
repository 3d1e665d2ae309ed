/*
 * Runs the street-parking home screen. It asks the server for a pending parking transaction and,
 * when there is none, looks up nearby zones from the current location; it also turns fragment
 * actions into price-estimate, extend and end requests. Control runs from onStart through
 * refreshParkingState and retrievePendingTransaction. That callback either shows a running
 * transaction, opens an ended one, or goes through checkLocationAndFetch, requestCurrentPosition
 * and retrieveParkingZones to a zone picker dialog. Each request has its own ResponseListener
 * inner class that shows progress while queued and sends server errors to handleStatusResponse
 * with re-query buttons. These steps share the fields parkingZone, parkingZonePriceInfo,
 * currentFragment, dialog and position.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapters.LabelValueAdapter;
import app.adapters.ParkingZoneAdapter;
import app.databinding.FrameLayoutBinding;
import app.geo.GeoPoint;
import app.network.ResponseListener;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.BaseFragment;
import com.garsalio.mpay.fragment.HomeParkingErrorFragment;
import com.garsalio.mpay.fragment.HomeParkingFragment;
import com.garsalio.mpay.fragment.HomeParkingZoneFragment;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.EndParkingRequest;
import com.garsalio.mpay.library.network.message.EndParkingResponse;
import com.garsalio.mpay.library.network.message.EstimateEndParkingRequest;
import com.garsalio.mpay.library.network.message.EstimateEndParkingResponse;
import com.garsalio.mpay.library.network.message.EstimateExtendParkingPriceRequest;
import com.garsalio.mpay.library.network.message.EstimateExtendParkingPriceResponse;
import com.garsalio.mpay.library.network.message.EstimateParkingPriceRequest;
import com.garsalio.mpay.library.network.message.EstimateParkingPriceResponse;
import com.garsalio.mpay.library.network.message.RetrieveParkingZoneRequest;
import com.garsalio.mpay.library.network.message.RetrieveParkingZoneResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.model.CarPlate;
import com.garsalio.mpay.library.network.message.model.DateTime;
import com.garsalio.mpay.library.network.message.model.LabelValue;
import com.garsalio.mpay.library.network.message.model.ParkingZone;
import com.garsalio.mpay.library.network.message.model.ParkingZonePriceInfo;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.ReverseGeocodeTask;

import format.Formatters;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the error and zone fragments' callbacks, so retry, start, extend and end actions from
 * those fragments arrive here and become server requests.
 */
public class HomeParkingActivity extends LocationAwareActivity implements BaseFragment.BaseFragmentListener,
        View.OnClickListener, HomeParkingErrorFragment.Callback,
        HomeParkingZoneFragment.Callback {

    private FrameLayoutBinding binding;

    /**
     * Matched against param in onLoyaltySdkUpdated; only an update carrying 1001 brings up the
     * card setup dialog.
     */
    private int cardRequestCode = 1001;

    /**
     * Zone picker built by showZoneList. retrieveParkingZones dismisses it when it is still
     * visible before a new lookup, and the reverse geocode callback rewrites its title.
     */
    private MessageDialog dialog;

    /**
     * Zone screen, or the initial placeholder, placed in the container. showError and showNoZone
     * replace the container without updating this field, so it can point at a fragment that is no
     * longer attached; that is why handleErrorCode checks isAdded.
     */
    private HomeParkingFragment currentFragment;

    /**
     * Reverse-geocoded address for the zone picker header. It starts empty, onAddressFound sets
     * it, and a geocode failure sets it to null, after which the next picker gets an empty title.
     */
    private String position = "";

    /**
     * Zone the user is parking in. It is set from the intent extra, showParkingZone or
     * showParkingInfo, and estimateParkingPrice reads it.
     */
    private ParkingZone parkingZone;

    private ParkingZonePriceInfo parkingZonePriceInfo;

    public HomeParkingActivity() {
    }

    /**
     * Asks LocationAwareActivity for one fix and copies its coordinates into an android Location
     * with an empty provider name, because retrieveParkingZones takes a Location. When no fix is
     * available, the no_position error screen is shown instead.
     */
    public void requestCurrentPosition() {
        requestCurrentLocation(new LocationFixCallback() {
            @Override
            public void onLocationReceived(GeoPoint location) {
                Location dummy = new Location("");
                dummy.setLatitude(location.latitude);
                dummy.setLongitude(location.longitude);
                retrieveParkingZones(dummy);
            }

            @Override
            public void onLocationUnavailable() {
                showError("no_position");
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Shows the card setup dialog only when param equals cardRequestCode; any other value does
     * nothing. The positive button leads to credit card deposit registration through
     * onCardRedirect, and the dialog can be cancelled.
     */
    public void onLoyaltySdkUpdated(boolean loggedIn, int param) {
        if (param == cardRequestCode) {
            MessageDialog dialog = new MessageDialog()
                    .withImageResource(R.drawable.alert_info)
                    .withPositiveText(getString(R.string.parking_action_redirect_to_card))
                    .withPositiveCallback(this::onCardRedirect)
                    .withNegativeText(getString(R.string.close))
                    .withCancelable(true);
            if (param == cardRequestCode) {
                dialog.withTitle(getString(R.string.parking_error_no_voucher_credit_title_dialog));
            } else {
                dialog.withTitle(getString(R.string.parking_error_voucher_credit_title_dialog));
            }
            dialog.withMessage(getString(R.string.parking_error_configure_card_text_dialog));
            showDialogFragment(dialog);
        }
    }

    @Override
    public void onExtendParking(String transactionId, Calendar timeInput) {
        estimateExtendPrice(transactionId, timeInput);
    }

    @Override
    public void handleErrorCode(UserData data, int errorCode) {
        // Code 643 is handled here and not by the base class: a zone fragment that is still
        // attached reloads its state. For 643 with no attached zone fragment, nothing happens.
        // Every other code goes to super.
        if (errorCode == 643) {
            if (currentFragment != null && currentFragment.isAdded()) {
                if (currentFragment instanceof HomeParkingZoneFragment) {
                    ((HomeParkingZoneFragment) currentFragment).refreshState();
                }
            }
        } else {
            super.handleErrorCode(data, errorCode);
        }
    }

    @Override
    public void onLocationSettingsAccepted() {
        super.onLocationSettingsAccepted();
        // After the user accepts location settings, forces a new pending-transaction query with
        // refresh=true and without a second settings check.
        refreshParkingState(true, false);

    }

    @Override
    public void setPermissionGranted(boolean granted) {
        super.setPermissionGranted(granted);
    }

    @Override
    public void markPermissionGranted() {
        super.markPermissionGranted();
        // Once permission is granted, re-runs the full check with refresh=true, so the
        // intent-extra shortcut in refreshParkingState does not skip it.
        refreshParkingState(true, false);
    }

    public void setLoadingState(boolean isLoading) {
    }

    @Override
    public void onRetryRequested(boolean andCheckGps) {
        // refresh is true here, so a retry queries the server even when the intent carried a zone.
        // andCheckGps decides whether a disabled GPS opens the location settings check.
        refreshParkingState(true, andCheckGps);
    }

    @Override
    public void onEndParking(String transactionId) {
        // Ending goes through an estimate first. The real end request is sent only after the user
        // confirms the dialog built by EstimateEndParkingCallback.
        estimateEndParking(transactionId);
    }

    private void prepareView() {

    }

    @Override
    protected String getScreenTitle() {
        return "Home-Parking";
    }

    /**
     * Reads the optional zone and price-info extras. When both are present, the price-info screen
     * is placed second and replaces the zone screen, and showParkingInfo also overwrites
     * parkingZone with the info's own zone.
     */
    public void init() {
        if (getIntent().hasExtra("com.garsalio.mpay.PARKING_ZONE")) {
            parkingZone = (ParkingZone) getIntent().getSerializableExtra("com.garsalio.mpay.PARKING_ZONE");
            showParkingZone(parkingZone);
        }
        if (getIntent().hasExtra("com.garsalio.mpay.PARKING_INFO")) {
            parkingZonePriceInfo = (ParkingZonePriceInfo) getIntent().getSerializableExtra("com.garsalio.mpay.PARKING_INFO");
            showParkingInfo(parkingZonePriceInfo);
        }
        prepareView();
    }

    @Override
    public void onFragmentReady(Fragment fragment) {
    }

    /**
     * Sends the end request for the given transaction; on success EndParkingCallback re-queries
     * the parking state.
     */
    public void endParking(String transactionId) {
        EndParkingRequest request = new EndParkingRequest();
        request.getBody().setTransactionId(transactionId);
        getHelper().endParking(request, new EndParkingCallback());
    }

    /**
     * The transaction id is kept in the callback, so its confirm button can pass the id on to
     * endParking.
     */
    public void estimateEndParking(String transactionId) {
        EstimateEndParkingRequest request = new EstimateEndParkingRequest();
        request.getBody().setTransactionId(transactionId);
        getHelper().estimateEndParking(request, new EstimateEndParkingCallback(transactionId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the user with 643 whatever the request or result code. 643 is the code
        // handleErrorCode answers by refreshing an attached zone fragment.
        refreshUser(643);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide activity_home_parking_fragment_container, which every
        // replaceFragment call in this class targets.
        binding = (FrameLayoutBinding) inflateWithBase(R.layout.activity_home_parking);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.strisce_blu_service);
        // A waiting placeholder fills the container first and is recorded in currentFragment. init
        // may replace it at once with a zone or info screen from the intent, and onStart then
        // queries the server.
        replaceFragment(currentFragment = HomeParkingErrorFragment.newInstance("waiting_first_response"), R.id.activity_home_parking_fragment_container);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up icon behaves like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // refresh=false lets an activity opened with a zone or info extra keep that screen.
        // checkGps=true lets a disabled GPS bring up the settings check.
        refreshParkingState(false, true);
    }

    /**
     * Asks for the price of moving the transaction's end to timeInput. The callback opens the PIN
     * screen on success, or the card dialog on the price 400 error.
     */
    public void estimateExtendPrice(String transactionId, Calendar timeInput) {
        EstimateExtendParkingPriceRequest request = new EstimateExtendParkingPriceRequest();
        request.getBody().setRequestedEndTime(new DateTime(timeInput));
        request.getBody().setTransactionId(transactionId);
        getHelper().estimateExtendParkingPrice(request, new EstimateExtendPriceCallback());
    }

    /**
     * Precondition: parkingZone must already be set, because every request field except plate, end
     * time and stall code is read from it. The zone's stall-code and sticker flags are sent along
     * with the entered code.
     */
    public void estimateParkingPrice(CarPlate plate, Calendar expectedCompletion, String parkingCode) {
        EstimateParkingPriceRequest request = new EstimateParkingPriceRequest();
        request.getBody().setParkingZoneId(parkingZone.getId());
        request.getBody().setPlateNumber(plate.getPlateNumber());
        request.getBody().setRequestedEndTime(new DateTime(expectedCompletion));
        request.getBody().setStallCode(parkingCode);
        request.getBody().setStallCodeRequired(parkingZone.isStallCodeRequired());
        request.getBody().setStickerRequired(parkingZone.isStickerRequired());
        request.getBody().setStickerRequiredNotice(parkingZone.getStickerRequiredNotice());
        request.getBody().setCityId(parkingZone.getCityId());
        getHelper().estimateParkingPrice(request, new EstimateParkingPriceCallback());
    }

    /**
     * A visible picker from an earlier lookup is dismissed and the field cleared, so a new list
     * does not stack on top of it. A null location sends the request without coordinates.
     */
    public void retrieveParkingZones(Location location) {
        if (dialog != null && dialog.isAdded() && dialog.isVisible()) {
            dialog.dismiss();
            dialog = null;
        }
        RetrieveParkingZoneRequest request = new RetrieveParkingZoneRequest();
        if (null != location) {
            request.getBody().setLatitude(location.getLatitude());
            request.getBody().setLongitude(location.getLongitude());
        }
        getHelper().retrieveParkingZone(request, new ParkingZoneCallback());
    }

    /**
     * checkGps and displayOnFailure go to PendingTransactionCallback, which uses them only when
     * the status is neither STARTED nor ENDED, or when the request fails without a status message.
     */
    public void retrievePendingTransaction(final boolean andCheckGps, boolean displayOnFailure) {
        RetrievePendingParkingTransactionRequest request = new RetrievePendingParkingTransactionRequest();
        getHelper().getPendingParkingTransaction(request, new PendingTransactionCallback(andCheckGps, displayOnFailure));
    }

    /**
     * Example: onStart calls (false, true). With a PARKING_ZONE extra, no request is sent and the
     * intent's zone screen stays. Without extras, the pending transaction is fetched and GPS may
     * be checked. Retry and post-end paths pass refresh=true, which always fetches.
     */
    public void refreshParkingState(boolean refresh, boolean checkGps) {
        refreshUserDataIfLoggedIn(false);
        // Unless refreshing, skip the request when the intent already carries a zone or parking info
        if (refresh || !(getIntent().hasExtra("com.garsalio.mpay.PARKING_ZONE") || getIntent().hasExtra("com.garsalio.mpay.PARKING_INFO"))) {
            retrievePendingTransaction(checkGps, true);
        }
    }

    /**
     * Keeps the price info and its zone as current state and shows the zone fragment in info mode.
     * It records that fragment in currentFragment, so 643 refreshes reach it.
     */
    public void showParkingInfo(ParkingZonePriceInfo info) {
        parkingZonePriceInfo = info;
        parkingZone = info.getParkingZone();
        currentFragment = HomeParkingZoneFragment.newInstanceForInfo(info);
        replaceFragment(currentFragment, R.id.activity_home_parking_fragment_container);
    }

    /**
     * Shows the start screen for the zone and records it in currentFragment; estimateParkingPrice
     * later reads the stored zone.
     */
    public void showParkingZone(ParkingZone zone) {
        parkingZone = zone;
        currentFragment = HomeParkingZoneFragment.newInstanceForZone(zone);
        replaceFragment(currentFragment, R.id.activity_home_parking_fragment_container);
    }

    public void showNoZone() {
        replaceFragment(HomeParkingErrorFragment.newInstance("no_zone"), R.id.activity_home_parking_fragment_container);
    }

    /**
     * code selects the error fragment's content. The values passed in this class are
     * waiting_first_response, no_position, no_gps and no_network, plus no_zone through showNoZone.
     */
    public void showError(String code) {
        replaceFragment(HomeParkingErrorFragment.newInstance(code), R.id.activity_home_parking_fragment_container);
    }

    /**
     * Starts reverse geocoding and builds the picker right away, so the first title uses whatever
     * position held at that moment: empty at first, or the previous address. When an address
     * arrives later, the title of the open picker is rewritten.
     */
    public void showZoneList(final List<ParkingZone> list) {
        reverseGeocodeCurrent(new ReverseGeocodeTask.AddressCallback() {
            private void refreshHeader() {
                // Reads the field when it runs, so the title goes to the picker currently held,
                // and does nothing when that picker is not attached.
                MessageDialog current = dialog;
                if (current == null || !current.isAdded()) {
                    return;
                }
                String formatted = getString(R.string.parking_position_header, position);
                current.updateTitle(formatted);
            }

            @Override
            public void onAddressFound(String address) {
                position = address;
                if (dialog != null && dialog.isAdded()) {
                    if ( position != null) {
                        // runOnUiThread keeps the title update on the UI thread whatever thread
                        // the geocode callback arrives on.
                        runOnUiThread(() -> refreshHeader());
                    }
                }
            }

            @Override
            public void onAddressError() {
                position = null;
            }
        });
        String title = position != null ? getString(R.string.parking_position_header, position) : "";
        String message;
        String confirmCta;
        // Example: one zone gives the confirm header and the single-zone button text; two or more
        // zones give the select header and the multiple-zone text. ParkingZoneCallback never
        // passes an empty list here.
        if (list.size() == 1) {
            message = getString(R.string.confirm_parking_header);
            confirmCta = getString(R.string.zone_selection_cta_single);
        } else {
            message = getString(R.string.select_parking_header);
            confirmCta = getString(R.string.zone_selection_cta_multiple);
        }

        ParkingZoneAdapter adapter = new ParkingZoneAdapter();
        adapter.setZones(list);

        // The lambda's dialog and position parameters are the clicked dialog and the list index,
        // not the fields with the same names.
        MessageDialog.ListCallback listCallback = (dialog, view, position) -> onZoneSelected(list, dialog, view, position);

        // Both buttons only return true and start nothing, so closing the picker leaves whatever
        // screen is underneath.
        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                return true;
            }

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                return true;
            }
        };

        // The button text goes on the negative button and the positive one gets null text;
        // choosing a zone happens through the list callback. The picker is stored in the field for
        // later dismissal and title updates.
        dialog = new MessageDialog()
                .withTitle(title)
                .withMessage(message)
                .withImageResource(R.drawable.alert_parking_yellow)
                .withAdapter(adapter)
                .withCancelable(true)
                .withPositiveText(null)
                .withFooterText(getString(R.string.zone_list_info))
                .withNegativeText(confirmCta)
                .withButtonCallback(buttonCallback)
                .withListCallback(listCallback);
        showDialogFragment(dialog);

    }

    @Override
    public void onStartParking(CarPlate plate, Calendar expectedCompletion, String parkingCode) {
        estimateParkingPrice(plate, expectedCompletion, parkingCode);
    }

    /**
     * Shows the start screen for the chosen zone, then dismisses the picker; returning true
     * reports the click as handled.
     */
    private boolean onZoneSelected(List list, MessageDialog dialog, View view, int position) {
        showParkingZone((ParkingZone) list.get(position));
        dialog.dismiss();
        return true;
    }

    private void onCardRedirect(MessageDialog dialog) {
        openCreditCardDepositRegistration();
    }

    /**
     * Three outcomes. Without location permission, it asks for permission and shows no_gps. With
     * GPS off, it shows no_gps and also opens the settings check when checkGps is set. Otherwise,
     * it requests a position for the zone lookup.
     */
    private void checkLocationAndFetch(boolean checkGps) {
        if ( !hasLocationPermission2()) {
            requestLocationPermissions();
            showError("no_gps");
        } else {
            if ( !isGpsEnabled()) {
                if (checkGps) {
                    checkLocationSettings();
                }
                showError("no_gps");
            } else {
               requestCurrentPosition();
            }
        }
    }

    /**
     * Handles the pending-transaction query, which decides which screen the activity shows.
     */
    public class PendingTransactionCallback extends ResponseListener<RetrievePendingParkingTransactionResponse> {
        private final boolean checkGps;
        private final boolean displayOnFailure;

        PendingTransactionCallback(boolean checkGps, boolean displayOnFailure) {
            this.checkGps = checkGps;
            this.displayOnFailure = displayOnFailure;
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            HomeParkingActivity.this.hideProgress();
        }

        @Override
        public void onSuccess(RetrievePendingParkingTransactionResponse response) {
            // STARTED shows the running parking. ENDED puts the waiting placeholder back and opens
            // that transaction's detail. Any other status falls through to the zone lookup only
            // when displayOnFailure is set.
            if (response.getBody().getStatus().equals("STARTED")) {
                showParkingInfo(response.getBody().getParkingZonePriceInfo());
            } else if (response.getBody().getStatus().equals("ENDED")) {
                showError("waiting_first_response");
                openParkingTransactionDetail(response.getBody().getParkingZonePriceInfo().getTransactionId());
            } else if (displayOnFailure){
                checkLocationAndFetch(checkGps);
            }
        }

        @Override
        public void deliverResult(RetrievePendingParkingTransactionResponse statusResponse, String errorCode) {
            // INT_ERR_500 stops with the no_network screen. A non-empty server status message is
            // shown through handleStatusResponse, whose buttons both re-query with (false, true).
            // Only when there is no message does the flow fall back to the zone lookup.
            if (errorCode.equals("INT_ERR_500")) {
                showError("no_network");
                return;
            }
            if (statusResponse.getStatus() != null && statusResponse.getStatus().getStatusMessage() != null && !statusResponse.getStatus().getStatusMessage().isEmpty()) {
               handleStatusResponse(statusResponse, errorCode, new MessageDialog.ButtonCallback() {
                   @Override
                   public boolean onNegativeClick(MessageDialog dialog) {
                       retrievePendingTransaction(false, true);
                       return true;
                   }

                   @Override
                   public boolean onPositiveClick(MessageDialog dialog) {
                       retrievePendingTransaction(false, true);
                       return true;
                   }
               }, false);
               return;
            }
            if (displayOnFailure) {
                checkLocationAndFetch(checkGps);
            }

        }
    }

    public class EndParkingCallback extends ResponseListener<EndParkingResponse> {
        EndParkingCallback() {
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            HomeParkingActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(EndParkingResponse statusResponse, String errorCode) {
            // Either button on the error dialog re-queries the pending transaction, so the screen
            // matches the server after a failed end.
            handleStatusResponse(statusResponse, errorCode, new MessageDialog.ButtonCallback() {
                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    retrievePendingTransaction(false, true);
                    return true;
                }

                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    retrievePendingTransaction(false, true);
                    return true;
                }
            }, false);
        }

        @Override
        public void onSuccess(EndParkingResponse response) {
            // refresh=true forces the query even when the intent carried extras, so the screen
            // follows the state the server now reports.
            refreshParkingState(true, false);
            Log.logDebug("ESTIMATE SUCCESS");
        }
    }

    /**
     * Asks for confirmation before ending: it shows the estimated end time and amount, and calls
     * endParking only on confirm.
     */
    public class EstimateEndParkingCallback extends ResponseListener<EstimateEndParkingResponse> {
        private String transactionId;

        EstimateEndParkingCallback(String transactionId) {
            this.transactionId = transactionId;
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            HomeParkingActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(EstimateEndParkingResponse statusResponse, String errorCode) {
            handleStatusResponse(statusResponse, errorCode, new MessageDialog.ButtonCallback() {
                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    retrievePendingTransaction(false, true);
                    return true;
                }

                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    retrievePendingTransaction(false, true);
                    return true;
                }
            }, false);
        }

        @Override
        public void onSuccess(EstimateEndParkingResponse response) {
            // Closing does nothing; confirming sends the end request for the id captured when the
            // callback was built.
            MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }

                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    endParking(transactionId);
                    return true;
                }
            };
            ParkingZonePriceInfo info = response.getBody().getParkingZonePriceInfo();
            LabelValueAdapter adapter = new LabelValueAdapter();
            ArrayList<LabelValue> labelValues = new ArrayList<>();

            // Rows in order: zone name, zone notice, plate, estimated end formatted to minutes,
            // and current amount formatted from cents with the euro unit.
            labelValues.add(new LabelValue(getString(R.string.parking_zone_dialog), info.getParkingZone().getName()));
            labelValues.add(new LabelValue(getString(R.string.parking_info_dialog), info.getParkingZone().getNoticeString()));
            labelValues.add(new LabelValue(getString(R.string.parking_plate_dialog), info.getPlateNumber().getPlateNumber()));
            labelValues.add(new LabelValue(getString(R.string.parking_evaluate_end_dialog), Formatters.formatDateTimeMinutes(info.getParkingEndTime().getCalendar().getTime())));
            labelValues.add(new LabelValue(getString(R.string.parking_amount_current), Formatters.formatCentsWithUnit(info.getPrice(), getString(R.string.euro))));
            adapter.setItems(labelValues);
            // Not cancelable, so the user must choose confirm or close.
            MessageDialog dialog = new MessageDialog()
                    .withTitle(getString(R.string.end_parking_dialog_title))
                    .withImageResource(R.drawable.alert_info)
                    .withAdapter(adapter)
                    .withCancelable(false)
                    .withPositiveText(getString(R.string.end_parking_confirm))
                    .withNegativeText(getString(R.string.close))
                    .withButtonCallback(callback);

            showDialogFragment(dialog);
        }
    }

    public class EstimateExtendPriceCallback extends ResponseListener<EstimateExtendParkingPriceResponse> {
        EstimateExtendPriceCallback() {
        }

        private void onCardRedirect(MessageDialog dialog) {
            openCreditCardDepositRegistration();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            HomeParkingActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(EstimateExtendParkingPriceResponse errorResponse, String errorCode) {
            // PARKING_ESTIMATE_PARKING_PRICE_400 brings up the no-voucher-credit dialog, which
            // leads to card deposit registration. Other errors get the standard status dialog with
            // re-query buttons.
            if (errorCode.equals("PARKING_ESTIMATE_PARKING_PRICE_400")) {
                MessageDialog dialog = new MessageDialog()
                        .withImageResource(R.drawable.alert_warning)
                        .withMessage(getString(R.string.parking_error_configure_card_text_dialog))
                        .withTitle(getString(R.string.parking_error_no_voucher_credit_title_dialog))
                        .withPositiveText(getString(R.string.parking_action_redirect_to_card))
                        .withPositiveCallback(this::onCardRedirect)
                        .withNegativeText(getString(R.string.close))
                        .withCancelable(true);
                showDialogFragment(dialog);
            } else {
                handleStatusResponse(errorResponse, errorCode, new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        retrievePendingTransaction(false, true);
                        return true;
                    }

                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        retrievePendingTransaction(false, true);
                        return true;
                    }
                }, false);
            }
        }

        @Override
        public void onSuccess(EstimateExtendParkingPriceResponse response) {
            Log.logDebug("ESTIMATE SUCCESS");
            // Wraps the estimate body for the PIN screen that completes the extension.
            TransactionDataCollector collector = new TransactionDataCollector(response.getBody());
            openTransactionPin(collector, false);
        }
    }

    public class EstimateParkingPriceCallback extends ResponseListener<EstimateParkingPriceResponse> {
        EstimateParkingPriceCallback() {
        }

        private void onCardRedirect(MessageDialog dialog) {
            openCreditCardDepositRegistration();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            HomeParkingActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(EstimateParkingPriceResponse errorResponse, String errorCode) {
            // Splits errors the same way as EstimateExtendPriceCallback, on the same error code.
            if (errorCode.equals("PARKING_ESTIMATE_PARKING_PRICE_400")) {
                MessageDialog dialog = new MessageDialog()
                        .withImageResource(R.drawable.alert_warning)
                        .withMessage(getString(R.string.parking_error_configure_card_text_dialog))
                        .withTitle(getString(R.string.parking_error_no_voucher_credit_title_dialog))
                        .withPositiveText(getString(R.string.parking_action_redirect_to_card))
                        .withPositiveCallback(this::onCardRedirect)
                        .withNegativeText(getString(R.string.close))
                        .withCancelable(true);
                showDialogFragment(dialog);
            } else {
                handleStatusResponse(errorResponse, errorCode, new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        retrievePendingTransaction(false, true);
                        return true;
                    }

                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        retrievePendingTransaction(false, true);
                        return true;
                    }
                }, false);
            }
        }

        @Override
        public void onSuccess(EstimateParkingPriceResponse response) {
            Log.logDebug("ESTIMATE SUCCESS");
            TransactionDataCollector collector = new TransactionDataCollector(response.getBody());
            // Unlike the extension estimate, copies the payment method from the price info into
            // the collector before the PIN screen opens.
            collector.setPaymentMethod(response.getBody().getParkingZonePriceInfo().getPaymentMethod());
            openTransactionPin(collector, false);
        }
    }

    /**
     * Handles the coordinate lookup: zones go to the picker, and failures go to the no-zone or
     * no-network screen.
     */
    public class ParkingZoneCallback extends ResponseListener<RetrieveParkingZoneResponse> {

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            HomeParkingActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(RetrieveParkingZoneResponse errorResponse, String errorCode) {
            // Any failure other than INT_ERR_500 is shown as no zone found.
            if (errorCode.equals("INT_ERR_500")) {
                showError("no_network");
            } else {
                showNoZone();
            }
        }

        @Override
        public void onSuccess(RetrieveParkingZoneResponse response) {
            // A missing body, or a null or empty list, shows the no-zone screen.
            if (response.getBody() != null) {
                List<ParkingZone> zones = ((RetrieveParkingZoneResponse.ResonseBody) response.getBody()).getParkingZoneList();
                if (zones == null || zones.size() == 0) {
                    showNoZone();
                } else {
                    // The no-zone screen is placed under the picker, so it is what remains if the
                    // picker closes without a choice; picking a zone replaces it.
                    showNoZone();
                    showZoneList(zones);
                }
            } else {
                showNoZone();

            }
        }
    }
}

/*
 * Hosts one fragment container for a parking screen and moves it through waiting, detail, lot-list
 * and error states. On start it asks the server for a pending parking transaction. If one exists,
 * the response goes to routeEniParkingTransaction. Otherwise it checks location permission and
 * GPS, gets a position fix and searches stations by GPS coordinates. One result opens its detail,
 * and several open a selection dialog. The fields eniParking, showingLotList, dataCollector and
 * currentFragment are shared by the fragment callbacks and the network listeners, and error
 * screens are chosen by string tags.
 */
package com.garsalio.mpay.activity;

import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.BaseFragment;
import com.garsalio.mpay.fragment.HomeEniParkingErrorFragment;
import com.garsalio.mpay.fragment.HomeEniParkingFragment;
import com.garsalio.mpay.fragment.HomeEniParkingLotListFragment;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.MultiGeolocatedStationDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.GetStationDetailRequest;
import com.garsalio.mpay.library.network.message.GetStationDetailResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.Station;
import com.garsalio.mpay.library.network.message.model.UserData;

import app.databinding.FrameContainerBinding;
import app.geo.GeoPoint;
import app.network.ResponseListener;

import java.util.List;

public class HomeEniParkingActivity extends LocationAwareActivity implements BaseFragment.BaseFragmentListener, View.OnClickListener, HomeEniParkingErrorFragment.Callback, HomeEniParkingFragment.Callback, HomeEniParkingLotListFragment.Callback, MultiGeolocatedStationDialog.MultiGeolocatedStationDialogCallback {
    /**
     * Set only in onCreate and showParkingDetail; handleErrorCode checks isAdded and the fragment
     * type before using it.
     */
    private BaseFragment currentFragment;
    /**
     * The parking being shown. It is set from the intent, by showParkingDetail and by
     * StationIdCallback, and read by handleBack and onParkingInfoRequested.
     */
    private EniParking eniParking;
    private FrameContainerBinding binding;
    private String lastStatus = "";
    /**
     * isLocalizationFlow defaults to true and is passed to every HomeEniParkingFragment;
     * showingLotList is true only while the lot list is on screen, and the detail and error
     * screens clear it.
     */
    private boolean isLocalizationFlow = true, showingLotList;
    /**
     * Set by openSingleLotFlow; StationIdCallback.onSuccess writes the fetched parking into it
     * without a null check, so openSingleLotFlow must run before a station-ID lookup returns.
     */
    private TransactionDataCollector dataCollector;
    /**
     * Kept so onStart and onParkingSelected can dismiss a dialog left open by an earlier search.
     */
    private MultiGeolocatedStationDialog multiGeolocatedStationDialog;
    /**
     * Read from the intent; picks whether leaving goes to the services screen or the main home
     * screen.
     */
    private boolean returnToServices;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow uses the same back logic as the system back button; other items are
        // delegated and their result is returned.
        if (item.getItemId() == android.R.id.home)
            handleBack();
        else return super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (FrameContainerBinding) inflateWithBase(R.layout.activity_home_eni_parking);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.parking_service);
        setLightStatusBars(false);
        // The waiting screen fills the container at once, so it is not empty while init and the
        // pending-transaction lookup run.
        replaceFragment(currentFragment = HomeEniParkingErrorFragment.newInstance("waiting_first_response"), R.id.activity_home_eni_parking_fragment_container);

        // Must run after the waiting fragment is placed, so a parking from the intent replaces it.
        init();

        // The callback is always enabled, so system back never uses the default behaviour and
        // always goes through handleBack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBack();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    protected void handleBack() {
        // From the lot list, back returns to the detail of the stored parking instead of leaving
        // the activity.
        if (showingLotList) {
            showParkingDetail(eniParking);
            return;
        }
        if (returnToServices)
            openServices(null);
        else
            openHomeMainActivity(null);
    }

    private void init() {
        // The hasExtra check keeps the default of true when the extra is absent.
        if (getIntent().hasExtra("com.garsalio.mpay.IS_LOCALIZATION_FLOW"))
            isLocalizationFlow = getIntent().getBooleanExtra("com.garsalio.mpay.IS_LOCALIZATION_FLOW", true);

        if (getIntent().hasExtra("com.garsalio.mpay.ENI_PARKING")) {
            eniParking = (EniParking) getIntent().getSerializableExtra("com.garsalio.mpay.ENI_PARKING");

            // If the extra holds null, the waiting screen stays; refreshParkingState also skips
            // its lookup because it only checks that the key exists.
            if (eniParking != null)
                showParkingDetail(eniParking);
        }

        if (getIntent().hasExtra("com.garsalio.mpay.RETURN_TO_SERVICES")) {
            returnToServices = getIntent().getBooleanExtra("com.garsalio.mpay.RETURN_TO_SERVICES", false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new search follows in refreshParkingState, so any selection dialog from a previous
        // search is closed first.
        if (multiGeolocatedStationDialog != null)
            multiGeolocatedStationDialog.dismiss();

        // refreshByPending is true here and is passed on as finish, so if GPS is off on start the
        // location settings prompt is shown.
        refreshParkingState(false, true);
    }

    /**
     * finish reaches ensureLocationForCaller and decides whether disabled GPS triggers a settings
     * prompt; gotoLot decides whether a failed reply without a message still goes on to the
     * location search.
     */
    public void retrievePendingTransaction(boolean finish, boolean gotoLot) {
        RetrievePendingEniParkingTransactionRequest request = new RetrievePendingEniParkingTransactionRequest();
        getHelper().getPendingGpgParkingTransaction(request, new PendingTransactionCallback(finish, gotoLot));
    }

    public class PendingTransactionCallback extends ResponseListener<RetrievePendingEniParkingTransactionResponse> {
        private final boolean finish, gotoLot;

        PendingTransactionCallback(boolean finish, boolean gotoLot) {
            this.finish = finish;
            this.gotoLot = gotoLot;
        }

        @Override
        public void hideProgress() {
            HomeEniParkingActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void onSuccess(RetrievePendingEniParkingTransactionResponse responseData) {
            // A non-null body means a pending transaction exists; otherwise the flow falls through
            // to the location search.
            if (responseData.getBody() != null)
                routeEniParkingTransaction(HomeEniParkingActivity.this, responseData);
            else
                ensureLocationForCaller(finish);
        }

        @Override
        public void deliverResult(RetrievePendingEniParkingTransactionResponse responseData, String responseCode) {
            // INT_ERR_500 is treated as a network failure and shows the no_network screen.
            if (responseCode.equals("INT_ERR_500")) {
                showErrorFragment("no_network");
                return;
            }

            // A server message is shown through handleStatusResponse, and both buttons retry with
            // finish false, so the retry never opens the location settings prompt.
            if (responseData != null && responseData.getStatus() != null && responseData.getStatus().getStatusMessage() != null
                    && !responseData.getStatus().getStatusMessage().isEmpty()) {
                MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        retrievePendingTransaction(false, true);
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        retrievePendingTransaction(false, true);
                        return true;
                    }
                };
                handleStatusResponse(responseData, responseCode, callback, false);
                return;
            }
            else if (gotoLot)
                ensureLocationForCaller(finish);
        }
    }

    public void showParkingDetail(EniParking data) {
        setTitleRes(R.string.parking_service);
        showingLotList = false;
        eniParking = data;
        // Stored in currentFragment so handleErrorCode can later rebind this detail fragment.
        replaceFragment(currentFragment = HomeEniParkingFragment.newInstance(data, isLocalizationFlow),
                R.id.activity_home_eni_parking_fragment_container);
    }

    public void showLotList(TransactionDataCollector dataCollector) {
        setTitleRes(R.string.choose_lot);
        showingLotList = true;
        // The lot list is not stored in currentFragment; it gets the collector passed in, and back
        // returns to the detail screen.
        replaceFragment(HomeEniParkingLotListFragment.newInstance(dataCollector, false), R.id.activity_home_eni_parking_fragment_container);
    }

    private void fetchStationsByLocation(Location locationArg) {
        GetStationDetailRequest request = new GetStationDetailRequest();
        // Search by GPS position; if locationArg is null the coordinates are left unset on the
        // request.
        request.getBody().setCodeType("GPS");
        request.getBody().setDetailReq(true);
        if (locationArg != null) {
            request.getBody().setUserPositionLatitude(locationArg.getLatitude());
            request.getBody().setUserPositionLongitude(locationArg.getLongitude());
        }
        getHelper().getStationDetail(request, new StationDetailCallback());
    }

    private void fetchStationDetail(String id, boolean showLot) {
        GetStationDetailRequest request = new GetStationDetailRequest();
        request.getBody().setStationId(id);
        // Looks up a single station by ID rather than by position.
        request.getBody().setCodeType("STATION_ID");
        request.getBody().setDetailReq(true);
        getHelper().getStationDetail(request, new StationIdCallback(showLot));
    }

    private void refreshParkingState(boolean forceSearch, boolean refreshByPending) {
        refreshUserDataIfLoggedIn(false);

        // Skipped when the intent carries a parking, unless forced. For example, onStart with the
        // ENI_PARKING extra sends no request, while onReload passes forceSearch true and always
        // sends one.
        if (forceSearch || !getIntent().hasExtra("com.garsalio.mpay.ENI_PARKING"))
            retrievePendingTransaction(refreshByPending, true);
    }

    private void ensureLocationForCaller(boolean finish) {
        // With no permission, a request is made and no_gps is shown until markPermissionGranted
        // refreshes. With GPS off, settings are prompted only if finish is true, and no_gps is
        // still shown. Only the located case returns before the error screen.
        if (!hasLocationPermission())
            requestLocationPermissions();
        else if (!isGpsEnabled()) {
            if (finish)
                checkLocationSettings();
        } else {
            locateAndSearchParking();
            return;
        }

        showErrorFragment("no_gps");
    }

    private void locateAndSearchParking() {
        // The waiting screen covers the time until the position fix arrives.
        showErrorFragment("waiting_first_response");

        requestCurrentLocation(new LocationFixCallback() {
            @Override
            public void onLocationReceived(GeoPoint geoPoint) {
                // The Location is built with an empty provider only to carry the fix's coordinates
                // into fetchStationsByLocation.
                Location location = new Location("");
                location.setLatitude(geoPoint.latitude);
                location.setLongitude(geoPoint.longitude);
                fetchStationsByLocation(location);
            }

            @Override
            public void onLocationUnavailable() {
                showErrorFragment("no_position");
            }

            @Override
            public void onStart() {

            }
        });
    }

    private void showErrorFragment(String tag) {
        setTitleRes(R.string.parking_service);
        // Error screens clear the lot-list flag, so back leaves the activity instead of returning
        // to a detail.
        showingLotList = false;

        replaceFragment(HomeEniParkingErrorFragment.newInstance(tag), R.id.activity_home_eni_parking_fragment_container);
    }

    @Override
    protected String getScreenTitle() {
        return "Home-EniParking";
    }

    public class StationDetailCallback extends ResponseListener<GetStationDetailResponse> {
        @Override
        public void hideProgress() {
            HomeEniParkingActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void onSuccess(GetStationDetailResponse responseData) {
            if (responseData.getBody() != null) {
                List<EniParking> eniParkings = responseData.getBody().getStationDetailList();
                if (eniParkings != null && !eniParkings.isEmpty()) {
                    // One result opens its detail directly. With several, the dialog is shown over
                    // a no_parking screen, and onParkingSelected replaces that screen once a
                    // parking is chosen.
                    if (eniParkings.size() == 1)
                        showParkingDetail(eniParkings.get(0));
                    else {
                        multiGeolocatedStationDialog = MultiGeolocatedStationDialog.newInstance(eniParkings);
                        multiGeolocatedStationDialog.setCallback(HomeEniParkingActivity.this);
                        multiGeolocatedStationDialog.showDialog(getSupportFragmentManager(), "MultiGeolocatedStationDialog");
                        showErrorFragment("no_parking");
                    }
                } else
                    showErrorFragment("no_parking");
            } else
                showErrorFragment("no_parking");
        }

        @Override
        public void deliverResult(GetStationDetailResponse responseData, String responseCode) {
            // Any failure other than a network error is shown as no parking found.
            if (responseCode.equals("INT_ERR_500"))
                showErrorFragment("no_network");
            else
                showErrorFragment("no_parking");
        }
    }

    public class StationIdCallback extends ResponseListener<GetStationDetailResponse> {
        private final boolean showLot;

        public StationIdCallback(boolean showLot) {
            this.showLot = showLot;
        }

        @Override
        public void hideProgress() {
            HomeEniParkingActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }


        @Override
        public void onSuccess(GetStationDetailResponse responseData) {
            // An empty or missing result leaves the current screen unchanged.
            if (responseData != null && responseData.getBody() != null && responseData.getBody().getStationDetailList() != null && !responseData.getBody().getStationDetailList().isEmpty()) {
                eniParking = responseData.getBody().getStationDetailList().get(0);
                dataCollector.setEniParking(eniParking);
                // showLot picks the lot list; otherwise the refreshed parking's detail is shown.
                if (showLot)
                    showLotList(dataCollector);
                else
                    showParkingDetail(eniParking);
            }
        }

        @Override
        public void deliverResult(GetStationDetailResponse responseData, String responseCode) {
            // All failures of the station-ID lookup go to the inherited handleErrorResponse.
            handleErrorResponse(responseData, responseCode);
        }
    }

    @Override
    public void handleErrorCode(UserData userData, int errorCodeField) {
        // Code 643 is handled here and never reaches the base handler: an attached detail fragment
        // is rebound, and otherwise nothing happens.
        if (errorCodeField == 643) {
            if (currentFragment != null && currentFragment.isAdded()) {
                if (currentFragment instanceof HomeEniParkingFragment) {
                    ((HomeEniParkingFragment) currentFragment).rebindViewsPublic();
                }
            }
            return;
        }
        super.handleErrorCode(userData, errorCodeField);
    }

    @Override
    public void onLocationSettingsAccepted() {
        super.onLocationSettingsAccepted();
        // After the user accepts location settings, a forced search runs with finish false, so the
        // settings prompt is not opened again if GPS is still off.
        refreshParkingState(true, false);
    }

    @Override
    public void setPermissionGranted(boolean permissionGranted) {
        super.setPermissionGranted(permissionGranted);
    }

    @Override
    public void markPermissionGranted() {
        super.markPermissionGranted();
        // Once permission is granted, the search that showed no_gps is retried and forced even
        // when the intent carried a parking.
        refreshParkingState(true, false);
    }

    @Override
    public void onFragmentReady(Fragment fragment) {

    }

    @Override
    public void showTariffDetails(EniParking eniParking) {
        Bundle extras = new Bundle();
        extras.putSerializable("com.garsalio.mpay.ENI_PARKING", eniParking);
        // The parking is passed to the tariff detail screen under the same extra key this activity
        // reads it from.
        openParkingTariffDetail(extras);
    }

    @Override
    public void onReload(boolean finish) {
        // Forced reload; finish is passed on and decides whether disabled GPS opens the settings
        // prompt.
        refreshParkingState(true, finish);
    }

    @Override
    public void openParkingFlow(TransactionDataCollector collector) {
        openTransactionPin(collector, false);
    }

    @Override
    public void openSingleLotFlow(TransactionDataCollector dataCollector) {
        // Stored so a later StationIdCallback can attach the fetched parking to this collector.
        this.dataCollector = dataCollector;
        showLotList(this.dataCollector);
    }

    @Override
    public void onParkingSelected(EniParking eniParking) {
        if (multiGeolocatedStationDialog != null)
            multiGeolocatedStationDialog.dismiss();
        showParkingDetail(eniParking);
    }

    @Override
    public void onStationSelected(Station station) {

    }

    @Override
    public void onParkingInfoRequested() {
        boolean showLotList = true;
        // Reloads the current station by ID and then shows its lot list; eniParking must already
        // be set.
        fetchStationDetail(eniParking.getStationId(), showLotList);
    }

    @Override
    public void onLocationRequested() {
        // Leaves this screen by finishing the activity.
        finish();
    }

    @Override
    public void onCloseRequested() {

    }

    @Override
    public void showDefaultingDialog() {
        Bundle extras = new Bundle();
        // Opens the pending-payment screen filtered to parking payments through this extra.
        extras.putString("com.garsalio.mpay.DEFAULTING_PAYMENT_TYPE", "PENDING_PAYMENT_ENIPARKING");
        openMultiplePendingPayment(extras);
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Android Auto screen that finds an EV recharge station and shows its address, distance, plug
 * types and recharge actions. Given a stationId, onGetTemplate shows a loading pane and fetches
 * that station's details; without one, location updates from the LocationTracker can start a
 * nearby search, and the first distance-filtered result is then fetched. StationDetailsCallback
 * stores the station and its plug list and calls invalidate, and the next onGetTemplate builds the
 * details pane once both station and user location are known. The tracker runs only between resume
 * and pause, and location updates during navigation push the EVSE list when the car nears the
 * station.
 */
package app.recharge;

import android.location.Location;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.CarToast;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.Pane;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;
import androidx.core.graphics.drawable.IconCompat;

import app.automotive.NavigationIntent;
import app.automotive2.BaseCarScreen;
import app.network.ResponseListener;
import app.payment.LocationTracker;
import format.Formatters;

import com.garsalio.enilive.R;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros;
import com.garsalio.mpay.automotive.utils.LocationUtils;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.RetrieveElectricStationRequest;
import com.garsalio.mpay.library.network.message.RetrieveElectricStationResponse;
import com.garsalio.mpay.library.network.message.RetrieveRechargeStationFinderSubsetLightRequest;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderResponse;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.EvseDetails;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.garsalio.mpay.library.network.message.model.PlugDetails;
import com.garsalio.mpay.library.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RechargeScreen extends BaseCarScreen implements LocationTracker.LocationListener {

    /**
     * Set only by the first constructor; when null the screen finds a station through the nearby
     * search instead.
     */
    private String stationId;
    /**
     * Recreated on each successful details response and filled by collectPlugTypes before the pane
     * reads it.
     */
    private StringBuilder evseNames;
    private Pane.Builder paneBuilder;
    private ActionStrip.Builder actionStripBuilder;
    /**
     * True while a nearby search is queued, so onLocationChanged does not start a second one.
     */
    private boolean searching;
    private CarIcon rechargeIcon;
    private CarIcon plugsIcon;
    private Location userLocation;
    /**
     * Set only when the details pane is built, from the station's coordinates; also the target for
     * navigation and for the arrival check.
     */
    private Location destinationLocation;
    private LocationTracker locationTracker;
    private List<EvseDetails> evseDetails;
    private ElectricStation selectedStation;
    private OnBackPressedCallback backCallback;
    /**
     * Only the second constructor sets this; when true, onScreenStarted installs a back handler
     * that pops this screen.
     */
    private boolean backEnabled;

    /**
     * Used when the station is already known; its details are fetched on the first onGetTemplate
     * call.
     */
    public RechargeScreen(@NonNull @NotNull CarContext carContext, @NonNull String stationId) {
        super(carContext);
        this.stationId = stationId;
    }


    /**
     * Used when the station must be found near the user; stationId stays null.
     */
    public RechargeScreen(@NonNull @NotNull CarContext carContext, boolean backEnabled) {
        super(carContext);
        this.backEnabled = backEnabled;
    }

    /**
     * The details pane needs both, because without a user location no distance can be shown, so
     * the loading pane stays up.
     */
    private boolean hasLocationAndStation() {
        return this.selectedStation != null && this.userLocation != null;
    }

    /**
     * Both actions hand the selected station to an EvseListScreen; only the service passed
     * differs, reservation here versus plain recharge below.
     */
    private void reserveRecharge() {
        TransactionDataCollector transactionDataCollector = new TransactionDataCollector();
        transactionDataCollector.setElectricStation(this.selectedStation);
        this.pushScreenWithLoading(new EvseListScreen(this.getCarContext(), transactionDataCollector, AutomotiveMacros.EniServices.RECHARGE_RESERVATION), true, false);
    }

    private void startRecharge() {
        TransactionDataCollector transactionDataCollector = new TransactionDataCollector();
        transactionDataCollector.setElectricStation(this.selectedStation);
        this.pushScreenWithLoading(new EvseListScreen(this.getCarContext(), transactionDataCollector, AutomotiveMacros.EniServices.RECHARGE), true, false);
    }

    private void navigateToStation() {
        NavigationIntent.startNavigation(this.getCarContext(), this.destinationLocation);
    }

    @Override
    protected void onScreenCreated() {
        super.onScreenCreated();
        // The tracker is created here and started in onScreenResumed, so this must run before the
        // screen is resumed.
        locationTracker = new LocationTracker(this.getCarContext());
        locationTracker.setListener(this);
    }

    @Override
    protected void onScreenStarted() {
        super.onScreenStarted();
        // The handler pops this screen on back and is handed to the base class together with this
        // screen and its context.
        if (backEnabled) {
            this.backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    RechargeScreen.this.getScreenManager().pop();
                }
            };
            super.setScreenCallback(this.backCallback, this, this.getCarContext());
        }
    }

    @Override
    protected void onScreenResumed() {
        super.onScreenResumed();
        // Location updates arrive only while the screen is resumed; pausing stops them.
        locationTracker.start();
    }

    @Override
    protected void onScreenPaused() {
        super.onScreenPaused();
        locationTracker.stop();
        // Only screens built with backEnabled have a callback here.
        if (this.backCallback != null) {
            super.onBackPressed(this.backCallback);
        }
    }

    /** Appends the distinct plug types of the given EVSEs to evseNames, comma separated. */
    private void collectPlugTypes(List<EvseDetails> evseDetails) {

        // Duplicates are skipped by a list scan, so order of first appearance is kept: plugs
        // [Type2, CCS] and [Type2, CHAdeMO] give "Type2, CCS, CHAdeMO".
        List<String> plugTypes = new ArrayList<>();
        for (EvseDetails details:evseDetails) {
            List<PlugDetails> plugDetails = details.getPlugDetails();

            for(int i=0; i < plugDetails.size(); i++) {
                String plugType = plugDetails.get(i).getPlugType();
                if(!plugTypes.contains(plugType)) {
                    plugTypes.add(plugType);
                }
            }
        }


        // The separator follows every entry but the last; an empty list appends nothing and leaves
        // evseNames empty.
        for (int i = 0; i < plugTypes.size(); i++) {
            if (i == plugTypes.size() - 1){
                evseNames.append(plugTypes.get(i));
            } else {
                evseNames.append(plugTypes.get(i) + ", ");
            }
        }
    }


    /**
     * Builds a details request with refresh set; id comes from the constructor or from the nearby
     * search.
     */
    public void retrieveStation(String id) {
        RetrieveElectricStationRequest request = new RetrieveElectricStationRequest();
        // When AutomotiveMacros.useTestPosition is set, a fixed code type and station id are sent
        // and id is ignored.
        if(AutomotiveMacros.useTestPosition){
            request.getBody().setCodeType("QRCODE");
            request.getBody().setStationId("E33719001");
        } else {
            request.getBody().setCodeType("STATION_ID");

            request.getBody().setStationId(id);
        }
        // The request is asynchronous; the result arrives in StationDetailsCallback, which stores
        // the station and redraws.
        request.getBody().setRefresh(true);
        transactionRepository.getElectricStation(request, new RechargeScreen.StationDetailsCallback());
    }

    /**
     * lastLocation must not be null; its latitude and longitude are the centre of the search.
     */
    public void retrieveStationsNear(Location lastLocation) {
        RetrieveRechargeStationFinderSubsetLightRequest.RequestBody body = new RetrieveRechargeStationFinderSubsetLightRequest.RequestBody();
        body.setLatitude(lastLocation.getLatitude());
        body.setLongitude(lastLocation.getLongitude());
        // These coordinates are set after the real ones, so they replace them when useTestPosition
        // is set.
        if(AutomotiveMacros.useTestPosition) {
            body.setLatitude(46.15859);
            body.setLongitude(9.331039);
        }

        RetrieveRechargeStationFinderSubsetLightRequest request = new RetrieveRechargeStationFinderSubsetLightRequest();
        request.setBody(body);
        // The result arrives in StationFinderCallback, whose queue and hide hooks set and clear
        // searching.
        transactionRepository.retrieveRechargeStationFinderSubsetLight(request, new RechargeScreen.StationFinderCallback());
    }

    @Override
    @NonNull
    @NotNull
    public Template onGetTemplate() {
        super.onGetTemplate();
        // Icons and builders are rebuilt on every call, so each template starts from an empty pane
        // and action strip.
        this.rechargeIcon = (new CarIcon.Builder(IconCompat.createWithResource(this.getCarContext(), R.drawable.aa_recharge_pin)).setTint(AutomotiveMacros.colorYellow)).build();
        this.plugsIcon = (new CarIcon.Builder(IconCompat.createWithResource(this.getCarContext(), R.drawable.aa_available_plugs))).build();
        this.paneBuilder = new Pane.Builder();
        this.actionStripBuilder = new ActionStrip.Builder();
        // Once true, the pane shows address, distance, plug types and actions instead of the
        // loading state.
        if(this.hasLocationAndStation()) {
            this.destinationLocation = new Location("Destination");
            this.destinationLocation.setLatitude(this.selectedStation.getLocationData().getLatitude());
            this.destinationLocation.setLongitude(this.selectedStation.getLocationData().getLongitude());
            // Distance from the user to the station, formatted with a decimal comma and followed
            // by the R.string.km_label_aa string.
            String distance = Formatters.formatDecimalComma(LocationUtils.distanceBetween(this.userLocation, this.destinationLocation));
            distance += this.getResourceString(R.string.km_label_aa);
            if(AutomotiveMacros.useTestPosition) {
                // With useTestPosition the address row shows a fixed placeholder title instead of
                // the station address.
                this.paneBuilder.addRow((new Row.Builder()).setTitle("Placeholder di test").setImage(this.rechargeIcon, 1).addText(distance).build());
            } else {
                this.paneBuilder.addRow((new Row.Builder()).setTitle(this.selectedStation.getLocationData().getAddress()).setImage(this.rechargeIcon, 1).addText(distance).build());
            }


            this.paneBuilder.addRow((new Row.Builder()).setTitle(this.getResourceString(R.string.available_connectors_label_aa)).setImage(this.plugsIcon, 1).addText(this.evseNames.toString()).build());
            // The booking action is added only when the station reports a bookable EVSE; starting
            // a recharge is always offered.
            if(this.selectedStation.hasBookableEvse()) {
                this.paneBuilder.addAction((new Action.Builder()).setTitle(this.getResourceString(R.string.ev_book_button_title_aa)).setBackgroundColor(AutomotiveMacros.colorGray).setOnClickListener(this::reserveRecharge).build());
            }

            this.paneBuilder.addAction((new Action.Builder()).setTitle(this.getResourceString(R.string.start_recharge_label_aa)).setBackgroundColor(AutomotiveMacros.colorGray).setOnClickListener(this::startRecharge).build());
            // Navigation sits in the action strip and uses destinationLocation, which was set just
            // above.
            this.actionStripBuilder.addAction((new Action.Builder()).setTitle(this.getResourceString(R.string.recharge_poi_navigation_start_button_label_aa)).setOnClickListener(this::navigateToStation).build());
            return (new PaneTemplate.Builder((this.paneBuilder.build())))
                    .setHeaderAction(Action.BACK)
                    .setActionStrip(this.actionStripBuilder.build())
                    .setTitle(this.selectedStation.getLocationData().getCompleteAddress())
                    .build();
        } else {
            // Without both station and location a loading pane is shown; with a stationId each
            // such call issues another details request, while the nearby search is left to
            // onLocationChanged.
            this.paneBuilder.setLoading(true);
            if(this.stationId != null) {
                this.retrieveStation(this.stationId);
            }

            return (new PaneTemplate.Builder((this.paneBuilder.build()))).setTitle(this.getResourceString(R.string.loading_in_progress_aa)).build();
        }

    }

    @Override
    public void onLocationChanged() {

        // Stored first so the distance in the next template and the checks below use the newest
        // fix.
        userLocation = locationTracker.getLocation();

        // The nearby search runs only with no given id, no station yet and no search in flight.
        // searching is set in onRequestQueued and cleared in hideProgress.
        if(this.stationId == null && this.selectedStation == null && !searching) {
            this.retrieveStationsNear(userLocation);
        }

        // destinationLocation is set only after the details pane has been built. Clearing
        // navigationInProgress makes the automatic push happen at most once.
        if(AutomotiveMacros.navigationInProgress && destinationLocation != null) {

            // Compared directly with 1 or with AutomotiveMacros.distanceThreshold below, in
            // whatever unit LocationUtils.distanceBetween returns.
            double distance = LocationUtils.distanceBetween(userLocation, destinationLocation);

            // Both branches push an EvseListScreen for plain recharge at the selected station.
            TransactionDataCollector tdc = new TransactionDataCollector();
            tdc.setElectricStation(selectedStation);

            if(AutomotiveMacros.useDefaultArrivalRadius) {
                // Under useDefaultArrivalRadius the fixed limit of 1 km replaces
                // AutomotiveMacros.distanceThreshold.
                if (distance <= 1) {
                    AutomotiveMacros.navigationInProgress = false;
                    this.getScreenManager().push(
                            new EvseListScreen(this.getCarContext(), tdc, AutomotiveMacros.EniServices.RECHARGE));
                }
            } else if (distance <= AutomotiveMacros.distanceThreshold) {
                AutomotiveMacros.navigationInProgress = false;
                this.getScreenManager().push(
                        new EvseListScreen(this.getCarContext(), tdc, AutomotiveMacros.EniServices.RECHARGE));
            }
            // navigationJustStarted is cleared on every location update while navigationInProgress is set,
            // whether or not a screen was pushed.
            AutomotiveMacros.navigationJustStarted = false;

        }
    }


    public class StationFinderCallback extends ResponseListener<RetrieveStationFinderResponse> {
        public StationFinderCallback() {
        }

        @Override
        public void onRequestQueued() {
            RechargeScreen.this.searching = true;
        }

        @Override
        public void hideProgress() { RechargeScreen.this.searching = false; }

        @Override
        public void deliverResult(RetrieveStationFinderResponse response, String resultCode) {
            // Every result delivered here, whatever its resultCode, ends in the no-station toast
            // and closes this screen; 1 is CarToast.LENGTH_LONG.
            CarToast.makeText(RechargeScreen.this.getCarContext(), RechargeScreen.this.getResourceString(R.string.no_recharge_available_aa), 1).show();
            RechargeScreen.this.getScreenManager().pop();
        }

        @Override
        public void onSuccess(RetrieveStationFinderResponse response) {
            Log.logDebugTagged("POILIST", "Poilist recuperata correttamente, procedo a refresh UI");
            // No station is found in three cases: a missing body or list, an empty list, or
            // nothing left after distance filtering; each shows the same toast and pops the
            // screen.
            if(response != null && response.getBody() != null && response.getBody().getStationList() != null) {
                if (((RetrieveStationFinderResponse.ResonseBody)response.getBody()).getStationList().size() == 0) {
                    CarToast.makeText(RechargeScreen.this.getCarContext(), RechargeScreen.this.getResourceString(R.string.no_recharge_available_aa), 1).show();
                    RechargeScreen.this.getScreenManager().pop();
                } else {
                    // An empty filtered list is treated as no station. Otherwise the first
                    // entry is the one fetched.
                    List<LocationData> locations = LocationUtils.filterServicesByDistance(((RetrieveStationFinderResponse.ResonseBody)response.getBody()).getStationList(), RechargeScreen.this.userLocation.getLatitude(), RechargeScreen.this.userLocation.getLongitude(), AutomotiveMacros.EniServices.RECHARGE);
                    if (locations == null || locations.isEmpty()) {
                        CarToast.makeText(RechargeScreen.this.getCarContext(), RechargeScreen.this.getResourceString(R.string.no_recharge_available_aa), 1).show();
                        RechargeScreen.this.getScreenManager().pop();
                        return;
                    }
                    // Only the first filtered station is fetched; once its details arrive
                    // selectedStation is set and onLocationChanged stops searching.
                    RechargeScreen.this.retrieveStation(locations.get(0).getStationId());
                }
            } else {
                CarToast.makeText(RechargeScreen.this.getCarContext(), RechargeScreen.this.getResourceString(R.string.no_recharge_available_aa), 1).show();
                RechargeScreen.this.getScreenManager().pop();
            }

        }
    }

    public class StationDetailsCallback extends ResponseListener<RetrieveElectricStationResponse> {
        public StationDetailsCallback() {}

        @Override
        public void hideProgress() {}

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void deliverResult(RetrieveElectricStationResponse response, String resultCode) {
                // Shows the status message from the response and returns to the root screen rather
                // than only popping this one.
                CarToast.makeText(RechargeScreen.this.getCarContext(), response.getStatus().getStatusMessage(), 1).show();
                RechargeScreen.this.getScreenManager().popToRoot();
        }

        @Override
        public void onSuccess(RetrieveElectricStationResponse response) {
            // A fresh builder, so a repeated response does not append plug types to the previous
            // text.
            evseNames = new StringBuilder();
            // Only the first station in the response is used.
            selectedStation = response.getBody().getStations().get(0);
            evseDetails = selectedStation.getEvseList();
            collectPlugTypes(evseDetails);

            // Requests a new template; onGetTemplate then builds the details pane if a user
            // location is already known.
            RechargeScreen.this.invalidate();
        }
    }
}

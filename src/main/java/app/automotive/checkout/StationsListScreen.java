/*
 * Shows a map-and-list car template of stations for the service chosen at construction: refuel,
 * recharge or parking. onGetTemplate drives the flow: while hasResults is false it starts that
 * service's fetch and returns a loading template, and each network callback stores locations or
 * stations and calls invalidate so the next onGetTemplate builds rows instead. Refuel asks for
 * nearby point-of-sale stations and falls back to the filtered station finder on an empty or
 * failed reply. Recharge fetches charging points, then the charge status of the first five, before
 * colouring markers; parking uses the filtered finder. When a reply narrows to one point the
 * detail screen is pushed directly, and when no car position is known the LocationTracker is
 * started and onLocationChanged restarts the cycle.
 */
package app.automotive.checkout;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.CarToast;
import androidx.car.app.model.Action;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarLocation;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.Metadata;
import androidx.car.app.model.Place;
import androidx.car.app.model.PlaceListMapTemplate;
import androidx.car.app.model.PlaceMarker;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;
import androidx.core.graphics.drawable.IconCompat;

import app.automotive2.BaseCarScreen;
import format.Formatters;
import app.network.ResponseListener;
import app.automotive.parking.ParkingDetailScreen;
import app.recharge.RechargeScreen;
import app.automotive.screens.RefuelStationScreen;
import app.automotive.screens.StationDetailScreen;
import app.session2.AppSession;
import app.automotive.StringMasker;
import app.payment.LocationTracker;

import com.garsalio.enilive.R;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros.EniServices;
import com.garsalio.mpay.automotive.utils.LocationUtils;
import com.garsalio.mpay.library.network.message.GetStationsDetailStatusRequest;
import com.garsalio.mpay.library.network.message.GetStationsDetailStatusResponse;
import com.garsalio.mpay.library.network.message.RetrievePoPStationDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveRechargeStationFinderSubsetLightRequest;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderLightRequest;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderResponse;
import com.garsalio.mpay.library.network.message.RetrieveStationResponse;
import com.garsalio.mpay.library.network.message.model.EvseDetails;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.garsalio.mpay.library.network.message.model.PlugDetails;
import com.garsalio.mpay.library.network.message.model.Station;
import com.garsalio.mpay.library.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/*
Controller class for station list. It lists the stations of the service selected by the user (refuel, recharge or parking).
 */
public class StationsListScreen extends BaseCarScreen implements LocationTracker.LocationListener {
    /**
     * Created in onScreenCreated; hasResults and onScreenPaused dereference it, so it must exist
     * before they run.
     */
    private LocationTracker locationTracker;
    /**
     * Car position, from the constructor or the tracker; it supplies request coordinates and the
     * distance shown on each row.
     */
    private Location location;
    private CarIcon pinIcon;
    /**
     * Template anchor; the finder callbacks also take their reference coordinates from it, not
     * from location, so it is rebuilt on every position change.
     */
    private Place place;
    private EniServices services;
    /**
     * Set only by StationDetailCallback when the refuel reply holds more than one station.
     */
    private List<Station> stations;
    /**
     * Set by the finder callbacks after distance filtering; for refuel, buildItems prefers it over
     * stations when both are set.
     */
    private List<LocationData> locations;
    /**
     * Both builders are recreated on every template build, so no rows from an earlier pass carry
     * over.
     */
    private PlaceListMapTemplate.Builder templateBuilder;
    private ItemList.Builder itemListBuilder;

    public StationsListScreen(@NonNull @NotNull CarContext carContext, @NonNull Location location, @NonNull Place place, EniServices services) {
        super(carContext);
        // The marker lets the screen manager pop back to this screen by name.
        setMarker("SERVICES_LIST_SCREEN_MARKER");
        this.location = location;
        this.place = place;
        this.services = services;
    }

    /**
     * Decides whether rows can be built: a car position is required, and refuel accepts either
     * list while recharge and parking need locations. Services not in the switch fall through to
     * false.
     */
    private boolean hasResults() {
        if (location != null){
            switch (services){
                case REFUEL:
                    return stations != null || locations != null;
                case RECHARGE:
                case PARKING:
                    return locations != null;
            }
        } else {
            // With no position the tracker is started and false is returned, so onGetTemplate
            // still sends the fetch, with no car coordinates in the request.
            locationTracker.start();
        }
        return false;
    }

    /**
     * Chooses a pin per service, blue for refuel and yellow for recharge; the parking pin keeps
     * its own colours because no tint is set.
     */
    private void buildItems() {
        itemListBuilder = new ItemList.Builder();

        switch (services){
            case REFUEL:
                pinIcon = new CarIcon.Builder(IconCompat.createWithResource(getCarContext(), R.drawable.aa_refuel_pin)).setTint(AutomotiveMacros.colorBlue).build();
                break;
            case RECHARGE:
                pinIcon = new CarIcon.Builder(IconCompat.createWithResource(getCarContext(), R.drawable.aa_recharge_pin)).setTint(AutomotiveMacros.colorYellow).build();
                break;
            case PARKING:
                pinIcon = new CarIcon.Builder(IconCompat.createWithResource(getCarContext(), R.drawable.aa_parking_pin_map)).build();
                break;
        }

        // Up to six rows, taken from the station list only when no locations are set
        if(stations == null || stations.isEmpty() || locations != null){
            // Example: with nine locations the loop stops at i = 6, giving rows for indexes 0 to
            // 5.
            for(int i = 0; i < locations.size() && i < 6; i++){
                itemListBuilder.addItem(buildRow(pinIcon, locations.get(i), null));
            }
        }else{
            for(int i = 0; i < stations.size() && i < 6; i++){
                itemListBuilder.addItem(buildRow(pinIcon, null, stations.get(i)));
            }
        }
    }

    /*
    Filters the nearby locations. If exactly one is found its detail is opened directly, otherwise the list is refreshed.
     */
    private void openSingleOrList(){
        // Narrows the current locations to those LocationUtils.filterNearby keeps around the car
        // position.
        List<LocationData> nearbyPoints = LocationUtils.filterNearby(location, locations);

        // A single nearby point skips the list. Parking passes true as the last argument here,
        // where the row tap path passes false.
        if(nearbyPoints.size() == 1){
            if (services == EniServices.PARKING){
                pushScreenWithLoading(new ParkingDetailScreen(getCarContext(), nearbyPoints.get(0).getStationId(), location, true), true, false);
            }else{
                openDetailScreen(nearbyPoints.get(0), null);
            }
        }else{
            // Zero or several nearby points keep the list, so the template is rebuilt from the
            // stored locations.
            invalidate();
        }
    }

    /**
     * Counts plugs flagged available across every EVSE of the location; a null at any level counts
     * as zero. Example: EVSEs with plugs [unavailable, available] and [unavailable] give a count
     * of 1, so the result is true.
     */
    private boolean hasAvailablePlugs(LocationData recharge) {
        int plugsAvailable = 0;
        if(recharge != null && recharge.getEniChargeStatusDetail() != null){
            List<EvseDetails> evses = recharge.getEniChargeStatusDetail().getEvse();
            if(evses != null && evses.size() > 0){
                for(EvseDetails evse: evses){
                    List<PlugDetails> plugs = evse.getPlugDetails();
                    if(plugs != null && plugs.size() > 0){
                        for(PlugDetails plug: plugs){
                            if (plug.isPlugAvailable()){
                                plugsAvailable++;
                            }
                        }
                    }
                }
            }
        }
        return plugsAvailable > 0;
    }

    /**
     * Refuel rows carry either a station or a location; when the station is set it wins.
     */
    private void openSelectedStation(Station station, LocationData location) {
        if (station != null){
            openDetailScreen(null, station);
        }else{
            openDetailScreen(location, null);
        }
    }

    private void openChargingStation(LocationData location){
        openDetailScreen(location, null);
    }

    private void openParkingSpot(LocationData location){
        openDetailScreen(location, null);
    }

    /**
     * Refuel opens RefuelStationScreen for a full station and otherwise StationDetailScreen by
     * station id; recharge and parking read the id from location, so they need it non-null.
     */
    private void openDetailScreen(LocationData location, Station station){
        switch (services){
            case REFUEL:
                if(station != null){
                    pushScreenWithLoading(new RefuelStationScreen(getCarContext(), station), true, false);
                }else{
                    pushScreenWithLoading(new StationDetailScreen(getCarContext(), location.getStationId(), null, this.location, false), true, false);
                }
                break;
            case RECHARGE:
                pushScreenWithLoading(new RechargeScreen(getCarContext(), location.getStationId()), true, false);
                break;
            case PARKING:
                pushScreenWithLoading(new ParkingDetailScreen(getCarContext(), location.getStationId(), this.location, false), true, false);
                break;
        }
    }

    /**
     * Called from onGetTemplate each time hasResults is false; each branch ends in a callback that
     * stores data and refreshes, or leaves the screen.
     */
    private void fetchServices(){
        switch (services){
            case REFUEL:
                fetchRefuelStations();
                break;
            case RECHARGE:
                fetchRechargeStations();
                break;
            case PARKING:
                fetchParkingStations();
                break;
        }
    }

    /*
    Row builder to list all stations available on services' lists. It builds different items for each available service.
     */
    private Row buildRow(CarIcon pinIcon, LocationData location, Station station) {
        // Target point for the distance text: the location's coordinates when given, otherwise
        // those of the station's own location data.
        Location stationLocation = new Location("MyDestinationCoord");
        if(location != null){
            stationLocation.setLatitude(location.getLatitude());
            stationLocation.setLongitude(location.getLongitude());
        }else{
            stationLocation.setLatitude(station.getLocationData().getLatitude());
            stationLocation.setLongitude(station.getLocationData().getLongitude());
        }

        Row.Builder rowBuilder = new Row.Builder();
        PlaceMarker.Builder carPlaceMarker = new PlaceMarker.Builder();

        // Browsable rows give the list entries a tap affordance; each service sets its own click
        // action below.
        rowBuilder.setBrowsable(true);

        switch (services){
            case REFUEL:
                rowBuilder.setOnClickListener(() -> openSelectedStation(station, location));
                if (location != null){
                    rowBuilder.setTitle(getCarContext().getString(R.string.enistation_title_builder_aa, location.getStationId()));
                    rowBuilder.addText(location.getAddress() != null ? location.getAddress(): "");
                }else{
                    rowBuilder.setTitle(getCarContext().getString(R.string.enistation_title_builder_aa, station.getStationID()));
                    rowBuilder.addText(station.getLocationData().getAddress());
                }
                // Refuel markers are always black, whatever the station state.
                carPlaceMarker.setIcon(pinIcon, 0).setColor(AutomotiveMacros.colorBlack);
                break;
            case RECHARGE:
                rowBuilder.setOnClickListener(() -> openChargingStation(location));
                rowBuilder.setTitle(location.getCompleteAddress());
                carPlaceMarker.setIcon(pinIcon, 0);
                // Green when status arrived and at least one plug is available, red when status
                // arrived with none available, black when no status was attached.
                if(location.getEniChargeStatusDetail() != null){
                    if(hasAvailablePlugs(location)){
                        carPlaceMarker.setColor(AutomotiveMacros.colorGreen);
                    }else{
                        carPlaceMarker.setColor(AutomotiveMacros.colorRed);
                    }
                }else{
                    carPlaceMarker.setColor(AutomotiveMacros.colorBlack);
                }
                // The EVSE id is preferred for the second line and the station id is used when it
                // is absent; both are shown through StringMasker.maskMiddle.
                if (location.getEvseId() != null){
                    rowBuilder.addText(StringMasker.maskMiddle(location.getEvseId()));
                } else {
                    rowBuilder.addText(StringMasker.maskMiddle(location.getStationId()));
                }
                break;
            case PARKING:
                rowBuilder.setOnClickListener(()-> openParkingSpot(location));
                rowBuilder.setTitle(getResourceString(R.string.parking_service) + " " + location.getStationId());
                // Parking markers use icon type 1, while refuel and recharge use 0.
                carPlaceMarker.setIcon(pinIcon, 1);
                rowBuilder.addText(location.getAddress());
                break;
        }

        // The metadata place puts this row's marker on the map, using the same coordinate source
        // as stationLocation above.
        if (location != null) {
            rowBuilder.setMetadata(new Metadata.Builder()
                    .setPlace(new Place.Builder(CarLocation.create(location.getLatitude(), location.getLongitude()))
                            .setMarker(carPlaceMarker.build())
                            .build())
                    .build());
        } else {
            rowBuilder.setMetadata(new Metadata.Builder()
                    .setPlace(new Place.Builder(CarLocation.create(station.getLocationData().getLatitude(), station.getLocationData().getLongitude()))
                            .setMarker(carPlaceMarker.build())
                            .build())
                    .build());
        }

        // Distance runs from the car position to the row's point; rows are only built when
        // hasResults has seen a non-null position.
        rowBuilder.addText(Formatters.formatDecimalComma(LocationUtils.distanceBetween(this.location, stationLocation))+ " " + getResourceString(R.string.km));

        return rowBuilder.build();
    }

    @Override
    protected void onScreenCreated() {
        super.onScreenCreated();
        // The listener is set here so onLocationChanged receives updates once hasResults starts
        // the tracker.
        locationTracker = new LocationTracker(getCarContext());
        locationTracker.setListener(this);
    }

    @Override
    protected void onScreenPaused() {
        super.onScreenPaused();
        // Tracking is stopped on pause so no updates arrive while the screen is hidden.
        if (locationTracker.isTracking()) locationTracker.stop();
    }

    /*
    Step 2: requests the charge status of the first stations found, then opens the single nearby station or refreshes the list.
     */
    public void fetchStationStatus() {
        GetStationsDetailStatusRequest r = new GetStationsDetailStatusRequest();
        // Timestamp in milliseconds since the epoch, sent as a decimal string.
        r.getBody().setRequestTimestamp(String.valueOf(System.currentTimeMillis()));

        List<String> chargingIds = getStationIds();

        // Status is requested only for more than one id. Example: three locations give three ids
        // and a request; one location goes straight to openSingleOrList without status.
        if(chargingIds.size() > 1){
            r.getBody().setStationIds(chargingIds);
            transactionRepository.getStationsDetailStatus(r, new StationStatusCallback());
        }else{
            openSingleOrList();
        }

    }

    public class StationStatusCallback extends ResponseListener<GetStationsDetailStatusResponse> {

        @Override
        public void onSuccess(GetStationsDetailStatusResponse response) {
            // Status is attached only when the reply carries a non-empty detail list; otherwise
            // locations stay as they were.
            if (response != null && response.getBody() != null && response.getBody().getStationsDetail() != null && !response.getBody().getStationsDetail().isEmpty()) {
                for(LocationData location: locations){
                    // Hands the full status list to each location, not only the five whose ids
                    // were sent.
                    location.setCompareEniChargeStatusDetail(response.getBody().getStationsDetail());
                }
            }
            // Runs whether or not status arrived, so the list or single-detail step always
            // follows.
            openSingleOrList();
        }

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void deliverResult(GetStationsDetailStatusResponse req, String errorCode) {
            // A failed status request still moves on to the list, without attaching status.
            openSingleOrList();
        }
    }

    /*
    Step 1: fetches the charging stations around the car position when the user selects the Recharge service.
     */
    public void fetchRechargeStations() {
        RetrieveRechargeStationFinderSubsetLightRequest.RequestBody b = new RetrieveRechargeStationFinderSubsetLightRequest.RequestBody();

        // Coordinates are set only when a car position is known; otherwise the request leaves them
        // unset.
        if(location != null) {
            b.setLatitude(location.getLatitude());
            b.setLongitude(location.getLongitude());
        }

        // When the test-position flag is on, fixed coordinates override the car position.
        if(AutomotiveMacros.useTestPosition){
            b.setLatitude(45.66551);
            b.setLongitude(12.23858);
        }

        RetrieveRechargeStationFinderSubsetLightRequest req = new RetrieveRechargeStationFinderSubsetLightRequest();
        req.setBody(b);

        // The reply goes to RechargeFinderCallback, which filters it and chains to
        // fetchStationStatus.
        transactionRepository.retrieveRechargeStationFinderSubsetLight(req, new RechargeFinderCallback());
    }

    // Stores the new car position, stops tracking once a position is known and refreshes the template
    @Override
    public void onLocationChanged() {
        location = locationTracker.getLocation();
        // Rebuilding place moves the template anchor and the reference point used by the finder
        // callbacks.
        if (location != null) place = new Place.Builder(CarLocation.create(location)).build();

        if (location != null) locationTracker.stop();
        invalidate();
    }

    /*
    Step 1: fetches the stations matching the service filter; used for the Parking service and as fallback for Refuel.
     */
    public void fetchParkingStations() {
        RetrieveStationFinderLightRequest r = new RetrieveStationFinderLightRequest();
        List<Long> filters = new ArrayList<>();

        // The filter id comes from the application's map filter settings: the refuel filter for
        // refuel, the filter named PARKING for parking. Other services send an empty filter list.
        if (services ==  EniServices.REFUEL){
            filters.add(AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getRefuelFilter().getId());
        } else if (services ==  EniServices.PARKING){
            filters.add(AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("PARKING").getId());
        }
        r.getBody().setFilters(filters);

        // No coordinates go into this request; StationFinderCallback filters the reply by distance
        // from place.
        transactionRepository.retrieveStationFinderLight(r, new StationFinderCallback());
    }

    /*
    Step 1: fetches the refuel stations near the car position when the user selects the Refuel service.
     */
    public void fetchRefuelStations() {
        RetrievePoPStationDetailRequest r = new RetrievePoPStationDetailRequest();
        // Code type GPS pairs with the user position set below; with no test flag and no car
        // position, no position is sent.
        r.getBody().setCodeType("GPS");

        if (AutomotiveMacros.useTestPosition){
            LocationData locationData = new LocationData(44.051415,12.5462258);
            r.getBody().setUserPosition(locationData);
        }else if (location != null){
            LocationData locationData = new LocationData(location.getLatitude(), location.getLongitude());
            r.getBody().setUserPosition(locationData);
        }

        // StationDetailCallback either opens a single station, stores several, or falls back to
        // fetchParkingStations.
        transactionRepository.retrievePoPStation(r, new StationDetailCallback());
    }

    public class StationFinderCallback extends ResponseListener<RetrieveStationFinderResponse> {

        @Override
        public void onSuccess(RetrieveStationFinderResponse response) {
            // Stores the station list filtered by distance from place for this service, so
            // hasResults turns true on the next template build.
            locations = LocationUtils.filterServicesByDistance(response.getBody().getStationList(), place.getLocation().getLatitude(), place.getLocation().getLongitude(), services);
            if (services == EniServices.PARKING){
                // Parking may push the single nearby spot directly; refuel, reaching here as a
                // fallback, always shows the list.
                openSingleOrList();
            }else {
                Log.logDebugTagged("POILIST", "Poilist recuperata correttamente, procedo a refresh UI");
                invalidate();
            }
        }

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void deliverResult(RetrieveStationFinderResponse req, String errorCode) {
            // On failure the user sees a toast and this screen is popped, returning to the
            // previous one.
            CarToast.makeText(getCarContext(), getResourceString(R.string.impossible_recover_data_aa), CarToast.LENGTH_LONG).show();
            getScreenManager().pop();
        }
    }

    public class RechargeFinderCallback extends ResponseListener<RetrieveStationFinderResponse> {

        @Override
        public void onSuccess(RetrieveStationFinderResponse response) {
            Log.logDebugTagged("POILIST", "Poilist recuperata correttamente, procedo a refresh UI");
            // An empty or missing list is treated like a failure: toast and pop.
            if(response != null && response.getBody() != null && response.getBody().getStationList() != null && !response.getBody().getStationList().isEmpty()){
                locations = LocationUtils.filterServicesByDistance(response.getBody().getStationList(), place.getLocation().getLatitude(), place.getLocation().getLongitude(), services);
                // Locations are stored before requesting status, so openSingleOrList and
                // getStationIds read the filtered list.
                fetchStationStatus();
            } else {
                CarToast.makeText(getCarContext(), getResourceString(R.string.no_recharge_available_aa), CarToast.LENGTH_LONG).show();
                getScreenManager().pop();
            }
        }

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void deliverResult(RetrieveStationFinderResponse req, String errorCode) {
            CarToast.makeText(getCarContext(), getResourceString(R.string.no_recharge_available_aa), CarToast.LENGTH_LONG).show();
            getScreenManager().pop();
        }
    }

    public class StationDetailCallback extends ResponseListener<RetrieveStationResponse> {
        @Override
        public void onSuccess(RetrieveStationResponse response) {
            Log.logDebugTagged("POILIST", "Poilist recuperata correttamente, procedo a refresh UI");
            if(response != null && response.getBody() != null && response.getBody().getStationList() != null && !response.getBody().getStationList().isEmpty()){
                // Exactly one station opens its detail screen without being stored; several are
                // stored and shown as rows.
                if (response.getBody().getStationList().size() == 1){
                    openDetailScreen(null, response.getBody().getStationList().get(0));
                } else {
                    stations = response.getBody().getStationList();
                    invalidate();
                }
            } else{
                // An empty reply falls back to the station finder with the refuel filter.
                fetchParkingStations();
            }
        }

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void deliverResult(RetrieveStationResponse req, String errorCode) {
            // A failed refuel request takes the same fallback as an empty reply.
            fetchParkingStations();
        }
    }

    // Ids of the first five locations, used to request their charge status
    List<String> getStationIds() {
        // Takes at most the first five ids in list order. Example: eight locations give the ids of
        // indexes 0 to 4; null or empty locations give an empty list.
        String id = "";
        List<String> ids = new ArrayList<>();

        if (locations != null && !locations.isEmpty()) {
            for (LocationData location : locations.subList(0,Math.min(locations.size(), 5))) {
                id = location.getStationId();
                ids.add(id);
            }
        }

        return ids;
    }

    @Override
    public Template onGetTemplate() {
        super.onGetTemplate();
        // The title depends only on the service; the item list or loading state is chosen below.
        templateBuilder = new PlaceListMapTemplate.Builder();

        switch (services){
            case REFUEL:
                templateBuilder.setTitle(getResourceString(R.string.refuel_title_aa));
                break;
            case RECHARGE:
                templateBuilder.setTitle(getResourceString(R.string.recharge_title_aa));
                break;
            case PARKING:
                templateBuilder.setTitle(getResourceString(R.string.park_title_aa));
                break;
        }

        // onGetTemplate runs again on every invalidate, so each callback must store its
        // locations or stations before refreshing. Otherwise hasResults stays false and
        // fetchServices sends the same request again.
        if (hasResults()) {
            buildItems();
            // Rows appear only with results, together with a back action and the map anchored on
            // place.
            templateBuilder.setItemList(itemListBuilder.build())
                    .setHeaderAction(Action.BACK)
                    .setAnchor(place);
        }else{
            fetchServices();
            // Loading is shown until a callback stores data and calls invalidate.
            templateBuilder.setLoading(true);
        }

        return templateBuilder.build();
    }
}

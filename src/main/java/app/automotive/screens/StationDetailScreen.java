/*
 * Shows a station's address, distance, service lists and parking and recharge flags on a car pane,
 * plus one action that either starts refuelling or launches navigation. The first onGetTemplate
 * call finds no data, returns a loading pane and requests the station detail. The response
 * callback stores stationData, splits its filters into four comma-joined texts and calls
 * invalidate, so the next onGetTemplate builds the full pane and sets destination. Between resume
 * and pause, a LocationTracker feeds onLocationChanged. While the shared AutomotiveMacros
 * navigation flag is set, that method compares the current position with destination and, on
 * arrival, ends navigation by popping to the root screen.
 */
package app.automotive.screens;

import android.location.Location;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.CarToast;
import androidx.car.app.model.Action;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.Pane;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;
import androidx.core.graphics.drawable.IconCompat;

import com.garsalio.enilive.R;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros;
import com.garsalio.mpay.automotive.utils.LocationUtils;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderDetailResponse;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.garsalio.mpay.library.network.message.model.Station;

import format.Formatters;

import app.automotive.NavigationIntent;
import app.automotive2.BaseCarScreen;
import app.network.ResponseListener;
import app.payment.LocationTracker;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class StationDetailScreen extends BaseCarScreen implements LocationTracker.LocationListener {

    /**
     * Null until a detail response carries a station; once set, onGetTemplate switches from the
     * loading pane to the full pane.
     */
    private LocationData stationData;
    private Location currentLocation;
    /**
     * Set only when the full pane is built, so the arrival check and openRoute have no target
     * before that.
     */
    private Location destination;
    /**
     * Created in onScreenCreated, started on resume and stopped on pause.
     */
    private LocationTracker locationProvider;
    private final String stationId;
    private final Station station;
    /**
     * These lists are cleared at the start of every parse, and the four text builders are
     * recreated on every parse.
     */
    private final List<String> refuelFilters = new ArrayList<>();
    private final List<String> productFilters = new ArrayList<>();
    private final List<String> otherFilters = new ArrayList<>();
    private final List<String> paymentFilters = new ArrayList<>();
    private StringBuilder refuelText;
    private StringBuilder productText;
    private StringBuilder otherText;
    private StringBuilder paymentText;
    /**
     * True shows the refuel action; false shows the navigation action.
     */
    private final boolean refuelMode;

    public StationDetailScreen(@NonNull @NotNull CarContext carContext, String stationId, Station station, @NonNull Location currentLocation, @NonNull boolean refuelMode) {
        super(carContext);
        this.stationId = stationId;
        this.station = station;
        this.currentLocation = currentLocation;
        this.refuelMode = refuelMode;
    }

    /**
     * While this is false, every template request returns a loading pane and sends a new detail
     * request.
     */
    private boolean hasDestination() {
        return stationData != null && currentLocation != null;
    }

    /**
     * Both shared flags are raised before the navigation app starts, so onLocationChanged begins
     * checking arrival against destination.
     */
    private void openRoute() {
        AutomotiveMacros.navigationInProgress = true;
        AutomotiveMacros.navigationJustStarted = true;
        getCarContext().startCarApp(new NavigationIntent().buildNavigationIntent(destination));
    }

    private void openNavigationScreen() {
        getScreenManager().push(new RefuelStationScreen(getCarContext(), station));
    }

    /**
     * Pops this screen, then pushes the refuel screen on a later turn of the current thread's
     * message loop, about 1 ms later, after the pop has run.
     */
    private void startRefuelNavigation() {
        getScreenManager().pop();
        new Handler().postDelayed(this::openNavigationScreen, 1);
    }

    /**
     * Rebuilds all four texts from scratch, so a repeated response does not append to old content.
     */
    private void parseFilters(LocationData stationData) {

        paymentText = new StringBuilder();
        refuelText = new StringBuilder();
        productText = new StringBuilder();
        otherText = new StringBuilder();
        refuelFilters.clear();
        productFilters.clear();
        otherFilters.clear();
        paymentFilters.clear();

        // Categories match case-insensitively by substring, and only filters whose value is true
        // count. A category containing two keywords puts its label in both lists.
        for(Filter filter : stationData.getFilters()){
            if(filter.getCategory().toUpperCase().contains("REFUEL") &&  filter.isValue()){
                refuelFilters.add(filter.getLabel());
            }
            if(filter.getCategory().toUpperCase().contains("PRODUCTS") &&  filter.isValue()){
                productFilters.add(filter.getLabel());
            }
            if(filter.getCategory().toUpperCase().contains("OTHERS") &&  filter.isValue()){
                otherFilters.add(filter.getLabel());
            }
            if(filter.getCategory().toUpperCase().contains("PAYMENT") &&  filter.isValue()){
                paymentFilters.add(filter.getLabel());
            }
        }

        // Joins labels with ", " and no trailing separator; for example, labels Diesel and GPL
        // give "Diesel, GPL". An empty list leaves the text empty, which hides its row.
        if(refuelFilters != null && refuelFilters.size()>0) {
            for (int i=0; i<refuelFilters.size(); i++){
                if(i==refuelFilters.size()-1){
                    refuelText.append(refuelFilters.get(i));
                } else {
                    refuelText.append(refuelFilters.get(i) + ", ");
                }
            }
        }
        if(productFilters != null && productFilters.size()>0) {
            for (int i=0; i<productFilters.size(); i++){
                if(i==productFilters.size()-1){
                    productText.append(productFilters.get(i));
                } else {
                    productText.append(productFilters.get(i) + ", ");
                }
            }
        }
        if(otherFilters != null && otherFilters.size()>0) {
            for (int i=0; i<otherFilters.size(); i++){
                if(i==otherFilters.size()-1){
                    otherText.append(otherFilters.get(i));
                } else {
                    otherText.append(otherFilters.get(i) + ", ");
                }
            }
        }
        if(paymentFilters != null && paymentFilters.size()>0) {
            for (int i=0; i<paymentFilters.size(); i++){
                if(i==paymentFilters.size()-1){
                    paymentText.append(paymentFilters.get(i));
                } else {
                    paymentText.append(paymentFilters.get(i) + ", ");
                }
            }
        }

    }

    @Override
    protected void onScreenCreated() {
        super.onScreenCreated();
        // The screen registers itself as the listener, so each position update reaches
        // onLocationChanged.
        locationProvider = new LocationTracker(getCarContext());
        locationProvider.setListener(this);
    }

    @Override
    protected void onScreenPaused() {
        super.onScreenPaused();
        locationProvider.stop();
    }

    @Override
    protected void onScreenResumed() {
        super.onScreenResumed();
        locationProvider.start();
    }

    /**
     * The result arrives asynchronously in StationDetailResponseCallback; nothing here changes the
     * screen directly.
     */
    public void loadStation(String stationId) {
        RetrieveStationFinderDetailRequest request = new RetrieveStationFinderDetailRequest();
        request.getBody().setStaionId(stationId);
        transactionRepository.retrieveStationFinderDetail(request, new StationDetailResponseCallback());
    }

    @Override
    public void onLocationChanged() {
        // Overwrites the location passed to the constructor with the tracker's latest fix.
        currentLocation = locationProvider.getLocation();

        // Arrival is checked only after navigation has started and a destination exists.
        if (AutomotiveMacros.navigationInProgress && destination != null) {
            double distance = LocationUtils.distanceBetween(currentLocation, destination);

            // When useDefaultArrivalRadius is false, distanceThreshold replaces the fixed 1 km.
            // Both are compared in kilometres, the unit distanceBetween returns.
            if (AutomotiveMacros.useDefaultArrivalRadius){
                if (distance <= 1) {
                    // Clearing the flag stops further arrival checks, so the toast and popToRoot
                    // run once per navigation.
                    AutomotiveMacros.navigationInProgress = false;

                    CarToast.makeText(getCarContext(), "Arrivato a destinazione", CarToast.LENGTH_LONG).show();
                    getScreenManager().popToRoot();
                }
            } else {
                if (distance <= AutomotiveMacros.distanceThreshold) {
                    AutomotiveMacros.navigationInProgress = false;

                    CarToast.makeText(getCarContext(), "Arrivato a destinazione", CarToast.LENGTH_LONG).show();
                    getScreenManager().popToRoot();
                }
            }

            // Reset on every checked update, whether or not the car has arrived.
            AutomotiveMacros.navigationJustStarted = false;
        }
    }

    @NonNull
    @NotNull
    @Override
    public Template onGetTemplate() {
        super.onGetTemplate();



        Pane.Builder paneBuilder = new Pane.Builder();
        if (hasDestination()) {
            Location actualPosition  = new Location("actualPosition");
            actualPosition.setLatitude(currentLocation.getLatitude());
            actualPosition.setLongitude(currentLocation.getLongitude());


            // Only latitude and longitude are copied from the station into destination.
            destination = new Location("Destination");
            destination.setLatitude(stationData.getLatitude());
            destination.setLongitude(stationData.getLongitude());

            // The distance is in km, formatted with a decimal comma and followed by the localized
            // km label.
            String distanceText = Formatters.formatDecimalComma(LocationUtils.distanceBetween(currentLocation, destination)) + getResourceString(R.string.km_label_aa);
            paneBuilder.addRow(new Row.Builder()
                    .setTitle(stationData.getAddress())
                    .addText(distanceText)
                    .build());

            // Each service row appears only when its parsed text is non-empty.
            if (productText != null && !productText.toString().isEmpty()) {
                paneBuilder.addRow(new Row.Builder()
                        .setTitle(getResourceString(R.string.fuels_and_products))
                        .addText(productText)
                        .setImage(new CarIcon.Builder(IconCompat.createWithResource(getCarContext(), R.drawable.ic_liquido)).setTint(AutomotiveMacros.colorWhite).build())
                        .build());
            }

            if (refuelText != null && !refuelText.toString().isEmpty()) {
                paneBuilder.addRow(new Row.Builder()
                        .setTitle(getResourceString(R.string.refuel_services))
                        .addText(refuelText)
                        .setImage(new CarIcon.Builder(IconCompat.createWithResource(getCarContext(), R.drawable.ic_refuel_services)).setTint(AutomotiveMacros.colorWhite).build())
                        .build());
            }

            if (otherText != null && !otherText.toString().isEmpty()) {
                paneBuilder.addRow(new Row.Builder()
                        .setTitle(getResourceString(R.string.other_services))
                        .addText(otherText)
                        .setImage(new CarIcon.Builder(IconCompat.createWithResource(getCarContext(), R.drawable.ic_other_services)).setTint(AutomotiveMacros.colorWhite).build())
                        .build());
            }

            if (paymentText != null && !paymentText.toString().isEmpty()) {
                paneBuilder.addRow(new Row.Builder()
                        .setTitle(getResourceString(R.string.profile_payment))
                        .addText(paymentText)
                        .setImage(new CarIcon.Builder(IconCompat.createWithResource(getCarContext(), R.drawable.ic_payment_methods_filter)).setTint(AutomotiveMacros.colorWhite).build())
                        .build());
            }


            // The parking and recharge rows always appear, with a fixed "Si" or "No" text.
            if(stationData.hasParkingService()) {
                paneBuilder.addRow(new Row.Builder()
                        .setTitle(getResourceString(R.string.park_title_aa))
                        .addText("Si")
                        .build());
            } else {
                paneBuilder.addRow(new Row.Builder()
                        .setTitle(getResourceString(R.string.park_title_aa))
                        .addText("No")
                        .build());
            }

            if(stationData.hasRechargeService()) {
                paneBuilder.addRow(new Row.Builder()
                        .setTitle(getResourceString(R.string.recharge_title_aa))
                        .addText("Si")
                        .build());
            } else {
                paneBuilder.addRow(new Row.Builder()
                        .setTitle(getResourceString(R.string.recharge_title_aa))
                        .addText("No")
                        .build());
            }

            // ACTIONS
            if (refuelMode) {
                // The title is colored black across its whole length, from index 0 to the string
                // length.
                paneBuilder.addAction(new Action.Builder()
                        .setTitle(BaseCarScreen.createColoredText(getResourceString(R.string.refuel_action_aa), AutomotiveMacros.colorBlack,
                                0, getResourceString(R.string.refuel_action_aa).length()))
                        .setBackgroundColor(AutomotiveMacros.colorYellow)
                        .setOnClickListener(this::startRefuelNavigation)
                        .build());
            } else {
                paneBuilder.addAction(new Action.Builder()
                        .setTitle(getResourceString(R.string.recharge_poi_navigation_start_button_label_aa))
                        .setBackgroundColor(AutomotiveMacros.colorGray)
                        .setOnClickListener(this::openRoute)
                        .build());
            }

            return new PaneTemplate
                    .Builder(paneBuilder.build())
                    .setHeaderAction(Action.BACK)
                    .setTitle(stationData.getCompleteAddress())
                    .build();
        } else {
            // Loading branch. A given stationId takes precedence; the station object's id is used
            // only when stationId is null.
            paneBuilder.setLoading(true);
            if (station != null && stationId == null) {
                loadStation(station.getStationID());
            } else {
                loadStation(stationId);
            }
            return new PaneTemplate
                    .Builder(paneBuilder.build())
                    .setTitle(getResourceString(R.string.loading_in_progress_aa))
                    .build();
        }
    }


    /**
     * Handles the detail response on behalf of the outer screen and updates that screen's fields
     * directly.
     */
    public class StationDetailResponseCallback extends ResponseListener<RetrieveStationFinderDetailResponse> {
        @Override
        public void onSuccess(RetrieveStationFinderDetailResponse body) {
            // invalidate() runs only when a station arrives. Without a station, the screen is
            // popped as on the error path.
            if (body.getBody().getStation() != null) {
                stationData = body.getBody().getStation();
                parseFilters(stationData);
                // invalidate makes the host request onGetTemplate again, which now finds
                // stationData and builds the full pane.
                invalidate();
            } else {
                getScreenManager().pop();
            }
        }

        @Override
        public void deliverResult(RetrieveStationFinderDetailResponse result, String stringCode) {
            // Shows the response's status message and leaves the screen.
            CarToast.makeText(getCarContext(), result.getStatus().getStatusMessage(), CarToast.LENGTH_LONG).show();
            getScreenManager().pop();
        }

        /**
         * Left empty: neither progress nor queueing changes this screen.
         */
        @Override
        public void hideProgress() {
        }

        @Override
        public void onRequestQueued() {
        }
    }
}

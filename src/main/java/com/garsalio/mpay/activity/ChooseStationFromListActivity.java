/*
 * Lets the user pick a station from a list around a search point, then opens the next screen for
 * that station. onCreate reads the intent extras, seeds the filter list and requests stations with
 * no coordinates yet. Typing at least four characters fetches place predictions. A chosen
 * prediction is geocoded to coordinates, and that point becomes the search centre. Each new centre
 * or filter change calls loadStationsNear again, which reads the shared latitude, longitude and
 * filters fields. Tapping a station requests parking detail when the service type is "PARKING",
 * and refuel detail otherwise; the detail callbacks open the follow-up screen.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.HighlightingPredictionAdapter;
import app.adapters.StationPickerAdapter;
import app.databinding.ListScreenBinding;
import app.geo.GeoPoint;
import app.geo.lookup.GeocodeTask;
import app.geo.lookup.PlacePredictionTask;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.refuel.HomeRefuelActivity;
import com.garsalio.mpay.api.model.AddressPrediction;
import com.garsalio.mpay.api.model.Prediction;
import com.garsalio.mpay.fragment.FilterPoiDialog;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.GetStationDetailRequest;
import com.garsalio.mpay.library.network.message.GetStationDetailResponse;
import com.garsalio.mpay.library.network.message.GoogleFormattedAddressResponse;
import com.garsalio.mpay.library.network.message.RetrievePoPStationDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveStationDetailResponse;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderLightRequest;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderResponse;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.model.IconTextFilter;
import com.garsalio.mpay.utility.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Implements the listener interfaces itself, so the activity is passed directly as the callback to
 * the adapters, the geocode task and the filter dialog.
 */
public class ChooseStationFromListActivity extends LocationAwareActivity implements GeocodeTask.GeocodeListener,FilterPoiDialog.FilterDialogCallback, StationPickerAdapter.OnLocationClickListener, PlacePredictionTask.PredictionListener, HighlightingPredictionAdapter.PredictionSelectListener {

    private ListScreenBinding binding;

    /**
     * Current search centre. While null, loadStationsNear sends no coordinates and showStations
     * sorts the results; the clear button resets both to null.
     */
    private Double longitude, latitude;
    /**
     * Filter passed in by the caller. When present it is seeded into filters, and it stops
     * loadStationsNear from adding the default refuel filter id.
     */
    private Filter initialFilter;
    private List<Prediction> predictions;
    private List<Filter> filters;
    private HighlightingPredictionAdapter predictionAdapter;
    private String  serviceType;
    private StationPickerAdapter stationAdapter;
    private boolean parkingReservation;
	private boolean subscriptionFlow;
    /**
     * Newest prediction request. Results from any other task are dropped, and setInputText nulls
     * it so a response still in flight is ignored.
     */
    private PlacePredictionTask currentPredictionTask;
    /**
     * True only while setInputText runs, so the TextWatcher does not start a prediction search for
     * text set from code.
     */
    private boolean settingInputText;



	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = (ListScreenBinding) inflate(R.layout.activity_choose_station_from_list);
        // Must run before the title choice and the filter setup below, since both read the fields
        // filled here.
        readIntentExtras(getIntent());
        setToolbarIcon(R.drawable.ic_ab_up);
        // "PARKING" with a reservation gets the reserve-or-subscribe title, "PARKING" without one
        // gets the choose-parking title, and any other or missing type gets the generic list
        // title.
        if (serviceType!= null && serviceType.equals("PARKING")) {
            if (!parkingReservation){
                setTitleRes(R.string.choose_eni_parking);
            }else{
                setTitleRes(R.string.reserve_or_subscribe_eni_parking);

            }

        }else setTitleRes(R.string.or_choose_from_list);
        setLightStatusBars(false);

        // Built after readIntentExtras so initialFilter can be included. The first load uses
        // latitude and longitude, which nothing has set yet, so it sends no coordinates.
        filters = new ArrayList<>();
        if(initialFilter!=null)filters.add(initialFilter);
        initViews();
        loadStationsNear(latitude, longitude);


    }

    /**
     * Asks for a fix only to enable the my-location footer. A non-null point is stored as
     * lastLocation, which onMyLocationClick needs; a null point or an unavailable location leaves
     * the footer hidden.
     */
    private void fetchCurrentLocation() {
        requestCurrentLocation(new LocationFixCallback() {
            @Override
            public void onLocationReceived(GeoPoint geoPoint) {
                if (geoPoint != null) {

                    Location location = new Location(LocationManager.GPS_PROVIDER);
                    location.setLatitude(geoPoint.latitude);
                    location.setLongitude(geoPoint.longitude);
                    lastLocation = location;
                    binding.footerLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onLocationUnavailable() {

            }
        });
    }


    private void initViews() {
        binding.footerLayout.setOnClickListener(this::onMyLocationClick);
        binding.containerLayout.setOnClickListener(this::onFilterClick);

        // The footer is shown only with a known location, because onMyLocationClick does nothing
        // without one.
        if(lastLocation!=null){
            binding.footerLayout.setVisibility(View.VISIBLE);
        }else{
            binding.footerLayout.setVisibility(View.GONE);
            fetchCurrentLocation();
        }

        this.predictionAdapter = new HighlightingPredictionAdapter();
        predictionAdapter.setListener(this);
        binding.secondaryList.setAdapter(predictionAdapter);

        binding.footerInclude.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This also fires for programmatic setText calls (the my-location label, a chosen
                // prediction), which setInputText keeps from searching. Any text shows the clear
                // button, but geocodeAddress searches only from four characters up.
                if(s.length()>0){
                    binding.footerInclude.container.setVisibility(View.VISIBLE);
                    //search addresses and show them
                    if (!settingInputText) geocodeAddress(s.toString());

                }else{
                    binding.footerInclude.container.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Setting empty text fires the watcher with length 0, which hides this clear button. The
        // nulled centre makes the next reload send no coordinates and sort by distance again.
        binding.footerInclude.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //reset the search
                binding.footerInclude.input.setText("");
                longitude = null;
                latitude =  null;

                if (predictions != null) {
                    predictions.clear();
                    if (predictionAdapter != null) {
                        predictionAdapter.setPredictions(predictions);
                    }
                }

                binding.secondaryList.setVisibility(View.GONE);
                binding.primaryList.setVisibility(View.VISIBLE);

            }
        });

        updateFilterButton();
    }


    /**
     * The label goes through setInputText so it does not start a prediction search. The stored
     * centre is reused later by filter reloads.
     */
    private void onMyLocationClick(View view){

        if (lastLocation != null) {
            this.longitude = lastLocation.getLongitude();
            this.latitude =  lastLocation.getLatitude();
            setInputText(getString(R.string.my_location));
            loadStationsNear(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }

    /**
     * setText calls the TextWatcher synchronously, so the flag is already back to false when the
     * call returns. Nulling currentPredictionTask discards results from a search started before
     * this text was set.
     */
    private void setInputText(String text) {
        settingInputText = true;
        binding.footerInclude.input.setText(text);
        settingInputText = false;
        currentPredictionTask = null;
    }

    /**
     * The dialog gets the current filter list, and the user's choice comes back through
     * onFilterApplied.
     */
    private void onFilterClick(View view){
        FilterPoiDialog dialog = FilterPoiDialog.newInstance(filters);
        dialog.setCallback(this);
        dialog.show(getSupportFragmentManager(), "FilterDialog");
    }

    /**
     * A yellow background with a black icon marks at least one active filter; otherwise the button
     * uses a white background with a grey icon.
     */
    private void updateFilterButton() {
        if (filters != null && !filters.isEmpty()) {
            binding.containerLayout.setBackgroundResource(R.drawable.yellow_bg_rounded);
            binding.imageView.setImageResource(R.drawable.ic_filter_black);

        }else {
            binding.containerLayout.setBackgroundResource(R.drawable.white_circle_bg);
            binding.imageView.setImageResource(R.drawable.ic_filter_grey);

        }

    }
    /**
     * Each extra is read only when present, so a missing one leaves its default of null or false
     * in place.
     */
    private void readIntentExtras(Intent intent) {
        if (intent.hasExtra("INITIAL_FILTER")) {
            initialFilter = intent.getParcelableExtra("INITIAL_FILTER");
        }
        if (intent.hasExtra("SERVICE_MAP_MANDATORY")) {
            serviceType = intent.getStringExtra("SERVICE_MAP_MANDATORY");
        }
        if (intent.hasExtra("com.garsalio.mpay.IS_ENIPARKING_RESERVATION")) {
            parkingReservation = intent.getBooleanExtra("com.garsalio.mpay.IS_ENIPARKING_RESERVATION", false);
        }
		if (intent.hasExtra("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW")) {
			subscriptionFlow = intent.getBooleanExtra("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", false);
		}

    }

    private void geocodeAddress(String address) {
        // Only text longer than three characters is searched: "Rom" is skipped, "Roma" starts a
        // task.
        if(address!=null && address.length()>3){
            final PlacePredictionTask task = new PlacePredictionTask();
            // Tasks run in parallel on the thread pool, so a slow reply for "Roma" could arrive
            // after the reply for "Roma T". The identity check in the wrapper forwards only the
            // latest task's result.
            currentPredictionTask = task;
            task.setListener(new PlacePredictionTask.PredictionListener() {
                @Override
                public void onPredictionsLoaded(AddressPrediction predictions) {
                    if (task == currentPredictionTask) ChooseStationFromListActivity.this.onPredictionsLoaded(predictions);
                }

                @Override
                public void onPredictionsFailed() {
                    if (task == currentPredictionTask) ChooseStationFromListActivity.this.onPredictionsFailed();
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, address);
        }

    }

    /**
     * Uses only the first result's location as the new search centre and reloads around it. No
     * results, or a first result without a location, shows the no-stations dialog instead.
     */
    @Override
    public void onAddressFound(GoogleFormattedAddressResponse.ResponseBody result) {

        //save the location
        if(result.getResults()!=null && !result.getResults().isEmpty() && result.getResults().get(0).getGeometry().getLocation()!=null){
            Double latitude = result.getResults().get(0).getGeometry().getLocation().getLat();
            Double longitude = result.getResults().get(0).getGeometry().getLocation().getLng();
            this.longitude = longitude;
            this.latitude = latitude;
            loadStationsNear(latitude, longitude);
        }else{
            showNoStationsMessage();
    }

   
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * Parking stations go to the parking detail request. Every other service type is treated as
     * refuel: it records the "RFN_004_ENTER" page first, then requests the refuel point detail.
     */
    @Override
    public void onLocationClick(LocationData location) {

		if (serviceType!= null && serviceType.equals("PARKING")) {
            fetchStationDetail(location.getStationId());

        }else{
			// refuel
			onPageTracked("RFN_004_ENTER");
			requestStationDetail(location.getStationId());
		}



    }

    /**
     * Only the enabled filters are kept; the disabled list is ignored. The reload keeps the
     * current search centre, which may be null.
     */
    @Override
    public void onFilterApplied(List<Filter> enabledFilters, List<IconTextFilter> disabledFilters) {

        this.filters = enabledFilters;
        updateFilterButton();
        loadStationsNear(latitude, longitude);

    }

    /**
     * Handles the station search. It hides the keyboard and clears input focus on both the error
     * and the success path, so the list is not hidden behind the keyboard.
     */
    public class StationFinderCallback  extends ResponseListener<RetrieveStationFinderResponse> {

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            ChooseStationFromListActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(RetrieveStationFinderResponse response, String errCode) {
            BaseActivity.hideKeyboard(ChooseStationFromListActivity.this);
            binding.footerInclude.input.clearFocus();
            handleErrorResponse(response, errCode);
        }

        @Override
        public void onSuccess(RetrieveStationFinderResponse response) {


            // A null body or an empty list shows the no-stations dialog. Otherwise distances are
            // filled in, and a new adapter replaces any earlier one before the station list is
            // shown over the predictions.
            if (response.getBody() != null && !response.getBody().getStationList().isEmpty()) {

                List<LocationData> stations = response.getBody().getStationList();
                showStations(stations);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChooseStationFromListActivity.this);
                binding.primaryList.setLayoutManager(linearLayoutManager);
                stationAdapter = new StationPickerAdapter(stations,serviceType,ChooseStationFromListActivity.this,ChooseStationFromListActivity.this);
                binding.primaryList.setAdapter(stationAdapter);

                binding.secondaryList.setVisibility(View.GONE);
                binding.primaryList.setVisibility(View.VISIBLE);

            } else {
                showNoStationsMessage();
            }
            BaseActivity.hideKeyboard(ChooseStationFromListActivity.this);
            binding.footerInclude.input.clearFocus();
        }
    }

    /**
     * Sets each station's distance in km from the session location. Stations are sorted by
     * LocationData's own ordering only when no search centre is set. Without a session location,
     * it asks for a fix and calls itself again on a non-null point. By then onSuccess has already
     * set stationAdapter, so that later pass only refreshes it.
     */
    private void showStations(List<LocationData> stations) {
        if(SessionManager.getInstance().getLocation() != null) {
            for (LocationData locationData : stations) {
                locationData.setDistance(AppUtils.distanceKm(new GeoPoint(locationData.getLatitude(), locationData.getLongitude()), new GeoPoint(SessionManager.getInstance().getLocation().getLatitude(), SessionManager.getInstance().getLocation().getLongitude())));
            }
                if (longitude==null || latitude==null) {
                    Collections.sort(stations);
                }
                if (stationAdapter == null) {
                    stationAdapter = new StationPickerAdapter(stations, serviceType, ChooseStationFromListActivity.this, ChooseStationFromListActivity.this);
                    binding.primaryList.setAdapter(stationAdapter);
                }
                stationAdapter.notifyDataSetChanged();

        }else {
            requestCurrentLocation(new LocationFixCallback() {
                @Override
                public void onLocationReceived(GeoPoint geoPoint) {
                    if (geoPoint != null) {
                        showStations(stations);
                    }
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onLocationUnavailable() {

                }
            });


        }
    }
    /**
     * Takes the first entry of the detail list. An empty or missing list does nothing.
     */
    public class EniParkingDetailCallback extends ResponseListener<GetStationDetailResponse> {

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }


        @Override
        public void hideProgress() {
            ChooseStationFromListActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(GetStationDetailResponse response, String errcode) {
            handleErrorResponse(response, errcode);
        }

        @Override
        public void onSuccess(GetStationDetailResponse response) {
            if (response != null && response.getBody().getStationDetailList() != null && !response.getBody().getStationDetailList().isEmpty()) {
                EniParking parking = response.getBody().getStationDetailList().get(0);
                // In the subscription flow the parking goes to subscription selection and the
                // localization flag is never set.
                if (subscriptionFlow){
					Bundle data = new Bundle();
					data.putSerializable("com.garsalio.mpay.ENI_PARKING",parking);
					data.putBoolean("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", true);
					openSubscriptionSelection(data);
					return;
				}
                Bundle data = new Bundle();
                data.putSerializable("com.garsalio.mpay.ENI_PARKING",parking);
                // The localization flag is the inverse of the reservation extra, so a plain
                // choose-parking entry opens in localization mode.
                data.putBoolean("com.garsalio.mpay.IS_LOCALIZATION_FLOW",!parkingReservation);
                openEniParking(data);
            }
        }

    }

    /**
     * Opens the refuel screen only when the first returned station has a pump list; otherwise the
     * tap has no visible effect.
     */
    public class RetrieveStationDetailCallback extends ResponseListener<RetrieveStationDetailResponse> {

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }


        @Override
        public void hideProgress() {
            ChooseStationFromListActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(RetrieveStationDetailResponse body, String errcode) {
            handleErrorResponse(body, errcode);
        }

        @Override
        public void onSuccess(RetrieveStationDetailResponse response) {

            if (response.getBody().getStationList() != null && !response.getBody().getStationList().isEmpty() && response.getBody().getStationList().get(0).getPumpList() != null) {
                Intent intent = new Intent(ChooseStationFromListActivity.this, HomeRefuelActivity.class);
                Bundle extras = new Bundle();
                extras.putSerializable("com.garsalio.mpay.station", (Serializable) response.getBody().getStationList().get(0));
                extras.putString("com.garsalio.mpay.source_type", "FUEL");
                // CLEAR_TOP reuses an existing refuel screen in the back stack. finish removes
                // this picker, so Back does not return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(extras);
                startActivity(intent);
                finish();
            }
        }

    }

    /**
     * Looks the parking up by station id (code type "STATION_ID") and asks for full details;
     * EniParkingDetailCallback handles the reply.
     */
    public void fetchStationDetail(String stationId) {

        GetStationDetailRequest request = new GetStationDetailRequest();
        request.getBody().setStationId(stationId);
        request.getBody().setCodeType("STATION_ID");
        request.getBody().setDetailReq(true);
        getHelper().getStationDetail(request, new EniParkingDetailCallback());
    }

    public void loadStationsNear(Double latitude, Double longitude) {

        RetrieveStationFinderLightRequest request = new RetrieveStationFinderLightRequest();
        // Coordinates are sent only when both are set; otherwise the server gets no centre.
        if (latitude != null && longitude != null) {
            request.getBody().setLatitude(latitude);
            request.getBody().setLongitude(longitude);
        }
        List<Long> filterIds = new ArrayList<>();
        if (filters != null && !filters.isEmpty()) {
            for (Filter filter : filters) {
                filterIds.add(filter.getId());
            }
        }
        // The default refuel filter is always added unless the caller passed its own filter.
        // Example: filters with ids 7 and 3 and a refuel filter id of 3 give [7, 3, 3], which
        // becomes [7, 3] after de-duplication.
        if (initialFilter==null)  filterIds.add(AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getRefuelFilter().getId());

        removeDuplicateIds(filterIds);

        request.getBody().setFilters(filterIds);

        getHelper().retrieveStationFinderLight(request, new StationFinderCallback());
    }

    /**
     * LinkedHashSet keeps the first occurrence of each id in its original order, and the list is
     * rewritten in place so the caller's reference stays valid.
     */
    private void removeDuplicateIds(List<Long> filterIds) {
        LinkedHashSet<Long> set = new LinkedHashSet<>(filterIds);
        // Clear existing list and add elements from LinkedHashSet
        filterIds.clear();
        filterIds.addAll(set);
    }


    /**
     * Refuel detail request for one station, asking for a refresh without clearing any
     * transaction; RetrieveStationDetailCallback handles the reply.
     */
    @Override
    public void requestStationDetail(String stationId) {

        RetrievePoPStationDetailRequest request = new RetrievePoPStationDetailRequest();
        request.getBody().setStationID(stationId);
        request.getBody().setClearTransaction(false);
        request.getBody().setRefresh(true);
        getHelper().retrievePoPStationDetail(request, new RetrieveStationDetailCallback());
    }

    /**
     * Parking searches get their own empty-result text; every other service type gets the generic
     * one.
     */
    private void showNoStationsMessage(){
        String message = getString(R.string.no_poi_retrieved);
        if (serviceType!= null && serviceType.equals("PARKING")) {
            message = getString(R.string.no_eni_parking_found);
        }

        showDialogFragment(new MessageDialog()
                .withImageResource(R.drawable.alert_warning)
                .withMessage(message)
                .withCancelable(true)
                .withPositiveText(getString(R.string.close)));
    }

    /**
     * Shows the description without triggering a new search, then geocodes that same description
     * text.
     */
    @Override
    public void onPredictionSelected(Prediction prediction) {
        //display the formatted address
        setInputText(prediction.getDescription());

        //load place details
        fetchPlaceDetails(prediction.getDescription());
    }

    private void fetchPlaceDetails(String placeId) {

        // Only text longer than ten characters is geocoded; a shorter selection leaves the list
        // unchanged. The result arrives through onAddressFound or onAddressNotFound.
        if (placeId != null && placeId.length() > 10) {
            GeocodeTask geocodeTask = new GeocodeTask();
            geocodeTask.setListener(this);
            geocodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, placeId);
        }
    }

    @Override
    public void onPredictionsLoaded(AddressPrediction predictions) {

        //save the predictions
        this.predictions = predictions.getPredictions();
        try {

            // An empty prediction list keeps the station list visible instead of showing a blank
            // prediction list. Any exception while updating the views is logged, not thrown.
            if(this.predictions!=null && !this.predictions.isEmpty()){
                binding.primaryList.setVisibility(View.GONE);
                predictionAdapter.setPredictions(this.predictions);
                binding.secondaryList.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.logException(e);
        }
    }

    /**
     * Failures are ignored: the previous predictions and the current list stay on screen.
     */
    @Override
    public void onPredictionsFailed() {

    }

    @Override
    public void onAddressNotFound() {

        showNoStationsMessage();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow just closes the picker.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows a set of points of interest both as a list and on a map, with a sliding panel for the
 * selected station. The full set arrives in the launching intent. A filter choice either restores
 * that set or fetches a filtered set from the server through StationListCallback. The map fragment
 * and the list adapter are then both refreshed from displayedStations. Distances are worked out
 * against the session's fresh location, and a location fix is requested first when none is stored.
 * Selecting a station fills the panel, and asking for its details goes through
 * StationDetailCallback before opening the detail screen.
 */
package com.garsalio.mpay.activity;

import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.LocationAdapter;
import app.databinding.SlidingPanelBinding;
import app.geo.GeoPoint;
import app.geo.lookup.DirectionsTask;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.api.model.Directions;
import com.garsalio.mpay.api.model.Legs;
import com.garsalio.mpay.api.model.Route;
import com.garsalio.mpay.fragment.FilterPoiDialog;
import com.garsalio.mpay.fragment.HomeMapFragment;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderDetailResponse;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderLightRequest;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderResponse;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.garsalio.mpay.model.IconTextFilter;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.AuthConfig;
import com.garsalio.mpay.utility.ExternalAppLauncher;
import com.google.android.gms.maps.model.LatLng;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import format.Formatters;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MapListActivity extends LocationAwareActivity implements HomeMapFragment.MapCallback,
		View.OnClickListener, LocationAdapter.LocationClickListener, FilterPoiDialog.FilterDialogCallback {

	private HomeMapFragment mapFragment;
	private SlidingPanelBinding binding;

	/**
	 * Full set received from the intent, used again whenever the filters are cleared.
	 */
	private List<LocationData> poiList;
	/**
	 * Stations currently shown on the map and in the list, replaced on each filter change or
	 * server response.
	 */
	private List<LocationData> displayedStations;
	private LocationAdapter stationAdapter;
	private String addressSearchText;
	private Double longitude;
	private Double latitude;

	private FilterPoiDialog filterDialog;
	private List<Filter> filters;
	/**
	 * Captured in setupViews so that onStationSelected can restore the normal color after showing
	 * a disabled station's status in red.
	 */
	private ColorStateList statusTextDefaultColors;

	private void showNoStationsDialog()
	{

		// Not cancelable, so the only way out is the positive close button.
		MessageDialog messageDialog = new MessageDialog().
				withImageResource(R.drawable.alert_warning).
				withMessage(getString(R.string.no_enistation_founded)).
				withCancelable(false).
				withPositiveText(getString(R.string.close));
		showDialogFragment(messageDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		binding = inflateWithBase(R.layout.activity_map_list);
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.poi);

		// Kept so the search fields can show it and pass it back when the search screen is
		// reopened.
		if (getIntent().hasExtra("com.garsalio.mpay.ADDRESS_SEARCH_TEXT"))
		{
			addressSearchText = getIntent().getStringExtra("com.garsalio.mpay.ADDRESS_SEARCH_TEXT");
		}

		poiList = new ArrayList<LocationData>();
		displayedStations = new ArrayList<LocationData>();
		if (getIntent().hasExtra("com.garsalio.mpay.POI_LIST")){

			// The list is first annotated and shown as it arrives, then copied entry by entry into
			// displayedStations.
			poiList = (List<LocationData>) getIntent().getSerializableExtra("com.garsalio.mpay.POI_LIST");
			updateStationList(poiList);

			if (poiList != null){
			for (LocationData locationData : poiList) {
				// Each entry is a new LocationData built from the original, so later edits to the
				// displayed copies go through these objects.
				displayedStations.add(new LocationData(locationData));
			}}
			updateStationList(displayedStations);

		}

		// getDoubleExtra falls back to 0 here, and requestStationList treats 0 as not set.
		if (getIntent().hasExtra("LONGITUDE_EXTRA"))
			longitude = getIntent().getDoubleExtra("LONGITUDE_EXTRA", 0);
		if (getIntent().hasExtra("LATITUDE_EXTRA"))
			latitude = getIntent().getDoubleExtra("LATITUDE_EXTRA", 0);

		mapFragment = (HomeMapFragment) getFragmentManager().findFragmentById(R.id.activity_map_list_map);
		mapFragment.setMapCallback(this);

		filters = new ArrayList<Filter>();
		// Also resets the filters kept in the application settings, so the screen always opens
		// unfiltered.
		clearFilters();

		// Runs after the station lists are filled, and replaces any adapter that updateStationList
		// created above with one bound to displayedStations.
		setupViews();

	}

	/**
	 * Sets each station's distance in km from the session's fresh location, then refreshes the
	 * adapter, creating and attaching it first if none exists yet. Without a stored location it
	 * asks for a fix and runs again once a non-null location arrives; if no location is available
	 * the distances stay as they were.
	 */
	private void updateStationList(final List<LocationData> stations) {

		if (SessionManager.getInstance().getFreshLocation() != null){

			for(LocationData l : stations){
				l.setDistance(AppUtils.distanceKm(new GeoPoint(l.getLatitude(),l.getLongitude()),new GeoPoint(SessionManager.getInstance().getFreshLocation().getLatitude(), SessionManager.getInstance().getFreshLocation().getLongitude())));
			}

			if (stationAdapter == null) {

				stationAdapter = new LocationAdapter(stations, this, this);
				binding.list.setAdapter(stationAdapter);
			}
			stationAdapter.notifyDataSetChanged();
		} else {

			LatLng lastKnownLatLng = null;
			// The outer check has already found no fresh location, so this branch leads to the
			// location request below.
			if (SessionManager.getInstance().getFreshLocation() != null){

				lastKnownLatLng = new LatLng(SessionManager.getInstance().getFreshLocation().getLatitude(), SessionManager.getInstance().getFreshLocation().getLongitude());
			} else {

				lastKnownLatLng = null;
			}
			if (lastKnownLatLng != null) {
				updateStationList(stations);
			} else {
				requestCurrentLocation(new LocationFixCallback() {
					@Override
					public void onLocationReceived(GeoPoint location) {
						if (location != null) {
							updateStationList(stations);
						}
					}

					@Override
					public void onLocationUnavailable() {
					}

					@Override
					public void onStart() {
					}
				});
			}
		}
	}

	/**
	 * Centers the map on the stored fresh location if there is one, otherwise on the first
	 * location fix received.
	 */
	private void moveToUserLocation() {

		LatLng lastKnownLatLng = null;
		if (SessionManager.getInstance().getFreshLocation() != null){

			lastKnownLatLng = new LatLng(SessionManager.getInstance().getFreshLocation().getLatitude(), SessionManager.getInstance().getFreshLocation().getLongitude());
		} else {

			lastKnownLatLng = null;
		}

		if (mapFragment != null && lastKnownLatLng != null) {
			mapFragment.moveCamera(lastKnownLatLng, true);
		} else {
			requestCurrentLocation(new LocationFixCallback() {
				@Override
				public void onLocationReceived(GeoPoint location) {
					if (mapFragment != null && location != null) {
						mapFragment.moveCamera(location.getLatLng(), true);
					}
				}

				@Override
				public void onLocationUnavailable() {
				}

				@Override
				public void onStart() {
				}
			});
		}
	}

	/**
	 * Both search fields are made non-editable and non-focusable, so a tap never opens the
	 * keyboard and always opens the POI search screen. The screen is prefilled with the current
	 * trimmed address text, or with an empty string when there is none.
	 */
	private void setupSearchFields() {

		AppCompatEditText searchField = binding.carTypeView.input;
		AppCompatEditText motoSearchField = binding.motoTypeView.input;

		searchField.setInputType(InputType.TYPE_NULL);
		searchField.setFocusable(false);
		searchField.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearFilters();
				final Bundle bundle = new Bundle();
				bundle.putString("com.garsalio.mpay.ADDRESS_SEARCH_TEXT", addressSearchText != null ? addressSearchText.trim() : "");
				openPoiSearch(bundle);
			}
		});

		motoSearchField.setInputType(InputType.TYPE_NULL);
		motoSearchField.setFocusable(false);
		motoSearchField.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearFilters();
				final Bundle bundle = new Bundle();
				bundle.putString("com.garsalio.mpay.ADDRESS_SEARCH_TEXT", addressSearchText != null ? addressSearchText.trim() : "");
				openPoiSearch(bundle);
			}
		});

		// The end icons are shown only when there is search text to show.
		if (addressSearchText != null && !addressSearchText.equals(""))
		{

			binding.carTypeView.input.setText(addressSearchText);
			binding.carTypeView.iconEnd.setVisibility(View.VISIBLE);

			binding.motoTypeView.input.setText(addressSearchText);
			binding.motoTypeView.iconEnd.setVisibility(View.VISIBLE);
		}

		// Unlike a tap on the field, the end icon opens the search with no bundle, so no address
		// text is passed on.
		binding.motoTypeView.iconEnd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearFilters();
				openPoiSearch(null);
			}
		});

		binding.carTypeView.iconEnd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearFilters();
				openPoiSearch(null);
			}
		});
	}

	/**
	 * Called by the map fragment, and also by showMapPanel, to draw displayedStations with the
	 * current filters. The list is then refreshed either at once or after a location fix.
	 */
	@Override
	public void onMapLoaded() {

		if (mapFragment != null) {
			mapFragment.showStations(displayedStations, true, null, null, 0, null, filters);
		}

		LatLng lastKnownLatLng = null;
		if (SessionManager.getInstance().getFreshLocation() != null){

			lastKnownLatLng = new LatLng(SessionManager.getInstance().getFreshLocation().getLatitude(), SessionManager.getInstance().getFreshLocation().getLongitude());
		} else {

			lastKnownLatLng = null;
		}

		if (mapFragment != null && lastKnownLatLng != null) {
			if (stationAdapter != null) {
				stationAdapter.notifyDataSetChanged();
			}
		} else {
			requestCurrentLocation(new LocationFixCallback() {
				@Override
				public void onLocationReceived(GeoPoint location) {
					if (mapFragment != null && location != null) {
						if (stationAdapter != null) {
							stationAdapter.notifyDataSetChanged();
						}
					}
				}

				@Override
				public void onLocationUnavailable() {
				}

				@Override
				public void onStart() {
				}
			});
		}

	}

	private void setupViews() {

		setupSearchFields();
		// Read before any station is selected, while the status text still has its layout colors.
		statusTextDefaultColors = binding.statusText.getTextColors();
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		binding.list.setLayoutManager(layoutManager);

		stationAdapter = new LocationAdapter(displayedStations, this, this);
		binding.list.setAdapter(stationAdapter);
		stationAdapter.notifyDataSetChanged();

		binding.carTypeView.iconStart.setVisibility(View.GONE);
		binding.motoTypeView.iconStart.setVisibility(View.GONE);
		binding.closeIcon.setOnClickListener(this);
		binding.tabContainer.setOnClickListener(this);
		binding.emptyContainer.setOnClickListener(this);
	}

	/**
	 * Keeps the first occurrence of each id in its original order, for example [3, 1, 3, 2]
	 * becomes [3, 1, 2]. The LinkedHashSet gives both the removal and the order.
	 */
	private void removeDuplicateIds(List<Long> filterIds) {

		Set <Long> hs = new LinkedHashSet<Long>();
		hs.addAll(filterIds);
		filterIds.clear();
		filterIds.addAll(hs);
	}

	/**
	 * Sets a loading title, then asks DirectionsTask on the shared thread pool for a route from
	 * the fresh location to the station. The title then shows the distance text of the first leg
	 * of the first route, or a not-available message when there is no leg. Without a fresh
	 * location the not-available message is shown straight away.
	 */
	private void showDistanceToStation(final LocationData station) {

		if (SessionManager.getInstance().getFreshLocation() != null){

			binding.titleText.setText(getString(R.string.go_and_distance, getString(R.string.loading_message)));

			DirectionsTask task = new DirectionsTask();
			task.setListener(new DirectionsTask.DirectionsTaskListener() {
				@Override
				public void onDirectionsReady(Directions directions) {
					Legs leg = null;
					List<Route> routes = directions.getRoutes();
					if (routes != null && routes.size() > 0) {
						Route route = routes.get(0);
						if (route != null && route.getLegs().size() >0) {
							leg = route.getLegs().get(0);
						}
					}

					if (leg != null) {
						binding.titleText.setText(getString(R.string.go_and_distance, leg.getDistance().getText()));
					} else {
						binding.titleText.setText(getString(R.string.go_and_distance, getString(R.string.car_distance_not_available)));
					}
				}

				@Override
				public void onFailed() {

					// fall back to the straight-line distance
					if (SessionManager.getInstance().getFreshLocation() != null){

						Double distanceInKm = AppUtils.distanceKm(new GeoPoint(station.getLatitude(), station.getLongitude()), new GeoPoint(SessionManager.getInstance().getFreshLocation().getLatitude(), SessionManager.getInstance().getFreshLocation().getLongitude()));

						if (distanceInKm != null) {
							// The straight-line km value is formatted with
							// Formatters.formatDecimalComma and followed by the localized km unit.
							binding.titleText.setText(getString(R.string.go_and_distance, Formatters.formatDecimalComma(distanceInKm) + " " + getString(R.string.km)));
						}

					} else {

						binding.titleText.setText(getString(R.string.go_and_distance, getString(R.string.car_distance_not_available)));
					}
				}

				@Override
				public void onStarted() {
				}
			});

			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new GeoPoint(SessionManager.getInstance().getFreshLocation().getLatitude(), SessionManager.getInstance().getFreshLocation().getLongitude()), new GeoPoint(station.getLatitude(), station.getLongitude()));

		} else {

			binding.titleText.setText(getString(R.string.go_and_distance, getString(R.string.car_distance_not_available)));
		}
	}

	/**
	 * Clears both the local selection and the filters stored in the application settings; filters
	 * may still be null when called before onCreate sets it.
	 */
	private void clearFilters() {

		if (filters != null) {
			filters.clear();
		}

		AppSession.getInstance().getApplicationSettings().resetFilters();
	}

	/**
	 * Fills the sliding panel for the chosen station and expands it. A null station leaves the
	 * panel unchanged.
	 */
	@Override
	public void onStationSelected(final LocationData station) {

		if(station != null){
			
			if(station.getStationId() != null){
				// Enabled stations show their code in the default color, while disabled ones show
				// their status text in red.
				if (station.isEnabled())
				{
					binding.statusText.setText(getString(R.string.station_code, station.getStationId()));
					binding.statusText.setTextColor(statusTextDefaultColors);
				}
				else
				{
					binding.statusText.setText(station.getStatus());
					binding.statusText.setTextColor(getResources().getColor(R.color.red));
				}

			}
			binding.subtitleText.setText(station.getCompleteAddress());

			binding.infoContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					requestStationDetail(station.getStationId(), true);
				}
			});

			// Only enabled stations get a distance lookup and a visible navigate action.
			if (station.isEnabled())
			{
				showDistanceToStation(station);
				binding.actionContainer.setVisibility(View.VISIBLE);

				binding.actionContainer.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						onNavigateClick(station);
					}
				});
			} else{
				binding.actionContainer.setVisibility(View.GONE);
			}

			// The parking label needs the loggingEnabled flag and a station that offers parking
			// only. The charge label needs the pinningEnabled flag and a station that offers
			// recharge only. Every other case gets the basic label.
			if (AuthConfig.loggingEnabled && !station.hasRechargeService() && !station.hasRefuelService() && station.hasParkingService()) {
				binding.priceText.setText(getString(R.string.parking_service));
			} else if (AuthConfig.pinningEnabled && station.hasRechargeService() && !station.hasRefuelService() && !station.hasParkingService()) {
				binding.priceText.setText(getString(R.string.eni_charge));
			}else{
				binding.priceText.setText(getString(R.string.where_you_are_basic));
			}
			
			binding.slidingPanel.setPanelState(PanelState.EXPANDED);
		}
	}

	@Override
	public void onNavigateClick(final LocationData station) {

		ExternalAppLauncher.openMapLocation(MapListActivity.this, station.getCompleteAddress(), station.getLatitude(), station.getLongitude());
	}

	@Override
	public void onItemClick(final LocationData station) {
		if (station != null)
		{
			requestStationDetail(station.getStationId(),true);
		}
	}

	/**
	 * A non-empty filter list leads to a server request, whose reply fills displayedStations in
	 * StationListCallback. An empty or null list restores the whole poiList on the map and in the
	 * list locally.
	 */
	@Override
	public void onFilterApplied(List<Filter> filters, List<IconTextFilter> iconTextFilters) {

		this.filters = filters;

		// A fresh list, so the old displayed list is not changed while the request runs.
		displayedStations = new ArrayList<LocationData>();
		binding.slidingPanel.setPanelState(PanelState.COLLAPSED);

		if(this.filters != null && this.filters.size() > 0) {

			List<Long> filterIds = new ArrayList<Long>();
			for(Filter f : this.filters){

				filterIds.add(f.getId());
			}
			removeDuplicateIds(filterIds);

			requestStationList(filterIds);

		}else{

			displayedStations.addAll(poiList);
			updateStationList(displayedStations);

			if (mapFragment != null) {

				// Clusters are reset before redrawing, so markers from the previous set do not
				// stay on the map.
				mapFragment.resetClusters();
				mapFragment.showStations(displayedStations, true, null, null, 0, null, this.filters);
			}

			if (stationAdapter != null) {
				stationAdapter.updateLocations(displayedStations);
			}
		}
	}

	@Override
	public void onVisibleStationsChanged(List<LocationData> stations)
	{
	}

	@Override
	public void onLocationSettingsAccepted() {
		super.onLocationSettingsAccepted();
	}

	@Override
	public void setPermissionGranted(boolean permissionGranted) {
		super.setPermissionGranted(permissionGranted);
	}

	@Override
	public void markPermissionGranted() {
		super.markPermissionGranted();
	}

	/**
	 * Back does not simply finish this screen: it clears the filters and opens the home map.
	 */
	@Override
	public void onBackPressed() {

		clearFilters();
		openHomeMap(null);
	}

	/**
	 * Hides the sliding panel and switches the flipper to child 0, the list view.
	 */
	public void showListPanel() {

		binding.slidingPanel.setPanelState(PanelState.HIDDEN);
		
		if (binding.viewFlipper.getDisplayedChild() == 1) {
			binding.viewFlipper.setDisplayedChild(0);
		}
		
		if(stationAdapter != null) {
			
			stationAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Switches to child 1 and redraws the stations on the map, but only if the list view was
	 * showing.
	 */
	public void showMapPanel() {

		if (binding.viewFlipper.getDisplayedChild() == 0) {
			binding.viewFlipper.setDisplayedChild(1);
			onMapLoaded();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.activity_map_list_show_list_button:
			showListPanel();
			break;
		case R.id.activity_map_list_show_map_button:
			showMapPanel();
			break;
		case R.id.activity_map_list_user_location_button: {
			moveToUserLocation();
		}
			break;
		}
	}

	/**
	 * Coordinates from the intent are sent only when present and non-zero, so a 0 from a missing
	 * or zero extra leaves them unset in the request.
	 */
	public void requestStationList(List<Long> filterIds) {

		RetrieveStationFinderLightRequest stationRequest = new RetrieveStationFinderLightRequest();
		stationRequest.getBody().setFilters(filterIds);

		if (longitude != null && longitude != 0 )
			stationRequest.getBody().setLongitude(longitude);
		if (latitude != null && latitude != 0)
			stationRequest.getBody().setLatitude(latitude);

		getHelper().retrieveStationFinderLight(stationRequest, new StationListCallback());
	}

	/**
	 * The reply is handled by StationDetailCallback, which opens the detail screen.
	 */
	public void requestStationDetail(String stationId, boolean needFilters) {

		RetrieveStationFinderDetailRequest stationRequest = new RetrieveStationFinderDetailRequest();
		stationRequest.getBody().setStaionId(stationId);
		getHelper().retrieveStationFinderDetail(stationRequest, new StationDetailCallback());
	}

	public class StationListCallback extends ResponseListener<RetrieveStationFinderResponse> {
		@Override
		public void hideProgress() {
			MapListActivity.this.hideProgress();
		}

		@Override
		public void onRequestQueued() {
			MapListActivity.this.showProgressIndicator();
		}

		/**
		 * When reached through onFilterApplied with an empty body, displayedStations is still the
		 * empty list made there, so its size is 0 and the no-stations dialog appears.
		 */
		@Override
		public void onSuccess(RetrieveStationFinderResponse response) {

			if (response.getBody() != null) {
				// The server list replaces displayedStations and is then annotated with distances,
				// drawn on the map and given to the adapter, in that order.
				displayedStations = response.getBody().getStationList();
				updateStationList(displayedStations);

				if (mapFragment != null) {

					mapFragment.resetClusters();
					mapFragment.showStations(displayedStations, true, null, null, 0, null, filters);
				}

				if (stationAdapter != null) {
					stationAdapter.updateLocations(displayedStations);
				}
			}
			if (displayedStations.size() == 0)
			{
				showNoStationsDialog();
			}
		}

		@Override
		public void deliverResult(RetrieveStationFinderResponse response, String errorCode) {
			MapListActivity.this.handleErrorResponse(response, errorCode);
		}
	}

	public class StationDetailCallback extends ResponseListener<RetrieveStationFinderDetailResponse> {

		@Override
		public void hideProgress() {
			MapListActivity.this.hideProgress();
		}

		@Override
		public void onRequestQueued() {
			MapListActivity.this.showProgressIndicator();
		}

		@Override
		public void onSuccess(RetrieveStationFinderDetailResponse response) {

			// Only a non-null station opens the detail screen. The parking and recharge details
			// are added as they come, and either may be null.
			if (response.getBody() != null) {

				LocationData station = response.getBody().getStation();
				EniParking eniParking= response.getBody().getParkingStationDetail();
				ElectricStation eniCharge= response.getBody().getRechargeStationDetail();
				if (station != null) {

					Bundle arg = new Bundle();
					arg.putSerializable("com.garsalio.mpay.station", station);
					arg.putSerializable("com.garsalio.mpay.ENI_PARKING", eniParking);
					arg.putSerializable("ENI_CHARGE_STATION", eniCharge);
					// Tells the detail screen that it was opened from this list screen.
					arg.putString("PREV_ACTIVITY","com.garsalio.mpay.MAP_LIST");
					openStationDetail(arg);
				}
			}
		}

		@Override
		public void deliverResult(RetrieveStationFinderDetailResponse response, String errorCode) {
			MapListActivity.this.handleErrorResponse(response, errorCode);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home: {
			onBackPressed();
			return true;
		}
		// Opens the filter dialog with the current selection, then falls through to the superclass
		// handling, since this case does not return.
		case R.id.menu_filters: {

			filterDialog = FilterPoiDialog.newInstance(filters);
			filterDialog.setCallback(this);
			filterDialog.show(getSupportFragmentManager(), "FilterDialog");

		}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected String getScreenTitle() {
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_filters_white, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onClusterTapped(List<LocationData> list) {

	}

}

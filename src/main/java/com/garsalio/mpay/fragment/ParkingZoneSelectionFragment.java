/*
 * Lets the user choose a parking city and then a zone from two spinners, and passes the chosen
 * zone to the host activity. onCreate requests the city list, and the listener's onSuccess calls
 * showCities to fill the city spinner. Picking a city requests that city's zones; that listener's
 * onSuccess calls showZones to fill the zone spinner. Picking a zone stores selectedZone and shows
 * its notice. The submit button hands the zone over in a Bundle, but only once a zone has been
 * selected.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.RetrieveParkingCityRequest;
import com.garsalio.mpay.library.network.message.RetrieveParkingCityResponse;
import com.garsalio.mpay.library.network.message.RetrieveParkingZoneByCityRequest;
import com.garsalio.mpay.library.network.message.RetrieveParkingZoneByCityResponse;
import com.garsalio.mpay.library.network.message.model.ParkingCity;
import com.garsalio.mpay.library.network.message.model.ParkingZone;

import app.network.ResponseListener;

import app.databinding.SpinnerFormBinding;

import java.util.ArrayList;
import java.util.List;

import app.adapters.SimpleListAdapter;

public class ParkingZoneSelectionFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	private SimpleListAdapter cityAdapter;
	private SimpleListAdapter zoneAdapter;
	private ParkingZone selectedZone;
	private SpinnerFormBinding binding;
	private List<ParkingCity> cities;
	private List<ParkingZone> zones;

	/**
	 * A non-static inner class, so its callbacks can reach this fragment's fields and views;
	 * deliverResult sends every response through handleResponse.
	 */
	public class RetrieveParkingCityResponseListener extends ResponseListener<RetrieveParkingCityResponse> {

		@Override
		public void hideProgress() {
			notifyHostActivity();
		}

		@Override
		public void onRequestQueued() {
			refreshHostActivity();
		}

		@Override
		public void deliverResult(RetrieveParkingCityResponse responseObject, String errorMessage) {
			handleResponse(responseObject, errorMessage);
		}

		@Override
		public void onSuccess(RetrieveParkingCityResponse responseObject) {
			// Reads the city list from the response body and rebuilds both spinners from it.
			ParkingZoneSelectionFragment.this.showCities(responseObject.getBody().getParkingCityList());
		}
	}

	public class RetrieveParkingZoneByCityResponseListener extends ResponseListener<RetrieveParkingZoneByCityResponse> {

		@Override
		public void hideProgress() {
			notifyHostActivity();
		}

		@Override
		public void onRequestQueued() {
			refreshHostActivity();
		}

		@Override
		public void deliverResult(RetrieveParkingZoneByCityResponse responseObject, String errorMessage) {
			handleResponse(responseObject, errorMessage);
		}

		@Override
		public void onSuccess(RetrieveParkingZoneByCityResponse responseObject) {
			ParkingZoneSelectionFragment.this.showZones(responseObject.getBody().getParkingZoneList());
		}
	}

	private void setupButtonListener() {
		binding.submitButton.setOnClickListener(this);
	}

	private void showCities(List<ParkingCity> cityList) {
		// Listeners are detached while the spinners are rebuilt. Afterwards only the city spinner
		// listens, so the zone spinner, now backed by an empty adapter, reacts only after
		// showZones.
		binding.accountSpinner.setOnItemSelectedListener(null);
		binding.categorySpinner.setOnItemSelectedListener(null);
		// Clearing the selected zone blocks submit until a new zone is picked.
		selectedZone = null;
		cities = cityList;
		zones = new ArrayList<>();

		cityAdapter = new SimpleListAdapter();
		zoneAdapter = new SimpleListAdapter();

		cityAdapter.setItems(cityList);
		binding.categorySpinner.setAdapter(cityAdapter);
		binding.accountSpinner.setAdapter(zoneAdapter);
		binding.categorySpinner.setOnItemSelectedListener(this);
	}

	private void showZones(List<ParkingZone> result) {
		binding.accountSpinner.setOnItemSelectedListener(null);
		binding.categorySpinner.setOnItemSelectedListener(null);
		// zones must be the same list given to zoneAdapter, because onItemSelected indexes zones
		// by spinner position.
		zones = result;
		cityAdapter = new SimpleListAdapter();

		cityAdapter.setItems(result);
		zoneAdapter.setItems(zones);
		binding.accountSpinner.setAdapter(zoneAdapter);
		zoneAdapter.notifyDataSetChanged();
		binding.accountSpinner.setOnItemSelectedListener(this);
		binding.categorySpinner.setOnItemSelectedListener(this);
		// The notice container stays hidden until a zone is selected.
		binding.leftContainer.setVisibility(View.GONE);
	}

	public boolean hasSelectedZone() {
		return selectedZone != null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View view) {
		// Ignored until a zone is selected; the zone is passed as a Serializable under a fixed
		// key.
		if (view.getId() == binding.submitButton.getId() && hasSelectedZone()) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("com.garsalio.mpay.PARKING_ZONE", selectedZone);
			getHostActivity().onParkingZoneSelected(bundle);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		RetrieveParkingCityRequest retrieveParkingCityRequest = new RetrieveParkingCityRequest();
		// Cities are requested once each time the fragment is created, not each time its view is
		// created.
		getService().retrieveParkingCity(retrieveParkingCityRequest, new ParkingZoneSelectionFragment.RetrieveParkingCityResponseListener());
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parking_zone_selection, container, false);
		return binding.getRoot();
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		int viewId = adapterView.getId();
		// A city pick sends a request for that city's zones; position indexes cities, the list
		// that showCities gave to the city adapter.
		if (viewId == R.id.fragment_parking_zone_selection_city_spinner) {
			RetrieveParkingZoneByCityRequest retrieveParkingZoneByCityRequest = new RetrieveParkingZoneByCityRequest();
			retrieveParkingZoneByCityRequest.getBody().setCityId(cities.get(position).getCityId());
			getService().retrieveParkingZoneByCity(retrieveParkingZoneByCityRequest, new ParkingZoneSelectionFragment.RetrieveParkingZoneByCityResponseListener());
		} else if (viewId == R.id.fragment_parking_zone_selection_zone_spinner) {
			// Stores the zone, which enables submit, and shows its notice text.
			selectedZone = zones.get(position);
			binding.titleText.setText(selectedZone.getNoticeString());
			binding.leftContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}

	@Override
	public void onStart() {
		super.onStart();
		// The submit listener is attached on every start; setting it again replaces it with the
		// same listener.
		setupButtonListener();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupBackToolbar(R.drawable.ic_ab_up);
		setToolbarTitle(R.string.parking_zone_selection);
		// When the view is recreated with cities already loaded, the spinners are rebuilt from
		// them and any zone choice is reset.
		if (cities != null) {
			showCities(cities);
		}
	}
}

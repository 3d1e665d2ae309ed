/*
 * Lists the user's car plates from the session and routes the screen's buttons to the garage, the
 * car configuration, web pages or an add-vehicle dialog. setupViews runs on every onStart: it
 * reads the garage flag, creates an empty CarPlateAdapter and wires the buttons. refreshList then
 * fills the adapter from SessionManager, switches between the list and an empty-state footer, and
 * relabels the two buttons. The add-vehicle dialog needs a country list; when AppSession has none,
 * requestVehiclesCountry fetches it, stores it and opens the dialog from the response. Adapter
 * actions and saved vehicles are passed to the owner through Callback.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.CarPlate;
import com.garsalio.mpay.library.network.message.model.Country;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.model.Vehicle;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVehiclesCountryRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVehiclesCountryResponse;
import com.garsalio.mpay.utility.AuthConfig;

import app.session.SessionManager;

import app.network.ResponseListener;

import app.databinding.AbstractCarListBinding;

import java.util.ArrayList;
import java.util.List;

import app.adapters.CarPlateAdapter;
import app.session2.AppSession;

public class ProfileCarListFragment extends BaseFragment implements View.OnClickListener, CarPlateAdapter.CarPlateActionListener, AddEditVehicleDialog.AddEditVehicleDialogCallback {

    public interface Callback {
        void onPlateSelected(CarPlate carPlate);
        void onPlateRemoved(CarPlate carPlate);
        void onVehicleEdit(Vehicle vehicle, AddEditVehicleDialog addEditVehicleDialog);
    }

    private AbstractCarListBinding binding;
    private Callback callback;
    private CarPlateAdapter adapter;
    /**
     * Set in setupViews. refreshList and onClick use the value read on the last onStart.
     */
    private boolean garageEnabled;

    /**
     * Kept so onVehicleSaved can hand the current dialog to the owner.
     */
    private AddEditVehicleDialog addEditDialog;

    private void setupViews() {

        garageEnabled = SessionManager.getInstance().getUserData().isGarageEnabled();

        binding.footerContainer.setVisibility(View.GONE);
        binding.itemList.setVisibility(View.VISIBLE);

        // The adapter starts empty. Rows appear only once refreshList has been called.
        adapter = new CarPlateAdapter(new ArrayList<CarPlate>(), getActivity(), this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        binding.itemList.setLayoutManager(linearLayoutManager);
        binding.retryButton.setOnClickListener(this);
        binding.listContainer.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);

        // adding adapter
        binding.itemList.setAdapter(adapter);

        // This text is set before any data is known. refreshList overwrites it when the plate list
        // turns out to be empty.
        if (AuthConfig.loggingEnabled) {
            binding.emptyText.setText(R.string.insert_plate_message_no_plate);
        } else {
            binding.emptyText.setText(R.string.insert_plate_message_no_plate_no_parking);
        }
    }

    /**
     * Must run after setupViews, because it uses the adapter and the garage flag that setupViews
     * creates.
     */
    public void refreshList() {

        UserData userData = SessionManager.getInstance().getUserData();
        List<CarPlate> plates = SessionManager.getInstance().getUserData().getCarPlateList();

        // Empty list: the footer replaces the list, the bottom bar is hidden, and the buttons read
        // add vehicle and find out more.
        if (plates.isEmpty()) {
            binding.itemList.setVisibility(View.GONE);
            binding.footerContainer.setVisibility(View.VISIBLE);

            if (userData != null && userData.isMooneygoEnabled()) {
                binding.emptyText.setText(R.string.insert_plate_message_no_plate);
            } else {
                binding.emptyText.setText(R.string.insert_plate_message_no_plate_v2);
            }

            binding.bottomBar.setVisibility(View.GONE);
            binding.retryButton.setText(R.string.add_vehicle);
            binding.submitButton.setText(R.string.find_out_more);

        } else {
            binding.itemList.setVisibility(View.VISIBLE);
            binding.footerContainer.setVisibility(View.GONE);

            if (userData != null && userData.isMooneygoEnabled()) {
                binding.bottomBar.setVisibility(View.VISIBLE);
            } else {
                binding.bottomBar.setVisibility(View.GONE);
            }

            binding.retryButton.setText(R.string.go_to_your_garage);
            binding.submitButton.setText(R.string.add_vehicle);
        }

        // With the garage off, both labels are replaced whichever branch ran; for example, a
        // non-empty list then shows configure new car and find out more.
        if (!garageEnabled) {
            binding.retryButton.setText(R.string.configure_new_car);
            binding.submitButton.setText(R.string.find_out_more);
        }
        // Passes the session list to the adapter. The full notify that follows redraws every row.
        adapter.updatePlates(plates);

        // refreshing
        adapter.notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        // The plate list is read from the session on every click, so the button actions follow the
        // current data rather than the last refreshList.
        List<CarPlate> plates = SessionManager.getInstance().getUserData().getCarPlateList();

        // First button: with the garage on, an empty list opens the add dialog and a non-empty one
        // opens the garage; with the garage off it opens car configuration. This matches the
        // labels set in refreshList.
        if (v.getId() == R.id.fragment_profile_car_first_button) {

            if (garageEnabled) {
                if (plates.isEmpty()) {
                    showAddVehicleDialog();
                } else {
                    getHostActivity().openGarage(null);
                }
            } else {
                getHostActivity().openCarConfiguration();
            }
        } else if (v.getId() == R.id.fragment_profile_car_download_coupon) {
            // The coupon page opens only when the settings provide a URL.
            if (AppSession.getInstance().getApplicationSettings().getDynamicPage().getParkingCouponUrl() != null) {
                getHostActivity().openAppLink(getString(R.string.parking_section_title), AppSession.getInstance().getApplicationSettings().getDynamicPage().getParkingCouponUrl());
            }
        } else if (v.getId() == R.id.fragment_profile_car_second_button) {

            // Second button: with the garage on and at least one plate it opens the add dialog; in
            // every other case it opens the parking service link.
            if (garageEnabled) {
                if (plates.isEmpty()) {
                    getHostActivity().openAppLink(getString(R.string.parking_service), AppSession.getInstance().getApplicationSettings().getDynamicPage().getEniParkingUrl());
                } else {
                    showAddVehicleDialog();
                }
            } else {
                getHostActivity().openAppLink(getString(R.string.parking_service), AppSession.getInstance().getApplicationSettings().getDynamicPage().getEniParkingUrl());
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_car_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Passes the plate to Callback.onPlateSelected. Nothing happens when no callback is set.
     */
    @Override
    public void onRemove(CarPlate carPlate) {
        if (callback != null) {
            callback.onPlateSelected(carPlate);
        }
    }

    /**
     * Passes the plate to Callback.onPlateRemoved. Nothing happens when no callback is set.
     */
    @Override
    public void onSetDefault(CarPlate carPlate) {
        if (callback != null) {
            callback.onPlateRemoved(carPlate);
        }
    }

    public void requestVehiclesCountry() {
        GetVehiclesCountryRequest getVehiclesCountryRequest = new GetVehiclesCountryRequest();
        getService().getVehiclesCountry(getVehiclesCountryRequest, new VehiclesCountryResponseListener());
    }

    /**
     * Receives the country list. Errors, progress and queueing are handled by the base fragment's
     * helpers.
     */
    public class VehiclesCountryResponseListener extends network.ApiCallback<GetVehiclesCountryResponse> {

        @Override
        public void onSuccess(GetVehiclesCountryResponse response) {
            // Starts with an empty list, so a missing body or country list stores an empty list
            // instead of null. The next showAddVehicleDialog then requests the list again.
            List<Country> countries = new ArrayList<>();

            if (response.getBody() != null) {
                if (response.getBody().getCountries() != null) {
                    countries.addAll(response.getBody().getCountries());
                }
            }

            // saving
            AppSession.getInstance().setCountries(countries);

            addEditDialog = AddEditVehicleDialog.newInstance(AppSession.getInstance().getCountries());
            addEditDialog.setCallback(ProfileCarListFragment.this);

            // The dialog is created in every case but shown only while the fragment is attached,
            // not being removed and before its state is saved, since a fragment transaction after
            // the state is saved throws.
            if (isAdded() && !isRemoving() && !getParentFragmentManager().isStateSaved()) {
                if (getHostActivity() != null)
                    addEditDialog.show(getHostActivity().getSupportFragmentManager(), "AddEditVehicleDialog");
            }
        }

        @Override
        public void onRequestError(GetVehiclesCountryResponse responseObject, String errorMessage) {
            handleResponse(responseObject, errorMessage);
        }

        @Override
        public void hideProgress() {
            notifyHostActivity();
        }

        @Override
        public void onRequestQueued() {
            refreshHostActivity();
        }
    }

    /**
     * The code argument is ignored. The vehicle and the current dialog reference are passed to the
     * owner.
     */
    @Override
    public void onVehicleSaved(Vehicle vehicle, int code) {
        if (callback != null) {
            callback.onVehicleEdit(vehicle, addEditDialog);
        }
    }

    public void showAddVehicleDialog() {

        // Null or empty cached countries start a network fetch. The dialog is then opened from
        // VehiclesCountryResponseListener.onSuccess, not here.
        if (AppSession.getInstance().getCountries() == null || AppSession.getInstance().getCountries().isEmpty()) {
            requestVehiclesCountry();
        } else {

            // Shown only while the fragment is attached and before its state is saved.
            if (isAdded() && !getParentFragmentManager().isStateSaved()) {
                addEditDialog = AddEditVehicleDialog.newInstance(AppSession.getInstance().getCountries());
                addEditDialog.setCallback(ProfileCarListFragment.this);
                addEditDialog.show(getHostActivity().getSupportFragmentManager(), "AddEditVehicleDialog");
            }
        }
    }
}

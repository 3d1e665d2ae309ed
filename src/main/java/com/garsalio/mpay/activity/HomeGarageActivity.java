/*
 * Shows the user's personal vehicles and lets them add one. Each onResume reloads vehicles and
 * plates, UserVehiclesCallback stores them in the shared fields, and updateVisibility switches
 * between the horizontal list and the empty card. Tapping add opens AddEditVehicleDialog with
 * countries cached in AppSession, fetching them first through CountriesCallback when the cache is
 * null or empty. A saved vehicle goes out through submitNewVehicle. PutVehicleCallback then drives
 * the dialog's progress and opens the success or error dialog. Most taps and screen entries also
 * log analytics events.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.HomeGarageVehicleAdapter;
import app.databinding.CardListBinding;
import app.network.ResponseListener;
import app.session2.AppSession;
import app.widget.DpSpacingItemDecoration;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.AddEditVehicleDialog;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.model.Country;
import com.garsalio.mpay.library.network.message.model.Plate;
import com.garsalio.mpay.library.network.message.model.Vehicle;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetUserPersonalVehiclesRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetUserPersonalVehiclesResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVehiclesCountryRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVehiclesCountryResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutNewPersonalVehicleRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutNewPersonalVehicleResponse;

import java.util.ArrayList;
import java.util.List;

public class HomeGarageActivity extends BaseEmporiumActivity implements View.OnClickListener, HomeGarageVehicleAdapter.VehicleClickListener, AddEditVehicleDialog.AddEditVehicleDialogCallback {

    /**
     * Null until the first vehicles response arrives. Each load replaces it rather than merging.
     * The success dialog's positive button appends to it locally.
     */
    private List<Vehicle> vehicles;
    /**
     * Plates from the same response. They are passed together with vehicles when opening the
     * garage section.
     */
    private List<Plate> plates;
    // the spacing decoration is added to the list only once
    private boolean decorationAdded = false;
    /**
     * Set in onCreate; every view access below relies on that having run first.
     */
    private CardListBinding binding;
    /**
     * The add dialog of the current add flow. It is replaced each time the flow starts, and
     * PutVehicleCallback uses it for progress and dismissal.
     */
    private AddEditVehicleDialog vehicleDialog;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * Logs the insert tap, then sends the vehicle. The local list is not touched until the server
     * answers.
     */
    @Override
    public void onVehicleSaved(Vehicle vehicle, int pos) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_key", "GRG_009_A_INSERT");
        logAnalyticsEvent("tap_cta",bundle);

        submitNewVehicle(vehicle);
    }






    /**
     * Only description, nationality, plate number, style and type are copied into the request
     * body.
     */
    private void submitNewVehicle(Vehicle vehicle) {
        PutNewPersonalVehicleRequest putNewPersonalVehicleRequest = new PutNewPersonalVehicleRequest();

        putNewPersonalVehicleRequest.getBody().setDescription(vehicle.getDescription());
        putNewPersonalVehicleRequest.getBody().setNationality(vehicle.getNationality());
        putNewPersonalVehicleRequest.getBody().setPlateNumber(vehicle.getPlateNumber());
        putNewPersonalVehicleRequest.getBody().setStyle(vehicle.getStyle());
        putNewPersonalVehicleRequest.getBody().setType(vehicle.getType());

        getHelper().putNewPersonalVehicle(putNewPersonalVehicleRequest, new PutVehicleCallback());
    }

    /**
     * Shows progress on the add dialog rather than on the activity, since the request starts from
     * that dialog. Each hook checks vehicleDialog for null first.
     */
    public class PutVehicleCallback extends ResponseListener<PutNewPersonalVehicleResponse> {
        @Override
        public void onRequestQueued() {
            if (vehicleDialog != null)
                vehicleDialog.showProgress();
        }

        @Override
        public void hideProgress() {
            if (vehicleDialog != null)
                vehicleDialog.hideProgress();
        }

        /**
         * Handles the failure path. It logs an error key under cta_error and shows the error
         * dialog without dismissing the add dialog, so the entered data stays for correction.
         */
        @Override
        public void deliverResult(PutNewPersonalVehicleResponse result, String errorMessage) {
            Bundle bundle = new Bundle();
            bundle.putString("cta_error", "GRG_009_A_INSERT_ERROR");
            logAnalyticsEvent("tap_cta",bundle);
            showAddVehicleError();
        }

        /**
         * A null response or body does nothing. Otherwise the add dialog is dismissed and the
         * first returned vehicle is offered in the success dialog. For example, a body with an
         * empty vehicles list still dismisses the dialog but falls through to handleErrorResponse.
         */
        @Override
        public void onSuccess(PutNewPersonalVehicleResponse response) {
            if (response != null && response.getBody() != null) {
                if (vehicleDialog != null)
                    vehicleDialog.dismiss();

                List<Vehicle> added = response.getBody().getVehicles();
                Vehicle vehicle = added != null && !added.isEmpty() ? added.get(0) : null;
                if (vehicle != null) {
                    showAddVehicleSuccess(vehicle);
                } else {
                    handleErrorResponse(response, null);
                }
            }
        }
    }

    /**
     * Called from onResume, so coming back from the detail or garage screens refetches the list.
     */
    private void loadVehicles() {
        GetUserPersonalVehiclesRequest request = new GetUserPersonalVehiclesRequest();
        getHelper().getUserPersonalVehicles(request, new UserVehiclesCallback());
    }

    /**
     * Click listeners are attached here, so none of these four views reacts to taps until a load
     * has succeeded. With at least one vehicle, the add icon and the list show and the list is
     * rebuilt. With null or empty vehicles, the empty card shows instead.
     */
    private void updateVisibility() {
        binding.iconImage.setOnClickListener(this);
        binding.topCard.setOnClickListener(this);
        binding.bottomCard.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        if (vehicles != null && !vehicles.isEmpty()) {
            binding.iconImage.setVisibility(View.VISIBLE);
            binding.topCard.setVisibility(View.GONE);
            binding.itemsList.setVisibility(View.VISIBLE);
            setupVehicleList();
        } else {
            binding.iconImage.setVisibility(View.GONE);
            binding.topCard.setVisibility(View.VISIBLE);
            binding.itemsList.setVisibility(View.GONE);
        }
    }

    /**
     * A new adapter and layout manager are made on every call. The 16 dp spacing decoration is
     * added only once because RecyclerView keeps every decoration added, and repeated calls would
     * stack the spacing.
     */
    private void setupVehicleList() {
        HomeGarageVehicleAdapter vehicleAdapter = new HomeGarageVehicleAdapter(vehicles, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        binding.itemsList.setLayoutManager(layoutManager);
        binding.itemsList.setAdapter(vehicleAdapter);

        if (!decorationAdded) {
            decorationAdded = true;
            binding.itemsList.addItemDecoration(
                    new DpSpacingItemDecoration(this, 16)
            );
        }
    }

    /**
     * Passes only the vehicle id to the detail screen, whereas the success dialog passes the whole
     * vehicle as a Serializable.
     */
    @Override
    public void onVehicleClicked(Vehicle vehicle) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_key", "GRG_001_B_GO_TO_VEHICLE");
        logAnalyticsEvent("tap_cta",bundle);
        Bundle extras = new Bundle();
        extras.putString("com.garsalio.mpay.GARAGE_VEHICLE_ID", vehicle.getId());
        launchVehicleDetail(extras);
    }

    /**
     * One bundle is shared for the click, and each case puts its own cta_key into it.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.activity_home_garage_add_vehicle_icon:
            case R.id.activity_home_garage_empty_vehicles_container: {
                bundle.putString("cta_key", "GRG_001_A_ADD_VEHICLE");
                logAnalyticsEvent("tap_cta",bundle);
                // When the countries cache is null or empty, CountriesCallback opens the dialog
                // once the fetch succeeds. Otherwise the dialog opens at once from the cache.
                if (AppSession.getInstance().getCountries() == null || AppSession.getInstance().getCountries().isEmpty()) {
                    fetchCountries();
                } else {
                    vehicleDialog = AddEditVehicleDialog.newInstance(AppSession.getInstance().getCountries());
                    vehicleDialog.setCallback(this);
                    vehicleDialog.show(getSupportFragmentManager(), "AddEditVehicleDialog");
                    Bundle bundleAnalytics = new Bundle();
                    bundleAnalytics.putString("cta_enter", "GRG_009_ENTER");
                    logAnalyticsEvent("page_enter",bundleAnalytics);
                }
                break;
            }
            case R.id.activity_home_garage_history_card_container:
                bundle.putString("cta_key", "GRG_001_C_PAYMENT_ARCHIVE");
                logAnalyticsEvent("tap_cta",bundle);
                openGarageHistory();

                break;

            case R.id.activity_home_garage_go_to_section_button:
                bundle.putString("cta_key", "GRG_001_D_GO_TO_GARAGE");
                logAnalyticsEvent("tap_cta",bundle);
                Bundle extras = new Bundle();
                // Both lists are handed over as parcelable array lists, so both fields must hold
                // ArrayList instances when this button is tapped.
                extras.putParcelableArrayList("com.garsalio.mpay.PLATE_LIST", (ArrayList<? extends Parcelable>) plates);
                extras.putParcelableArrayList("com.garsalio.mpay.GARAGE_VEHICLE_LIST", (ArrayList<? extends Parcelable>) vehicles);
                openGarageSection(extras);
                break;

        }
    }

    /**
     * Vehicles are not loaded here; onResume, which follows onCreate, does that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (CardListBinding) inflateWithBase(R.layout.activity_home_garage);

        setToolbarIcon(R.drawable.ic_back_black);
        setTitle("");

        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "GRG_001_ENTER");
        logAnalyticsEvent("page_enter",bundle);
    }

    /**
     * The toolbar home icon behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests the vehicle countries; CountriesCallback caches them and opens the add dialog.
     */
    public void fetchCountries() {
        GetVehiclesCountryRequest request = new GetVehiclesCountryRequest();
        getHelper().getVehiclesCountry(request, new CountriesCallback());
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadVehicles();
    }

    /**
     * Uses the activity-level progress indicator, since this load is not tied to any dialog.
     */
    public class UserVehiclesCallback extends ResponseListener<GetUserPersonalVehiclesResponse> {
        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        @Override
        public void hideProgress() {
            dismissProgress(200);
        }

        /**
         * On failure both lists are reset to empty, but updateVisibility is not called, so the
         * views keep their previous state and listeners.
         */
        @Override
        public void deliverResult(GetUserPersonalVehiclesResponse result, String errorMessage) {
            vehicles = new ArrayList<>();
            plates = new ArrayList<>();
            handleErrorResponse(result, errorMessage);
        }

        /**
         * The lists start empty and are replaced only when the body is present. updateVisibility
         * then runs in every success case.
         */
        @Override
        public void onSuccess(GetUserPersonalVehiclesResponse response) {
            vehicles = new ArrayList<>();
            plates = new ArrayList<>();
            if (response != null && response.getBody() != null) {
                vehicles = response.getBody().getVehicles();
                plates = response.getBody().getPlates();
            }

            updateVisibility();
        }
    }

    /**
     * The positive button appends the saved vehicle locally and refreshes the views instead of
     * refetching. The negative button logs a tap and opens the detail screen with the whole
     * vehicle.
     */
    private void showAddVehicleSuccess(Vehicle vehicle) {
        createActionDialog(R.drawable.alert_success,
                getString(R.string.add_vehicle_success_message), getString(R.string.show_details),
                getString(R.string.close),
                new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        // vehicles is still null here if no load has succeeded since the activity
                        // was created.
                        if(vehicles == null){
                            vehicles = new ArrayList<>();
                        }
                        vehicles.add(vehicle);
                        updateVisibility();
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cta_key", "GRG_011_A_SEE_DETAILS");
                        logAnalyticsEvent("tap_cta",bundle);

                        Bundle extras = new Bundle();
                        extras.putSerializable("com.garsalio.mpay.GARAGE_VEHICLE", vehicle);
                        launchVehicleDetail(extras);
                        return true;
                    }
                });
        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "GRG_011_ENTER");
        logAnalyticsEvent("page_enter",bundle);
    }

    /**
     * Only one button label is passed, and both callbacks do nothing but return true. The only
     * side effect besides the dialog is the page_enter event.
     */
    private void showAddVehicleError() {
        createActionDialog(R.drawable.alert_error,
                getString(R.string.add_vehicle_error_message), getString(R.string.verify_data),
                null,
                new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return true;
                    }
                });
        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "GRG_012_ENTER");
        logAnalyticsEvent("page_enter",bundle);
    }

    public class CountriesCallback extends ResponseListener<GetVehiclesCountryResponse> {
        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            HomeGarageActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(GetVehiclesCountryResponse result, String errorMessage) {
            handleErrorResponse(result, errorMessage);
        }

        /**
         * The cache is set even when the body holds no countries, storing an empty list, so the
         * next add tap fetches again. The dialog is always built but shown only while the activity
         * is neither finishing nor destroyed, since the response can arrive after the user has
         * left.
         */
        @Override
        public void onSuccess(GetVehiclesCountryResponse response) {
            List<Country> countries = new ArrayList<>();

            if (response.getBody() != null && response.getBody().getCountries() != null) {
                countries.addAll(response.getBody().getCountries());
            }
            AppSession.getInstance().setCountries(countries);
            vehicleDialog = AddEditVehicleDialog.newInstance(AppSession.getInstance().getCountries());
            vehicleDialog.setCallback(HomeGarageActivity.this);
            if (!isFinishing() && !isDestroyed())
                vehicleDialog.show(getSupportFragmentManager(), "AddEditVehicleDialog");
            Bundle bundle = new Bundle();
            bundle.putString("cta_enter", "GRG_009_ENTER");
            logAnalyticsEvent("page_enter",bundle);
        }
    }
}

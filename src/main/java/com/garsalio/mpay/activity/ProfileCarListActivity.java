/*
 * Manages the user's plates and vehicles through ProfileCarListFragment callbacks. Selecting a
 * plate asks for confirmation and then deletes it. The fragment's onPlateRemoved callback makes
 * that plate the default, and an edit from AddEditVehicleDialog submits a new personal vehicle.
 * Each request gets its own ResponseListener. The plate requests show progress on the activity and
 * refresh user data after a success animation. The vehicle request drives the dialog's progress
 * and ends in either a success dialog or an error dialog. handleErrorCode refreshes the fragment
 * list after its base handling, whatever the request id.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import app.network.ResponseListener;
import app.session.SessionManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.AddEditVehicleDialog;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.ProfileCarListFragment;
import com.garsalio.mpay.library.network.message.RemoveCerPlateResponse;
import com.garsalio.mpay.library.network.message.SetDefaultCarPlateRequest;
import com.garsalio.mpay.library.network.message.SetDefaultCarPlateResponse;
import com.garsalio.mpay.library.network.message.model.CarPlate;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.model.Vehicle;
import com.garsalio.mpay.library.network.message.newRestfulMessage.DeletePlateNumberRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutNewPersonalVehicleRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutNewPersonalVehicleResponse;

public class ProfileCarListActivity extends BaseEmporiumActivity implements ProfileCarListFragment.Callback {
    /**
     * Taken from the layout in onCreate; handleErrorCode uses it without a null check.
     */
    private ProfileCarListFragment carListFragment;

    @Override
    protected String getScreenTitle() {
        return "";
    }

    public class RemovePlateCallback extends ResponseListener<RemoveCerPlateResponse> {

        @Override
        public void deliverResult(RemoveCerPlateResponse response, String errorMsg) {
            handleErrorResponse(response, errorMsg);
        }

        @Override
        public void onSuccess(RemoveCerPlateResponse response) {
            // User data is refreshed only after the animation dialog completes.
            showAnimationDialog(() -> onPlateRemoved());
        }

        private void onPlateRemoved() {
            refreshUserDataIfLoggedIn(false);
        }

        @Override
        public void hideProgress() {
            ProfileCarListActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    public class SetDefaultPlateCallback extends ResponseListener<SetDefaultCarPlateResponse> {

        @Override
        public void deliverResult(SetDefaultCarPlateResponse response, String errorMsg) {
            handleErrorResponse(response, errorMsg);
        }

        @Override
        public void onSuccess(SetDefaultCarPlateResponse response) {
            // As with removal, the refresh waits for the animation dialog.
            showAnimationDialog(() -> onDefaultPlateSet());
        }

        private void onDefaultPlateSet() {
            refreshUserDataIfLoggedIn(false);
        }

        @Override
        public void hideProgress() {
            ProfileCarListActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    public class AddVehicleCallback extends ResponseListener<PutNewPersonalVehicleResponse> {
        /**
         * May be null, so each progress call and the dismiss check it first.
         */
        private final AddEditVehicleDialog dialog;

        public AddVehicleCallback(AddEditVehicleDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void hideProgress() {
            // Progress is shown on the dialog rather than the activity, so the dialog stays in
            // front while the request runs.
            if (dialog != null) {
                dialog.hideProgress();
            }
        }

        @Override
        public void onRequestQueued() {
            if (dialog != null) {
                dialog.showProgress();
            }
        }

        @Override
        public void deliverResult(PutNewPersonalVehicleResponse response, String errorMsg) {
            // Every failure reported here shows the same generic error dialog, and errorMsg is not
            // displayed.
            showVehicleAddErrorDialog();
        }

        @Override
        public void onSuccess(PutNewPersonalVehicleResponse response) {
            // With a null response or body the dialog is left open and nothing else happens.
            if (response != null && response.getBody() != null) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                // Only the first vehicle in the returned list is used.
                Vehicle vehicle = response.getBody().getVehicles().get(0);
                if (vehicle != null) {
                    showVehicleAddedDialog(vehicle);
                } else {
                    // A null first vehicle goes to the common error handling with no message.
                    handleErrorResponse(response, null);
                }
            }
        }
    }

    @Override
    public void handleErrorCode(UserData userData, int requestId) {
        super.handleErrorCode(userData, requestId);
        // The list refresh follows the base handling for every requestId.
        carListFragment.refreshList();
    }

    @Override
    public void onVehicleEdit(Vehicle vehicle, AddEditVehicleDialog dialog) {
        // Edits from the dialog are sent as a new personal vehicle request. The dialog is passed
        // along so the callback can show progress on it and dismiss it.
        submitVehicle(vehicle, dialog);
    }

    @Override
    public void onPlateSelected(CarPlate plate) {
        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                // Cancelling does nothing beyond returning true.
                return true;
            }

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                // The plate is removed only after the user confirms.
                removePlate(plate);
                return true;
            }
        };

        // The confirmation text includes the plate number so the user sees which plate will be
        // removed.
        showAlertDialog(R.drawable.alert_question,
                getString(R.string.remove_car_plate_confirm_dialog_text, plate.getPlateNumber()),
                getString(R.string.continue_), getString(R.string.cancel),
                buttonCallback);
    }

    public void removePlate(CarPlate plate) {
        DeletePlateNumberRequest request = new DeletePlateNumberRequest();

        // The id is set on the request itself, whereas setDefaultPlate sets it on the request
        // body.
        request.setId(plate.getId());

        getHelper().deletePlateNumber(request, new RemovePlateCallback());
    }

    public void setDefaultPlate(CarPlate plate) {
        SetDefaultCarPlateRequest request = new SetDefaultCarPlateRequest();
        request.getBody().setId(plate.getId());

        getHelper().setDefaultCarPlate(request, new SetDefaultPlateCallback());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_car_list);
        carListFragment = (ProfileCarListFragment) getSupportFragmentManager().findFragmentById(R.id.activity_profile_car_list_fragment);
        if (carListFragment != null) {
            carListFragment.setCallback(this);
        }
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.car_plates);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The request id -1 is not checked by this screen's handleErrorCode, which refreshes the
        // list for any id.
        refreshUser(-1);
    }

    @Override
    public void onPlateRemoved(CarPlate plate) {
        // The plate reported here is passed to setDefaultPlate, so this callback makes that plate
        // the default.
        setDefaultPlate(plate);
    }

    private void submitVehicle(Vehicle vehicle, AddEditVehicleDialog dialog) {
        // The plate list is read but its result is not used.
        SessionManager.getInstance().getUserData().getCarPlateList();
        PutNewPersonalVehicleRequest request = new PutNewPersonalVehicleRequest();

        // Five vehicle fields are copied into the request body.
        request.getBody().setDescription(vehicle.getDescription());
        request.getBody().setNationality(vehicle.getNationality());
        request.getBody().setPlateNumber(vehicle.getPlateNumber());
        request.getBody().setStyle(vehicle.getStyle());
        request.getBody().setType(vehicle.getType());

        getHelper().putNewPersonalVehicle(request, new AddVehicleCallback(dialog));
    }

    private void showVehicleAddedDialog(final Vehicle vehicle) {
        createActionDialog(R.drawable.alert_success, getString(R.string.add_vehicle_success_message),
                getString(R.string.show_details), getString(R.string.close), new MessageDialog.ButtonCallback() {

                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        // The positive handler only refreshes user data.
                        refreshUserDataIfLoggedIn(false);
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        // The negative handler opens the vehicle detail, passing the added vehicle
                        // under the GARAGE_VEHICLE key. putSerializable requires Vehicle to be
                        // Serializable.
                        Bundle args = new Bundle();
                        args.putSerializable("com.garsalio.mpay.GARAGE_VEHICLE", vehicle);
                        launchVehicleDetail(args);
                        return true;
                    }
                });
    }

    private void showVehicleAddErrorDialog() {
        // No negative label is passed, and both handlers take no action beyond returning true.
        createActionDialog(R.drawable.alert_error, getString(R.string.add_vehicle_error_message),
                getString(R.string.verify_data), null, new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return true;
                    }
                });
    }
}

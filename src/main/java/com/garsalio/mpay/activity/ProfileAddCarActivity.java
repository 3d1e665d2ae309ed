/*
 * Adds a licence plate to the user's profile. The embedded ProfileAddCarFragment reports a saved
 * plate through onCarSaved, and the activity sends a put-plate request. AddCarCallback handles
 * progress, errors and success. After the success animation, the parking flag read from the
 * launching intent decides how the screen exits: it either returns RESULT_OK to the caller or
 * opens the profile plate list.
 */
package com.garsalio.mpay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.network.ResponseListener;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.ProfileAddCarFragment;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.model.CarPlate;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutPlateNumberRequest;

public class ProfileAddCarActivity extends BaseEmporiumActivity implements ProfileAddCarFragment.Callback {
    /**
     * Read once in onCreate from the intent extra; false when the extra is missing.
     */
    private boolean parking;

    @Override
    protected String getScreenTitle() {
        return "Active-Device-List";
    }

    public class AddCarCallback extends ResponseListener<GenericResponse> {
        @Override
        public void hideProgress() {
            ProfileAddCarActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GenericResponse response, String errorMsg) {
            handleErrorResponse(response, errorMsg);
        }

        @Override
        public void onSuccess(GenericResponse response) {
            // The next step runs only from the animation dialog's completion action.
            showAnimationDialog(() -> onPlateAdded());
        }

        private void onPlateAdded(){
            if(parking){
                // This intent only carries the result back to the caller through setResult;
                // nothing is started with it here.
                Intent intent = new Intent(ProfileAddCarActivity.this, HomeParkingActivity.class);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }else{
                openProfileCarList();
            }
        }
    }

    @Override
    public void onCarSaved(CarPlate carPlate) {
        addPlate(carPlate);
    }

    public void addPlate(CarPlate carPlate) {
        PutPlateNumberRequest request = new PutPlateNumberRequest();

        // Only the description and plate number are copied from the plate.
        request.getBody().setDescription(carPlate.getDescription());
        request.getBody().setPlateNumber(carPlate.getPlateNumber());

        getHelper().putPlateNumber(request, new AddCarCallback());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_add_car);
        parking = getIntent().getBooleanExtra("com.garsalio.mpay.is_parking", false);
        // If the fragment is not found, no callback is set and onCarSaved is never reached from
        // it.
        ProfileAddCarFragment fragment = (ProfileAddCarFragment) getSupportFragmentManager().findFragmentById(R.id.activity_profile_add_car_fragment);
        if (fragment != null) {
            fragment.setCallback(this);
        }
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.add_a_plate);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen directly instead of going through onBackPressed.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

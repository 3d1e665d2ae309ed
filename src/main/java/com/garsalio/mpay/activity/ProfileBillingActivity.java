/*
 * Edits the user's billing data. onStart refreshes the user with id 1001 each time the screen
 * becomes visible. When the fragment reports a save, onBillingSaved sends both business data sets
 * in one request, and after the success animation the user is refreshed with id 1002.
 * handleErrorCode uses that id to close the screen only after the refresh that follows a save.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import app.network.ResponseListener;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.ProfileBillingFragment;
import com.garsalio.mpay.library.network.message.UpdateBusinessDataRequest;
import com.garsalio.mpay.library.network.message.UpdateBusinessDataResponse;
import com.garsalio.mpay.library.network.message.model.UserData;

public class ProfileBillingActivity extends BaseEmporiumActivity implements ProfileBillingFragment.Callback {
    public class BusinessDataCallback extends ResponseListener<UpdateBusinessDataResponse> {

        @Override
        public void hideProgress() {
            ProfileBillingActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(UpdateBusinessDataResponse response, String errorMsg) {
            handleErrorResponse(response, errorMsg);
        }

        @Override
        public void onSuccess(UpdateBusinessDataResponse response) {
            showAnimationDialog(() -> onBusinessDataUpdated());
        }

        private void onBusinessDataUpdated() {
            // The 1002 id marks this refresh as the one that follows a save; handleErrorCode acts
            // on it.
            refreshUser(1002);
        }
    }

    @Override
    protected String getScreenTitle() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_billing);

        ProfileBillingFragment fragment = (ProfileBillingFragment) getSupportFragmentManager().findFragmentById(R.id.activity_profile_billing_fragment);

        // The fragment is taken from the layout and used here without a null check, so it must
        // exist.
        fragment.setCallback(this);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.profile_billing);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBillingSaved(UserData userData) {
        UpdateBusinessDataRequest request = new UpdateBusinessDataRequest();
        // Both the customer business data and the business data come from the fragment's UserData
        // and go into one request.
        request.getBody().setCustomerBusinessData(userData.getCustomerBusinessData());
        request.getBody().setBusinessData(userData.getBusinessData());
        getHelper().updateBusinessData(request, new BusinessDataCallback());
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshUser(1001);
    }

    @Override
    public void handleErrorCode(UserData userData, int requestId) {
        // The base handling runs first for every id. Only 1002 then closes the screen, so the 1001
        // refresh from onStart leaves it open.
        super.handleErrorCode(userData, requestId);
        if(requestId == 1002){
            finish();
        }
    }
}

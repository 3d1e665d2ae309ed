package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;

import app.session.SessionManager;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.UserRegistrationBillingFragment;
import com.garsalio.mpay.fragment.UserRegistrationFragment;
import com.garsalio.mpay.library.network.message.UpdateBusinessDataRequest;
import com.garsalio.mpay.library.network.message.UpdateBusinessDataResponse;
import com.garsalio.mpay.library.network.message.model.UserData;

import network.ApiCallback;

/**
 * Standalone billing-data editor. It submits only the business parts of the user data and returns
 * home on any back action.
 */
public class UserRegistrationBillingActivity extends LocationAwareActivity implements UserRegistrationFragment.Callback, UserRegistrationBillingFragment.UserRegistrationBillingFragmentCallback {

    private UserData userData;

    /**
     * Location permission is checked first, then GPS. On each failure the matching prompt is
     * triggered and false is returned, so location is treated as not allowed until both pass.
     */
    private boolean checkPreconditions() {
        if (!hasLocationPermission2()) {
            this.requestLocationPermissions();
            this.showSlideDownMessage(this.getString(R.string.gps_error_alert));
            return false;
        } else if (!isGpsEnabled()) {
            checkLocationSettings();
            return false;
        }

        return true;
    }

    private void submitBusinessData() {
        UpdateBusinessDataRequest request = new UpdateBusinessDataRequest();
        request.getBody().setCustomerBusinessData(userData.getCustomerBusinessData());
        request.getBody().setBusinessData(userData.getBusinessData());

        this.getHelper().updateBusinessData(request, new UpdateBusinessDataCallback());
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onKeyLinkClicked(String key) {

    }

    @Override
    public void onUserDataReady(int step, UserData userData) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_key", "PGFTT_003_D_CONTINUE");
        logAnalyticsEvent("tap_cta", bundle);
        this.userData = userData;
        submitBusinessData();
    }

    @Override
    public boolean isLocationAllowed() {
        return checkPreconditions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_fragment_white);

        // The session user is the default, and a user_data extra in the intent overrides it.
        this.userData = SessionManager.getInstance().getUserData();

        if (getIntent().hasExtra("com.garsalio.mpay.user_data")) {
            this.userData = (UserData) getIntent().getExtras().get("com.garsalio.mpay.user_data");
        }

        initToolbar();
        setToolbarTitle(getString(R.string.payments_and_billing));

        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "PGFTT_003_ENTER");
        logAnalyticsEvent("page_enter", bundle);

        UserRegistrationBillingFragment userRegistrationBillingFragment;

        userRegistrationBillingFragment = UserRegistrationBillingFragment.newInstance();
        userRegistrationBillingFragment.setUserData(this.userData);
        userRegistrationBillingFragment.setCallback(this);
        userRegistrationBillingFragment.setBillingCallback(this);

        replaceFragment(userRegistrationBillingFragment, R.id.activity_single_fragment_container);

        // System back, the up arrow and the close item all go through handleBack, which sends the
        // user home instead of to the previous screen.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBack();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_close, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == (android.R.id.home)
                || (item.getItemId() == R.id.menu_close_close)) {
            handleBack();
            return true;
        } else if (item.getItemId() == R.id.menu_call_center_call) {
            showCallCenterDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        // This is set before super.onStart() so the base class sees the suppression flag when it
        // runs its start-up location checks.
        gpsAlertSuppressed = true;
        super.onStart();
    }

    @Override
    protected void handleBack() {
        routeToHome();
        finish();
    }

    public class UpdateBusinessDataCallback extends ApiCallback<UpdateBusinessDataResponse> {
        @Override
        public void onRequestStarted() {
            hideProgress();
        }

        @Override
        public void onRequestFinished() {
            showProgressIndicator();
        }

        @Override
        public void onRequestError(UpdateBusinessDataResponse responseMessage, String errorMessage) {
            handleErrorResponse(responseMessage, errorMessage);
        }

        @Override
        public void onRequestSuccess(UpdateBusinessDataResponse responseMessage) {
            // On success the user data is refreshed from the server so the stored session reflects
            // the new billing data.
            refreshUserDataIfLoggedIn(true);
        }
    }
}

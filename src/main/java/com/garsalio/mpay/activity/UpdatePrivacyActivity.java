/*
 * Asks the user to accept updated terms of service before continuing. On creation it wires the
 * fragment declared in the layout, then requests the terms and hands the result to the fragment.
 * The fragment reports the checked terms back through onSubmit, which stores them on the session's
 * user data and sends the update; success refreshes user data. Leaving by back or the up arrow
 * logs the user out with reason LOGOUT_UPDATING_TERMS, and the up arrow also opens the login
 * screen.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.network.ResponseListener;
import app.session.SessionManager;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.UpdatePrivacyFragment;
import com.garsalio.mpay.library.network.message.RetrieveTermsOfServiceRequest;
import com.garsalio.mpay.library.network.message.RetrieveTermsOfServiceResponse;
import com.garsalio.mpay.library.network.message.UpdateTermsOfServiceRequest;
import com.garsalio.mpay.library.network.message.UpdateTermsOfServiceResponse;
import com.garsalio.mpay.library.network.message.model.TermsOfService;
import com.garsalio.mpay.library.network.message.model.TermsOfServiceCheck;
import com.garsalio.mpay.library.network.message.model.UserData;

import java.util.List;

public class UpdatePrivacyActivity extends BaseEmporiumActivity implements UpdatePrivacyFragment.Callback {

    /**
     * The terms list and EniLive info are kept from the last successful retrieval.
     */
    private UpdatePrivacyFragment fragment;
    private List<TermsOfService> terms;
    private String eniLiveTermsInfo;

    public void init() {
        trackScreen("UPDATE-PRIVACY");
        requestTerms();
    }

    /**
     * refreshRequired is true only when the user status is not 16 and registration is completed;
     * for example, status 16 gives false whatever the registration state.
     */
    public void requestTerms() {
        RetrieveTermsOfServiceRequest request = new RetrieveTermsOfServiceRequest();
        boolean refreshRequired = SessionManager.getInstance().getUserData().getUserStatus().getStatus() != 16
                && SessionManager.getInstance().getUserData().getUserStatus().isRegistrationCompleted();
        getHelper().retrieveTermsOfService(request, refreshRequired, new RetrieveTermsCallback());
    }

    public class RetrieveTermsCallback extends network.ApiCallback<RetrieveTermsOfServiceResponse> {

        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onRequestFinished() {
            UpdatePrivacyActivity.this.hideProgress();
        }

        /**
         * On failure the status handler gets a callback whose positive button routes home and
         * whose negative button adds no action.
         */
        @Override
        public void onRequestError(RetrieveTermsOfServiceResponse response, String errorCode) {

            MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {


                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    routeToHome();
                    return true;
                }

                @Override
                public boolean onNegativeClick(MessageDialog dialog) {

                    return true;
                }
            };

            handleStatusResponse(response, errorCode, buttonCallback, false);
        }

        @Override
        public void onRequestSuccess(RetrieveTermsOfServiceResponse response) {
            // Overwrites any terms kept from an earlier retrieval; the message is passed on to the
            // fragment without being stored.
            terms = response.getBody().getTermsOfServiceList();
            eniLiveTermsInfo = response.getBody().getTermsOfServiceInfoEniLive();
            fragment.setTerms(eniLiveTermsInfo, response.getBody().getTermsOfServiceMessage(), terms);
        }

    }

    @Override
    public void onError(String customerCareNumber) {
        downloadDocument(customerCareNumber);
    }

    @Override
    public void onSubmit(List<TermsOfServiceCheck> checkedTerms) {
        submitTerms(checkedTerms);
    }

    /**
     * With no session user data the update is still sent, only without a user payload; otherwise
     * the checked terms are written onto the session's UserData object before it is attached.
     */
    public void submitTerms(List<TermsOfServiceCheck> checkedTerms) {
        UpdateTermsOfServiceRequest request = new UpdateTermsOfServiceRequest();
        UserData userData = SessionManager.getInstance().getUserData();
        if (userData != null) {
            userData.setTermsOfService(checkedTerms);
            request.getBody().setUserData(userData);
        }
        getHelper().updateTermsOfService(request, new UpdateTermsCallback());
    }

    public class UpdateTermsCallback extends network.ApiCallback<UpdateTermsOfServiceResponse> {

        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onRequestFinished() {
            UpdatePrivacyActivity.this.hideProgress();
        }

        @Override
        public void onRequestError(UpdateTermsOfServiceResponse response, String errorCode) {
            handleErrorResponse(response, errorCode);
        }

        @Override
        public void onRequestSuccess(UpdateTermsOfServiceResponse response) {
            // After the terms are accepted, user data is reloaded through
            // refreshUserDataIfLoggedIn with true.
            refreshUserDataIfLoggedIn(true);
        }

    }

    @Override
    protected String getScreenTitle() {
        return "Update-TermsAndConditions";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_privacy);
        // The fragment is looked up and given its callback before init, because the retrieval
        // callback writes into it.
        fragment = (UpdatePrivacyFragment) getSupportFragmentManager().findFragmentById(R.id.activity_update_privacy_fragment);
        fragment.setCallback(this);
        setToolbarIcon(R.drawable.ic_ab_up);

        setTitleRes(R.string.menu_terms_and_condition);

        init();
    }

    /**
     * The default back handling runs first, then the session is logged out with the terms-update
     * reason.
     */
    @Override
    public void onBackPressed() {
     super.onBackPressed();
        SessionManager.getInstance().logout("LOGOUT_UPDATING_TERMS");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_call_center, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_call_center_call: {
                showCallCenterDialog();
                break;
            }
            // Up logs out, opens the login screen and closes this one; the return value still
            // comes from the superclass handler.
            case android.R.id.home: {
                SessionManager.getInstance().logout("LOGOUT_UPDATING_TERMS");
                openSingleCustomerLogin();
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {

        super.onStart();

    }
}

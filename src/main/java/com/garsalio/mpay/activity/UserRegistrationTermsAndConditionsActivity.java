/*
 * Shows the terms-of-service screen and sends the user's acceptance to the backend. onCreate, or
 * onNewIntent when the activity is reused, loads user data and migration flags, then calls
 * retrieveTermsOfService. On success, that call installs UserRegistrationPrivacyFragment with this
 * activity as its callback. When the fragment reports through onUserDataReady, a migration flow
 * posts a migration request and then re-authenticates the user; any other flow posts the accepted
 * terms. Inner ResponseListener subclasses receive each network result and drive the progress
 * indicator, error handling and final routing.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.UserRegistrationFragment;
import com.garsalio.mpay.fragment.UserRegistrationPrivacyFragment;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.network.message.AuthenticationSocialRequest;
import com.garsalio.mpay.library.network.message.AuthenticationSocialResponse;
import com.garsalio.mpay.library.network.message.MigrationEniLiveRequest;
import com.garsalio.mpay.library.network.message.RetrieveTermsOfServiceRequest;
import com.garsalio.mpay.library.network.message.RetrieveTermsOfServiceResponse;
import com.garsalio.mpay.library.network.message.SocialRefreshTokenRequest;
import com.garsalio.mpay.library.network.message.UpdateTermsOfServiceRequest;
import com.garsalio.mpay.library.network.message.UpdateTermsOfServiceResponse;
import com.garsalio.mpay.library.network.message.model.MigratedUser;
import com.garsalio.mpay.library.network.message.model.TermsOfService;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostSocialAuthenticationRequest;
import com.garsalio.mpay.library.util.LibConstants;

import app.network.ResponseListener;
import app.session2.AppSession;
import app.session.SessionManager;

import java.util.List;

/**
 * Implements the fragment's Callback so that link taps and the final confirmation inside the terms
 * fragment come back to this activity.
 */
public class UserRegistrationTermsAndConditionsActivity extends BaseActivity implements UserRegistrationFragment.Callback {
    // fields ///////////////////////////////////////////
    private UserData userData;
    /**
     * Copied from the user status in onCreate only when the whole getter chain is non-null;
     * otherwise it stays 0.
     */
    private int termsOfServiceStep = 0;
    /**
     * Set from intent extras. If either migration flag is true, confirming triggers migrateUser
     * instead of updateTermsOfService, and close or back only finishes, with no routing home.
     */
    private boolean singleMigrationFlow;
    private boolean multiMigrationFlow;
    /**
     * Read only by migrateUser, and only in the multi-migration flow when migratedUser is
     * non-null.
     */
    private String migrationType;
    private MigratedUser migratedUser;

    @Override
    protected String getScreenTitle() {
        // A null title here is fine because onCreate and onNewIntent set the toolbar title
        // explicitly.
        return null;
    }

    /**
     * Keys are compared case-insensitively, so "privacy_new_1" still logs the privacy CTA. A null
     * key or any other key logs no event, but it is still passed on to downloadDocument.
     */
    @Override
    public void onKeyLinkClicked(String key) {
        if (key != null && key.equalsIgnoreCase("PRIVACY_NEW_1")) {
            Bundle bundle = new Bundle();
            bundle.putString("cta_key", "CNSPP_001_C_PRIVACY");
            logAnalyticsEvent("tap_cta", bundle);
        } else if (key != null && key.equalsIgnoreCase("GENERAL_TERMS_OF_SERVICE")) {
            Bundle bundle = new Bundle();
            bundle.putString("cta_key", "CNSPP_001_A_TERMS");
            logAnalyticsEvent("tap_cta", bundle);
        }
        downloadDocument(key);
    }

    @Override
    public void onUserDataReady(int termsOfServiceStep, UserData userData) {
        // The fragment's edited userData replaces the activity's copy, so the later migration or
        // terms update sends what the user just confirmed.
        this.userData = userData;

        if (singleMigrationFlow || multiMigrationFlow) {
            migrateUser();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("cta_key", "CNSPP_001_G_CONTINUE");
            logAnalyticsEvent("tap_cta", bundle);
            updateTermsOfService();
        }
    }

    // lifecycle methods ///////////////////////////////
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_fragment_white);

        // The session copy is loaded first, so a user_data intent extra read next can override it.
        this.userData = SessionManager.getInstance().getUserData();
        // read intent and find
        // - the starting UserData object (optional)
        // - whether we are in a migration flow, which changes the back button behaviour
        readIntentExtras(getIntent());
        // Runs after readIntentExtras, so the toolbar is built once the flow flags are known.
        initToolbar();

        setToolbarTitle(getString(R.string.use_terms_and_privacy));

        // Null-guards every link of the chain; a missing status or a null step keeps the previous
        // value.
        if (userData != null && userData.getUserStatus() != null && userData.getUserStatus().getTermsOfServiceStep() != null) {
            termsOfServiceStep = userData.getUserStatus().getTermsOfServiceStep();
        }

        Bundle enterBundle = new Bundle();
        enterBundle.putString("cta_enter", "CNSPP_001_ENTER");
        logAnalyticsEvent("page_enter", enterBundle);

        // Passing true enables the callback at once, so system back always runs finishFlow instead
        // of the default finish. It is registered against this activity's lifecycle and is not
        // added again in onNewIntent.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishFlow();
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // Runs last because retrieveTermsOfService reads userData, which must already reflect both
        // the session and the intent.
        retrieveTermsOfService();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Repeats the onCreate setup for a reused instance, but does not recompute
        // termsOfServiceStep. Flags missing from the new intent keep the values they had before.
        this.userData = SessionManager.getInstance().getUserData();

        readIntentExtras(intent);
        initToolbar();

        setToolbarTitle(getString(R.string.use_terms_and_privacy));

        Bundle enterBundle = new Bundle();
        enterBundle.putString("cta_enter", "CNSPP_001_ENTER");
        logAnalyticsEvent("page_enter", enterBundle);

        retrieveTermsOfService();
    }

    /**
     * Overwrites a field only when its key is present. If the intent has no extras bundle at all,
     * every field is left unchanged.
     */
    private void readIntentExtras(Intent intent) {
        if (intent.getExtras() != null) {
            if (intent.hasExtra("com.garsalio.mpay.user_data")) {
                // The value is cast without a type check; an extra of another type would throw
                // ClassCastException.
                userData = (UserData) intent.getExtras().get("com.garsalio.mpay.user_data");
            }

            if (intent.hasExtra("com.garsalio.mpay.IS_SINGLE_MIGRATION_FLOW")) {
                singleMigrationFlow = intent.getBooleanExtra("com.garsalio.mpay.IS_SINGLE_MIGRATION_FLOW", false);
            }

            if (intent.hasExtra("com.garsalio.mpay.IS_MULTI_MIGRATION_FLOW")) {
                multiMigrationFlow = intent.getBooleanExtra("com.garsalio.mpay.IS_MULTI_MIGRATION_FLOW", false);
            }

            if (intent.hasExtra("com.garsalio.mpay.MIGRATION_TYPE")) {
                migrationType = intent.getStringExtra("com.garsalio.mpay.MIGRATION_TYPE");
            }

            if (intent.hasExtra("com.garsalio.mpay.MIGRATED_USER")) {
                migratedUser = (MigratedUser) intent.getSerializableExtra("com.garsalio.mpay.MIGRATED_USER");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The close item ends the flow, but super is still called and its result returned, so the
        // menu event is not marked as consumed here.
        if (menuItem.getItemId() == R.id.menu_close_close)
            finishFlow();
        return super.onOptionsItemSelected(menuItem);
    }

    private void finishFlow() {
        // Outside migration, the home screen is started before finishing so the user is not
        // dropped into an empty back stack. Migration flows just finish and return to the caller.
        if (!singleMigrationFlow && !multiMigrationFlow) {
            routeToHome();
            finish();
        } else {
            finish();
        }
    }

    // Webservice ///////////////////////////////////////////////////////////
    public void migrateUser() {
        MigrationEniLiveRequest request = new MigrationEniLiveRequest();

        if (multiMigrationFlow && migratedUser != null) {
            request.getBody().setSourceUserEmail(migratedUser.getEmail());
            request.getBody().setSourceUserPassword(migratedUser.getPassword());
            request.getBody().setMigrationType(migrationType);
            request.getBody().setSourceUserType(migratedUser.getUserType());
        }

        request.getBody().setUserData(userData);

        getHelper().migrationLive(request, new MigrationCallback());
    }

    /**
     * Receives the migration result. Errors go through handleErrorResponse; success records an
     * Adjust event and then starts authenticateUser.
     */
    public class MigrationCallback extends ResponseListener<GenericResponse> {

        @Override
        public void hideProgress() {
            UserRegistrationTermsAndConditionsActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GenericResponse response, String message) {
            handleErrorResponse(response, message);
        }

        @Override
        public void onSuccess(GenericResponse response) {
            Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));
            authenticateUser();
        }
    }

    /**
     * Picks a login request from the current session, testing the branches in order; if the
     * session has no user data, nothing is sent. Example: a non-social user gets email and
     * password authentication. A social user whose provider equals loginSap, who is not verified
     * but is payment-verified, gets a token refresh. Other social users are tested against the
     * later branches by their provider. Every social branch calls equals on getSocialProvider, so
     * a null provider throws.
     */
    public void authenticateUser() {
        if (SessionManager.getInstance().getUserData() != null && !SessionManager.getInstance().getUserData().hasSocialLogin()) {
            AuthenticationRequest request = new AuthenticationRequest();
            // The username is taken from the security data's email, not from a separate username
            // field.
            request.getBody().setUsername(SessionManager.getInstance().getUserData().getSecurityData().getEmail());
            request.getBody().setPassword(SessionManager.getInstance().getPassword());
            getHelper().authenticate(request, new AuthenticationCallback());
        } else if (SessionManager.getInstance().getUserData() != null && SessionManager.getInstance().getUserData().hasSocialLogin() && SessionManager.getInstance().getSocialProvider().equals(LibConstants.loginSap) && !AppSession.getInstance().isVerified() && AppSession.getInstance().isPaymentVerified()) {

            SocialRefreshTokenRequest request = new SocialRefreshTokenRequest();

            request.getBody().setSocialProvider(SessionManager.getInstance().getSocialProvider());
            request.getBody().setRefreshToken(SessionManager.getInstance().getSocialToken());
            request.getBody().setDeviceToken(SessionManager.getInstance().getPushToken());

            getHelper().refreshSocialToken(request, new SocialAuthenticationCallback());
        } else if (SessionManager.getInstance().getUserData() != null && SessionManager.getInstance().getUserData().hasSocialLogin() && !SessionManager.getInstance().getSocialProvider().equals(LibConstants.loginGoogle)) {

            // A non-Google social user is sent to postSocialAuthentication when the session marks
            // them as a SAP user; otherwise to authenticateSocial. Both requests carry the same
            // token and provider.
            if(SessionManager.getInstance().isSapUser()) {
                PostSocialAuthenticationRequest request = new PostSocialAuthenticationRequest();
                request.getBody().setAccessToken(SessionManager.getInstance().getSocialToken());
                request.getBody().setSocial(SessionManager.getInstance().getSocialProvider());
                getHelper().postSocialAuthentication(request, new SocialAuthenticationCallback());
            } else {
                AuthenticationSocialRequest request = new AuthenticationSocialRequest();
                request.getBody().setAccessToken(SessionManager.getInstance().getSocialToken());
                request.getBody().setSocial(SessionManager.getInstance().getSocialProvider());
                getHelper().authenticateSocial(request, new SocialAuthenticationCallback());
            }
        } else if (SessionManager.getInstance().getUserData() != null && SessionManager.getInstance().getUserData().hasSocialLogin() && SessionManager.getInstance().getSocialProvider().equals(LibConstants.loginGoogle)) {

            SocialRefreshTokenRequest request = new SocialRefreshTokenRequest();

            request.getBody().setSocialProvider(SessionManager.getInstance().getSocialProvider());
            request.getBody().setRefreshToken(SessionManager.getInstance().getSocialToken());
            request.getBody().setDeviceToken(SessionManager.getInstance().getPushToken());

            getHelper().refreshSocialToken(request, new SocialAuthenticationCallback());
        }
    }

    /**
     * Receives the password-login result. On success it replaces the session with the response's
     * user data and ticket ids, enables autologin, routes by the new user status and closes this
     * screen.
     */
    public class AuthenticationCallback extends ResponseListener<AuthenticationResponse> {
        @Override
        public void hideProgress() {
            UserRegistrationTermsAndConditionsActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            UserRegistrationTermsAndConditionsActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(final AuthenticationResponse response, final String message) {
            UserRegistrationTermsAndConditionsActivity.this.handleErrorResponse(response, message);
        }

        @Override
        public void onSuccess(final AuthenticationResponse response) {
            SessionManager.getInstance().setUserSession(response.getBody().getUserData(), response.getBody().getTicketID(), response.getBody().getLoyaltySessionID());
            AppSession.getInstance().setAutologin(true);

            routeByUserStatus(null);
            finish();
        }
    }

    /**
     * Shared by all three social request types (token refresh, postSocialAuthentication,
     * authenticateSocial); each one's success is handled exactly like password login.
     */
    public class SocialAuthenticationCallback extends ResponseListener<AuthenticationSocialResponse> {
        @Override
        public void hideProgress() {
            UserRegistrationTermsAndConditionsActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            UserRegistrationTermsAndConditionsActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(final AuthenticationSocialResponse response, final String message) {
            UserRegistrationTermsAndConditionsActivity.this.handleErrorResponse(response, message);
        }

        @Override
        public void onSuccess(final AuthenticationSocialResponse response) {
            SessionManager.getInstance().setUserSession(response.getBody().getUserData(), response.getBody().getTicketID(), response.getBody().getLoyaltySessionID());
            AppSession.getInstance().setAutologin(true);

            routeByUserStatus(null);
            finish();
        }
    }


    /**
     * Builds the terms request. The verifyUser flag passed to the helper stays true for IDP or SAP
     * users.
     */
    public void retrieveTermsOfService() {
        RetrieveTermsOfServiceRequest request = new RetrieveTermsOfServiceRequest();
        boolean verifyUser = true;
        if (!SessionManager.getInstance().isIdpUser() && !SessionManager.getInstance().isSapUser()) {
            // Because the right-hand side requires userData and its status to be non-null, the
            // result reduces to: status is not 16 and registration is completed. Example: status
            // 16 gives false; null userData gives false; status 3 with registration completed
            // gives true.
            verifyUser = (userData == null || userData.getUserStatus() == null || (userData.getUserStatus().getStatus() != 16 && userData.getUserStatus().isRegistrationCompleted())) && (userData != null && userData.getUserStatus() != null);
        }
        // Version 2 is also used when updateTermsOfService sends the accepted terms.
        request.getBody().setVersion(2);

        getHelper().retrieveTermsOfService(request, verifyUser, new RetrieveTermsCallback());
    }


    public class RetrieveTermsCallback extends ResponseListener<RetrieveTermsOfServiceResponse> {
        @Override
        public void hideProgress() {
            UserRegistrationTermsAndConditionsActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            UserRegistrationTermsAndConditionsActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(final RetrieveTermsOfServiceResponse response, final String message) {
            // On a failed fetch, the positive button routes home and closes this activity; the
            // negative button only returns true.
            final MessageDialog.ButtonCallback backCallback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }

                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    routeToHome();
                    UserRegistrationTermsAndConditionsActivity.this.finish();
                    return true;
                }
            };

            handleStatusResponse(response, message, backCallback, false);
        }

        @Override
        public void onSuccess(final RetrieveTermsOfServiceResponse response) {

            List<TermsOfService> termsOfServiceList = response.getBody().getTermsOfServiceList();

            // Either migration flag makes the fragment show the migration variant of the terms.
            boolean isRegMigration = singleMigrationFlow || multiMigrationFlow;

            final UserRegistrationFragment fragment = UserRegistrationPrivacyFragment.newInstanceWithTerms(isRegMigration, response.getBody().getMandatoryTermsLabel(), termsOfServiceList);
            // userData and the callback are set before the fragment is placed in the container, so
            // its link taps and final confirmation reach onKeyLinkClicked and onUserDataReady.
            fragment.setUserData(userData);
            fragment.setCallback(UserRegistrationTermsAndConditionsActivity.this);
            replaceFragment(fragment, R.id.activity_single_fragment_container);

        }
    }

    /**
     * Sends the userData returned by the fragment, which carries the user's choices, as a version
     * 2 terms update.
     */
    public void updateTermsOfService() {
        UpdateTermsOfServiceRequest request = new UpdateTermsOfServiceRequest();

        request.getBody().setUserData(userData);
        request.getBody().setVersion(2);

        getHelper().updateTermsOfService(request, new UpdateTermsCallback());
    }

    /**
     * Receives the terms-update result. Errors go through handleErrorResponse; success records an
     * Adjust event and refreshes the session.
     */
    public class UpdateTermsCallback extends ResponseListener<UpdateTermsOfServiceResponse> {
        @Override
        public void hideProgress() {
            UserRegistrationTermsAndConditionsActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            UserRegistrationTermsAndConditionsActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(final UpdateTermsOfServiceResponse response, final String message) {
            UserRegistrationTermsAndConditionsActivity.this.handleErrorResponse(response, message);
        }

        @Override
        public void onSuccess(final UpdateTermsOfServiceResponse response) {
            Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));

            // The existing ticket and loyalty ids are read back and reused, so only the session's
            // user data is replaced with the locally confirmed userData before the refresh.
            final String ticketID = SessionManager.getInstance().getUserTicket();
            final String loyaltySessionID = SessionManager.getInstance().getLoyaltyTicket();
            SessionManager.getInstance().setUserSession(userData, ticketID, loyaltySessionID);
            refreshUserDataIfLoggedIn(true);
        }
    }
}

/*
 * Hosts the login fragments and answers their callbacks, picking at each step between the sign-in
 * service's screen-set and the backend's own password login. isIdpFlow is read again on every
 * continue or register, so it always follows the current application settings. Password logins and
 * social logins both finish in onSignedIn, which stores the session, turns on autologin and calls
 * routeByUserStatus. The Multicard screen is started for a result, and its returned email and
 * names feed the same registration path as a plain sign-up.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.SingleCustomerEmailLoginFragment;
import com.garsalio.mpay.fragment.SingleCustomerPasswordLoginFragment;
import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.network.message.AuthenticationSocialRequest;
import com.garsalio.mpay.library.network.message.AuthenticationSocialResponse;
import com.garsalio.mpay.library.network.message.RecoverPasswordRequest;
import com.garsalio.mpay.library.network.message.RecoverPasswordResponse;
import com.garsalio.mpay.library.network.message.model.SecurityData;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.CryptoUtil;
import com.garsalio.mpay.utility.GigyaScreenParams;

import java.io.Serializable;

import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;

/**
 * The login (BaseFlowActivity.openSingleCustomerLogin): the email step, then the single customer
 * account's login or registration on the sign-in service's screen-set (BaseGigyaScreensetActivity),
 * or, when settings turn the single customer account off, the password step signed in with the
 * backend and the registration wizard (UserRegistrationActivity); then it goes where the account's
 * state asks (routeByUserStatus). From the email step the user also signs in with a social account
 * (GigyaSocialLoginActivity, or the provider's token) or with the Multicard code
 * (UserRegistrationMulticardActivity), whose holder not yet a user goes on to the registration with
 * the account's email and name. The com.garsalio.mapy.mail_address extra fills the email;
 * OPEN_SOCIAL_LOGIN_FLOW opens the social sign-in at once.
 */
public class SingleCustomerLoginActivity extends BaseEmporiumActivity implements
        SingleCustomerEmailLoginFragment.Callback, SingleCustomerPasswordLoginFragment.Callback {

    /**
     * Used to recognise the Multicard screen's reply in onActivityResult.
     */
    private static final int MY_MULTICARD_REQUEST = 1;

    /**
     * Kept so that an authentication error can clear its password field; it stays null while the
     * IDP flow is in use.
     */
    private SingleCustomerPasswordLoginFragment passwordFragment;

    @Override
    protected String getScreenTitle() {
        return "Login";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_white);
        setTitleRes(R.string.login);
        // Runs only on a fresh start, so a recreated activity keeps its restored fragment and does
        // not reopen the social sign-in.
        if (savedInstanceState == null) {
            show(SingleCustomerEmailLoginFragment.newInstance(getIntent().getStringExtra("com.garsalio.mapy.mail_address")));
            if (getIntent().getBooleanExtra("com.garsalio.mpay.OPEN_SOCIAL_LOGIN_FLOW", false)) {
                onSocialLoginRequested();
            }
        }
    }

    private void show(Fragment fragment) {
        replaceFragment(fragment, R.id.activity_single_fragment_container);
    }

    /** The single customer account (IDP) signs in through the sign-in service unless settings turn it off. */
    private boolean isIdpFlow() {
        // Having no settings loaded counts as the IDP flow; only isExcludeIdpFlow returning true
        // switches to the password step.
        return AppSession.getInstance().getApplicationSettings() == null
                || !AppSession.getInstance().getApplicationSettings().isExcludeIdpFlow();
    }

    @Override
    public void onContinueRequested(String email) {
        if (isIdpFlow()) {
            openScreenSet("gigya-leo-std-login-v2", email, null);
        } else {
            passwordFragment = SingleCustomerPasswordLoginFragment.newInstance(email);
            show(passwordFragment);
        }
    }

    @Override
    public void onNavigateBack(String email) {
        // Rebuilds the email step with the email already typed.
        show(SingleCustomerEmailLoginFragment.newInstance(email));
    }

    @Override
    public void onLoginRequested(String email, String password) {
        // The password is hashed with PBKDF2, and only the hash is sent. On success that hash, not
        // the typed password, is saved as the credential.
        String passwordHash = CryptoUtil.deriveKeyPbkdf2(password);
        AuthenticationRequest request = new AuthenticationRequest();
        request.getBody().setUsername(email);
        request.getBody().setPassword(passwordHash);
        // The push token travels with the login request.
        request.getBody().setDeviceToken(SessionManager.getInstance().getPushToken());
        getHelper().authenticate(request, new AuthenticationCallback(email, passwordHash));
    }

    @Override
    public void onForgotPasswordRequested(String email) {
        RecoverPasswordRequest request = new RecoverPasswordRequest();
        request.getBody().setEmail(email);
        getHelper().recoverPassword(request, new RecoverPasswordCallback());
    }

    @Override
    public void onRegisterRequested(String email) {
        // A plain sign-up has no names, so both are passed as null.
        onRegisterRequested(email, null, null);
    }

    /** The sign-up for the email, with the name the My Multicard sign-in handed back, if any. */
    private void onRegisterRequested(String email, String firstName, String lastName) {
        // On the IDP path, the registration screen-set gets the email and any names, plus an
        // is_registration extra, and the method returns.
        if (isIdpFlow()) {
            Bundle extras = new Bundle();
            extras.putBoolean("com.garsalio.mpay.is_registration", true);
            openScreenSet(GigyaScreenParams.buildRegistrationParams(email, firstName, lastName, false), email, extras);
            return;
        }
        // Otherwise a UserData is built with the names and with the email inside SecurityData, and
        // handed to the registration wizard as user_data.
        UserData userData = new UserData();
        userData.setFirstName(firstName);
        userData.setLastName(lastName);
        SecurityData securityData = new SecurityData();
        securityData.setEmail(email);
        userData.setSecurityData(securityData);
        Bundle extras = new Bundle();
        extras.putSerializable("com.garsalio.mpay.user_data", userData);
        openUserRegistration(extras);
    }

    @Override
    public void onMyMulticardRequested() {
        startActivityForResult(new Intent(this, UserRegistrationMulticardActivity.class), MY_MULTICARD_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK reply with data continues; a cancelled Multicard screen leaves the email step
        // as it is. The returned email and names start the sign-up.
        if (requestCode == MY_MULTICARD_REQUEST && resultCode == RESULT_OK && data != null) {
            onRegisterRequested(data.getStringExtra("com.garsalio.mapy.mail_address"),
                    data.getStringExtra("com.garsalio.mapy.first_name"), data.getStringExtra("com.garsalio.mapy.last_name"));
        }
    }

    @Override
    public void onSocialLoginRequested() {
        launchActivity(GigyaSocialLoginActivity.class, null);
    }

    @Override
    public void onLoginSuccess(String code, String provider) {
        AuthenticationSocialRequest request = new AuthenticationSocialRequest();
        // The provider's code is sent as the access token, together with the provider name.
        request.getBody().setAccessToken(code);
        request.getBody().setSocial(provider);
        getHelper().authenticateSocial(request, new SocialAuthenticationCallback(provider, code));
    }

    /**
     * Shared ending for password and social logins: the session is stored, autologin is enabled,
     * and the user is routed by account status.
     */
    private void onSignedIn(UserData userData, String ticket, String loyaltyTicket, java.util.List<String> notEditable) {
        SessionManager.getInstance().setUserSession(userData, ticket, loyaltyTicket);
        AppSession.getInstance().setAutologin(true);
        Bundle extras = new Bundle();
        // The list is passed as NOT_EDITABLE_FIELD_LIST only when the response carried one.
        if (notEditable != null) {
            extras.putSerializable("com.garsalio.mpay.NOT_EDITABLE_FIELD_LIST", (Serializable) notEditable);
        }
        routeByUserStatus(extras);
    }

    /**
     * Keeps the email and hash so that they are saved as credentials only after the backend
     * accepts them.
     */
    public class AuthenticationCallback extends ResponseListener<AuthenticationResponse> {
        private final String email;
        private final String passwordHash;

        AuthenticationCallback(String email, String passwordHash) {
            this.email = email;
            this.passwordHash = passwordHash;
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            SingleCustomerLoginActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(AuthenticationResponse response, String errorCode) {
            // On an error the password field is emptied. The isAdded check skips this when the
            // password fragment was never shown or has been replaced.
            if (passwordFragment != null && passwordFragment.isAdded()) {
                passwordFragment.clearPassword();
            }
            handleErrorResponse(response, errorCode);
        }

        @Override
        public void onSuccess(AuthenticationResponse response) {
            SessionManager.getInstance().setCredentials(email, passwordHash);
            onSignedIn(response.getBody().getUserData(), response.getBody().getTicketID(),
                    response.getBody().getLoyaltySessionID(), response.getBody().getNotEditableFieldList());
        }
    }

    /**
     * Keeps the provider and token so that setSocialLogin records them only after a successful
     * sign-in.
     */
    public class SocialAuthenticationCallback extends ResponseListener<AuthenticationSocialResponse> {
        private final String provider;
        private final String token;

        SocialAuthenticationCallback(String provider, String token) {
            this.provider = provider;
            this.token = token;
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            SingleCustomerLoginActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(AuthenticationSocialResponse response, String errorCode) {
            handleErrorResponse(response, errorCode);
        }

        @Override
        public void onSuccess(AuthenticationSocialResponse response) {
            SessionManager.getInstance().setSocialLogin(provider, token);
            onSignedIn(response.getBody().getUserData(), response.getBody().getTicketID(),
                    response.getBody().getLoyaltySessionID(), response.getBody().getNotEditableFieldList());
        }
    }

    public class RecoverPasswordCallback extends ResponseListener<RecoverPasswordResponse> {
        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            SingleCustomerLoginActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(RecoverPasswordResponse response, String errorCode) {
            handleErrorResponse(response, errorCode);
        }

        @Override
        public void onSuccess(RecoverPasswordResponse response) {
            // A successful recovery request shows a success dialog; the screen does not change.
            showAlertDialog(R.drawable.alert_success, getString(R.string.rescue_password_success), getString(R.string.close), null, null);
        }
    }
}

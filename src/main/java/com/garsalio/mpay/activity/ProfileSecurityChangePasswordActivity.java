/*
 * Collects passwords from the fragment and sends an update-password request: the old password goes
 * as a PBKDF2-derived key, the new one as typed. After a successful change the session credentials
 * switch to the derived new key. onChangePassword then refreshes user data, while onNewPassword
 * takes the old value from the session and then logs in again through authenticate, whose callback
 * fills the session and routes by user status. passwordRecovery, read once in onCreate, decides
 * whether the up button, back and closeScreen return to the previous screen or route by state.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.ProfileSecurityChangePasswordFragment;
import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.network.message.UpdatePasswordRequest;
import com.garsalio.mpay.library.network.message.UpdatePasswordResponse;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.CryptoUtil;

import network.ApiCallback;
import app.session.SessionManager;
import app.session2.AppSession;

/**
 * Change-password screen, also used for password recovery when "com.garsalio.mpay.password_recovery" is
 * true. In recovery mode the current password is skipped, and leaving routes by state instead of
 * going back.
 */
public class ProfileSecurityChangePasswordActivity extends BaseEmporiumActivity implements ProfileSecurityChangePasswordFragment.Callback {

    private ProfileSecurityChangePasswordFragment fragment;

    /**
     * Defaults to false when the intent lacks the extra; also tells the fragment to hide the
     * current-password field.
     */
    private boolean passwordRecovery;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_security_change_password);
        passwordRecovery = getIntent().getBooleanExtra("com.garsalio.mpay.password_recovery", false);
        fragment = (ProfileSecurityChangePasswordFragment) getSupportFragmentManager().findFragmentById(R.id.activity_profile_security_change_password_fragment);
        fragment.setCallback(this);
        fragment.setSkipCurrentPassword(passwordRecovery);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.change_password);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Outside recovery the up arrow behaves like back; in recovery a logged-in user is
                // routed by state and a logged-out one is sent to login, and the screen finishes
                // either way, unlike onBackPressed, which routes by state even when logged out.
                if(!passwordRecovery) {
                    onBackPressed();
                }else{
                    if (SessionManager.getInstance().getLoggedIn()) {
                        routeByState(null);
                        finish();
                    } else {
                        openSingleCustomerLogin();
                        finish();
                    }
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onChangePassword(String oldPassword, String newPassword) {
        UpdatePasswordRequest request = new UpdatePasswordRequest();
        // Deriving the old password gives the same form the session stores, while the new password
        // is derived only after success, in ChangePasswordCallback.
        request.getBody().setOldPassword(CryptoUtil.deriveKeyPbkdf2(oldPassword));
        request.getBody().setNewPassword(newPassword);
        // The callback keeps the plain new password so it can store the derived key once the
        // change succeeds.
        getHelper().updatePassword(request, new ChangePasswordCallback(newPassword));
    }

    /**
     * Passed to showAnimationDialog from handleErrorCode; outside recovery the fields are cleared
     * before going back so no password remains in the fragment.
     */
    private void closeScreen(){
        if(!passwordRecovery) {
            fragment.clearPasswords();
            onBackPressed();
        }else
        {
            routeByState(null);
            finish();
        }
    }

    /**
     * After the base handling, the animation dialog runs closeScreen, which leaves the screen by
     * the same recovery rule as back.
     */
    @Override
    public void handleErrorCode(UserData userData, int errorCode) {
        super.handleErrorCode(userData, errorCode);
        MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                return true;
            }

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                if(!passwordRecovery) {
                    fragment.clearPasswords();
                    dialog.dismiss();
                    onBackPressed();
                }else{
                    routeByState(null);
                    finish();
                }
                return true;
            }
        };
        showAnimationDialog(this::closeScreen);
    }

    @Override
    public void onCancel() {
        fragment.clearPasswords();
        onBackPressed();
    }

    /**
     * In recovery, back routes by the session state and finishes instead of popping the screen;
     * since onCancel calls this method, cancelling in recovery routes by state too.
     */
    @Override
    public void onBackPressed() {
        if(!passwordRecovery) {
            super.onBackPressed();
        }else{
            routeByState(null);
            finish();
        }
    }

    /**
     * Used by onChangePassword: on success the fields are cleared, the session credentials take
     * the derived new password, and user data is refreshed.
     */
    public class ChangePasswordCallback extends ApiCallback<UpdatePasswordResponse> {

        private final String password;

        public ChangePasswordCallback(String password) {
            this.password = password;
        }

        @Override
        public void onRequestStarted() {
            hideProgress();
        }

        @Override
        public void onRequestFinished() {
            showProgressIndicator();
        }

        @Override
        public void onSuccess(UpdatePasswordResponse response) {
            fragment.clearPasswords();
            // Storing the derived key keeps the session in the same form that onChangePassword and
            // onNewPassword send as the old password.
            SessionManager.getInstance().setCredentials(SessionManager.getInstance().getUsername(), CryptoUtil.deriveKeyPbkdf2(password));
            refreshUserDataIfLoggedIn(false);
        }

        @Override
        public void onRequestError(UpdatePasswordResponse errorResponse, String errorMessage) {
            handleErrorResponse(errorResponse, errorMessage);
            fragment.clearPasswordsIfNeeded();

        }
    }

    /**
     * Used by onNewPassword: after the update succeeds it logs in again instead of only refreshing
     * user data.
     */
    public class ChangePasswordLoginCallback extends ApiCallback<UpdatePasswordResponse> {

        private final String password;

        public ChangePasswordLoginCallback(String password) {
            this.password = password;
        }

        @Override
        public void onRequestStarted() {
            hideProgress();
        }

        @Override
        public void onRequestFinished() {
            showProgressIndicator();
        }

        @Override
        public void onSuccess(UpdatePasswordResponse response) {
            fragment.clearPasswords();
            SessionManager.getInstance().setCredentials(SessionManager.getInstance().getUsername(), CryptoUtil.deriveKeyPbkdf2(password));
            // authenticate gets the plain password, not the derived one, because it derives the
            // key itself and also RSA-encrypts the plain text.
            authenticate(SessionManager.getInstance().getUsername(),password);
        }

        @Override
        public void onRequestError(UpdatePasswordResponse errorResponse, String errorMessage) {
            handleErrorResponse(errorResponse, errorMessage);
            fragment.clearPasswordsIfNeeded();

        }
    }

    /**
     * No old password is typed here; the value stored in the session is sent as the old password,
     * so this path needs stored credentials, and the typed new password is kept for the login that
     * follows.
     */
    @Override
    public void onNewPassword(String password) {

        UpdatePasswordRequest request = new UpdatePasswordRequest();
        request.getBody().setOldPassword(SessionManager.getInstance().getPassword());
        request.getBody().setNewPassword(password);
        getHelper().updatePassword(request, new ChangePasswordLoginCallback(password));

    }

    /**
     * Holds the derived key, not the plain password, and saves it as the session credential when
     * login succeeds.
     */
    public class AuthenticationCallback extends ApiCallback<AuthenticationResponse> {

        private String password;

        AuthenticationCallback(String password) {
            this.password = password;
        }

        @Override
        public void onRequestStarted() {
            hideProgress();
        }

        @Override
        public void onRequestFinished() {
            showProgressIndicator();
        }

        @Override
        public void onSuccess(AuthenticationResponse response) {
            UserData userData = response.getBody().getUserData();
            // these user statuses cannot complete the login here
            if (userData.getUserStatus().getStatus() == 7 || userData.getUserStatus().getStatus() == 17 || userData.getUserStatus().getStatus() == 22 || userData.getUserStatus().getStatus() == 23) {
                openSingleCustomerLogin();
            } else {
                putBlueKaiData("user_action", "login_completed");
                // Session data, then credentials with the account email and derived key, are
                // stored before the user is marked logged in and routed by status.
                SessionManager.getInstance().setUserSession(userData, response.getBody().getTicketID(),response.getBody().getLoyaltySessionID());
                SessionManager.getInstance().setCredentials(userData.getSecurityData().getEmail(), password);
                SessionManager.getInstance().setLoggedIn(true);
                routeByUserStatus(null);
            }
            // finish runs in both branches, so this screen closes whether login goes on or falls
            // back to the login screen.
            finish();
        }

        @Override
        public void onRequestError(AuthenticationResponse errorResponse, String errorMessage) {
            handleErrorResponse(errorResponse, errorMessage);
        }
    }

    /**
     * The derived key is always sent; passwordE carries the RSA-encrypted plain password only when
     * the application settings hold a public key, otherwise it stays null. The push token is
     * attached as the device token.
     */
    public void authenticate(String email, String password) {
        putBlueKaiData("user_action", "login");
        String derivedPassword = CryptoUtil.deriveKeyPbkdf2(password);
        String passwordE = null;
        if (AppSession.getInstance().getApplicationSettings().getSecurity()!= null && AppSession.getInstance().getApplicationSettings().getSecurity().getPublicKey() != null) {
            passwordE = CryptoUtil.rsaEncrypt(password, AppSession.getInstance().getApplicationSettings().getSecurity().getPublicKey());
        }
        AuthenticationRequest request = new AuthenticationRequest();
        request.getBody().setUsername(email);
        request.getBody().setPassword(derivedPassword);
        request.getBody().setPasswordE(passwordE);
        request.getBody().setDeviceToken(SessionManager.getInstance().getPushToken());
        getHelper().authenticate(request, new AuthenticationCallback(derivedPassword));
    }
}

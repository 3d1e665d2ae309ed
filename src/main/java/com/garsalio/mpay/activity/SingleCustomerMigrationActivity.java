/*
 * Hosts one of two fragments, chosen by whether IDP_FLOW_TYPE is present, and carries out their
 * callbacks. On the union path, openUnification starts the screen-set activity for a result. A
 * returned token is then sent to the backend's social authentication under LibConstants.loginSap.
 * On the password path, the password is hashed and authenticated directly. Both paths end in
 * signedIn, which stores the session and routes with no extras; SignInCallback gives both requests
 * the same progress and error handling.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.SingleCustomerMigrationFragment;
import com.garsalio.mpay.fragment.SingleCustomerUnionAccountInfoFragment;
import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.network.message.AuthenticationSocialResponse;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostSocialAuthenticationRequest;
import com.garsalio.mpay.library.util.LibConstants;
import com.garsalio.mpay.library.util.CryptoUtil;
import com.garsalio.mpay.library.network.GenericResponse;

import java.util.HashMap;

import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;

/**
 * Joining an account to the single account (BaseFlowActivity.openSingleCustomerMigration). With
 * an IDP_FLOW_TYPE it explains the union (SingleCustomerUnionAccountInfoFragment) and signs in on
 * the sign-in service's unification screen (BaseGigyaScreensetActivity), whose token then signs in
 * with the backend; without it the account's password is asked (SingleCustomerMigrationFragment).
 * Extras: user_data, EMAIL, LOGIN_EMAIL, IDP_FLOW_TYPE, IDP_UPGRADE_CE, IS_UPGRADE_CE_RECONCILE_CF,
 * CHECK_EMAIL_DATA, com.garsalio.mpay.CAN_SKIP_MIGRATION_FOR_SOCIAL.
 */
public class SingleCustomerMigrationActivity extends BaseEmporiumActivity implements
        SingleCustomerUnionAccountInfoFragment.Callback, SingleCustomerMigrationFragment.Callback {

    /**
     * Matched in onActivityResult to pick out the screen-set's reply.
     */
    private static final int UNIFICATION_REQUEST = 4010;

    @Override
    protected String getScreenTitle() {
        return "Account-Union";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_white);
        setTitleRes(R.string.account_union);
        Intent intent = getIntent();
        UserData userData = (UserData) intent.getSerializableExtra("com.garsalio.mpay.user_data");
        String email = intent.getStringExtra("EMAIL");
        String loginEmail = intent.getStringExtra("LOGIN_EMAIL");
        // The presence of IDP_FLOW_TYPE, not its value, picks the fragment; the value itself is
        // passed on to the union fragment.
        if (intent.hasExtra("IDP_FLOW_TYPE")) {
            SingleCustomerUnionAccountInfoFragment fragment = SingleCustomerUnionAccountInfoFragment.newInstance(userData, email, loginEmail,
                    intent.getStringExtra("IDP_FLOW_TYPE"),
                    intent.getBooleanExtra("com.garsalio.mpay.CAN_SKIP_MIGRATION_FOR_SOCIAL", false),
                    intent.getBooleanExtra("IDP_UPGRADE_CE", false));
            fragment.setCallback(this);
            replaceFragment(fragment, R.id.activity_single_fragment_container);
        } else {
            SingleCustomerMigrationFragment fragment = SingleCustomerMigrationFragment.newInstance(userData, email, loginEmail);
            fragment.setCallback(this);
            replaceFragment(fragment, R.id.activity_single_fragment_container);
        }
    }

    private void openUnification(String screenId) {
        Intent intent = new Intent(this, BaseGigyaScreensetActivity.class);
        // Every extra this activity received is forwarded, so the screen-set activity sees the
        // same user_data, EMAIL and flags.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        HashMap<String, Object> context = new HashMap<>();
        // The screen-set context is prefilled with LOGIN_EMAIL. The same screen id is used both as
        // the startScreen parameter and as the SCREEN_ID extra.
        context.put("email", getIntent().getStringExtra("LOGIN_EMAIL"));
        HashMap<String, Object> params = new HashMap<>();
        params.put("startScreen", screenId);
        params.put("context", context);
        intent.putExtra("com.garsalio.mpay.SCREENSET_PARAMS", params);
        intent.putExtra("com.garsalio.mpay.SCREEN_ID", screenId);
        intent.putExtra("com.garsalio.mpay.IS_UNIFICATION_FLOW", true);
        startActivityForResult(intent, UNIFICATION_REQUEST);
    }

    @Override
    public void onStartUnification() {
        openUnification("gigya-leo-user-unification-login-v2");
    }

    @Override
    public void onSocialStartUnification() {
        openUnification("gigya-leo-social-unification-login-enilive");
    }

    @Override
    public void onBackToLogin() {
        openSingleCustomerLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only with RESULT_OK, data, and a non-null token; any other reply does nothing.
        if (requestCode == UNIFICATION_REQUEST && resultCode == RESULT_OK && data != null
                && data.getStringExtra("com.garsalio.enilive.SAP_TOKEN") != null) {
            String token = data.getStringExtra("com.garsalio.enilive.SAP_TOKEN");
            PostSocialAuthenticationRequest request = new PostSocialAuthenticationRequest();
            request.getBody().setSocial(LibConstants.loginSap);
            request.getBody().setAccessToken(token);
            request.getBody().setDeviceToken(SessionManager.getInstance().getPushToken());
            getHelper().postSocialAuthentication(request, new SignInCallback<AuthenticationSocialResponse>() {
                @Override
                public void onSuccess(AuthenticationSocialResponse response) {
                    // The social login is recorded only once the backend accepts the token.
                    SessionManager.getInstance().setSocialLogin(LibConstants.loginSap, token);
                    signedIn(response.getBody().getUserData(), response.getBody().getTicketID(), response.getBody().getLoyaltySessionID());
                }
            });
        }
    }

    @Override
    public void onPasswordSubmitted(String email, String password) {
        // The password is hashed as in the login screen, but this request carries no device token.
        String passwordHash = CryptoUtil.deriveKeyPbkdf2(password);
        AuthenticationRequest request = new AuthenticationRequest();
        request.getBody().setUsername(email);
        request.getBody().setPassword(passwordHash);
        getHelper().authenticate(request, new SignInCallback<AuthenticationResponse>() {
            @Override
            public void onSuccess(AuthenticationResponse response) {
                SessionManager.getInstance().setCredentials(email, passwordHash);
                signedIn(response.getBody().getUserData(), response.getBody().getTicketID(), response.getBody().getLoyaltySessionID());
            }
        });
    }

    private void signedIn(UserData userData, String ticket, String loyaltyTicket) {
        SessionManager.getInstance().setUserSession(userData, ticket, loyaltyTicket);
        AppSession.getInstance().setAutologin(true);
        // No extras are passed, so no not-editable field list reaches the next screen.
        routeByUserStatus(null);
    }

    /**
     * Subclasses supply only onSuccess; progress display and error handling are shared by both
     * sign-in requests.
     */
    private abstract class SignInCallback<T extends GenericResponse> extends ResponseListener<T> {
        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            SingleCustomerMigrationActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(T response, String errorCode) {
            handleErrorResponse(response, errorCode);
        }
    }
}

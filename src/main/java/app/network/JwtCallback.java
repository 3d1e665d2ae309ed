/*
 * Second stage of the token refresh started by AccountInfoCallback, handling the "accounts.getJWT"
 * reply. A returned id_token is stored as the SAP social login. The refresh then continues through
 * NetworkApiClient.runLoginSocial, using the client, runnable and listener that
 * AccountInfoCallback kept. Any failure logs out with a stage-specific reason and delivers an
 * error code with a null payload to that same listener.
 */
package app.network;

import app.session.SessionManager;

import com.garsalio.mpay.library.util.LibConstants;
import com.garsalio.mpay.library.util.Log;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

class JwtCallback extends GigyaCallback<GigyaApiResponse> {

    /**
     * Source of the shared client, runnable and listener, so both refresh stages report to one
     * listener.
     */
    final AccountInfoCallback accountInfoCallback;

    JwtCallback(AccountInfoCallback accountInfoCallback) {
        this.accountInfoCallback = accountInfoCallback;
    }

    @Override
    public void onError(GigyaError error) {
        Log.logDebug("REFRESH TOKEN SAP ERROR: getJWT");
        SessionManager.getInstance().logout("LOGOUT_SOCIAL_USER_AUTH_410_GETJWT");
        accountInfoCallback.listener.deliverResult(null, String.valueOf(error.getErrorCode()));
    }

    @Override
    public void onSuccess(GigyaApiResponse response) {
        // id_token is cast to String. A missing or empty token calls logout and delivers the
        // response's error code with a null payload.
        String token = (String) response.asMap().get("id_token");
        if(token != null && !token.isEmpty()) {
            Log.logDebug("REFRESH TOKEN SAP SUCCESSFUL");
            SessionManager.getInstance().setSocialLogin(LibConstants.loginSap, token);

            // The token is stored in the session before this call, so the social login it starts
            // can use it.
            NetworkApiClient.runLoginSocial(accountInfoCallback.networkApiClient, accountInfoCallback.runnable, accountInfoCallback.listener);
        } else {
            Log.logDebug("REFRESH TOKEN SAP ERROR: null token");
            SessionManager.getInstance().logout("REFRESH_SAP_TOKEN");
            accountInfoCallback.listener.deliverResult(null, String.valueOf(response.getErrorCode()));
        }
    }
}

package app.network;

import app.session.SessionManager;

import com.garsalio.mpay.library.util.Constants2;
import com.garsalio.mpay.library.util.Log;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

/**
 * Second refresh step. It stores id_token as the social login and reruns social login with the
 * original runnable and listener.
 */
class JwtCallback extends GigyaCallback<GigyaApiResponse> {

    final AccountInfoCallback accountInfoCallback;

    JwtCallback(AccountInfoCallback a) {
        accountInfoCallback = a;
    }

    @Override
    public void onError(GigyaError error) {
        Log.logDebug("REFRESH TOKEN SAP ERROR: getJWT");
        SessionManager.getInstance().logout("LOGOUT_SOCIAL_USER_AUTH_410_GETJWT");
        accountInfoCallback.listener.deliverResult(null, String.valueOf(error.getErrorCode()));
    }

    @Override
    public void onSuccess(GigyaApiResponse r) {
        // id_token is cast to String. A missing or empty token calls logout and delivers the
        // response's error code with a null payload.
        String tok = (String) r.asMap().get("id_token");
        if(tok != null && !tok.isEmpty()) {
            Log.logDebug("REFRESH TOKEN SAP SUCCESSFUL");
            SessionManager.getInstance().setSocialLogin(Constants2.loginSap, tok);

            AccountInfoCallback accountInfo = accountInfoCallback;
            NetworkApiClient.runLoginSocial(accountInfo.networkApiClient, accountInfo.runnable, accountInfo.listener);
        } else {
            Log.logDebug("REFRESH TOKEN SAP ERROR: null token");
            SessionManager.getInstance().logout("REFRESH_SAP_TOKEN");
            accountInfoCallback.listener.deliverResult(null, String.valueOf(r.getErrorCode()));
        }
    }
}

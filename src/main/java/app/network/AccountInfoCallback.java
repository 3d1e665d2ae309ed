/*
 * Handles the account lookup that opens a token refresh. On success it sends "accounts.getJWT"
 * with the account's UID, its signature, the signature timestamp and the session expiration, and
 * hands itself to a JwtCallback. That callback later reads the client, runnable and listener
 * fields below to finish the refresh. On failure it logs out and reports the SDK error code to the
 * listener.
 */
package app.network;

import app.gigya.GigyaAccount;
import app.session.SessionManager;

import com.garsalio.mpay.library.util.Log;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.network.GigyaError;

import java.util.HashMap;
import java.util.Map;

class AccountInfoCallback extends GigyaCallback<GigyaAccount> {

    /**
     * Package-private so JwtCallback can deliver its own failures to the same listener.
     */
    final ResponseListener listener;
    final NetworkApiClient networkApiClient;
    /**
     * Not run here; JwtCallback passes it on to NetworkApiClient.runLoginSocial after a token
     * arrives.
     */
    final Runnable runnable;
    final int sessionExpiration;

    AccountInfoCallback(NetworkApiClient networkApiClient, int sessionExpiration, Runnable runnable, ResponseListener listener) {
        this.networkApiClient = networkApiClient;
        this.sessionExpiration = sessionExpiration;
        this.runnable = runnable;
        this.listener = listener;
    }

    @Override
    public void onError(GigyaError gigyaError) {
        Log.logDebug("REFRESH TOKEN SAP ERROR: getAccount");
        // Failure calls logout and then delivers the SDK error code as a string with a null
        // payload.
        SessionManager.getInstance().logout("LOGOUT_SOCIAL_USER_AUTH_410_GETACCOUNTINFO");
        listener.deliverResult(null, String.valueOf(gigyaError.getErrorCode()));
    }

    @Override
    public void onSuccess(GigyaAccount gigyaAccount) {
        // A null account ends the chain here: no JWT call is made and the listener is not
        // notified.
        if(gigyaAccount != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("siteUID",gigyaAccount.getUID());
            params.put("UIDSig",gigyaAccount.getUIDSignature());
            params.put("UIDTimestamp",gigyaAccount.getSignatureTimestamp());
            params.put("sessionExpiration", sessionExpiration);
            SessionManager.getInstance().getGigya().send("accounts.getJWT", params, new JwtCallback(this));
        }
    }
}

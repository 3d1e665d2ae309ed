package app.network;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.NetworkRequestError;
import com.garsalio.mpay.library.util.Log;
import com.google.gson.Gson;

import app.session.SessionManager;
import format.GsonProvider;

/**
 * Base listener that ApiRequest registers as both its Volley success and error listener. Successes
 * hide progress and go to onSuccess. Failures are reduced to an error code and an optional
 * payload, reported through Log.reportServiceError, then passed to deliverResult. Typed
 * NetworkRequestErrors keep their own code and payload, and some codes also log the session out.
 * Other Volley errors become generic server or internal codes.
 */
public abstract class ResponseListener<O extends GenericResponse> implements Response.Listener<O>, Response.ErrorListener {

    /**
     * Logs the API error code with the API response payload (if any) and delivers both
     */
    private void logAndDeliver(O errorPayload, String errorCode) {
        Gson gson = GsonProvider.createGson();
        Log.reportServiceError(errorCode, gson.toJson(errorPayload));
        deliverResult(errorPayload, errorCode);
    }

    /**
     * Response handler for error presentation
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.logDebugException("payment-network", error);
        O response;
        String errorCode = null;
        if (error instanceof NetworkRequestError) {
            NetworkRequestError netError = (NetworkRequestError) error;
            // Token-expiry codes return silently: no hideProgress and no deliverResult.
            // ApiRequest's token listener handles USER_REQU_401 by retrying.
            if (netError.getErrorCode().equals("USER_REQU_401") || netError.getErrorCode().equals("MANAGER_REQU_401")) {
                return;
            } else if(netError.getErrorCode().equals("USER_AUTH_301") || netError.getErrorCode().equals("USER_AUTH_309") || netError.getErrorCode().equals("SOCIAL_USER_AUTH_400") || netError.getErrorCode().equals("USER_REQU_403")){
                // The email is read from the session and saved before logout runs.
                if(netError.getErrorCode().equals("USER_AUTH_309")){
                    String mail = null;
                    if(SessionManager.getInstance().getUserData() != null && SessionManager.getInstance().getUserData().getSecurityData() != null){
                        mail = SessionManager.getInstance().getUserData().getSecurityData().getEmail();
                    }
                    if(mail != null){
                        SessionManager.getInstance().saveEmail(mail);
                    }
                }
                // Logout happens before the error is delivered, so deliverResult sees the session
                // already ended.
                SessionManager.getInstance().logout(netError.getErrorCode());
            }

            hideProgress();
            errorCode = netError.getErrorCode();
            // The payload is read inside the try. If reading it fails, a null payload is
            // delivered.
            try {
                // The cast is unchecked and cannot fail at runtime because of erasure, so a
                // payload of another type would fail later in the subclass.
                response = (O) netError.getErrorResponsePayload();
            }catch (Exception e){
                response = null;
            }
            logAndDeliver(response, errorCode);
            return;
        } else if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
            Log.logDebugTagged("payment-network", new String(error.networkResponse.data));
            errorCode = "SER_ERR_500";

        } else if (error instanceof TimeoutError) {
            errorCode = "SER_ERR_500";

        } else {
            // No reply body and no timeout, for example a connection failure, becomes INT_ERR_500.
            errorCode = "INT_ERR_500";

        }
        hideProgress();
        logAndDeliver(null, errorCode);
    }

    @Override
    public void onResponse(O responseSuccess) {
        hideProgress();
        onSuccess(responseSuccess);
    }

    public abstract void deliverResult(O errorPayload, String errorCode);
    public abstract void hideProgress();
    public abstract void onRequestQueued();
    public abstract void onSuccess(O response);

}

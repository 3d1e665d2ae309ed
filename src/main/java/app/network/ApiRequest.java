/*
 * Volley JSON request that sends a RestRequest's JSON message and turns each reply into a typed
 * GenericResponse or a NetworkRequestError. One ResponseListener serves as both the success and
 * the error listener. Bodies are parsed with Gson into responseClass, and the status code decides
 * the outcome: any code ending in "200" succeeds. An expired token, signalled by HTTP 403 on the
 * error path or by "USER_REQU_401" in a parsed body, calls the TokenExpiredListener. HTTP 400 on
 * the error path logs the session out. Debug logging happens only while SessionManager's enabled
 * flag is set.
 */
package app.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.NetworkRequestError;
import com.garsalio.mpay.library.network.message.model.Status;
import com.garsalio.mpay.library.util.Log;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.session.SessionManager;
import format.GsonProvider;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class ApiRequest<O extends GenericResponse> extends JsonRequest<O> {

    /**
     * Called from parseNetworkError and parseNetworkResponse. Volley runs both on its network
     * dispatcher thread, so the callback runs there and not on the delivery thread.
     */
    public interface TokenExpiredListener {
        void onTokenExpired();
    }

    /**
     * Always reset to 0 before it is used, so the cache times below equal the parse time.
     */
    private long extraTime;
    private String url;
    private String logTag = "payment-network";
    private Class<O> responseClass;
    private ResponseListener<O> listener;
    private TokenExpiredListener tokenListener;
    private RestRequest request;
    private Map<String, String> headers;

    ApiRequest(RestRequest request, Class<O> responseClass, String url, ResponseListener<O> listener, TokenExpiredListener tokenListener) {
        super(request.getRequestMethod(), url, request.getJsonMessage(), listener, listener);
        this.request = request;
        this.url = url;
        this.responseClass = responseClass;
        this.tokenListener = tokenListener;
        this.listener = listener;
        // 60-second socket timeout, no retries and a backoff multiplier of 1.0. A timed-out
        // request fails at once rather than being resent.
        this.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 0, 1.0F));
    }

    // Status codes ending in "200" mean success
    private static boolean isSuccess(String statusCode){
        // Matches on the suffix only: "USER_200" and "1200" pass, "2001" does not. A null code
        // throws here. In parseNetworkResponse that throw falls into the generic catch and becomes
        // ERR_UNKNOWN.
        if (statusCode.endsWith("200")) {
            return true;
        }
        return false;
    }

    @Override
    protected void deliverResponse(O response) {
        if(listener != null){
            listener.onResponse(response);
        }
    }

    @Override
    public void addMarker(String tag) {
        super.addMarker(tag);
    }

    @Override
    public void deliverError(VolleyError error) {
        // Hands the error to the listener first; the logging below runs afterwards.
        super.deliverError(error);
        if(SessionManager.getInstance().enabled) {
            Gson gson = GsonProvider.createGson();
            Log.logDebugTagged(logTag, "\n\n*********** REQUEST (ERROR) ***********");
            Log.logDebugTagged(logTag, request.getMethodString() + " " + url);
            Log.logDebugTagged(logTag, "REQUEST " + request.getJsonMessage());
            // Typed errors log the decoded payload and return early, so the closing banner is
            // printed only for other errors.
            if (error instanceof NetworkRequestError) {
                Log.logDebugTagged(logTag, "RESPONSE " + gson.toJson(((NetworkRequestError) error).getErrorResponsePayload()));
                return;
            }
            Log.logDebugTagged(logTag, "ERROR MESSAGE " + error.getMessage());
            Log.logDebugTagged(logTag, "******************************\n\n");
        }
    }

    @Override
    public String getCacheKey() {
        return super.getCacheKey();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Credential headers are built only for new REST requests that carry a credential. Hash
        // and username are added only when present. The map is rebuilt on each call. For other
        // requests headers stays null and Volley's default headers are used.
        if(request.isNewRestRequest() && request.getCredential() != null) {
            headers = new HashMap<>();
            headers.put("Authorization", request.getCredential().getTicketID());
            headers.put("loyaltySessionID", request.getCredential().getLoyaltySessionID());
            headers.put("requestID", request.getCredential().getRequestID());
            headers.put("deviceID", request.getCredential().getDeviceID());
            headers.put("appVersion", request.getCredential().getAppVersion());
            if (request.getCredential().getHash() != null) {
                headers.put("hash", request.getCredential().getHash());
            }

            if (request.getCredential().getUsername() != null) {
                headers.put("username", request.getCredential().getUsername());
            }
            headers.put("Content-Type", "application/json");
            headers.put("Accept", "application/json");
        }
        if(headers != null){
            return headers;
        }
        return super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json");
        map.put("Accept", "application/json");
        return map;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // Only new REST requests have their error body decoded; other requests pass the Volley
        // error through unchanged.
        if(request.isNewRestRequest()) {
            try {
                // networkResponse is null for errors without a reply, such as timeouts. The
                // resulting NullPointerException is caught below and becomes ERR_UNKNOWN.
                InputStream inputStream = new ByteArrayInputStream(volleyError.networkResponse.data);
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                Gson gson = GsonProvider.createGson();
                O response = gson.fromJson(reader, responseClass);
                if (response != null && response.getStatus() != null) {
                    Status status = response.getStatus();
                    // Prefers the older status field and falls back to getStatusCodeNew when it is
                    // null.
                    final String statusCode = status.getStatusCode() != null ? status.getStatusCode() : status.getStatusCodeNew();
                    // HTTP 403 fires the token listener and HTTP 400 calls logout with the body's
                    // code. Both still return an error below.
                    if(volleyError.networkResponse.statusCode == 403){
                        if(tokenListener != null){
                            tokenListener.onTokenExpired();
                            Log.logDebug("TOKEN EXPIRED");
                        }
                    }
                    if(volleyError.networkResponse.statusCode == 400){
                        SessionManager.getInstance().logout(statusCode);
                    }
                    // The parsed body travels inside the NetworkRequestError. ResponseListener
                    // later extracts it as the error payload.
                    return super.parseNetworkError(new NetworkRequestError(statusCode, response));
                } else {
                    return super.parseNetworkError(new NetworkRequestError("ERR_UNKNOWN", null));
                }
            } catch (JsonParseException jsonParseEx) {
                Log.logException(jsonParseEx);
                // A malformed body yields ERR_PARSE, unlike other failures, which yield
                // ERR_UNKNOWN.
                return super.parseNetworkError(new NetworkRequestError("ERR_PARSE", null));
            } catch (Exception ex) {
                return super.parseNetworkError(new NetworkRequestError("ERR_UNKNOWN", null));
            }
        } else {
            return super.parseNetworkError(volleyError);
        }
    }

    @Override
    protected Response<O> parseNetworkResponse(NetworkResponse networkResponse) {
        Gson gson = null;
        try {
            gson = GsonProvider.createGson();
            InputStream inputStream = new ByteArrayInputStream(networkResponse.data);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            // The body is parsed whatever the HTTP status, so a 2xx reply with a non-success code
            // still ends as an error.
            O response = GsonProvider.createGson().fromJson(reader, responseClass);
            if (response != null && response.getStatus() != null) {
                Status status = response.getStatus();
                final String statusCode = status.getStatusCode() != null ? status.getStatusCode() : status.getStatusCodeNew();
                // Only success codes are logged on this path; failures are logged by deliverError.
                if(SessionManager.getInstance().enabled && isSuccess(statusCode)) {
                    Log.logDebugTagged(logTag, "\n\n*********** REQUEST (SUCCESS) ***********");
                    Log.logDebugTagged(logTag, request.getMethodString() + " " + url);
                    Log.logDebugTagged(logTag, "REQUEST " + request.getJsonMessage());
                    Log.logDebugTagged(logTag, "RESPONSE " + gson.toJson(response));
                    Log.logDebugTagged(logTag, "******************************\n\n");
                }
                extraTime = 0;

                // ttl and softTtl both equal the current time, so any cached copy is already
                // expired and never served without a network call.
                Cache.Entry cacheEntry = new Cache.Entry();
                cacheEntry.ttl = System.currentTimeMillis() + extraTime;
                cacheEntry.softTtl = System.currentTimeMillis() + extraTime;
                cacheEntry.data = networkResponse.data;
                if (isSuccess(statusCode)) {
                    return Response.success(response, cacheEntry);
                } else if (statusCode != null && statusCode.equals("USER_REQU_401")) {
                    if(tokenListener != null){
                        tokenListener.onTokenExpired();

                    }
                }
                return Response.error(new NetworkRequestError(statusCode, response));
            } else {
                // A reply without a status object cannot be classified and is reported as
                // ERR_UNKNOWN with no payload.
                return Response.error(new NetworkRequestError("ERR_UNKNOWN", null));
            }
        } catch (JsonParseException jsonParseEx) {
            Log.logException(jsonParseEx);
            return Response.error(new NetworkRequestError("ERR_PARSE", null));
        } catch (Exception ex) {
            Log.logException(ex);
            return Response.error(new NetworkRequestError("ERR_UNKNOWN", null));
        }
    }

}

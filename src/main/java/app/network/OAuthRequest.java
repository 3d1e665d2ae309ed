/*
 * POST request that sends form-encoded params and hands the reply, parsed by Gson into the given
 * class, to a ResponseCallback. Both outcomes call hideLoading before onSuccess or onError, and
 * the error path always passes a null error response. Unlike the JSON variant it does not override
 * getBody. Volley's default body therefore encodes getParams as form fields, and a request with no
 * params sends no body.
 */
package app.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garsalio.mpay.library.util.Log;

import format.GsonProvider;

import java.util.Map;

public class OAuthRequest<O> extends StringRequest {

    private Map<String, String> params;

    private Map<String, String> headers;

    private Class<O> responseClass;

    private final String url;

    public OAuthRequest(Class<O> cls, String url, ResponseCallback<O> listener) {
        super(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The reply is parsed on Volley's delivery thread, which is the main thread by
                // default. Its text is left out of the logs below, unlike JsonBodyRequest.
                O response = GsonProvider.createGson().fromJson(s, cls);
                Log.logDebugTagged("rental-network", "\n\n*********** OAUTH REQUEST (SUCCESS) ***********");
                Log.logDebugTagged("rental-network", "******************************\n\n");
                listener.hideLoading();
                listener.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.logDebugTagged("rental-network", "\n\n*********** OAUTH REQUEST (ERROR) ***********");
                Log.logDebugTagged("rental-network", volleyError.toString());
                Log.logDebugTagged("rental-network", "******************************\n\n");
                listener.hideLoading();
                listener.onError(null, volleyError);
            }
        });
        this.url = url;
        responseClass = cls;
        // 30-second timeout with one retry.
        setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
    }

    @Override
    public void addMarker(String tag) {
        super.addMarker(tag);
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public String getBodyContentType() {
        // Matches the form-encoded body that Volley builds from getParams.
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        if(headers != null) {
            return headers;
        }
        return super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Params from setParams become the form body. Without them, Volley's default of null
        // applies and the request carries no body.
        if(params != null) {
            return params;
        }
        return super.getParams();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        parsed = new String(response.data);
        // Uses the platform default charset and a null cache entry, so nothing is cached.
        return Response.success(parsed, null);
    }
}

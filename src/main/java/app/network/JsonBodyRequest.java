/*
 * POST request that sends a caller-supplied JSON string and hands the reply, parsed by Gson into
 * the given class, to a ResponseCallback. Both outcomes call hideLoading before onSuccess or
 * onError, and the error path always passes a null error response. Headers and form params are
 * optional and set through setters; when absent, Volley's defaults apply. The reply text is never
 * cached.
 */
package app.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.garsalio.mpay.library.util.Log;

import format.GsonProvider;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class JsonBodyRequest<O> extends StringRequest {

    private Map<String, String> params;

    private String body;

    private Map<String, String> headers;

    private Class<O> responseClass;

    private final String url;

    public JsonBodyRequest(String body, Class<O> cls, String url, ResponseCallback<O> listener) {
        super(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Runs on Volley's delivery thread, which is the main thread by default, so the
                // Gson parse happens there.
                O response = GsonProvider.createGson().fromJson(s, cls);
                Log.logDebugTagged("rental-network", "\n\n*********** REQUEST (SUCCESS) ***********");
                Log.logDebugTagged("rental-network", s);
                Log.logDebugTagged("rental-network", "******************************\n\n");
                listener.hideLoading();
                listener.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.logDebugTagged("rental-network", "\n\n*********** REQUEST (ERROR) ***********");
                Log.logDebugTagged("rental-network", volleyError.toString());
                Log.logDebugTagged("rental-network", "******************************\n\n");
                listener.hideLoading();
                listener.onError(null, volleyError);
            }
        });
        this.body = body;
        this.url = url;
        responseClass = cls;
        // 30-second timeout with one retry, so a slow call can take about a minute before onError
        // fires.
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
    public byte[] getBody() throws AuthFailureError {
        final String charset = "utf-8";
        try {
            // A null body sends zero bytes instead of failing.
            return body == null ? new byte[0] : body.getBytes(charset);
        } catch (UnsupportedEncodingException uee) {
            // utf-8 is a charset every Java platform must support, so this branch is not reached
            // in practice.
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, charset);
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        // Declares JSON to match the body, overriding StringRequest's form-encoded default.
        return "application/json; charset=UTF-8";
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers set through setHeaders replace Volley's defaults entirely; nothing is merged.
        if(headers != null) {
            return headers;
        }
        return super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        if(params != null) {
            return params;
        }
        return super.getParams();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        // Decoded with the platform default charset rather than the reply's Content-Type charset;
        // on Android that default is UTF-8.
        parsed = new String(response.data);
        // A null cache entry means Volley stores nothing for this reply.
        return Response.success(parsed, null);
    }
}

package app.network;

import com.android.volley.VolleyError;

/**
 * Callback for JsonBodyRequest and OAuthRequest, which call hideLoading before onSuccess or
 * onError and pass a null errorResponse on failure.
 */
public abstract class ResponseCallback<O> {

    private String tag = "external-network";

    abstract public void hideLoading();

    abstract public void showLoading();

    abstract public void onSuccess(O response);

    abstract public void onError(O errorResponse, VolleyError volleyError);

}

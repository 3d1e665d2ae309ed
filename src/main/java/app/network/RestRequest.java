/*
 * Request model holding a typed body and a credential, plus a method name and a flag that picks
 * the wire format. Legacy requests serialize the whole object under a key named after the method.
 * New REST requests send getJsonRequest instead, and ApiRequest also gives them credential headers
 * and status-aware error parsing. Both formats go out as POST.
 */
package app.network;

import com.android.volley.Request;
import com.garsalio.mpay.library.network.message.model.Credential;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import format.GsonProvider;

public class RestRequest<T extends RequestPayload> {

    @SerializedName("body")
    private T body;

    @SerializedName("credential")
    private Credential credential;

    private volatile String mMethodName;

    /**
     * Transient, so Gson leaves the flag out of the serialized message.
     */
    private transient boolean mIsNewRestRequest;

    public RestRequest(String EnjoyMethodName, boolean isNewRestRequestParam) {
        mMethodName = EnjoyMethodName;
        mIsNewRestRequest = isNewRestRequestParam;
    }

    public T getBody() {
        return body;
    }

    public Credential getCredential() {
        return credential;
    }

    public String getJsonMessage() {
        // A null method name also falls through to getJsonRequest, even for legacy requests.
        if(getMethodName() != null && !isNewRestRequest()) {
            JsonElement jsonMessage = GsonProvider.createGson().toJsonTree(this);
            JsonObject jsonObject = new JsonObject();
            jsonObject.add(getMethodName(), jsonMessage);
            return jsonObject.toString();
        }
        return getJsonRequest();
    }

    public String getJsonRequest() {
        // This class returns an empty string, so a new REST request built from RestRequest itself
        // sends an empty body.
        return "";
    }

    public String getMethodName() {
        return mMethodName;
    }

    /**
     * Used only in log lines; the HTTP method Volley actually uses comes from getRequestMethod.
     */
    public String getMethodString() {
        return "POST";
    }

    public Credential getOrInitCredential() {
        // Created lazily, so callers can fill credential fields without checking for null.
        if (credential == null) {
            credential = new Credential();
        }
        return credential;
    }

    public int getRequestMethod() {
        return Request.Method.POST;
    }

    public boolean isNewRestRequest() {
        return mIsNewRestRequest;
    }

    public void setBody(T bodyParam) {
        this.body = bodyParam;
    }

    public void setCredential(Credential ticketParam) {
        this.credential = ticketParam;
    }

    public void setIsNewRestRequest(boolean isNewRestRequestParam) {
        mIsNewRestRequest = isNewRestRequestParam;
    }
}

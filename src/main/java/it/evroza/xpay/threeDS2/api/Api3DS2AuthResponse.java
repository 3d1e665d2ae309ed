/*
 * Gson target for the authentication reply, holding the echoed API key, transaction code, an
 * action string and a nonce, on top of the base response fields; it has no setters, so fields are
 * filled only by deserialization.
 */
package it.evroza.xpay.threeDS2.api;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.Models.WebApi.Responses.ApiBaseResponse;

public class Api3DS2AuthResponse extends ApiBaseResponse {

    @SerializedName("apiKey")
    private String apiKey;

    @SerializedName("xpayNonce")
    private String nonce;

    @SerializedName("codiceTransazione")
    private String codTrans;

    @SerializedName("azione")
    private String action;

    public String getAction() {
        return action;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getCodTrans() {
        return codTrans;
    }

    public String getNonce() {
        return nonce;
    }
}

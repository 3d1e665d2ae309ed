/*
 * Gson target for the verify reply, with the same four fields and keys as the authentication
 * reply: API key, nonce under xpayNonce, transaction code and action, plus whatever the base
 * response holds.
 */
package it.evroza.xpay.threeDS2.api;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.Models.WebApi.Responses.ApiBaseResponse;

public class Api3DS2VerifyResponse extends ApiBaseResponse {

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

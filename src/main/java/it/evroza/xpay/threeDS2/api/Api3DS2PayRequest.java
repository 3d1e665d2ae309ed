package it.evroza.xpay.threeDS2.api;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.Models.WebApi.Requests.ApiBaseRequest;
import it.evroza.xpay.WebApi.Annotations.MacParameter;

/**
 * Request body for the 3DS2 payment: the nonce from auth or verify, for the same alias and
 * transaction code.
 */
public class Api3DS2PayRequest extends ApiBaseRequest {

    @SerializedName("codiceTransazione")
    @MacParameter(priority = 2)
    private final String codTrans;

    @SerializedName("xpayNonce")
    @MacParameter(priority = 3)
    private final String nonce;

    public Api3DS2PayRequest(String apiKey, String codTrans, String nonce) {
        super(apiKey);
        this.codTrans = codTrans;
        this.nonce = nonce;
    }

    public String getCodTrans() {
        return codTrans;
    }

    public String getNonce() {
        return nonce;
    }
}

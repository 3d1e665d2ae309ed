/*
 * Holds a transaction code and a ThreeDS object, sent as the JSON fields codiceTransazione and tds
 * on top of the base request made from the API key. Both are fixed at construction and only read
 * back through getters.
 */
package it.evroza.xpay.threeDS2.api;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.Models.WebApi.Requests.ApiBaseRequest;
import it.evroza.xpay.WebApi.Annotations.MacGroup;
import it.evroza.xpay.WebApi.Annotations.MacParameter;
import it.evroza.xpay.threeDS2.models.ThreeDS;

/**
 * Request body for the 3DS2 verify step, sent after a challenge to get the nonce.
 */
public class Api3DS2VerifyRequest extends ApiBaseRequest {

    /**
     * Priority 2 sets this field's place among the MAC inputs, the same slot the transaction code
     * takes in the pay request.
     */
    @SerializedName("codiceTransazione")
    @MacParameter(priority = 2)
    private final String codTrans;

    /**
     * Marked as a MacGroup rather than a single MacParameter with a priority.
     */
    @SerializedName("tds")
    @MacGroup
    private final ThreeDS tds;

    public Api3DS2VerifyRequest(String apiKey, String codTrans, ThreeDS tds) {
        super(apiKey);
        this.codTrans = codTrans;
        this.tds = tds;
    }

    public String getCodTrans() {
        return codTrans;
    }

    public ThreeDS getTds() {
        return tds;
    }
}

/*
 * Models the common envelope Gson fills from a gateway reply. Outcome, operation id and time stamp
 * enter the MAC at priorities 1, 2 and 9, and the MAC parameters of the tds object join them
 * through MacGroup. The mac, error and challenge fields stay outside the MAC. Subclasses add their
 * own payload fields to the same envelope.
 */
package it.evroza.xpay.Models.WebApi.Responses;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.Models.Error;
import it.evroza.xpay.WebApi.Annotations.MacGroup;
import it.evroza.xpay.WebApi.Annotations.MacParameter;
import it.evroza.xpay.threeDS2.models.Challenge;
import it.evroza.xpay.threeDS2.models.ThreeDS;

/**
 * Envelope of every gateway answer: outcome (esito OK or KO), operation id, time stamp and MAC,
 * with the error, and the 3-D Secure data and challenge the 3DS2 calls add.
 */
public class ApiBaseResponse {

    @SerializedName("esito")
    @MacParameter(priority = 1)
    private String result;

    @SerializedName("idOperazione")
    @MacParameter(priority = 2)
    private String operationId;

    /**
     * Priority 9 puts the time stamp after any signed field with a priority from 1 to 8.
     */
    @SerializedName("timeStamp")
    @MacParameter(priority = 9)
    private String timeStamp;

    @SerializedName("mac")
    private String mac;

    @SerializedName("errore")
    private Error error;

    @SerializedName("challenge")
    private Challenge challenge;

    @SerializedName("tds")
    @MacGroup
    private ThreeDS tds;

    /**
     * The empty constructor lets Gson build the object and then set the fields straight from the
     * JSON.
     */
    public ApiBaseResponse() {
    }

    public ApiBaseResponse(String result, String operationId, String resultCode, String timeStamp) {
        this.result = result;
        this.operationId = operationId;
        this.timeStamp = timeStamp;
        // Only a non-null result code becomes an Error, and that Error has no message; a null code
        // leaves error null.
        this.error = resultCode == null ? null : new Error(resultCode, null);
    }

    protected ApiBaseResponse(String result, String operationId, String timeStamp, String mac, Error error,
                              Challenge challenge, ThreeDS tds) {
        this.result = result;
        this.operationId = operationId;
        this.timeStamp = timeStamp;
        this.mac = mac;
        this.error = error;
        this.challenge = challenge;
        this.tds = tds;
    }

    public boolean isSuccess() {
        // Calling equalsIgnoreCase on the literal makes a null result count as failure instead of
        // throwing. "ok" and "OK" both count as success; "KO" does not.
        return "OK".equalsIgnoreCase(result);
    }

    public String getResult() {
        return result;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getMac() {
        return mac;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public Challenge getChallenge() {
        return challenge;
    }

    public ThreeDS getTds() {
        return tds;
    }
}

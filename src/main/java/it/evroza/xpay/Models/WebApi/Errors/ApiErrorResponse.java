package it.evroza.xpay.Models.WebApi.Errors;

import it.evroza.xpay.Models.Error;
import it.evroza.xpay.Models.WebApi.Responses.ApiBaseResponse;
import it.evroza.xpay.threeDS2.models.Challenge;
import it.evroza.xpay.threeDS2.models.ThreeDS;

import java.util.HashMap;

/**
 * A failed call: the gateway's KO answer, or an error the SDK raised itself (network, MAC,
 * challenge), with the extra fields a payment page returned.
 */
public class ApiErrorResponse extends ApiBaseResponse {

    private final HashMap<String, String> customFields;

    public ApiErrorResponse(Error error) {
        this("KO", null, String.valueOf(System.currentTimeMillis()), null, error, null, null);
    }

    public ApiErrorResponse(String result, String operationId, String timeStamp, String mac, Error error,
                            Challenge challenge, ThreeDS tds) {
        this(result, operationId, timeStamp, mac, error, null, challenge, tds);
    }

    public ApiErrorResponse(String result, String operationId, String timeStamp, String mac, Error error,
                            HashMap<String, String> customFields, Challenge challenge, ThreeDS tds) {
        super(result, operationId, timeStamp, mac, error, challenge, tds);
        this.customFields = customFields;
    }

    public HashMap<String, String> getCustomFields() {
        return customFields;
    }
}

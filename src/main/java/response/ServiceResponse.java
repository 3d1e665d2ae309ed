package response;

import org.json.JSONObject;

/**
 * The payment service's answer to an order: result code "0" with the order body, or an error.
 */
public class ServiceResponse extends UpdateResponse {

    private JSONObject response;

    public void setResponse(JSONObject response) {
        this.response = response;
    }

    public JSONObject getPayload() {
        return response;
    }
}

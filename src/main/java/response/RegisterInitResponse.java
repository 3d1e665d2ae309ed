package response;

/**
 * The registry's answer to a registration start: its payload is the Base64 server public key.
 */
public class RegisterInitResponse extends UpdateResponse {

    private String payload;

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}

package response;

/**
 * The registry's answer to a registration: its payload is a JWE to the app key with the OTP secret and library UUID.
 */
public class RegisterResponse extends UpdateResponse {

    private String payload;

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}

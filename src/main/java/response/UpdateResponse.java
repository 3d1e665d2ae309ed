package response;

/**
 * The registry's answer: result code "0" on success, otherwise an error.
 */
public class UpdateResponse {

    private String resultCode;
    private ErrorInfo error;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public ErrorInfo getError() {
        return error;
    }

    public void setError(ErrorInfo error) {
        this.error = error;
    }
}

package m2pay;

/**
 * Outcome of an M2P payment library call as the app reads it: result code 0 on success, -1 with
 * an error code (CODE_xxx) on failure, and a warning that does not stop the call.
 */
public class M2PPayResult {

    protected int resultCode;
    protected String errorCode;
    protected String warning;

    public int getResultCode() {
        return resultCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getWarning() {
        return warning;
    }
}

package model;

import m2pay.M2PPayResult;

/**
 * The M2P payment library's result as the library fills it: code and message are the app's
 * result code and error code.
 */
public class OperationResult extends M2PPayResult {

    public int getCode() {
        return resultCode;
    }

    public void setCode(int code) {
        this.resultCode = code;
    }

    public String getMessage() {
        return errorCode;
    }

    public void setMessage(String message) {
        this.errorCode = message;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }
}

package it.evroza.xpay.Utils.Exceptions;

/**
 * An unsigned gateway answer that reports a gateway-side failure.
 */
public class ResponseException extends Exception {

    private final String code;

    public ResponseException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

package it.evroza.xpay.Utils.Exceptions;

/**
 * A MAC could not be computed or checked.
 */
public class MacException extends Exception {

    public MacException(String message) {
        super(message);
    }
}

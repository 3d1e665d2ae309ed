package it.evroza.xpay.Utils.Exceptions.card;

/**
 * The security code entered in the card form is not valid.
 */
public class InvalidCvvException extends Exception {

    public InvalidCvvException(String message) {
        super(message);
    }
}

package it.evroza.xpay.Utils.Exceptions.card;

/**
 * The card number entered in the card form is not valid.
 */
public class InvalidPanException extends Exception {

    public InvalidPanException(String message) {
        super(message);
    }
}

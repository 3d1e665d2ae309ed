package it.evroza.xpay.Utils.Exceptions.card;

/**
 * The expiry date entered in the card form is not valid.
 */
public class InvalidExpiryDateException extends Exception {

    public InvalidExpiryDateException(String message) {
        super(message);
    }
}

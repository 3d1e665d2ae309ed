package it.reply.loyalty.card.sdk.manager.security.encryption.exception;

/**
 * Thrown when data cannot be laid out in the requested block format.
 */
public class InvalidFormatException extends Exception {

    public InvalidFormatException(String message) {
        super(message);
    }
}

package it.reply.loyalty.card.sdk.manager.utility;

import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCodeInterface;

/**
 * Unchecked exception carrying the status code that ExtendedTask reports to the listener.
 */
public class ExtendedException extends RuntimeException {

    private final StatusCodeInterface statusCodeInterface;

    public ExtendedException(StatusCodeInterface statusCodeInterface) {
        super(statusCodeInterface.getStatusCode());
        this.statusCodeInterface = statusCodeInterface;
    }

    public StatusCodeInterface getStatusCodeInterface() {
        return statusCodeInterface;
    }
}

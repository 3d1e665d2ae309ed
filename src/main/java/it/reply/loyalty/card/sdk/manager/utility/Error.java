package it.reply.loyalty.card.sdk.manager.utility;

import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCodeInterface;

/**
 * A failed network call: the status code reported to the caller, the cause if there was one, and
 * an extra message for the status detail.
 */
public class Error {

    private final StatusCodeInterface errorCode;
    private final Throwable cause;
    private final String extraMessage;

    public Error(StatusCodeInterface errorCode, Throwable cause, String extraMessage) {
        this.errorCode = errorCode;
        this.cause = cause;
        this.extraMessage = extraMessage;
    }

    public StatusCodeInterface getErrorCode() {
        return errorCode;
    }

    public Throwable getCause() {
        return cause;
    }

    public String getExtraMessage() {
        return extraMessage;
    }

    @Override
    public String toString() {
        return "Error{" +
                "errorCode=" + errorCode.getStatusCode() +
                ", cause=" + cause +
                ", extraMessage='" + extraMessage + '\'' +
                '}';
    }
}

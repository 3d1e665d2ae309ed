package stubs.backend;

/**
 * Part of the stand-in for the app's backend (see BackendServer): an operation's failure, answered
 * with the app's status code and message, and for REST paths with an HTTP status. The app signs
 * the user out on an HTTP 400 of a REST call, so a refusal the user can retry is not a 400.
 */
public class BackendError extends Exception {

    final String code;
    final int httpStatus;

    public BackendError(String code, String message) {
        this(code, message, 200);
    }

    public BackendError(String code, String message, int httpStatus) {
        super(message);
        this.code = code;
        this.httpStatus = httpStatus;
    }

    /** A missing, unknown or expired ticket: the app logs in again and re-sends the call once. */
    static BackendError ticketExpired() {
        return new BackendError("USER_REQU_401", "Sessione non valida o scaduta", 403);
    }
}

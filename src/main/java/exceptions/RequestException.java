package exceptions;

/**
 * A request to the payment library's servers that could not be made or answered.
 */
public class RequestException extends Exception {

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}

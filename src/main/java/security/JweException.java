package security;

/**
 * A payment request that could not be built into its JWE; error is the cause.
 */
public class JweException extends Exception {

    public final Exception error;

    public JweException(Exception error) {
        super(error);
        this.error = error;
    }
}

package com.gigya.android.sdk.network;

/**
 * Stand-in for the Gigya SDK's error (see com.gigya.android.sdk.Gigya): an error code.
 */
public class GigyaError {

    /** The code the service gives a call that needs a signed-in account. */
    public static final int ERROR_NO_SESSION = 403005;
    /** The code of a service that could not be reached. */
    public static final int ERROR_NETWORK = 500026;

    private final int errorCode;

    public GigyaError(int errorCode) {
        this.errorCode = errorCode;
    }

    public static GigyaError noSession() {
        return new GigyaError(ERROR_NO_SESSION);
    }

    public int getErrorCode() {
        return errorCode;
    }
}

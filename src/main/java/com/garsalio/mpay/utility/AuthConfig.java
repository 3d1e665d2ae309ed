package com.garsalio.mpay.utility;

/**
 * Feature switches of this build: analyticsEnabled adds the billing and car plate steps to the
 * registration wizard and the billing step to the contact data; loggingEnabled turns on the
 * parking services of the map and stations, pinningEnabled the charging ones.
 */
public final class AuthConfig {

    public static final boolean analyticsEnabled = true;
    public static final boolean loggingEnabled = true;
    public static final boolean pinningEnabled = true;

    private AuthConfig() {
    }
}

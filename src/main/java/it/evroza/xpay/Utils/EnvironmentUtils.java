package it.evroza.xpay.Utils;

/**
 * The gateway environments; each one's base domain is a setting (see APIUrls).
 */
public final class EnvironmentUtils {

    public enum Environment {
        COLL,
        TEST,
        INTEG,
        PROD
    }

    private EnvironmentUtils() {
    }
}

package it.evroza.xpay.Utils;

import android.content.Context;

import it.evroza.xpay.R;

/**
 * The gateway base domain in use, and each environment's domain from the settings
 * (xpay_domain_* string resources), read when XPay is created.
 */
public final class APIUrls {

    public static String BASE_DOMAIN = "http://localhost:18083";

    private static String prodDomain = BASE_DOMAIN;
    private static String collDomain = BASE_DOMAIN;
    private static String intDomain = BASE_DOMAIN;

    private APIUrls() {
    }

    public static void load(Context context) {
        prodDomain = context.getString(R.string.xpay_domain_prod);
        collDomain = context.getString(R.string.xpay_domain_coll);
        intDomain = context.getString(R.string.xpay_domain_int);
        BASE_DOMAIN = prodDomain;
    }

    public static String domain(EnvironmentUtils.Environment environment) {
        switch (environment) {
            case COLL:
                return collDomain;
            case TEST:
            case INTEG:
                return intDomain;
            default:
                return prodDomain;
        }
    }
}

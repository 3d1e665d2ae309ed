/*
 * Static wrappers over android.util.Log that pass each message through String.valueOf, so a null
 * message reaches Log as the text null.
 */
package it.reply.loyalty.card.sdk.manager.utility;

import android.util.Log;

import it.reply.loyalty.card.sdk.BuildConfig;

/**
 * The SDK's log: debug and info lines are written only in debug builds, errors always.
 */
public class CustomLogger {

    /**
     * The private constructor keeps the class static-only.
     */
    private CustomLogger() {
    }

    public static void d(String tag, String message) {
        // BuildConfig.DEBUG is a static final flag of the SDK's own build, so in release builds
        // these calls write nothing.
        if (BuildConfig.DEBUG) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (BuildConfig.DEBUG) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}

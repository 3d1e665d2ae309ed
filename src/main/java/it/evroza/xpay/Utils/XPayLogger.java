/*
 * Writes the SDK's info and error messages to the Android log under one fixed tag.
 */
package it.evroza.xpay.Utils;

import android.util.Log;

/**
 * The SDK's log, under one tag.
 */
public final class XPayLogger {

    private static final String TAG = "XPaySDK";

    private XPayLogger() {
    }

    public static void logInfo(String message) {
        // String.valueOf turns a null message into the text "null", so Log never receives null.
        Log.i(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}

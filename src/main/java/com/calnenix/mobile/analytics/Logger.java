package com.calnenix.mobile.analytics;

import android.util.Log;

/**
 * The analytics classes' log, under one tag.
 */
final class Logger {
    private static final String TAG = "WTAnalytics";

    static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    static void warn(String message) {
        Log.w(TAG, message);
    }
}

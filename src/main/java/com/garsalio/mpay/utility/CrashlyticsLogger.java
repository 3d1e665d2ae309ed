/*
 * Static wrappers over the shared FirebaseCrashlytics instance that add breadcrumb messages and
 * custom keys to crash reports.
 */
package com.garsalio.mpay.utility;

import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsLogger {

    public static void log(String message) {
        // Null or empty messages are dropped; setKey has no such check.
        if (message == null || message.equals(""))
            return;

        FirebaseCrashlytics.getInstance().log(message);   // logs a message to Crashlytics
    }

    public static void setKey(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    /**
     * Stores the collector's source type and status as two custom keys.
     */
    public static void logTransactionData(TransactionDataCollector transactionDataCollector) {
        setKey("sourceType", transactionDataCollector.getSourceType());
        setKey("sourceStatus", transactionDataCollector.getSourceStatus());
    }
}

package com.garsalio.mpay.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Debug;

import java.io.File;

/**
 * The app's static helpers. Most of them stand in GeoUtils, which this class extends; here are the
 * ones that the callers name otherwise, the device-integrity checks of the splash and the
 * transaction status groups.
 */
public class AppUtils extends GeoUtils {

    public static int dpToPx(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static Bitmap decodeBitmap(String base64Image) {
        return base64Image == null ? null : decodeBase64Bitmap(base64Image);
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url);
    }

    public static int getStatusIcon(String status, String subStatus, String sourceType) {
        return getReceiptIcon(status, subStatus, sourceType);
    }

    /**
     * A debugger attached to the process, or the process waiting for one.
     */
    public static boolean isDebuggerDetected() {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    public static boolean isEmulatorDetected() {
        return isEmulator();
    }

    public static boolean isHookDetected() {
        return hasFridaAgentFile() || isFridaClassPresent() || hasFridaProperty();
    }

    /**
     * A framework that rewrites the system's code at runtime is installed.
     */
    public static boolean isDeviceSecurityCompromised() {
        if (new File("/system/framework/XposedBridge.jar").exists()) {
            return true;
        }
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    // Transaction status groups (ResultCodes): A completed, B refused and retryable, C in progress.

    public static boolean isInListA(String status) {
        return isSuccessCode(status);
    }

    public static boolean isInListB(String status) {
        return isRetryCode(status);
    }

    public static boolean isInListC(String status) {
        return isOtherCode(status);
    }

    public static boolean isSuccessStatus(String status) {
        return isSuccessCode(status);
    }

    public static boolean isSuccessfulStatus(String status) {
        return isSuccessCode(status);
    }

    public static boolean isErrorStatus(String status) {
        return isFailureCode(status);
    }

    public static boolean isPendingStatus(String status) {
        return isOtherCode(status);
    }

    public static boolean isPaymentPendingStatus(String status) {
        return isOtherCode(status);
    }

    public static boolean isProcessingStatus(String status) {
        return isOtherCode(status);
    }

    public static boolean isWaitingStatus(String status) {
        return isOtherCode(status);
    }

    public static boolean isClosedStatus(String status) {
        return isSuccessCode(status) || isFailureCode(status);
    }

    public static boolean isFinalStatus(String status) {
        return isClosedStatus(status);
    }

    /**
     * A status that belongs to no group.
     */
    public static boolean isIgnoredStatus(String status) {
        return !isClosedStatus(status) && !isOtherCode(status) && !isRetryCode(status);
    }
}

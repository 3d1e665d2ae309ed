/*
 * Writes debug output, builds JSON diagnostic strings from the current session, and records
 * service errors to Firebase Crashlytics. Debug and exception output is produced only while
 * SessionManager's enabled flag is set. The report methods wrap an operation code and payload in
 * ServiceRequestException, put a synthetic frame named after the code on top of its stack and
 * record it; reportServiceError first drops codes listed in LibConstants.pendingErrorCodes.
 */
package com.garsalio.mpay.library.util;

import app.session.SessionManager;
import com.garsalio.mpay.library.model.LogoutLogModel;
import com.garsalio.mpay.library.model.PosteErrorLogModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import format.GsonProvider;

import java.util.Arrays;

public class Log {
    /**
     * getMessage returns the error payload, since that is what goes to the superclass; the
     * operation code passed as message is kept only in mMessage, which has no getter, and neither
     * setter changes getMessage.
     */
    public static class ServiceRequestException extends Exception {
        String mErrorPayload;
        String mMessage;

        public ServiceRequestException(String message, String errorPayload) {
            super(errorPayload);
            this.mMessage = message;
            this.mErrorPayload = errorPayload;
        }

        public String getErrorPayload() {
            return this.mErrorPayload;
        }

        @Override
        public String getMessage() {
            return super.getMessage();
        }

        public void setErrorPayload(String errorPayload) {
            this.mErrorPayload = errorPayload;
        }

        public void setMessage(String message) {
            this.mMessage = message;
        }
    }
    public static String buildLogoutTag(String accessToken) {
        return "LOGOUT_" + accessToken;
    }

    /**
     * Without a session or user data it returns the JSON of an untouched LogoutLogModel. Otherwise
     * each field falls back when its source is missing: mail null without security data,
     * hasAccessToken false for a null or empty ticket, userStatus -1 and both flags false without
     * a user status.
     */
    public static String buildLogoutLog() {
        LogoutLogModel logoutLog = new LogoutLogModel();
        if (SessionManager.getInstance() == null || SessionManager.getInstance().getUserData() == null) {
            return GsonProvider.createGson().toJson(logoutLog);
        }
        String user_email = null;
        if (SessionManager.getInstance().getUserData().getSecurityData() != null) {
            user_email = SessionManager.getInstance().getUserData().getSecurityData().getEmail();
        }
        logoutLog.setMail(user_email);
        logoutLog.setIdpUser(SessionManager.getInstance().isIdpUser());
        boolean hasAccessToken = false;
        if (SessionManager.getInstance().getUserTicket() != null && !SessionManager.getInstance().getUserTicket().isEmpty()) {
            hasAccessToken = true;
        }
        logoutLog.setHasAccessToken(hasAccessToken);
        int userStatus = -1;
        if (SessionManager.getInstance().getUserData().getUserStatus() != null) {
            userStatus = SessionManager.getInstance().getUserData().getUserStatus().getStatus();
        }
        logoutLog.setUserStatus(userStatus);
        boolean registrationCompleted = false;
        if (SessionManager.getInstance().getUserData().getUserStatus() != null && SessionManager.getInstance().getUserData().getUserStatus().isRegistrationCompleted()) {
            registrationCompleted = true;
        }
        logoutLog.setRegistrationCompleted(registrationCompleted);
        boolean termsFlag = false;
        if (SessionManager.getInstance().getUserData().getUserStatus() != null && SessionManager.getInstance().getUserData().getUserStatus().isTermsOfServiceAccepted()) {
            termsFlag = true;
        }
        logoutLog.setTermsOfServiceAccepted(termsFlag);
        return GsonProvider.createGson().toJson(logoutLog);
    }

    /**
     * The email is set only when session and user data exist, and becomes the literal string NULL
     * when security data is missing; a null or empty code likewise becomes NULL, so the error code
     * is never null.
     */
    public static String buildPosteErrorLog(String error_code) {
        PosteErrorLogModel posteErrorLog = new PosteErrorLogModel();
        if (SessionManager.getInstance() != null && SessionManager.getInstance().getUserData() != null) {
            String user_email = "NULL";
            if (SessionManager.getInstance().getUserData().getSecurityData() != null) {
                user_email = SessionManager.getInstance().getUserData().getSecurityData().getEmail();
            }
            posteErrorLog.setEmail(user_email);
        }
        if (error_code == null || error_code.isEmpty()) {
            error_code = "NULL";
        }
        posteErrorLog.setErrorCode(error_code);
        return GsonProvider.createGson().toJson(posteErrorLog);
    }

    /**
     * The message and the stack trace are both gated by enabled; logDebug then also skips a null
     * or empty message, while the stack trace still prints.
     */
    public static void logException(Exception e) {
        if (SessionManager.getInstance().enabled) {
            logDebug(e.getMessage());
            e.printStackTrace();
        }
    }

    public static void logDebug(String message) {
        if (message != null && !message.equals("") && SessionManager.getInstance().enabled) {
            android.util.Log.d("eni", message);
        }
    }

    public static void logDebugException(String tag, Exception e) {
        if (SessionManager.getInstance().enabled) {
            logDebugTagged(tag, e.getMessage());
            e.printStackTrace();
        }
    }

    public static void logDebugTagged(String tag, String message) {
        if (message != null && !message.equals("") && SessionManager.getInstance().enabled) {
            android.util.Log.d(tag, message);
        }
    }

    public static void reportError(String operation_code, String error_payload) {
        try {
            Throwable stack_error = new ServiceRequestException(operation_code, error_payload);
            StackTraceElement[] old_stack_trace = stack_error.getStackTrace();
            StackTraceElement[] sets = new StackTraceElement[(old_stack_trace.length + 1)];
            int i = 0;
            sets[0] = new StackTraceElement(operation_code, "", operation_code, 0);
            while (i < old_stack_trace.length) {
                sets[i + 1] = old_stack_trace[i];
                i++;
            }
            stack_error.setStackTrace(sets);
            FirebaseCrashlytics.getInstance().recordException(stack_error);
        } catch (Exception e) {
            logException(e);
        }
    }

    public static void reportServiceError(String operation_code, String error_payload) {
        // Codes listed in LibConstants.pendingErrorCodes return at once. A null code is not filtered
        // and goes on to the stack building.
        if (operation_code != null && Arrays.asList(LibConstants.pendingErrorCodes).contains(operation_code)) {
            return;
        }
        try {
            Throwable stack_error = new ServiceRequestException(operation_code, error_payload);
            StackTraceElement[] old_stack_trace = stack_error.getStackTrace();
            StackTraceElement[] sets = new StackTraceElement[(old_stack_trace.length + 1)];
            // StackTraceElement throws NullPointerException for a null class name, so a null code
            // ends in the catch below and nothing reaches Crashlytics.
            sets[0] = new StackTraceElement(operation_code, "", operation_code, 0);
            // Gives the same result as the loop in reportError: the original frames land at
            // indices 1 to length.
            System.arraycopy(old_stack_trace, 0, sets, 1, old_stack_trace.length);
            stack_error.setStackTrace(sets);
            FirebaseCrashlytics.getInstance().recordException(stack_error);
        } catch (Exception e) {
            logException(e);
        }
    }
}

/*
 * Holds the result of the email check as read from JSON. Each field is filled from the key in its
 * SerializedName annotation, and the getters and setters only read and write those fields, with no
 * checks or conversion. The payload covers the account's email and fiscal code, a message, a
 * status code and text, a request id, a list of MigrationCeData entries and several boolean flags.
 * Boolean fields whose key is absent stay false and object fields stay null, so callers must
 * handle null strings and lists.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.MigrationCeData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckEmailResponse extends GenericResponse<CheckEmailResponse.ResponseBody> {

    public static class ResponseBody extends ResponsePayload {

        /**
         * The Java name differs from the JSON key. getMail and setMail work on the "email" key, so
         * renaming this field leaves the wire format unchanged as long as the annotation stays.
         */
        @SerializedName("email")
        String mail;

        @SerializedName("fiscalCode")
        String fiscalCode;

        @SerializedName("message")
        String message;

        @SerializedName("userCE")
        String userCE;

        @SerializedName("hasStartedUpgradeCe")
        boolean hasStartedUpgradeCe;

        /**
         * Read from the generic "data" key. It stays null, not empty, when the key is missing, so
         * check for null before iterating.
         */
        @SerializedName("data")
        List<MigrationCeData> migrationCeData;

        /**
         * Read as false when the key is absent. A false value here therefore also covers a reply
         * that leaves the key out, and socialProvider may then be null.
         */
        @SerializedName("isSocial")
        boolean isSocial;

        @SerializedName("socialProvider")
        String socialProvider;

        @SerializedName("reconcileCF")
        boolean reconcileCF;

        @SerializedName("unifiable")
        boolean unifiable;

        @SerializedName("uniqueID")
        String uniqueID;

        @SerializedName("isOnPlenitude")
        boolean isOnPlenitude;

        @SerializedName("blacklistCause")
        String blacklistCause;

        /**
         * Kept as a String, so compare status values with equals rather than as numbers. It is
         * null if the reply omits the key.
         */
        @SerializedName("statusCode")
        String statusCode;

        @SerializedName("statusMessage")
        String statusMessage;

        @SerializedName("requestId")
        String requestId;


        public String getBlacklistCause() {
            return blacklistCause;
        }

        public String getFiscalCode() {
            return fiscalCode;
        }

        public String getMail() {
            return mail;
        }

        public String getMessage() {
            return message;
        }

        public List<MigrationCeData> getMigrationCeData() {
            return migrationCeData;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getSocialProvider() {
            return socialProvider;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public String getUniqueID() {
            return uniqueID;
        }

        public String getUserCE() {
            return userCE;
        }

        /**
         * Named without a get or is prefix. It returns the hasStartedUpgradeCe field, which is
         * false when the key was absent.
         */
        public boolean hasStartedUpgradeCe() {
            return hasStartedUpgradeCe;
        }

        public boolean isOnPlenitude() {
            return isOnPlenitude;
        }

        public boolean isReconcileCF() {
            return reconcileCF;
        }

        public boolean isSocial() {
            return isSocial;
        }

        public boolean isUnifiable() {
            return unifiable;
        }

        public void setBlacklistCause(String blacklistCause) {
            this.blacklistCause = blacklistCause;
        }

        public void setFiscalCode(String fiscalCode) {
            this.fiscalCode = fiscalCode;
        }

        public void setHasStartedUpgradeCe(boolean hasStartedUpgradeCe) {
            this.hasStartedUpgradeCe = hasStartedUpgradeCe;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMigrationCeData(List<MigrationCeData> migrationCeData) {
            this.migrationCeData = migrationCeData;
        }

        /**
         * Named setOnPlenitude rather than after the field. It writes isOnPlenitude, which the
         * isOnPlenitude getter reads back.
         */
        public void setOnPlenitude(boolean onPlenitude) {
            isOnPlenitude = onPlenitude;
        }

        public void setReconcileCF(boolean reconcileCF) {
            this.reconcileCF = reconcileCF;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        /**
         * Like setOnPlenitude, the setter name drops the "is" of the field it writes. It stores
         * into isSocial, which isSocial() returns.
         */
        public void setSocial(boolean social) {
            isSocial = social;
        }

        public void setSocialProvider(String socialProvider) {
            this.socialProvider = socialProvider;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setStatusMessage(String statusMessage) {
            this.statusMessage = statusMessage;
        }

        public void setUnifiable(boolean unifiable) {
            this.unifiable = unifiable;
        }

        public void setUniqueID(String uniqueID) {
            this.uniqueID = uniqueID;
        }

        public void setUserCE(String userCE) {
            this.userCE = userCE;
        }
    }

}

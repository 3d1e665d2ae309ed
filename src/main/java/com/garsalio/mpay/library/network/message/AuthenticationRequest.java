/*
 * Builds the "authentication" login call. At construction the body is prefilled with the device
 * ID, install ID and push token from SessionManager and a request ID from
 * ConnectionUtil.generateClientId, and the request's credential is set to null. The caller then
 * fills in the username, both password keys, source, user type and captcha code.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.util.ConnectionUtil;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RestRequest;
import app.network.RequestPayload;

public class AuthenticationRequest extends RestRequest<AuthenticationRequest.RequestBody> {

    public AuthenticationRequest() {
        super("authentication", false);
        super.setBody(new RequestBody());
        super.setCredential(null);
    }


    public static class RequestBody implements RequestPayload   {

        @SerializedName("captchaCode")
        private String captchaCode;

        /**
         * These three defaults are snapshots taken when the body is built. If the push token
         * changes afterwards, the old value is sent unless setDeviceToken is called.
         */
        @SerializedName("deviceID")
        private String deviceID = SessionManager.getInstance().getDeviceId();

        @SerializedName("deviceName")
        private String deviceName = SessionManager.getInstance().getInstallId();

        @SerializedName("deviceToken")
        private String deviceToken = SessionManager.getInstance().getPushToken();

        /**
         * The Java field is password but the JSON key is "passwordH". setPassword and getPassword
         * work on that key, while setPasswordE fills the separate "passwordE" key.
         */
        @SerializedName("passwordH")
        private String password;

        @SerializedName("passwordE")
        private String passwordE;

        /**
         * generateClientId runs once per body, and setRequestID can overwrite its result.
         */
        @SerializedName("requestID")
        private String requestID = ConnectionUtil.generateClientId();

        @SerializedName("source")
        private String source;

        /**
         * A boxed Integer, so the user type stays null until set instead of defaulting to zero.
         */
        @SerializedName("userType")
        private Integer userType;

        @SerializedName("username")
        private String username;


        public String getCaptchaCode() {
            return captchaCode;
        }

        public String getDeviceID() {
            return deviceID;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public String getPassword() {
            return password;
        }

        public String getPasswordE() {
            return passwordE;
        }

        public String getRequestID() {
            return requestID;
        }

        public String getSource() {
            return source;
        }

        public Integer getUserType() {
            return userType;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Returns the body itself so a captcha can be set in a chain; the other setters return
         * void.
         */
        public RequestBody setCaptchaCode(String captchaCodeValue) {
            captchaCode = captchaCodeValue;
            return this;
        }

        public void setDeviceID(String pDeviceID) {
            deviceID = pDeviceID;
        }

        public void setDeviceName(String pDeviceName) {
            deviceName = pDeviceName;
        }

        public void setDeviceToken(String pDeviceToken) {
            deviceToken = pDeviceToken;
        }

        public void setPassword(String pPassword) {
            password = pPassword;
        }

        public void setPasswordE(String pPassword) {
            passwordE = pPassword;
        }

        public void setRequestID(String pRequestID) {
            requestID = pRequestID;
        }

        public void setSource(String pSource) {
            source = pSource;
        }

        public void setUserType(Integer pUserType) {
            userType = pUserType;
        }

        public void setUsername(String pUsername) {
            username = pUsername;
        }

    }


}

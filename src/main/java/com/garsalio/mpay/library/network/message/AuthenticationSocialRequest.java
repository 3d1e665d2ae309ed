/*
 * Builds the "socialAuthentication" call, which logs in with an access token and a social provider
 * name instead of a password. As with the password login, the body is prefilled at construction
 * with the device ID, install ID, push token and a generated request ID, and the credential is set
 * to null.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.util.ConnectionUtil;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RestRequest;
import app.network.RequestPayload;

public class AuthenticationSocialRequest extends RestRequest<AuthenticationSocialRequest.RequestBody> {

    public AuthenticationSocialRequest() {
        super("socialAuthentication", false);
        super.setBody(new RequestBody());
        super.setCredential(null);
    }


    public static class RequestBody implements RequestPayload   {

        /**
         * accessToken and social are the only keys with no default; the caller fills them.
         */
        @SerializedName("accessToken")
        private String accessToken;

        @SerializedName("deviceID")
        private String deviceID = SessionManager.getInstance().getDeviceId();

        /**
         * The install ID from SessionManager is sent under the "deviceName" key.
         */
        @SerializedName("deviceName")
        private String deviceName = SessionManager.getInstance().getInstallId();

        /**
         * Captured when the body is built, so a push token that changes later needs
         * setDeviceToken.
         */
        @SerializedName("deviceToken")
        private String deviceToken = SessionManager.getInstance().getPushToken();

        /**
         * Generated once per body; setRequestID can replace it.
         */
        @SerializedName("requestID")
        private String requestID = ConnectionUtil.generateClientId();

        @SerializedName("social")
        private String social;


        public String getAccessToken() {
            return accessToken;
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

        public String getRequestID() {
            return requestID;
        }

        public String getSocial() {
            return social;
        }

        public void setAccessToken(String pAccessToken) {
            accessToken = pAccessToken;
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

        public void setRequestID(String pRequestID) {
            requestID = pRequestID;
        }

        public void setSocial(String pSocial) {
            social = pSocial;
        }

    }


}

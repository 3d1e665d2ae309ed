/*
 * Builds the POST for social login v2, sending an access token and two provider fields together
 * with a request id and three device values. Four of the seven body fields are filled at
 * construction: requestID from ConnectionUtil.generateClientId(), and the device id, install id
 * and push token from the SessionManager singleton. The request constructor creates that body, so
 * these four are fixed when the request object is made and change only through their setters.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.util.ConnectionUtil;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostSocialAuthenticationRequest extends GenericPostRequest<PostSocialAuthenticationRequest.RequestBody> {

    public PostSocialAuthenticationRequest() {
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("accessToken")
        private String accessToken;
        /**
         * generateClientId is called once per body, so reusing one request object resends the same
         * requestID; build a new request when a separate id is needed.
         */
        @SerializedName("requestID")
        private String requestID = ConnectionUtil.generateClientId();
        @SerializedName("deviceID")
        private String deviceID = SessionManager.getInstance().getDeviceId();
        /**
         * The key deviceName carries the install id, the same pairing PostSelectEmailRequest uses.
         */
        @SerializedName("deviceName")
        private String deviceName = SessionManager.getInstance().getInstallId();
        /**
         * Read at construction, so a push token refreshed later needs setDeviceToken or a new
         * request.
         */
        @SerializedName("deviceToken")
        private String deviceToken = SessionManager.getInstance().getPushToken();
        @SerializedName("sapSocialProvider")
        private String sapSocialProvider;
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

        public String getSapSocialProvider() {
            return sapSocialProvider;
        }

        public String getSocial() {
            return social;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setDeviceID(String deviceID) {
            this.deviceID = deviceID;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public void setRequestID(String requestID) {
            this.requestID = requestID;
        }

        public void setSapSocialProvider(String sapSocialProvider) {
            this.sapSocialProvider = sapSocialProvider;
        }

        public void setSocial(String social) {
            this.social = social;
        }
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().baseUrl + "user/login/social_authentication/v2";
    }
}

/*
 * Builds an "externalProviderAuthentication" request whose body is created in the constructor and
 * which is sent without a credential. The body's constructor fills the request id and three device
 * values from ConnectionUtil and the SessionManager singleton. The access token, password,
 * provider and username stay null until their setters are called. Callers therefore construct the
 * request and then set the login fields on its body.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.util.ConnectionUtil;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RestRequest;
import app.network.RequestPayload;

public class ExternalProviderAuthenticationRequest extends RestRequest<ExternalProviderAuthenticationRequest.RequestBody> {

    public ExternalProviderAuthenticationRequest() {
        // The body must be set here, since nothing else in this class creates one later.
        super("externalProviderAuthentication", false);
        // Creating the body now runs its constructor, so the session values are read when the
        // request is built, not when it is sent.
        setBody(new RequestBody());
        // Do not send a credential
        setCredential(null);
    }

    // Request Body
    public static class RequestBody implements RequestPayload {

        // Fields
        @SerializedName("accessToken")
        private String accessToken;
        @SerializedName("deviceID")
        private String deviceID;
        @SerializedName("deviceName")
        private String deviceName;
        @SerializedName("deviceToken")
        private String deviceToken;
        @SerializedName("password")
        private String password;
        @SerializedName("provider")
        private String provider;
        @SerializedName("requestID")
        private String requestID;
        @SerializedName("username")
        private String username;

        /**
         * Values are copied when the body is created. If the session's device id, install id or
         * push token change afterwards, this body keeps the old ones unless the setters are
         * called.
         */
        public RequestBody() {
            // Each new body takes its own id from ConnectionUtil as its requestID.
            requestID = ConnectionUtil.generateClientId();
            deviceID = SessionManager.getInstance().getDeviceId();
            // deviceName is filled with the install id, not with a device name, while the JSON key
            // stays "deviceName".
            deviceName = SessionManager.getInstance().getInstallId();
            deviceToken = SessionManager.getInstance().getPushToken();
        }

        // Getters and setters
        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(final String accessToken) {
            this.accessToken = accessToken;
        }

        public String getDeviceID() {
            return deviceID;
        }

        public void setDeviceID(final String deviceID) {
            this.deviceID = deviceID;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(final String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public void setDeviceToken(final String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(final String password) {
            this.password = password;
        }

        public String getProvider() {
            return provider;
        }

        public void setProvider(final String provider) {
            this.provider = provider;
        }

        public String getRequestID() {
            return requestID;
        }

        public void setRequestID(final String requestID) {
            this.requestID = requestID;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(final String username) {
            this.username = username;
        }
    }
}

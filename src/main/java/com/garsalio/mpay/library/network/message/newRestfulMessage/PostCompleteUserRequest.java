/*
 * Describes the POST that completes a user registration, sending a token, the user's data and two
 * device values to the v2 completion path. The body's two device fields are filled from
 * SessionManager when the constructor creates the body. sapToken and userData stay null until the
 * caller sets them.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostCompleteUserRequest extends GenericPostRequest<PostCompleteUserRequest.RequestBody> {

    public PostCompleteUserRequest() {
        // Creating the body here is what triggers the reads from SessionManager in the field
        // initialisers below.
        super.setBody(new RequestBody());
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().apiKey + "user/registration/complete/v2";
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("sapToken")
        private String sapToken;

        @SerializedName("userData")
        private UserData userData;

        /**
         * Holds the session's install id, not a device name, read once when the body is
         * constructed. Later changes in the session are not picked up unless setDeviceName is
         * called.
         */
        @SerializedName("deviceName")
        private String deviceName = SessionManager.getInstance().getInstallId();

        /**
         * Read once at construction in the same way, so a push token obtained after the request
         * was built only reaches the body through setDeviceToken.
         */
        @SerializedName("deviceToken")
        private String deviceToken = SessionManager.getInstance().getPushToken();

        public String getDeviceName() {
            return this.deviceName;
        }

        public String getDeviceToken() {
            return this.deviceToken;
        }

        public String getSapToken() {
            return this.sapToken;
        }

        public UserData getUserData() {
            return this.userData;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public void setSapToken(String sapToken) {
            this.sapToken = sapToken;
        }

        public void setUserData(UserData userData) {
            this.userData = userData;
        }
    }
}

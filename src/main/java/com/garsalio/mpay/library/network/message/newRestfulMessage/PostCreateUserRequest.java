/*
 * Describes the POST that creates a user account, sending a request id, a social provider with its
 * access token, and the user's data to a fixed path. The constructor gives the request an empty
 * RequestBody that the caller fills through its setters. Unlike the completion request, no device
 * values are added to the body automatically.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostCreateUserRequest extends GenericPostRequest<PostCreateUserRequest.RequestBody> {

    public PostCreateUserRequest() {
        super.setBody(new RequestBody());
    }

    @Override
    public String getRequestUrl() {
        // No v2 suffix here, unlike the completion and email check paths.
        return SessionManager.getInstance().apiKey + "user/registration/create";
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("requestID")
        private String requestID;

        /**
         * The Java name is socialAccessToken but the JSON key is accessToken, so only the
         * annotation value decides what the server receives.
         */
        @SerializedName("accessToken")
        private String socialAccessToken;

        @com.google.gson.annotations.SerializedName("socialProvider")
        private String socialProvider;

        @SerializedName("userData")
        private UserData userData;

        public String getRequestID() {
            return this.requestID;
        }

        public String getSocialAccessToken() {
            return this.socialAccessToken;
        }

        public String getSocialProvider() {
            return this.socialProvider;
        }

        public UserData getUserData() {
            return this.userData;
        }

        /**
         * Returns the body so further calls can be chained; the other setters return nothing.
         */
        public RequestBody setRequestID(String requestID) {
            this.requestID = requestID;
            return this;
        }

        public void setSocialAccessToken(String socialAccessToken) {
            this.socialAccessToken = socialAccessToken;
        }

        public void setSocialProvider(String socialProvider) {
            this.socialProvider = socialProvider;
        }

        public void setUserData(UserData userData) {
            this.userData = userData;
        }
    }
}

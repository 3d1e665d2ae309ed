/*
 * Request for the "createUser" operation. It carries a request ID, a social access token and
 * provider, and a UserData object, each under the key in its annotation.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.UserData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class CreateUserRequest extends RestRequest<CreateUserRequest.RequestBody> {

    public CreateUserRequest() {
        super("createUser", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("requestID")
        private String requestID;

        /**
         * Sent under the JSON key "accessToken", not "socialAccessToken".
         */
        @SerializedName("accessToken")
        private String socialAccessToken;

        @SerializedName("socialProvider")
        private String socialProvider;

        /**
         * Null until it is set. The body keeps the given UserData reference itself, so later
         * changes to that object show up in the request.
         */
        @SerializedName("userData")
        private UserData userData;

        public String getRequestID() {
            return requestID;
        }

        public String getSocialAccessToken() {
            return socialAccessToken;
        }

        public String getSocialProvider() {
            return socialProvider;
        }

        public UserData getUserData() {
            return userData;
        }

        /**
         * Unlike the other setters, this one returns this, so a call can be chained, as in
         * body.setRequestID(id).setUserData(data).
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

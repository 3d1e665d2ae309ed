/*
 * Builds the socialRefreshToken request, whose body carries a device token, the social provider
 * and a refresh token.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class SocialRefreshTokenRequest extends RestRequest<SocialRefreshTokenRequest.RequestBody> {

    public SocialRefreshTokenRequest() {
        super("socialRefreshToken", false);
        super.setBody(new RequestBody());
        // Runs after setBody and passes null to setCredential, so this request is built with a
        // null credential while the refresh token travels in the body.
        super.setCredential(null);
    }

    public static class RequestBody implements RequestPayload {

        /**
         * These fields are package-private, so classes in this package can set them without going
         * through the setters.
         */
        @SerializedName("deviceToken")
        String deviceToken;
        /**
         * The Java name differs from the JSON key: socialProvider is sent and read as social.
         */
        @SerializedName("social")
        String socialProvider;
        @SerializedName("refreshToken")
        String refreshToken;

        public String getSocialProvider() {
            return socialProvider;
        }

        public void setSocialProvider(String socialProvider) {
            this.socialProvider = socialProvider;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }
    }
}

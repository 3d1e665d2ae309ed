package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Links a fleet card account to the user with the code it was sent.
 * Sent as "matchMulticardAccount" to the v3/UserJson servlet.
 */
public class MatchMulticardAccountRequest extends RestRequest<MatchMulticardAccountRequest.RequestBody> {

    public MatchMulticardAccountRequest() {
        super("matchMulticardAccount", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("username")
        private String username;

        @SerializedName("code")
        private String code;

        public void setUsername(String username) {
            this.username = username;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}

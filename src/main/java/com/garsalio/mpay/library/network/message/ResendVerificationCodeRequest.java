package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Sends the verification code again, by the channel given in type.
 * Sent as "resendVerificationCode" to the v3/UserJson servlet.
 */
public class ResendVerificationCodeRequest extends RestRequest<ResendVerificationCodeRequest.RequestBody> {

    public ResendVerificationCodeRequest() {
        super("resendVerificationCode", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("id")
        private String id;

        @SerializedName("type")
        private String type;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

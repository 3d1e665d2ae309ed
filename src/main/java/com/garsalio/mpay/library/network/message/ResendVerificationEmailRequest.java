package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Sends the verification email again, to a new address when one is given.
 * Sent as "resendVerificationEmail" to the v3/UserJson servlet.
 */
public class ResendVerificationEmailRequest extends RestRequest<ResendVerificationEmailRequest.RequestBody> {

    public ResendVerificationEmailRequest() {
        super("resendVerificationEmail", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("newEmail")
        private String newEmail;

        public void setNewEmail(String newEmail) {
            this.newEmail = newEmail;
        }
    }
}

/*
 * Builds the POST to the user/update/email path, sending the old address, the new address and a
 * request id under the JSON keys emailOld, emailNew and requestId. Unlike the social login body,
 * nothing here generates the request id.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

public class PostUserUpdateEmailRequest extends GenericPostRequest<PostUserUpdateEmailRequest.RequestBody> {

    public PostUserUpdateEmailRequest(){
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("emailNew")
        private String emailNew;

        @SerializedName("emailOld")
        private String emailOld;

        /**
         * No initializer, so it stays null until the caller supplies it through setRequestId.
         */
        @SerializedName("requestId")
        private String requestId;

        public String getEmailNew() {
            return emailNew;
        }

        public String getEmailOld() {
            return emailOld;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setEmailNew(String emailNew) {
            this.emailNew = emailNew;
        }

        public void setEmailOld(String emailOld) {
            this.emailOld = emailOld;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().baseUrl+"user/update/email";
    }
}

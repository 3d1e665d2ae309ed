/*
 * Builds the request for the recoverUsername operation. The caller sets a fiscal code, the body's
 * only field, on the body that the constructor attaches.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class RecoverUsernameRequest extends RestRequest<RecoverUsernameRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {

        /**
         * This field is public, so it can be set directly as well as through setFiscalCode, and it
         * stays null until set.
         */
        @SerializedName("fiscalCode")
        public String fiscalCode;

        public String getFiscalCode() {
            return fiscalCode;
        }

        public void setFiscalCode(String fiscalCode) {
            this.fiscalCode = fiscalCode;
        }
    }

    public RecoverUsernameRequest() {
        super("recoverUsername", false);
        super.setBody(new RequestBody());
    }
}

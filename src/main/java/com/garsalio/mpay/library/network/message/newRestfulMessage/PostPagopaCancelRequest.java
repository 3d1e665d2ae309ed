package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

/**
 * Cancels a pagoPA payment that was verified but not approved. POST {baseUrl}pagopa/cancel, beside
 * pagopa/approve.
 */
public class PostPagopaCancelRequest extends GenericPostRequest<PostPagopaCancelRequest.RequestBody> {

    public PostPagopaCancelRequest() {
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("transaction_id")
        private String transactionId;

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }

    @Override
    public String getRequestUrl() {
        return SessionManager.getInstance().baseUrl + "pagopa/cancel";
    }
}

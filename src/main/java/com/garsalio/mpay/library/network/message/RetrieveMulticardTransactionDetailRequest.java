package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Asks for the receipt of a fleet card transaction.
 * Sent as "retrieveMulticardTransactionDetail" to the v3/UserJson servlet.
 */
public class RetrieveMulticardTransactionDetailRequest extends RestRequest<RetrieveMulticardTransactionDetailRequest.RequestBody> {

    public RetrieveMulticardTransactionDetailRequest() {
        super("retrieveMulticardTransactionDetail", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("transactionID")
        private String transactionID;

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }
    }
}

/*
 * Builds a request whose body carries a single transaction id. The constructor names the operation
 * and attaches an empty body, and the caller fills in the id through the body's setter before
 * sending.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Asks for the receipt of an on-street parking.
 * Sent as "retrieveParkingTransactionDetail" to the v3/ParkingJson servlet.
 */
public class RetrieveParkingTransactionDetailRequest extends RestRequest<RetrieveParkingTransactionDetailRequest.RequestBody> {

    public RetrieveParkingTransactionDetailRequest() {
        super("retrieveParkingTransactionDetail", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * The Java field is spelled transactionId, but it is serialized under the key
         * transactionID.
         */
        @SerializedName("transactionID")
        private String transactionId;

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}

/*
 * Builds a request whose body carries the refuel transaction id under the key transactionID. The
 * constructor sets the operation name and an empty body, and the caller completes the body through
 * setTransactionID.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Asks for the receipt of a refuel.
 * Sent as "retrieveRefuelTransactionDetail" to the v3/PoPJson servlet.
 */
public class RetrieveRefuelTransactionDetailRequest extends RestRequest<RetrieveRefuelTransactionDetailRequest.RequestBody> {

    public RetrieveRefuelTransactionDetailRequest() {
        super("retrieveRefuelTransactionDetail", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("transactionID")
        private String transactionID;

        /**
         * Unlike the other receipt requests shown here, this body also exposes the id it holds. It
         * returns null until the id is set.
         */
        public String getTransactionID() {
            return transactionID;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }
    }
}

/*
 * The constructor attaches an empty RequestBody. Unlike most of these requests, its transactionID
 * can be read back through a getter as well as set.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Asks for the receipt of a charge.
 * Sent as "retrieveElectricTransactionDetail" to the RechargeJson servlet.
 */
public class RetrieveElectricTransactionDetailRequest extends RestRequest<RetrieveElectricTransactionDetailRequest.RequestBody> {

    public RetrieveElectricTransactionDetailRequest() {
        super("retrieveElectricTransactionDetail", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * This stays null until setTransactionID is called, and getTransactionID then returns
         * null.
         */
        @SerializedName("transactionID")
        private String transactionID;

        public String getTransactionID() {
            return transactionID;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }
    }
}

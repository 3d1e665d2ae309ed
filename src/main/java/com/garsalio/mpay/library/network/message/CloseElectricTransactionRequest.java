/*
 * The constructor attaches a fresh RequestBody. The caller then fills its single transactionID
 * field, which stays null until set.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Stops a running charge.
 * Sent as "closeElectricTransaction" to the RechargeJson servlet.
 */
public class CloseElectricTransactionRequest extends RestRequest<CloseElectricTransactionRequest.RequestBody> {

    public CloseElectricTransactionRequest() {
        super("closeElectricTransaction", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * The value is serialized under the key transactionID, with a capital ID.
         */
        @SerializedName("transactionID")
        private String transactionID;

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }
    }
}

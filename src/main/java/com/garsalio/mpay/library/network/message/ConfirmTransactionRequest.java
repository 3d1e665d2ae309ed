package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Confirms the end of a refuel and asks for its summary.
 * Sent as "confirmTransaction" to the v3/PoPJson servlet.
 */
public class ConfirmTransactionRequest extends RestRequest<ConfirmTransactionRequest.RequestBody> {

    public ConfirmTransactionRequest() {
        super("confirmTransaction", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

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

package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Confirms the end of a charge and asks for its summary.
 * Sent as "confirmElectricTransaction" to the RechargeJson servlet.
 */
public class ConfirmElectricTransactionRequest extends RestRequest<ConfirmElectricTransactionRequest.RequestBody> {

    public ConfirmElectricTransactionRequest() {
        super("confirmElectricTransaction", false);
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

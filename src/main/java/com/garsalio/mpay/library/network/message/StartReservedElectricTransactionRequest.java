/*
 * Builds the request with its operation name and a fresh body. The reservation's transaction id
 * must be set on that body before sending, because nothing else fills it in.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Starts the charge of a reservation.
 * Sent as "startReservedElectricTransaction" to the RechargeJson servlet.
 */
public class StartReservedElectricTransactionRequest extends RestRequest<StartReservedElectricTransactionRequest.RequestBody> {

    public StartReservedElectricTransactionRequest() {
        super("startReservedElectricTransaction", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * Serialized as transactionID, even though the field is spelled transactionId. It stays
         * null until setTransactionId is called.
         */
        @SerializedName("transactionID")
        private String transactionId;

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}

/*
 * The constructor attaches an empty RequestBody, and the caller sets the garage parking's
 * transaction id on it.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Asks for the receipt of a garage parking.
 * Sent as "getTransactionDetail" to the v3/ParkingGPGJson servlet.
 */
public class GetEniParkingTransactionDetailRequest extends RestRequest<GetEniParkingTransactionDetailRequest.RequestBody> {

    public GetEniParkingTransactionDetailRequest() {
        super("getTransactionDetail", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * The Java name is transactionId, but the JSON key is transactionID.
         */
        @SerializedName("transactionID")
        private String transactionId;

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}

/*
 * The constructor attaches an empty RequestBody, and the caller sets the reserved parking's
 * transaction id on it.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Opens the lot of a reserved garage parking.
 * Sent as "openSingleLotParkingTransaction" to the v3/ParkingGPGJson servlet.
 */
public class OpenSingleLotParkingTransactionRequest extends RestRequest<OpenSingleLotParkingTransactionRequest.RequestBody> {

    public OpenSingleLotParkingTransactionRequest() {
        super("openSingleLotParkingTransaction", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * This is serialized under the key transactionID; the Java name is transactionId.
         */
        @SerializedName("transactionID")
        private String transactionId;

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}

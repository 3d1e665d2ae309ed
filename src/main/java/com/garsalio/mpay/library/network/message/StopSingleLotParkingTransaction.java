/*
 * Builds the request with its operation name and an empty body. The caller then sets the id of the
 * garage parking transaction to end through the body's setter.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Ends a garage parking.
 * Sent as "stopSingleLotParkingTransaction" to the v3/ParkingGPGJson servlet.
 */
public class StopSingleLotParkingTransaction extends RestRequest<StopSingleLotParkingTransaction.RequestBody> {

    public StopSingleLotParkingTransaction() {
        super("stopSingleLotParkingTransaction", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * The JSON key is transactionID, while the Java field is spelled transactionId.
         */
        @SerializedName("transactionID")
        private String transactionId;

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}

package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Asks what ending an on-street parking now would cost.
 * Sent as "estimateEndParking" to the v3/ParkingJson servlet.
 */
public class EstimateEndParkingRequest extends RestRequest<EstimateEndParkingRequest.RequestBody> {

    public EstimateEndParkingRequest() {
        super("estimateEndParking", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("transactionID")
        private String transactionId;

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}

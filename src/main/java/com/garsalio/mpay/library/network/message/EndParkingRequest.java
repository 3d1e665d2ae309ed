/*
 * The constructor attaches an empty RequestBody, so the caller can set the parking's transaction
 * id on it.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Ends an on-street parking now.
 * Sent as "endParking" to the v3/ParkingJson servlet.
 */
public class EndParkingRequest extends RestRequest<EndParkingRequest.RequestBody> {

    public EndParkingRequest() {
        super("endParking", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * The field is named transactionId but serialized under the key transactionID.
         */
        @SerializedName("transactionID")
        private String transactionId;

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}

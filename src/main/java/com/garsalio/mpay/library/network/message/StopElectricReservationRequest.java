/*
 * Builds the request with its operation name and an empty body. The caller names the reservation
 * to cancel by setting its transaction id on that body.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Cancels a charge reservation.
 * Sent as "stopElectricReservation" to the RechargeJson servlet.
 */
public class StopElectricReservationRequest extends RestRequest<StopElectricReservationRequest.RequestBody> {

    public StopElectricReservationRequest() {
        super("stopElectricReservation", false);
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

/*
 * Builds a request under the operation name stopReservation, which differs from the class name.
 * Its body carries a single string, mpTransactionId, sent under a key of the same name.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class StopEniParkingReservationRequest extends RestRequest<StopEniParkingReservationRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {
        @SerializedName("mpTransactionId")
        private String mpTransactionId;



        public String getMpTransactionId() {
            return mpTransactionId;
        }

        public void setMpTransactionId(String mpTransactionId) {
            this.mpTransactionId = mpTransactionId;
        }
    }

    public StopEniParkingReservationRequest() {
        super("stopReservation", false);
        super.setBody(new RequestBody());
    }
}

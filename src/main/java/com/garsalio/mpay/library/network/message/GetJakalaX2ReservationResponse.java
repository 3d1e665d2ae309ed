/*
 * Reads one boolean, "activeReservation", from a reply payload. Because the field is primitive, it
 * is false when the key is missing.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the getJakalaX2Reservation service
 */
public class GetJakalaX2ReservationResponse extends GenericResponse<GetJakalaX2ReservationResponse.ResponseBody> {

    // Response Body
    public static class ResponseBody extends ResponsePayload {

        // Fields
        @SerializedName("activeReservation")
        private boolean activeReservation;

        // Getters and setters
        public boolean isActiveReservation() {
            return activeReservation;
        }

        /**
         * Returns the body itself so calls can be chained; for example,
         * body.setActiveReservation(true).isActiveReservation() yields true.
         */
        public ResponseBody setActiveReservation(final boolean activeReservation) {
            this.activeReservation = activeReservation;
            return this;
        }
    }
}

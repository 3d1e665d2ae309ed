/*
 * Maps the reply to the booking POST onto a payload holding one TelepassReservation under the
 * reservation key.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.telepass;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.TelepassReservation;
import com.google.gson.annotations.SerializedName;

public class PostTelepassBookingReservationResponse extends GenericResponse<PostTelepassBookingReservationResponse.ResonseBody> {

    /**
     * A non-static inner class, unlike the static ResponseBody of the reservation-by-id reply,
     * which holds the same single field.
     */
    public class ResonseBody extends ResponsePayload {

        @SerializedName("reservation")
        private TelepassReservation reservation;


        public ResonseBody() {
        }

        public TelepassReservation getReservation() {
            return reservation;
        }

        public void setReservation(TelepassReservation reservation) {
            this.reservation = reservation;
        }
    }
}

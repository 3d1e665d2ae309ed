/*
 * Maps a reply that carries one TelepassReservation under the reservation key. The outer class
 * binds that payload to GenericResponse.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.telepass;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.TelepassReservation;
import com.google.gson.annotations.SerializedName;

public class GetTelepassBookingReservationByIdResponse extends GenericResponse<GetTelepassBookingReservationByIdResponse.ResponseBody> {

    /**
     * Static nested class, so it can be built without an enclosing response. The reservation stays
     * null if its key is missing.
     */
    public static class ResponseBody extends ResponsePayload {

        @SerializedName("reservation")
        private TelepassReservation reservation;


        public ResponseBody() {
        }

        public TelepassReservation getReservation() {
            return reservation;
        }

        public void setReservation(TelepassReservation reservation) {
            this.reservation = reservation;
        }
    }
}

/*
 * Maps the station detail reply onto a payload with one EmporiumStation and a list of services,
 * each filled from its JSON key. The outer class binds the payload to GenericResponse, and nothing
 * is derived here.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.telepass;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;
import com.garsalio.mpay.library.network.message.model.Service;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTelepassBookingStationDetailResponse extends GenericResponse<GetTelepassBookingStationDetailResponse.ResponseBody> {

    public static class ResponseBody extends ResponsePayload {

        /**
         * Null when services is missing; the services are held beside the station object, not
         * inside it.
         */
        @SerializedName("services")
        private List<Service> services;

        /**
         * A single object, unlike the stations list of the list reply, which uses the same model
         * types.
         */
        @SerializedName("station")
        private EmporiumStation station;


        public ResponseBody() {
        }

        public List<Service> getServices() {
            return services;
        }

        public EmporiumStation getStation() {
            return station;
        }

        public void setServices(List<Service> services) {
            this.services = services;
        }

        public void setStation(EmporiumStation station) {
            this.station = station;
        }
    }
}

/*
 * Maps the station list reply onto a payload carrying the stations and a services list, each
 * filled by its JSON key. The outer class only binds it to GenericResponse.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.telepass;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;
import com.garsalio.mpay.library.network.message.model.Service;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTelepassBookingStationsResponse extends GenericResponse<GetTelepassBookingStationsResponse.ResponseBody> {

    public static class ResponseBody extends ResponsePayload {

        /**
         * One services list for the whole reply, not one per station; it is null when the key is
         * missing.
         */
        @SerializedName("services")
        private List<Service> services;

        /**
         * Keeps the order of the JSON array. An empty array gives an empty list, while a missing
         * key gives null.
         */
        @SerializedName("stations")
        private List<EmporiumStation> stations;


        public ResponseBody() {
        }


        public List<Service> getServices() {
            return services;
        }

        public List<EmporiumStation> getStations() {
            return stations;
        }

        public void setServices(List<Service> services) {
            this.services = services;
        }

        public void setStations(List<EmporiumStation> stations) {
            this.stations = stations;
        }
    }
}

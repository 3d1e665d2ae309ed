/*
 * Holds the parsed reply to retrieveParkingCity. GenericResponse is typed with ResonseBody, so the
 * JSON body lands in that inner class, and callers read its two lists through the getters.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.ParkingCity;
import com.garsalio.mpay.library.network.message.model.ParkingZone;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to retrieveParkingCity: the cities with on-street parking and the zones of the first one.
 */
public class RetrieveParkingCityResponse extends GenericResponse<RetrieveParkingCityResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        @SerializedName("parkingCityList")
        private List<ParkingCity> parkingCityList;

        /**
         * This list is null, not empty, when the reply has no parkingZoneList key. The same holds
         * for parkingCityList.
         */
        @SerializedName("parkingZoneList")
        private List<ParkingZone> parkingZoneList;

        public List<ParkingCity> getParkingCityList() {
            return parkingCityList;
        }

        public List<ParkingZone> getParkingZoneList() {
            return parkingZoneList;
        }
    }
}

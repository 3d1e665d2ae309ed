package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.ParkingZone;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to retrieveParkingZoneByCity: the parking zones of the city.
 */
public class RetrieveParkingZoneByCityResponse extends GenericResponse<RetrieveParkingZoneByCityResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        @SerializedName("parkingZoneList")
        private List<ParkingZone> parkingZoneList;

        public List<ParkingZone> getParkingZoneList() {
            return parkingZoneList;
        }
    }
}

/*
 * Describes a reply payload with EniParkingCity entries under "cities" and EniParking entries
 * under "parkings", the same two keys and types as the by-city response. Either list is null when
 * its key is absent, and the getters return the stored references.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.EniParkingCity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetParkingCityResponse extends GenericResponse<GetParkingCityResponse.ResonseBody> {

    // Response Body
    public class ResonseBody extends ResponsePayload {

        // Fields
        @SerializedName("cities")
        private List<EniParkingCity> parkingCityList;
        /**
         * Keyed "parkings" but named eniParkingList, so the annotation decides the mapping.
         */
        @SerializedName("parkings")
        private List<EniParking> eniParkingList;

        // Getters and setters
        public List<EniParkingCity> getParkingCityList() {
            // Returns null rather than an empty list if "cities" was missing.
            return parkingCityList;
        }

        public void setParkingCityList(final List<EniParkingCity> parkingCityList) {
            this.parkingCityList = parkingCityList;
        }

        public List<EniParking> getEniParkingList() {
            return eniParkingList;
        }

        public void setEniParkingList(final List<EniParking> eniParkingList) {
            this.eniParkingList = eniParkingList;
        }
    }
}

/*
 * Holds a reply payload whose "stationDetailList" key maps to a list of EniParking objects, the
 * same model the parking city replies use.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetStationDetailResponse extends GenericResponse<GetStationDetailResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        // Fields
        @SerializedName("stationDetailList")
        private List<EniParking> stationDetailList;

        // Getters and setters
        public List<EniParking> getStationDetailList() {
            // Null when the key is missing, and the stored list is returned without a copy.
            return stationDetailList;
        }

        public void setStationDetailList(final List<EniParking> stationDetailList) {
            this.stationDetailList = stationDetailList;
        }


    }
}

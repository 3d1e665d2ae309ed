/*
 * Typed response for the station finder call. GenericResponse carries ResonseBody, which holds
 * only the list of stations as LocationData, read from the stations key.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveStationFinderResponse extends GenericResponse<RetrieveStationFinderResponse.ResonseBody> {

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public class ResonseBody extends ResponsePayload {

        /**
         * Uses the same key and element type as the near-user response body, so the same
         * LocationData handling fits both. The list is returned as stored and is null when the key
         * is absent.
         */
        @SerializedName("stations")
        private List<LocationData> stationList;

        /* ========================================================================================
         * Getter
         * ======================================================================================== */

        public List<LocationData> getStationList() {
            return stationList;
        }

        /* ========================================================================================
         * Setter
         * ======================================================================================== */

        public void setStationList(List<LocationData> stationList) {
            this.stationList = stationList;
        }

    }

}

/*
 * Typed response for a near-user station search. GenericResponse carries ResonseBody, whose only
 * content is the list of stations as LocationData items read from the stations key.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveStationFinderNearUserResponse extends GenericResponse<RetrieveStationFinderNearUserResponse.ResonseBody> {

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public class ResonseBody extends ResponsePayload {

        /**
         * The Java field is stationList but the JSON key is stations. getStationList returns the
         * stored list itself, so edits to it alter the body, and the list is null when the key is
         * absent.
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

/*
 * Describes the payload of the stations reply. A ResonseBody, given to GenericResponse as its type
 * argument, holds one list that Gson fills from the "stations" key.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
* Summary: Response from get Emporium stations.
* <p>
* Description: Response from get Emporium stations.
*/
public class GetEmporiumStationsResponse extends GenericResponse<GetEmporiumStationsResponse.ResonseBody> {

    // ==========================================
    // Protected members: Serialized
    // ==========================================

    public class ResonseBody extends ResponsePayload {

        /**
         * Stays null when the reply has no "stations" key; an empty JSON array gives an empty list
         * instead.
         */
        @SerializedName("stations")
        private List<EmporiumStation> stations;

        public List<EmporiumStation> getStations() {
            return stations;
        }

        public void setStations(List<EmporiumStation> stations) {
            this.stations = stations;
        }

    }

}

/*
 * Typed response for a list of stations, which Gson fills from the "stations" key into the inner
 * ResponseBody used as the payload type of GenericResponse.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.alt.AltStation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAltStationsResponse extends GenericResponse<GetAltStationsResponse.ResponseBody> {

    /**
     * The list is left null, not empty, when the key is missing from the payload.
     */
    public class ResponseBody extends ResponsePayload {

        @SerializedName("stations")
        private List<AltStation> stations;

        public List<AltStation> getStations() {
            return stations;
        }

        public void setStations(List<AltStation> stations) {
            this.stations = stations;
        }
    }
}

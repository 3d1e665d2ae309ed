/*
 * Typed response carrying one station object, which Gson reads from the "station" key into the
 * inner ResponseBody.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.alt.AltStation;
import com.google.gson.annotations.SerializedName;

public class GetAltStationResponse extends GenericResponse<GetAltStationResponse.ResponseBody> {

    public class ResponseBody extends ResponsePayload {

        @SerializedName("station")
        private AltStation station;

        public AltStation getStation() {
            return station;
        }

        /**
         * Sets the same single station field that getStation returns and that Gson fills from the
         * "station" key.
         */
        public void setStations(AltStation station) {
            this.station = station;
        }
    }
}

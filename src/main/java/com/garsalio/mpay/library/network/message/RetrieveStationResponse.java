/*
 * Typed response for a station list. GenericResponse carries ResonseBody, which holds the stations
 * as full Station models under the stations key, plus an out-of-range flag.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Station;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveStationResponse extends GenericResponse<RetrieveStationResponse.ResonseBody> {

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public class ResonseBody extends ResponsePayload {

        /**
         * Shares the stations key with the station finder responses but holds Station rather than
         * LocationData elements, so Gson builds a different model from the same key name.
         */
        @SerializedName("stations")
        private List<Station> stationList;

        /**
         * Primitive boolean, so a reply without outOfRange reads as false, and false cannot tell
         * an omitted flag from an explicit one.
         */
        @SerializedName("outOfRange")
        private boolean outOfRange;

        /* ========================================================================================
         * Getter
         * ======================================================================================== */

        public List<Station> getStationList() {
            return stationList;
        }

        public boolean isOutOfRange() {
            return outOfRange;
        }

        /* ========================================================================================
         * Setter
         * ======================================================================================== */

        public void setOutOfRange(boolean outOfRange) {
            this.outOfRange = outOfRange;
        }

        public void setStationList(List<Station> stationList) {
            this.stationList = stationList;
        }

    }

}

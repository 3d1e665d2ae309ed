/*
 * Maps the electric station reply. Gson reads an outOfRange flag and a list of ElectricStation
 * objects.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveElectricStationResponse extends GenericResponse<RetrieveElectricStationResponse.ResponseBody> {

    /**
     * Static and getter-only, so values come only from deserialization. Stations is null if its
     * key is absent, and outOfRange is then false.
     */
    public static class ResponseBody extends ResponsePayload {

        @SerializedName("outOfRange")
        private boolean outOfRange;

        @SerializedName("stations")
        private List<ElectricStation> stations;

        public List<ElectricStation> getStations() { return stations; }

        public boolean isOutOfRange() { return outOfRange; }

    }
}

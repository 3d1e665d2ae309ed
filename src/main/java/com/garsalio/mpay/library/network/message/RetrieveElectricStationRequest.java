/*
 * Builds the "retrieveElectricStationDetail" call. The constructor attaches an empty RequestBody,
 * and the caller sets a code type, a refresh flag, a station id and the user's position as
 * LocationData. Gson writes each one under its annotated key.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.LocationData;
import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

public class RetrieveElectricStationRequest extends RestRequest<RetrieveElectricStationRequest.RequestBody> {

    public RetrieveElectricStationRequest() {
        super("retrieveElectricStationDetail", false);
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        @SerializedName("codeType")
        private String codeType;

        /**
         * A boxed Boolean, so it starts null. With Gson's default settings a null field is left
         * out of the JSON rather than sent as false.
         */
        @SerializedName("refresh")
        private Boolean refresh;

        @SerializedName("stationId")
        private String stationId;

        /**
         * Any field left unset here stays null and, under the same default, is omitted. A set
         * LocationData is written with whatever fields it declares.
         */
        @SerializedName("userPosition")
        private LocationData userPosition;

        public String getCodeType() { return codeType; }

        public Boolean getRefresh() { return refresh; }

        public String getStationId() {
            return stationId;
        }

        public LocationData getUserPosition() { return userPosition; }

        public void setCodeType(String codeType) {
            this.codeType = codeType;
        }

        public void setRefresh(Boolean refresh) {
            this.refresh = refresh;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public void setUserPosition(LocationData userPosition) {
            this.userPosition = userPosition;
        }
    }
}

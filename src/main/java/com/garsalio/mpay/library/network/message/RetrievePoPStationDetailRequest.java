/*
 * Builds the "retrievePoPStationDetail" request. Its body names a station by ID and code type,
 * gives the user's position, and carries two flags. The constructor installs a body with the
 * default flag values, and callers set the station fields and the position through the setters.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.LocationData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class RetrievePoPStationDetailRequest extends RestRequest<RetrievePoPStationDetailRequest.RequestBody> {


    public RetrievePoPStationDetailRequest() {
        super("retrievePoPStationDetail", false);

        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("stationID")
        private String stationID;

        @SerializedName("codeType")
        private String codeType;

        @SerializedName("userPosition")
        private LocationData userPosition;

        /**
         * Defaults to true, so a body whose setRefresh is never called still holds refresh as
         * true; it must be set to false explicitly.
         */
        @SerializedName("refresh")
        private boolean refresh = true;

        /**
         * Defaults to false. Being primitive, it always holds a value, unlike the String and
         * LocationData fields, which start null.
         */
        @SerializedName("clearTransaction")
        private boolean clearTransaction = false;

        public String getCodeType() {
            return codeType;
        }

        public String getStationID() {
            return stationID;
        }

        public LocationData getUserPosition() {
            return userPosition;
        }

        public boolean isClearTransaction() {
            return clearTransaction;
        }

        public boolean isRefresh() {
            return refresh;
        }

        public void setClearTransaction(boolean clearTransaction) {
            this.clearTransaction = clearTransaction;
        }

        public void setCodeType(String codeType) {
            this.codeType = codeType;
        }

        public void setRefresh(boolean refresh) {
            this.refresh = refresh;
        }

        public void setStationID(String stationID) {
            this.stationID = stationID;
        }

        public void setUserPosition(LocationData userPosition) {
            this.userPosition = userPosition;
        }
    }

}

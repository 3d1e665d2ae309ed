/*
 * Builds the request with its operation name and an empty body. The caller then sets the city id
 * on that body through setCityId.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Lists the parking zones of a city.
 * Sent as "retrieveParkingZoneByCity" to the v3/ParkingJson servlet.
 */
public class RetrieveParkingZoneByCityRequest extends RestRequest<RetrieveParkingZoneByCityRequest.RequestBody> {

    public RetrieveParkingZoneByCityRequest() {
        super("retrieveParkingZoneByCity", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * Serialized under the key cityID. It stays null until setCityId is called.
         */
        @SerializedName("cityID")
        private String cityId;

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }
    }
}

/*
 * Builds the request by naming the operation and attaching an empty body. The caller then sets
 * latitude and longitude on that body, and each is serialized under a key of the same name.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Lists the charging stations around a position.
 * Sent as "retrieveRechargeStationFinderSubsetLight" to the v3/UserJson servlet.
 */
public class RetrieveRechargeStationFinderSubsetLightRequest extends RestRequest<RetrieveRechargeStationFinderSubsetLightRequest.RequestBody> {

    public RetrieveRechargeStationFinderSubsetLightRequest() {
        super("retrieveRechargeStationFinderSubsetLight", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * Both coordinates are primitives that default to 0. If a setter is skipped, the request
         * sends 0 for that coordinate, and nothing fails.
         */
        @SerializedName("latitude")
        private double latitude;

        @SerializedName("longitude")
        private double longitude;

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}

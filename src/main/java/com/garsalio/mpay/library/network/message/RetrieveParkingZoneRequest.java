/*
 * Builds the request with its operation name and an empty body. The caller fills that body with a
 * latitude and a longitude through its setters, and each is serialized under a key of the same
 * name.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Finds the parking zone at a position.
 * Sent as "retrieveParkingZone" to the v3/ParkingJson servlet.
 */
public class RetrieveParkingZoneRequest extends RestRequest<RetrieveParkingZoneRequest.RequestBody> {

    public RetrieveParkingZoneRequest() {
        super("retrieveParkingZone", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * Both coordinates are primitive doubles that default to 0, so a coordinate that is never
         * set is still sent as 0.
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

/*
 * Builds a "getStationDetail" request whose body, created at construction, carries a code type, a
 * station id, a detail flag and the user's latitude and longitude. Callers set these on the body
 * before sending. The two strings start null, the flag starts false and both coordinates start at
 * 0.0.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class GetStationDetailRequest extends RestRequest<GetStationDetailRequest.RequestBody> {

    public GetStationDetailRequest() {
        super("getStationDetail", false);
        // The body exists from construction, so setters can be called on it right away.
        setBody(new RequestBody());
    }

    // Request Body
    public static class RequestBody implements RequestPayload {

        // Fields
        @SerializedName("codeType")
        private String codeType;
        /**
         * Primitive boolean, so an unset flag is false rather than absent.
         */
        @SerializedName("detailReq")
        private boolean detailReq;
        @SerializedName("stationId")
        private String stationId;
        /**
         * A double has no null state, so an unset coordinate stays 0.0 and cannot be told apart
         * from a real position on the equator or the prime meridian.
         */
        @SerializedName("userPositionLatitude")
        private double userPositionLatitude;
        @SerializedName("userPositionLongitude")
        private double userPositionLongitude;

        // Getters and setters
        public String getCodeType() {
            return codeType;
        }

        public void setCodeType(final String codeType) {
            this.codeType = codeType;
        }

        public boolean isDetailReq() {
            return detailReq;
        }

        public void setDetailReq(final boolean detailReq) {
            this.detailReq = detailReq;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(final String stationId) {
            this.stationId = stationId;
        }

        public double getUserPositionLatitude() {
            return userPositionLatitude;
        }

        public void setUserPositionLatitude(final double userPositionLatitude) {
            this.userPositionLatitude = userPositionLatitude;
        }

        public double getUserPositionLongitude() {
            return userPositionLongitude;
        }

        public void setUserPositionLongitude(final double userPositionLongitude) {
            this.userPositionLongitude = userPositionLongitude;
        }
    }
}

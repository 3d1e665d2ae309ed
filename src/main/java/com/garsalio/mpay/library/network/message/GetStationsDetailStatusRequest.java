/*
 * Builds a "getStationsDetailStatus" request with a body created at construction. The caller then
 * sets a timestamp string and a list of station ids on it. Both fields start null.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

/**
 * Request of the getStationsDetailStatus method
 */
public class GetStationsDetailStatusRequest extends RestRequest<GetStationsDetailStatusRequest.RequestBody> {

    public GetStationsDetailStatusRequest() {
        super("getStationsDetailStatus", false);
        setBody(new RequestBody());
    }

    // Request Body
    public static class RequestBody implements RequestPayload {

        // Fields
        @SerializedName("requestTimestamp")
        private String requestTimestamp;
        /**
         * The list reference is kept, not copied, so changes the caller makes to it before sending
         * also change the request.
         */
        @SerializedName("stationIds")
        private List<String> stationIds;

        // Getters and setters
        public String getRequestTimestamp() {
            return requestTimestamp;
        }

        /**
         * Stored as a String, so its format is whatever the caller passes, and no parsing happens
         * here.
         */
        public void setRequestTimestamp(final String requestTimestamp) {
            this.requestTimestamp = requestTimestamp;
        }

        public List<String> getStationIds() {
            return stationIds;
        }

        public void setStationIds(final List<String> stationIds) {
            this.stationIds = stationIds;
        }
    }
}

/*
 * Holds a reply payload with a "timestamp" string and a "stationsDetail" list of
 * EniChargeStatusDetail objects. Both are null when their keys are missing.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EniChargeStatusDetail;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the getStationsDetailStatus service
 */
public class GetStationsDetailStatusResponse extends GenericResponse<GetStationsDetailStatusResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        // Fields
        @SerializedName("timestamp")
        private String timestamp;
        @SerializedName("stationsDetail")
        private List<EniChargeStatusDetail> stationsDetail;

        // Getters and setters
        public String getTimestamp() {
            // Returned as the raw string from the reply, with no parsing.
            return timestamp;
        }

        public void setTimestamp(final String timestamp) {
            this.timestamp = timestamp;
        }

        public List<EniChargeStatusDetail> getStationsDetail() {
            // Returns the stored list itself, so changes made by the caller are visible through
            // this body.
            return stationsDetail;
        }

        public void setStationsDetail(final List<EniChargeStatusDetail> stationsDetail) {
            this.stationsDetail = stationsDetail;
        }
    }
}

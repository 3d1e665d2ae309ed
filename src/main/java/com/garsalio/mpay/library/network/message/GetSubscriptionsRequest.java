package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Lists the subscriptions a garage parking sells.
 * Sent as "getSubscriptions" to the v3/ParkingGPGJson servlet.
 */
public class GetSubscriptionsRequest extends RestRequest<GetSubscriptionsRequest.RequestBody> {

    public GetSubscriptionsRequest() {
        super("getSubscriptions", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("stationID")
        private String stationId;

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }
    }
}

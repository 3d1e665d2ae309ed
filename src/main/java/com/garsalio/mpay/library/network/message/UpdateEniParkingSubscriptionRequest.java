/*
 * Builds a request under the operation name updateSubscription. Its body pairs a plateNumber with
 * a subscriptionId, both strings sent under keys of the same names.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class UpdateEniParkingSubscriptionRequest extends RestRequest<UpdateEniParkingSubscriptionRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {
        @SerializedName("plateNumber")
        private String plateNumber;

        /**
         * Both fields start null, and the constructor creates the body before either is set, so
         * callers fill them through the setters.
         */
        @SerializedName("subscriptionId")
        private String subscriptionId;

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getSubscriptionId() {
            return subscriptionId;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setSubscriptionId(String subscriptionId) {
            this.subscriptionId = subscriptionId;
        }
    }

    public UpdateEniParkingSubscriptionRequest() {
        super("updateSubscription", false);
        super.setBody(new RequestBody());
    }
}

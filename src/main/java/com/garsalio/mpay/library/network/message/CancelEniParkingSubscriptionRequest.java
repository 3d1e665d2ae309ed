/*
 * Builds the "cancelSubscription" call for a parking subscription, sending the subscription ID and
 * the reasons for cancelling.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

public class CancelEniParkingSubscriptionRequest extends RestRequest<CancelEniParkingSubscriptionRequest.RequestBody> {

    public CancelEniParkingSubscriptionRequest() {
        super("cancelSubscription", false);
        super.setBody(new RequestBody());
    }


    public static class RequestBody implements RequestPayload   {

        /**
         * The key name "cancellationReason" is singular, but the value is a list of strings, so
         * several reasons can be sent in one call.
         */
        @SerializedName("cancellationReason")
        private List<String> cancellationReason;

        /**
         * Starts as null, like the reason list; the caller supplies both before sending.
         */
        @SerializedName("subscriptionId")
        private String subscriptionId;


        public List<String> getCancellationReason() {
            return cancellationReason;
        }

        public String getSubscriptionId() {
            return subscriptionId;
        }

        public void setCancellationReason(List<String> pCancellationReason) {
            cancellationReason = pCancellationReason;
        }

        public void setSubscriptionId(String pSubscriptionId) {
            subscriptionId = pSubscriptionId;
        }
        
    }


}

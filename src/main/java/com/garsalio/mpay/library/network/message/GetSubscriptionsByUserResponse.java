/*
 * Holds a reply payload whose "subscriptions" key maps to a list of EniParkingSubscription
 * objects.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EniParkingSubscription;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the getSubscriptionsByUser backend service
 */
public class GetSubscriptionsByUserResponse extends GenericResponse<GetSubscriptionsByUserResponse.ResonseBody> {

    // Response Body
    public class ResonseBody extends ResponsePayload {

        // Fields
        @SerializedName("subscriptions")
        private List<EniParkingSubscription> subscriptions;

        // Getters and setters
        public List<EniParkingSubscription> getSubscriptions() {
            // Null when the reply omits "subscriptions", but an empty JSON array gives an empty
            // list instead, so callers may need to handle both cases.
            return subscriptions;
        }

        public void setSubscriptions(final List<EniParkingSubscription> subscriptions) {
            // Stores the given reference as it is, with no copy.
            this.subscriptions = subscriptions;
        }
    }
}

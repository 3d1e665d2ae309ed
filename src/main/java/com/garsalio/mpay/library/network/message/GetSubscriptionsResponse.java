/*
 * Holds a reply payload whose "subscriptionTypes" key maps to a list of EniParkingSubscriptionType
 * objects.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EniParkingSubscriptionType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the getSubscriptions backend service
 */
public class GetSubscriptionsResponse extends GenericResponse<GetSubscriptionsResponse.ResonseBody> {

    // Response Body
    public class ResonseBody extends ResponsePayload {

        // Fields
        @SerializedName("subscriptionTypes")
        private List<EniParkingSubscriptionType> subscriptionTypes;

        // Getters and setters
        public List<EniParkingSubscriptionType> getSubscriptionTypes() {
            // Null when the key is missing and an empty list for an empty JSON array, so both
            // cases need handling.
            return subscriptionTypes;
        }

        public void setSubscriptionTypes(final List<EniParkingSubscriptionType> subscriptionTypes) {
            // Keeps the caller's list reference without copying it.
            this.subscriptionTypes = subscriptionTypes;
        }
    }
}

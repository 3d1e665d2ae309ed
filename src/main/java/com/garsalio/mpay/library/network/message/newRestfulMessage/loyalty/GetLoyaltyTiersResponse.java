/*
 * Maps the loyalty tiers reply onto a payload with a title, a description and the list of tiers,
 * each filled from its JSON key. The outer class only binds this payload to GenericResponse, and
 * no values are checked or derived.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.LoyaltyTier;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLoyaltyTiersResponse extends GenericResponse<GetLoyaltyTiersResponse.ResonseBody> {

    /**
     * Non-static inner class, so an instance is tied to an enclosing response object.
     */
    public class ResonseBody extends ResponsePayload {

        @SerializedName("description")
        private String description;

        /**
         * Null when the tiers key is missing; otherwise the list keeps the order of the JSON
         * array.
         */
        @SerializedName("tiers")
        private List<LoyaltyTier> tiers;

        @SerializedName("title")
        private String title;

        public ResonseBody() {
        }

        public String getDescription() {
            return description;
        }

        public List<LoyaltyTier> getTiers() {
            return tiers;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTiers(List<LoyaltyTier> tiers) {
            this.tiers = tiers;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

/*
 * Holds a reply payload with a list of PromoMktInt under "promos" and two long values under
 * "endDate" and "requestDate". The list is null when its key is missing, while the two longs,
 * being primitive, default to 0.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.PromoMktInt;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the getMktIntPromoList service
 */
public class GetMktIntPromoListResponse extends GenericResponse<GetMktIntPromoListResponse.ResonseBody> {

    // Response Body
    public class ResonseBody extends ResponsePayload {

        // Fields
        @SerializedName("endDate")
        private long endDate;
        @SerializedName("promos")
        private List<PromoMktInt> promos;
        /**
         * Kept as a raw long with no conversion here, so a value of 0 cannot be told apart from a
         * missing key.
         */
        @SerializedName("requestDate")
        private long requestDate;

        // Getters and setters
        public long getEndDate() {
            // Returns 0 if the reply had no "endDate" key.
            return endDate;
        }

        public void setEndDate(final long endDate) {
            this.endDate = endDate;
        }

        public List<PromoMktInt> getPromos() {
            return promos;
        }

        public void setPromos(final List<PromoMktInt> promos) {
            this.promos = promos;
        }

        public long getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(final long requestDate) {
            this.requestDate = requestDate;
        }
    }
}

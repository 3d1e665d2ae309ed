/*
 * Maps the boosters reply: Gson fills the single list in ResonseBody from the boosters key, and
 * GenericResponse carries it as payload.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.LoyaltyBooster;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLoyaltyBoostersResponse extends GenericResponse<GetLoyaltyBoostersResponse.ResonseBody> {

    /**
     * A non-static inner class, so each instance belongs to an enclosing
     * GetLoyaltyBoostersResponse; boosters is null when the key is missing.
     */
    public class ResonseBody extends ResponsePayload {

        @SerializedName("boosters")
        private List<LoyaltyBooster> boosters;

        public List<LoyaltyBooster> getBoosters() {
            return boosters;
        }

        public void setBoosters(List<LoyaltyBooster> boosters) {
            this.boosters = boosters;
        }
    }

}

/*
 * Maps the instant-win rewards reply. Gson fills ResponseBody with the prizes list and with the
 * tier as both a number (user_tier) and a name (tier_name), and GenericResponse carries it as
 * payload.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardsInstantWin;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLoyaltyRewardInstantWinResponse extends GenericResponse<GetLoyaltyRewardInstantWinResponse.ResponseBody> {

    /**
     * A non-static inner class; a missing prizes key leaves null rather than an empty list, and a
     * missing user_tier reads as 0.
     */
    public class ResponseBody extends ResponsePayload {

        @SerializedName("prizes")
        private List<LoyaltyRewardsInstantWin> prizes;

        @SerializedName("tier_name")
        private String tierName;

        @SerializedName("user_tier")
        private int userTier;

        public List<LoyaltyRewardsInstantWin> getPrizes() {
            return prizes;
        }

        public String getTierName() {
            return tierName;
        }

        public int getUserTier() {
            return userTier;
        }

        public void setPrizes(List<LoyaltyRewardsInstantWin> prizes) {
            this.prizes = prizes;
        }

        public void setTierName(String tierName) {
            this.tierName = tierName;
        }

        public void setUserTier(int userTier) {
            this.userTier = userTier;
        }

    }


}

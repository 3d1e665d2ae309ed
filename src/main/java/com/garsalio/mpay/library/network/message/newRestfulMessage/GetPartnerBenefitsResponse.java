/*
 * Describes the payload of the partner benefits reply. A ResponseBody, given to GenericResponse as
 * its type argument, carries the partner reward lists together with a tier given both as a name
 * and as a number.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPartnerList;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
* Summary: Response from get partner benefits.
* <p>
* Description: Response from get partner benefits.
*/
public class GetPartnerBenefitsResponse extends GenericResponse<GetPartnerBenefitsResponse.ResponseBody> {

    // ==========================================
    // Protected members: Serialized
    // ==========================================

    public class ResponseBody extends ResponsePayload {

        /**
         * The JSON key "rewards" lands in a field named rewardsPartner, so the annotation value,
         * not the field name, must match the server key.
         */
        @SerializedName("rewards")
        private List<LoyaltyRewardPartnerList> rewardsPartner;

        /**
         * The snake_case keys differ from the Java names. For example,
         * {"tier_name":"Gold","user_tier":2} gives tierName "Gold" and userTier 2.
         */
        @SerializedName("tier_name")
        private String tierName;

        /**
         * Because this is an int, a missing "user_tier" key leaves 0.
         */
        @SerializedName("user_tier")
        private int userTier;

        public List<LoyaltyRewardPartnerList> getRewardsPartner() {
            return rewardsPartner;
        }

        public String getTierName() {
            return tierName;
        }

        public int getUserTier() {
            return userTier;
        }

        public void setRewardsPartner(List<LoyaltyRewardPartnerList> rewardsPartner) {
            this.rewardsPartner = rewardsPartner;
        }

        public void setTierName(String tierName) {
            this.tierName = tierName;
        }

        public void setUserTier(int userTier) {
            this.userTier = userTier;
        }
    }

}

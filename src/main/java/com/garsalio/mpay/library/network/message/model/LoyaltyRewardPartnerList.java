/*
 * Wraps a Gson response that carries a list of LoyaltyRewardPartner items together with a tier
 * number and tier name. It only stores and returns what Gson or a caller puts in. It is
 * Serializable but not Parcelable, so the items travel with it only through Java serialization.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoyaltyRewardPartnerList implements Serializable {

    @SerializedName("rewards_partner")
    private List<LoyaltyRewardPartner> rewardPartners;

    /**
     * tier is an Integer, so it stays null when the JSON omits the key, and callers unboxing it
     * must check first.
     */
    @SerializedName("tier")
    private Integer tier;

    @SerializedName("tier_name")
    private String tierName;

    public List<LoyaltyRewardPartner> getRewardPartners() {
        return rewardPartners;
    }

    public Integer getTier() {
        return tier;
    }

    public String getTierName() {
        return tierName;
    }

    public void setRewardPartners(List<LoyaltyRewardPartner> rewardPartners) {
        this.rewardPartners = rewardPartners;
    }

    public void setTier(Integer tier) {
        this.tier = tier;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }
}

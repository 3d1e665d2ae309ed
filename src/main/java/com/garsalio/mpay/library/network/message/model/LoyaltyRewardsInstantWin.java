/*
 * Carries a tier number, its name and the list of TierPrize entries for it, filled by Gson from
 * tier, tier_name and tier_prizes. It is a plain Serializable holder with no logic, and tier is an
 * Integer that stays null when its key is absent.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoyaltyRewardsInstantWin implements Serializable {

    @SerializedName("tier")
    private Integer tier;

    @SerializedName("tier_name")
    private String tierName;

    @SerializedName("tier_prizes")
    private List<TierPrize> tierPrizes;

    public Integer getTier() {
        return tier;
    }

    public String getTierName() {
        return tierName;
    }

    public List<TierPrize> getTierPrizes() {
        return tierPrizes;
    }

    public void setTier(Integer tier) {
        this.tier = tier;
    }
    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public void setTierPrizes(List<TierPrize> tierPrizes) {
        this.tierPrizes = tierPrizes;
    }
}

/*
 * Describes one loyalty tier with its number, name, point range text and list of Benefit entries,
 * filled by Gson. Tiers can be sorted by their number.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoyaltyTier implements Serializable, Comparable<LoyaltyTier> {

    @SerializedName("point_range")
    private String pointRange;

    /**
     * Primitive int, so a missing tier key reads as 0, which also sorts that tier first.
     */
    @SerializedName("tier")
    private int tier;

    @SerializedName("tier_name")
    private String tierName;

    @SerializedName("benefits")
    private List<Benefit> benefits;

    public List<Benefit> getBenefits() {
        return benefits;
    }

    public String getPointRange() {
        return pointRange;
    }

    public int getTier() {
        return tier;
    }

    public String getTierName() {
        return tierName;
    }

    public void setBenefits(List<Benefit> benefits) {
        this.benefits = benefits;
    }

    public void setPointRange(String pointRange) {
        this.pointRange = pointRange;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    @Override
    public int compareTo(LoyaltyTier t) {
        return Integer.compare(tier, t.tier);
    }
}

/*
 * Holds recharge settings that Gson reads from JSON: two integers and a nested PriceImgSection.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingsRecharge implements Serializable {

    /**
     * This is a primitive int, so an absent key leaves it at 0 rather than null. Code that uses it
     * as a count cannot tell a missing value from zero.
     */
    @SerializedName("maxEvseStatusNumber")
    private int maxEvseStatusNumber;

    /**
     * This is null when the key is absent. Writing this object with Java serialization also writes
     * the nested value, and that fails if the value is set and is not serializable.
     */
    @SerializedName("priceImgSection")
    private PriceImgSection priceImgSection;

    @SerializedName("rechargeDefaultAmount")
    private int rechargeDefaultAmount;

    public int getMaxEvseStatusNumber() {
        return maxEvseStatusNumber;
    }

    public PriceImgSection getPriceImgSection() {
        return priceImgSection;
    }

    public int getRechargeDefaultAmount() {
        return rechargeDefaultAmount;
    }

    public void setMaxEvseStatusNumber(int maxEvseStatusNumber) {
        this.maxEvseStatusNumber = maxEvseStatusNumber;
    }

    public void setPriceImgSection(PriceImgSection priceImgSection) {
        this.priceImgSection = priceImgSection;
    }

    public void setRechargeDefaultAmount(int rechargeDefaultAmount) {
        this.rechargeDefaultAmount = rechargeDefaultAmount;
    }

}

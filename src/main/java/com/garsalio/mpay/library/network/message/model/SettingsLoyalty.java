/*
 * Holds the list of active loyalty campaign codes and the mgm settings. Each isLoyalty...Active
 * check tests whether one exact code appears in that list.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettingsLoyalty implements Serializable {

    @SerializedName("activeCampaigns")
    private List<String> activeCampaigns;
    /**
     * Null when the key is absent.
     */
    @SerializedName("mgm")
    private SettingsLoyaltyMgm mgm;

    public List<String> getActiveCampaigns() {
        return activeCampaigns;
    }

    public SettingsLoyaltyMgm getMgm() {
        return mgm;
    }

    /**
     * Null and empty lists both give false. Matching is by whole, case-sensitive element, so a
     * list holding only MGM_SPECIALEDITION makes the special-edition check true and
     * isLoyaltyMgmActive false.
     */
    public boolean isLoyaltyInstantWinActive() {
        return activeCampaigns != null && !activeCampaigns.isEmpty() && activeCampaigns.contains("INSTANT_WIN");
    }

    public boolean isLoyaltyMgmActive() {
        return activeCampaigns != null && !activeCampaigns.isEmpty() && activeCampaigns.contains("MGM");
    }

    public boolean isLoyaltyMgmSpecialEditionActive() {
        return activeCampaigns != null && !activeCampaigns.isEmpty() && activeCampaigns.contains("MGM_SPECIALEDITION");
    }

    public boolean isLoyaltyUnicaActive() {
        return activeCampaigns != null && !activeCampaigns.isEmpty() && activeCampaigns.contains("LOYALTY_UNICA");
    }

    public void setActiveCampaigns(List<String> activeCampaigns) {
        this.activeCampaigns = activeCampaigns;
    }

    public void setMgm(SettingsLoyaltyMgm mgm) {
        this.mgm = mgm;
    }
}

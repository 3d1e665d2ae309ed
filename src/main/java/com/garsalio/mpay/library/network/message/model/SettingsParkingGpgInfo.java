/*
 * Groups two TermsOfService documents, a regulation and terms of conditions, that Gson reads from
 * JSON. Either one stays null when its key is missing.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingsParkingGpgInfo implements Serializable {

    @SerializedName("regulation")
    private TermsOfService regulation;

    /**
     * The annotation fixes the JSON key, so the field can be renamed without changing what Gson
     * reads.
     */
    @SerializedName("termsOfConditions")
    private TermsOfService termsOfConditions;

    public TermsOfService getRegulation() {
        return regulation;
    }

    public TermsOfService getTermsOfConditions() {
        return termsOfConditions;
    }

    public void setRegulation(TermsOfService regulation) {
        this.regulation = regulation;
    }

    public void setTermsOfConditions(TermsOfService termsOfConditions) {
        this.termsOfConditions = termsOfConditions;
    }

}

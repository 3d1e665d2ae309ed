/*
 * Serializable text block with two free texts and a list of reason strings, filled by Gson from
 * the keys firstText, reasons and secondText.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettingsGpgUnsubscription implements Serializable {

    @SerializedName("firstText")
    private String firstText;
    /**
     * Kept in JSON order. It is null, not an empty list, when the key is absent.
     */
    @SerializedName("reasons")
    private List<String> reasons;
    @SerializedName("secondText")
    private String secondText;

    public String getFirstText() {
        return firstText;
    }

    public List<String> getReasons() {
        return reasons;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }
}

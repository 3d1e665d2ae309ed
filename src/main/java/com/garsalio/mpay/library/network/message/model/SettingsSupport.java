/*
 * Holds support contact strings read by Gson, with getters that supply fallbacks when values are
 * missing.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingsSupport implements Serializable {

    @SerializedName("callCenter")
    private String callCenter;

    @SerializedName("callCenterReal")
    private String callCenterReal;

    @SerializedName("callCenterText")
    private String callCenterText;

    /**
     * Replaces a null number with a fixed string and stores it in the field. Later reads,
     * including getCallCenterReal, then see that value too.
     */
    public String getCallCenter() {

        // Fallback number when none was received
        if (callCenter == null) {
            callCenter = "800555000";
        }

        return callCenter;
    }

    public String getCallCenterReal() {
        // Uses the raw callCenter field, not getCallCenter. If both numbers are null and
        // getCallCenter has not run yet, this returns null.
        return callCenterReal != null ? callCenterReal : callCenter;
    }

    public String getCallCenterText() {
        return callCenterText;
    }

    public void setCallCenter(String callCenter) {
        this.callCenter = callCenter;
    }

    public void setCallCenterReal(String callCenterReal) {
        this.callCenterReal = callCenterReal;
    }

    public void setCallCenterText(String callCenterText) {
        this.callCenterText = callCenterText;
    }

}

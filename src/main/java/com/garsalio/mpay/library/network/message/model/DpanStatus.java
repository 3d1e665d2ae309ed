/*
 * Pairs a dpan string with its status string for Gson mapping; nothing is validated.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DpanStatus implements Serializable {
    @SerializedName("dpan")
    private String dpan;
    @SerializedName("status")
    private String status;

    /**
     * The no-arg constructor sits alongside the two-argument one so both Gson and callers can
     * build instances.
     */
    public DpanStatus() {
    }

    public String getDpan() {
        return dpan;
    }

    public String getStatus() {
        return status;
    }

    public void setDpan(String dpan) {
        this.dpan = dpan;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DpanStatus(String dpan, String status) {
        this.dpan = dpan;
        this.status = status;
    }
}

/*
 * Holds refuel payment data built from an amount, a range flag, and pump and station identifiers,
 * with billing details and a voucher list set afterwards. It is Serializable, and its JSON keys
 * are fixed by SerializedName for Gson. It is not Parcelable.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SolrabexRefuelPaymentData implements Serializable {

    @SerializedName("amount")
    private int amount;
    @SerializedName("outOfRange")
    private boolean outOfRange;
    @SerializedName("pumpID")
    private String pumpID;
    @SerializedName("stationID")
    private String stationID;

    @SerializedName("billingMode")
    private String billingMode;
    @SerializedName("billingData")
    private BusinessData billingData;
    /**
     * Stored exactly as given to setVoucherList, with no copy, so later changes to the caller's
     * list show up here.
     */
    @SerializedName("voucherList")
    private List<String> voucherList;

    /**
     * The only constructor, so every instance starts with these four values. billingMode,
     * billingData and voucherList stay null until their setters are called.
     */
    public SolrabexRefuelPaymentData(int amount, boolean outOfRange, String pumpID, String stationID) {
        this.amount = amount;
        this.outOfRange = outOfRange;
        this.pumpID = pumpID;
        this.stationID = stationID;
    }

    public String getBillingMode() {
        return billingMode;
    }

    public void setBillingMode(String billingMode) {
        this.billingMode = billingMode;
    }

    public BusinessData getBillingData() {
        return billingData;
    }

    public void setBillingData(BusinessData billingData) {
        this.billingData = billingData;
    }

    public List<String> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<String> voucherList) {
        this.voucherList = voucherList;
    }
}

/*
 * Voucher amount model filled either by Gson through the no-argument constructor or by hand from
 * an org.json JSONObject.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class CreditData implements Serializable {

    @SerializedName("voucher")
    private double voucher;

    public CreditData() {
    }

    public double getVoucher() {
        return voucher;
    }

    public void setVoucher(double voucher) {
        this.voucher = voucher;
    }

    /**
     * optDouble yields NaN, not 0, when "voucher" is missing or not numeric.
     */
    public CreditData(JSONObject creditObject){
        this.voucher = creditObject.optDouble("voucher");
    }
}

/*
 * Holds one voucher with its amount, points, type, detail title and code, filled by Gson and
 * passed between Android components as a Parcelable. It also keeps a selection flag for
 * client-side use. That flag lives only in memory and never leaves the object through JSON, Java
 * serialization or the Parcel.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyVoucher implements Serializable, Parcelable {

    @SerializedName("amount")
    private double amount;

    @SerializedName("points")
    private int points;

    @SerializedName("type")
    private String type;

    @SerializedName("title_detail")
    private String titleDetail;

    @SerializedName("voucher_code")
    private String voucherCode;

    /**
     * transient keeps it out of Java serialization and, by Gson's default rules, out of JSON.
     * writeToParcel also skips it, so any copy starts unselected.
     */
    private transient boolean isSelected = false;

    public double getAmount() {
        return amount;
    }

    public int getPoints() {
        return points;
    }

    public String getTitleDetail() {
        return titleDetail;
    }

    public String getType() {
        return type;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setTitleDetail(String titleDetail) {
        this.titleDetail = titleDetail;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    /**
     * Gives Gson and callers a no-argument way to create an instance, which keeps the false
     * default of isSelected.
     */
    public LoyaltyVoucher() {

    }

    @Override
    public int describeContents() {
        // Zero because the Parcel holds only strings, an int and a double, and no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of voucherCode, points, amount, type and titleDetail is not the field
        // order, and it must match the reads in the Parcel constructor exactly.
        dest.writeString(this.voucherCode);
        dest.writeInt(this.points);
        dest.writeDouble(this.amount);
        dest.writeString(this.type);
        dest.writeString(this.titleDetail);
    }

    /**
     * Reads back in the writer's order, so the int and the double must stay in their second and
     * third slots. Otherwise bytes of one would be interpreted as the other.
     */
    protected LoyaltyVoucher(Parcel in) {
        this.voucherCode = in.readString();
        this.points = in.readInt();
        this.amount = in.readDouble();
        this.type = in.readString();
        this.titleDetail = in.readString();
    }

    public static final Creator<LoyaltyVoucher> CREATOR = new Creator<LoyaltyVoucher>() {
        @Override
        public LoyaltyVoucher createFromParcel(Parcel source) {
            return new LoyaltyVoucher(source);
        }

        @Override
        public LoyaltyVoucher[] newArray(int size) {
            return new LoyaltyVoucher[size];
        }
    };
}

package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of a tariff section: its price. Subclasses add their fields and write them after this class's.
 */
public class PriceDetail implements Serializable, Parcelable {

    @SerializedName("price")
    private String price;

    public PriceDetail() {
    }

    protected PriceDetail(Parcel in) {
        price = in.readString();
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(price);
    }

    public static final Creator<PriceDetail> CREATOR = new Creator<PriceDetail>() {
        @Override
        public PriceDetail createFromParcel(Parcel in) {
            return new PriceDetail(in);
        }

        @Override
        public PriceDetail[] newArray(int size) {
            return new PriceDetail[size];
        }
    };
}

/*
 * Groups a titled block of price details read from JSON. The list comes from the "pricingDetails"
 * key, although the field is named priceDetails. The object can be passed as a Parcelable or
 * through Java serialization, and the detail list is written and rebuilt through PriceDetail's own
 * Parcel support.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PricingSection implements Serializable, Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("info")
    private String info;
    @SerializedName("pricingDetails")
    private List<PriceDetail> priceDetails;
    @SerializedName("type")
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns this so it can be chained, unlike the other setters here, which return void.
     */
    public PricingSection setType(String type) {
        this.type = type;
        return this;
    }

    public List<PriceDetail> getPriceDetails() {
        return priceDetails;
    }

    public void setPriceDetails(List<PriceDetail> priceDetails) {
        this.priceDetails = priceDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.info);
        // The list is written as a length followed by each item, and a null list round-trips as
        // null.
        dest.writeTypedList(this.priceDetails);
        dest.writeString(this.type);
    }

    protected PricingSection(Parcel in) {
        this.title = in.readString();
        this.info = in.readString();
        // Needs PriceDetail.CREATOR to read exactly what PriceDetail writes. A mismatch there
        // corrupts this list and the type string read after it.
        this.priceDetails = in.createTypedArrayList(PriceDetail.CREATOR);
        this.type = in.readString();
    }

    public static final Parcelable.Creator<PricingSection> CREATOR = new Parcelable.Creator<PricingSection>() {
        @Override
        public PricingSection createFromParcel(Parcel source) {
            return new PricingSection(source);
        }

        @Override
        public PricingSection[] newArray(int size) {
            return new PricingSection[size];
        }
    };
}

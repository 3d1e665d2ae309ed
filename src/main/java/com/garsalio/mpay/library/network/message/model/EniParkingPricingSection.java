/*
 * Groups a title and an info text with a list of EniParkingPricingDetail entries, forming one
 * section of a station's pricing. Gson maps the annotated keys. For parcelling, writeToParcel
 * writes title, info and the list, and the Parcel constructor reads them back in that same order.
 * Each list element goes to EniParkingPricingDetail.CREATOR, which reads the PriceDetail part
 * before the detail's own strings.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EniParkingPricingSection implements Serializable, Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("info")
    private String info;

    @SerializedName("pricingDetails")
    private List<EniParkingPricingDetail> pricingDetails;

    protected EniParkingPricingSection(Parcel in) {
        title = in.readString();
        info = in.readString();
        // A null pricingDetails list survives a round trip as null, so code that iterates
        // getPricingDetails needs a null check.
        pricingDetails = in.createTypedArrayList(EniParkingPricingDetail.CREATOR);
    }

    public static final Creator<EniParkingPricingSection> CREATOR = new Creator<EniParkingPricingSection>() {
        @Override
        public EniParkingPricingSection createFromParcel(Parcel in) {
            return new EniParkingPricingSection(in);
        }

        @Override
        public EniParkingPricingSection[] newArray(int size) {
            return new EniParkingPricingSection[size];
        }
    };

    public String getInfo() {
        return info;
    }

    public List<EniParkingPricingDetail> getPricingDetails() {
        return pricingDetails;
    }

    public String getTitle() {
        return title;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPricingDetails(List<EniParkingPricingDetail> pricingDetails) {
        this.pricingDetails = pricingDetails;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(info);
        // Each element writes itself through its own writeToParcel, PriceDetail part included, in
        // the form the constructor's createTypedArrayList expects.
        dest.writeTypedList(pricingDetails);
    }
}

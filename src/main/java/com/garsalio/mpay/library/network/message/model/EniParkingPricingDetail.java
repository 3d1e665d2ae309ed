/*
 * Adds a time slot and a parking rate, both plain strings, to the fields inherited from
 * PriceDetail and makes the combined object Parcelable. Parcelling is layered: writeToParcel lets
 * PriceDetail write its part first and then appends the two strings, and the Parcel constructor
 * calls super(in) before reading them, so the parent's portion of the stream is consumed first.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EniParkingPricingDetail extends PriceDetail implements Serializable, Parcelable {

    @SerializedName("timeSlot")
    private String timeSlot;

    @SerializedName("parkingRate")
    private String parkingRate;

    /**
     * Leaves both strings null until Gson or the setters fill them.
     */
    public EniParkingPricingDetail() {
        //Generic constructor
    }

    public static final Creator<EniParkingPricingDetail> CREATOR = new Creator<EniParkingPricingDetail>() {
        @Override
        public EniParkingPricingDetail createFromParcel(Parcel in) {
            return new EniParkingPricingDetail(in);
        }

        @Override
        public EniParkingPricingDetail[] newArray(int size) {
            return new EniParkingPricingDetail[size];
        }
    };

    public String getParkingRate() {
        return parkingRate;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setParkingRate(String parkingRate) {
        this.parkingRate = parkingRate;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay before the two string writes, because the constructor lets super(in) read
        // first.
        super.writeToParcel(dest, flags);
        dest.writeString(timeSlot);
        dest.writeString(parkingRate);
    }

    protected EniParkingPricingDetail(Parcel in) {
        super(in);
        timeSlot = in.readString();
        parkingRate = in.readString();
    }
}

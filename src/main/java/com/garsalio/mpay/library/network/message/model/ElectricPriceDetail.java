/*
 * Describes one price entry of a charging offer, tagged with a payment method, and can travel both
 * as JSON via Gson and through an Android Parcel. The Parcel constructor and writeToParcel handle
 * the seven fields in the same fixed order, which is what lets CREATOR rebuild an equal object on
 * the other side. Most prices are strings; only the reservation price is a double and the duration
 * an int.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ElectricPriceDetail implements Serializable, Parcelable {

    /**
     * Android looks up this static field by name to unparcel instances; newArray only sizes an
     * empty array.
     */
    public static final Creator<ElectricPriceDetail> CREATOR = new Creator<ElectricPriceDetail>() {
        @Override
        public ElectricPriceDetail createFromParcel(Parcel source) {
            return new ElectricPriceDetail(source);
        }

        @Override
        public ElectricPriceDetail[] newArray(int size) {
            return new ElectricPriceDetail[size];
        }
    };
    @SerializedName("energyPrice")
    private String energyPrice;
    @SerializedName("noTransferFreeTime")
    private String noTransferFreeTime;
    @SerializedName("noTransferPrice")
    private String noTransferPrice;
    @SerializedName("timePrice")
    private String timePrice;
    /**
     * Unlike the string prices above, a double that defaults to 0.0 when the key is absent.
     */
    @SerializedName("reservationPrice")
    private double reservationPrice;
    @SerializedName("reservationDuration")
    private int reservationDuration;
    @SerializedName("paymentMethod")
    private String paymentMethod;

    /**
     * Reads in exactly the order writeToParcel writes: four strings, a double, an int, then the
     * payment method; adding a field means adding it at the same position in both.
     */
    protected ElectricPriceDetail(Parcel in) {
        this.energyPrice = in.readString();
        this.noTransferFreeTime = in.readString();
        this.noTransferPrice = in.readString();
        this.timePrice = in.readString();
        this.reservationPrice = in.readDouble();
        this.reservationDuration = in.readInt();
        this.paymentMethod = in.readString();
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getEnergyPrice() {
        return energyPrice;
    }

    public String getNoTransferFreeTime() {
        return noTransferFreeTime;
    }

    public String getNoTransferPrice() {
        return noTransferPrice;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public int getReservationDuration() {
        return reservationDuration;
    }

    public double getReservationPrice() {
        return reservationPrice;
    }

    public String getTimePrice() {
        return timePrice;
    }

    public void setEnergyPrice(String energyPrice) {
        this.energyPrice = energyPrice;
    }

    public void setNoTransferFreeTime(String noTransferFreeTime) {
        this.noTransferFreeTime = noTransferFreeTime;
    }

    public void setNoTransferPrice(String noTransferPrice) {
        this.noTransferPrice = noTransferPrice;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setReservationDuration(int reservationDuration) {
        this.reservationDuration = reservationDuration;
    }

    public void setReservationPrice(double reservationPrice) {
        this.reservationPrice = reservationPrice;
    }

    public void setTimePrice(String timePrice) {
        this.timePrice = timePrice;
    }

    /**
     * String fields may be null; writeString and readString carry null through unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.energyPrice);
        dest.writeString(this.noTransferFreeTime);
        dest.writeString(this.noTransferPrice);
        dest.writeString(this.timePrice);
        dest.writeDouble(this.reservationPrice);
        dest.writeInt(this.reservationDuration);
        dest.writeString(this.paymentMethod);
    }
}

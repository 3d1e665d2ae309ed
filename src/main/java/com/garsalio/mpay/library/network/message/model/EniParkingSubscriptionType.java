/*
 * Gson-mapped value object for one parking subscription option: a code, a description, an integer
 * duration, an amount, an extra amount for a reserved spot and three display strings. Instances
 * move between Android components as a Parcel, through CREATOR and the Parcel constructor, or
 * through Java serialization. A Parcel carries no field names, so the Parcel constructor and
 * writeToParcel must keep the same field order and types.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EniParkingSubscriptionType implements Serializable, Parcelable {

    @SerializedName("code")
    private String code;

    @SerializedName("description")
    private String description;

    @SerializedName("duration")
    private int duration;

    @SerializedName("amount")
    private double amount;

    /**
     * Gson binds this field only to the exact key spelled in SerializedName, so the JSON must use
     * that same spelling for the value to arrive.
     */
    @SerializedName("additionlAmountSpotReserved")
    private double additionlAmountSpotReserved;

    @SerializedName("durationDescription")
    private String durationDescription;

    @SerializedName("amountDescription")
    private String amountDescription;

    @SerializedName("info")
    private String info;

    /**
     * Reads the eight values in the order writeToParcel writes them: two strings, an int, two
     * doubles, then three strings. Adding or moving a field on one side only shifts every later
     * read and yields wrong values.
     */
    public EniParkingSubscriptionType(Parcel p) {
        code = p.readString();
        description = p.readString();
        duration = p.readInt();
        amount = p.readDouble();
        additionlAmountSpotReserved = p.readDouble();
        durationDescription = p.readString();
        amountDescription = p.readString();
        info = p.readString();
    }

    /**
     * Gson can build instances through this private no-argument constructor by reflection before
     * filling fields from JSON; other classes can create instances only from a Parcel.
     */
    private EniParkingSubscriptionType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getAdditionlAmountSpotReserved() {
        return additionlAmountSpotReserved;
    }

    public double getAmount() {
        return amount;
    }

    public String getAmountDescription() {
        return amountDescription;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public String getDurationDescription() {
        return durationDescription;
    }

    public String getInfo() {
        return info;
    }

    public void setAdditionlAmountSpotReserved(double additionlAmountSpotReserved) {
        this.additionlAmountSpotReserved = additionlAmountSpotReserved;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountDescription(String amountDescription) {
        this.amountDescription = amountDescription;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationDescription(String durationDescription) {
        this.durationDescription = durationDescription;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel; newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<EniParkingSubscriptionType> CREATOR = new Creator<EniParkingSubscriptionType>() {
        @Override
        public EniParkingSubscriptionType createFromParcel(Parcel parcel) {
            return new EniParkingSubscriptionType(parcel);
        }

        @Override
        public EniParkingSubscriptionType[] newArray(int size) {
            return new EniParkingSubscriptionType[size];
        }
    };

    /**
     * flags is ignored; every field is written unconditionally in the order the Parcel constructor
     * reads it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(code);
        parcel.writeString(description);
        parcel.writeInt(duration);
        parcel.writeDouble(amount);
        parcel.writeDouble(additionlAmountSpotReserved);
        parcel.writeString(durationDescription);
        parcel.writeString(amountDescription);
        parcel.writeString(info);
    }
}

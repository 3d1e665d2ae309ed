/*
 * Numbered entry with a cash ID and refuel mode, plus an enabled flag that is true after every
 * constructor except the Parcel one, which takes it from the parcel. The same object can travel as
 * Gson JSON, Java serialization or an Android Parcel. Ordering, equality and hashing all use
 * number alone, so they stay consistent with each other.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Class to manage the Cash object on device
 */

public class Cash implements Serializable, Comparable<Cash>, Parcelable {

    @SerializedName("number") private int number;
    @SerializedName("cashID") private String cashID;
    @SerializedName("refuelMode") private String refuelMode;

    private boolean enabled;

    public Cash(){
        this.enabled = true;
    }

    public Cash(int number, String cashID, String refuelMode){
        this.number = number;
        this.cashID = cashID;
        this.refuelMode = refuelMode;
        this.enabled = true;
    }

    public Cash(int number, String cashID, String refuelMode, boolean enabled){
        this.number = number;
        this.cashID = cashID;
        this.refuelMode = refuelMode;
        this.enabled = enabled;
    }

    public String getCashID() {
        return cashID;
    }

    public int getNumber() {
        return number;
    }

    public String getRefuelMode() {
        return refuelMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCashID(String cashID) {
        this.cashID = cashID;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRefuelMode(String refuelMode) {
        this.refuelMode = refuelMode;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: int number, cashID, refuelMode,
     * then enabled as a byte where any non-zero value means true.
     */
    protected Cash(Parcel in) {
        enabled = true;
        number = in.readInt();
        cashID = in.readString();
        refuelMode = in.readString();
        enabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(number);
        dest.writeString(cashID);
        dest.writeString(refuelMode);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Cash> CREATOR = new Creator<Cash>() {
        @Override
        public Cash createFromParcel(Parcel in) {
            return new Cash(in);
        }

        @Override
        public Cash[] newArray(int size) {
            return new Cash[size];
        }
    };

    /**
     * Ascending by number, so sorting a list of Cash puts number 1 before number 2.
     */
    @Override
    public int compareTo(Cash second) {
        return Integer.valueOf(this.number).compareTo(second.number);
    }

    /**
     * Two instances with the same number are equal even if cashID, refuelMode or enabled differ; a
     * HashSet holding one with number 3 rejects another with number 3.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Cash && number == ((Cash) o).number;
    }

    @Override
    public int hashCode() {
        return number;
    }

}

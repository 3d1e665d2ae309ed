package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One lot of a garage parking and whether it is free.
 */
public class SingleSlotDetail implements Serializable, Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("available")
    private boolean available;

    protected SingleSlotDetail(Parcel in) {
        id = in.readString();
        available = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (available ? 1 : 0));
    }

    public static final Creator<SingleSlotDetail> CREATOR = new Creator<SingleSlotDetail>() {
        @Override
        public SingleSlotDetail createFromParcel(Parcel in) {
            return new SingleSlotDetail(in);
        }

        @Override
        public SingleSlotDetail[] newArray(int size) {
            return new SingleSlotDetail[size];
        }
    };
}

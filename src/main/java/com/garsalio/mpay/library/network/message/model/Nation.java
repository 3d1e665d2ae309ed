/*
 * Holds a nation name and a nation code. Gson can read it from JSON, and it can move between
 * Android components as Serializable or as Parcelable. There are no setters, so the values are
 * fixed once a constructor has run. writeToParcel and the Parcel constructor must handle the two
 * strings in the same order.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Nation implements Serializable, Parcelable {

    @SerializedName("nation_name")
    private String nationName;

    @SerializedName("nation_code")
    private String nationCode;

    public Nation(String nationName, String nationCode) {
        this.nationName = nationName;
        this.nationCode = nationCode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getNationName() {
        return nationName;
    }

    @NonNull
    @Override
    public String toString() {
        // Falls back to an empty string so a missing name shows as blank text rather than null, as
        // the @NonNull return contract requires.
        return nationName != null ? nationName : "";
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The name is written before the code, and the Parcel constructor reads them in that same
        // order; swapping either side would exchange the two values.
        dest.writeString(this.nationName);
        dest.writeString(this.nationCode);
    }

    protected Nation(Parcel in) {
        this.nationName = in.readString();
        this.nationCode = in.readString();
    }

    public static final Creator<Nation> CREATOR = new Creator<Nation>() {
        @Override
        public Nation createFromParcel(Parcel source) {
            return new Nation(source);
        }

        @Override
        public Nation[] newArray(int size) {
            return new Nation[size];
        }
    };
}

/*
 * Holds one plate entry from JSON and can be passed between Android components as a Parcelable or
 * through Java serialization. The Parcel form writes the three strings and then the flag as one
 * byte. The Parcel constructor reads them back in that same order, so the writer and reader must
 * be changed together.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Plate implements Parcelable, Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("plate_number")
    private String plateNumber;
    @SerializedName("description")
    private String description;
    /**
     * The JSON key "default" is a Java keyword, so the field needs a different name. It is
     * primitive, so it is false when the key is absent.
     */
    @SerializedName("default")
    private boolean isDefault;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.plateNumber);
        dest.writeString(this.description);
        // The boolean goes into the Parcel as a single byte, 1 or 0. The reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
    }

    /**
     * Explicit no-argument constructor for callers, since declaring the Parcel constructor removes
     * the implicit one.
     */
    public Plate() {
    }

    protected Plate(Parcel in) {
        this.id = in.readString();
        this.plateNumber = in.readString();
        this.description = in.readString();
        this.isDefault = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Plate> CREATOR = new Parcelable.Creator<Plate>() {
        @Override
        public Plate createFromParcel(Parcel source) {
            return new Plate(source);
        }

        @Override
        public Plate[] newArray(int size) {
            return new Plate[size];
        }
    };
}

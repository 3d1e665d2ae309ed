/*
 * Describes one plug read from JSON, carrying both server-supplied fields and a local selection
 * flag. It can travel as a Parcelable or through Java serialization. writeToParcel and the Parcel
 * constructor must list the fields in the same order and with the same types. Here plugAvailable
 * is written after plugType rather than in declaration order, and the reader matches that.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlugDetails implements Serializable, Parcelable {

    @SerializedName("plugNumber")
    private int plugNumber;
    @SerializedName("maxPower")
    private double maxPower;
    @SerializedName("plugStatus")
    private String plugStatus;
    @SerializedName("plugAvailable")
    private boolean plugAvailable;
    @SerializedName("chargingMode")
    private String chargingMode;
    @SerializedName("isDigital")
    private boolean isDigital;
    @SerializedName("chargingModeId")
    private String chargingModeId;
    /**
     * A primitive int, so it reads 0 when the key is absent from the JSON.
     */
    @SerializedName("electricPrice")
    private int electricPrice;
    @SerializedName("plugType")
    private String plugType;

    /**
     * Not annotated, so Gson reads and writes it under its own field name. It starts false and is
     * changed locally through setSelected.
     */
    private boolean selected;

    public PlugDetails(){}

    public boolean isDigital() {
        return isDigital;
    }

    public void setIsDigital(boolean isDigital) {
        this.isDigital = isDigital;
    }

    public void setChargingModeId(String chargingModeId) {
        this.chargingModeId = chargingModeId;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * PlugDetails().setElectricPrice(10).setPlugType(t), while most other setters here return
     * void.
     */
    public PlugDetails setElectricPrice(int electricPrice) {
        this.electricPrice = electricPrice;
        return this;
    }

    public PlugDetails setPlugType(String plugType) {
        this.plugType = plugType;
        return this;
    }

    public double getMaxPower() {
        return maxPower;
    }

    public int getPlugNumber() {
        return plugNumber;
    }

    public String getPlugStatus() {
        return plugStatus;
    }

    public void setPlugAvailable(boolean plugAvailable) {
        this.plugAvailable = plugAvailable;
    }

    public boolean isPlugAvailable() {
        return plugAvailable;
    }

    public String getChargingMode() {
        return chargingMode;
    }

    public String getChargingModeId() {
        return chargingModeId;
    }

    public String getPlugType() {
        return plugType;
    }

    public int getElectricPrice() {
        return electricPrice;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.plugNumber);
        dest.writeDouble(this.maxPower);
        dest.writeString(this.plugStatus);
        dest.writeString(this.chargingMode);
        dest.writeByte(this.isDigital ? (byte) 1 : (byte) 0);
        dest.writeString(this.chargingModeId);
        dest.writeInt(this.electricPrice);
        dest.writeString(this.plugType);
        // Written after plugType rather than in field order, and the Parcel constructor reads it
        // at the same point. Moving one without the other shifts every later value.
        dest.writeByte(this.plugAvailable ? (byte) 1 : (byte) 0);
        // The local selection flag is included, so a selection survives being parcelled. The
        // reader treats any nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads every field in exactly the sequence writeToParcel wrote it: int, double, two strings,
     * byte, string, int, string, byte, byte.
     */
    protected PlugDetails(Parcel in) {
        this.plugNumber = in.readInt();
        this.maxPower = in.readDouble();
        this.plugStatus = in.readString();
        this.chargingMode = in.readString();
        this.isDigital = in.readByte() != 0;
        this.chargingModeId = in.readString();
        this.electricPrice = in.readInt();
        this.plugType = in.readString();
        this.plugAvailable = in.readByte() != 0;
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PlugDetails> CREATOR = new Parcelable.Creator<PlugDetails>() {
        @Override
        public PlugDetails createFromParcel(Parcel source) {
            return new PlugDetails(source);
        }

        @Override
        public PlugDetails[] newArray(int size) {
            return new PlugDetails[size];
        }
    };
}

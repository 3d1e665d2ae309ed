/*
 * Gson-mapped charging point with an id, a number, a bookable flag, a plug list, an owner, a price
 * chart string and a floor level, which can also be passed as a Parcel. The electricStation link
 * has no SerializedName and is left out of the Parcel, so after a Parcel round trip it is null
 * until setElectricStation is called again. hasPlugsAvailable derives availability from each
 * plug's own isPlugAvailable result.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EvseDetails implements Serializable, Parcelable {

    @SerializedName("evseId")
    private String evseId;

    @SerializedName("evseNumber")
    private String evseNumber;

    @SerializedName("bookable")
    private boolean bookable;

    @SerializedName("plugDetails")
    private List<PlugDetails> plugDetails;

    @SerializedName("owner")
    private String owner;

    /**
     * The JSON key priceChart fills priceChartBase64; Gson matches the annotation, not the field
     * name.
     */
    @SerializedName("priceChart")
    private String priceChartBase64;

    @SerializedName("floorLevel")
    private String floorLevel;

    private ElectricStation electricStation;

    /**
     * Reads fields in the order writeToParcel writes them. bookable comes back from a byte, where
     * any non-zero value is true, and plugDetails is rebuilt through PlugDetails.CREATOR.
     */
    protected EvseDetails(Parcel in) {
        evseId = in.readString();
        evseNumber = in.readString();
        bookable = in.readByte() != 0;
        plugDetails = in.createTypedArrayList(PlugDetails.CREATOR);
        owner = in.readString();
        priceChartBase64 = in.readString();
        floorLevel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EvseDetails> CREATOR = new Creator<EvseDetails>() {
        @Override
        public EvseDetails createFromParcel(Parcel in) {
            return new EvseDetails(in);
        }

        @Override
        public EvseDetails[] newArray(int size) {
            return new EvseDetails[size];
        }
    };

    public ElectricStation getElectricStation() {
        return electricStation;
    }

    public String getEvseId() {
        return evseId;
    }

    public String getEvseNumber() {
        return evseNumber;
    }

    public String getFloorLevel() {
        return floorLevel;
    }

    public String getOwner() {
        return owner;
    }

    public List<PlugDetails> getPlugDetails() {
        return plugDetails;
    }

    public String getPriceChartBase64() {
        return priceChartBase64;
    }

    /**
     * Stops at the first plug whose isPlugAvailable is true; a null or empty list gives false. For
     * plugs [unavailable, available] the loop returns true on the second element.
     */
    public boolean hasPlugsAvailable() {
        if (plugDetails != null && plugDetails.size() > 0) {
            for (PlugDetails plug: plugDetails) {
                if (plug.isPlugAvailable())
                    return true;
            }
        }
        return false;
    }

    public boolean isBookable() {
        return bookable;
    }

    public void setElectricStation(ElectricStation electricStation) {
        this.electricStation = electricStation;
    }

    public void setFloorLevel(String floorLevel) {
        this.floorLevel = floorLevel;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPriceChartBase64(String priceChartBase64) {
        this.priceChartBase64 = priceChartBase64;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(evseId);
        dest.writeString(evseNumber);
        dest.writeByte((byte) (bookable ? 1 : 0));
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // null survives the round trip.
        dest.writeTypedList(plugDetails);
        dest.writeString(owner);
        dest.writeString(priceChartBase64);
        dest.writeString(floorLevel);
    }
}

/*
 * Holds a station identifier and its list of EvseDetails, filled by Gson from the JSON keys named
 * in the annotations and passed between Android components as a Parcelable. The Parcel constructor
 * reads the station id and then the list in the same order writeToParcel writes them, so the two
 * methods must change together.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EniChargeStatusDetail implements Serializable, Parcelable {

    @SerializedName("stationId")
    private String stationId;

    @SerializedName("evse")
    private List<EvseDetails> evse;

    protected EniChargeStatusDetail(Parcel in) {
        stationId = in.readString();
        // A list written as null by writeTypedList comes back as null here, not as an empty list,
        // so callers of getEvse need a null check.
        evse = in.createTypedArrayList(EvseDetails.CREATOR);
    }

    public static final Creator<EniChargeStatusDetail> CREATOR = new Creator<EniChargeStatusDetail>() {
        @Override
        public EniChargeStatusDetail createFromParcel(Parcel in) {
            return new EniChargeStatusDetail(in);
        }

        @Override
        public EniChargeStatusDetail[] newArray(int size) {
            return new EniChargeStatusDetail[size];
        }
    };

    public List<EvseDetails> getEvse() {
        return evse;
    }

    public String getStationId() {
        return stationId;
    }

    public void setEvse(List<EvseDetails> evse) {
        this.evse = evse;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stationId);
        dest.writeTypedList(evse);
    }


}

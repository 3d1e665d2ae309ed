/*
 * Holds the station, EVSE and plug identifiers and an out-of-range flag for starting a
 * transaction, mapped to JSON by Gson.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StartTransactionData implements Serializable {


    @SerializedName("evseId")
    private String evseId;

    @SerializedName("outOfRange")
    private boolean outOfRange;

    @SerializedName("plugNumber")
    private String plugNumber;

    /**
     * Mapped to the stationId key, even though the field and its accessors spell it stationID.
     */
    @SerializedName("stationId")
    private String stationID;


    public String getEvseId() {
        return evseId;
    }

    public String getPlugNumber() {
        return plugNumber;
    }

    public String getStationID() {
        return stationID;
    }

    public boolean isOutOfRange() {
        return outOfRange;
    }

    public void setEvseId(String evseId) {
        this.evseId = evseId;
    }

    public void setOutOfRange(boolean outOfRange) {
        this.outOfRange = outOfRange;
    }

    /**
     * Takes an int and stores its decimal text, so setPlugNumber(2) makes getPlugNumber return
     * "2". No setter takes a String, so callers holding text must convert it to an int first.
     */
    public void setPlugNumber(int plugNumber) {
        this.plugNumber = plugNumber + "";
    }

    public void setStationID(String stationID) {
        this.stationID = stationID;
    }
}

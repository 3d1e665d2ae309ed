/*
 * Holds two feature switches that Gson reads from JSON, one for beacons and one for GPS.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingsStation implements Serializable {

    /**
     * Both fields are primitive booleans, so a missing key reads as false and the feature is
     * treated as off.
     */
    @SerializedName("beaconEnabled")
    private boolean beaconEnabled;

    @SerializedName("gpsEnabled")
    private boolean gpsEnabled;

    public boolean isBeaconEnabled() {
        return beaconEnabled;
    }

    public boolean isGpsEnabled() {
        return gpsEnabled;
    }

    public void setBeaconEnabled(boolean beaconEnabled) {
        this.beaconEnabled = beaconEnabled;
    }

    public void setGpsEnabled(boolean gpsEnabled) {
        this.gpsEnabled = gpsEnabled;
    }
}

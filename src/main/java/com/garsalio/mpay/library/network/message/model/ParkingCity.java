package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A city served by on-street parking.
 */
public class ParkingCity implements Serializable {

    @SerializedName("cityId")
    private String cityId;

    @SerializedName("cityName")
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    /** The name the city lists (SimpleListAdapter) show. */
    @Override
    public String toString() {
        return cityName;
    }
}

/*
 * Holds a city name and its province as read from JSON under cityName and cityProvince.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

public class AutocompleteCity {

    @SerializedName("cityName")
    private String cityName;
    @SerializedName("cityProvince")
    private String cityProvince;

    public String getCityName() {
        return cityName;
    }

    public String getCityProvince() {
        return cityProvince;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityProvince(String cityProvince) {
        this.cityProvince = cityProvince;
    }

    /**
     * Returns only the name, so text built from this object omits the province; with no cityName
     * it returns null.
     */
    @Override
    public String toString() {
        return cityName;
    }
}

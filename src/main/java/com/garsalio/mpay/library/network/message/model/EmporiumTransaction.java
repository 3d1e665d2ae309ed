/*
 * Extends BaseTransaction with a station id, a full station object and a list of products, all
 * read from JSON through Gson. stationId and station are separate fields that nothing here keeps
 * in step, so setting one leaves the other unchanged.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmporiumTransaction extends BaseTransaction implements Serializable {

    @SerializedName("station_id")
    private String stationId;

    @SerializedName("products")
    private List<EmporiumProduct> products;

    @SerializedName("station")
    private EmporiumStation station;

    public List<EmporiumProduct> getProducts() {
        return products;
    }

    public EmporiumStation getStation() {
        return station;
    }

    public String getStationId() {
        return stationId;
    }

    public void setProducts(List<EmporiumProduct> products) {
        this.products = products;
    }

    public void setStation(EmporiumStation station) {
        this.station = station;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}

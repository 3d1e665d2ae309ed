package com.garsalio.mpay.api.model;

import java.io.Serializable;

/**
 * A point of the Google Maps web services' JSON: "lat" and "lng".
 */
public class LatLngPoint implements Serializable {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}

/*
 * Holds a rectangular map area as two corner points, northeast and southwest, with plain getters
 * and setters and no check that the corners are consistent.
 */
package com.garsalio.mpay.api.model;

import java.io.Serializable;

public class Bounds implements Serializable {
    private LatLngPoint northeast;
    private LatLngPoint southwest;

    public LatLngPoint getNortheast() {
        return northeast;
    }

    public LatLngPoint getSouthwest() {
        return southwest;
    }

    public void setNortheast(LatLngPoint northeast) {
        this.northeast = northeast;
    }

    public void setSouthwest(LatLngPoint southwest) {
        this.southwest = southwest;
    }
}

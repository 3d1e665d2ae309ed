/*
 * Wraps the location point of a place, read and written through one getter and one setter.
 */
package com.garsalio.mpay.api.model;

import java.io.Serializable;

public class Geometry implements Serializable {
    private LatLngPoint location;

    public LatLngPoint getLocation() {
        return location;
    }

    public void setLocation(LatLngPoint location) {
        this.location = location;
    }
}

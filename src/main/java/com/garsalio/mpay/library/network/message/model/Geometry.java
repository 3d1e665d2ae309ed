/*
 * Wraps a single LatLngPoint; with no SerializedName, Gson maps it by its field name, location.
 */
package com.garsalio.mpay.library.network.message.model;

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

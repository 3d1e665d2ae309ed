/*
 * Holds one city parsed from JSON and exposes only its name, which is null if the key is missing.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A city with garage parkings.
 */
public class EniParkingCity implements Serializable {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}

package com.garsalio.mpay.library.network.message.model.alt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The category a food product belongs to.
 */
public class AltProductCategory implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("description")
    private String description;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public AltProductCategory(int id, String description) {
        this.id = id;
        this.description = description;
    }
}

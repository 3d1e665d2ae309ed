package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A card of another payment service that the user chose to copy, and whether it becomes the default.
 */
public class CardToCopy implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("default")
    private boolean isDefault;

    public void setId(String id) {
        this.id = id;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}

package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A points range that groups the rewards of the loyalty catalog.
 */
public class CustomRange implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("min")
    private int min;

    @SerializedName("max")
    private int max;

    public int getId() {
        return id;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}

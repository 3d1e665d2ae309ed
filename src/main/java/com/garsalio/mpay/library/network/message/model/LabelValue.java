/*
 * Pairs a label with a value, each serialized under a key of the same name. The constructor sets
 * both, the getters read them, and there are no setters.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A label and the value shown beside it.
 */
public class LabelValue implements Serializable {

    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    /**
     * Accepts null for either part, because neither value is checked.
     */
    public LabelValue(String label, String value) {
        this.label = label;
        this.value = value;
    }
}

/*
 * A name and a value, set once by the constructor and read through getters, with no setters. They
 * are serialized under the keys name and value.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A name and its value.
 */
public class NameValuePair implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

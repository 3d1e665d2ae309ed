package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A partner benefit shown by the loyalty home: its description and link.
 */
public class Benefit implements Serializable {

    @SerializedName("description")
    private String description;

    @SerializedName("urlBenefit")
    private String urlBenefit;

    public String getDescription() {
        return description;
    }

    public String getUrlBenefit() {
        return urlBenefit;
    }
}

package com.garsalio.mpay.library.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Envelope of the car-sharing service's replies, read from the raw reply body. Unlike
 * GenericResponse it has no status part: the payload carries its own status fields.
 */
public class GenericEnjoyResponse<T> implements Serializable {

    @SerializedName("body")
    private T body;

    public T getBody() {
        return body;
    }
}

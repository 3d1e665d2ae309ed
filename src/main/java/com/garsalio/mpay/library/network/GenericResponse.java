/*
 * Holds a decoded server reply as a typed body plus a status, read by Gson from the JSON keys body
 * and status. Each message response class subclasses it with its own body type.
 */
package com.garsalio.mpay.library.network;

import com.garsalio.mpay.library.network.message.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenericResponse<T> implements Serializable {

    @SerializedName("body")
    @Expose
    private T body;

    @SerializedName("status")
    @Expose
    private Status status;

    public T getBody() {
        return body;
    }

    public Status getStatus() {
        return status;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}

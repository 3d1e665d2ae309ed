/*
 * Carries a status code and message from a JSON response, with two separate code fields because
 * Gson fills statusCode from the key statusCode and statusCodeNew from the key status_code,
 * whichever the payload holds; nothing here picks one over the other or merges them.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Status implements Serializable {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("status_code")
    private String statusCodeNew;

    @SerializedName("statusMessage")
    private String statusMessage;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusCodeNew() {
        return statusCodeNew;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusCodeNew(String statusCodeNew) {
        this.statusCodeNew = statusCodeNew;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

}

package com.garsalio.mpay.library.network.message.model.xpay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The error part of a payment gateway reply.
 */
public class XPayError implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

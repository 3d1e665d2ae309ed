/*
 * Immutable gateway error whose JSON keys codice and messaggio Gson maps to code and message.
 */
package it.evroza.xpay.Models;

import com.google.gson.annotations.SerializedName;

/**
 * The gateway's error: a code and a message.
 */
public class Error {

    @SerializedName("codice")
    private final String code;

    @SerializedName("messaggio")
    private final String message;

    public Error(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

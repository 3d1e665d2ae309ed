/*
 * Holds one piece of text with its hex value and bold flag, filled by Gson from the keys
 * formatted_text, hex and bold; it is Serializable only, with no Parcel support and no logic
 * beyond accessors.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextFormatter implements Serializable {

    @SerializedName("formatted_text")
    private String formattedText;

    @SerializedName("hex")
    private String hex;

    @SerializedName("bold")
    private boolean bold;

    public String getFormattedText() {
        return formattedText;
    }

    public String getHex() {
        return hex;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setFormattedText(String formattedText) {
        this.formattedText = formattedText;
    }

    public void setHex(String hex) {
        this.hex = hex;
    }

}

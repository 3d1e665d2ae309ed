/*
 * Holds two key strings from JSON: a public key and a captcha public key.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingsSecurity implements Serializable {

    @SerializedName("publicKey")
    private String publicKey;

    /**
     * This field is read from the captchaPublicKeyAndroid key and starts as an empty string. When
     * that key is absent, the getter returns the empty string rather than null.
     */
    @SerializedName("captchaPublicKeyAndroid")
    private String captchaPublicKey = "";

    public String getCaptchaPublicKey() {
        return captchaPublicKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setCaptchaPublicKey(String captchaPublicKey) {
        this.captchaPublicKey = captchaPublicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

}

/*
 * Carries a mobile device key pair as two strings. Gson maps them under their field names, and the
 * class can also go through Java serialization. It neither generates nor checks the keys.
 */
package it.reply.loyalty.card.sdk.manager.storage.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyData implements Serializable {

    @SerializedName("mobileDevicePrivateKey")
    private String mobileDevicePrivateKey;

    @SerializedName("mobileDevicePublicKey")
    private String mobileDevicePublicKey;

    public String getMobileDevicePrivateKey() {
        return mobileDevicePrivateKey;
    }

    public String getMobileDevicePublicKey() {
        return mobileDevicePublicKey;
    }

    public void setMobileDevicePrivateKey(String mobileDevicePrivateKey) {
        this.mobileDevicePrivateKey = mobileDevicePrivateKey;
    }

    public void setMobileDevicePublicKey(String mobileDevicePublicKey) {
        this.mobileDevicePublicKey = mobileDevicePublicKey;
    }
}

/*
 * Gson target for the configParam block of the init reply: directory server id, its SDK public
 * key, its root certificate and the message version, all kept as strings.
 */
package it.evroza.xpay.threeDS2.models;

import com.google.gson.annotations.SerializedName;

public class ConfigParam {

    @SerializedName("dsId")
    private String dsId;

    @SerializedName("dsSdkPubKey")
    private String dsSdkPubKey;

    @SerializedName("dsRootPubCert")
    private String dsRootPubCert;

    @SerializedName("messageVersion")
    private String messageVersion;

    public String getDsId() {
        return dsId;
    }

    public String getDsRootPubCert() {
        return dsRootPubCert;
    }

    public String getDsSdkPubKey() {
        return dsSdkPubKey;
    }

    public String getMessageVersion() {
        return messageVersion;
    }
}

/*
 * Gson target for the config block of the init reply, read from upper-case keys: an environment
 * marker, SDK app id, SDK reference number and the 3DS URL, all kept as strings.
 */
package it.evroza.xpay.threeDS2.models;

import com.google.gson.annotations.SerializedName;

public class Config {

    @SerializedName("DUMMY_ENV")
    private String dummyEnv;

    @SerializedName("SDK_APP_ID")
    private String sdkAppId;

    @SerializedName("SDK_REFERENCE_NUMBER")
    private String sdkReferenceNumber;

    @SerializedName("THREEDS_URL")
    private String threeDsUrl;

    public String getDummyEnv() {
        return dummyEnv;
    }

    public String getSdkAppId() {
        return sdkAppId;
    }

    public String getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    public String getThreeDsUrl() {
        return threeDsUrl;
    }
}

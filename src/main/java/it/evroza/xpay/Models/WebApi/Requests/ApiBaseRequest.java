/*
 * Base of gateway requests: the alias and timestamp enter the MAC at priorities 1 and 9, while mac
 * carries no MacParameter annotation and is set afterwards.
 */
package it.evroza.xpay.Models.WebApi.Requests;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.WebApi.Annotations.MacParameter;

/**
 * Envelope of every gateway request: the merchant alias (apiKey), a time stamp and the MAC.
 */
public abstract class ApiBaseRequest {

    @SerializedName("apiKey")
    @MacParameter(priority = 1)
    private final String alias;

    @SerializedName("timeStamp")
    @MacParameter(priority = 9)
    private final String timeStamp;

    @SerializedName("mac")
    private String mac;

    protected ApiBaseRequest(String alias) {
        this.alias = alias;
        // Fixed at construction in epoch milliseconds, so a MAC computed later still matches the
        // value sent.
        this.timeStamp = String.valueOf(System.currentTimeMillis());
    }

    public String getAlias() {
        return alias;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}

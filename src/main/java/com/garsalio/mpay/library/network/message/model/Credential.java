/*
 * Credential bundle that Gson turns into JSON with keys such as deviceID, hash, pin and ticketID.
 * It is a plain holder with no derived values; the only logic is the int overload of
 * setAppVersion. Unlike most models beside it, it does not implement Serializable.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

public class Credential {

    @SerializedName("appVersion") private String appVersion;
    @SerializedName("deviceID") private String deviceID;
    @SerializedName("hash") private String hash;
    @SerializedName("loyaltySessionID") private String loyaltySessionID;
    @SerializedName("pin") private String pin;
    @SerializedName("requestID") private String requestID;
    @SerializedName("ticketID") private String ticketID;
    @SerializedName("username") private String username;

    public String getAppVersion() { return appVersion; }

    public String getDeviceID() {
        return deviceID;
    }

    public String getHash() {
        return hash;
    }

    public String getLoyaltySessionID() { return loyaltySessionID; }

    public String getPin() {
        return pin;
    }

    public String getRequestID() { return requestID; }

    public String getTicketID() {
        return ticketID;
    }

    public String getUsername() {
        return username;
    }

    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }

    /**
     * Overload for numeric versions: stores the decimal text, so 42 becomes "42" and appVersion is
     * sent as a JSON string whichever setter is used.
     */
    public void setAppVersion(int appVersion) {
    	this.appVersion = String.valueOf(appVersion);
    }
    
    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setLoyaltySessionID(String loyaltySessionID) {this.loyaltySessionID = loyaltySessionID; }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public void setTicketID(String ticketID) {
        this.ticketID = ticketID;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

/*
 * Carries one device's identifier, name and three DateTime stamps as mapped from JSON by Gson,
 * with plain getters and setters and no logic of its own.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Device implements Serializable {

    /**
     * No constructor is declared, so every field stays null until Gson or a setter fills it.
     */
    @SerializedName("associationTime")
    private DateTime associationTime;
    @SerializedName("creationTime")
    private DateTime creationTime;
    /**
     * The JSON key is deviceID with a capital ID while the field is deviceId; the annotation keeps
     * the key fixed if the field is renamed.
     */
    @SerializedName("deviceID")
    private String deviceId;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("lastLoginTime")
    private DateTime lastLoginTime;

    public DateTime getAssociationTime() {
        return associationTime;
    }

    public DateTime getCreationTime() {
        return creationTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public DateTime getLastLoginTime() {
        return lastLoginTime;
    }

    public void setAssociationTime(DateTime associationTime) {
        this.associationTime = associationTime;
    }

    public void setCreationTime(DateTime creationTime) {
        this.creationTime = creationTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setLastLoginTime(DateTime lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}

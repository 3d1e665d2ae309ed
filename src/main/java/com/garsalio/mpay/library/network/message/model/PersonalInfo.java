/*
 * Holds a person's profile fields, read from JSON by Gson through the SerializedName keys, and
 * implements Serializable so it can also go through Java serialization. Two helper checks turn the
 * free-text status strings into booleans by comparing them, ignoring case, against three accepted
 * values. Any other value, including null, counts as inactive. The remaining members are plain
 * accessors with no validation.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonalInfo implements Serializable {

    @SerializedName("driverCode")
    private String driverCode;
    @SerializedName("driverStatus")
    private String driverStatus;
    @SerializedName("account")
    private String account;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("userCode")
    private String userCode;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("status")
    private String status;
    /**
     * A primitive, so it reads false when the key is absent from the JSON.
     */
    @SerializedName("driverTelematicPinEnabled")
    private boolean driverTelematicPinEnabled;

    public String getDriverCode() {
        return driverCode;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public String getAccount() {
        return account;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Null gives false rather than throwing. The comparison ignores case, so "active" or "Attivo"
     * both return true, while "ACTIVE " with a trailing space does not.
     */
    public boolean isDriverStatusActive() {
        if( driverStatus == null)
            return false;

        return driverStatus.equalsIgnoreCase("ACTIVE")
                || driverStatus.equalsIgnoreCase("ATTIVA")
                || driverStatus.equalsIgnoreCase("ATTIVO");
    }

    /**
     * Same rule as isDriverStatusActive, applied to the separate "status" key, so the two can
     * disagree. For example, status "ATTIVA" with driverStatus null gives true here and false
     * there.
     */
    public boolean isStatusActive() {
        if( status == null)
            return false;

        return status.equalsIgnoreCase("ACTIVE")
                || status.equalsIgnoreCase("ATTIVA")
                || status.equalsIgnoreCase("ATTIVO");
    }

    public boolean isDriverTelematicPinEnabled() {
        return driverTelematicPinEnabled;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDriverTelematicPinEnabled(boolean driverTelematicPinEnabled) {
        this.driverTelematicPinEnabled = driverTelematicPinEnabled;
    }
}

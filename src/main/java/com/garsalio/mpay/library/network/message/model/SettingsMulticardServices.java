/*
 * Carries link strings for card-related services, which Gson fills from JSON keys that match the
 * field names exactly. Each getter and setter passes its value through unchanged. Nothing here
 * checks that a string is a well-formed URL, and any key missing from the payload leaves its field
 * null.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingsMulticardServices implements Serializable {

    /**
     * easyRequestUrl and easyUrl are separate keys, so a payload may set one without the other.
     * Code that reads either one needs its own null handling.
     */
    @SerializedName("easyRequestUrl")
    private String easyRequestUrl;

    @SerializedName("easyUrl")
    private String easyUrl;

    @SerializedName("fleetUrl")
    private String fleetUrl;

    @SerializedName("generalInfoUrl")
    private String generalInfoUrl;

    @SerializedName("myMulticardUrl")
    private String myMulticardUrl;

    @SerializedName("supportUrl")
    private String supportUrl;

    @SerializedName("truckUrl")
    private String truckUrl;

    public String getEasyRequestUrl() {
        return easyRequestUrl;
    }

    public String getEasyUrl() {
        return easyUrl;
    }

    public String getFleetUrl() {
        return fleetUrl;
    }

    public String getGeneralInfoUrl() {
        return generalInfoUrl;
    }

    public String getMyMulticardUrl() {
        return myMulticardUrl;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public String getTruckUrl() {
        return truckUrl;
    }

    public void setEasyRequestUrl(String easyRequestUrl) {
        this.easyRequestUrl = easyRequestUrl;
    }

    public void setEasyUrl(String easyUrl) {
        this.easyUrl = easyUrl;
    }

    public void setFleetUrl(String fleetUrl) {
        this.fleetUrl = fleetUrl;
    }

    public void setGeneralInfoUrl(String generalInfoUrl) {
        this.generalInfoUrl = generalInfoUrl;
    }

    public void setMyMulticardUrl(String myMulticardUrl) {
        this.myMulticardUrl = myMulticardUrl;
    }

    public void setSupportUrl(String supportUrl) {
        this.supportUrl = supportUrl;
    }

    public void setTruckUrl(String truckUrl) {
        this.truckUrl = truckUrl;
    }
}

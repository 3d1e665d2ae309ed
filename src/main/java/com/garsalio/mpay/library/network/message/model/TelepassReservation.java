/*
 * Extends EmporiumTransaction with reservation fields that Gson fills from snake_case JSON keys
 * such as meetup_time and plate_number. All five values stay as raw strings with no parsing or
 * validation. The meetup time keeps whatever text format the payload used, and the status and
 * service type are not checked against any fixed set. Beyond getters and setters it adds no
 * behaviour, and it is Serializable but not Parcelable.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TelepassReservation extends EmporiumTransaction implements Serializable {

    @SerializedName("meetup_time")
    private String meetupTime;

    @SerializedName("plate_number")
    private String plateNumber;

    @SerializedName("reservation_code")
    private String reservationCode;

    @SerializedName("reservation_status")
    private String reservationStatus;

    @SerializedName("service_type")
    private String serviceType;

    public String getMeetupTime() {
        return meetupTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getReservationCode() {
        return reservationCode;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setMeetupTime(String meetupTime) {
        this.meetupTime = meetupTime;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setReservationCode(String reservationCode) {
        this.reservationCode = reservationCode;
    }

    public void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

}

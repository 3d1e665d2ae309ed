/*
 * Represents one payment-history entry read by Gson. It holds the transaction plus the parking
 * zone or station it relates to, and two free-form source strings. Its natural ordering is by
 * transaction date, newest first, so sorting a list of entries gives reverse chronological order.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentHistoryData implements Serializable, Comparable<PaymentHistoryData> {
    @SerializedName("parkingZone")
    private ParkingZone parkingZone;

    @SerializedName("sourceStatus")
    private String sourceStatus;

    @SerializedName("sourceType")
    private String sourceType;

    @SerializedName("station")
    private Station station;

    @SerializedName("transaction")
    private Transaction transaction;

    public PaymentHistoryData() {
    }

    public ParkingZone getParkingZone() {
        return parkingZone;
    }

    public String getSourceStatus() {
        return sourceStatus;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Station getStation() {
        return station;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public void setParkingZone(ParkingZone parkingZone) {
        this.parkingZone = parkingZone;
    }

    public void setSourceStatus(String sourceStatus) {
        this.sourceStatus = sourceStatus;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Negates the date comparison so later dates come first. Example: D1 earlier than D2 makes
     * D1.compareTo(D2) negative, and times -1 positive, so D2 sorts ahead. If either side has no
     * transaction or no date, the result is 0 and the pair counts as equal.
     */
    @Override
    public int compareTo(PaymentHistoryData other) {
        if (this.transaction != null
                && other.getTransaction() != null
                && other.getTransaction().getDate() != null
                && this.transaction.getDate() != null) {
            return this.transaction.getDate().compareTo(other.getTransaction().getDate()) * (-1);
        }
        return 0;
    }
}

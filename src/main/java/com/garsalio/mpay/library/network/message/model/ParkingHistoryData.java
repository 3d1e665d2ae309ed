package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParkingHistoryData implements Serializable, Comparable<ParkingHistoryData> {

    @SerializedName("parkingZone")
    private ParkingZone parkingZone;

    @SerializedName("sourceStatus")
    private String sourceStatus;

    @SerializedName("sourceType")
    private String sourceType;

    @SerializedName("transaction")
    private Transaction transaction;

    public ParkingZone getParkingZone() {
        return parkingZone;
    }

    public String getSourceStatus() {
        return sourceStatus;
    }

    public String getSourceType() {
        return sourceType;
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

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Orders by transaction date in descending order, so sorting puts the newest entry first. Entries
     * lacking a transaction or a date sort after dated ones and compare equal to each other. A stable sort such as
     * Collections.sort then leaves those entries in their original relative order. The argument
     * must not be null.
     */
    @Override
    public int compareTo(ParkingHistoryData comparator) {

        boolean dated = transaction != null && transaction.getDate() != null;
        boolean otherDated = comparator.getTransaction() != null && comparator.getTransaction().getDate() != null;
        if (dated && otherDated)
            return transaction.getDate().compareTo( comparator.getTransaction().getDate() ) * -1;
        if (dated != otherDated)
            return dated ? -1 : 1;
        return 0;
    }
}

/*
 * Holds the state and totals of one charging session as mapped by Gson from JSON: power and charge
 * readings, elapsed times, prices, amounts, reservation data, start and end timestamps and a stop
 * reason. It is a plain carrier whose only computed value is getMaxPower, which scales the stored
 * number down by 1000. Amounts are ints while prices and readings are doubles, and most timestamps
 * are DateTime objects, but the end-of-transaction timestamp is kept as a raw string.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared; numeric fields read 0 and object fields null whenever the JSON lacks
 * their key.
 */
public class ElectricTransaction implements Serializable {
    /**
     * actCharge, finalCharge and actualPower are doubles stored as sent; no field here is derived
     * from another.
     */
    @SerializedName("actCharge")
    private double actCharge;
    @SerializedName("actualPower")
    private double actualPower;
    /**
     * Kept as a double, like elapsedTime, so fractional values from the JSON survive.
     */
    @SerializedName("elapsedNoTransferTime")
    private double elapsedNoTransferTime;
    @SerializedName("elapsedTime")
    private double elapsedTime;
    /**
     * Start and end of recharge and reservation are four separate DateTime fields; any of them is
     * null when the JSON omits it.
     */
    @SerializedName("endRechargeTimestamp")
    private DateTime endRechargeTimestamp;
    @SerializedName("endReservationTimestamp")
    private DateTime endReservationTimestamp;
    @SerializedName("energyPrice")
    private double energyPrice;
    @SerializedName("finalCharge")
    private double finalCharge;
    @SerializedName("freeParkingDuration")
    private int freeParkingDuration;
    /**
     * Holds the value as received; getMaxPower scales it and setMaxPower does not, so a round trip
     * through setter and getter does not return the same number.
     */
    @SerializedName("maxPower")
    private double maxPower;
    @SerializedName("noTransferPrice")
    private double noTransferPrice;
    /**
     * Whole-number amounts such as this one, rechargeAmount, rechargeParkingAmount and totalAmount
     * are ints; the class does not compute totalAmount from the others, it is stored as received.
     */
    @SerializedName("parkingAmount")
    private int parkingAmount;
    /**
     * A free-form string; nothing here restricts its values.
     */
    @SerializedName("paymentMethod")
    private String paymentMethod;
    /**
     * The key is spelled powerTransfered; the annotation value must match the JSON exactly, so it
     * cannot change on its own.
     */
    @SerializedName("powerTransfered")
    private double powerTransfered;
    @SerializedName("rechargeAmount")
    private int rechargeAmount;
    @SerializedName("rechargeParkingAmount")
    private int rechargeParkingAmount;
    @SerializedName("reservationDuration")
    private int reservationDuration;
    @SerializedName("reservationPrice")
    private double reservationPrice;
    @SerializedName("startRechargeTimestamp")
    private DateTime startRechargeTimestamp;
    @SerializedName("startReservationTimestamp")
    private DateTime startReservationTimestamp;
    @SerializedName("stopReason")
    private String stopReason;
    /**
     * Unlike the other timestamps this is a plain String, so no date parsing happens for it here.
     */
    @SerializedName("timeStampEndTransaction")
    private String timeStampEndTransaction;
    @SerializedName("totalAmount")
    private int totalAmount;
    @SerializedName("transactionID")
    private String transactionID;

    public double getActCharge() {
        return actCharge;
    }

    public double getActualPower() {
        return actualPower;
    }

    public double getElapsedNoTransferTime() {
        return elapsedNoTransferTime;
    }

    public double getElapsedTime() {
        return elapsedTime;
    }

    public DateTime getEndRechargeTimestamp() {
        return endRechargeTimestamp;
    }

    public DateTime getEndReservationTimestamp() {
        return endReservationTimestamp;
    }

    public double getEnergyPrice() {
        return energyPrice;
    }

    public double getFinalCharge() {
        return finalCharge;
    }

    public int getFreeParkingDuration() {
        return freeParkingDuration;
    }

    // Stored value is divided by 1000
    public double getMaxPower() {
        // For a stored 22000 this returns 22.0; a stored 0 stays 0.
        return maxPower / 1000;
    }

    public double getNoTransferPrice() {
        return noTransferPrice;
    }

    public int getParkingAmount() {
        return parkingAmount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public double getPowerTransfered() {
        return powerTransfered;
    }

    public int getRechargeAmount() {
        return rechargeAmount;
    }

    public int getRechargeParkingAmount() {
        return rechargeParkingAmount;
    }

    public int getReservationDuration() {
        return reservationDuration;
    }

    public double getReservationPrice() {
        return reservationPrice;
    }

    public DateTime getStartRechargeTimestamp() {
        return startRechargeTimestamp;
    }

    public DateTime getStartReservationTimestamp() {
        return startReservationTimestamp;
    }

    public String getStopReason() {
        return stopReason;
    }

    public String getTimeStampEndTransaction() {
        return timeStampEndTransaction;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setActCharge(double actCharge) {
        this.actCharge = actCharge;
    }

    public void setActualPower(double actualPower) {
        this.actualPower = actualPower;
    }

    public void setElapsedNoTransferTime(double elapsedNoTransferTime) {
        this.elapsedNoTransferTime = elapsedNoTransferTime;
    }

    public void setElapsedTime(double elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setEndRechargeTimestamp(DateTime endRechargeTimestamp) {
        this.endRechargeTimestamp = endRechargeTimestamp;
    }

    public void setEndReservationTimestamp(DateTime endReservationTimestamp) {
        this.endReservationTimestamp = endReservationTimestamp;
    }

    public void setEnergyPrice(double energyPrice) {
        this.energyPrice = energyPrice;
    }

    public void setFinalCharge(double finalCharge) {
        this.finalCharge = finalCharge;
    }

    public void setFreeParkingDuration(int freeParkingDuration) {
        this.freeParkingDuration = freeParkingDuration;
    }

    /**
     * Stores the raw value: setMaxPower(22000) makes getMaxPower return 22.0, so pass the unscaled
     * figure.
     */
    public void setMaxPower(double maxPower) {
        this.maxPower = maxPower;
    }

    public void setNoTransferPrice(double noTransferPrice) {
        this.noTransferPrice = noTransferPrice;
    }

    public void setParkingAmount(int parkingAmount) {
        this.parkingAmount = parkingAmount;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPowerTransfered(double powerTransfered) {
        this.powerTransfered = powerTransfered;
    }

    public void setRechargeAmount(int rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeParkingAmount(int rechargeParkingAmount) {
        this.rechargeParkingAmount = rechargeParkingAmount;
    }

    public void setReservationDuration(int reservationDuration) {
        this.reservationDuration = reservationDuration;
    }

    public void setReservationPrice(double reservationPrice) {
        this.reservationPrice = reservationPrice;
    }

    public void setStartRechargeTimestamp(DateTime startRechargeTimestamp) {
        this.startRechargeTimestamp = startRechargeTimestamp;
    }

    public void setStartReservationTimestamp(DateTime startReservationTimestamp) {
        this.startReservationTimestamp = startReservationTimestamp;
    }

    public void setStopReason(String stopReason) {
        this.stopReason = stopReason;
    }

    public void setTimeStampEndTransaction(String timeStampEndTransaction) {
        this.timeStampEndTransaction = timeStampEndTransaction;
    }

    /**
     * Stored as given; nothing here checks it against the recharge and parking amounts.
     */
    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

}

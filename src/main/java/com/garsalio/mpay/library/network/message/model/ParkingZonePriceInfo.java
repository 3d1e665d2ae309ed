/*
 * Holds a price quote for a parking session as Gson binds it from JSON. It carries several int
 * prices, start and end times, the zone, the payment method, the plate, the stall code and a
 * transaction id. Every member is a plain getter or setter. Any relation among the prices, or
 * between parkingZone and parkingZoneId, comes only from the incoming data and is never checked or
 * recomputed here.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ParkingZonePriceInfo implements Serializable {

    /**
     * The five int price fields default to 0 when their keys are absent and are stored as given,
     * so 0 may mean either a missing value or a real zero.
     */
    @SerializedName("currentPrice")
    private int currentPrice;

    @SerializedName("finalPrice")
    private int finalPrice;

    /**
     * Null when the notice key is missing, so callers must check before iterating.
     */
    @SerializedName("notice")
    private List<String> noticeList;

    @SerializedName("parkingEndTime")
    private DateTime parkingEndTime;

    @SerializedName("parkingStartTime")
    private DateTime parkingStartTime;

    /**
     * parkingZone and parkingZoneId are set independently; changing one through its setter leaves
     * the other untouched.
     */
    @SerializedName("parkingZone")
    private ParkingZone parkingZone;

    @SerializedName("parkingZoneId")
    private String parkingZoneId;

    @SerializedName("paymentMethod")
    private PaymentMethod paymentMethod;

    /**
     * plateNumber holds a CarPlate object rather than a string and is bound from the plateNumber
     * key.
     */
    @SerializedName("plateNumber")
    private CarPlate plateNumber;

    @SerializedName("price")
    private int price;

    @SerializedName("priceDifference")
    private int priceDifference;

    @SerializedName("stallCode")
    private String stallCode;

    /**
     * Bound from transactionID with an upper-case ID. Gson matches keys exactly, so a key spelled
     * transactionId would leave this field null.
     */
    @SerializedName("transactionID")
    private String transactionId;

    public int getCurrentPrice() {
        return currentPrice;
    }

    public int getFinalPrice() {
        return finalPrice;
    }

    public List<String> getNoticeList() {
        return noticeList;
    }

    public DateTime getParkingEndTime() {
        return parkingEndTime;
    }

    public DateTime getParkingStartTime() {
        return parkingStartTime;
    }

    public ParkingZone getParkingZone() {
        return parkingZone;
    }

    public String getParkingZoneId() {
        return parkingZoneId;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public CarPlate getPlateNumber() {
        return plateNumber;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceDifference() {
        return priceDifference;
    }

    public String getStallCode() {
        return stallCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setFinalPrice(int finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setNoticeList(List<String> noticeList) {
        this.noticeList = noticeList;
    }

    public void setParkingEndTime(DateTime parkingEndTime) {
        this.parkingEndTime = parkingEndTime;
    }

    public void setParkingStartTime(DateTime parkingStartTime) {
        this.parkingStartTime = parkingStartTime;
    }

    public void setParkingZone(ParkingZone parkingZone) {
        this.parkingZone = parkingZone;
    }

    public void setParkingZoneId(String parkingZoneId) {
        this.parkingZoneId = parkingZoneId;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPlateNumber(CarPlate plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceDifference(int priceDifference) {
        this.priceDifference = priceDifference;
    }

    public void setStallCode(String stallCode) {
        this.stallCode = stallCode;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}

/*
 * Gson-mapped record of one parking transaction: identifiers, QR code, plate, parking and
 * reservation time windows with durations and amounts, an invoice id, nested station, subscription
 * and payment objects, and single-lot data such as lot id, polling interval and nearness. It
 * implements only Serializable, so it moves between components by Java serialization rather than
 * as a Parcel. The only computed method is isEniParkingSingleSlot, which classifies the
 * transaction by comparing parkingType with LibConstants.slotType. Primitive fields read as 0 or
 * false when the JSON omits them, while the boxed fields stay null.
 */
package com.garsalio.mpay.library.network.message.model;

import com.garsalio.mpay.library.util.LibConstants;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EniParkingTransactionDetail implements Serializable {
    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("qrCode")
    private String qrCode;

    @SerializedName("plateNumber")
    private String plateNumber;

    @SerializedName("plateDescription")
    private String plateDescription;

    /**
     * Primitive long: an absent key leaves 0, so by this value alone a missing timestamp looks the
     * same as a zero one.
     */
    @SerializedName("startParkingTimestamp")
    private long startParkingTimestamp;

    @SerializedName("endParkingTimestamp")
    private long endParkingTimestamp;

    @SerializedName("parkingDuration")
    private int parkingDuration;

    @SerializedName("parkingAmount")
    private double parkingAmount;

    @SerializedName("parkingType")
    private String parkingType;

    @SerializedName("transactionFinalStatus")
    private String transactionFinalStatus;

    @SerializedName("gpgElectronicInvoiceId")
    private String gpgElectronicInvoiceId;

    /**
     * Nested objects are deserialized by Gson with the EniParking, EniParkingSubscription and
     * PaymentDetail mappings; each is null when its key is absent or null.
     */
    @SerializedName("stationDetail")
    private EniParking stationDetail;

    @SerializedName("subscriptionDetail")
    private EniParkingSubscription subscriptionDetail;

    @SerializedName("startReservationTimestamp")
    private long startReservationTimestamp;

    @SerializedName("endReservationTimestamp")
    private long endReservationTimestamp;

    @SerializedName("reservationPriceDescription")
    private String reservationPriceDescription;

    @SerializedName("reservationDuration")
    private int reservationDuration;

    @SerializedName("reservationHourPrice")
    private double reservationHourPrice;

    @SerializedName("reservationAmount")
    private double reservationAmount;

    /**
     * Boxed Long, null when the key is missing; unboxing it into a long without a null check
     * throws NullPointerException.
     */
    @SerializedName("nowTimestamp")
    private Long nowTimestamp;

    /**
     * The JSON key uses a capital S in TimeStamp, and Gson matches keys case-sensitively.
     */
    @SerializedName("expirationTimeStamp")
    private Long expirationTimeStamp;

    @SerializedName("paymentDetail")
    private PaymentDetail paymentDetail;

    /**
     * Boxed Integer, so a missing lot id stays null instead of defaulting to 0.
     */
    @SerializedName("idSingleLot")
    private Integer idSingleLot;

    /**
     * Boxed like idSingleLot; null when the response omits it.
     */
    @SerializedName("nextPollingInterval")
    private Integer nextPollingInterval;

    /**
     * Primitive ints: absent keys give 0.
     */
    @SerializedName("closeSingleLotTime")
    private int closeSingleLotTime;

    @SerializedName("nearSingleLotMetersRadius")
    private int nearSingleLotMetersRadius;

    /**
     * Defaults to false when the key is absent; read through isNearSingleLot.
     */
    @SerializedName("nearSingleLot")
    private boolean nearSingleLot;


    public int getCloseSingleLotTime() {
        return closeSingleLotTime;
    }

    public long getEndParkingTimestamp() {
        return endParkingTimestamp;
    }

    public long getEndReservationTimestamp() {
        return endReservationTimestamp;
    }

    /**
     * Returns the boxed value as stored, which is null when the JSON lacked the key.
     */
    public Long getExpirationTimeStamp() {
        return expirationTimeStamp;
    }

    public String getGpgElectronicInvoiceId() {
        return gpgElectronicInvoiceId;
    }

    /**
     * Null when no lot id was received; compare with equals, or unbox only after a null check.
     */
    public Integer getIdSingleLot() {
        return idSingleLot;
    }

    public int getNearSingleLotMetersRadius() {
        return nearSingleLotMetersRadius;
    }

    public Integer getNextPollingInterval() {
        return nextPollingInterval;
    }

    /**
     * Null when the response omitted it, so auto-unboxing the result directly can throw.
     */
    public Long getNowTimestamp() {
        return nowTimestamp;
    }

    /**
     * Returns 0.0 when the JSON had no parkingAmount, because the field is a primitive double.
     */
    public double getParkingAmount() {
        return parkingAmount;
    }

    public int getParkingDuration() {
        return parkingDuration;
    }

    public String getParkingType() {
        return parkingType;
    }

    /**
     * Returns the stored reference, so changes to the returned PaymentDetail affect this record.
     */
    public PaymentDetail getPaymentDetail() {
        return paymentDetail;
    }

    public String getPlateDescription() {
        return plateDescription;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getQrCode() {
        return qrCode;
    }

    public double getReservationAmount() {
        return reservationAmount;
    }

    public int getReservationDuration() {
        return reservationDuration;
    }

    public double getReservationHourPrice() {
        return reservationHourPrice;
    }

    public String getReservationPriceDescription() {
        return reservationPriceDescription;
    }

    public long getStartParkingTimestamp() {
        return startParkingTimestamp;
    }

    public long getStartReservationTimestamp() {
        return startReservationTimestamp;
    }

    public EniParking getStationDetail() {
        return stationDetail;
    }

    public EniParkingSubscription getSubscriptionDetail() {
        return subscriptionDetail;
    }

    public String getTransactionFinalStatus() {
        return transactionFinalStatus;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * A null or empty parkingType returns false before toUpperCase is reached. Otherwise the value
     * is upper-cased with the default locale and must equal LibConstants.slotType exactly.
     */
    public boolean isEniParkingSingleSlot() {
        return parkingType != null && !parkingType.isEmpty() && parkingType.toUpperCase().equals(LibConstants.slotType);
    }

    public boolean isNearSingleLot() {
        return nearSingleLot;
    }

    /**
     * Setters below store values as given; none of them checks ranges or sign.
     */
    public void setCloseSingleLotTime(int closeSingleLotTime) {
        this.closeSingleLotTime = closeSingleLotTime;
    }

    public void setEndParkingTimestamp(long endParkingTimestamp) {
        this.endParkingTimestamp = endParkingTimestamp;
    }

    public void setEndReservationTimestamp(long endReservationTimestamp) {
        this.endReservationTimestamp = endReservationTimestamp;
    }

    /**
     * Accepts null, the same state as when the JSON lacked the key.
     */
    public void setExpirationTimeStamp(Long expirationTimeStamp) {
        this.expirationTimeStamp = expirationTimeStamp;
    }

    public void setGpgElectronicInvoiceId(String gpgElectronicInvoiceId) {
        this.gpgElectronicInvoiceId = gpgElectronicInvoiceId;
    }

    public void setIdSingleLot(Integer idSingleLot) {
        this.idSingleLot = idSingleLot;
    }

    public void setNearSingleLot(boolean nearSingleLot) {
        this.nearSingleLot = nearSingleLot;
    }

    public void setNearSingleLotMetersRadius(int nearSingleLotMetersRadius) {
        this.nearSingleLotMetersRadius = nearSingleLotMetersRadius;
    }

    public void setNextPollingInterval(Integer nextPollingInterval) {
        this.nextPollingInterval = nextPollingInterval;
    }

    public void setNowTimestamp(Long nowTimestamp) {
        this.nowTimestamp = nowTimestamp;
    }

    public void setParkingAmount(double parkingAmount) {
        this.parkingAmount = parkingAmount;
    }

    public void setParkingDuration(int parkingDuration) {
        this.parkingDuration = parkingDuration;
    }

    /**
     * Changing parkingType changes what isEniParkingSingleSlot returns, since that method reads
     * this field on every call.
     */
    public void setParkingType(String parkingType) {
        this.parkingType = parkingType;
    }

    public void setPaymentDetail(PaymentDetail paymentDetail) {
        this.paymentDetail = paymentDetail;
    }

    public void setPlateDescription(String plateDescription) {
        this.plateDescription = plateDescription;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setReservationAmount(double reservationAmount) {
        this.reservationAmount = reservationAmount;
    }

    public void setReservationDuration(int reservationDuration) {
        this.reservationDuration = reservationDuration;
    }

    public void setReservationHourPrice(double reservationHourPrice) {
        this.reservationHourPrice = reservationHourPrice;
    }

    public void setReservationPriceDescription(String reservationPriceDescription) {
        this.reservationPriceDescription = reservationPriceDescription;
    }

    public void setStartParkingTimestamp(long startParkingTimestamp) {
        this.startParkingTimestamp = startParkingTimestamp;
    }

    public void setStartReservationTimestamp(long startReservationTimestamp) {
        this.startReservationTimestamp = startReservationTimestamp;
    }

    /**
     * Stores the given reference without copying; null clears the station.
     */
    public void setStationDetail(EniParking stationDetail) {
        this.stationDetail = stationDetail;
    }

    public void setSubscriptionDetail(EniParkingSubscription subscriptionDetail) {
        this.subscriptionDetail = subscriptionDetail;
    }

    public void setTransactionFinalStatus(String transactionFinalStatus) {
        this.transactionFinalStatus = transactionFinalStatus;
    }

    /**
     * Replaces the identifier without validation; null and empty strings are accepted.
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}

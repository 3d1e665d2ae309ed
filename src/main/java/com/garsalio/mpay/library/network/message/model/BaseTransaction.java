/*
 * Holds one transaction record as read from JSON, with snake_case keys mapped to fields by Gson
 * annotations, plus two status checks. Almost everything is a plain getter and setter. The only
 * logic is isCancelledOrder, which matches status against LibConstants.closedStatuses exactly, and
 * isCartActive, which matches two fixed values ignoring case. Timestamps and pickup times stay as
 * the raw strings received, with no parsing or validation here.
 */
package com.garsalio.mpay.library.network.message.model;

import com.garsalio.mpay.library.util.LibConstants;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class BaseTransaction implements Serializable{

    /**
     * Primitive, so a missing id key leaves 0 rather than null; the same holds for userId.
     */
    @SerializedName("id") private int id;
    /**
     * Transaction identifiers are kept as text and never parsed, so any format the server sends is
     * stored as is.
     */
    @SerializedName("mp_transaction_id") private String mpTransactionId;
    @SerializedName("bank_transaction_id") private String bankTransactionId;
    @SerializedName("readable_order_id") private String readableOrderId;
    /**
     * Boxed Integer, so an absent key stays null; assigning getPaymentMethodId to an int would
     * then throw NullPointerException.
     */
    @SerializedName("payment_method_id") private Integer paymentMethodId;
    @SerializedName("billing_transaction_type") private String billingTransactionType;
    /**
     * Boxed Double: null means no amount was received, which differs from 0.0, and unboxing a null
     * throws.
     */
    @SerializedName("final_amount") private Double finalAmount;
    @SerializedName("currency") private String currency;
    /**
     * token is stored as received, and no logic in this class reads it.
     */
    @SerializedName("token") private String token;
    /**
     * Each timestamp is stored exactly as the server string. Comparing two of them means parsing
     * them first, since string order matches time order only for fixed-width formats.
     */
    @SerializedName("creation_timestamp") private String creationTimestamp;
    @SerializedName("last_modified_timestamp") private String lastModifiedTimestamp;
    @SerializedName("confirm_timestamp") private String confirmTimestamp;
    @SerializedName("payment_timestamp") private String paymentTimestamp;
    @SerializedName("abort_timestamp") private String abortTimestamp;
    @SerializedName("send_timestamp") private String sendTimestamp;
    @SerializedName("acquirer_id") private String acquirerId;
    @SerializedName("authorization_code") private String authorizationCode;
    /**
     * status drives both isCancelledOrder and isCartActive; orderStatus is a separate key that
     * neither check reads.
     */
    @SerializedName("status") private String status;
    @SerializedName("order_status") private String orderStatus;
    @SerializedName("gfg_electronic_invoice_id") private String gfgElectronicInvoiceId;
    @SerializedName("user_id") private int userId;
    @SerializedName("pickup_time") private String pickupTime;
    /**
     * shop_login and pickup_code are carried as received; no method here reads them.
     */
    @SerializedName("shop_login") private String shopLogin;
    @SerializedName("pickup_code") private String pickupCode;
    /**
     * timeslot and time_slot are two separate keys: timeslot is parsed into a Timeslot object,
     * while time_slot is kept as a plain string. Each getter returns only its own field, and one
     * may be set while the other is null.
     */
    @SerializedName("timeslot") private Timeslot timeslot;
    @SerializedName("time_slot") private String timeSlot;
    @SerializedName("source") private String source;
    /**
     * Station opening hours and the pickup window are strings, not times; this class compares none
     * of them.
     */
    @SerializedName("station_open_time") private String stationOpenTime;
    @SerializedName("station_close_time") private String stationCloseTime;
    @SerializedName("start_pickup_time") private String startPickupTime;
    @SerializedName("stop_pickup_time") private String stopPickupTime;

    public String getAbortTimestamp() {
        return abortTimestamp;
    }

    public String getAcquirerId() {
        return acquirerId;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getBankTransactionId() {
        return bankTransactionId;
    }

    public String getBillingTransactionType() {
        return billingTransactionType;
    }

    public String getConfirmTimestamp() {
        return confirmTimestamp;
    }

    public String getCreationTimestamp() {
        return creationTimestamp;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getFinalAmount() {
        return finalAmount;
    }

    public String getGfgElectronicInvoiceId() {
        return gfgElectronicInvoiceId;
    }

    public int getId() {
        return id;
    }

    public String getLastModifiedTimestamp() {
        return lastModifiedTimestamp;
    }

    public String getMpTransactionId() {
        return mpTransactionId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public Integer getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPaymentTimestamp() {
        return paymentTimestamp;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getReadableOrderId() {
        return readableOrderId;
    }

    public String getSendTimestamp() {
        return sendTimestamp;
    }

    public String getShopLogin() {
        return shopLogin;
    }

    public String getSource() {
        return source;
    }

    public String getStartPickupTime() {
        return startPickupTime;
    }

    public String getStationCloseTime() {
        return stationCloseTime;
    }

    public String getStationOpenTime() {
        return stationOpenTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStopPickupTime() {
        return stopPickupTime;
    }

    /**
     * Returns the string form from time_slot; getTimeslot below returns the parsed object from
     * timeslot.
     */
    public String getTimeSlot() {
        return timeSlot;
    }

    public Timeslot getTimeslot() {
        return timeslot;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }
    
    /**
     * True only when status equals an entry of LibConstants.closedStatuses exactly. List.contains
     * uses equals, so this match is case-sensitive. A null status gives false.
     */
    public boolean isCancelledOrder(){

        // Arrays.asList wraps the array without copying it, and contains scans it linearly on each
        // call, so the cost grows with the number of closed statuses.
        return status != null && Arrays.asList(LibConstants.closedStatuses).contains(status);
    }

    /**
     * Unlike isCancelledOrder, this comparison ignores case, so a status of "created" or "To_Send"
     * counts as active. "CREATED_X" does not, because the whole string must match. A null status
     * gives false, so a record without a status is neither active nor, by the other check,
     * cancelled.
     */
    public boolean isCartActive(){

        return status != null && (status.equalsIgnoreCase("CREATED") || status.equalsIgnoreCase("TO_SEND"));
    }

    public void setAbortTimestamp(String abortTimestamp) {
        this.abortTimestamp = abortTimestamp;
    }

    public void setAcquirerId(String acquirerId) {
        this.acquirerId = acquirerId;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public void setBankTransactionId(String bankTransactionId) {
        this.bankTransactionId = bankTransactionId;
    }

    public void setBillingTransactionType(String billingTransactionType) {
        this.billingTransactionType = billingTransactionType;
    }

    public void setConfirmTimestamp(String confirmTimestamp) {
        this.confirmTimestamp = confirmTimestamp;
    }

    public void setCreationTimestamp(String creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFinalAmount(Double finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setGfgElectronicInvoiceId(String gfgElectronicInvoiceId) {
        this.gfgElectronicInvoiceId = gfgElectronicInvoiceId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastModifiedTimestamp(String lastModifiedTimestamp) {
        this.lastModifiedTimestamp = lastModifiedTimestamp;
    }

    public void setMpTransactionId(String mpTransactionId) {
        this.mpTransactionId = mpTransactionId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentMethodId(Integer paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPaymentTimestamp(String paymentTimestamp) {
        this.paymentTimestamp = paymentTimestamp;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setReadableOrderId(String readableOrderId) {
        this.readableOrderId = readableOrderId;
    }

    public void setSendTimestamp(String sendTimestamp) {
        this.sendTimestamp = sendTimestamp;
    }

    public void setShopLogin(String shopLogin) {
        this.shopLogin = shopLogin;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartPickupTime(String startPickupTime) {
        this.startPickupTime = startPickupTime;
    }

    public void setStationCloseTime(String stationCloseTime) {
        this.stationCloseTime = stationCloseTime;
    }

    public void setStationOpenTime(String stationOpenTime) {
        this.stationOpenTime = stationOpenTime;
    }

    /**
     * Changing status changes the answers of isCancelledOrder and isCartActive at once, since both
     * read it on each call rather than caching.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStopPickupTime(String stopPickupTime) {
        this.stopPickupTime = stopPickupTime;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setTimeslot(Timeslot timeslot) {
        this.timeslot = timeslot;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

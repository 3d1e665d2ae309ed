/*
 * Gathers the data a refuel payment carries. This covers the payment credentials (cryptogram,
 * wallet payload and device data), the chosen PaymentMethod, the station, pump and product ids, an
 * int amount, voucher codes, a billing mode with BusinessData, and boolean switches for 3-D
 * Secure, external nonce, new loyalty and out-of-range. Gson maps each field to its
 * @SerializedName key, so the JSON names, not the Java names, decide what is read and written. The
 * class adds no checks or logic.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RefuelPaymentData implements Serializable {

    @SerializedName("paymentCryptogram")
    private String paymentCryptogram;

    @SerializedName("payloadGoogle")
    private String payloadGoogle;

    @SerializedName("deviceData")
    private String deviceData;

    @SerializedName("paymentMethod")
    private PaymentMethod paymentMethod;

    @SerializedName("sourceSystem")
    private String sourceSystem;

    /**
     * Several keys here end in an upper-case ID suffix (transactionCorrelationID, pumpID,
     * stationID, productID). JSON keys are case-sensitive, so these do not match a key spelled
     * pumpId.
     */
    @SerializedName("transactionCorrelationID")
    private String transactionCorrelationID;

    @SerializedName("pumpID")
    private String pumpID;

    @SerializedName("stationID")
    private String stationID;

    @SerializedName("productID")
    private String productID;

    /**
     * An int, so the amount has no decimal part, and it reads as 0 when the key is absent.
     */
    @SerializedName("amount")
    private int amount;

    /**
     * Null rather than empty when the key is absent, so code reading it must allow for null.
     */
    @SerializedName("voucherList")
    private List<String> voucherList;

    /**
     * The JSON key is use3DSecure, while the field and its accessors are spelled use3dsecure. The
     * annotation bridges the two, so renaming only one side changes either the JSON name or the
     * Java API.
     */
    @SerializedName("use3DSecure")
    private boolean use3dsecure;

    @SerializedName("useExternalNonce")
    private boolean useExternalNonce;

    @SerializedName("useNewLoyalty")
    private boolean useNewLoyalty;

    @SerializedName("billingMode")
    private String billingMode;

    /**
     * Nested BusinessData object sent under the key billingData; it stays null until set or
     * deserialized.
     */
    @SerializedName("billingData")
    private BusinessData billingData;

    /**
     * Like the other booleans here, it defaults to false when the key is absent.
     */
    @SerializedName("outOfRange")
    private boolean outOfRange;

    public int getAmount() {
        return amount;
    }

    public String getDeviceData() {
        return deviceData;
    }

    public String getPayloadGoogle() {
        return payloadGoogle;
    }

    public String getPaymentCryptogram() {
        return paymentCryptogram;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public String getProductID() {
        return productID;
    }

    public String getPumpID() {
        return pumpID;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public String getStationID() {
        return stationID;
    }

    public String getTransactionCorrelationID() {
        return transactionCorrelationID;
    }

    public List<String> getVoucherList() {
        return voucherList;
    }

    public boolean isUse3dsecure() {
        return use3dsecure;
    }

    public boolean isUseExternalNonce() {
        return useExternalNonce;
    }

    public boolean isUseNewLoyalty() {
        return useNewLoyalty;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDeviceData(String deviceData) {
        this.deviceData = deviceData;
    }

    public void setPayloadGoogle(String payloadGoogle) {
        this.payloadGoogle = payloadGoogle;
    }

    public void setPaymentCryptogram(String paymentCryptogram) {
        this.paymentCryptogram = paymentCryptogram;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setPumpID(String pumpID) {
        this.pumpID = pumpID;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public void setStationID(String stationID) {
        this.stationID = stationID;
    }

    public void setTransactionCorrelationID(String transactionCorrelationID) {
        this.transactionCorrelationID = transactionCorrelationID;
    }

    public void setUse3dsecure(boolean use3dsecure) {
        this.use3dsecure = use3dsecure;
    }

    public void setUseExternalNonce(boolean useExternalNonce) {
        this.useExternalNonce = useExternalNonce;
    }

    public void setUseNewLoyalty(boolean useNewLoyalty) {
        this.useNewLoyalty = useNewLoyalty;
    }

    public void setVoucherList(List<String> voucherList) {
        this.voucherList = voucherList;
    }

    public BusinessData getBillingData() {
        return billingData;
    }

    public String getBillingMode() {
        return billingMode;
    }

    /**
     * The parameter is named businessData but it sets billingData, which travels under the JSON
     * key billingData.
     */
    public void setBillingData(BusinessData businessData) {
        this.billingData = businessData;
    }

    public void setBillingMode(String billingMode) {
        this.billingMode = billingMode;
    }

    public boolean isOutOfRange() {
        return outOfRange;
    }

    public void setOutOfRange(boolean outOfRange) {
        this.outOfRange = outOfRange;
    }
}

/*
 * Carries the details of one completed payment as Gson reads them from JSON: acquirer,
 * authorization code, bank and shop transaction ids, brand, currency, card number field and type,
 * all as strings. It has only a no-arg constructor and getter/setter pairs, with no validation or
 * formatting. Every field stays null until Gson or a setter fills it.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentDetail implements Serializable {
    @SerializedName("acquirerId")
    private String acquirerId;

    @SerializedName("authorizationCode")
    private String authorizationCode;

    @SerializedName("bankTransactionId")
    private String bankTransactionId;

    @SerializedName("brand")
    private String brand;

    @SerializedName("currency")
    private String currency;

    /**
     * Stored and returned exactly as received; unlike PaymentMethod, this class applies no masking
     * to it.
     */
    @SerializedName("pan")
    private String pan;

    @SerializedName("shopTransactionId")
    private String shopTransactionId;

    @SerializedName("type")
    private String type;

    public PaymentDetail() {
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

    public String getBrand() {
        return brand;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPan() {
        return pan;
    }

    public String getShopTransactionId() {
        return shopTransactionId;
    }

    public String getType() {
        return type;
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

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setShopTransactionId(String shopTransactionId) {
        this.shopTransactionId = shopTransactionId;
    }

    public void setType(String type) {
        this.type = type;
    }
}

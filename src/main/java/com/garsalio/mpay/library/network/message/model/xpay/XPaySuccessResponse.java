/*
 * Holds the body of a successful XPay reply as fourteen String fields, each with a matching getter
 * and setter and no other logic. Gson fills each field from the JSON key named in its
 * @SerializedName. Every value stays text, so dates, times and codes arrive unparsed and any
 * conversion is left to callers. A key missing from the JSON leaves its field null.
 */
package com.garsalio.mpay.library.network.message.model.xpay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class XPaySuccessResponse implements Serializable {

    /**
     * The Java field names here match the JSON keys. Renaming a field does not affect parsing, but
     * changing an annotation value changes which key Gson reads.
     */
    @SerializedName("authorizationCode")
    private String authorizationCode;

    @SerializedName("brand")
    private String brand;

    @SerializedName("conventionCode")
    private String conventionCode;

    @SerializedName("date")
    private String date;

    /**
     * Carries the "mac" key as received; this class only stores it and performs no check on it.
     */
    @SerializedName("mac")
    private String mac;

    @SerializedName("nation")
    private String nation;

    @SerializedName("operationId")
    private String operationId;

    @SerializedName("ppo")
    private String ppo;

    @SerializedName("productType")
    private String productType;

    @SerializedName("region")
    private String region;

    @SerializedName("result")
    private String result;

    /**
     * "date", "time" and "timeStamp" are three separate keys kept as separate strings. Nothing
     * here combines them or checks them against each other.
     */
    @SerializedName("time")
    private String time;

    @SerializedName("timeStamp")
    private String timeStamp;

    @SerializedName("transactionType")
    private String transactionType;

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getBrand() {
        return brand;
    }

    public String getConventionCode() {
        return conventionCode;
    }

    public String getDate() {
        return date;
    }

    public String getMac() {
        return mac;
    }

    public String getNation() {
        return nation;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getPpo() {
        return ppo;
    }

    public String getProductType() {
        return productType;
    }

    public String getRegion() {
        return region;
    }

    public String getResult() {
        return result;
    }

    public String getTime() {
        return time;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setConventionCode(String conventionCode) {
        this.conventionCode = conventionCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setPpo(String ppo) {
        this.ppo = ppo;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

}

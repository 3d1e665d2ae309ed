/*
 * Gson-mapped detail record for a card, mostly raw fields, plus a few derived views: remaining
 * allowance per period, formatted expiration and issue dates, and flags built from status-like
 * strings. Limits and balances are boxed Float so an absent JSON value stays null instead of
 * reading as 0. Date fields are DateDay objects and become text only when a getter is called. The
 * kmCheck and outdoorEnabled flags use the same three-word match as Card.isActive.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import format.Formatters;

import java.io.Serializable;

public class CardDetail implements Serializable {

    @SerializedName("active") private String active;
    @SerializedName("additionalInfo") private String additionalInfo;
    @SerializedName("addressLine1") private String addressLine1;
    @SerializedName("addressLine2") private String addressLine2;
    @SerializedName("addressLine3") private String addressLine3;
    @SerializedName("addressLine4") private String addressLine4;
    @SerializedName("addressLine5") private String addressLine5;
    @SerializedName("addressLine6") private String addressLine6;
    @SerializedName("boxId") private String boxId;
    @SerializedName("bypassAccountRules") private String bypassAccountRules;
    @SerializedName("bypassCustomerRules") private String bypassCustomerRules;
    @SerializedName("ckresOnly") private String ckresOnly;
    @SerializedName("countryId") private String countryId;
    @SerializedName("countryName") private String countryName;
    /**
     * Balance and limit pairs per period (day, week, two weeks, month, three and six months, year)
     * are Float, not float, so a missing value is null rather than 0.
     */
    @SerializedName("dayBalance") private Float dayBalance;
    @SerializedName("dayLimit") private Float dayLimit;
    @SerializedName("driverName") private String driverName;
    @SerializedName("dsInterchangeDesignator") private String dsInterchangeDesignator;
    /**
     * Dates arrive as nested DateDay objects; the String getters below join their day, month and
     * year parts.
     */
    @SerializedName("expirationDate") private DateDay expirationDate;
    /**
     * Primitive fields such as this int default to 0 when the key is absent from the JSON.
     */
    @SerializedName("failedPinAttempts") private int failedPinAttempts;
    @SerializedName("fileId") private String fileId;
    @SerializedName("fileInsertDate") private DateDay fileInsertDate;
    @SerializedName("fileLastUpdateDate") private DateDay fileLastUpdateDate;
    @SerializedName("firstPinDeliveryDate") private DateDay firstPinDeliveryDate;
    @SerializedName("firstTransactionDate") private DateDay firstTransactionDate;
    @SerializedName("geographicCheck") private boolean geographicCheck;
    @SerializedName("interchangeDesignator") private String interchangeDesignator;
    @SerializedName("issueDate") private DateDay issueDate;
    @SerializedName("kmCheck") private String kmCheck;
    @SerializedName("language") private String language;
    @SerializedName("lastKm") private int lastKm;
    @SerializedName("lastPinPrintDate") private DateDay lastPinPrintDate;
    @SerializedName("lastTransactionDate") private DateDay lastTransactionDate;
    @SerializedName("latitude") private String latitude;
    @SerializedName("logoCode") private String logoCode;
    @SerializedName("longitude") private String longitude;
    @SerializedName("matchingCode") private String matchingCode;
    @SerializedName("monthBalance") private Float monthBalance;
    @SerializedName("monthLimit") private Float monthLimit;
    @SerializedName("outdoorEnabled") private String outdoorEnabled;
    @SerializedName("pan") private String pan;
    @SerializedName("pinLevel") private String pinLevel;
    @SerializedName("pinOffset") private String pinOffset;
    @SerializedName("pinRequest") private String pinRequest;
    @SerializedName("pinType") private String pinType;
    @SerializedName("plasticType") private String plasticType;
    @SerializedName("postpaymentFlag") private String postpaymentFlag;
    @SerializedName("prepaymentFlag") private String prepaymentFlag;
    @SerializedName("prevKm") private int prevKm;
    @SerializedName("priceIndicator") private String priceIndicator;
    @SerializedName("region") private String region;
    @SerializedName("registrationCardUserFlag") private String registrationCardUserFlag;
    @SerializedName("releaseNumber") private String releaseNumber;
    @SerializedName("renewDate") private DateDay renewDate;
    @SerializedName("sapCode") private String sapCode;
    @SerializedName("scrambledPin") private String scrambledPin;
    @SerializedName("serviceCode1") private String serviceCode1;
    @SerializedName("serviceCode2") private String serviceCode2;
    @SerializedName("sixMonthBalance") private Float sixMonthBalance;
    @SerializedName("sixMonthLimit") private Float sixMonthLimit;
    @SerializedName("status") private String status;
    @SerializedName("threeMonthBalance") private Float threeMonthBalance;
    @SerializedName("threeMonthLimit") private Float threeMonthLimit;
    @SerializedName("town") private String town;
    @SerializedName("twoWeekBalance") private Float twoWeekBalance;
    @SerializedName("twoWeekLimit") private Float twoWeekLimit;
    @SerializedName("type") private String type;
    @SerializedName("userId") private String userId;
    @SerializedName("userLastUpdateDate") private DateDay userLastUpdateDate;
    @SerializedName("vehicleRegNumber") private String vehicleRegNumber;
    @SerializedName("vehicleType") private String vehicleType;
    @SerializedName("weekBalance") private Float weekBalance;
    @SerializedName("weekLimit") private Float weekLimit;
    @SerializedName("yearBalance") private Float yearBalance;
    @SerializedName("yearLimit") private Float yearLimit;
    @SerializedName("zipCode") private String zipCode;

    public Float getDayBalance() {
        return dayBalance;
    }

    public Float getDayLimit() {
        return dayLimit;
    }

    /**
     * Remaining day allowance as dayLimit minus dayBalance, e.g. limit 100 and balance 30 give 70;
     * if either is null the result is 0, so a 0 does not by itself mean the limit is spent. The
     * int 0 is widened to float before boxing.
     */
    public Float getDayResidual() {
        return dayLimit != null && dayBalance != null ? dayLimit - dayBalance : 0;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDsInterchangeDesignator() {
        return dsInterchangeDesignator;
    }

    /**
     * Joins day, month and year with "/" in that order, each part as DateDay returns it; gives ""
     * rather than null when no expiration date is set.
     */
    public String getExpirationDate() {
         if (expirationDate != null) {
            return expirationDate.getDay() + "/" + expirationDate.getMonth() + "/" + expirationDate.getYear();
         }
         return "";
    }

    /**
     * Passes a "month/year" string, built the same way as getExpirationDate, to
     * Formatters.formatMonthYear and returns its output; with no expiration date the formatter is
     * not called and "" is returned.
     */
    public String getExpirationDateMonthYear() {
        String dateFormatted = "";
        if (expirationDate != null) {
            dateFormatted = Formatters.formatMonthYear(expirationDate.getMonth() + "/" + expirationDate.getYear());
        }
        return dateFormatted;
    }

    /**
     * Same day/month/year joining as getExpirationDate, taken from issueDate.
     */
    public String getIssueDate() {
        return issueDate.getDay() + "/" + issueDate.getMonth() + "/" + issueDate.getYear();
    }

    public String getKmCheck() {
        return kmCheck;
    }

    public Float getMonthBalance() {
        return monthBalance;
    }

    public Float getMonthLimit() {
        return monthLimit;
    }

    /**
     * Same rule as getDayResidual for the month pair: monthLimit minus monthBalance, e.g. 500
     * minus 120 gives 380, and 0 when either value is null.
     */
    public Float getMonthResidual() {
        return monthLimit != null && monthBalance != null ? monthLimit - monthBalance : 0;
    }

    public String getOutdoorEnabled() {
        return outdoorEnabled;
    }

    public String getPan() {
        return pan;
    }

    public String getRegistrationCardUserFlag() {
        return registrationCardUserFlag;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getVehicleRegNumber() {
        return vehicleRegNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    /**
     * Case-insensitive match against "ACTIVE", "ATTIVA" or "ATTIVO"; null and any other value,
     * such as "INACTIVE" or "", give false.
     */
    public boolean isKmRequestActive(){
        if(kmCheck == null) return false;
        return kmCheck.equalsIgnoreCase("ACTIVE") || kmCheck.equalsIgnoreCase("ATTIVA") || kmCheck.equalsIgnoreCase("ATTIVO");
    }

    /**
     * Same three-value, case-insensitive match as isKmRequestActive, applied to outdoorEnabled.
     */
    public boolean isOutdoorEnabledActive(){
        if(outdoorEnabled == null) return false;
        return outdoorEnabled.equalsIgnoreCase("ACTIVE") || outdoorEnabled.equalsIgnoreCase("ATTIVA") || outdoorEnabled.equalsIgnoreCase("ATTIVO");
    }

    public void setDayBalance(Float dayBalance) {
        this.dayBalance = dayBalance;
    }

    public void setDayLimit(Float dayLimit) {
        this.dayLimit = dayLimit;
    }

    public void setExpirationDate(DateDay expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Card.isBlockedCardForAttachment compares this status with "Smarrimento" and "Furto", so
     * setting it changes that result.
     */
    public void setStatus(String status) {
        this.status = status;
    }


}

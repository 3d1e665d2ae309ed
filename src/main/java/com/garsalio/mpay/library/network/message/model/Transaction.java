/*
 * Serializable Gson model for one transaction: identifiers, amounts, DateTime wrappers for the
 * transaction and system dates, status texts, a list of Refuel entries and optional timer bounds.
 * amountType and privateEni have no @SerializedName, so Gson matches them under its field naming
 * rules. getAmountType supplies a fallback type when none was set. The boxed Long timers keep an
 * absent value (null) distinct from zero, while the primitive amount fields cannot.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"UnusedDeclaration", "unused"})
public class Transaction implements Serializable {

    // The JSON key spells "ID" in capitals while the field and accessors use "Id"; the annotation
    // string alone fixes the wire name, so it must match the payload exactly.
    @SerializedName("transactionCorrelationID") private String transactionCorrelationId;

    @SerializedName("date") private DateTime date;
    @SerializedName("systemDate") private DateTime systemDate;
    // Primitive int: a missing or null JSON value leaves 0, which looks the same as a real zero
    // amount.
    @SerializedName("amount") private int amount;
    private String amountType;
    @SerializedName("loyaltyBalance") private int loyaltyBalance;
    @SerializedName("transactionID") private String transactionID;

    @SerializedName("status") private String status;
    // Null when the "refuel" key is absent, so callers iterating it need a null check.
    @SerializedName("refuel") private List<Refuel> refuel;
    @SerializedName("subStatus") private String subStatus;
    @SerializedName("statusTitle") private String statusTitle;
    @SerializedName("statusDescription") private String statusDescription;
    // Boxed so that an absent key gives null; unboxing either timer without a check throws
    // NullPointerException.
    @SerializedName("timerStart") private Long timerStart;
    @SerializedName("timerEnd") private Long timerEnd;
    // Primitive boolean, so it reads false whenever the value is absent.
    private boolean privateEni;

    public int getAmount() {
        return amount;
    }

    public String getAmountType() {
        // Falls back to "polling_amount" only for null; for example, a transaction parsed without
        // an amountType, or after setAmountType(null), returns "polling_amount", while an empty
        // string is returned as is.
        return amountType != null ? amountType : "polling_amount";
    }

    public DateTime getDate() {
        return date;
    }

    public int getLoyaltyBalance() {
        return loyaltyBalance;
    }

    public List<Refuel> getRefuel() {
        return refuel;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public DateTime getSystemDate() {
        return systemDate;
    }

    public Long getTimerEnd() {
        return timerEnd;
    }

    public Long getTimerStart() {
        return timerStart;
    }

    public String getTransactionCorrelationId() {
        return transactionCorrelationId;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public boolean isPrivateEni() {
        return privateEni;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public void setLoyaltyBalance(int loyaltyBalance) {
        this.loyaltyBalance = loyaltyBalance;
    }

    public void setPrivateEni(boolean privateEni) {
        this.privateEni = privateEni;
    }

    public void setRefuel(List<Refuel> refuel) {
        this.refuel = refuel;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

    public void setSystemDate(DateTime systemDate) {
        this.systemDate = systemDate;
    }

    public void setTimerEnd(Long timerEnd) {
        this.timerEnd = timerEnd;
    }

    public void setTimerStart(Long timerStart) {
        this.timerStart = timerStart;
    }

    public void setTransactionCorrelationId(String transactionCorrelationId) {
        this.transactionCorrelationId = transactionCorrelationId;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }
}

/*
 * Mutable holder for one payment's identifying strings and four int amounts, filled and read only
 * through its setters and getters. It declares no constructor, carries no serialization
 * annotations and has no methods that compute anything, so the amounts are kept exactly as given.
 */
package com.garsalio.mpay.library.network.message.model;

import java.io.Serializable;

public class PagopaPaymentInfoTemp implements Serializable {

    private String code;
    private String reason;
    private String notifyNumber;
    private String plate;
    private String year;
    /**
     * Each amount defaults to 0 and is stored as set. Nothing checks the sign, or that totalAmount
     * equals or includes commissionAmount, ivaAmount or dutyAmount.
     */
    private int totalAmount;
    private int commissionAmount;
    private int ivaAmount;
    private int dutyAmount;
    /**
     * paId and transactionId are plain strings with no format check, and an unset value stays
     * null.
     */
    private String paId;
    private String transactionId;

    public String getCode() {
        return code;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public int getDutyAmount() {
        return dutyAmount;
    }

    public int getIvaAmount() {
        return ivaAmount;
    }

    public String getNotifyNumber() {
        return notifyNumber;
    }

    public String getPaId() {
        return paId;
    }

    public String getPlate() {
        return plate;
    }

    public String getReason() {
        return reason;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getYear() {
        return year;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setDutyAmount(int dutyAmount) {
        this.dutyAmount = dutyAmount;
    }

    public void setIvaAmount(int ivaAmount) {
        this.ivaAmount = ivaAmount;
    }

    public void setNotifyNumber(String notifyNumber) {
        this.notifyNumber = notifyNumber;
    }

    public void setPaId(String paId) {
        this.paId = paId;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setYear(String year) {
        this.year = year;
    }
}

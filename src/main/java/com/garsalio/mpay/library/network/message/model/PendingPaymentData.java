/*
 * Records one pending payment as read by Gson: int id and amount, a transaction id string, a
 * transaction type string, creation and resolution timestamps and a resolved flag. It has only a
 * no-arg constructor and getters and setters. Primitives default to 0 or false when the JSON omits
 * them, while the object fields stay null.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PendingPaymentData implements Serializable {
    /**
     * Held as an int exactly as received; this class applies no currency or scaling.
     */
    @SerializedName("amount")
    private int amount;

    @SerializedName("creationTimestamp")
    private DateTime creationTimestamp;

    @SerializedName("id")
    private int id;

    @SerializedName("mpTransactionId")
    private String mpTransactionId;

    /**
     * resolved and resolvedTimestamp are independent. Nothing here keeps them consistent, so
     * setResolved(true) leaves the timestamp untouched.
     */
    @SerializedName("resolved")
    private boolean resolved;

    @SerializedName("resolvedTimestamp")
    private DateTime resolvedTimestamp;

    @SerializedName("transactionType")
    private String transactionType;

    public PendingPaymentData() {
    }

    public int getAmount() {
        return amount;
    }

    public DateTime getCreationTimestamp() {
        return creationTimestamp;
    }

    public int getId() {
        return id;
    }

    public String getMpTransactionId() {
        return mpTransactionId;
    }

    public DateTime getResolvedTimestamp() {
        return resolvedTimestamp;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public boolean isResolved() {
        return resolved;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreationTimestamp(DateTime creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMpTransactionId(String mpTransactionId) {
        this.mpTransactionId = mpTransactionId;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    public void setResolvedTimestamp(DateTime resolvedTimestamp) {
        this.resolvedTimestamp = resolvedTimestamp;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}

/*
 * Records one pending transaction as read by Gson: creation timestamp, status and transaction id,
 * with plain getters and setters and no checks. All three fields are objects and stay null when
 * absent from the JSON.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PendingTransaction implements Serializable {
    @SerializedName("creationTimestamp")
    private DateTime creationTimestamp;

    /**
     * A free-form string here, unlike the int status of PaymentMethod. No values are checked or
     * compared in this class.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("transactionId")
    private String transactionId;

    public PendingTransaction() {
    }

    public DateTime getCreationTimestamp() {
        return creationTimestamp;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setCreationTimestamp(DateTime creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}

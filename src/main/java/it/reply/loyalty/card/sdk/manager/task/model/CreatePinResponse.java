/*
 * Serializable holder for one transaction id string, read and written through a plain getter and
 * setter; toString includes the id, printing null when unset.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.io.Serializable;

public class CreatePinResponse implements Serializable {

    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        return "CreatePinResponse{" +
                "transactionId=" + transactionId +
                '}';
    }
}

/*
 * A serializable holder of one transaction id with a getter and setter; toString prints it,
 * showing "null" until a value is set.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import java.io.Serializable;

public class DtoMobileLostPinResponse implements Serializable {

    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        return "DtoMobileLostPinResponse{" +
                "transactionId=" + transactionId +
                '}';
    }
}

/*
 * Serializable request pairing an mcCardDpan with an operationId. Both are plain strings, null
 * until set. There is no toString override, so printing shows only the class name and identity
 * hash.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import java.io.Serializable;

public class DtoDoMcCardCompleteEnrollmentRequest implements Serializable {

    protected String mcCardDpan;
    protected String operationId;

    public String getMcCardDpan() {
        return mcCardDpan;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setMcCardDpan(String mcCardDpan) {
        this.mcCardDpan = mcCardDpan;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }
}

/*
 * Serializable request carrying an operationId, an otpCode and an mcCardDpan as plain strings with
 * unchecked accessors.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import java.io.Serializable;

public class DtoDoMcCardEnrollmentOtpVerifyRequest implements Serializable {

    /**
     * The enrollment and complete-enrollment requests use the same operationId field name; nothing
     * in these classes ties their values together.
     */
    protected String operationId;
    protected String otpCode;

    protected String mcCardDpan;

    public String getMcCardDpan() {
        return mcCardDpan;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setMcCardDpan(String mcCardDpan) {
        this.mcCardDpan = mcCardDpan;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }
}

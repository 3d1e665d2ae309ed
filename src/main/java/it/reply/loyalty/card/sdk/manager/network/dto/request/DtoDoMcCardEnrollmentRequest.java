/*
 * Serializable request joining an operationId, a driverCode, a nested SecurityCryptogram with
 * encrypted pan and pin values and their keys, an mcIdPublicKey and an mcCardPan. Accessors store
 * and return values as given, and there is no toString override.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import it.reply.loyalty.card.sdk.manager.network.dto.SecurityCryptogram;

import java.io.Serializable;

public class DtoDoMcCardEnrollmentRequest implements Serializable {

    protected String operationId;
    protected String driverCode;
    /**
     * Held by reference: the setter keeps the given SecurityCryptogram object itself, so changes
     * made to it later show through this request.
     */
    protected SecurityCryptogram securityCryptogram;
    protected String mcIdPublicKey;

    /**
     * A plain pan string kept beside the encrypted pan inside securityCryptogram; this class does
     * not check that the two agree or that only one is set.
     */
    protected String mcCardPan;

    public String getDriverCode() {
        return driverCode;
    }

    public String getMcCardPan() {
        return mcCardPan;
    }

    public String getMcIdPublicKey() {
        return mcIdPublicKey;
    }

    public String getOperationId() {
        return operationId;
    }

    public SecurityCryptogram getSecurityCryptogram() {
        return securityCryptogram;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public void setMcCardPan(String mcCardPan) {
        this.mcCardPan = mcCardPan;
    }

    public void setMcIdPublicKey(String mcIdPublicKey) {
        this.mcIdPublicKey = mcIdPublicKey;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setSecurityCryptogram(SecurityCryptogram securityCryptogram) {
        this.securityCryptogram = securityCryptogram;
    }
}

/*
 * Payload describing a card after an enrollment step: identifiers (apan, dpan and masked pan), a
 * service code, a type string, a status enum, an int pin type and two flags. Getters and setters
 * only copy the fields, with no checks between them.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import it.reply.loyalty.card.sdk.manager.network.dto.EnumStatusMcCardType;

import java.io.Serializable;

public class DtoDoMcCardEnrollmentResponse implements Serializable {

    protected String mcCardApan;
    
    protected String mcCardDpan;
    
    /**
     * Primitive boolean, so an unset value reads false and cannot be told apart from an explicit
     * false.
     */
    protected boolean mcCardInfoRequired;
    
    protected boolean mcCardKmRequired;
    
    /**
     * Primitive int that reads 0 when unset; this class gives no meaning to the numbers.
     */
    protected int mcCardPinType;
    
    protected String mcCardServiceCode;
    
    /**
     * Status as EnumStatusMcCardType, null when not set.
     */
    protected EnumStatusMcCardType mcCardStatus;
    
    protected String mcCardType;
    
    /**
     * Kept apart from apan and dpan; nothing in this class derives one value from another.
     */
    protected String mcMaskedPan;
    

    public String getMcCardApan() {
        return mcCardApan;
    }

    public String getMcCardDpan() {
        return mcCardDpan;
    }

    public int getMcCardPinType() {
        return mcCardPinType;
    }

    public String getMcCardServiceCode() {
        return mcCardServiceCode;
    }

    public EnumStatusMcCardType getMcCardStatus() {
        return mcCardStatus;
    }

    public String getMcCardType() {
        return mcCardType;
    }

    public String getMcMaskedPan() {
        return mcMaskedPan;
    }

    /**
     * The boolean getters use the is prefix, while the other fields use get.
     */
    public boolean isMcCardInfoRequired() {
        return mcCardInfoRequired;
    }

    public boolean isMcCardKmRequired() {
        return mcCardKmRequired;
    }

    public void setMcCardApan(String mcCardApan) {
        this.mcCardApan = mcCardApan;
    }

    public void setMcCardDpan(String mcCardDpan) {
        this.mcCardDpan = mcCardDpan;
    }

    public void setMcCardInfoRequired(boolean mcCardInfoRequired) {
        this.mcCardInfoRequired = mcCardInfoRequired;
    }

    public void setMcCardKmRequired(boolean mcCardKmRequired) {
        this.mcCardKmRequired = mcCardKmRequired;
    }

    public void setMcCardPinType(int mcCardPinType) {
        this.mcCardPinType = mcCardPinType;
    }

    public void setMcCardServiceCode(String mcCardServiceCode) {
        this.mcCardServiceCode = mcCardServiceCode;
    }

    public void setMcCardStatus(EnumStatusMcCardType mcCardStatus) {
        this.mcCardStatus = mcCardStatus;
    }

    public void setMcCardType(String mcCardType) {
        this.mcCardType = mcCardType;
    }

    public void setMcMaskedPan(String mcMaskedPan) {
        this.mcMaskedPan = mcMaskedPan;
    }
}

/*
 * Holds the card data an enrollment returns: mcCardApan and mcCardDpan strings, a status from
 * EnumStatusMcCardType, km and info flags, a service code, a masked PAN, a card type and a pin
 * type. It has the same accessors as CardStatusResponse plus mcCardApan, does no validation and
 * implements Serializable.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import it.reply.loyalty.card.sdk.manager.network.dto.EnumStatusMcCardType;

import java.io.Serializable;

public class McCardEnrollmentResponse implements Serializable {

    /**
     * All fields here are package-private, so classes in the same package can read and write them
     * directly without the accessors.
     */
    String mcCardApan;
    String mcCardDpan;
    EnumStatusMcCardType mcCardStatus;
    boolean mcCardKmRequired;
    boolean mcCardInfoRequired;
    String mcCardServiceCode;
    String mcMaskedPan;
    String mcCardType;
    /**
     * Starts at 0 when never set, whereas CardStatusResponse starts its pin type at 1. Copying
     * between the two therefore needs an explicit setMcCardPinType call to carry the value over.
     */
    int mcCardPinType;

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

    @Override
    public String toString() {
        // String fields are quoted, while the enum and the booleans are printed bare. A null
        // string shows as 'null'.
        return "McCardEnrollmentResponse{" +
                "mcCardDpan='" + mcCardDpan + '\'' +
                ", mcCardStatus=" + mcCardStatus +
                ", mcCardKmRequired=" + mcCardKmRequired +
                ", mcCardInfoRequired=" + mcCardInfoRequired +
                ", mcCardServiceCode='" + mcCardServiceCode + '\'' +
                ", mcMaskedPan='" + mcMaskedPan + '\'' +
                ", mcCardType='" + mcCardType + '\'' +
                '}';
    }
}

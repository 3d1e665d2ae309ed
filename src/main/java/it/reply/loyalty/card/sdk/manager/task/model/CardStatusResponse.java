/*
 * Holds the state of one card as a status lookup reports it: a driver code, a dpan string, a
 * status from EnumStatusMcCardType, a service code, a masked PAN, a card type, a km flag, an info
 * flag and a pin type. Every value passes through plain setters and getters with no checks, so
 * nulls and any int are stored as given.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import it.reply.loyalty.card.sdk.manager.network.dto.EnumStatusMcCardType;

public class CardStatusResponse {

    private String driverCode;
    String mcCardDpan;
    /**
     * Package-private like the other fields that have no modifier, so classes in the same package
     * can write it directly without going through the setter.
     */
    EnumStatusMcCardType mcCardStatus;
    String mcCardServiceCode;
    String mcMaskedPan;
    String mcCardType;
    private boolean mcCardKmRequired;
    private boolean mcCardInfoRequired;

    /**
     * Starts at 1 when setMcCardPinType is never called, while the two boolean flags start at
     * false and the strings at null.
     */
    private int mcCardPinType = 1;


    public String getDriverCode() {
        return driverCode;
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

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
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
        // Strings are wrapped in single quotes, so a null one prints as 'null'. The status enum,
        // the booleans and the int are printed bare.
        return "CardStatusResponse{" +
                "mcCardDpan='" + mcCardDpan + '\'' +
                ", mcCardStatus=" + mcCardStatus +
                ", mcCardServiceCode='" + mcCardServiceCode + '\'' +
                ", mcMaskedPan='" + mcMaskedPan + '\'' +
                ", mcCardType='" + mcCardType + '\'' +
                ", mcCardKmRequired=" + mcCardKmRequired +
                ", mcCardInfoRequired=" + mcCardInfoRequired +
                ", mcCardPinType=" + mcCardPinType +
                '}';
    }
}

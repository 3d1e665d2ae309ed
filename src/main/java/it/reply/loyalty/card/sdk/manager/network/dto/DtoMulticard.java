/*
 * Serializable record for one card in a multicard set. It mixes string identifiers, an int PIN
 * type, an EnumStatusMcCardType status and two boolean flags, all exposed through plain getters
 * and setters.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

/**
 * class representing each multicard
 * - mcCardStatus is an enum described in #EnumStatusMcCardType
 */
public class DtoMulticard implements Serializable {

    protected String driverCode;
    protected String mcCardType;
    /**
     * Being an int, an unset PIN type reads 0 rather than null, so a missing value cannot be told
     * apart from a type really equal to 0.
     */
    protected int mcCardPinType;
    /**
     * Null until set; callers switching on it must handle null first.
     */
    protected EnumStatusMcCardType mcCardStatus;
    /**
     * The service code, dpan, apan and the two required flags below line up with CardDriverData's
     * svcCode, dpan, apan, infoReq and kmReq.
     */
    protected String mcCardServiceCode;
    protected String mcCardDpan;
    protected String mcCardApan;
    /**
     * Both required flags are primitives and default to false when never set.
     */
    protected boolean mcCardInfoRequired;
    protected boolean mcCardKmRequired;
    protected String mcMaskedPan;

    public String getDriverCode() {
        return driverCode;
    }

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

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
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

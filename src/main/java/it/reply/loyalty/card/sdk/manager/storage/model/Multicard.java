/*
 * Describes one card entry: its dpan, apan, masked pan, service code, type, status and driver
 * code. It also holds a pin type and two flags saying whether Km or info is required. It has no
 * Gson annotations, so any JSON mapping uses the field names. It implements Serializable, which
 * its EnumStatusMcCardType field allows because enums are serializable. Values are stored as
 * given, and no method relates one field to another.
 */
package it.reply.loyalty.card.sdk.manager.storage.model;

import it.reply.loyalty.card.sdk.manager.network.dto.EnumStatusMcCardType;

import java.io.Serializable;

public class Multicard implements Serializable {

    /**
     * Being protected, the field can be reached directly by subclasses and by classes in the same
     * package, bypassing setMcCardDpan.
     */
    protected String mcCardDpan;

    private String driverCode;

    /**
     * Starts at 1 for every new instance, and the setter accepts any int.
     */
    private int mcCardPinType = 1;

    /**
     * This flag and mcCardInfoRequired both start false until set.
     */
    private boolean mcCardKmRequired;

    private boolean mcCardInfoRequired;

    private String mcCardApan;

    private String mcCardServiceCode;

    private EnumStatusMcCardType mcCardStatus;

    private String mcCardType;

    private String mcMaskedPan;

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

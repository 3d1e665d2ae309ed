/*
 * Serializable description of one loyalty card. It holds string identifiers and codes plus two
 * yes/no attributes typed as BooleanStringTypeEnum. Those two can be T, F or null rather than true
 * or false. The dpan and seed fields match those of DtoDematerializedLoyaltyCard.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

public class DtoLoyaltyCard implements Serializable {
    protected String panCode;
    protected String cardId;
    protected String eanCode;
    protected String cardCoverType;
    /**
     * Null means the value was never set, so a caller testing for T must handle null first. Text
     * turned into this enum through fromValue must be exactly T or F, because valueOf throws
     * IllegalArgumentException for anything else, such as true.
     */
    protected BooleanStringTypeEnum virtual;
    protected String dpan;
    protected String seed;

    /**
     * Same three-state rule as virtual: T, F or null.
     */
    protected BooleanStringTypeEnum dematerializedCardOnDevice;

    public String getCardCoverType() {
        return cardCoverType;
    }

    public String getCardId() {
        return cardId;
    }

    public BooleanStringTypeEnum getDematerializedCardOnDevice() {
        return dematerializedCardOnDevice;
    }

    public String getDpan() {
        return dpan;
    }

    public String getEanCode() {
        return eanCode;
    }

    public String getPanCode() {
        return panCode;
    }

    public String getSeed() {
        return seed;
    }

    public BooleanStringTypeEnum getVirtual() {
        return virtual;
    }

    public void setCardCoverType(String cardCoverType) {
        this.cardCoverType = cardCoverType;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setDematerializedCardOnDevice(BooleanStringTypeEnum dematerializedCardOnDevice) {
        this.dematerializedCardOnDevice = dematerializedCardOnDevice;
    }

    public void setDpan(String dpan) {
        this.dpan = dpan;
    }

    public void setEanCode(String eanCode) {
        this.eanCode = eanCode;
    }

    public void setPanCode(String panCode) {
        this.panCode = panCode;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public void setVirtual(BooleanStringTypeEnum virtual) {
        this.virtual = virtual;
    }

    /**
     * The enum fields print through their names, so the output shows T, F or null with no quotes,
     * while every String field is quoted.
     */
    @Override
    public String toString() {
        return "DtoLoyaltyCard{" +
                "panCode='" + panCode + '\'' +
                ", cardId='" + cardId + '\'' +
                ", eanCode='" + eanCode + '\'' +
                ", cardCoverType='" + cardCoverType + '\'' +
                ", virtual=" + virtual +
                ", dpan='" + dpan + '\'' +
                ", seed='" + seed + '\'' +
                ", dematerializedCardOnDevice=" + dematerializedCardOnDevice +
                '}';
    }
}

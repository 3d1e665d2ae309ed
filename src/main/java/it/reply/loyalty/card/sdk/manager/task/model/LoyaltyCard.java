/*
 * Describes one loyalty card by id, EAN code, cover type, PAN code and a virtual flag, all stored
 * and returned as given with no validation. LoyaltyWallet keeps a list of these.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.io.Serializable;

public class LoyaltyCard implements Serializable {
    private String cardId;

    private String eanCode;

    private String cardCoverType;

    /**
     * A Boolean wrapper, so it is null when never set, and unboxing getVirtual() into a boolean in
     * that case throws NullPointerException.
     */
    private Boolean virtual;

    private String panCode;

    public String getCardCoverType() {
        return cardCoverType;
    }

    public String getCardId() {
        return cardId;
    }

    public String getEanCode() {
        return eanCode;
    }

    public String getPanCode() {
        return panCode;
    }

    public Boolean getVirtual() {
        return virtual;
    }

    public void setCardCoverType(String cardCoverType) {
        this.cardCoverType = cardCoverType;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setEanCode(String eanCode) {
        this.eanCode = eanCode;
    }

    public void setPanCode(String panCode) {
        this.panCode = panCode;
    }

    public void setVirtual(Boolean virtual) {
        this.virtual = virtual;
    }

    @Override
    public String toString() {
        // Each string is quoted, so a missing value shows as 'null', while virtual prints as true,
        // false or null without quotes.
        return "LoyaltyCard{" +
                "cardId='" + cardId + '\'' +
                ", eanCode='" + eanCode + '\'' +
                ", cardCoverType='" + cardCoverType + '\'' +
                ", virtual=" + virtual +
                ", panCode='" + panCode + '\'' +
                '}';
    }
}

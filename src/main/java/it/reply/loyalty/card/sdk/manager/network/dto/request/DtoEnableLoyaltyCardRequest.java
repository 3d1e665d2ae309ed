/*
 * Serializable request naming a card by its cardId string together with a boolean enabled flag,
 * both printed by toString.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import java.io.Serializable;

public class DtoEnableLoyaltyCardRequest implements Serializable {

    protected String cardId;
    /**
     * Primitive boolean, so a request built without setEnabled carries false.
     */
    protected boolean enabled;

    public String getCardId() {
        return cardId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "DtoEnableLoyaltyCardRequest{" +
                "cardId='" + cardId + '\'' +
                ", enabled=" + enabled +
                '}';
    }
}

/*
 * Payload wrapping one DtoLoyaltyCard. The card is null until setCard is called, and toString
 * embeds the card's own toString.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoLoyaltyCard;

import java.io.Serializable;

public class DtoCreateLoyaltyCardResponse implements Serializable {

    protected DtoLoyaltyCard card;

    public DtoLoyaltyCard getCard() {
        return card;
    }

    public void setCard(DtoLoyaltyCard card) {
        this.card = card;
    }

    @Override
    public String toString() {
        // Prints card=null when no card has been set.
        return "DtoCreateLoyaltyCardResponse{" +
                "card=" + card +
                '}';
    }
}

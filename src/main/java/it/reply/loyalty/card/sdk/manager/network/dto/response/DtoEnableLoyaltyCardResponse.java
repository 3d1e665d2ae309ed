/*
 * Reply payload that adds no fields to DtoDematerializedLoyaltyCard and reuses its card fields as
 * the result of enabling a card.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoDematerializedLoyaltyCard;

import java.io.Serializable;

public class DtoEnableLoyaltyCardResponse extends DtoDematerializedLoyaltyCard implements Serializable {

    public DtoEnableLoyaltyCardResponse() {
    }

    @Override
    public String toString() {
        // Prints the inherited dpan and seed fields, both quoted.
        return "DtoEnableLoyaltyCardResponse{" +
                "dpan='" + dpan + '\'' +
                ", seed='" + seed + '\'' +

                '}';
    }
}

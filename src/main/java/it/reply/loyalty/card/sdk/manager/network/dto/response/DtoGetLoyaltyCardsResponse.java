/*
 * Payload of loyalty cards and a BigInteger balance. The card list has no setter and is filled
 * through the list that getCardsLists returns.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoLoyaltyCard;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class DtoGetLoyaltyCardsResponse implements Serializable {

    protected List<DtoLoyaltyCard> cardsLists;

    protected BigInteger balance;

    public BigInteger getBalance() {
        return balance;
    }

    public List<DtoLoyaltyCard> getCardsLists() {
        // On the first call with a null field, creates and stores an empty list, so every later
        // call returns the same non-null list.
        if (cardsLists == null) {
            cardsLists = new ArrayList<DtoLoyaltyCard>();
        }
        return cardsLists;
    }

    public void setBalance(BigInteger balance) {
        this.balance = balance;
    }

    @Override
    public String toString() {
        // Reads the field directly, so before any getCardsLists call this prints cardsLists=null.
        return "DtoGetLoyaltyCardsResponse{" +
                "cardsLists=" + cardsLists +
                ", balance=" + balance +
                '}';
    }
}

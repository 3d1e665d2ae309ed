/*
 * Groups a points balance with the list of LoyaltyCard entries that make up a wallet. Both values
 * are stored as given.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

public class LoyaltyWallet implements Serializable {
    private BigInteger balance;

    private List<LoyaltyCard> cardList;

    public BigInteger getBalance() {
        return balance;
    }

    /**
     * Returns the same list reference passed to setCardList, so changes a caller makes through it
     * show up in this wallet.
     */
    public List<LoyaltyCard> getCardList() {
        return cardList;
    }

    public void setBalance(BigInteger balance) {
        this.balance = balance;
    }

    public void setCardList(List<LoyaltyCard> cardList) {
        this.cardList = cardList;
    }

    @Override
    public String toString() {
        return "LoyaltyWallet{" +
                "balance=" + balance +
                ", cardList=" + cardList +
                '}';
    }

}

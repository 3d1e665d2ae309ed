/*
 * Payload of a transaction list and a BigInteger balance. As in the loyalty card payload, the list
 * has no setter and is reached through a getter that creates it on demand.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoTransaction;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class DtoGetUserTransactionResponse implements Serializable {

    protected List<DtoTransaction> transLists;
    protected BigInteger balance;

    public DtoGetUserTransactionResponse() {
    }

    public BigInteger getBalance() {
        return balance;
    }

    public List<DtoTransaction> getTransLists() {
        // On the first call with a null field, stores a new ArrayList, so additions to the
        // returned list persist in later calls.
        if (transLists == null) {
            transLists = new ArrayList<DtoTransaction>();
        }
        return transLists;
    }

    public void setBalance(BigInteger balance) {
        this.balance = balance;
    }

    @Override
    public String toString() {
        return "DtoGetUserTransactionResponse{" +
                "transLists=" + transLists +
                ", balance=" + balance +
                '}';
    }
}

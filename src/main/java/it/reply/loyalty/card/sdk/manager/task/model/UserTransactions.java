/*
 * Serializable wrapper around a list of Transaction. The setter keeps the very list it is given
 * rather than a copy, so later changes to that list show through the getter.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.io.Serializable;
import java.util.List;

public class UserTransactions implements Serializable {

    private List<Transaction> transactionList;

    public List<Transaction> getTransactionList() {
        return transactionList;
    }

    public void setTransactionList(List<Transaction> transactionList) {
        this.transactionList = transactionList;
    }

    @Override
    public String toString() {
        return "UserTransactions{" +
                "transactionList=" + transactionList +
                '}';
    }
}

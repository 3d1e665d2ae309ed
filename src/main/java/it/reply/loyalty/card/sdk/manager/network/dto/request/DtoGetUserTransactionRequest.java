/*
 * Serializable request with an int month and a string order, both printed by toString.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import java.io.Serializable;

public class DtoGetUserTransactionRequest implements Serializable {

    /**
     * Primitive int, so month reads 0 when unset. No range is checked, so any int, including a
     * negative one, is kept.
     */
    protected int month;
    protected String order;

    public int getMonth() {
        return month;
    }

    public String getOrder() {
        return order;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return "DtoGetUserTransactionRequest{" +
                "month=" + month +
                ", order='" + order + '\'' +
                '}';
    }
}

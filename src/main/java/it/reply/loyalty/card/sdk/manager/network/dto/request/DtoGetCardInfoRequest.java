/*
 * Serializable request with two private strings, cardNumber and dpan, each settable on its own.
 * Nothing requires either one to be present, and there is no toString override.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import java.io.Serializable;

public class DtoGetCardInfoRequest implements Serializable {


    private String cardNumber;
    private String dpan;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getDpan() {
        return dpan;
    }


    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setDpan(String dpan) {
        this.dpan = dpan;
    }
}

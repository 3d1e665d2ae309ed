/*
 * Request payload holding one card identifier, mcCardDpan, which stays null until setMcCardDpan is
 * called.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import java.io.Serializable;

public class DtoResendMcActivationMailRequest implements Serializable {
    protected String mcCardDpan;

    public String getMcCardDpan() {
        return mcCardDpan;
    }

    public void setMcCardDpan(String mcCardDpan) {
        this.mcCardDpan = mcCardDpan;
    }
}

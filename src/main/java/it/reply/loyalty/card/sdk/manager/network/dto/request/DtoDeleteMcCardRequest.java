/*
 * Serializable request holding a single mcCardDpan string, which stays null until setMcCardDpan is
 * called.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import java.io.Serializable;

public class DtoDeleteMcCardRequest implements Serializable {

    protected String mcCardDpan;

    public String getMcCardDpan() {
        return mcCardDpan;
    }

    public void setMcCardDpan(String mcCardDpan) {
        this.mcCardDpan = mcCardDpan;
    }
}

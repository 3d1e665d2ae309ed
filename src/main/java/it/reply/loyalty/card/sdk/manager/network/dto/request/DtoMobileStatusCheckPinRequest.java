/*
 * Serializable request holding only a DtoPinCard and a DtoPinUser, both set by reference and
 * printed through their own toString methods.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinCard;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinUser;

import java.io.Serializable;

public class DtoMobileStatusCheckPinRequest implements Serializable {

    /**
     * Both fields start null, and toString then prints card=null and user=null rather than
     * throwing.
     */
    protected DtoPinCard card;
    protected DtoPinUser user;

    public DtoPinCard getCard() {
        return card;
    }

    public DtoPinUser getUser() {
        return user;
    }

    public void setCard(DtoPinCard card) {
        this.card = card;
    }

    public void setUser(DtoPinUser user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "DtoMobileStatusCheckPinRequest{" +
                "card=" + card +
                ", user=" + user +
                '}';
    }
}

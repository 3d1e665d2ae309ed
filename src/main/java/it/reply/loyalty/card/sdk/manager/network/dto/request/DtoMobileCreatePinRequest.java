/*
 * Serializable request combining a DtoPinCard, a DtoPinUser, a DtoPinCryptogram with an encrypted
 * pin and its key, and an idPublicKey string. The setters store the nested objects by reference.
 * toString prints each nested object through that object's own toString, so null parts appear as
 * null.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinCard;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinUser;

import java.io.Serializable;

public class DtoMobileCreatePinRequest implements Serializable {

    protected DtoPinCard card;
    protected DtoPinUser user;
    /**
     * DtoPinCryptogram comes from this request package, while DtoPinCard and DtoPinUser are
     * imported from the parent dto package.
     */
    protected DtoPinCryptogram pinCryptogram;
    protected String idPublicKey;

    public DtoPinCard getCard() {
        return card;
    }

    public String getIdPublicKey() {
        return idPublicKey;
    }

    public DtoPinCryptogram getPinCryptogram() {
        return pinCryptogram;
    }

    public DtoPinUser getUser() {
        return user;
    }

    public void setCard(DtoPinCard card) {
        this.card = card;
    }

    public void setIdPublicKey(String idPublicKey) {
        this.idPublicKey = idPublicKey;
    }

    public void setPinCryptogram(DtoPinCryptogram pinCryptogram) {
        this.pinCryptogram = pinCryptogram;
    }

    public void setUser(DtoPinUser user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "DtoCreatePinRequest{" +
                "user=" + user +
                ", card=" + card +
                ", pinCryptogram=" + pinCryptogram +
                ", idPublicKey='" + idPublicKey + '\'' +
                '}';
    }
}

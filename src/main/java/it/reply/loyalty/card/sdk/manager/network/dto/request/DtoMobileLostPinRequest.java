/*
 * Serializable request with four fields, a DtoPinCard, a DtoPinUser, a DtoPinCryptogram and an
 * idPublicKey string. The create-pin request has the same four fields. Nested objects are kept by
 * reference through the setters, and nothing checks that any of them is set.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinCard;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinUser;

import java.io.Serializable;

public class DtoMobileLostPinRequest implements Serializable {

    protected DtoPinCard card;
    protected DtoPinUser user;
    /**
     * Holds only the pin half of an encrypted value and its key; there are no pan fields as in
     * SecurityCryptogram.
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
        // Prints card before user, following field order, with each nested object shown through
        // its own toString.
        return "DtoMobileLostPinRequest{" +
                "card=" + card +
                ", user=" + user +
                ", pinCryptogram=" + pinCryptogram +
                ", idPublicKey='" + idPublicKey + '\'' +
                '}';
    }
}

/*
 * Serializable request pairing a DtoPinCard and a DtoPinUser with a transactionId string. It
 * carries no pin cryptogram or public key, unlike the create and lost pin requests.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinCard;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinUser;

import java.io.Serializable;

public class DtoMobileResendOtpPinRequest implements Serializable {
    protected DtoPinCard card;
    protected DtoPinUser user;
    /**
     * DtoMobileValidateOtpPinRequest also has a field named transactionId; nothing in these
     * classes links the two values.
     */
    protected String transactionId;

    public DtoPinCard getCard() {
        return card;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public DtoPinUser getUser() {
        return user;
    }

    public void setCard(DtoPinCard card) {
        this.card = card;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUser(DtoPinUser user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "DtoMobileResendOtpPinRequest{" +
                "user=" + user +
                ", card=" + card +
                ", transactionId='" + transactionId + '\'' +
                '}';
    }
}

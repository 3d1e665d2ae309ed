/*
 * Serializable request carrying an otp string, a DtoPinCard, a DtoPinUser and a transactionId. The
 * setters store each value as given without checks. toString prints all four, with the nested
 * objects shown through their own toString.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinCard;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinUser;

import java.io.Serializable;

public class DtoMobileValidateOtpPinRequest implements Serializable {

    /**
     * Kept as a String rather than a number, so a code with leading zeros such as 0042 keeps all
     * its digits.
     */
    protected String otp;
    protected DtoPinCard card;
    protected DtoPinUser user;
    protected String transactionId;

    public DtoPinCard getCard() {
        return card;
    }

    public String getOtp() {
        return otp;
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

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUser(DtoPinUser user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // User is printed before card, and otp before transactionId, so the output order differs
        // from field order.
        return "DtoMobileValidateOtpPinRequest{" +
                "user=" + user +
                ", card=" + card +
                ", otp='" + otp + '\'' +
                ", transactionId='" + transactionId + '\'' +
                '}';
    }
}

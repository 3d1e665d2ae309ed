/*
 * Mutable, serializable holder for one card's number and the values named apan, dpan and service
 * code, plus two boolean flags. Every value is read and written only through plain getters and
 * setters with no checks, so String fields stay null until set. DtoMulticard carries the same
 * group of values under mcCard-prefixed names.
 */
package it.reply.loyalty.card.sdk.manager.model;

import java.io.Serializable;

/**
 * Support class containing card parameters
 *
 */
public class CardDriverData implements Serializable {
    private String apan;
    /**
     * card number
     */
    private String cardNumber;
    /**
     * card dpan
     */
    private String dpan;
    /**
     * These flags are primitive, so a new instance reports false until a setter runs. Unlike the
     * String fields, they have no null state that would show they were never set.
     */
    private boolean infoReq;
    private boolean kmReq;
    private String svcCode;

    /**
     * @return card apan
     */
    public String getApan() {
        return apan;
    }

    /**
     * @return card number
     */
    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * @return card dpan
     */
    public String getDpan() {
        return dpan;
    }

    /**
     * @return service code
     */
    public String getSvcCode() {
        return svcCode;
    }

    public boolean isInfoReq() {
        return infoReq;
    }

    public boolean isKmReq() {
        return kmReq;
    }

    /**
     * @see #getApan()
     */

    public void setApan(String apan) {
        this.apan = apan;
    }

    /**
     * @see #getCardNumber()
     */

    public void setCardNumber(String cardNumberValue) {
        this.cardNumber = cardNumberValue;
    }

    /**
     * @see #getDpan()
     */

    public void setDpan(String dpanValue) {
        this.dpan = dpanValue;
    }

    public void setInfoReq(boolean infoReq) {
        this.infoReq = infoReq;
    }

    public void setKmReq(boolean kmReq) {
        this.kmReq = kmReq;
    }

    /**
     * @see #getSvcCode()
     */

    public void setSvcCode(String svcCode) {
        this.svcCode = svcCode;
    }
}

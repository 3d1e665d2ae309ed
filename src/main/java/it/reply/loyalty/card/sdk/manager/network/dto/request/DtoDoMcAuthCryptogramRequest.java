/*
 * Serializable request that groups a PaymentCryptogram object with a set of auth fields (dpan,
 * amount, currency, km, extra info, public key id, timestamp), plus a card number and two locale
 * codes. Every field has a plain getter and setter with no validation, so any combination of set
 * and unset values can be built and sent. toString covers only the cryptogram and the auth fields.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import it.reply.loyalty.card.sdk.manager.network.dto.PaymentCryptogram;

import java.io.Serializable;

public class DtoDoMcAuthCryptogramRequest implements Serializable {

    /**
     * Stored by reference through the setter, so later changes to the same PaymentCryptogram
     * object show through this request; a null value is kept and printed as null.
     */
    protected PaymentCryptogram paymentCryptogram;
    protected String authDpan;
    /**
     * authAmount and authTimestamp are primitive longs, so when never set they read 0, not null;
     * no unit or range is enforced here.
     */
    protected long authAmount;
    protected String authCurrencyCode;
    /**
     * Boxed Integer, unlike the longs beside it, so it can stay null when unset; assigning a null
     * authKm from getAuthKm to an int throws NullPointerException.
     */
    protected Integer authKm;
    protected String authAddInfo;
    protected String authIdPublicKey;
    protected long authTimestamp;

    /**
     * cardNumber, languageCode and shopCountryCode sit outside the auth group, and toString leaves
     * all three out.
     */
    protected String cardNumber;

    protected String languageCode;
    protected String shopCountryCode;

    public String getAuthAddInfo() {
        return authAddInfo;
    }

    public long getAuthAmount() {
        return authAmount;
    }

    public String getAuthCurrencyCode() {
        return authCurrencyCode;
    }

    public String getAuthDpan() {
        return authDpan;
    }

    public String getAuthIdPublicKey() {
        return authIdPublicKey;
    }

    public Integer getAuthKm() {
        return authKm;
    }

    public long getAuthTimestamp() {
        return authTimestamp;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public PaymentCryptogram getPaymentCryptogram() {
        return paymentCryptogram;
    }

    public String getShopCountryCode() {
        return shopCountryCode;
    }

    public void setAuthAddInfo(String authAddInfo) {
        this.authAddInfo = authAddInfo;
    }

    public void setAuthAmount(long authAmount) {
        this.authAmount = authAmount;
    }

    public void setAuthCurrencyCode(String authCurrencyCode) {
        this.authCurrencyCode = authCurrencyCode;
    }

    public void setAuthDpan(String authDpan) {
        this.authDpan = authDpan;
    }

    public void setAuthIdPublicKey(String authIdPublicKey) {
        this.authIdPublicKey = authIdPublicKey;
    }

    public void setAuthKm(Integer authKm) {
        this.authKm = authKm;
    }

    public void setAuthTimestamp(long authTimestamp) {
        this.authTimestamp = authTimestamp;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setPaymentCryptogram(PaymentCryptogram paymentCryptogram) {
        this.paymentCryptogram = paymentCryptogram;
    }

    public void setShopCountryCode(String shopCountryCode) {
        this.shopCountryCode = shopCountryCode;
    }

    @Override
    public String toString() {
        // Output puts authTimestamp before authIdPublicKey, the reverse of declaration order, and
        // prints the cryptogram through PaymentCryptogram's own toString.
        return "DtoDoMcAuthCryptogramRequest{" +
                "paymentCryptogram=" + paymentCryptogram +
                ", authDpan='" + authDpan + '\'' +
                ", authAmount=" + authAmount +
                ", authCurrencyCode='" + authCurrencyCode + '\'' +
                ", authKm=" + authKm +
                ", authAddInfo='" + authAddInfo + '\'' +
                ", authTimestamp=" + authTimestamp +
                ", authIdPublicKey='" + authIdPublicKey + '\'' +
                '}';
    }
}

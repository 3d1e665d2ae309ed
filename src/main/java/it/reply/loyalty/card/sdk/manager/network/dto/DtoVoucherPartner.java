/*
 * Carries a partner voucher as a mutable, serializable bean. It holds a criptedVoucher string with
 * serial and initVector strings, the voucher code, the promotion code, description and document, a
 * translation code and a boxed expiration date. No constructor is declared, so fields stay null
 * until the setters fill them, and the getters return them unchanged. toString lists every field
 * on one line.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

public class DtoVoucherPartner implements Serializable {
    /**
     * Held as an opaque string, like serial and initVector; nothing in this class reads,
     * transforms or checks its contents.
     */
    private String criptedVoucher;
    private String promoCode;
    private String promoDescription;
    private String promoDoc;
    private String voucherCode;
    private String serial;
    private String initVector;
    /**
     * Boxed Long that stays null until set, so unboxing it to long without a check throws
     * NullPointerException.
     */
    private Long expirationDate;
    private String translationCode;

    public String getCriptedVoucher() {
        return criptedVoucher;
    }

    public Long getExpirationDate() {
        return expirationDate;
    }

    public String getInitVector() {
        return initVector;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getPromoDescription() {
        return promoDescription;
    }

    public String getPromoDoc() {
        return promoDoc;
    }

    public String getSerial() {
        return serial;
    }

    public String getTranslationCode() {
        return translationCode;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setCriptedVoucher(String criptedVoucher) {
        this.criptedVoucher = criptedVoucher;
    }

    public void setExpirationDate(Long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setInitVector(String initVector) {
        this.initVector = initVector;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoDescription(String promoDescription) {
        this.promoDescription = promoDescription;
    }

    public void setPromoDoc(String promoDoc) {
        this.promoDoc = promoDoc;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setTranslationCode(String translationCode) {
        this.translationCode = translationCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    @Override
    public String toString() {
        // Lists all nine fields on one line, with most strings in single quotes, so unset ones
        // show as 'null'.
        return "DtoVoucherPartner{" +
                "criptedVoucher='" + criptedVoucher + '\'' +
                ", promoCode='" + promoCode + '\'' +
                ", promoDescription='" + promoDescription + '\'' +
                ", promoDoc='" + promoDoc + '\'' +
                ", voucherCode='" + voucherCode + '\'' +
                ", serial='" + serial + '\'' +
                ", initVector='" + initVector + '\'' +
                ", expirationDate=" + expirationDate +
                ", translationCode=" + translationCode +
                '}';
    }
}

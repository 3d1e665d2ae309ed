/*
 * VoucherPartner holds the details of a partner voucher: promotion code, description and document,
 * the voucher code, serial and voucherClear strings, expiry date and translation code. It has no
 * amounts or status, and it does not extend Voucher or VoucherBSD. Data goes in through the
 * constructor or setters and comes out through getters or toString, unchanged and unchecked.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.util.Date;

/**
 * Equality is identity-based, since equals and hashCode are not overridden.
 */
public class VoucherPartner {

    private String promoCode;
    private String promoDescription;
    private String promoDoc;
    private String voucherCode;
    private String serial;
    private String voucherClear;
    /**
     * The stored Date is the caller's own instance, so later changes to it show here.
     */
    private Date expirationDate;
    private String translationCode;

    public VoucherPartner() {}

    /**
     * All parameters but one are Strings in a fixed order, so swapping two of them compiles but
     * stores values in the wrong fields.
     */
    public VoucherPartner(String promoCode,
                          String promoDescription,
                          String promoDoc,
                          String voucherCode,
                          String serial,
                          String voucherClear,
                          Date expirationDate,
                          String translationCode) {
        this.promoCode = promoCode;
        this.promoDescription = promoDescription;
        this.promoDoc = promoDoc;
        this.voucherCode = voucherCode;
        this.serial = serial;
        this.voucherClear = voucherClear;
        this.expirationDate = expirationDate;
        this.translationCode = translationCode;
    }

    public Date getExpirationDate() {
        return expirationDate;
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

    public String getVoucherClear() {
        return voucherClear;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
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

    public void setVoucherClear(String voucherClear) {
        this.voucherClear = voucherClear;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    @Override
    public String toString() {
        // Nulls appear as 'null' in quoted fields and as null for expirationDate and
        // translationCode, which are printed without quotes.
        return "VoucherPartner{" +
                "promoCode='" + promoCode + '\'' +
                ", promoDescription='" + promoDescription + '\'' +
                ", promoDoc='" + promoDoc + '\'' +
                ", voucherCode='" + voucherCode + '\'' +
                ", serial='" + serial + '\'' +
                ", voucherClear='" + voucherClear + '\'' +
                ", expirationDate=" + expirationDate +
                ", translationCode=" + translationCode +
                '}';
    }
}

/*
 * Holds a voucher as a mutable, serializable bean whose fifteen fields match fifteen of
 * DtoVoucher's fields in name and type. These cover codes, status as a string and as a
 * DtoVoucherStatusObj, monetary values, expiry, promotion texts, a translation code and a
 * ProductDto list. Unlike DtoVoucher it declares no constructor, so instances start from the
 * implicit no-argument one with every field null and are filled through setters. No method
 * validates or derives values, and toString prints all fields on one line.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class DtoVoucherBSD implements Serializable {
    private BigDecimal consumedValue;
    /**
     * Boxed Long, so it can be null and must be checked before unboxing to long.
     */
    private Long expirationDate;
    private BigDecimal initialValue;
    private String promoCode;
    private String promoDescription;
    private String promoDoc;
    private String translationCode;
    private List<ProductDto> validProduct;
    /**
     * Stored exactly as set; no method computes it from initialValue and consumedValue.
     */
    private BigDecimal voucherBalanceDue;
    private String voucherCode;
    private String voucherOffusc;
    private String voucherStatus;
    /**
     * Filled separately from voucherStatus, and nothing here keeps the two in agreement.
     */
    private DtoVoucherStatusObj voucherStatusObj;
    private String voucherType;
    private BigDecimal voucherValue;

    public BigDecimal getConsumedValue() {
        return consumedValue;
    }

    public Long getExpirationDate() {
        return expirationDate;
    }

    public BigDecimal getInitialValue() {
        return initialValue;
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

    public String getTranslationCode() {
        return translationCode;
    }

    /**
     * Returns the stored list reference, so edits by the caller alter this object.
     */
    public List<ProductDto> getValidProduct() {
        return validProduct;
    }

    public BigDecimal getVoucherBalanceDue() {
        return voucherBalanceDue;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getVoucherOffusc() {
        return voucherOffusc;
    }

    public String getVoucherStatus() {
        return voucherStatus;
    }

    public DtoVoucherStatusObj getVoucherStatusObj() {
        return voucherStatusObj;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public BigDecimal getVoucherValue() {
        return voucherValue;
    }

    public void setConsumedValue(BigDecimal consumedValue) {
        this.consumedValue = consumedValue;
    }

    public void setExpirationDate(Long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setInitialValue(BigDecimal initialValue) {
        this.initialValue = initialValue;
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

    public void setTranslationCode(String translationCode) {
        this.translationCode = translationCode;
    }

    /**
     * Keeps the given list, not a copy; each ProductDto is Serializable, so the entries can be
     * written with this object.
     */
    public void setValidProduct(List<ProductDto> validProduct) {
        this.validProduct = validProduct;
    }

    public void setVoucherBalanceDue(BigDecimal voucherBalanceDue) {
        this.voucherBalanceDue = voucherBalanceDue;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public void setVoucherOffusc(String voucherOffusc) {
        this.voucherOffusc = voucherOffusc;
    }

    public void setVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public void setVoucherStatusObj(DtoVoucherStatusObj voucherStatusObj) {
        this.voucherStatusObj = voucherStatusObj;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public void setVoucherValue(BigDecimal voucherValue) {
        this.voucherValue = voucherValue;
    }

    @Override
    public String toString() {
        // The output opens with VoucherBSD rather than the class name, so searches for
        // DtoVoucherBSD in printed text will not match. The status object prints as the default
        // class name and hash because DtoVoucherStatusObj declares no toString.
        return "VoucherBSD{" +
                "voucherCode='" + voucherCode + '\'' +
                ", voucherOffusc='" + voucherOffusc + '\'' +
                ", voucherStatus='" + voucherStatus + '\'' +
                ", voucherType='" + voucherType + '\'' +
                ", voucherValue=" + voucherValue +
                ", initialValue=" + initialValue +
                ", consumedValue=" + consumedValue +
                ", voucherBalanceDue=" + voucherBalanceDue +
                ", expirationDate=" + expirationDate +
                ", promoCode='" + promoCode + '\'' +
                ", promoDescription='" + promoDescription + '\'' +
                ", promoDoc='" + promoDoc + '\'' +
                ", validProduct=" + validProduct +
                ", voucherStatusObj=" + voucherStatusObj +
                ", translationCode=" + translationCode +
                '}';
    }
}

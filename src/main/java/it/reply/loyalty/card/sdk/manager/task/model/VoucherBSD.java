/*
 * VoucherBSD holds a reduced set of voucher data: the same identity, status, amount, expiry,
 * promotion, product and status-object fields as Voucher, but without limits, point of sale,
 * refuel modes, combinability, partner or discount. It is filled through the constructor or
 * setters and read through getters and toString, with no validation or computation. It does not
 * extend Voucher, so moving data between the two means copying field by field.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Without an equals or hashCode override, instances compare by identity only.
 */
public class VoucherBSD {
    private String voucherCode;
    private String voucherOffusc;
    private String voucherStatus;
    private String voucherType;
    /**
     * Amounts are stored as given, and no code here relates initial, consumed and balance values.
     */
    private BigDecimal voucherValue;
    private BigDecimal initialValue;
    private BigDecimal consumedValue;
    private BigDecimal voucherBalanceDue;

    /**
     * The Date reference is shared with whoever passed it in or reads it back.
     */
    private Date expirationDate;
    private String promoCode;
    private String promoDescription;
    private String promoDoc;
    /**
     * The product list is stored and returned by reference, with no defensive copy.
     */
    private List<Product> validProduct;
    private VoucherStatusObj voucherStatusObj;
    private String translationCode;

    /**
     * Every field starts null with this constructor.
     */
    public VoucherBSD() {}

    /**
     * The argument order differs from Voucher's after promoDoc: validProduct comes straight after
     * it here. Code written against one constructor cannot be reused for the other unchanged.
     */
    public VoucherBSD(String voucherCode,
                   String voucherOffusc,
                   String voucherStatus,
                   String voucherType,
                   BigDecimal voucherValue,
                   BigDecimal initialValue,
                   BigDecimal consumedValue,
                   BigDecimal voucherBalanceDue,
                   Date expirationDate,
                   String promoCode,
                   String promoDescription,
                   String promoDoc,
                   List<Product> validProduct,
                   VoucherStatusObj voucherStatusObj,
                   String translationCode) {
        // The constructor assigns each argument directly, with no null checks or defaults.
        this.voucherCode = voucherCode;
        this.voucherOffusc = voucherOffusc;
        this.voucherStatus = voucherStatus;
        this.voucherType = voucherType;
        this.voucherValue = voucherValue;
        this.initialValue = initialValue;
        this.consumedValue = consumedValue;
        this.voucherBalanceDue = voucherBalanceDue;
        this.expirationDate = expirationDate;
        this.promoCode = promoCode;
        this.promoDescription = promoDescription;
        this.promoDoc = promoDoc;
        this.validProduct = validProduct;
        this.voucherStatusObj = voucherStatusObj;
        this.translationCode = translationCode;
    }

    public BigDecimal getConsumedValue() {
        return consumedValue;
    }

    public Date getExpirationDate() {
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

    public List<Product> getValidProduct() {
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

    public VoucherStatusObj getVoucherStatusObj() {
        return voucherStatusObj;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public BigDecimal getVoucherValue() {
        return voucherValue;
    }

    /**
     * This setter does not recalculate voucherBalanceDue or any other amount.
     */
    public void setConsumedValue(BigDecimal consumedValue) {
        this.consumedValue = consumedValue;
    }

    public void setExpirationDate(Date expirationDate) {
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

    public void setValidProduct(List<Product> validProduct) {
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

    public void setVoucherStatusObj(VoucherStatusObj voucherStatusObj) {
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
        // Unlike Voucher, translationCode is printed without quotes. A value of ABC appears as
        // translationCode=ABC, not translationCode='ABC'.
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
                ", voucherStatusObj='" + voucherStatusObj + '\'' +
                ", translationCode=" + translationCode +
                '}';
    }

}

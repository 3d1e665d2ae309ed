/*
 * Voucher is a mutable holder for one voucher's data: identity and status strings, four monetary
 * amounts, an expiry date, promotion details, usage limits, and the products and refuel modes it
 * applies to. Values enter through the all-argument constructor or through the setters, and leave
 * through the getters or toString. No method checks, derives or links any value. Each field is
 * stored and returned exactly as given, and any field may be null. The nested VoucherStatusObj
 * carries a status pair alongside the plain voucherStatus string.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * There is no equals or hashCode override, so two instances with the same voucherCode are still
 * different keys in a HashSet or HashMap and compare unequal with equals.
 */
public class Voucher {
    private String voucherCode;
    private String voucherOffusc;
    /**
     * This plain status string and voucherStatusObj are independent, and setting one leaves the
     * other as it was.
     */
    private String voucherStatus;
    private String voucherType;
    /**
     * The four amounts are kept as BigDecimal with no rounding or scale applied, and nothing here
     * enforces a relation among them, such as consumed plus balance equalling initial.
     */
    private BigDecimal voucherValue;
    private BigDecimal initialValue;
    private BigDecimal consumedValue;
    private BigDecimal voucherBalanceDue;

    /**
     * Date is mutable and the same instance is stored and returned, so a caller that changes it
     * also changes this voucher's expiry.
     */
    private Date expirationDate;
    private String promoCode;
    private String promoDescription;
    private String promoDoc;
    /**
     * The min and max limits are independent fields, and no check keeps a minimum at or below its
     * maximum.
     */
    private BigDecimal minQuantity;
    private BigDecimal minAmount;
    /**
     * The list is held by reference, so adding to the caller's list after construction also
     * changes what getValidProduct returns.
     */
    private List<Product> validProduct;
    private String validPV;
    private List<RefuelMode> validRefuelMode;
    /**
     * Flags such as isCombinable and discount are free-form Strings, not booleans or numbers, so
     * any text, including null, is accepted.
     */
    private String isCombinable;
    private String promoPartner;
    private String discount;
    private VoucherStatusObj voucherStatusObj;
    private BigDecimal maxQuantity;
    private BigDecimal maxAmount;
    private String translationCode;

    /**
     * Leaves every field null until the setters fill it.
     */
    public Voucher() {}

    /**
     * The parameters are positional and several neighbours share a type, for example four
     * BigDecimal in a row, so swapped arguments still compile and silently store each amount in
     * the wrong field.
     */
    public Voucher(String voucherCode,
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
                   BigDecimal minQuantity,
                   BigDecimal minAmount,
                   List<Product> validProduct,
                   String validPV,
                   List<RefuelMode> validRefuelMode,
                   String isCombinable,
                   String promoPartner,
                   String discount,
                   VoucherStatusObj voucherStatusObj,
                   BigDecimal maxQuantity,
                   BigDecimal maxAmount,
                   String translationCode) {
        // Only assignments follow: no copies, defaults or null checks, so the object holds exactly
        // the references passed in.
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
        this.minQuantity = minQuantity;
        this.minAmount = minAmount;
        this.validProduct = validProduct;
        this.validPV = validPV;
        this.validRefuelMode = validRefuelMode;
        this.isCombinable = isCombinable;
        this.promoPartner = promoPartner;
        this.discount = discount;
        this.voucherStatusObj = voucherStatusObj;
        this.maxQuantity = maxQuantity;
        this.maxAmount = maxAmount;
        this.translationCode = translationCode;
    }

    public BigDecimal getConsumedValue() {
        return consumedValue;
    }

    public String getDiscount() {
        return discount;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public BigDecimal getInitialValue() {
        return initialValue;
    }

    public String getIsCombinable() {
        return isCombinable;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public BigDecimal getMaxQuantity() {
        return maxQuantity;
    }

    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public BigDecimal getMinQuantity() {
        return minQuantity;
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

    public String getPromoPartner() {
        return promoPartner;
    }

    public String getTranslationCode() {
        return translationCode;
    }

    public String getValidPV() {
        return validPV;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it are visible
     * through this voucher.
     */
    public List<Product> getValidProduct() {
        return validProduct;
    }

    public List<RefuelMode> getValidRefuelMode() {
        return validRefuelMode;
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
     * Like every setter here, this overwrites the field with no validation, and it does not adjust
     * related amounts such as the balance.
     */
    public void setConsumedValue(BigDecimal consumedValue) {
        this.consumedValue = consumedValue;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setInitialValue(BigDecimal initialValue) {
        this.initialValue = initialValue;
    }

    public void setIsCombinable(String isCombinable) {
        this.isCombinable = isCombinable;
    }

    public void setMaxAmount(BigDecimal maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMaxQuantity(BigDecimal maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setMinAmount(BigDecimal minAmount) {
        this.minAmount = minAmount;
    }

    public void setMinQuantity(BigDecimal minQuantity) {
        this.minQuantity = minQuantity;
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

    public void setPromoPartner(String promoPartner) {
        this.promoPartner = promoPartner;
    }

    public void setTranslationCode(String translationCode) {
        this.translationCode = translationCode;
    }

    public void setValidPV(String validPV) {
        this.validPV = validPV;
    }

    public void setValidProduct(List<Product> validProduct) {
        this.validProduct = validProduct;
    }

    public void setValidRefuelMode(List<RefuelMode> validRefuelMode) {
        this.validRefuelMode = validRefuelMode;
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
        // Null fields render as the text null, and quoted ones as 'null'. maxQuantity and
        // maxAmount are quoted although numeric, so a max amount of 10.50 shows as
        // maxAmount='10.50'. voucherStatusObj uses Object's default toString, because
        // VoucherStatusObj does not override it.
        return "Voucher{" +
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
                ", minQuantity=" + minQuantity +
                ", minAmount=" + minAmount +
                ", validProduct=" + validProduct +
                ", validPV='" + validPV + '\'' +
                ", validRefuelMode=" + validRefuelMode +
                ", isCombinable='" + isCombinable + '\'' +
                ", promoPartner='" + promoPartner + '\'' +
                ", discount='" + discount + '\'' +
                ", voucherStatusObj='" + voucherStatusObj + '\'' +
                ", maxQuantity='" + maxQuantity + '\'' +
                ", maxAmount='" + maxAmount + '\'' +
                ", translationCode='" + translationCode + '\'' +
                '}';
    }
}

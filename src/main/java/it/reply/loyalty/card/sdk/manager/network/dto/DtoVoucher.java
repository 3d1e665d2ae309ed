/*
 * Describes one voucher as a mutable, serializable bean: its codes, status, monetary values,
 * expiry, promotion texts, and minimum and maximum quantity and amount. It has to be built through
 * the single all-field constructor, after which any setter can replace one field, and getters
 * return the stored references. Product and refuel-mode restrictions are held as lists of
 * ProductDto and RefuelModeDto. The status is held both as a plain string and as a
 * DtoVoucherStatusObj. No method checks, derives or converts a value, and toString is the only
 * method with logic.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class DtoVoucher implements Serializable {
    /**
     * voucherCode and voucherOffusc are separate strings; neither is derived from the other here.
     */
    private String voucherCode;
    private String voucherOffusc;
    private String voucherStatus;
    private String voucherType;
    /**
     * voucherValue, initialValue, consumedValue and voucherBalanceDue are each stored as given;
     * nothing here derives the balance from the other amounts or keeps them consistent.
     */
    private BigDecimal voucherValue;
    private BigDecimal initialValue;
    private BigDecimal consumedValue;
    private BigDecimal voucherBalanceDue;
    /**
     * Boxed Long that may be null; unboxing it to long while null throws NullPointerException.
     */
    private Long expirationDate;
    private String promoCode;
    private String promoDescription;
    private String promoDoc;
    private BigDecimal minQuantity;
    private BigDecimal minAmount;
    /**
     * ProductDto and RefuelModeDto both implement Serializable, so the entries of either list can
     * be written along with this object when the list implementation itself is serializable.
     */
    private List<ProductDto> validProduct;
    private String validPV;
    private List<RefuelModeDto> validRefuelMode;
    /**
     * isCombinable and discount are plain strings, not boolean or numeric types, so callers
     * compare their text; no allowed values are defined here.
     */
    private String isCombinable;
    private String promoPartner;
    private String discount;
    /**
     * Set independently of voucherStatus; nothing in this class keeps the string status and this
     * object in step.
     */
    private DtoVoucherStatusObj voucherStatusObj;
    private BigDecimal maxQuantity;
    private BigDecimal maxAmount;
    private String translationCode;

    /**
     * Declaring this constructor removes the implicit no-argument one, so each instance is built
     * with all 24 values in this exact order. Several neighbours share a type, such as the four
     * BigDecimal amounts from voucherValue to voucherBalanceDue or the three promo strings.
     * Swapping two of them still compiles and silently stores values in the wrong fields.
     */
    public DtoVoucher(String voucherCode, String voucherOffusc, String voucherStatus, String voucherType, BigDecimal voucherValue, BigDecimal initialValue, BigDecimal consumedValue, BigDecimal voucherBalanceDue, Long expirationDate, String promoCode, String promoDescription, String promoDoc, BigDecimal minQuantity, BigDecimal minAmount, List<ProductDto> validProduct, String validPV, List<RefuelModeDto> validRefuelMode, String isCombinable, String promoPartner, String discount, DtoVoucherStatusObj voucherStatusObj, BigDecimal maxQuantity, BigDecimal maxAmount, String translationCode) {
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

    public Long getExpirationDate() {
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
     * Returns the stored list itself, not a copy, so edits through it change this voucher;
     * getValidRefuelMode behaves the same way.
     */
    public List<ProductDto> getValidProduct() {
        return validProduct;
    }

    public List<RefuelModeDto> getValidRefuelMode() {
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

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setExpirationDate(Long expirationDate) {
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

    /**
     * Stores the caller's list reference, so later changes to that list show up here; null is
     * accepted.
     */
    public void setValidProduct(List<ProductDto> validProduct) {
        this.validProduct = validProduct;
    }

    public void setValidRefuelMode(List<RefuelModeDto> validRefuelMode) {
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
        // Builds one line from all 24 fields in constructor order. Lists print through their own
        // toString. ProductDto, RefuelModeDto and DtoVoucherStatusObj declare no toString, so
        // their entries show the default class name and hash rather than their fields.
        return "DtoVoucher{" +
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

/*
 * Holds one voucher that Gson reads from JSON: money amounts as BigDecimal, an expiry Date,
 * label-value details, and the list of products the voucher applies to. Each is...Voucher method
 * walks validProduct, tests every product ID against one fixed ID array from LibConstants, and
 * returns true on the first match. The checks are independent of each other, so a voucher whose
 * products fall in several arrays satisfies several of them. Getters return stored values and
 * lists as they are, and setters replace them without checks.
 */
package com.garsalio.mpay.library.network.message.model;

import com.garsalio.mpay.library.util.LibConstants;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Voucher implements Serializable
{
    public static final String VOUCHER_TYPE_CREDIT = "CREDIT";
    public static final String VOUCHER_TYPE_PROMO = "PROMO";

    /**
     * Expose has an effect only when Gson is built with excludeFieldsWithoutExposeAnnotation.
     * Under that setting, the fields from isCombinable onward, which carry no Expose, would be
     * neither read nor written.
     */
    @Expose
    @SerializedName("voucherCode")
    private String voucherCode;

    @Expose
    @SerializedName("voucherType")
    private String voucherType;

    @Expose
    @SerializedName("classType")
    private String classType;

    @Expose
    @SerializedName("voucherStatus")
    private String voucherStatus;

    /**
     * BigDecimal keeps the decimal digits of the JSON number exactly, so a value of 0.10 stays
     * 0.10 with scale 2 and is not turned into a binary floating-point approximation.
     */
    @Expose
    @SerializedName("voucherValue")
    private BigDecimal voucherValue;

    @Expose
    @SerializedName("initialValue")
    private BigDecimal initialValue;

    @Expose
    @SerializedName("consumedValue")
    private BigDecimal consumedValue;

    @Expose
    @SerializedName("voucherBalanceDue")
    private BigDecimal voucherBalanceDue;


    @Expose
    @SerializedName("discount")
    private String discount;

    @Expose
    @SerializedName("promoDescription")
    private String promoDescription;

    @Expose
    @SerializedName("icon")
    private String icon;

    /**
     * Gson's Date handling fills this field, so which text formats are accepted depends on how the
     * Gson instance is configured.
     */
    @Expose
    @SerializedName("expirationDate")
    private Date expirationDate;

    @Expose
    @SerializedName("details")
    private List<LabelValue> detailList;

    @Expose
    @SerializedName("promoDoc")
    private String promoDoc;


    @Expose
    @SerializedName("promoCode")
    private String promoCode;

    /**
     * Stored as a String, not a boolean, so callers receive the text exactly as it arrived.
     */
    @SerializedName("isCombinable")
    private String isCombinable;
    @SerializedName("minAmount")
    private BigDecimal minAmount;

    /**
     * Products the voucher applies to. Every is...Voucher method iterates this list, so it must be
     * non-null before those calls, and an empty list makes all of them return false.
     */
    @SerializedName("validProduct")
    private List<LoyaltySdkProduct> validProduct;

    @SerializedName("voucherOffusc")
    private String voucherOffusc;

    /**
     * The field name differs from the JSON key voucherClear; the annotation decides the mapping.
     */
    @SerializedName("voucherClear")
    private String serial;

    public Voucher()
    {
        super();
    }

    public String getVoucherCode()
    {
        return voucherCode;
    }

    public Date getExpirationDate()
    {
        return expirationDate;
    }

    public List<LabelValue> getDetailList()
    {
        return detailList;
    }

    public String getPromoDoc() {
        return promoDoc;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPromoDescription() {
        return promoDescription;
    }

    public String getIcon() {
        return icon;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public String getClassType() {
        return classType;
    }

    public String getVoucherStatus() {
        return voucherStatus;
    }

    public BigDecimal  getVoucherValue() {
        return voucherValue;
    }

    public BigDecimal  getInitialValue() {
        return initialValue;
    }

    public BigDecimal  getConsumedValue() {
        return consumedValue;
    }

    public BigDecimal getVoucherBalanceDue() {
        return voucherBalanceDue;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getIsCombinable() {
        return isCombinable;
    }

    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public List<LoyaltySdkProduct> getValidProduct() {
        return validProduct;
    }

    public String getVoucherOffusc() { return voucherOffusc; }

    public void setVoucherOffusc(String voucherOffusc) { this.voucherOffusc = voucherOffusc; }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setVoucherCode(String voucherCode)
    {
        this.voucherCode = voucherCode;
    }

    public void setExpirationDate(Date expDate)
    {
        this.expirationDate = expDate;
    }

    public void setDetailList(List<LabelValue> detailList)
    {
        this.detailList = detailList;
    }

    public void setPromoDoc(String promoDoc) {
        this.promoDoc = promoDoc;
    }

    public void setDiscount(String discount)
    {
        this.discount = discount;
    }

    public void setPromoDescription(String promoDescription) {
        this.promoDescription = promoDescription;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public void setVoucherValue(BigDecimal voucherValue) {
        this.voucherValue = voucherValue;
    }

    public void setInitialValue(BigDecimal initialValue) {
        this.initialValue = initialValue;
    }

    public void setConsumedValue(BigDecimal consumedValue) {
        this.consumedValue = consumedValue;
    }

    public void setVoucherBalanceDue(BigDecimal voucherBalanceDue) {
        this.voucherBalanceDue = voucherBalanceDue;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setIsCombinable(String isCombinable) {
        this.isCombinable = isCombinable;
    }

    public void setMinAmount(BigDecimal minAmount) {
        this.minAmount = minAmount;
    }

    public void setValidProduct(List<LoyaltySdkProduct> validProduct) {
        this.validProduct = validProduct;
    }
    
    /**
     * Wraps LibConstants.ALT_PRODUCT_IDS in a list on each pass and calls contains, which compares
     * with equals. For products A then B where only B's ID is in the array, the loop returns true
     * on the second pass and never looks at later items.
     */
    public boolean isAltVoucher() {
        for (LoyaltySdkProduct product : validProduct) {
            if (Arrays.asList(LibConstants.ALT_PRODUCT_IDS).contains(product.getProductId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs the same scan against LibConstants.OIL_PRODUCT_IDS and returns false when no product ID
     * appears in that array.
     */
    public boolean isOilVoucher() {
        for (LoyaltySdkProduct product : validProduct) {
            if (Arrays.asList(LibConstants.OIL_PRODUCT_IDS).contains(product.getProductId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs the same scan against LibConstants.ENI_CHARGE_PRODUCT_IDS.
     */
    public boolean isEniChargeVoucher() {
        for (LoyaltySdkProduct product : validProduct) {
            if (Arrays.asList(LibConstants.ENI_CHARGE_PRODUCT_IDS).contains(product.getProductId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs the same scan against LibConstants.ENI_PARKING_PRODUCT_IDS.
     */
    public boolean isEniParkingVoucher() {
        for (LoyaltySdkProduct product : validProduct) {
            if (Arrays.asList(LibConstants.ENI_PARKING_PRODUCT_IDS).contains(product.getProductId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs the same scan against LibConstants.ENI_PARKING_SUBSCRIPTION_PRODUCT_IDS. Each method
     * checks only its own array, so a match here does not rule out a match in isEniParkingVoucher.
     */
    public boolean isEniParkingSubscriptionVoucher() {
        for (LoyaltySdkProduct product : validProduct) {
            if (Arrays.asList(LibConstants.ENI_PARKING_SUBSCRIPTION_PRODUCT_IDS).contains(product.getProductId())) {
                return true;
            }
        }

        return false;
    }

}

/*
 * Describes one product as exchanged in JSON through Gson: catalog details such as brand,
 * descriptions, ingredients, allergens, origin and image, pricing, packaging, tax fields and the
 * quantity held in a cart or order. Catalog categories, transactions and cart updates all reuse
 * it, and AltCartProduct extends it. Besides accessors, its only behaviour is stepping the
 * quantity up or down by one, copying categoryId from the nested category, reading the integer
 * enabled flag as a boolean and ordering products by id.
 */
package com.garsalio.mpay.library.network.message.model.alt;

import com.garsalio.mpay.library.network.message.model.Img;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AltProduct implements Serializable, Comparable<AltProduct> {

    @SerializedName("alcohol_presence")
    private int alcoholPresence;
    @SerializedName("allergens")
    private String allergens;
    /**
     * Nested category object from the "category" key; it is separate from categoryId, which takes
     * this object's id only when setCategoryId() is called.
     */
    @SerializedName("category")
    private AltProductCategory altProductCategory;
    @SerializedName("brand")
    private String brand;
    @SerializedName("discount")
    private double discount;
    /**
     * Kept as the raw integer from JSON; isEnabled() reads it as a boolean.
     */
    @SerializedName("enabled")
    private int enabled;
    /**
     * Gson reads the id from "product_id" or from "id" and always writes it as "product_id"; when
     * both keys appear, the one read last wins.
     */
    @SerializedName(value = "product_id", alternate = "id")
    private String id;
    @SerializedName("img")
    private Img img;
    @SerializedName("long_description")
    private String longDescription;

    /**
     * Read from "price" or "selling_price" and always written as "price".
     */
    @SerializedName(value = "price", alternate = "selling_price")
    private double price;
    @SerializedName("product_conservation_methods")
    private String productConservationMethods;
    @SerializedName("product_ingredients")
    private String productIngredients;
    @SerializedName("product_nutrition_values")
    private String productNutritionValues;
    @SerializedName("product_origin")
    private String productOrigin;

    @SerializedName("sales_price_per_sales_unit")
    private double salesPricePerSalesUnit;
    @SerializedName("id_subcategory")
    private int subcategoryId;


    @SerializedName("unit_price")
    private double unitPrice;

    @SerializedName("description")
    private String description;
    @SerializedName("packaging_quota")
    private String packagingQuota;
    @SerializedName("packaging_quantity_pz")
    private int packagingQuantityPz;
    /**
     * Count of this product; addQuantity and removeQuantity change it one step at a time, or
     * setQuantity sets it directly.
     */
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("udm_packaging")
    private String udmPackaging;
    /**
     * Text, unlike the numeric unitPrice; the constructor fills it from its udpPackagingUnitPrice
     * argument.
     */
    @SerializedName("udm_packaging_unit_price")
    private String udmPackagingUnitPrice;
    @SerializedName("tax_rate")
    private int taxRate;
    @SerializedName("tax_rate_decimal")
    private int taxRateDecimal;
    /**
     * Filled from the "category_id" key, by the constructor, or by setCategoryId() from the nested
     * category, whichever happens last.
     */
    @SerializedName("category_id")
    private int categoryId;

    public AltProduct() {

    }

    /**
     * Fills only the cart-related fields; catalog details such as brand, image, discount, enabled
     * and the nested category stay at null or 0.
     */
    public AltProduct(String productId, int productQuantity, double productUnitPrice, double productPrice, String productDescription, String packagingQuota, String udmPackaging, String udpPackagingUnitPrice, int taxRate, int taxRateDecimal, int categoryId) {
        this.id = productId;
        this.quantity = productQuantity;
        this.unitPrice = productUnitPrice;
        this.price = productPrice;
        this.description = productDescription;
        this.packagingQuota = packagingQuota;
        this.udmPackaging = udmPackaging;
        this.udmPackagingUnitPrice = udpPackagingUnitPrice;
        this.taxRate = taxRate;
        this.taxRateDecimal = taxRateDecimal;
        this.categoryId = categoryId;
    }

    /**
     * Adds one with no upper check, so at Integer.MAX_VALUE the count wraps to Integer.MIN_VALUE.
     */
    public void addQuantity() {
        quantity = quantity + 1;
    }

    public int getAlcoholPresence() {
        return alcoholPresence;
    }

    public String getAllergens() {
        return allergens;
    }

    public AltProductCategory getAltProductCategory() {
        return altProductCategory;
    }

    public String getBrand() {
        return brand;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Copies the nested category's id into categoryId; altProductCategory must be set first,
     * otherwise a NullPointerException is thrown. The two are not linked afterwards, so a later
     * change to the nested category needs another call.
     */
    public void setCategoryId() {
        this.categoryId = altProductCategory.getId();
    }

    public String getDescription() {
        return description;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * Only the value 1 counts as enabled; 0, any other number and a missing key all give false.
     */
    public boolean isEnabled() {
        return (enabled == 1);
    }

    public String getId() {
        return id;
    }

    public Img getImg() {
        return img;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public int getPackagingQuantityPz() {
        return packagingQuantityPz;
    }

    public String getPackagingQuota() {
        return packagingQuota;
    }

    public double getPrice() {
        return price;
    }

    public String getProductConservationMethods() {
        return productConservationMethods;
    }

    public String getProductIngredients() {
        return productIngredients;
    }

    public String getProductNutritionValues() {
        return productNutritionValues;
    }

    public String getProductOrigin() {
        return productOrigin;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getSalesPricePerSalesUnit() {
        return salesPricePerSalesUnit;
    }

    public int getSubcategoryId() {
        return subcategoryId;
    }

    public int getTaxRate() {
        return taxRate;
    }

    public int getTaxRateDecimal() {
        return taxRateDecimal;
    }

    public String getUdmPackaging() {
        return udmPackaging;
    }

    public String getUdmPackagingUnitPrice() {
        return udmPackagingUnitPrice;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    /**
     * Subtracts one with no lower check, so a quantity of 0 becomes -1.
     */
    public void removeQuantity() {
        quantity = quantity - 1;
    }

    public void setAlcoholPresence(int alcoholPresence) {
        this.alcoholPresence = alcoholPresence;
    }

    public void setAllergens(String allergens) {
        this.allergens = allergens;
    }


    public void setAltProductCategory(AltProductCategory altProductCategory) {
        this.altProductCategory = altProductCategory;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(Img img) {
        this.img = img;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setPackagingQuantityPz(int packagingQuantityPz) {
        this.packagingQuantityPz = packagingQuantityPz;
    }

    public void setPackagingQuota(String packagingQuota) {
        this.packagingQuota = packagingQuota;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductConservationMethods(String productConservationMethods) {
        this.productConservationMethods = productConservationMethods;
    }

    public void setProductIngredients(String productIngredients) {
        this.productIngredients = productIngredients;
    }

    public void setProductNutritionValues(String productNutritionValues) {
        this.productNutritionValues = productNutritionValues;
    }

    public void setProductOrigin(String productOrigin) {
        this.productOrigin = productOrigin;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSalesPricePerSalesUnit(double salesPricePerSalesUnit) {
        this.salesPricePerSalesUnit = salesPricePerSalesUnit;
    }

    public void setSubcategoryId(int subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setTaxRate(int taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxRateDecimal(int taxRateDecimal) {
        this.taxRateDecimal = taxRateDecimal;
    }

    public void setUdmPackaging(String udmPackaging) {
        this.udmPackaging = udmPackaging;
    }

    public void setUdmPackagingUnitPrice(String udmPackagingUnitPrice) {
        this.udmPackagingUnitPrice = udmPackagingUnitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Compares ids character by character ignoring case, so "a10" sorts before "A9" because '1'
     * precedes '9', and "ABC" equals "abc" as 0, which lets a sorted set keep only one of them; a
     * null id on either side throws NullPointerException.
     */
    @Override
    public int compareTo(AltProduct o) {
        return this.getId().compareToIgnoreCase(o.getId());
    }
}

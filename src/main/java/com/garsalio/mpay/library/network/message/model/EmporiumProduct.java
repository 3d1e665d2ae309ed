/*
 * Models a shop product as received in JSON through the Gson keys, with catalogue text, tax and
 * packaging data, prices, stock and cart quantities, and moves it between Android components as a
 * Parcelable. The parcel constructor and writeToParcel share one positional format, so a field
 * must be added, removed or moved in both at once. Nullable prices are framed by a presence byte
 * and the enabled flag by a 0/1 byte. compareTo orders products by identifier with case ignored,
 * so sorting a list of products sorts it by id.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmporiumProduct implements Serializable, Parcelable, Comparable<EmporiumProduct> {

    @SerializedName("id")
    private String id;

    @SerializedName("description")
    private String description;

    @SerializedName("long_description")
    private String longDescription;

    /**
     * Kept as an int, so any JSON number is accepted; this class gives no meaning to particular
     * values.
     */
    @SerializedName("alcohol_presence")
    private int alcoholPresence;

    @SerializedName("product_ingredients")
    private String productIngredients;

    @SerializedName("product_nutrition_values")
    private String productNutritionValues;

    @SerializedName("product_origin")
    private String productOrigin;

    @SerializedName("product_conservation_methods")
    private String productConservationMethods;

    @SerializedName("brand")
    private String brand;

    /**
     * Both tax fields are kept as the text the server sends; no arithmetic on them happens in this
     * class.
     */
    @SerializedName("tax_rate")
    private String taxRate;

    @SerializedName("tax_rate_decimal")
    private String taxRateDecimal;

    @SerializedName("packaging_quantity_pz")
    private int packagingQuantityPz;

    @SerializedName("packaging_quota")
    private String packagingQuota;

    @SerializedName("udm_packaging")
    private String udmPackaging;

    @SerializedName("udm_packaging_unit_price")
    private String udmPackagingUnitPrice;

    @SerializedName("allergens")
    private String allergens;

    @SerializedName("loyalty_code")
    private String loyaltyCode;

    @SerializedName("multicard_payment_code")
    private String multicardPaymentCode;

    /**
     * Plain ints, so a key missing from the JSON leaves the id at 0 rather than null.
     */
    @SerializedName("id_subcategory")
    private int subcategoryId;

    @SerializedName("last_update_timestamp")
    private String lastUpdateTimestamp;

    @SerializedName("img")
    private Img img;

    @SerializedName("id_category")
    private int categoryId;

    /**
     * Boxed so that a missing or null JSON price stays null instead of becoming 0; writeToParcel
     * keeps that difference with a presence byte.
     */
    @SerializedName("price")
    private Double price;

    @SerializedName("unit_price")
    private Double unitPrice;

    @SerializedName("quantity_stock")
    private int quantityStock;

    private int quantityInCart;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("enabled")
    private boolean enabled;

    private boolean isInCatalog;

    /**
     * Reads back in the same sequence that writeToParcel uses; because a Parcel is positional, any
     * mismatch shifts every later value into the wrong field.
     */
    protected EmporiumProduct(Parcel in) {
        id = in.readString();
        description = in.readString();
        longDescription = in.readString();
        alcoholPresence = in.readInt();
        productIngredients = in.readString();
        productNutritionValues = in.readString();
        productOrigin = in.readString();
        productConservationMethods = in.readString();
        brand = in.readString();
        taxRate = in.readString();
        taxRateDecimal = in.readString();
        packagingQuantityPz = in.readInt();
        packagingQuota = in.readString();
        udmPackaging = in.readString();
        udmPackagingUnitPrice = in.readString();
        allergens = in.readString();
        loyaltyCode = in.readString();
        multicardPaymentCode = in.readString();
        subcategoryId = in.readInt();
        lastUpdateTimestamp = in.readString();
        // Img is rebuilt through its own Parcelable creator, found with Img's class loader.
        img = in.readParcelable(Img.class.getClassLoader());
        categoryId = in.readInt();
        // Byte 0 means the price was null and no double follows.
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readDouble();
        }
        if (in.readByte() == 0) {
            unitPrice = null;
        } else {
            unitPrice = in.readDouble();
        }
        quantityStock = in.readInt();
        quantityInCart = in.readInt();
        quantity = in.readInt();
        // Any non-zero byte reads as true, which matches the 1 or 0 written for enabled.
        enabled = in.readByte() != 0;
    }

    /**
     * Lets Gson and other callers create an empty product and fill it through setters; numeric
     * fields start at 0, prices and strings at null, and both flags at false.
     */
    public EmporiumProduct() {

    }

    public static final Parcelable.Creator<EmporiumProduct> CREATOR = new Parcelable.Creator<EmporiumProduct>() {
        @Override
        public EmporiumProduct createFromParcel(Parcel in) {
            return new EmporiumProduct(in);
        }

        @Override
        public EmporiumProduct[] newArray(int size) {
            return new EmporiumProduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAlcoholPresence() {
        return alcoholPresence;
    }

    public String getAllergens() {
        return allergens;
    }

    public String getBrand() {
        return brand;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public Img getImg() {
        return img;
    }

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getLoyaltyCode() {
        return loyaltyCode;
    }

    public String getMulticardPaymentCode() {
        return multicardPaymentCode;
    }

    public int getPackagingQuantityPz() {
        return packagingQuantityPz;
    }

    public String getPackagingQuota() {
        return packagingQuota;
    }

    public Double getPrice() {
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

    public int getQuantityInCart() {
        return quantityInCart;
    }

    public int getQuantityStock() {
        return quantityStock;
    }

    public int getSubcategoryId() {
        return subcategoryId;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getTaxRateDecimal() {
        return taxRateDecimal;
    }

    public String getUdmPackaging() {
        return udmPackaging;
    }

    public String getUdmPackagingUnitPrice() {
        return udmPackagingUnitPrice;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isInCatalog() {
        return isInCatalog;
    }

    public void setAlcoholPresence(int alcoholPresence) {
        this.alcoholPresence = alcoholPresence;
    }

    public void setAllergens(String allergens) {
        this.allergens = allergens;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(Img img) {
        this.img = img;
    }

    public void setInCatalog(boolean inCatalog) {
        isInCatalog = inCatalog;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setLoyaltyCode(String loyaltyCode) {
        this.loyaltyCode = loyaltyCode;
    }

    public void setMulticardPaymentCode(String multicardPaymentCode) {
        this.multicardPaymentCode = multicardPaymentCode;
    }

    public void setPackagingQuantityPz(int packagingQuantityPz) {
        this.packagingQuantityPz = packagingQuantityPz;
    }

    public void setPackagingQuota(String packagingQuota) {
        this.packagingQuota = packagingQuota;
    }

    public void setPrice(Double price) {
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

    public void setQuantityInCart(int quantityInCart) {
        this.quantityInCart = quantityInCart;
    }

    public void setQuantityStock(int quantityStock) {
        this.quantityStock = quantityStock;
    }

    public void setSubcategoryId(int subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxRateDecimal(String taxRateDecimal) {
        this.taxRateDecimal = taxRateDecimal;
    }

    public void setUdmPackaging(String udmPackaging) {
        this.udmPackaging = udmPackaging;
    }

    public void setUdmPackagingUnitPrice(String udmPackagingUnitPrice) {
        this.udmPackagingUnitPrice = udmPackagingUnitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Writes fields in declaration order and leaves out only isInCatalog; the constructor reads
     * them back in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(longDescription);
        dest.writeInt(alcoholPresence);
        dest.writeString(productIngredients);
        dest.writeString(productNutritionValues);
        dest.writeString(productOrigin);
        dest.writeString(productConservationMethods);
        dest.writeString(brand);
        dest.writeString(taxRate);
        dest.writeString(taxRateDecimal);
        dest.writeInt(packagingQuantityPz);
        dest.writeString(packagingQuota);
        dest.writeString(udmPackaging);
        dest.writeString(udmPackagingUnitPrice);
        dest.writeString(allergens);
        dest.writeString(loyaltyCode);
        dest.writeString(multicardPaymentCode);
        dest.writeInt(subcategoryId);
        dest.writeString(lastUpdateTimestamp);
        dest.writeParcelable(img, flags);
        dest.writeInt(categoryId);
        // For a price of 2.5 this writes byte 1 and then the double 2.5; for null it writes only
        // byte 0, so the reader knows whether a double follows.
        if (price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(price);
        }
        if (unitPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(unitPrice);
        }
        dest.writeInt(quantityStock);
        dest.writeInt(quantityInCart);
        dest.writeInt(quantity);
        // enabled becomes one byte, 1 for true and 0 for false, because the reader expects a byte
        // at this position.
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    /**
     * Orders by id with case ignored. "ABC" and "abc" compare as 0, and "A10" sorts before "a9"
     * because characters are compared one at a time and '1' is below '9'. A null id on either side
     * throws NullPointerException, since the call is made on this id and the other id is passed to
     * compareToIgnoreCase.
     */
    @Override
    public int compareTo(EmporiumProduct o) {
        return getId().compareToIgnoreCase(o.getId());
    }
}

/*
 * Holds one record, read or written by Gson through the snake_case keys on its fields, about a
 * product taken out of a cart: its id and name, a reason, the quantity removed, and price and
 * quantity updates kept as text rather than numbers. It has plain getters and setters and no
 * logic.
 */
package com.garsalio.mpay.library.network.message.model.alt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AltCartProductRemoved implements Serializable {

    @SerializedName("price_update")
    private String priceUpdate;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("quantity_update")
    private String quantityUpdate;
    @SerializedName("removed_motivation")
    private String removedMotivation;
    /**
     * The only numeric field; a missing JSON key leaves it at 0.0, while the String fields stay
     * null in the same case.
     */
    @SerializedName("removed_quantity")
    private double removedQuantity;

    public String getPriceUpdate() {
        return priceUpdate;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantityUpdate() {
        return quantityUpdate;
    }

    public String getRemovedMotivation() {
        return removedMotivation;
    }

    public double getRemovedQuantity() {
        return removedQuantity;
    }

    public void setPriceUpdate(String priceUpdate) {
        this.priceUpdate = priceUpdate;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantityUpdate(String quantityUpdate) {
        this.quantityUpdate = quantityUpdate;
    }

    public void setRemovedMotivation(String removedMotivation) {
        this.removedMotivation = removedMotivation;
    }

    public void setRemovedQuantity(double removedQuantity) {
        this.removedQuantity = removedQuantity;
    }

}

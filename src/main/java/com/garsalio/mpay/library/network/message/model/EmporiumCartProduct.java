/*
 * The app builds one cart line with this class, and Gson serializes it. Setters fill id, quantity
 * and both prices, and only quantity can be read back.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product line of a shop cart as it is sent: product id, quantity and prices.
 */
public class EmporiumCartProduct implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("quantity")
    private int quantity;

    /**
     * Both prices are boxed Doubles, so a price that is never set stays null rather than 0.
     * unitPrice and price are set independently, and nothing here derives one from the other.
     */
    @SerializedName("unitPrice")
    private Double unitPrice;

    @SerializedName("price")
    private Double price;

    public void setId(String id) {
        this.id = id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}

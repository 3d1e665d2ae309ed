/*
 * Wraps a list of AltCartProduct under the "products" key for Gson; the field is package-private
 * rather than private, and outside code reaches it through the two accessors.
 */
package com.garsalio.mpay.library.network.message.model.alt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AltUpdateTransactionProducts implements Serializable {

    @SerializedName("products")
    List<AltCartProduct> products;

    public List<AltCartProduct> getProducts() {
        return products;
    }

    public void setProducts(List<AltCartProduct> products) {
        this.products = products;
    }
}

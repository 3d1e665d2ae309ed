/*
 * Wraps a list of cart products under the JSON key products for Gson. The field has package
 * access, so code in the same package can read or replace it without the accessors.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmporiumUpdateTransactionProducts implements Serializable {

    @SerializedName("products")
    List<EmporiumCartProduct> products;

    public List<EmporiumCartProduct> getProducts() {
        return products;
    }

    public void setProducts(List<EmporiumCartProduct> products) {
        this.products = products;
    }

}

/*
 * Bundles a catalog's categories, subcategories and products into one Gson-mapped object with
 * plain accessors.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmporiumCatalog implements Serializable {

    /**
     * Lists stay null, not empty, when the JSON omits a key.
     */
    @SerializedName("categories")
    private List<EmporiumCategory> categories;
    @SerializedName("products")
    private List<EmporiumProduct> products;
    /**
     * Same element type as categories; only the JSON key separates the two lists, and nothing here
     * links a subcategory to its parent.
     */
    @SerializedName("subcategories")
    private List<EmporiumCategory> subcategories;

    public List<EmporiumCategory> getCategories() {
        return categories;
    }

    public List<EmporiumProduct> getProducts() {
        return products;
    }

    public List<EmporiumCategory> getSubcategories() {
        return subcategories;
    }

    public void setCategories(List<EmporiumCategory> categories) {
        this.categories = categories;
    }

    public void setProducts(List<EmporiumProduct> products) {
        this.products = products;
    }

    public void setSubcategories(List<EmporiumCategory> subcategories) {
        this.subcategories = subcategories;
    }

}

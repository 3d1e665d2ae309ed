/*
 * Describes a brand with a name, numeric id and image URL read from JSON. It exposes those three
 * values through the generic FilterableItem getters, so a brand can appear wherever filterable
 * items are listed.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Brand extends FilterableItem implements Serializable {

    @SerializedName("brand")
    private String brand;
    @SerializedName("brandId")
    private int brandId;
    @SerializedName("brandUrl")
    private String brandUrl;

    public String getBrand() {
        return brand;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    /**
     * The filterable id, image URL and name are the brand id, brandUrl and brand name
     * respectively.
     */
    @Override
    public int getFilterableItemId() {
        return brandId;
    }

    @Override
    public String getFilterableItemImageUrl() {
        return brandUrl;
    }

    @Override
    public String getFilterableItemName() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }
}

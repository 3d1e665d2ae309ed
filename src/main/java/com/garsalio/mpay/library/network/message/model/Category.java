/*
 * Category read from JSON and exposed through the FilterableItem overrides, so its name, numeric
 * ID and image URL are read the same way as any other FilterableItem.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category extends FilterableItem implements Serializable {

    @SerializedName("category") private String category;
    @SerializedName("categoryId") private int categoryId;
    @SerializedName("categoryImageUrl") private String categoryImageUrl;

    public Category() {
    }

    /**
     * The three overrides return the category, categoryId and categoryImageUrl fields unchanged; a
     * category never filled in gives a null name and ID 0.
     */
    @Override
    public String getFilterableItemName() {
        return this.category;
    }

    @Override
    public int getFilterableItemId() {
        return this.categoryId;
    }

    @Override
    public String getFilterableItemImageUrl() {
        return this.categoryImageUrl;
    }

    public String getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryImageUrl() {
        return categoryImageUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryImageUrl(String categoryImageUrl) {
        this.categoryImageUrl = categoryImageUrl;
    }

}

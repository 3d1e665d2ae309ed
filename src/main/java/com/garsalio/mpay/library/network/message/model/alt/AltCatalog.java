/*
 * Top level of a catalog payload: Gson fills the list of categories from the "categories" key, and
 * the list stays null when that key is absent.
 */
package com.garsalio.mpay.library.network.message.model.alt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AltCatalog implements Serializable {

    @SerializedName("categories")
    private List<AltCategory> categories;


    public List<AltCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<AltCategory> categories) {
        this.categories = categories;
    }
}

/*
 * A catalog category decoded by Gson, with an integer id, a description, an image and the products
 * it lists as AltProduct objects; AltCatalog holds a list of these.
 */
package com.garsalio.mpay.library.network.message.model.alt;

import com.garsalio.mpay.library.network.message.model.Img;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AltCategory implements Serializable {

    @SerializedName("img")
    private Img img;
    @SerializedName("id")
    private int id;
    @SerializedName("products")
    private List<AltProduct> products;
    @SerializedName("description")
    private String description;


    /**
     * Leaves every field at its default, null or 0 for id, until setters or Gson fill it.
     */
    public AltCategory() {

    }

    /**
     * Builds a category in code without an image, so img stays null unless setImg is called; the
     * products list is stored as the given reference.
     */
    public AltCategory(int id, String description, List<AltProduct> products) {
        this.id = id;
        this.products = products;
        this.description = description;

    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }


    public Img getImg() {
        return img;
    }

    public List<AltProduct> getProducts() {
        return products;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(Img img) {
        this.img = img;
    }

    public void setProducts(List<AltProduct> products) {
        this.products = products;
    }
}

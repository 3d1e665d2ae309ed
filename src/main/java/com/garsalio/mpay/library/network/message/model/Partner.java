/*
 * Describes one partner as Gson binds it from JSON: eight strings covering ids, texts and two logo
 * addresses. They are exposed through plain getters and setters, with no checks and no derived
 * values.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Partner implements Serializable {

    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("description")
    private String description;

    /**
     * logic is kept as an opaque string; nothing here reads or interprets it.
     */
    @SerializedName("logic")
    private String logic;

    /**
     * The field and accessors spell URL in capitals, but the JSON keys logoSmallUrl and logoUrl do
     * not. SerializedName carries that mapping, so renaming the field alone keeps the binding,
     * while changing the annotation breaks it.
     */
    @SerializedName("logoSmallUrl")
    private String logoSmallURL;

    @SerializedName("logoUrl")
    private String logoURL;

    @SerializedName("name")
    private String name;

    @SerializedName("partnerId")
    private String partnerId;

    @SerializedName("title")
    private String title;

    public String getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public String getLogic() {
        return logic;
    }

    public String getLogoSmallURL() {
        return logoSmallURL;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public String getName() {
        return name;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLogic(String logic) {
        this.logic = logic;
    }

    public void setLogoSmallURL(String logoSmallURL) {
        this.logoSmallURL = logoSmallURL;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

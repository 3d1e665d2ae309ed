/*
 * Holds a terms block that Gson reads from JSON: a title, an ordered list of condition strings and
 * a footer, each with a plain getter and setter.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettingsMetanoTerms implements Serializable {

    /**
     * The list keeps the order the conditions had in the JSON. It is null when the key is absent,
     * so callers must check before iterating.
     */
    @SerializedName("conditions")
    private List<String> conditions;

    @SerializedName("footer")
    private String footer;

    @SerializedName("title")
    private String title;

    public List<String> getConditions() {
        return conditions;
    }

    public String getFooter() {
        return footer;
    }

    public String getTitle() {
        return title;
    }

    public void setConditions(List<String> conditions) {
        this.conditions = conditions;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

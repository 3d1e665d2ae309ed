/*
 * Plain data holder that Gson fills from a banner object. Each field maps to the JSON key of the
 * same name and has only a getter, so the app reads the parsed values but never changes them.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A loyalty banner of the points history: its text with formatting and its state.
 */
public class Banner implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("category")
    private String category;

    @SerializedName("status")
    private String status;

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    /**
     * The formatting rules that apply to text, as TextFormatter entries. This is null when the
     * JSON omits the key.
     */
    @SerializedName("textFormatter")
    private List<TextFormatter> textFormatter;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public List<TextFormatter> getTextFormatter() {
        return textFormatter;
    }
}

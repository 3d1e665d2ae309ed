package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One labelled entry in a receipt: key, label, value, unit and link strings, a display position,
 * and optional child entries of the same type, so entries can nest into a tree. The compareTo
 * method lets a list of entries be sorted by position for display.
 */
public class ReceiptData implements Serializable, Comparable<ReceiptData> {

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("unit")
    private String unit;

    @Expose
    @SerializedName("position")
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Expose
    @SerializedName("link")
    private String link;

    /**
     * Nested entries of this same type. The list is null when the JSON has no child array, so code
     * walking the tree must check for null before iterating.
     */
    @Expose
    @SerializedName("child")
    private List<ReceiptData> childrenList;

    public List<ReceiptData> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<ReceiptData> childrenList) {
        this.childrenList = childrenList;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Orders entries by position, ascending. Comparing positions 3 and 1 gives a positive result,
     * so the entry at position 1 sorts first. Using Integer.compareTo instead of subtraction
     * avoids overflow with extreme values, and equal positions return 0.
     */
    @Override
    public int compareTo(ReceiptData o) {
        return Integer.valueOf(this.position).compareTo(Integer.valueOf(o.position));
    }
}

/*
 * Groups receipt entries under one section. Gson fills a section type, title, icon name, separator
 * flag and the list of ReceiptData entries from the JSON.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReceiptSection implements Serializable {

    @SerializedName("sectionType")
    private String sectionType;

    @SerializedName("title")
    private String title;

    /**
     * The entries of this section, in the order the JSON lists them; the list is null when the key
     * is absent.
     */
    @SerializedName("receiptData")
    private List<ReceiptData> receiptDataList;

    /**
     * Primitive, so an absent key reads as false. It has a getter but no setter, so within this
     * class only deserialization sets it.
     */
    @SerializedName("separator")
    private boolean separator;

    @SerializedName("icon")
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<ReceiptData> getReceiptDataList() {
        return receiptDataList;
    }

    public void setReceiptDataList(List<ReceiptData> receiptDataList) {
        this.receiptDataList = receiptDataList;
    }

    public String getSectionType() {
        return sectionType;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSeparator() {
        return separator;
    }
}

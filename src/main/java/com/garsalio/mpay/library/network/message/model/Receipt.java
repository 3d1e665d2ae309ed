package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Receipt implements Serializable {

    @SerializedName("date")
    private DateTime date;

    private String sourceType;

    @SerializedName("receiptSection")
    private List<ReceiptSection> receiptSectionList;

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public List<ReceiptSection> getReceiptSectionList() {
        return receiptSectionList;
    }

    public void setReceiptSectionList(List<ReceiptSection> receiptSectionList) {
        this.receiptSectionList = receiptSectionList;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Method used to retrieve the value of a field searching for its key
     *
     * @param key The key identifying the field
     * @return The string value of the field if found, null otherwise
     */
    public String getValueByKey(String key) {
        // This requires receiptSectionList, every section's data list and every entry's key to be
        // non-null. It returns the first match in section order, then entry order. Later
        // duplicates are ignored, and child entries are not searched.
        for (ReceiptSection section : receiptSectionList) {
            for (ReceiptData data : section.getReceiptDataList()) {
                if (data.getKey().equals(key)) {
                    return data.getValue();
                }
            }
        }

        return null;
    }

}

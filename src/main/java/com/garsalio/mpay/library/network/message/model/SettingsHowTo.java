/*
 * Deprecated holder for a base URL and a page count read from JSON.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike its neighbours this class is not Serializable, and an absent pageCount reads as 0.
 */
@Deprecated
public class SettingsHowTo {

    @SerializedName("baseUrl")
    private String baseUrl;
    @SerializedName("pageCount")
    private int pageCount;

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}

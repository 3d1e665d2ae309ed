package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppLink implements Serializable {

    @SerializedName(value = "location")
    @Expose()
    private String location;
    @SerializedName(value = "parameters")
    @Expose()
    private List<NameValuePair> parameters;
    @SerializedName(value = "title")
    @Expose()
    private String title;
    @SerializedName(value = "type")
    @Expose()
    private String type;

    public String getLocation() {
        return this.location;
    }

    /**
     * Returns the value of the first pair whose name equals str, or null when parameters is null
     * or no pair matches.
     */
    public String getParameter(String str) {
        if (this.parameters != null) {
            for (NameValuePair nameValuePair : this.parameters) {
                if (nameValuePair.getName().equals(str)) {
                    return nameValuePair.getValue();
                }
            }
        }
        return null;
    }

    public List<NameValuePair> getParameters() {
        return this.parameters;
    }

    public String getTitle() {
        // Never returns null, because a missing title reads as an empty string.
        String str = this.title;
        return str == null ? "" : str;
    }

    public String getType() {
        return this.type;
    }

    public void setLocation(String str) {
        this.location = str;
    }

    public void setParameters(List<NameValuePair> list) {
        this.parameters = list;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setType(String str) {
        this.type = str;
    }
}

/*
 * Describes a link with a title, type, location and a list of name-value parameters, each mapped
 * to its JSON key. getParameter searches that list by name, and getTitle turns a missing title
 * into an empty string.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppLink implements Serializable {

    /**
     * Expose matters only when Gson is built to skip fields that lack it. In that case these four
     * fields are the ones read and written.
     */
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
     * Returns the value of the first pair whose name equals name, or null when parameters is null
     * or no pair matches.
     */
    public String getParameter(String name) {
        if (this.parameters != null) {
            // Scans in list order, so when names repeat, later pairs are never reached.
            for (NameValuePair nameValuePair : this.parameters) {
                if (nameValuePair.getName().equals(name)) {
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
        // Returns an empty string for a missing title so callers need no null check. The field
        // itself stays null.
        return title == null ? "" : title;
    }

    public String getType() {
        return this.type;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setParameters(List<NameValuePair> parameters) {
        this.parameters = parameters;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}

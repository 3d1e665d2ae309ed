/*
 * Carries one promotion for display: a code, type, name and description, an image URL, an app
 * link, start and end days, and a pair of step counters. Every field is marked @Expose. That
 * matters only when the Gson instance is built to include exposed fields alone; otherwise Gson
 * maps the fields by their @SerializedName keys either way.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Promotion implements Serializable {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * stepCompleted and stepObjective are plain ints that read as 0 when absent. Progress such as
     * 2 of 4 is left for callers to derive from them.
     */
    @Expose
    @SerializedName("stepCompleted")
    private int stepCompleted;

    @Expose
    @SerializedName("stepObjective")
    private int stepObjective;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Nested DateDay objects parsed from the JSON; they stay null when the key is absent.
     */
    @Expose
    @SerializedName("startDate")
    private DateDay startDate;

    @Expose
    @SerializedName("endDate")
    private DateDay endDate;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("appLink")
    private AppLink appLink;


    /**
     * Sets only description, name, the two step counters and type. code, startDate, endDate,
     * imageUrl and appLink stay null until their setters are called. As the only constructor, it
     * is the one way to create a Promotion in code.
     */
    public Promotion(String description, String name, int stepCompleted, int stepObjective, String type) {
        this.description = description;
        this.name = name;
        this.stepCompleted = stepCompleted;
        this.stepObjective = stepObjective;
        this.type = type;
    }

    public AppLink getAppLink() {
        return appLink;
    }

    public void setAppLink(AppLink appLink) {
        this.appLink = appLink;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public DateDay getEndDate() {
        return endDate;
    }

    public void setEndDate(DateDay endDate) {
        this.endDate = endDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DateDay getStartDate() {
        return startDate;
    }

    public void setStartDate(DateDay startDate) {
        this.startDate = startDate;
    }

    public int getStepCompleted() {
        return stepCompleted;
    }

    public void setStepCompleted(int stepCompleted) {
        this.stepCompleted = stepCompleted;
    }

    public int getStepObjective() {
        return stepObjective;
    }

    public void setStepObjective(int stepObjective) {
        this.stepObjective = stepObjective;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

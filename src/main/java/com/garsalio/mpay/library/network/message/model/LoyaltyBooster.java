/*
 * Holds a booster entry made of a title, a description, three image URLs, a points value, a code,
 * button text, a completed flag and bottom info, mapped by Gson from snake_case JSON keys. It is
 * Parcelable through CREATOR and also Serializable. writeToParcel and the Parcel constructor share
 * one field order, with completed stored as a single byte.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyBooster implements Serializable, Parcelable {

    /**
     * Boxed Integer, so an id missing from the JSON stays null instead of becoming 0, unlike
     * points.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("description")
    private String description;

    @SerializedName("title")
    private String title;

    @SerializedName("image_home_url")
    private String imageHomeUrl;

    @SerializedName("image_area_url")
    private String imageAreaUrl;

    @SerializedName("image_detail_url")
    private String imageDetailUrl;

    /**
     * Primitive int, so a missing points key leaves 0.
     */
    @SerializedName("points")
    private int points;

    @SerializedName("code")
    private String code;

    @SerializedName("button")
    private String button;

    /**
     * Primitive boolean, so it is false when the JSON has no completed key.
     */
    @SerializedName("completed")
    private boolean completed;

    @SerializedName("bottom_info")
    private String bottomInfo;


    /**
     * No-argument constructor for Gson and for callers that fill fields through setters. Every
     * String field starts as null.
     */
    public LoyaltyBooster() {
    }

    public String getBottomInfo() {
        return bottomInfo;
    }

    public String getButton() {
        return button;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getImageAreaUrl() {
        return imageAreaUrl;
    }

    public String getImageDetailUrl() {
        return imageDetailUrl;
    }

    public String getImageHomeUrl() {
        return imageHomeUrl;
    }

    public int getPoints() {
        return points;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setBottomInfo(String bottomInfo) {
        this.bottomInfo = bottomInfo;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageAreaUrl(String imageAreaUrl) {
        this.imageAreaUrl = imageAreaUrl;
    }

    public void setImageDetailUrl(String imageDetailUrl) {
        this.imageDetailUrl = imageDetailUrl;
    }

    public void setImageHomeUrl(String imageHomeUrl) {
        this.imageHomeUrl = imageHomeUrl;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor exactly. id is written with writeValue, so a
     * null id is kept as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.imageHomeUrl);
        dest.writeString(this.imageAreaUrl);
        dest.writeString(this.imageDetailUrl);
        // points goes through writeInt and is read back by readInt at the same position.
        dest.writeInt(this.points);
        dest.writeString(this.code);
        dest.writeString(this.button);
        // completed is sent as one byte, 1 for true and 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte((byte) (this.completed ? 1 : 0));
        dest.writeString(this.bottomInfo);
    }

    /**
     * Reads in the same order as writeToParcel. id comes back from readValue, so a null id stays
     * null after a round trip.
     */
    protected LoyaltyBooster(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.description = in.readString();
        this.title = in.readString();
        this.imageHomeUrl = in.readString();
        this.imageAreaUrl = in.readString();
        this.imageDetailUrl = in.readString();
        // Each String read here may come back null, since writeString carries null through.
        this.points = in.readInt();
        this.code = in.readString();
        this.button = in.readString();
        this.completed = in.readByte() != 0;
        this.bottomInfo = in.readString();
    }

    /**
     * Android reads this static field to rebuild a LoyaltyBooster, or an array of them, from a
     * Parcel. newArray only allocates the array, leaving each slot null.
     */
    public static final Creator<LoyaltyBooster> CREATOR = new Creator<LoyaltyBooster>() {
        @Override
        public LoyaltyBooster createFromParcel(Parcel source) {
            return new LoyaltyBooster(source);
        }

        @Override
        public LoyaltyBooster[] newArray(int size) {
            return new LoyaltyBooster[size];
        }
    };
}

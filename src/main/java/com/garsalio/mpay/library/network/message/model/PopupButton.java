/*
 * Describes one popup button read from JSON, and can be passed as a Parcelable or through Java
 * serialization. Gson fills order from either the "order" or the "position" key, so both forms map
 * to one field. The Parcel writer and the Parcel constructor handle the nine fields in the same
 * sequence: the int first, then the strings, with the colour flag as a byte after link.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PopupButton implements Serializable, Parcelable {

    //position
    @SerializedName(value = "order", alternate = {"position"})
    private int order;

    @SerializedName("label")
    private String label;
    @SerializedName("link")
    private String link;
    /**
     * Primitive flag, false when the key is missing. It is stored in the Parcel as one byte.
     */
    @SerializedName("primaryColor")
    private boolean primaryColor;
    @SerializedName("appSection")
    private String appSection;
    @SerializedName("apiLink")
    private String apiLink;
    @SerializedName("action")
    private String action;
    @SerializedName("image")
    private String image;
    @SerializedName("rightImage")
    private String rightImage;

    /**
     * Returns 0 when neither "order" nor "position" is in the JSON, so buttons without either
     * share the same value.
     */
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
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

    public boolean isPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(boolean primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getAppSection() {
        return appSection;
    }

    public void setAppSection(String appSection) {
        this.appSection = appSection;
    }

    public String getApiLink() {
        return apiLink;
    }

    public void setApiLink(String apiLink) {
        this.apiLink = apiLink;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRightImage() {
        return rightImage;
    }

    public void setRightImage(String rightImage) {
        this.rightImage = rightImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int comes first, and the Parcel constructor must read it first. Reordering either
        // side shifts every following field.
        dest.writeInt(this.order);
        dest.writeString(this.label);
        dest.writeString(this.link);
        dest.writeByte(this.primaryColor ? (byte) 1 : (byte) 0);
        dest.writeString(this.appSection);
        dest.writeString(this.apiLink);
        dest.writeString(this.action);
        dest.writeString(this.image);
        dest.writeString(this.rightImage);
    }

    /**
     * Explicit no-argument constructor, since declaring the Parcel constructor removes the
     * implicit one.
     */
    public PopupButton() {
    }

    protected PopupButton(Parcel in) {
        this.order = in.readInt();
        this.label = in.readString();
        this.link = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written for primaryColor.
        this.primaryColor = in.readByte() != 0;
        this.appSection = in.readString();
        this.apiLink = in.readString();
        this.action = in.readString();
        this.image = in.readString();
        this.rightImage = in.readString();
    }

    public static final Parcelable.Creator<PopupButton> CREATOR = new Parcelable.Creator<PopupButton>() {
        @Override
        public PopupButton createFromParcel(Parcel source) {
            return new PopupButton(source);
        }

        @Override
        public PopupButton[] newArray(int size) {
            return new PopupButton[size];
        }
    };
}

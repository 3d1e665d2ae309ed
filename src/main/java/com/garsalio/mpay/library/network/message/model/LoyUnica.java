/*
 * Holds a cover image, title, text and call-to-action label, mapped by Gson from the snake_case
 * keys cover_img, cover_title, cover_text and cta_label. The class is Parcelable through CREATOR,
 * with one shared field order for writing and reading.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyUnica implements Serializable, Parcelable {
    @SerializedName("cover_img")
    private String coverImg;

    @SerializedName("cover_title")
    private String coverTitle;

    @SerializedName("cover_text")
    private String coverText;

    @SerializedName("cta_label")
    private String ctaLabel;

    /**
     * The public no-argument constructor leaves every field null until Gson or the setters fill
     * it.
     */
    public LoyUnica(){}

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverText() {
        return coverText;
    }

    public String getCoverTitle() {
        return coverTitle;
    }

    public String getCtaLabel() {
        return ctaLabel;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCoverText(String coverText) {
        this.coverText = coverText;
    }

    public void setCoverTitle(String coverTitle) {
        this.coverTitle = coverTitle;
    }

    public void setCtaLabel(String ctaLabel) {
        this.ctaLabel = ctaLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {

        // The write order differs from the getter order: title comes before text here. The Parcel
        // constructor must read the fields in this same sequence or the two values swap.
        dest.writeString(coverImg);
        dest.writeString(coverTitle);
        dest.writeString(coverText);
        dest.writeString(ctaLabel);
    }

    protected LoyUnica(Parcel in) {
        coverImg = in.readString();
        coverTitle = in.readString();
        coverText = in.readString();
        ctaLabel = in.readString();
    }

    public static final Creator<LoyUnica> CREATOR = new Creator<LoyUnica>() {
        @Override
        public LoyUnica createFromParcel(Parcel in) {
            return new LoyUnica(in);
        }

        @Override
        public LoyUnica[] newArray(int size) {
            return new LoyUnica[size];
        }
    };
}

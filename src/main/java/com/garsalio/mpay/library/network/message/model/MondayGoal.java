/*
 * Carries the display texts and images for one goal screen: a cover part, a detail part, a body
 * part, a cta label with a hidden flag, and an info text. Gson fills it from snake_case keys. It
 * moves between Android components as a Parcelable, with writeToParcel and the Parcel constructor
 * handling the eleven fields in declaration order. Ten of those fields are strings, so a mismatch
 * between the two methods would not fail but would silently shift texts into the wrong slots.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MondayGoal implements Serializable, Parcelable {

    @SerializedName("cover_title")
    private String coverTitle;

    @SerializedName("cover_text")
    private String coverText;

    @SerializedName("cover_img")
    private String coverImg;

    @SerializedName("detail_img")
    private String detailImg;

    @SerializedName("detail_title")
    private String detailTitle;

    @SerializedName("detail_subtitle")
    private String detailSubtitle;

    @SerializedName("body_title")
    private String bodyTitle;

    @SerializedName("body_text")
    private String bodyText;

    @SerializedName("cta_label")
    private String ctaLabel;

    @SerializedName("info_text")
    private String infoText;

    /**
     * Primitive boolean, so when cta_hidden is missing from the JSON it reads as false.
     */
    @SerializedName("cta_hidden")
    private boolean ctaHidden;

    public String getBodyText() {
        return bodyText;
    }

    public String getBodyTitle() {
        return bodyTitle;
    }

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

    public String getDetailImg() {
        return detailImg;
    }

    public String getDetailSubtitle() {
        return detailSubtitle;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public String getInfoText() {
        return infoText;
    }

    public boolean isCtaHidden() {
        return ctaHidden;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public void setBodyTitle(String bodyTitle) {
        this.bodyTitle = bodyTitle;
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

    public void setCtaHidden(boolean ctaHidden) {
        this.ctaHidden = ctaHidden;
    }

    public void setCtaLabel(String ctaLabel) {
        this.ctaLabel = ctaLabel;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public void setDetailSubtitle(String detailSubtitle) {
        this.detailSubtitle = detailSubtitle;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    /**
     * Empty constructor for Gson and callers; all strings start null and ctaHidden starts false.
     */
    public MondayGoal() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only strings and one byte, and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.coverTitle);
        dest.writeString(this.coverText);
        dest.writeString(this.coverImg);
        dest.writeString(this.detailImg);
        dest.writeString(this.detailTitle);
        dest.writeString(this.detailSubtitle);
        dest.writeString(this.bodyTitle);
        dest.writeString(this.bodyText);
        dest.writeString(this.ctaLabel);
        dest.writeString(this.infoText);
        // ctaHidden is the last item, written as 1 or 0. A new field needs a matching write here
        // and a read in the constructor at the same position.
        dest.writeByte(this.ctaHidden ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the strings back in the order they were written, coverTitle first and infoText last,
     * and then the flag, where any nonzero byte becomes true.
     */
    protected MondayGoal(Parcel in) {
        this.coverTitle = in.readString();
        this.coverText = in.readString();
        this.coverImg = in.readString();
        this.detailImg = in.readString();
        this.detailTitle = in.readString();
        this.detailSubtitle = in.readString();
        this.bodyTitle = in.readString();
        this.bodyText = in.readString();
        this.ctaLabel = in.readString();
        this.infoText = in.readString();
        this.ctaHidden = in.readByte() != 0;
    }

    /**
     * Android finds this field by name to rebuild a MondayGoal from a Parcel, and also uses it for
     * typed lists and arrays of them.
     */
    public static final Creator<MondayGoal> CREATOR = new Creator<MondayGoal>() {
        @Override
        public MondayGoal createFromParcel(Parcel source) {
            return new MondayGoal(source);
        }

        @Override
        public MondayGoal[] newArray(int size) {
            return new MondayGoal[size];
        }
    };
}

/*
 * Gson-mapped content for an instant-win screen: cover, detail and body texts and image strings, a
 * string list with its title, a call-to-action label with a hidden flag, info text and a list of
 * LandingPageV2 objects. The class has no no-argument constructor, so Gson builds it without
 * running any constructor, and absent keys leave nulls and false. It also moves as a Parcel, where
 * the protected constructor and writeToParcel must agree on the order and kind of all fifteen
 * fields.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InstantWin implements Serializable, Parcelable {
    @SerializedName("cover_img")
    private String coverImg;

    @SerializedName("cover_title")
    private String coverTitle;

    @SerializedName("cover_text")
    private String coverText;

    @SerializedName("detail_img")
    private String detailImg;

    @SerializedName("detail_title")
    private String detailTitle;

    @SerializedName("detail_subtitle")
    private String detailSubtitle;

    /**
     * Held as the string received; nothing here parses it into a time or duration.
     */
    @SerializedName("detail_countdown")
    private String detailCountdown;

    @SerializedName("body_title")
    private String bodyTitle;

    @SerializedName("body_text")
    private String bodyText;

    @SerializedName("body_list_title")
    private String bodyListTitle;

    /**
     * Null when the key is absent; otherwise it is the string list as Gson built it.
     */
    @SerializedName("body_list")
    private List<String> bodyList;

    @SerializedName("cta_label")
    private String ctaLabel;

    @SerializedName("info_text")
    private String infoText;

    /**
     * Primitive flag, false when cta_hidden is missing; read through isCtaHidden.
     */
    @SerializedName("cta_hidden")
    private boolean ctaHidden;

    /**
     * Nested pages are deserialized with the LandingPageV2 mapping and parceled through its
     * CREATOR.
     */
    @SerializedName("landing_pages")
    private List<LandingPageV2> landingPages;

    /**
     * Reads ten strings, a string list, two strings, a byte flag and a typed list, in the same
     * sequence writeToParcel writes them.
     */
    protected InstantWin(Parcel in) {
        coverImg = in.readString();
        coverTitle = in.readString();
        coverText = in.readString();
        detailImg = in.readString();
        detailTitle = in.readString();
        detailSubtitle = in.readString();
        detailCountdown = in.readString();
        bodyTitle = in.readString();
        bodyText = in.readString();
        bodyListTitle = in.readString();
        // Pairs with writeStringList; a null list written there comes back as null here.
        bodyList = in.createStringArrayList();
        ctaLabel = in.readString();
        infoText = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        ctaHidden = in.readByte() != 0;
        // Must stay last, matching the final writeTypedList call.
        landingPages = in.createTypedArrayList(LandingPageV2.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself, so edits to it change this object.
     */
    public List<String> getBodyList() {
        return bodyList;
    }

    public String getBodyListTitle() {
        return bodyListTitle;
    }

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

    public String getDetailCountdown() {
        return detailCountdown;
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

    public List<LandingPageV2> getLandingPages() {
        return landingPages;
    }

    public boolean isCtaHidden() {
        return ctaHidden;
    }

    public void setBodyList(List<String> bodyList) {
        this.bodyList = bodyList;
    }

    public void setBodyListTitle(String bodyListTitle) {
        this.bodyListTitle = bodyListTitle;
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

    public void setDetailCountdown(String detailCountdown) {
        this.detailCountdown = detailCountdown;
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
     * Stores the reference given; null clears the pages, and a null list is written to a Parcel as
     * null.
     */
    public void setLandingPages(List<LandingPageV2> landingPages) {
        this.landingPages = landingPages;
    }

    /**
     * Android looks up CREATOR by name to rebuild instances; newArray returns an array of nulls.
     */
    @SuppressWarnings("unused")
    public static final Creator<InstantWin> CREATOR = new Creator<InstantWin>() {
        @Override
        public InstantWin createFromParcel(Parcel in) {
            return new InstantWin(in);
        }

        @Override
        public InstantWin[] newArray(int size) {
            return new InstantWin[size];
        }
    };

    /**
     * flags is ignored; the write order here is the contract that the Parcel constructor reads
     * back.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(coverImg);
        dest.writeString(coverTitle);
        dest.writeString(coverText);
        dest.writeString(detailImg);
        dest.writeString(detailTitle);
        dest.writeString(detailSubtitle);
        dest.writeString(detailCountdown);
        dest.writeString(bodyTitle);
        dest.writeString(bodyText);
        dest.writeString(bodyListTitle);
        dest.writeStringList(bodyList);
        dest.writeString(ctaLabel);
        dest.writeString(infoText);
        dest.writeByte((byte) (ctaHidden ? 1 : 0));
        dest.writeTypedList(landingPages);
    }
}

/*
 * Carries the content of one popup from JSON: text fields, a list of PopupButton entries, and a
 * dialogStyle string that a set of boolean checks turns into a dialog kind. It implements both
 * Serializable and Parcelable. The buttons list travels in a Parcel through PopupButton's own
 * writer and CREATOR, so the two classes must keep their Parcel formats consistent. Each style
 * check compares dialogStyle, ignoring case, against one fixed value and returns false for null.
 * As a result, at most one check is true for a given style, and an unknown style makes all of them
 * false.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PopupData implements Serializable, Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("image")
    private String image;
    /**
     * Primitive, so false when the key is missing from the JSON.
     */
    @SerializedName("showCheckboxDNSA")
    private boolean showCheckboxDNSA;

    /**
     * May be null when the key is absent. getButtons returns the stored list itself, not a copy,
     * so a caller that changes it changes this object.
     */
    @SerializedName("buttons")
    private List<PopupButton> buttons;

    /**
     * Free-text style name read by the dialog checks below, which treat "banner" and "BANNER"
     * alike.
     */
    @SerializedName("dialogStyle")
    private String dialogStyle;

    @SerializedName("notifyReception")
    private boolean notifyReception;

    @SerializedName("footerContent")
    private String footerContent;

    @SerializedName("promoCode")
    private String promoCode;

    @SerializedName("infoContent")
    private String infoContent;

    @SerializedName("crossStyle")
    private String crossStyle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isShowCheckboxDNSA() {
        return showCheckboxDNSA;
    }

    public void setShowCheckboxDNSA(boolean showCheckboxDNSA) {
        this.showCheckboxDNSA = showCheckboxDNSA;
    }

    public List<PopupButton> getButtons() {
        return buttons;
    }

    public void setButtons(List<PopupButton> buttons) {
        this.buttons = buttons;
    }

    public String getDialogStyle() {
        return dialogStyle;
    }

    public void setDialogStyle(String dialogStyle) {
        this.dialogStyle = dialogStyle;
    }

    public boolean isNotifyReception() {
        return notifyReception;
    }

    public void setNotifyReception(boolean notifyReception) {
        this.notifyReception = notifyReception;
    }

    public String getFooterContent() {
        return footerContent;
    }

    public void setFooterContent(String footerContent) {
        this.footerContent = footerContent;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * True only for "BANNER" in any letter case. Null or any other value gives false.
     */
    public boolean isBannerDialog() {
        if (dialogStyle != null && dialogStyle.equalsIgnoreCase("BANNER")) {
            return true;
        }

        return false;
    }

    public boolean isPromoDialog() {
        if (dialogStyle != null && dialogStyle.equalsIgnoreCase("PROMO")) {
            return true;
        }

        return false;
    }

    /**
     * Matched against the whole string "QRCODE_PV_SUCCESS". A partial value such as "QRCODE_PV"
     * gives false here and in isQRCodePVErrorDialog.
     */
    public boolean isQRCodePVSuccessDialog() {
        if (dialogStyle != null && dialogStyle.equalsIgnoreCase("QRCODE_PV_SUCCESS")) {
            return true;
        }

        return false;
    }

    public boolean isQRCodePVErrorDialog() {
        if (dialogStyle != null && dialogStyle.equalsIgnoreCase("QRCODE_PV_ERROR")) {
            return true;
        }

        return false;
    }

    /**
     * Same pattern as the other style checks: "modal" or "MODAL" gives true, and null gives false.
     */
    public boolean isModalDialog() {

        if (dialogStyle != null && dialogStyle.equalsIgnoreCase("MODAL")) {
            return true;
        }

        return false;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public String getCrossStyle() {
        return crossStyle;
    }

    public void setCrossStyle(String crossStyle) {
        this.crossStyle = crossStyle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.image);
        dest.writeByte(this.showCheckboxDNSA ? (byte) 1 : (byte) 0);
        // writeTypedList writes a length and then each PopupButton through its own writeToParcel.
        // A null list is recorded so it can be read back as null.
        dest.writeTypedList(this.buttons);
        dest.writeString(this.dialogStyle);
        dest.writeByte(this.notifyReception ? (byte) 1 : (byte) 0);
        dest.writeString(this.footerContent);
        dest.writeString(this.promoCode);
        dest.writeString(this.infoContent);
        dest.writeString(this.crossStyle);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any change to one side must
     * be made to the other.
     */
    protected PopupData(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.image = in.readString();
        this.showCheckboxDNSA = in.readByte() != 0;
        // Rebuilt through PopupButton.CREATOR, which must match the writer used above. This yields
        // a new ArrayList, or null when null was written.
        this.buttons = in.createTypedArrayList(PopupButton.CREATOR);
        this.dialogStyle = in.readString();
        this.notifyReception = in.readByte() != 0;
        this.footerContent = in.readString();
        this.promoCode = in.readString();
        this.infoContent = in.readString();
        this.crossStyle = in.readString();
    }

    public static final Parcelable.Creator<PopupData> CREATOR = new Parcelable.Creator<PopupData>() {
        @Override
        public PopupData createFromParcel(Parcel source) {
            return new PopupData(source);
        }

        @Override
        public PopupData[] newArray(int size) {
            return new PopupData[size];
        }
    };
}

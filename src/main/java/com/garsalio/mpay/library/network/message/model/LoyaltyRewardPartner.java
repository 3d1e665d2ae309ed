/*
 * Holds one reward partner entry read from JSON through Gson's @SerializedName keys, and lets the
 * same object travel between Android components as a Parcelable or through Java serialization.
 * Gson fills the fields by reflection, and setters let callers build or change an entry.
 * writeToParcel and the Parcel constructor form a matched pair that must read fields back in
 * exactly the order they were written. That Parcel order is not the field declaration order, so a
 * new field has to be added to both methods at the same position.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyRewardPartner implements Serializable, Parcelable {

    @SerializedName("banner_label")
    private String bannerLabel;

    @SerializedName("code")
    private String code;

    /**
     * The JSON key description_detail lands in description, so getDescription returns the text
     * stored under that detail key.
     */
    @SerializedName("description_detail")
    private String description;

    @SerializedName("reward_type")
    private String rewardType;

    @SerializedName("title")
    private String title;

    @SerializedName("title_detail")
    private String titleDetail;

    @SerializedName("url_img")
    private String urlImg;

    @SerializedName("url_img_detail")
    private String urlImgDetail;

    @SerializedName("requested")
    private boolean requested;

    @SerializedName("is_voucher_eni")
    private boolean isVoucherEni;

    public String getBannerLabel() {
        return bannerLabel;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleDetail() {
        return titleDetail;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public String getUrlImgDetail() {
        return urlImgDetail;
    }

    public boolean isRequested() {
        return requested;
    }

    public void setBannerLabel(String bannerLabel) {
        this.bannerLabel = bannerLabel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleDetail(String titleDetail) {
        this.titleDetail = titleDetail;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public void setUrlImgDetail(String urlImgDetail) {
        this.urlImgDetail = urlImgDetail;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the Parcel holds no file descriptors; every value written here is a
        // string or a byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.urlImg);
        dest.writeString(this.title);
        dest.writeString(this.code);
        // The boolean goes into the Parcel as one byte, 1 for true and 0 for false; the
        // constructor turns any nonzero byte back into true.
        dest.writeByte(this.requested ? (byte) 1 : (byte) 0);
        dest.writeString(this.urlImgDetail);
        dest.writeString(this.titleDetail);
        dest.writeString(this.description);
        dest.writeString(this.bannerLabel);
        dest.writeString(this.rewardType);
        dest.writeByte(this.isVoucherEni ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads values in the same sequence writeToParcel wrote them: urlImg, title, code, requested
     * and so on. Swapping two string reads would put, for example, the title into urlImg without
     * any error, because the Parcel holds no field names.
     */
    protected LoyaltyRewardPartner(Parcel in) {
        this.urlImg = in.readString();
        this.title = in.readString();
        this.code = in.readString();
        this.requested = in.readByte() != 0;
        this.urlImgDetail = in.readString();
        this.titleDetail = in.readString();
        this.description = in.readString();
        this.bannerLabel = in.readString();
        this.rewardType = in.readString();
        this.isVoucherEni = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel;
     * createFromParcel delegates to the protected constructor and newArray sizes arrays for
     * typed-array reads.
     */
    public static final Creator<LoyaltyRewardPartner> CREATOR = new Creator<LoyaltyRewardPartner>() {
        @Override
        public LoyaltyRewardPartner createFromParcel(Parcel source) {
            return new LoyaltyRewardPartner(source);
        }

        @Override
        public LoyaltyRewardPartner[] newArray(int size) {
            return new LoyaltyRewardPartner[size];
        }
    };

    public boolean isVoucherEni() {
        return isVoucherEni;
    }
    public void setVoucherEni(boolean voucherEni) {
        isVoucherEni = voucherEni;
    }

}

/*
 * Describes one reward entry with its texts, three image sizes, a minimum points value, type
 * flags, and two nested lists of vouchers and customizations. Gson fills it from JSON keys, the
 * full constructor builds it directly, and writeToParcel with the Parcel constructor copy it
 * across Android components. The two nested lists are written with writeTypedList and rebuilt with
 * the CREATOR of LoyaltyVoucher and RewardCustomization. Both element types must therefore stay
 * Parcelable and keep their own write and read orders matched.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoyaltyRewardPoint implements Serializable, Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("url_img_small")
    private String urlImgSmall;

    @SerializedName("url_img_medium")
    private String urlImgMedium;

    @SerializedName("url_img_big")
    private String urlImgBig;

    /**
     * Primitive int, so a missing min_points key leaves it at 0 rather than null.
     */
    @SerializedName("min_points")
    private int minPoints;

    @SerializedName("reward_id")
    private String rewardId;

    @SerializedName("type")
    private String type;

    @SerializedName("voucher_list")
    private List<LoyaltyVoucher> voucherList;

    /**
     * Like isGiftCard below, this primitive boolean reads as false when its key is absent from the
     * JSON.
     */
    @SerializedName("is_physical")
    private boolean isPhysical;

    @SerializedName("customizations")
    private List<RewardCustomization> customizations;

    @SerializedName("is_gift_card")
    private boolean isGiftCard;

    public List<RewardCustomization> getCustomizations() {
        return customizations;
    }

    public String getDescription() {
        return description;
    }

    public int getMinPoints() {
        return minPoints;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrlImgBig() {
        return urlImgBig;
    }

    public String getUrlImgMedium() {
        return urlImgMedium;
    }

    public String getUrlImgSmall() {
        return urlImgSmall;
    }

    public List<LoyaltyVoucher> getVoucherList() {
        return voucherList;
    }

    public boolean isGiftCard() {
        return isGiftCard;
    }

    public boolean isPhysical() {
        return isPhysical;
    }

    public void setCustomizations(List<RewardCustomization> customizations) {
        this.customizations = customizations;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public void setGiftCard(boolean giftCard) {
        isGiftCard = giftCard;
    }

    public void setMinPoints(int minPoints) {
        this.minPoints = minPoints;
    }

    public void setPhysical(boolean physical) {
        isPhysical = physical;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrlImgBig(String urlImgBig) {
        this.urlImgBig = urlImgBig;
    }

    public void setUrlImgMedium(String urlImgMedium) {
        this.urlImgMedium = urlImgMedium;
    }

    public void setUrlImgSmall(String urlImgSmall) {
        this.urlImgSmall = urlImgSmall;
    }

    public void setVoucherList(List<LoyaltyVoucher> voucherList) {
        this.voucherList = voucherList;
    }

    /**
     * A no-argument constructor lets Gson create instances through it, so the field defaults of 0,
     * false and null apply to any key missing from the JSON.
     */
    public LoyaltyRewardPoint() {

    }

    /**
     * Assigns every field from its argument in declaration order. The lists are stored as given,
     * not copied, so later changes to them show through the getters.
     */
    public LoyaltyRewardPoint(String title, String description, String urlImgSmall, String urlImgMedium, String urlImgBig, int minPoints, String rewardId, String type, List<LoyaltyVoucher> voucherList, boolean isPhysical, List<RewardCustomization> customizations, boolean isGiftCard) {
        this.title = title;
        this.description = description;
        this.urlImgSmall = urlImgSmall;
        this.urlImgMedium = urlImgMedium;
        this.urlImgBig = urlImgBig;
        this.minPoints = minPoints;
        this.rewardId = rewardId;
        this.type = type;
        this.voucherList = voucherList;
        this.isPhysical = isPhysical;
        this.customizations = customizations;
        this.isGiftCard = isGiftCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.urlImgSmall);
        dest.writeString(this.urlImgMedium);
        dest.writeString(this.urlImgBig);
        // minPoints is written as a four-byte int, so the matching readInt must sit at the same
        // position in the constructor.
        dest.writeInt(this.minPoints);
        dest.writeString(this.rewardId);
        dest.writeString(this.type);
        // writeTypedList writes a marker for a null list, and createTypedArrayList turns that back
        // into null, so a missing voucher list stays null after the round trip; a present list
        // comes back as a new ArrayList.
        dest.writeTypedList(this.voucherList);
        dest.writeByte(this.isPhysical ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.customizations);
        dest.writeByte(this.isGiftCard ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field by field. Each read must keep its position, because strings, the
     * int, the lists and the bytes are read back purely by sequence.
     */
    protected LoyaltyRewardPoint(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.urlImgSmall = in.readString();
        this.urlImgMedium = in.readString();
        this.urlImgBig = in.readString();
        this.minPoints = in.readInt();
        this.rewardId = in.readString();
        this.type = in.readString();
        this.voucherList = in.createTypedArrayList(LoyaltyVoucher.CREATOR);
        this.isPhysical = in.readByte() != 0;
        this.customizations = in.createTypedArrayList(RewardCustomization.CREATOR);
        this.isGiftCard = in.readByte() != 0;
    }

    /**
     * Android finds this field by name when unparcelling, including when this class sits inside
     * another Parcel; both methods simply delegate to the constructor or array allocation.
     */
    public static final Creator<LoyaltyRewardPoint> CREATOR = new Creator<LoyaltyRewardPoint>() {
        @Override
        public LoyaltyRewardPoint createFromParcel(Parcel source) {
            return new LoyaltyRewardPoint(source);
        }

        @Override
        public LoyaltyRewardPoint[] newArray(int size) {
            return new LoyaltyRewardPoint[size];
        }
    };
}

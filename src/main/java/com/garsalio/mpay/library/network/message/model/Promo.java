/*
 * Holds one promotion received from the network. Gson fills it from JSON through the
 * @SerializedName keys, and Android components can pass it on either as a Serializable or as a
 * Parcelable. The getters and setters only read and write fields. The real logic sits in
 * writeToParcel and the Parcel constructor, which must visit all thirteen fields in the same order
 * and with the same encoding. The three Long timestamps and the Integer event id are written
 * behind a presence byte so that null survives the trip, while strings and primitives are written
 * directly.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Promo implements Serializable, Parcelable {

    /**
     * Android calls createFromParcel to rebuild a Promo from bytes produced by writeToParcel, and
     * newArray when it needs a typed array. Both delegate to the class itself, so the read order
     * lives only in the Parcel constructor.
     */
    public static final Creator<Promo> CREATOR = new Creator<Promo>() {
        @Override
        public Promo createFromParcel(Parcel in) {
            return new Promo(in);
        }

        @Override
        public Promo[] newArray(int size) {
            return new Promo[size];
        }
    };


    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("text")
    private String text;

    /**
     * Boxed Long rather than long, so a value absent from the JSON stays null instead of becoming
     * 0. writeToParcel keeps that distinction with a flag byte.
     */
    @SerializedName("startTimestamp")
    private Long startTimestamp;

    @SerializedName("endTimestamp")
    private Long endTimestamp;

    @SerializedName("processEventId")
    private Integer processEventId;

    @SerializedName("promoCode")
    private String promoCode;

    @SerializedName("promotionType")
    private String promotionType;

    /**
     * Primitive, so an absent key leaves it false and it can never be null. In the parcel it
     * travels as one byte: 1 for true, 0 for false.
     */
    @SerializedName("lotteryEnabled")
    private boolean lotteryEnabled;

    /**
     * Plain ints, like availableInstantWin below, so both read as 0 when their keys are absent.
     */
    @SerializedName("maxPlayInstantWin")
    private int maxPlayInstantWin;

    @SerializedName("availableInstantWin")
    private int availableInstantWin;

    @SerializedName("endTimeButton")
    private Long endTimeButton;

    @SerializedName("lotteryCode")
    private String lotteryCode;

    public int getAvailableInstantWin() {
        return availableInstantWin;
    }

    public String getDescription() {
        return description;
    }

    public Long getEndTimeButton() {
        return endTimeButton;
    }

    public Long getEndTimestamp() {
        return endTimestamp;
    }

    public String getLotteryCode() {
        return lotteryCode;
    }

    public int getMaxPlayInstantWin() {
        return maxPlayInstantWin;
    }

    public Integer getProcessEventId() {
        return processEventId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public Long getStartTimestamp() {
        return startTimestamp;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLotteryEnabled() {
        return lotteryEnabled;
    }

    public void setAvailableInstantWin(int availableInstantWin) {
        this.availableInstantWin = availableInstantWin;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTimeButton(Long endTimeButton) {
        this.endTimeButton = endTimeButton;
    }

    public void setEndTimestamp(Long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setLotteryCode(String lotteryCode) {
        this.lotteryCode = lotteryCode;
    }

    public void setLotteryEnabled(boolean lotteryEnabled) {
        this.lotteryEnabled = lotteryEnabled;
    }

    public void setMaxPlayInstantWin(int maxPlayInstantWin) {
        this.maxPlayInstantWin = maxPlayInstantWin;
    }

    public void setProcessEventId(Integer processEventId) {
        this.processEventId = processEventId;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public void setStartTimestamp(Long retrystartTimestamp) {
        this.startTimestamp = retrystartTimestamp;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the parcel carries no special
     * objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a write without the matching read shifts every later value.
     * Strings go through writeString, which encodes null itself.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.promotionType);
        dest.writeString(this.promoCode);
        dest.writeString(this.lotteryCode);
        // Each boxed field is written as a flag byte, followed by the value only when it is
        // present. With startTimestamp = 5000L the parcel gets byte 1 then long 5000; with null it
        // gets byte 0 and nothing more.
        if (this.startTimestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.startTimestamp);
        }
        if (this.endTimestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.endTimestamp);
        }
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.text);
        if (this.processEventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.processEventId);
        }
        if (this.endTimeButton == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.endTimeButton);
        }
        // The boolean is encoded as a byte because the constructor decodes it with readByte() !=
        // 0.
        dest.writeByte((byte) (this.lotteryEnabled ? 1 : 0));
        dest.writeInt(this.maxPlayInstantWin);
        dest.writeInt(this.availableInstantWin);
    }

    /**
     * No-argument constructor for Gson and for callers that fill the object through setters.
     */
    public Promo() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Each flag byte decides whether a value
     * follows, so when the flag is 0 the long or int must not be read, or every later field would
     * be misaligned.
     */
    protected Promo(Parcel in) {
        this.promotionType = in.readString();
        this.promoCode = in.readString();
        this.lotteryCode = in.readString();
        if (in.readByte() == 0) {
            this.startTimestamp = null;
        } else {
            this.startTimestamp = in.readLong();
        }
        if (in.readByte() == 0) {
            this.endTimestamp = null;
        } else {
            this.endTimestamp = in.readLong();
        }
        this.title = in.readString();
        this.description = in.readString();
        this.text = in.readString();
        if (in.readByte() == 0) {
            this.processEventId = null;
        } else {
            this.processEventId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.endTimeButton = null;
        } else {
            this.endTimeButton = in.readLong();
        }
        // Any non-zero byte counts as true, which matches the 1 written for true.
        this.lotteryEnabled = in.readByte() != 0;
        this.maxPlayInstantWin = in.readInt();
        this.availableInstantWin = in.readInt();
    }
}

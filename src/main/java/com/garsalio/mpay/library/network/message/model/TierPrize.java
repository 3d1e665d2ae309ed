/*
 * Describes one prize with two image URLs, a title, a detail title and a text, decoded by Gson
 * from snake_case keys and passed between components by Parcel or Java serialization. Its only
 * constructor rebuilds an instance from a Parcel, reading the five strings in the order
 * writeToParcel writes them, starting with urlImg and ending with urlImgSmall.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TierPrize implements Serializable, Parcelable {

    @SerializedName(value = "url_img")
    private String urlImg;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "text")
    private String text;
    @SerializedName(value = "title_detail")
    private String titleDetail;
    @SerializedName(value = "url_img_small")
    private String urlImgSmall;

    /**
     * Must stay in step with writeToParcel; reordering either side would shift values, for example
     * putting the title into text.
     */
    protected TierPrize(Parcel in) {
        urlImg = in.readString();
        title = in.readString();
        text = in.readString();
        titleDetail = in.readString();
        urlImgSmall = in.readString();
    }

    public static final Creator<TierPrize> CREATOR = new Creator<TierPrize>() {
        @Override
        public TierPrize createFromParcel(Parcel in) {
            return new TierPrize(in);
        }

        @Override
        public TierPrize[] newArray(int size) {
            return new TierPrize[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getText() {
        return text;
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

    public String getUrlImgSmall() {
        return urlImgSmall;
    }

    public void setText(String text) {
        this.text = text;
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

    public void setUrlImgSmall(String urlImgSmall) {
        this.urlImgSmall = urlImgSmall;
    }

    /**
     * Null strings are written and read back as null, so unset fields stay null after a Parcel
     * round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urlImg);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(titleDetail);
        dest.writeString(urlImgSmall);
    }

}

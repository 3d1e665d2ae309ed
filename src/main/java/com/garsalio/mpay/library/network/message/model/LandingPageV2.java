/*
 * Holds the text, image and tag of a landing page entry as mapped by Gson from JSON, and passes it
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel use the
 * same order (text, then img, then tag), and CREATOR relies on that order to rebuild the object.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LandingPageV2 implements Serializable, Parcelable {

	@SerializedName("text")
	private String text = null;

	@SerializedName("img")
	private String img = null;

	@SerializedName("tag")
	private String tag = null;


	public String getImg() {
		return img;
	}

	public String getTag() {
		return tag;
	}

	public String getText() {
		return text;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Reads the three strings in the order writeToParcel wrote them. Swapping either side would
	 * put the image value into text.
	 */
	protected LandingPageV2(Parcel in) {
		text = in.readString();
		img = in.readString();
		tag = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(text);
		dest.writeString(img);
		dest.writeString(tag);
	}
	
	public static final Creator<LandingPageV2> CREATOR = new Creator<LandingPageV2>() {
		@Override
		public LandingPageV2 createFromParcel(Parcel in) {
			return new LandingPageV2(in);
		}
		
		@Override
		public LandingPageV2[] newArray(int size) {
			return new LandingPageV2[size];
		}
	};
}

/*
 * Label and value pair that can be marked as selected; Gson and Java serialization carry only
 * label and value, while a Parcel also carries the selection.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomizationItem implements Serializable, Parcelable {

    @SerializedName("label") 	private String label;
    @SerializedName("value") 		private String value;

    /**
     * transient keeps the selection out of Gson JSON and Java serialization, so deserialized items
     * start unselected; writeToParcel still writes it.
     */
    private transient boolean isSelected;

    public CustomizationItem() {
    }

    /**
     * Sets only the value; label stays null until setLabel or JSON fills it.
     */
    public CustomizationItem(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is label, value, then the selection byte of 1 or 0; the Parcel constructor reads in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected CustomizationItem(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<CustomizationItem> CREATOR = new Creator<CustomizationItem>() {
        @Override
        public CustomizationItem createFromParcel(Parcel source) {
            return new CustomizationItem(source);
        }

        @Override
        public CustomizationItem[] newArray(int size) {
            return new CustomizationItem[size];
        }
    };
}

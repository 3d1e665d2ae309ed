/*
 * Carries one checkbox item: a string id, a checked flag, a display string and an int icon
 * resource. It can be passed between Android components either as Serializable or as Parcelable.
 * writeToParcel and the private Parcel constructor must agree on field order: id, stringValue, the
 * checked flag as an int, then iconResource.
 */
package com.garsalio.mpay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Class generic containing the details of a checkbox item
 */

public class CheckBoxData implements Serializable, Parcelable {

    private String id;
    private boolean isChecked;
    private String stringValue;
    private int iconResource;

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(stringValue);
        // The flag is written as 1 or 0, and the reading constructor treats only exactly 1 as
        // checked.
        dest.writeInt(isChecked ? 1 : 0);
        dest.writeInt(iconResource);
    }

    public CheckBoxData() {
    }

    /**
     * When only the label is given, id stays null, isChecked stays false and iconResource stays 0.
     */
    public CheckBoxData(String stringValue) {
        this.stringValue = stringValue;
    }

    public CheckBoxData(String id, boolean isChecked, String stringValue) {
        this.id = id;
        this.isChecked = isChecked;
        this.stringValue = stringValue;
    }

    public CheckBoxData(String id, boolean isChecked, String stringValue, int iconResource) {
        this.id = id;
        this.isChecked = isChecked;
        this.stringValue = stringValue;
        this.iconResource = iconResource;
    }

    /**
     * Required by the Parcelable contract so Android can rebuild single instances and arrays from
     * a Parcel.
     */
    public static final Creator<CheckBoxData> CREATOR = new Creator<CheckBoxData>() {
        @Override
        public CheckBoxData createFromParcel(Parcel in) {
            return new CheckBoxData(in);
        }

        @Override
        public CheckBoxData[] newArray(int size) {
            return new CheckBoxData[size];
        }
    };

    /**
     * Reads fields in the exact order writeToParcel wrote them. Reordering either side shifts
     * values into the wrong fields; for example, stringValue would receive the id.
     */
    private CheckBoxData(Parcel in) {
        id = in.readString();
        stringValue = in.readString();
        isChecked = in.readInt() == 1;
        iconResource = in.readInt();
    }
}

/*
 * Models a catalogue category that is read from JSON through the Gson keys and passed between
 * Android components as a Parcelable. The parcel constructor and writeToParcel share one
 * positional format: values go out and come back in a fixed order, and the nullable parent id is
 * prefixed by a presence byte, so the two methods must always change together. The selection flag
 * lives only in memory and is never carried across.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmporiumCategory implements Serializable, Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("parent_category_id")
    private Integer parentCategoryId;

    @SerializedName("description")
    private String description;

    @SerializedName("last_update_timestamp")
    private String lastUpdateTimestamp;

    @SerializedName("img")
    private Img img;

    /**
     * transient keeps this flag out of Java serialization and out of Gson's default mapping, and
     * writeToParcel skips it too, so every copy rebuilt from a parcel starts unselected.
     */
    private transient boolean isSelected;

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is not declaration order;
     * reading one out of sequence would shift every later value into the wrong field.
     */
    protected EmporiumCategory(Parcel in) {
        id = in.readInt();
        description = in.readString();
        // Presence byte: 0 means the parent id was null and no int follows; any other value means
        // an int follows.
        if (in.readByte() == 0) {
            parentCategoryId = null;
        } else {
            parentCategoryId = in.readInt();
        }
        lastUpdateTimestamp = in.readString();
        // Img is rebuilt through its own Parcelable creator, found with Img's class loader.
        img = in.readParcelable(Img.class.getClassLoader());
    }

    public static final Creator<EmporiumCategory> CREATOR = new Creator<EmporiumCategory>() {
        @Override
        public EmporiumCategory createFromParcel(Parcel in) {
            return new EmporiumCategory(in);
        }

        @Override
        public EmporiumCategory[] newArray(int size) {
            return new EmporiumCategory[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public Img getImg() {
        return img;
    }

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public Integer getParentCategoryId() {
        return parentCategoryId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(Img img) {
        this.img = img;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setParentCategoryId(Integer parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(description);
        // For a parent id of 7 this writes byte 1 then int 7; for null it writes only byte 0,
        // which the constructor maps back to null.
        if (parentCategoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(parentCategoryId);
        }
        dest.writeString(lastUpdateTimestamp);
        dest.writeParcelable(img, flags);
    }
}

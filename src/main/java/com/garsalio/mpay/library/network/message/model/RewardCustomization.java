/*
 * Carries a reward customization menu: its titles, type, redemption id and list of
 * CustomizationItem choices. It can be filled by Gson from the JSON keys or built by hand with the
 * full constructor. It can also be passed between Android components as a Parcelable, where the
 * CREATOR and the Parcel constructor rebuild what writeToParcel wrote.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RewardCustomization implements Serializable, Parcelable {

    @SerializedName("items")
    private List<CustomizationItem> items;
    @SerializedName("menu_title")
    private String menuTitle;
    @SerializedName("redemption_id")
    private String redemptionId;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;

    public RewardCustomization(String title, String menuTitle, String type, String redemptionId, List<CustomizationItem> items) {
        this.title = title;
        this.menuTitle = menuTitle;
        this.type = type;
        this.redemptionId = redemptionId;
        this.items = items;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side without
     * the other shifts every value into the wrong field.
     */
    protected RewardCustomization(Parcel in) {
        title = in.readString();
        menuTitle = in.readString();
        type = in.readString();
        redemptionId = in.readString();
        // The items list is rebuilt through CustomizationItem.CREATOR, so that class must itself
        // be Parcelable.
        items = in.createTypedArrayList(CustomizationItem.CREATOR);
    }

    public static final Creator<RewardCustomization> CREATOR = new Creator<RewardCustomization>() {
        @Override
        public RewardCustomization createFromParcel(Parcel in) {
            return new RewardCustomization(in);
        }

        @Override
        public RewardCustomization[] newArray(int size) {
            return new RewardCustomization[size];
        }
    };

    /**
     * Leaves every field null; values come later through the setters.
     */
    public RewardCustomization() {}

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public List<CustomizationItem> getItems() {
        return items;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getRedemptionId() {
        return redemptionId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setItems(List<CustomizationItem> items) {
        this.items = items;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public void setRedemptionId(String redemptionId) {
        this.redemptionId = redemptionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(menuTitle);
        dest.writeString(type);
        dest.writeString(redemptionId);
        // Written last so the four strings above come first, matching the read order.
        dest.writeTypedList(items);
    }
}

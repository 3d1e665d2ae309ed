/*
 * Represents one checkbox item inside a terms-of-service entry: its texts, its position, whether
 * it is mandatory, whether it has been accepted, and a local enabled flag. Gson fills instances
 * from JSON, equality rests on the id alone, and the Parcel writer uses a fixed field order that
 * the Parcel constructor mirrors.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TermsOfServiceCheck implements Serializable, Parcelable {

    public static final Creator<TermsOfServiceCheck> CREATOR = new Creator<TermsOfServiceCheck>() {
        @Override
        public TermsOfServiceCheck createFromParcel(Parcel in) {
            return new TermsOfServiceCheck(in);
        }

        @Override
        public TermsOfServiceCheck[] newArray(int size) {
            return new TermsOfServiceCheck[size];
        }
    };

    @SerializedName("id")
    private String id;

    @SerializedName("position")
    private int position;

    @SerializedName("mandatory")
    private boolean mandatory;

    @SerializedName("conditionText")
    private String conditionText;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("accepted")
    private boolean accepted;

    @SerializedName("description")
    private String description;

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    /**
     * Starts true from its initializer, and Gson keeps that value when it builds through the
     * no-arg constructor and the JSON has no matching key. It has no annotation, and it is carried
     * through the Parcel, so a disabled item stays disabled.
     */
    private boolean isEnabled = true;

    public TermsOfServiceCheck() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Identity is the id alone, so two checks with the same id but different accepted states are
     * equal, and two checks with null ids also equal each other. The reference check
     * short-circuits comparison with itself, and hashCode uses the same id, returning 0 for null.
     */
    @Override
    public boolean equals(Object obj){
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TermsOfServiceCheck)) {
            return false;
        }
        String otherId = ((TermsOfServiceCheck) obj).id;
        return this.id == null ? otherId == null : this.id.equals(otherId);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Packs each boolean as one byte, 1 for true and 0 for false; this order, ending with
     * isEnabled, is the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(position);
        dest.writeByte((byte) (mandatory ? 1 : 0));
        dest.writeString(conditionText);
        dest.writeString(subTitle);
        dest.writeByte((byte) (accepted ? 1 : 0));
        dest.writeString(description);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeByte((byte) (isEnabled ? 1 : 0));
    }

    /**
     * Any non-zero byte reads as true. isEnabled takes the parcel's value, which replaces the true
     * set by its initializer.
     */
    protected TermsOfServiceCheck(Parcel in) {
        id = in.readString();
        position = in.readInt();
        mandatory = in.readByte() != 0;
        conditionText = in.readString();
        subTitle = in.readString();
        accepted = in.readByte() != 0;
        description = in.readString();
        title = in.readString();
        text = in.readString();
        isEnabled = in.readByte() != 0;
    }

    public String getConditionText() {
        return conditionText;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public void setConditionText(String conditionText) {
        this.conditionText = conditionText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

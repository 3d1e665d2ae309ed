/*
 * Holds an e-mail address with a system string, a social flag and a list of social provider names.
 * It can be built by Gson from JSON or passed between Android components as a Parcel;
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CheckMailDataObject implements Serializable, Parcelable {

    /**
     * Protected rather than private, so subclasses and same-package code can set it directly.
     */
    @SerializedName("system")
    protected String system;
    @SerializedName("isSocial") private boolean isSocial;
    @SerializedName("mail") private String mail;
    @SerializedName("socialProvider") private List<String> socialProvider;

    public CheckMailDataObject() {
    }

    public String getMail() {
        return mail;
    }

    public List<String> getSocialProvider() {
        return socialProvider;
    }

    public String getSystem() {
        return system;
    }

    public boolean isSocial() {
        return isSocial;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setSocial(boolean social) {
        isSocial = social;
    }

    public void setSocialProvider(List<String> socialProvider) {
        this.socialProvider = socialProvider;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes system, isSocial as a byte of 1 or 0, mail, then socialProvider; the Parcel
     * constructor reads them back in this order, so any new field must be added to both at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(system);
        dest.writeByte((byte) (isSocial ? 1 : 0));
        dest.writeString(mail);
        dest.writeStringList(socialProvider);
    }

    protected CheckMailDataObject(Parcel in) {
        system = in.readString();
        isSocial = in.readByte() != 0;
        mail = in.readString();
        socialProvider = in.createStringArrayList();
    }

    public static final Creator<CheckMailDataObject> CREATOR = new Creator<CheckMailDataObject>() {
        @Override
        public CheckMailDataObject createFromParcel(Parcel source) {
            return new CheckMailDataObject(source);
        }

        @Override
        public CheckMailDataObject[] newArray(int size) {
            return new CheckMailDataObject[size];
        }
    };
}

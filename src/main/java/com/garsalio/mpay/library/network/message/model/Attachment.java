/*
 * Carries a file name and a string payload under the JSON keys fileName and documentBase64, mapped
 * through Gson annotations. An instance can move between Android components either as a Parcel or
 * by Java serialization. The Parcel constructor and CREATOR rebuild an instance from what
 * writeToParcel wrote.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attachment implements Serializable, Parcelable {

    @SerializedName("fileName")
    private String fileName;
    @SerializedName("documentBase64")
    private String documentBase64;

    public Attachment() {
    }

    public Attachment(String fileName, String documentBase64) {
        this.fileName = fileName;
        this.documentBase64 = documentBase64;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDocumentBase64() {
        return documentBase64;
    }

    public String getFileName() {
        return fileName;
    }

    public void setDocumentBase64(String documentBase64) {
        this.documentBase64 = documentBase64;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Writes the two strings in a fixed order, and the Parcel constructor reads them back in that
     * same order, so adding or moving a field here means changing it there too.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeString(this.documentBase64);
    }

    protected Attachment(Parcel in) {
        this.fileName = in.readString();
        this.documentBase64 = in.readString();
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel source) {
            return new Attachment(source);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}

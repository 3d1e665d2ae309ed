/*
 * Pairs an Android Uri with a selected flag and makes the pair Parcelable. The Uri is fixed at
 * construction, and only the flag can change afterwards.
 */
package com.garsalio.mpay.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SelectableUri implements Parcelable {
    private Uri uri;
    private boolean selected = false;

    public SelectableUri(Uri uri, boolean selected) {
        this.uri = uri;
        this.selected = selected;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Must read in the order writeToParcel writes: the Uri first, then the flag as a byte, where
     * any non-zero byte means selected.
     */
    protected SelectableUri(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        selected = in.readByte() != 0;
    }

    public static final Creator<SelectableUri> CREATOR = new Creator<SelectableUri>() {
        @Override
        public SelectableUri createFromParcel(Parcel in) {
            return new SelectableUri(in);
        }

        @Override
        public SelectableUri[] newArray(int size) {
            return new SelectableUri[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Uri is itself Parcelable, so it is written with the caller's flags and read back with
        // Uri's class loader.
        dest.writeParcelable(uri, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}

/*
 * Gson-mapped image record using snake_case JSON keys, holding an id, an object type, full and
 * small paths, a hash, storage paths and a timestamp kept as text. It moves as a Parcel through
 * CREATOR and the protected Parcel constructor, or through Java serialization. Both Parcel methods
 * handle the eight fields in one shared order.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Img implements Serializable, Parcelable {

    @SerializedName("id")
    private int id;

    /**
     * object_type fills objectType; every key in this class differs from its field name, so
     * SerializedName is what binds them.
     */
    @SerializedName("object_type")
    private String objectType;

    @SerializedName("path")
    private String path;

    @SerializedName("path_small")
    private String pathSmall;

    @SerializedName("hash")
    private String hash;

    @SerializedName("s3_bucket_path")
    private String s3BucketPath;

    @SerializedName("ftp_path")
    private String ftpPath;

    /**
     * Kept as the raw string from JSON; nothing here parses it into a date.
     */
    @SerializedName("last_modified_timestamp")
    private String lastModifiedTimestamp;

    public String getFtpPath() {
        return ftpPath;
    }

    public String getHash() {
        return hash;
    }

    public int getId() {
        return id;
    }

    public String getLastModifiedTimestamp() {
        return lastModifiedTimestamp;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getPath() {
        return path;
    }

    public String getPathSmall() {
        return pathSmall;
    }

    public String getS3BucketPath() {
        return s3BucketPath;
    }

    public void setFtpPath(String ftpPath) {
        this.ftpPath = ftpPath;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastModifiedTimestamp(String lastModifiedTimestamp) {
        this.lastModifiedTimestamp = lastModifiedTimestamp;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathSmall(String pathSmall) {
        this.pathSmall = pathSmall;
    }

    public void setS3BucketPath(String s3BucketPath) {
        this.s3BucketPath = s3BucketPath;
    }

    /**
     * Reads an int, then seven strings, mirroring writeToParcel; any reorder on one side shifts
     * every later field.
     */
    protected Img(Parcel in) {
        id = in.readInt();
        objectType = in.readString();
        path = in.readString();
        pathSmall = in.readString();
        hash = in.readString();
        s3BucketPath = in.readString();
        ftpPath = in.readString();
        lastModifiedTimestamp = in.readString();
    }

    /**
     * Public no-argument constructor that Gson uses, and that lets callers build an instance and
     * fill it through setters.
     */
    public Img() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(objectType);
        dest.writeString(path);
        dest.writeString(pathSmall);
        dest.writeString(hash);
        dest.writeString(s3BucketPath);
        dest.writeString(ftpPath);
        dest.writeString(lastModifiedTimestamp);
    }

    /**
     * Android finds this static field by reflection rather than by a direct reference, which is
     * why it carries an unused-warning suppression.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Img> CREATOR = new Parcelable.Creator<Img>() {
        @Override
        public Img createFromParcel(Parcel in) {
            return new Img(in);
        }

        @Override
        public Img[] newArray(int size) {
            return new Img[size];
        }
    };
}

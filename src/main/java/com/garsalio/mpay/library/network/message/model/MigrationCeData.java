/*
 * Holds a migration status record with a system name, a verified flag, an email and a token stored
 * under the sapToken key. Gson reads it from JSON, and it moves between Android components as a
 * Parcelable or through Java serialization. writeToParcel and the Parcel constructor keep the same
 * four-step order: system, verified, email, sapToken.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MigrationCeData implements Serializable, Parcelable {

    /**
     * system is protected rather than private, so subclasses and classes in this package can read
     * and set it directly, bypassing setSystem.
     */
    @SerializedName("system")
    protected String system;

    @SerializedName("verified")
    private boolean verified;

    @SerializedName("email")
    private String email;

    @SerializedName("sapToken")
    private String sapToken;

    public String getEmail() {
        return email;
    }

    public String getSapToken() {
        return sapToken;
    }

    public String getSystem() {
        return system;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSapToken(String sapToken) {
        this.sapToken = sapToken;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }


    /**
     * The empty constructor lets Gson build instances normally, leaving verified false until the
     * JSON sets it.
     */
    public MigrationCeData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.system);
        // verified travels as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.verified ? (byte) 1 : (byte) 0);
        dest.writeString(this.email);
        dest.writeString(this.sapToken);
    }

    /**
     * Must read in the writer's order; since three of the four values are strings, a swapped read
     * would silently move, for example, the email into sapToken.
     */
    protected MigrationCeData(Parcel in) {
        this.system = in.readString();
        this.verified = in.readByte() != 0;
        this.email = in.readString();
        this.sapToken = in.readString();
    }

    /**
     * Android locates this field by name to recreate instances; createFromParcel uses the
     * protected constructor above.
     */
    public static final Creator<MigrationCeData> CREATOR = new Creator<MigrationCeData>() {
        @Override
        public MigrationCeData createFromParcel(Parcel source) {
            return new MigrationCeData(source);
        }

        @Override
        public MigrationCeData[] newArray(int size) {
            return new MigrationCeData[size];
        }
    };
}

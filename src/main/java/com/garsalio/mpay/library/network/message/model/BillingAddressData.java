/*
 * Holds a billing address of seven string fields read from JSON under keys such as street,
 * houseNumber and zipCode. It can move between Android components either as a Parcel or by Java
 * serialization. The public no-argument constructor serves JSON mapping and manual building. The
 * private Parcel constructor, reached only through CREATOR, rebuilds an instance from the strings
 * writeToParcel emitted.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillingAddressData implements Serializable, Parcelable {

    @SerializedName("region")
    private String region;
    @SerializedName("city")
    private String city;
    @SerializedName("countryCodeName")
    private String countryCodeName;
    @SerializedName("street")
    private String street;
    @SerializedName("countryCodeId")
    private String countryCodeId;
    @SerializedName("houseNumber")
    private String houseNumber;
    @SerializedName("zipCode")
    private String zipCode;

    public BillingAddressData() {
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCodeId() {
        return countryCodeId;
    }

    public String getCountryCodeName() {
        return countryCodeName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getRegion() {
        return region;
    }

    public String getStreet() {
        return street;
    }

    public String getZipCode() {
        return zipCode;
    }


    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCodeId(String countryCodeId) {
        this.countryCodeId = countryCodeId;
    }

    public void setCountryCodeName(String countryCodeName) {
        this.countryCodeName = countryCodeName;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Order matters: region, city, countryCodeName, street, countryCodeId, houseNumber, zipCode.
     * The Parcel constructor reads by position, not by name, so swapping two writes, for example
     * city and street, would silently swap those values on the receiving side. writeString accepts
     * null, so unset fields come through the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.region);
        dest.writeString(this.city);
        dest.writeString(this.countryCodeName);
        dest.writeString(this.street);
        dest.writeString(this.countryCodeId);
        dest.writeString(this.houseNumber);
        dest.writeString(this.zipCode);
    }

    private BillingAddressData(Parcel in) {
        this.region = in.readString();
        this.city = in.readString();
        this.countryCodeName = in.readString();
        this.street = in.readString();
        this.countryCodeId = in.readString();
        this.houseNumber = in.readString();
        this.zipCode = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<BillingAddressData> CREATOR = new Parcelable.Creator<BillingAddressData>() {
        @Override
        public BillingAddressData createFromParcel(Parcel source) {
            return new BillingAddressData(source);
        }

        @Override
        public BillingAddressData[] newArray(int size) {
            return new BillingAddressData[size];
        }
    };
}

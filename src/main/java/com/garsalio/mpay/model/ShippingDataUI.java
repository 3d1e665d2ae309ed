package com.garsalio.mpay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garsalio.mpay.library.network.message.model.Nation;

/**
 * Recipient and shipping address of a loyalty reward order, handed between the checkout screen and
 * its receiver-data and shipping-address screens as the extra "com.garsalio.mpay.SHIPPING_DATA".
 */
public class ShippingDataUI implements Parcelable {

    private String name;
    private String surname;
    private String mail;
    private String address;
    private String streetNumber;
    private String zipCode;
    private String city;
    private String province;
    private String note;
    private Nation nation;

    public ShippingDataUI() {
    }

    protected ShippingDataUI(Parcel in) {
        name = in.readString();
        surname = in.readString();
        mail = in.readString();
        address = in.readString();
        streetNumber = in.readString();
        zipCode = in.readString();
        city = in.readString();
        province = in.readString();
        note = in.readString();
        nation = in.readParcelable(Nation.class.getClassLoader());
    }

    public static final Creator<ShippingDataUI> CREATOR = new Creator<ShippingDataUI>() {
        @Override
        public ShippingDataUI createFromParcel(Parcel in) {
            return new ShippingDataUI(in);
        }

        @Override
        public ShippingDataUI[] newArray(int size) {
            return new ShippingDataUI[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(surname);
        dest.writeString(mail);
        dest.writeString(address);
        dest.writeString(streetNumber);
        dest.writeString(zipCode);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeString(note);
        dest.writeParcelable(nation, flags);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Nation getNation() {
        return nation;
    }

    public void setNation(Nation nation) {
        this.nation = nation;
    }
}

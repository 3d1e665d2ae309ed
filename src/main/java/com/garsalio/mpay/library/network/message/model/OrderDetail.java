/*
 * Carries one order's delivery details, voucher data and gift-card flag as Gson binds them from
 * JSON, with plain getters and setters and no validation. Any of the string fields may be null.
 * The object can cross Android component boundaries as a Parcelable. writeToParcel flattens every
 * field in a fixed sequence, and the protected Parcel constructor rebuilds the object by reading
 * that same sequence back. CREATOR exposes that constructor to the framework. Nothing ties the
 * fields to one another.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetail implements Serializable, Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("surname")
    private String surname;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("zip_code")
    private String zipCode;

    @SerializedName("province")
    private String province;

    @SerializedName("nation")
    private String nation;

    @SerializedName("number")
    private String number;

    @SerializedName("note")
    private String note;

    @SerializedName("mail")
    private String mail;

    @SerializedName("delivery_date")
    private String deliveryDate;

    @SerializedName("state")
    private String state;

    @SerializedName("tracking_url")
    private String trackingUrl;

    /**
     * Defaults to 0 when the key is absent or the value is never set, so 0 cannot tell an unset
     * cost from a real zero.
     */
    @SerializedName("voucher_cost")
    private int voucherCost;

    @SerializedName("voucher_name")
    private String voucherName;

    @SerializedName("voucher_image")
    private String voucherImage;

    @SerializedName("order_number")
    private String orderNumber;

    @SerializedName("customizations_label")
    private String customizationsLabel;

    /**
     * Gson fills this from is_gift_card, while the accessors are named isGiftCard and setGiftCard,
     * so renaming the field does not change the JSON binding.
     */
    @SerializedName("is_gift_card")
    private boolean isGiftCard;

    /**
     * This public no-argument constructor lets callers and Gson build an empty order, then fill it
     * through setters or reflection.
     */
    public OrderDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCustomizationsLabel() {
        return customizationsLabel;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getMail() {
        return mail;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getNote() {
        return note;
    }

    public String getNumber() {
        return number;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getState() {
        return state;
    }

    public String getSurname() {
        return surname;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public int getVoucherCost() {
        return voucherCost;
    }

    public String getVoucherImage() {
        return voucherImage;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isGiftCard() {
        return isGiftCard;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCustomizationsLabel(String customizationsLabel) {
        this.customizationsLabel = customizationsLabel;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setGiftCard(boolean giftCard) {
        isGiftCard = giftCard;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public void setVoucherCost(int voucherCost) {
        this.voucherCost = voucherCost;
    }

    public void setVoucherImage(String voucherImage) {
        this.voucherImage = voucherImage;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Fields are written in this order: name, surname, address, city, zipCode, province, nation,
     * number, mail, note, then the rest. Here mail comes before note even though note is declared
     * first, and the Parcel constructor mirrors exactly this order.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.surname);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.zipCode);
        dest.writeString(this.province);
        dest.writeString(this.nation);
        dest.writeString(this.number);
        dest.writeString(this.mail);
        dest.writeString(this.note);
        dest.writeString(this.deliveryDate);
        dest.writeString(this.state);
        dest.writeString(this.trackingUrl);
        // voucherCost is the only int in the sequence; reading it with anything other than readInt
        // would shift every later field.
        dest.writeInt(this.voucherCost);
        dest.writeString(this.voucherName);
        dest.writeString(this.voucherImage);
        dest.writeString(this.orderNumber);
        dest.writeString(this.customizationsLabel);
        // The boolean is stored as a single byte, 1 for true and 0 for false, and the constructor
        // maps any non-zero byte back to true.
        dest.writeByte((byte) (isGiftCard ? 1 : 0));
    }

    /**
     * Must read fields in exactly the order writeToParcel wrote them. A new field has to go at the
     * same position in both methods, or every value after it lands in the wrong field.
     */
    protected OrderDetail(Parcel in) {
        this.name = in.readString();
        this.surname = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.zipCode = in.readString();
        this.province = in.readString();
        this.nation = in.readString();
        this.number = in.readString();
        // mail is read before note to match the write side, not the declaration order.
        this.mail = in.readString();
        this.note = in.readString();
        this.deliveryDate = in.readString();
        this.state = in.readString();
        this.trackingUrl = in.readString();
        this.voucherCost = in.readInt();
        this.voucherName = in.readString();
        this.voucherImage = in.readString();
        this.orderNumber = in.readString();
        this.customizationsLabel = in.readString();
        this.isGiftCard = in.readByte() != 0;
    }

    /**
     * This is the framework's entry point for unparcelling. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of the requested size holding only
     * nulls.
     */
    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel source) {
            return new OrderDetail(source);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };
}

/*
 * Holds one product line from JSON (code, description, quantity and amount) plus a local checked
 * flag. It can be sent as a Parcelable or through Java serialization. The Parcel format covers
 * only the four JSON-backed fields.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDispensable implements Serializable, Parcelable {

    @SerializedName("productCode")
    private String productCode;
    @SerializedName("productDescription")
    private String productDescription;
    /**
     * Primitive int, so it reads 0 when the key is absent, as does amount.
     */
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("amount")
    private int amount;

    /**
     * Has no SerializedName, so Gson maps it under the name "isChecked". It is not written to the
     * Parcel, so it comes back false after a Parcel round trip.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productCode);
        dest.writeString(this.productDescription);
        dest.writeInt(this.quantity);
        dest.writeInt(this.amount);
    }

    /**
     * Reads the two strings and then the two ints, in the same order writeToParcel writes them.
     */
    protected ProductDispensable(Parcel in) {
        this.productCode = in.readString();
        this.productDescription = in.readString();
        this.quantity = in.readInt();
        this.amount = in.readInt();
    }

    public static final Parcelable.Creator<ProductDispensable> CREATOR = new Parcelable.Creator<ProductDispensable>() {
        @Override
        public ProductDispensable createFromParcel(Parcel source) {
            return new ProductDispensable(source);
        }

        @Override
        public ProductDispensable[] newArray(int size) {
            return new ProductDispensable[size];
        }
    };
}

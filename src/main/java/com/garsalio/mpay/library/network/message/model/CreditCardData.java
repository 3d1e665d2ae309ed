/*
 * Gson model for a credit card entry with brand, pan, numeric id and status, a default flag and an
 * expiration DateDay kept unformatted.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreditCardData implements Serializable {

    @SerializedName("brand")        private String brand;
    /**
     * The JSON key is "default", a Java keyword, so the field and its accessors use the name
     * defualt as written; keep the annotation when renaming.
     */
    @SerializedName("default")      private boolean defualt;
    @SerializedName("expirationDate")   private DateDay expirationDate;
    @SerializedName("id")               private int id;
    @SerializedName("pan")              private String pan;
    /**
     * Status is an int, so an absent key reads as 0.
     */
    @SerializedName("status")           private int status;

    public String getBrand() {
        return brand;
    }

    public DateDay getExpirationDate() {
        return expirationDate;
    }

    public int getId() {
        return id;
    }

    public String getPan() {
        return pan;
    }

    public int getStatus() {
        return status;
    }

    public boolean isDefualt() {
        return defualt;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDefualt(boolean defualt) {
        this.defualt = defualt;
    }

    public void setExpirationDate(DateDay expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}

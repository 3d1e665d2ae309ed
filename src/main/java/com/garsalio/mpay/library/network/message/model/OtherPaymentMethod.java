/*
 * Describes one stored payment card that Gson binds from JSON, plus a local selection flag, and
 * derives a short masked label from the card's id. The getters and setters do no checking.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherPaymentMethod implements Serializable {

    /**
     * The Java field id is filled from the migrationId key, not from a key named id.
     */
    @SerializedName("migrationId")
    private String id;

    @SerializedName("brand")
    private String brand;

    @SerializedName("scadenza")
    private String scadenza;

    @SerializedName("maskedPan")
    private String maskedPan;

    @SerializedName("tipoCarta")
    private String tipoCarta;

    /**
     * It has no SerializedName and is not transient, so Gson and Java serialization still include
     * it under its own field name. It starts as false.
     */
    private boolean isSelected = false;

    public String getBrand() {
        return brand;
    }

    public String getId() {
        return id;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getScadenza() {
        return scadenza;
    }

    public String getTipoCarta() {
        return tipoCarta;
    }

    /**
     * Built from id, not from maskedPan. An id longer than four characters gives its last four
     * after a fixed prefix, so ABCDEFGH becomes **** EFGH. A null id, or one of four characters or
     * fewer, gives an empty string.
     */
    public String getTrimmedMaskedIdentifier() {
        if (id != null && id.length() > 4) {
            return "**** " + id.substring(id.length() - 4);
        } else {
            return "";
        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    public void setScadenza(String scadenza) {
        this.scadenza = scadenza;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTipoCarta(String tipoCarta) {
        this.tipoCarta = tipoCarta;
    }

}

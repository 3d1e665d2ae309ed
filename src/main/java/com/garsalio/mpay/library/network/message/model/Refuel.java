/*
 * Holds the details of one refuelling as Gson reads them from JSON: the product id and
 * description, the fuel type, the quantity and amount as doubles, and the pump as both a string id
 * and an int number. It has no logic beyond getters and setters.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Refuel implements Serializable {

    @Expose
    @SerializedName("productId")
    private String productId;

    @Expose
    @SerializedName("productDescription")
    private String productDescription;

    @Expose
    @SerializedName("fuelType")
    private String fuelType;

    /**
     * Doubles default to 0.0 when the key is absent, so a zero quantity or amount cannot be told
     * apart from a missing one.
     */
    @Expose
    @SerializedName("fuelQuantity")
    private double fuelQuantity;

    @Expose
    @SerializedName("fuelAmount")
    private double fuelAmount;

    /**
     * pumpId is a string and pumpNumber is an int. The class does not link the two; each comes
     * straight from its own JSON key.
     */
    @Expose
    @SerializedName("pumpId")
    private String pumpId;

    @Expose
    @SerializedName("pumpNumber")
    private int pumpNumber;

    public double getFuelAmount() {
        return fuelAmount;
    }

    public double getFuelQuantity() {
        return fuelQuantity;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductId() {
        return productId;
    }

    public String getPumpId() {
        return pumpId;
    }

    public int getPumpNumber() {
        return pumpNumber;
    }

    public void setFuelAmount(double fuelAmount) {
        this.fuelAmount = fuelAmount;
    }

    public void setFuelQuantity(double fuelQuantity) {
        this.fuelQuantity = fuelQuantity;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPumpId(String pumpId) {
        this.pumpId = pumpId;
    }

    public void setPumpNumber(int pumpNumber) {
        this.pumpNumber = pumpNumber;
    }
}

/*
 * Describes one problem the server reports about a product: the report type plus an optional
 * price, unit price or quantity that is now available. Gson builds it from JSON, and this class
 * only stores and returns the values.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmporiumReport implements Serializable {

    /**
     * Gson matches the report_type string to a constant name exactly, for example
     * "PRICE_DIFFERENCE"; a string that matches no constant leaves the field null.
     */
    enum TypeOfReport {
        NOT_ENOUGH_QTY,
        NOT_AVIABLE_PRODUCT,
        PRICE_DIFFERENCE
    }

    @SerializedName("report_type")
    private TypeOfReport typeOfReport;

    @SerializedName("product_id")
    private String productId;

    /**
     * Boxed types let the values a given report leaves out stay null instead of defaulting to 0.
     */
    @SerializedName("available_price")
    private Double availablePrice;

    @SerializedName("available_unit_price")
    private Double availableUnitPrice;

    @SerializedName("available_quantity")
    private Integer qtaAvailable;

    public Double getAvailablePrice() {
        return availablePrice;
    }

    public Double getAvailableUnitPrice() {
        return availableUnitPrice;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getQtaAvailable() {
        return qtaAvailable;
    }

    public TypeOfReport getTypeOfReport() {
        return typeOfReport;
    }

    public void setAvailablePrice(Double availablePrice) {
        this.availablePrice = availablePrice;
    }

    public void setAvailableUnitPrice(Double availableUnitPrice) {
        this.availableUnitPrice = availableUnitPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQtaAvailable(Integer qtaAvailable) {
        this.qtaAvailable = qtaAvailable;
    }

    public void setTypeOfReport(TypeOfReport typeOfReport) {
        this.typeOfReport = typeOfReport;
    }
}

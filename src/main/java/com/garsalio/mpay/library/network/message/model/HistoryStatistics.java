/*
 * Gson-mapped pair of current and previous quantities for a product, from which
 * getIncreasePercentage derives the relative change.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistoryStatistics implements Serializable {

    @SerializedName("productDescription")
    private String productDescription;

    @SerializedName("previousQuantity")
    private Integer previousQuantity;

    @SerializedName("quantity")
    private Integer quantity;

    /**
     * Yields a fraction, not a percentage: previous 10 and current 15 give (15 - 10) / 10 = 0.5.
     * Returns null if either value is null. A previous value of 0 gives Infinity, or NaN when both
     * are 0, because the division is done in double.
     */
    public Double getIncreasePercentage() {
        return quantity != null && previousQuantity != null? ( ((double)quantity - previousQuantity)/previousQuantity ) : null;
    }

    public Integer getPreviousQuantity() {
        return previousQuantity;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setPreviousQuantity(Integer previousQuantity) {
        this.previousQuantity = previousQuantity;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}

/*
 * Groups report entries into three lists that Gson fills from the "all", "price" and "quantity"
 * keys; each list is null when its key is missing. The class has only accessors and no logic.
 */
package com.garsalio.mpay.library.network.message.model.alt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AltReportData implements Serializable {

    @SerializedName("all")
    private List<AltReport> all;
    @SerializedName("price")
    private List<AltReport> price;
    @SerializedName("quantity")
    private List<AltReport> quantity;

    public List<AltReport> getAll() {
        return all;
    }

    public List<AltReport> getPrice() {
        return price;
    }

    public List<AltReport> getQuantity() {
        return quantity;
    }

    public void setAll(List<AltReport> all) {
        this.all = all;
    }

    public void setPrice(List<AltReport> price) {
        this.price = price;
    }

    public void setQuantity(List<AltReport> quantity) {
        this.quantity = quantity;
    }
}

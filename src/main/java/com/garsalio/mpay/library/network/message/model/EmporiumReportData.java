/*
 * Groups the server's product reports into three lists under the JSON keys price, quantity and
 * all, and only holds them. A key missing from the JSON leaves its list null rather than empty, so
 * callers need to check before iterating.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmporiumReportData implements Serializable {

    @SerializedName("price")
    private List<EmporiumReport> price;

    @SerializedName("quantity")
    private List<EmporiumReport> quantity;

    @SerializedName("all")
    private List<EmporiumReport> all;

    public List<EmporiumReport> getAll() {
        return all;
    }

    public List<EmporiumReport> getPrice() {
        return price;
    }

    public List<EmporiumReport> getQuantity() {
        return quantity;
    }

    public void setAll(List<EmporiumReport> all) {
        this.all = all;
    }

    public void setPrice(List<EmporiumReport> price) {
        this.price = price;
    }

    public void setQuantity(List<EmporiumReport> quantity) {
        this.quantity = quantity;
    }
}

/*
 * Read-only holder that Gson fills from one history entry. Its fields map to JSON keys of the same
 * name and are read through getters. Which of points, cashback and orderDetail are present depends
 * on the kind of entry.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the loyalty history: points, cashback or a reward order.
 */
public class LoyaltyHistoryItem implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("type")
    private String type;

    @SerializedName("category")
    private String category;

    @SerializedName("status")
    private String status;

    @SerializedName("description")
    private String description;

    /**
     * Kept as the raw string that was sent; no date parsing happens here.
     */
    @SerializedName("date")
    private String date;

    /**
     * A boxed Integer, so an entry without points gives null rather than 0. Unboxing that null
     * into an int throws NullPointerException.
     */
    @SerializedName("points")
    private Integer points;

    /**
     * Also boxed, and null when the entry carries no cashback.
     */
    @SerializedName("cashback")
    private Double cashback;

    /**
     * The order of a reward, or null for entries that have none.
     */
    @SerializedName("orderDetail")
    private OrderDetail orderDetail;

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public Integer getPoints() {
        return points;
    }

    public Double getCashback() {
        return cashback;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }
}

/*
 * Describes one way to spend loyalty points. Gson reads a name, a numeric code, the points it
 * costs and an amount from the JSON.
 */
package com.garsalio.mpay.library.network.message.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Redemption implements Serializable, Comparable<Redemption> {

    /**
     * Public int type values 1100, 1200 and 1300, one for each named redemption type.
     */
    public static final int REDEMPTION_TYPE_FUEL = 1100;
    public static final int REDEMPTION_TYPE_PARKING = 1200;
    public static final int REDEMPTION_TYPE_MIGLIA = 1300;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private int code;

    @SerializedName("points")
    private int points;

    @SerializedName("amount")
    private int amount;

    public int getAmount() {
        return amount;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Sorts by points, descending. An entry worth 500 compared with one worth 200 returns -1, so
     * the 500 entry comes first. Equal points return 0, and name, code and amount play no part in
     * the order.
     */
    @Override
    public int compareTo(@NonNull Redemption redemption) {
        if (points > redemption.points) {
            return -1;
        }else if (points < redemption.points) {
            return 1;
        }
        return 0;
    }
}

/*
 * Holds an integer amount with a string type, read from JSON through Gson's @SerializedName keys.
 * Equality, hashing and ordering all look only at amount, so two instances with the same amount
 * and different types are equal and sort together.
 */
package com.garsalio.mpay.library.network.message.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DefaultAmount implements Comparable<DefaultAmount>, Serializable {

    public static final String CUSTOM_AMOUNT = "custom_amount";
    public static final String DEFAULT_AMOUNT = "default_amount";
    public static final String OTHER_AMOUNT = "other_amount";
    public static final String FULL_AMOUNT = "amount_full";
    public static final String POLLING_AMOUNT = "polling_amount";
    @SerializedName("amount")
    private int amount;
    @SerializedName("type")
    private String type;

    public DefaultAmount() {
    }

    /**
     * Type is ignored here, matching hashCode, which returns the amount itself.
     */
    @Override
    public boolean equals(Object obj) {
        DefaultAmount amount = (DefaultAmount) obj;
        return this.amount == amount.amount;
    }

    @Override
    public int hashCode() {
        return amount;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DefaultAmount(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    /**
     * Orders by amount descending: 50 against 20 returns -1, so sorting [20, 50] gives [50, 20];
     * equal amounts return 0, in line with equals.
     */
    @Override
    public int compareTo(@NonNull DefaultAmount o) {
        if (this.amount > o.amount) {
            return -1;
        } else if (this.amount < o.amount) {
            return 1;
        }
        return 0;
    }

}

/*
 * Single-field Gson model that maps the snake_case JSON key "cashback_service" onto the
 * cashbackService string.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CashbackService implements Serializable {

    @SerializedName("cashback_service")
    private String cashbackService;

    public String getCashbackService() {
        return cashbackService;
    }

    public void setCashbackService(String cashbackService) {
        this.cashbackService = cashbackService;
    }
}

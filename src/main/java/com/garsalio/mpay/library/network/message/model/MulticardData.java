/*
 * Holds two strings, userCode and account, that Gson fills from JSON keys of the same names. The
 * getters and setters only store and return the values and do no checks.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MulticardData implements Serializable {

    @SerializedName("userCode")
    private String userCode;

    @SerializedName("account")
    private String account;

    public String getAccount() {
        return account;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

}

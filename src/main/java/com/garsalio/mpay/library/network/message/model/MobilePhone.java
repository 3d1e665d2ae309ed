/*
 * Represents a phone number as a prefix and a number with an id and a status, read by Gson. It
 * formats the number for display in full or in masked form.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MobilePhone implements Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("number")
    private String number;

    @SerializedName("prefix")
    private String prefix;

    @SerializedName("status")
    private Integer status;

    public MobilePhone() {
    }

    /**
     * Sets only prefix and number; id and status stay null.
     */
    public MobilePhone(String prefix, String phone) {
        this.prefix = prefix;
        this.number = phone;
    }

    /**
     * Joins the two parts with one space, so prefix +1 and number 5550100 give "+1 5550100"; a
     * null part prints as the word null.
     */
    public String getCompleteNumber() {
        return prefix + " " + number;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Keeps only the last two characters behind a fixed run of ten asterisks, whatever the real
     * length: prefix +1 and number 5550100 give "+1 **********00". number must be non-null and
     * hold at least two characters, or the call throws.
     */
    public String getMaskedCompleteNumber() {
        return prefix + " **********" + number.substring(number.length() - 2);
    }

    public String getNumber() {
        return number;
    }

    public String getPrefix() {
        return prefix;
    }

    public Integer getStatus() {
        return status;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

/*
 * Holds one loyalty code with an int validity and a Type of OTP or TOTP, set and read through
 * plain accessors.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.io.Serializable;

public class LoyaltyCode implements Serializable {

    private String code;

    /**
     * Reads 0 until setValidity is called, and no range is enforced.
     */
    private int validity;

    public enum Type {
        OTP,
        TOTP
    }

    /**
     * Null until setType is called, so a switch on getType() throws NullPointerException in that
     * case.
     */
    private Type type;

    public String getCode() {
        return code;
    }

    public Type getType() {
        return type;
    }

    public int getValidity() {
        return validity;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    @Override
    public String toString() {
        return "LoyaltyCode{" +
                "code='" + code + '\'' +
                ", type=" + type +
                ", validity=" + validity +
                '}';
    }

}

/*
 * Bundles data about a migrated account: a user type and an email read from JSON keys, plus a
 * password, a ticket id, a loyalty session id and a UserData object. It has no logic; values pass
 * only through its setters and getters, and it moves only through Java serialization.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MigratedUser implements Serializable {

    /**
     * userType is an Integer, so it can be null when not supplied, and callers unboxing it must
     * check first.
     */
    @SerializedName("userType")
    private Integer userType;

    @SerializedName("email")
    private String email;

    private String password;

    private String ticketID;

    private String loyaltySessionID;

    private UserData userData;

    public String getEmail() {
        return email;
    }

    public String getLoyaltySessionID() {
        return loyaltySessionID;
    }

    public String getPassword() {
        return password;
    }

    public String getTicketID() {
        return ticketID;
    }

    public UserData getUserData() {
        return userData;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLoyaltySessionID(String loyaltySessionID) {
        this.loyaltySessionID = loyaltySessionID;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTicketID(String ticketID) {
        this.ticketID = ticketID;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}

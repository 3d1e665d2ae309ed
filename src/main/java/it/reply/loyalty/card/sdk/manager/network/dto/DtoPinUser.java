/*
 * A serializable holder for a user's id, phone number, name, surname and email, each with a getter
 * and setter that accept any value, null included.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, Java derives one from the class shape, so adding or removing
 * a field breaks reading earlier serialized copies.
 */
public class DtoPinUser implements Serializable {

    private String userId;
    private String phoneNumber;
    private String name;
    private String surname;
    private String email;

    public String getUserId() {
        return userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getEmail() {
        return email;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        // Prints every field, phone number and email included; unset fields print as "null".
        return "DtoPinUser{" +
                "userId=" + userId +
                ", phoneNumber=" + phoneNumber +
                ", name=" + name +
                ", surname=" + surname +
                ", email=" + email +
                '}';
    }
}

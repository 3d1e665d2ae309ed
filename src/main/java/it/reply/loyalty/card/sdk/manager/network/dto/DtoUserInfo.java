/*
 * Carries a user's id, names, IP address, email address, phone number and a session string as a
 * mutable, serializable bean. No constructor is declared, so every field starts null, and the
 * setters store values without any checks.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

public class DtoUserInfo implements Serializable{
    protected String userId;
    protected String firstname;
    protected String surname;
    protected String ipAddress;
    protected String emailAddress;
    protected String phoneNumber;
    protected String jsessionClient;

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * The accessors for jsessionClient are spelled getJSessionClient and setJSessionClient, so
     * code looking for getJsessionClient will not find them.
     */
    public String getJSessionClient() {
        return jsessionClient;
    }

    public String getSurname() {
        return surname;
    }

    public String getUserId() {
        return userId;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setJSessionClient(String jsessionClient) {
        this.jsessionClient = jsessionClient;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so an unset field prints as 'null' rather than
        // being left out.
        return "DtoUserInfo{" +
                "userId='" + userId + '\'' +
                ", firstname='" + firstname + '\'' +
                ", surname='" + surname + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", emailAddress='" + emailAddress + '\'' +
                ", jsessionClient='" + jsessionClient + '\'' +
                '}';
    }
}

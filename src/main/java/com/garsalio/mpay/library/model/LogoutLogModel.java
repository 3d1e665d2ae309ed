/*
 * Holds a snapshot of a user's account state as a Serializable value with plain getters and
 * setters: an identity-provider flag, whether an access token is present, registration and
 * terms-of-service completion, a mail string and a numeric status. No method checks or converts
 * values, so the flags stay false, mail stays null and the status stays 0 until set.
 */
package com.garsalio.mpay.library.model;

import java.io.Serializable;

public class LogoutLogModel  implements Serializable {

    /**
     * Its accessors are isIdpUser and setIdpUser, not names built from the field name.
     */
    private boolean isIdpUser;
    private boolean hasAccessToken;
    private boolean registrationCompleted;
    private boolean termsOfServiceAccepted;

    private String mail;

    /**
     * Stored as a raw int with no range check here.
     */
    private int userStatus;

    public String getMail() {
        return mail;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public boolean isHasAccessToken() {
        return hasAccessToken;
    }

    public boolean isIdpUser() {
        return isIdpUser;
    }

    public boolean isRegistrationCompleted() {
        return registrationCompleted;
    }

    public boolean isTermsOfServiceAccepted() {
        return termsOfServiceAccepted;
    }

    public void setHasAccessToken(boolean hasAccessToken) {
        this.hasAccessToken = hasAccessToken;
    }

    public void setIdpUser(boolean idpUser) {
        isIdpUser = idpUser;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setRegistrationCompleted(boolean registrationCompleted) {
        this.registrationCompleted = registrationCompleted;
    }

    public void setTermsOfServiceAccepted(boolean termsOfServiceAccepted) {
        this.termsOfServiceAccepted = termsOfServiceAccepted;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}

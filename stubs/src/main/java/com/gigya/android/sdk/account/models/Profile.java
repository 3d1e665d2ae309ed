package com.gigya.android.sdk.account.models;

/**
 * Stand-in for the Gigya SDK's account profile (see com.gigya.android.sdk.Gigya).
 */
public class Profile {

    String email;
    String firstName;
    String lastName;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}

package com.gigya.android.sdk.account.models;

/**
 * Stand-in for the Gigya SDK's account model (see com.gigya.android.sdk.Gigya): the account's id,
 * its signature and its profile.
 */
public class GigyaAccount {

    protected String UID;
    protected String UIDSignature;
    protected String signatureTimestamp;
    protected Profile profile;

    public String getUID() {
        return UID;
    }

    public String getUIDSignature() {
        return UIDSignature;
    }

    public String getSignatureTimestamp() {
        return signatureTimestamp;
    }

    public Profile getProfile() {
        return profile;
    }

    /** Filled by the stand-in when it signs an account in. */
    public void fill(String uid, String email, String firstName, String lastName) {
        UID = uid;
        signatureTimestamp = String.valueOf(System.currentTimeMillis() / 1000);
        UIDSignature = Integer.toHexString((uid + signatureTimestamp).hashCode());
        profile = new Profile();
        profile.email = email;
        profile.firstName = firstName;
        profile.lastName = lastName;
    }
}

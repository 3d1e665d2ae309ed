package com.gigya.android.sdk.account.models;

/**
 * Stand-in for the Gigya SDK's account model (see com.gigya.android.sdk.Gigya): the account's id
 * and its signature.
 */
public class GigyaAccount {

    protected String UID;
    protected String UIDSignature;
    protected String signatureTimestamp;

    public String getUID() {
        return UID;
    }

    public String getUIDSignature() {
        return UIDSignature;
    }

    public String getSignatureTimestamp() {
        return signatureTimestamp;
    }
}

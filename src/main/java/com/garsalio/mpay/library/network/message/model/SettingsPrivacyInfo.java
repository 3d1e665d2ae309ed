/*
 * Wraps a single TermsOfService read by Gson from the privacy key. It is null when the key is
 * missing.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingsPrivacyInfo implements Serializable {

    @SerializedName("privacy")
    private TermsOfService privacy;


    public TermsOfService getPrivacy() {
        return privacy;
    }

    public void setPrivacy(TermsOfService privacy) {
        this.privacy = privacy;
    }
}

package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A social sign-in linked to the user.
 */
public class SocialData implements Serializable {

    @SerializedName("provider")
    private String provider;

    public String getProvider() {
        return provider;
    }
}

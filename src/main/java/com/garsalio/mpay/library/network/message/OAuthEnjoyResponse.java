package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Token reply of the car-sharing service's client_credentials grant. Like TokenIdpResponse it is
 * not a GenericResponse: a plain holder of snake_case token fields.
 */
public class OAuthEnjoyResponse implements Serializable {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}

/*
 * Holds the two string results of an authorization, a cryptogram and a masked PAN, set through
 * setters and read through getters. It implements Serializable, so Java serialization can write
 * out an instance whole.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.io.Serializable;

public class AuthorizeResponse implements Serializable{

    String authorizationCryptogram;
    String mcMaskedPan;

    public String getAuthorizationCryptogram() {
        return authorizationCryptogram;
    }

    public String getMcMaskedPan() {
        return mcMaskedPan;
    }

    public void setAuthorizationCryptogram(String authorizationCryptogram) {
        this.authorizationCryptogram = authorizationCryptogram;
    }

    public void setMcMaskedPan(String mcMaskedPan) {
        this.mcMaskedPan = mcMaskedPan;
    }

    @Override
    public String toString() {
        return "AuthorizeResponse{" +
                "authorizationCryptogram='" + authorizationCryptogram + '\'' +
                ", mcMaskedPan='" + mcMaskedPan + '\'' +
                '}';
    }

}

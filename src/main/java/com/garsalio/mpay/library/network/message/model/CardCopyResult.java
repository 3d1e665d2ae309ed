/*
 * Response model extending OtherPaymentMethod with esito and messaggio strings and a default flag,
 * all mapped by Gson.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardCopyResult extends OtherPaymentMethod implements Serializable {

    @SerializedName("esito") private String esito;
    @SerializedName("messaggio") private String messaggio;
    @SerializedName("default") private boolean isDefault;

    public String getEsito() {
        return esito;
    }

    public String getMessaggio() {
        return messaggio;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEsito(String esito) {
        this.esito = esito;
    }

    public void setMessaggio(String messaggio) {
        this.messaggio = messaggio;
    }

}

/*
 * Nested tds block of the authentication request with a description, tds id and merchant id; only
 * description carries a MacParameter priority, 3.
 */
package it.evroza.xpay.threeDS2.models;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.WebApi.Annotations.MacParameter;

public class ThreeDS {

    @SerializedName("description")
    @MacParameter(priority = 3)
    private String description;

    @SerializedName("tdsId")
    private String tdsId;

    @SerializedName("merchantId")
    private String merchantId;

    public String getDescription() {
        return description;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTdsId() {
        return tdsId;
    }
}

/*
 * Holds a Google Pay reply from the web API. Gson fills the fields from JSON, mapping Italian keys
 * such as "codiceAutorizzazione", "nazione" and "ora" onto English-named fields. The base response
 * keeps the outcome, operation id, code and timestamp. Only getters are exposed, so these fields
 * change only through deserialization.
 */
package it.evroza.xpay.Models.WebApi.Responses.GooglePay;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.Models.WebApi.Responses.ApiBaseResponse;

public class ApiGooglePayResponse extends ApiBaseResponse {
    @SerializedName("codiceAutorizzazione")
    private String authorizationCode;
    @SerializedName("brand")
    private String brand;
    @SerializedName("codiceConvenzione")
    private String conventionCode;
    @SerializedName("data")
    private String date;
    @SerializedName("nazione")
    private String nation;
    @SerializedName("ppo")
    private String ppo;
    @SerializedName("tipoProdotto")
    private String productType;
    @SerializedName("regione")
    private String region;
    @SerializedName("ora")
    private String time;

    /**
     * Sets only the base fields. The nine reply fields stay null until Gson fills them. The date
     * and time are kept as raw strings and are never parsed here.
     */
    public ApiGooglePayResponse(String esito, String idOperazione, String codiceEsito, String timestamp) {
        super(esito, idOperazione, codiceEsito, timestamp);
    }

    public String getAuthorizationCode() {
        return this.authorizationCode;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getConventionCode() {
        return this.conventionCode;
    }

    public String getDate() {
        return this.date;
    }

    public String getNation() {
        return this.nation;
    }

    public String getPpo() {
        return this.ppo;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getRegion() {
        return this.region;
    }

    public String getTime() {
        return this.time;
    }
}

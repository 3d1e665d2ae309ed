/*
 * Gson target for the payment reply. All ten fields, from the agreement and authorization codes to
 * brand, product type, nation and region, are kept as raw strings exactly as received, without
 * parsing or validation.
 */
package it.evroza.xpay.threeDS2.api;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.Models.WebApi.Responses.ApiBaseResponse;

public class Api3DS2PayResponse extends ApiBaseResponse {

    @SerializedName("codiceConvenzione")
    private String conventionCode;

    @SerializedName("tipoTransazione")
    private String transactionType;

    @SerializedName("codiceAutorizzazione")
    private String authorizationCode;

    @SerializedName("ppo")
    private String ppo;

    /**
     * Date and time arrive under separate keys and stay as unparsed text; combining or converting
     * them is up to the caller.
     */
    @SerializedName("data")
    private String date;

    @SerializedName("ora")
    private String time;

    @SerializedName("brand")
    private String brand;

    @SerializedName("tipoProdotto")
    private String productType;

    @SerializedName("nazione")
    private String nation;

    @SerializedName("regione")
    private String region;

    /**
     * The explicit public no-argument constructor leaves every field null until deserialization
     * fills it.
     */
    public Api3DS2PayResponse(){}

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getBrand() {
        return brand;
    }

    public String getConventionCode() {
        return conventionCode;
    }

    public String getDate() {
        return date;
    }

    public String getNation() {
        return nation;
    }

    public String getPpo() {
        return ppo;
    }

    public String getProductType() {
        return productType;
    }

    public String getRegion() {
        return region;
    }

    public String getTime() {
        return time;
    }

    public String getTransactionType() {
        return transactionType;
    }
}

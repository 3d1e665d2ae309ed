package it.evroza.xpay.Models.WebApi.Responses.PrimiPagamentiRecurring;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.Models.WebApi.Responses.ApiBaseResponse;

/**
 * Answer to a card check nonce (first payment of a contract): the nonce, or the 3-D Secure page to show first.
 */
public class ApiCreaNonceVerificaCartaResponse extends ApiBaseResponse {

    @SerializedName("xpayNonce")
    private String nonce;

    @SerializedName("html")
    private String htmlFromApi;

    public String getNonce() {
        return nonce;
    }

    public String getHtmlFromApi() {
        return htmlFromApi;
    }
}

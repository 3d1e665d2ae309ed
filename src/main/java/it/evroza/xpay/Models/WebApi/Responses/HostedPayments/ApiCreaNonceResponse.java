package it.evroza.xpay.Models.WebApi.Responses.HostedPayments;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.Models.WebApi.Responses.ApiBaseResponse;

/**
 * Answer to a card nonce (hosted payments): the nonce, or the 3-D Secure page to show first.
 */
public class ApiCreaNonceResponse extends ApiBaseResponse {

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

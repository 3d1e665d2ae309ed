package it.evroza.xpay.Models.WebApi.Responses.FrontOffice;

import com.google.gson.annotations.SerializedName;

import it.evroza.xpay.Models.WebApi.Responses.ApiBaseResponse;

/**
 * The gateway's record of a payment-page payment, in the shape of either page's outcome.
 */
public class ApiPaymentResultResponse extends ApiBaseResponse {

    @SerializedName("pagamentoQP")
    private ApiFrontOfficeQPResponse paymentQP;

    @SerializedName("pagamentoXP")
    private ApiFrontOfficeXPResponse paymentXP;

    public ApiFrontOfficeQPResponse getPaymentQP() {
        return paymentQP;
    }

    public ApiFrontOfficeXPResponse getPaymentXP() {
        return paymentXP;
    }
}

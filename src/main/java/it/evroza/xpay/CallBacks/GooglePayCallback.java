package it.evroza.xpay.CallBacks;

import it.evroza.xpay.Models.WebApi.Responses.GooglePay.ApiGooglePayResponse;

/**
 * Outcome of a Google Pay payment; onCancel when the user closes the payment sheet.
 */
public interface GooglePayCallback extends ApiResponseCallback<ApiGooglePayResponse> {

    void onCancel();
}

package it.evroza.xpay.CallBacks;

import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;
import it.evroza.xpay.Models.WebApi.Responses.FrontOffice.ApiFrontOfficeBaseResponse;

/**
 * Outcome of a payment made in a Chrome custom tab.
 */
public interface FrontOfficeCallbackChrome {

    void onConfirm(ApiFrontOfficeBaseResponse response);

    void onError(ApiErrorResponse error);
}

package it.evroza.xpay.CallBacks;

import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;
import it.evroza.xpay.Models.WebApi.Responses.FrontOffice.ApiFrontOfficeXPResponse;

/**
 * Outcome of a payment on the XPay payment page (XP).
 */
public interface FrontOfficeCallbackXP {

    void onConfirm(ApiFrontOfficeXPResponse response);

    void onCancel();

    void onError(ApiErrorResponse error);
}

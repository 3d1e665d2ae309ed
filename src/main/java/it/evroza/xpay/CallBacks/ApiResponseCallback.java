package it.evroza.xpay.CallBacks;

import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;

/**
 * Receives the outcome of one gateway call: exactly one of the two methods is called.
 */
public interface ApiResponseCallback<RESPONSE> {

    void onSuccess(RESPONSE response);

    void onError(ApiErrorResponse errorResponse);
}

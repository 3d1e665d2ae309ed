/*
 * Receives the outcome of a 3-D Secure payment: a success, a payment error, a nonce-creation
 * error, or a required challenge.
 */
package app.payment;

import com.garsalio.mpay.library.network.message.model.xpay.XPayErrorResponse;
import com.garsalio.mpay.library.network.message.model.xpay.XPaySuccessResponse;

public interface PaymentCallback {
    void onPaySuccess(XPaySuccessResponse response);

    void onPayError(XPayErrorResponse errorResponse);

    void onNonceError(XPayErrorResponse errorResponse);

    void onChallengeRequired();
}

/*
 * Runs a card payment through the payment SDK's 3-D Secure 2 flow in two asynchronous steps.
 * startThreeDs builds a nonce request from the collector's transaction, payment method, alias and
 * group code. If the nonce response asks for a challenge, only onChallengeRequired is reported.
 * Otherwise sendPayNonce pays with that nonce. Results from both steps are mapped to the library's
 * success or error responses and passed to the PaymentCallback, and when that callback is null the
 * results are dropped.
 */
package app.payment;

import androidx.car.app.CarContext;

import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.xpay.XPayErrorResponse;
import com.garsalio.mpay.library.network.message.model.xpay.XPaySuccessResponse;
import com.garsalio.mpay.utility.BuildConfig;

import app.automotive.XPayResponseMapper;

import it.evroza.xpay.CallBacks.ApiResponseCallback;
import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;
import it.evroza.xpay.XPay;
import it.evroza.xpay.threeDS2.CreateNonce3DS2Request;
import it.evroza.xpay.threeDS2.CreateNonce3DS2Response;
import it.evroza.xpay.threeDS2.api.Api3DS2PayRequest;
import it.evroza.xpay.threeDS2.api.Api3DS2PayResponse;
import it.evroza.xpay.threeDS2.enums.RequestType3DS2;
import it.evroza.xpay.threeDS2.exceptions.Validation3DSException;
import it.evroza.xpay.threeDS2.models.Contract3DS2;

public class ThreeDsPaymentHandler {

    private final CarContext carContext;
    private final XPay xpay;
    private final PaymentCallback callback;

    public ThreeDsPaymentHandler(CarContext carContext,
                                 XPay xpay,
                                 PaymentCallback callback) {
        this.carContext = carContext;
        this.xpay = xpay;
        this.callback = callback;
    }

    /**
     * Second step: wraps the alias, correlation id and nonce into a pay request; the result goes
     * to the callback passed in, not to the handler's PaymentCallback field.
     */
    private void sendPayNonce(
            String correlationId,
            String nonce,
            String alias,
            ApiResponseCallback<Api3DS2PayResponse> callback) {

        Api3DS2PayRequest pay3Dexample = new Api3DS2PayRequest(
                alias,
                correlationId,
                nonce);

        this.xpay.ThreeDS2.payNonce3DS2(this.carContext, pay3Dexample, callback);
    }

    /**
     * Start transaction 3DS 2.0
     */
    public void startThreeDs(TransactionDataCollector collector) throws Validation3DSException {

        // The same correlation id links the nonce request to the later pay request.
        String correlationId = collector.getTransaction().getTransactionCorrelationId();
        int amount = collector.getTransaction().getAmount();

        //set environment
        xpay.ThreeDS2.setEnvironment(BuildConfig.environment);

        // Add Contract to request
        Contract3DS2 contract = new Contract3DS2(
                collector.getPaymentMethod().getDpan(),
                collector.getmGroupCode()
        );

        // Built after the environment has been set from the build configuration; the contract
        // pairs the payment method's getDpan() value with the collector's group code.
        CreateNonce3DS2Request newNonceMessage = new CreateNonce3DS2Request(
                collector.getmAlias(),
                correlationId,
                amount,
                978,
                RequestType3DS2.PR,
                contract,
                null);

        // The nonce call is asynchronous, so startThreeDs returns before any of these callbacks
        // run.
        xpay.ThreeDS2.createNonce3DS2(carContext, newNonceMessage, new ApiResponseCallback<CreateNonce3DS2Response>() {
            @Override
            public void onSuccess(CreateNonce3DS2Response response) {
                // A challenge ends the flow here: no pay request is sent, and the caller must
                // handle the challenge.
                if (response.isChallengeRequired()) {
                    if (callback != null) {
                        callback.onChallengeRequired();
                    }
                } else {
                    // Without a challenge, the nonce from this response is paid straight away
                    // under the same correlation id and alias.
                    sendPayNonce(correlationId,
                            response.getNonce(),
                            collector.getmAlias(),
                            new ApiResponseCallback<Api3DS2PayResponse>() {
                                @Override
                                public void onSuccess(Api3DS2PayResponse response) {
                                    if (callback != null) {
                                        XPaySuccessResponse paySuccessResponse = XPayResponseMapper.toSuccessResponse(response);

                                        callback.onPaySuccess(paySuccessResponse);
                                    }
                                }

                                @Override
                                public void onError(ApiErrorResponse errorResponse) {
                                    if (callback != null) {
                                        XPayErrorResponse payErrorResponse = XPayResponseMapper.toErrorResponse(errorResponse);

                                        callback.onPayError(payErrorResponse);
                                    }
                                }
                            });
                }
            }

            // A failed nonce creation goes to onNonceError, separate from payment failures, which
            // go to onPayError.
            @Override
            public void onError(ApiErrorResponse response) {
                if (callback != null) {
                    XPayErrorResponse payErrorResponse = XPayResponseMapper.toErrorResponse(response);

                    callback.onNonceError(payErrorResponse);
                }
            }
        });

    }
}

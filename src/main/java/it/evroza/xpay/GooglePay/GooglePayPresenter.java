/*
 * Drives a Google Pay payment from an Activity that is also the view. checkGooglePayAvailability
 * asks the Wallet client whether the card methods can be used and reports a boolean to the
 * listener, which is false when the request JSON cannot be built or the task fails. payWithGoogle
 * stores the context, request and callback in fields, sets the process-wide XPay.macConfig from
 * the secret key, and opens the payment sheet with request code 991. The Activity must forward
 * onActivityResult here. On success the returned PaymentData is attached to an ApiGooglePayRequest
 * and sent to the backend, while cancel and error go straight to the callback, so payWithGoogle
 * must run before the result arrives.
 */
package it.evroza.xpay.GooglePay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;

import it.evroza.xpay.CallBacks.GooglePayCallback;
import it.evroza.xpay.Models.WebApi.Config.MacConfig;
import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;
import it.evroza.xpay.Models.WebApi.Requests.GooglePay.ApiGooglePayRequest;
import it.evroza.xpay.Models.WebApi.Responses.GooglePay.ApiGooglePayResponse;
import it.evroza.xpay.Utils.EnvironmentUtils;
import it.evroza.xpay.WebApi.Annotations.URI;
import it.evroza.xpay.WebApi.Utils.ApiRequestUtils;
import it.evroza.xpay.WebApi.Utils.ApiUtils;
import it.evroza.xpay.XPay;

import org.json.JSONObject;

public class GooglePayPresenter implements IGooglePayContract.Presenter {

    /**
     * Cast to Activity wherever a client or the sheet is created, so the view must be an Activity.
     */
    private IGooglePayContract.View mView;
    private PaymentsClient mPaymentsClient;
    /**
     * Matched in onActivityResult to recognise the sheet's result, and other request codes are
     * ignored.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;
    /**
     * This field, the callback and the context are set only by payWithGoogle and are read when the
     * result comes back.
     */
    private GooglePayRequest apiGooglePayRequest;
    private GooglePayCallback googlePayCallback;
    private Context mContext;

    GooglePayPresenter(IGooglePayContract.View view) {
        this.mView = view;
    }

    private void handleError(Status status) {
        // The numeric status code is turned into its decimal string for the Error code.
        it.evroza.xpay.Models.Error error = new it.evroza.xpay.Models.Error(String.valueOf(status.getStatusCode()), status.getStatusMessage());
        googlePayCallback.onError(new ApiErrorResponse(error));
    }

    private void handlePaymentSuccess(PaymentData paymentData) {
        payByGoogle(apiGooglePayRequest, googlePayCallback, paymentData);
    }

    @URI(uriName = "/paga/googlePay")
    private void payByGoogle(GooglePayRequest request, GooglePayCallback googlePayCallback, PaymentData paymentData) {
        // Together with the method name, these types let ApiUtils.getURIByAPI find this method and
        // take the path from its @URI annotation, so they must match the signature.
        Class[] params = new Class[]{GooglePayRequest.class, GooglePayCallback.class, PaymentData.class};
        ApiGooglePayRequest apGooglePay = new ApiGooglePayRequest(request);
        apGooglePay.setGooglePayPayload(paymentData);

        // Timeout and environment come from the original request, and the response is parsed as
        // ApiGooglePayResponse and reported through the callback.
        ApiRequestUtils.doRequest(mContext,
                request.getTimeout(),
                request.getSelectedEnvironment(),
                ApiUtils.getURIByAPI(GooglePayPresenter.class, "payByGoogle", params),
                apGooglePay,
                googlePayCallback,
                ApiGooglePayResponse.class);
    }

    private void requestPayment(final GooglePayRequest request) {
        // The amount is in cents, so 1234 becomes "12.34", and the terminal id serves as
        // gatewayMerchantId.
        JSONObject paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(PaymentsUtil.microsToString(request.getAmount()),
                request.getMerchantName(),
                request.getTerminalId(),
                request.getBillingParameters(),
                request.getShippingParameters()
        );
        // Null means the JSON could not be built, and the method then returns without calling the
        // callback.
        if (paymentDataRequestJson == null) {
            return;
        }
        PaymentDataRequest paymentDataRequest =
                PaymentDataRequest.fromJson(paymentDataRequestJson.toString());
        if (paymentDataRequest != null) {
            // Shows the sheet, whose outcome returns to the Activity's onActivityResult with
            // LOAD_PAYMENT_DATA_REQUEST_CODE.
            AutoResolveHelper.resolveTask(
                    mPaymentsClient.loadPaymentData(paymentDataRequest),
                    (Activity) mView,
                    LOAD_PAYMENT_DATA_REQUEST_CODE);
        }
    }

    @Override
    public void checkGooglePayAvailability(
            EnvironmentUtils.Environment mEnvironment,
            JSONObject billingParameters,
            final IGooglePayListener googlePayListener
    ) {
        JSONObject isReadyToPayJson = PaymentsUtil.getIsReadyToPayRequest(billingParameters);
        if (isReadyToPayJson == null) {
            googlePayListener.onGooglePayAvailable(false);
            return;
        }

        IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString());
        if (request == null) {
            googlePayListener.onGooglePayAvailable(false);
            return;
        }

        // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
        // OnCompleteListener to be triggered when the result of the call is known.
        mPaymentsClient = PaymentsUtil.createPaymentsClient((Activity) mView, mEnvironment);
        // A new client for the given environment replaces any earlier one before the check runs.
        Task<Boolean> task = mPaymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        try {
                            // getResult rethrows a failed API call as ApiException, which then
                            // reports false instead of availability.
                            googlePayListener.onGooglePayAvailable(task.getResult(ApiException.class));
                        } catch (ApiException exception) {
                            googlePayListener.onGooglePayAvailable(false);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case LOAD_PAYMENT_DATA_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // Passed on to payByGoogle with the request and callback stored by
                        // payWithGoogle.
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        handlePaymentSuccess(paymentData);
                        break;
                    case Activity.RESULT_CANCELED:
                        googlePayCallback.onCancel();
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        Status status = AutoResolveHelper.getStatusFromIntent(data);
                        handleError(status);
                        break;
                    // Any other result code is dropped, so the callback hears nothing.
                    default:
                        // Do nothing.
                }
                break;
            default:
                // Do nothing.
        }
    }

    @Override
    public void payWithGoogle(Context context, GooglePayRequest googlePayRequest, GooglePayCallback callback) {
        this.mContext = context;
        mPaymentsClient = PaymentsUtil.createPaymentsClient((Activity) mView, googlePayRequest.getSelectedEnvironment());
        apiGooglePayRequest = googlePayRequest;
        googlePayCallback = callback;
        // Static and shared, so each payment overwrites the process-wide MAC configuration with
        // this request's secret key.
        XPay.macConfig = new MacConfig(apiGooglePayRequest.getSecretKey());
        requestPayment(googlePayRequest);
    }

}

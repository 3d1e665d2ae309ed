/*
 * Bridges Google Pay to scripts in a WebView through an asynchronous polling handshake. The page
 * calls proxyRequest, which starts isReadyToPay or loadPaymentData on a PaymentsClient and returns
 * null. When Google Pay answers, the JSON is stored through proxyResponse and the page is told
 * through a javascript: callback. The page then calls proxyRequest again to collect the stored
 * JSON. The payment sheet's outcome arrives in the activity's onActivityResult under request code
 * 200, and the activity must forward it to callPaymentDataResponse.
 */
package it.evroza.xpay.Models.WebViewClients;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import it.evroza.xpay.GooglePay.Constants;
import it.evroza.xpay.Utils.EnvironmentUtils;
import it.evroza.xpay.WebApi.Classes.BaseManagement;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayWebViewHelper extends BaseManagement {
    /**
     * Request code given to AutoResolveHelper so the activity can recognise the payment sheet's
     * result.
     */
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 200;
    /**
     * Per method name, whether a request has started and its answer has not yet been collected.
     */
    Map<String, Boolean> pending = new HashMap<>();
    /**
     * Holds the answer JSON per method name; the value is null while waiting.
     */
    Map<String, String> responses = new HashMap<>();
    Activity activity;
    WebView webView;
    PaymentsClient paymentsClient;

    public GooglePayWebViewHelper(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        paymentsClient = this.paymentsClient;
        // The launching intent must carry an "environment" extra of type
        // EnvironmentUtils.Environment. It selects the Wallet environment through Constants.
        paymentsClient = Wallet.getPaymentsClient(activity,
                new Wallet.WalletOptions.Builder()
                        .setEnvironment(Constants.getPaymentsEnvironment((EnvironmentUtils.Environment) this.activity.getIntent().getExtras().get("environment")))
                        .build());
    }

    /**
     * Asks Google Pay whether the user can pay with the requested methods and hands the
     * result to the page.
     */
    private void callIsReadyToPay(String request) {
        IsReadyToPayRequest isReadyToPayRequest = IsReadyToPayRequest.fromJson(request);
        Task<Boolean> task = paymentsClient.isReadyToPay(isReadyToPayRequest);

        task.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        try {
                            // getResult with ApiException.class rethrows a failed task's
                            // ApiException, which is caught below.
                            Boolean result = task.getResult(ApiException.class);
                            // The answer is stored before the page is notified, so the
                            // proxyRequest call made from the callback finds it.
                            proxyResponse("isReadyToPay", new JSONObject().put("result", result).toString());
                            webView.loadUrl("javascript:isReadyToPay.callback(" + result + ")");
                        } catch (Exception exception) {
                            // Process error
                            proxyResponse("isReadyToPay", getPaymentsError("DEVELOPER_ERROR", exception.getMessage()) );
                            // On failure the page receives false, and proxyRequest returns the
                            // error JSON.
                            webView.loadUrl("javascript:isReadyToPay.callback(false)");
                        }
                    }
                });
    }

    public void callPaymentDataRequest(String request) {
        PaymentDataRequest paymentDataRequestJson = PaymentDataRequest.fromJson(request);
        if (paymentDataRequestJson != null) {
            Task<PaymentData> task = paymentsClient.loadPaymentData(paymentDataRequestJson);

            // Shows the payment sheet. The outcome comes back through the activity's
            // onActivityResult, not through a listener here.
            AutoResolveHelper.resolveTask(task, activity, LOAD_PAYMENT_DATA_REQUEST_CODE);
        }
    }

    public void callPaymentDataResponse(int resultCode, Intent data) {

        // Any result code other than these three stores nothing, so proxyRequest keeps returning
        // null.
        switch (resultCode) {

            case Activity.RESULT_OK:
                PaymentData result = PaymentData.getFromIntent(data);
                // The answer is stored before the callback, for the same polling reason as in
                // isReadyToPay.
                proxyResponse("loadPaymentData", result.toJson());
                webView.loadUrl("javascript:loadPaymentData.callback(true)");
                break;

            case Activity.RESULT_CANCELED:
                proxyResponse("loadPaymentData", getPaymentsError("CANCELED", "Request cancelled"));
                // The user cancelled the payment dialog.
                webView.loadUrl("javascript:loadPaymentData.callback(false)");
                break;

            case AutoResolveHelper.RESULT_ERROR:
                proxyResponse("loadPaymentData", getPaymentsError("DEVELOPER_ERROR", AutoResolveHelper.getStatusFromIntent(data).getStatusMessage()));
                webView.loadUrl("javascript:loadPaymentData.callback(false)");
                break;
        }
    }

    /**
     * Builds the error JSON the page reads. For example, ("CANCELED", "Request cancelled") gives
     * {"statusCode":"CANCELED","statusMessage":"Request cancelled"}. A JSON failure falls back to
     * a fixed DEVELOPER_ERROR body.
     */
    public String getPaymentsError(String statusCode, String statusMessage) {
        try {
            Log.i("XPAY_SDK_APP", "getPaymentsError: " + statusCode + statusMessage);
            return new JSONObject()
                    .put("statusCode", statusCode)
                    .put("statusMessage", statusMessage)
                    .toString();
        } catch (JSONException exception) {
            return "{ \"statusCode\" : \"DEVELOPER_ERROR\"}";
        }
    }

    /**
     * Called by page scripts and shares this object's lock with proxyResponse. The first call for
     * a name starts the request, marks it pending and returns null. Later calls return null until
     * an answer is stored. The call that finds the answer clears pending and returns the answer,
     * so the next call starts a fresh request.
     */
    @JavascriptInterface
    public synchronized String proxyRequest(String methodName, String request) {
        if (!pending.containsKey(methodName) || !pending.get(methodName)) {
            // Dispatch ignores case, but the pending and response maps use the name exactly as the
            // page passed it.
            switch (methodName.toLowerCase()) {
                case "loadpaymentdata":
                    callPaymentDataRequest(request);
                    break;
                case "isreadytopay":
                    callIsReadyToPay(request);
                    break;
            }
            pending.put(methodName, true);
            responses.put(methodName, null);
        }
        if (responses.get(methodName) != null) {
            pending.put(methodName, false);
        }

        return responses.get(methodName);
    }

    /**
     * Synchronized so an answer written from the main thread is seen by proxyRequest on the script
     * thread.
     */
    public synchronized void proxyResponse(String methodName, String response) {
        responses.put(methodName, response);
    }

}

/*
 * Starts card payments either in an in-app WebView activity or in a Chrome custom tab, and fetches
 * the payment outcome from the server. The two paga overloads store the caller's callback on this
 * instance and pack the request into Intent extras. They also record this instance in a static
 * field and pass it as the ActivityCaller extra; because writeToParcel writes nothing, CREATOR
 * hands that same stored instance back when the extra is unparcelled. pagaChrome builds a
 * DispatcherServlet URL from the shared base domain and binds to the custom tabs service. Once the
 * tab is hidden, it reports a result to the Chrome callback, either built locally or fetched
 * through paymentResult.
 */
package it.evroza.xpay.WebApi.Classes;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import it.evroza.xpay.CallBacks.ApiResponseCallback;
import it.evroza.xpay.CallBacks.FrontOfficeCallbackChrome;
import it.evroza.xpay.CallBacks.FrontOfficeCallbackQP;
import it.evroza.xpay.CallBacks.FrontOfficeCallbackXP;
import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;
import it.evroza.xpay.Models.WebApi.Requests.FrontOffice.ApiFrontOfficeBaseRequest;
import it.evroza.xpay.Models.WebApi.Requests.FrontOffice.ApiFrontOfficeQPRequest;
import it.evroza.xpay.Models.WebApi.Requests.FrontOffice.ApiFrontOfficeXPRequest;
import it.evroza.xpay.Models.WebApi.Requests.FrontOffice.ApiPaymentResultRequest;
import it.evroza.xpay.Models.WebApi.Responses.FrontOffice.ApiFrontOfficeBaseResponse;
import it.evroza.xpay.Models.WebApi.Responses.FrontOffice.ApiFrontOfficeQPResponse;
import it.evroza.xpay.Models.WebApi.Responses.FrontOffice.ApiFrontOfficeXPResponse;
import it.evroza.xpay.Models.WebApi.Responses.FrontOffice.ApiPaymentResultResponse;
import it.evroza.xpay.Utils.APIUrls;
import it.evroza.xpay.Utils.XPayLogger;
import it.evroza.xpay.WebApi.Annotations.URI;
import it.evroza.xpay.WebApi.Utils.ApiRequestUtils;
import it.evroza.xpay.WebApi.Utils.ApiUtils;
import it.evroza.xpay.XPay;
import it.evroza.xpay.webviews.ActivityFrontOfficeQP;
import it.evroza.xpay.webviews.ActivityFrontOfficeXP;

/**
 * Class to handle FrontOffice API
 */
public final class FrontOffice extends BaseManagement implements Parcelable {

    /**
     * Last instance that launched a WebView payment. CREATOR returns it, so a later paga call on
     * another instance replaces it.
     */
    private static FrontOffice frontOffice;

    /**
     * Set when the custom tabs service connects and cleared when it disconnects.
     */
    CustomTabsClient mClient;
    /**
     * Connection from the latest pagaChrome call, kept so the next call can unbind it before
     * binding again.
     */
    CustomTabsServiceConnection mConnection;
    /**
     * Toolbar color for the custom tab, read only when the service connects, so it stays 0 unless
     * setToolbarColor has been called by then.
     */
    int toolbarColor;

    /**
     * Each paga overload replaces only its own callback, and the callback stays on the instance
     * after the payment.
     */
    public FrontOfficeCallbackQP frontOfficeQPCallback = null;
    public FrontOfficeCallbackXP frontOfficeXPCallback = null;

    /**
     * Constructor
     * @param context Context that instantiate the class
     */
    public FrontOffice(Context context) {
        super(context);
    }

    /**
     * Method used to make a request to the {@code /paymentResult} API
     *
     * @param request control payment request (@{@link ApiPaymentResultRequest})
     * @param callback ApiResponseCallback<@{@link ApiPaymentResultResponse}>
     */
    @URI(uriName = "/sdkmobile/paymentSdkResult")
    final void paymentResult(ApiPaymentResultRequest request, ApiResponseCallback<ApiPaymentResultResponse> callback){
        // The name and parameter types built here repeat this method's own signature and go, with
        // the class, to ApiUtils.getURIByAPI next to the @URI path this method carries, so a
        // signature change has to be mirrored here.
        Class[] types = new Class[2];
        types[0] = ApiPaymentResultRequest.class;
        types[1] = ApiResponseCallback.class;
        // The request uses the environment and timeout held at call time, so setEnvironment and
        // setTimeout must be called before it to take effect.
        ApiRequestUtils.doRequest(context, timeout, selectedEnvironment, ApiUtils.getURIByAPI(FrontOffice.class, "paymentResult", types), request, callback, ApiPaymentResultResponse.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Method used to change the toolbar color when using Chrome payment
     *
     * @param color the color to be set
     */
    public void setToolbarColor(int color) {
        this.toolbarColor = color;
    }

    /**
     * Method used to start the payment session in a Chrome custom tab
     *
     * @param request the paylod request
     * @param chrome the callback to be called for the status
     */
    public <REQUEST extends ApiFrontOfficeBaseRequest>void pagaChrome(REQUEST request, FrontOfficeCallbackChrome chrome){
        // The URL is the shared base domain plus the fixed DispatcherServlet path, with the
        // request's getPostUrl() text as the query string. Changing the domain later does not
        // alter a URL already built.
        createChromeSession(context, Uri.parse(APIUrls.BASE_DOMAIN + "/ecomm/ecomm/DispatcherServlet?" + request.getPostUrl()), request ,chrome);
    }

    /**
     * Method used to open the QP payment WebView
     * @param request {@link ApiFrontOfficeQPRequest}
     * @param navigation true if you want to show the navigation bottom bar, false if not
     */
    public void paga(ApiFrontOfficeQPRequest request, boolean navigation, FrontOfficeCallbackQP frontOfficeCallbackQP) {

        // Stored before the activity starts, so the callback is already set on the instance handed
        // over in the Intent.
        this.frontOfficeQPCallback = frontOfficeCallbackQP;

        Intent intent = new Intent(context, ActivityFrontOfficeQP.class);
        // These extra keys are lower-case and differ from the upper-case keys of the XP overload,
        // while the environment, extraKeys and navigation keys are shared by both.
        intent.putExtra("alias", request.getAlias());
        intent.putExtra("clientType", request.getClientType());
        intent.putExtra("codTrans", request.getCodTrans());
        intent.putExtra("divisa", request.getCurrency());
        intent.putExtra("importo", request.getAmount());
        intent.putExtra("mac", request.getMac());
        intent.putExtra("environment", selectedEnvironment);
        intent.putExtra("extraKeys", request.getExtraKeys());
        intent.putExtra("navigation", navigation);
        // Recorded before the instance is put into the Intent, because CREATOR returns this static
        // field instead of reading the parcel.
        frontOffice = this;
        intent.putExtra("ActivityCaller", FrontOffice.this);
        context.startActivity(intent);
    }

    /**
     * Method used to open the XPay payment WebView
     * @param request {@link ApiFrontOfficeXPRequest}
     * @param navigation {@code true} if you want to show the navigation bottom bar, {@code  false} if not
     */
    public void paga(ApiFrontOfficeXPRequest request, boolean navigation, FrontOfficeCallbackXP frontOfficeCallbackXP) {

        // Only the XP callback is replaced, so a QP callback set by an earlier call stays on the
        // instance.
        this.frontOfficeXPCallback = frontOfficeCallbackXP;

        Intent intent = new Intent(context, ActivityFrontOfficeXP.class);

        intent.putExtra("TERMINAL_ID",request.getTerminalId());
        intent.putExtra("TRANSACTION_ID",request.getTransId());
        intent.putExtra("CURRENCY",request.getCurrency());
        intent.putExtra("AMOUNT",request.getAmount());
        intent.putExtra("ACTION_CODE",request.getActionCode());
        intent.putExtra("LANGUAGE",request.getLanguage());
        intent.putExtra("NOTIFICATION_URL",request.getNotificationUrl());
        intent.putExtra("VERSION_CODE",request.getVersCode());
        intent.putExtra("EMAIL",request.getEmail());
        intent.putExtra("CO_PLATFORM",request.getCoPlatform());
        intent.putExtra("ORDER_DESC",request.getOrderDesc());
        intent.putExtra("MESSAGE_TYPE",request.getMsgType());
        intent.putExtra("MAC",request.getMac());

        intent.putExtra("environment", selectedEnvironment);
        intent.putExtra("extraKeys", request.getExtraKeys());

        intent.putExtra("navigation", navigation);
        // As in the QP overload, the static field must point at this instance for CREATOR to
        // return it.
        frontOffice = this;
        intent.putExtra("ActivityCaller", FrontOffice.this);
        context.startActivity(intent);
    }

    /**
     * Writes nothing, because unparcelling goes through CREATOR, which returns the stored static
     * instance.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    /**
     * Method used to create a Chrome session
     */
    private <REQUEST extends ApiFrontOfficeBaseRequest> void createChromeSession(Context context, Uri url, REQUEST request, FrontOfficeCallbackChrome chrome){
        // A connection bound by a previous pagaChrome call is released before a new one replaces
        // it, so repeated calls do not leave several bindings open.
        if (mConnection != null)
            context.unbindService(mConnection);
        mConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                mClient = customTabsClient;
                // Warm-up here and mayLaunchUrl below let the browser prepare before launchUrl
                // opens the page.
                mClient.warmup(0);
                CustomTabsSession session = mClient.newSession(new CustomTabsCallback() {
                    @Override
                    public void onNavigationEvent(int navigationEvent, Bundle extras) {
                        super.onNavigationEvent(navigationEvent, extras);
                        // Only TAB_HIDDEN produces a result, and it does so each time the tab is
                        // reported hidden during this session.
                        if(navigationEvent == TAB_HIDDEN){
                            // Without a secret key, no server call is made. The response is built
                            // from the request's own fields and passed to onConfirm, so it carries
                            // no outcome fetched from the server.
                            if (!XPay.isXPayInitializedWithSecretKey())
                            {
                                ApiFrontOfficeBaseResponse response = null;
                                XPayLogger.logInfo(String.format("Call API /paymentResult for verify transaction result (codTrans = %s)", request.getCodTrans()));
                                // The request is expected to be either a QP or an XP request, and
                                // any other type goes to the XP cast.
                                if (request instanceof ApiFrontOfficeQPRequest) {
                                    ApiFrontOfficeQPRequest qpRequest = (ApiFrontOfficeQPRequest)request;
                                    response = new ApiFrontOfficeQPResponse(qpRequest.getAlias(),  qpRequest.getCodTrans(), qpRequest.getAmount());
                                } else {
                                    ApiFrontOfficeXPRequest xpRequest = (ApiFrontOfficeXPRequest)request;
                                    response = new ApiFrontOfficeXPResponse(xpRequest.getTerminalId(), xpRequest.getCodTrans());
                                }
                                chrome.onConfirm(response);
                            }
                            else
                            {
                                try {
                                    // The lookup uses the request's alias and codTrans. The answer
                                    // holds both a QP and an XP payment, and the request type
                                    // picks which one reaches onConfirm.
                                    ApiPaymentResultRequest paymentRequest = new ApiPaymentResultRequest(request.getAlias(), request.getCodTrans());
                                    paymentResult(paymentRequest, new ApiResponseCallback<ApiPaymentResultResponse>() {
                                        @Override
                                        public void onSuccess(ApiPaymentResultResponse responseObject) {
                                            if (request instanceof ApiFrontOfficeQPRequest) {
                                                chrome.onConfirm(responseObject.getPaymentQP());
                                            } else {
                                                chrome.onConfirm(responseObject.getPaymentXP());
                                            }
                                        }

                                        @Override
                                        public void onError(ApiErrorResponse errorResponse) {
                                            chrome.onError(errorResponse);
                                        }
                                    });
                                }catch (Exception e){
                                    // An exception thrown while building or sending the request
                                    // becomes an ApiErrorResponse with code "0" and the exception
                                    // message, reported through the same onError used for server
                                    // errors.
                                    ApiErrorResponse errorResponse = new ApiErrorResponse(new it.evroza.xpay.Models.Error( "0", e.getMessage()));
                                    chrome.onError(errorResponse);
                                }
                            }
                        }
                    }
                });
                // The null extras and null list of other URLs hint only this single payment URL.
                session.mayLaunchUrl(url, null, null);
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(session);
                builder.setToolbarColor(toolbarColor);
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(context, url);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the client is dropped, and mConnection stays so the next pagaChrome call
                // can still unbind it.
                mClient = null;
            }
        };
        // Binds the package chosen by CustomTabsHelper.getPackageNameToUse. The session and tab
        // are created only in onCustomTabsServiceConnected, so nothing opens until the service
        // connects.
        CustomTabsClient.bindCustomTabsService(context, CustomTabsHelper.getPackageNameToUse(context), mConnection);
    }

    public static final Creator<FrontOffice> CREATOR = new Creator<FrontOffice>() {
        @Override
        public FrontOffice createFromParcel(Parcel in) {
            // Ignores the parcel and returns the instance recorded by the latest paga call, so the
            // receiver gets that object together with its callbacks. It is null if paga was never
            // called.
            return frontOffice;
        }

        @Override
        public FrontOffice[] newArray(int size) {
            return new FrontOffice[size];
        }
    };

}

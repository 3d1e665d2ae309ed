/*
 * Runs 3DS2 card authentication against a TdsAppServlet backend and the 3DS SDK, then the payment.
 * createNonce3DS2 posts to init, then configures and initializes an SDK service from the reply. It
 * opens an SDK transaction and hands its authentication parameters to doAuthRequest, which repeats
 * the auth call until the server stops asking and then answers the merchant callback. The SDK
 * service and transaction live in two fields shared across calls, so doChallenge3DS works only on
 * the same instance after a successful createNonce3DS2, and every challenge outcome releases both.
 * payNonce3DS2 posts the payment; on a soft decline that carries a challenge, it runs
 * doChallenge3DS and sends a fresh pay call with the nonce from the verify step.
 */
package it.evroza.xpay.threeDS2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quamera.igfs_3ds_sdk_android.dto.project.AuthenticationRequestParameters;
import com.quamera.igfs_3ds_sdk_android.dto.project.ChallengeParameters;
import com.quamera.igfs_3ds_sdk_android.dto.project.ConfigParameters;
import com.quamera.igfs_3ds_sdk_android.event.CompletionEvent;
import com.quamera.igfs_3ds_sdk_android.event.ProtocolErrorEvent;
import com.quamera.igfs_3ds_sdk_android.event.RuntimeErrorEvent;
import com.quamera.igfs_3ds_sdk_android.graphics.UiCustomization;
import com.quamera.igfs_3ds_sdk_android.service.IChallengeStatusReceiver;
import com.quamera.igfs_3ds_sdk_android.service.ITransaction;
import com.quamera.igfs_3ds_sdk_android.service.impl.ThreeDS2Service;

import it.evroza.xpay.CallBacks.ApiResponseCallback;
import it.evroza.xpay.Models.Error;
import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;
import it.evroza.xpay.Utils.EnvironmentUtils;
import it.evroza.xpay.Utils.XPayLogger;
import it.evroza.xpay.WebApi.Utils.ApiRequestUtils;
import it.evroza.xpay.threeDS2.api.Api3DS2AuthRequest;
import it.evroza.xpay.threeDS2.api.Api3DS2AuthResponse;
import it.evroza.xpay.threeDS2.api.Api3DS2InitRequest;
import it.evroza.xpay.threeDS2.api.Api3DS2InitResponse;
import it.evroza.xpay.threeDS2.api.Api3DS2PayRequest;
import it.evroza.xpay.threeDS2.api.Api3DS2PayResponse;
import it.evroza.xpay.threeDS2.api.Api3DS2VerifyRequest;
import it.evroza.xpay.threeDS2.api.Api3DS2VerifyResponse;
import it.evroza.xpay.threeDS2.models.Challenge;
import it.evroza.xpay.threeDS2.models.Config;
import it.evroza.xpay.threeDS2.models.ConfigParam;
import it.evroza.xpay.threeDS2.models.ThreeDS;

public class ThreeDS2Manager {

    private final String TAG = "ThreeDS2Manager";

    /**
     * Set only in the init success path of createNonce3DS2, read by doChallenge3DS and cleared by
     * releaseTransaction; null means no challenge can run.
     */
    private ITransaction transaction;

    /**
     * Replaced by a new service on every successful init reply; releaseTransaction calls cleanup
     * on it and drops the reference.
     */
    private ThreeDS2Service service;

    public ThreeDS2Manager() {
    }

    /**
     * The merchant callback never receives the init reply itself, only the init error or whatever
     * doAuthRequest finally reports. Only the alias is kept from the request, because inside the
     * callback the name request is shadowed by the auth request built from the init reply.
     */
    public void createNonce3DS2(final Context context, final EnvironmentUtils.Environment environment, CreateNonce3DS2Request request, final ApiResponseCallback<CreateNonce3DS2Response> merchantCallback) {
        XPayLogger.logInfo("3DS2 INIT - Start");
        final String requestAlias = request.getAlias();
        String requestEndpoint = "/TdsAppServlet/init";

        // 30000 is the timeout argument given to every backend call in this class.
        ApiRequestUtils.doRequest(context, 30000, environment, requestEndpoint,
                new Api3DS2InitRequest(request),
                new ApiResponseCallback<Api3DS2InitResponse>() {

                    @Override
                    public void onSuccess(Api3DS2InitResponse data) {

                        XPayLogger.logInfo("3DS2 INIT - Response OK");

                        // The SDK configuration comes entirely from the server's configParam and
                        // config blocks, each value added under an empty group name.
                        service = new ThreeDS2Service();
                        ConfigParameters configParameters = new ConfigParameters();
                        UiCustomization uiCus = new UiCustomization();

                        ThreeDS tds = data.getTds();
                        ConfigParam configParams = data.getConfigParam();
                        Config config =  data.getConfig();

                        // The directory server key and root certificate come from configParam, the
                        // URL, app id, reference number and environment flag from config; the same
                        // empty group is used to read values back for the logs below.
                        configParameters.addParam("", "dsSdkPubKey", configParams.getDsSdkPubKey());
                        configParameters.addParam("", "dsACSRootCert", configParams.getDsRootPubCert());

                        configParameters.addParam("", "threeDsUrl", config.getThreeDsUrl());
                        configParameters.addParam("", "sdkAppId", config.getSdkAppId());
                        configParameters.addParam("", "sdkReferenceNumber", config.getSdkReferenceNumber());
                        configParameters.addParam("", "dummyENV", config.getDummyEnv());

                        Log.i(TAG, "ConfigParams: ");
                        Log.i(TAG, "SDK_APP_ID: " + configParameters.getParamValue("","sdkAppId"));
                        Log.i(TAG, "SDK_REFERENCE_NUMBER: " + configParameters.getParamValue("","sdkReferenceNumber"));
                        Log.i(TAG, "THREEDS_URL: " + configParameters.getParamValue("","threeDsUrl"));
                        Log.i(TAG, "DUMMY_ENV: " + configParameters.getParamValue("","dummyENV"));

                        // Initialization must come before createTransaction; the SDK gets the "it"
                        // locale string and a default UI customization.
                        service.initialize(context, configParameters, "it", uiCus);
                        Log.w(TAG, "Warning list: " + service.getWarnings());
                        Log.i(TAG, "3DS2 INIT - End");
                        Log.i(TAG, "3DS2 CREATE TRANSACTION - Start");
                        // The directory server id and message version from the init reply select
                        // the transaction, which stays open in the field for a possible later
                        // challenge.
                        transaction = service.createTransaction(configParams.getDsId(), configParams.getMessageVersion());

                        // These SDK parameters go into the first auth request and are reused
                        // unchanged by every repeated auth call.
                        AuthenticationRequestParameters authParams = transaction.getAuthenticationRequestParameters();
                        Log.i(TAG, "AuthParams: " + authParams.toString());

                        Log.i(TAG, "3DS2 CREATE TRANSACTION - End");

                        final Api3DS2AuthRequest request = new Api3DS2AuthRequest(
                                requestAlias,
                                data.getCodTrans(),
                                tds,
                                authParams);

                        // From here doAuthRequest owns the merchant callback.
                        doAuthRequest(context, environment, request, merchantCallback);
                    }

                    @Override
                    public void onError(ApiErrorResponse data) {
                        Log.i(TAG, "3DS2 INIT - Error: " + data.getError().getMessage());
                        merchantCallback.onError(data);
                    }
                },
                Api3DS2InitResponse.class);

    }

    /**
     * Each chain of calls ends in exactly one merchant callback call: success once the server no
     * longer asks for auth, error on the first failure. Example: a reply with isAuthRequired true
     * sends a second request with the reply's codTrans and tds; if that second reply has it false,
     * the merchant receives it wrapped as CreateNonce3DS2Response.
     */
    public void doAuthRequest(final Context context, final EnvironmentUtils.Environment environment, final Api3DS2AuthRequest authRequest, final ApiResponseCallback<CreateNonce3DS2Response> merchantCallback) {

        XPayLogger.logInfo("3DS2 AUTH - Start");

        String requestEndpoint = "/TdsAppServlet/auth";

        ApiRequestUtils.doRequest(context, 30000, environment, requestEndpoint, authRequest,
                new ApiResponseCallback<Api3DS2AuthResponse>() {
                    @Override
                    public void onSuccess(Api3DS2AuthResponse data) {

                        CreateNonce3DS2Response response = new CreateNonce3DS2Response(data);

                        Log.i(TAG, "3DS2 AUTH - End. isChallengeRequired: " + response.isChallengeRequired());
                        Log.i(TAG, "3DS2 AUTH - End. isAuthRequired: " + response.isAuthRequired());

                        // Repeat the auth call with the transaction data returned by the server
                        if(response.isAuthRequired()) {

                            // Only codTrans and tds are replaced from the reply; the alias and SDK
                            // parameters are taken from the previous request. The chain ends only
                            // when the server stops setting isAuthRequired or an error arrives.
                            final Api3DS2AuthRequest request = new Api3DS2AuthRequest(
                                    authRequest.getAlias(),
                                    data.getCodTrans(),
                                    data.getTds(),
                                    authRequest.getAuthenticationRequest().getAuthenticationRequestParameters());

                            doAuthRequest(context, environment, request, merchantCallback);

                        } else {

                            // The reply may still have isChallengeRequired true; the transaction
                            // field stays open so that doChallenge3DS on this instance can run the
                            // challenge.
                            merchantCallback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiErrorResponse data) {
                        Log.i(TAG, "3DS2 AUTH - Error: " + data.getError().getMessage());
                        merchantCallback.onError(data);
                    }
                },
                Api3DS2AuthResponse.class);
    }

    /**
     * Maps each of the SDK's five challenge outcomes to the merchant callback: only completion
     * leads to a verify call, the other four become errors. context must be an Activity because it
     * is cast for the SDK.
     */
    public void doChallenge3DS(final Context context, final EnvironmentUtils.Environment environment, final Challenge challenge, final String
            alias, final String codTrans, final ThreeDS tds, int timeout, final ApiResponseCallback<CreateNonce3DS2Response> merchantCallback) {
        ChallengeParameters parameters = new ChallengeParameters();

        // These three values tie the SDK challenge to the server's 3DS transaction and to the ACS
        // signed data.
        parameters.set3DSServerTransactionID(challenge.getThreeDSServerTransID());
        parameters.setAcsTransactionID(challenge.getAcsTransID());
        parameters.setAcsSignedContent(challenge.getJwsSignedAcsData());

        IChallengeStatusReceiver challengeStatusReceiver = new IChallengeStatusReceiver()
        {
            @Override
            public void completed(CompletionEvent completionEvent)
            {
                Log.i(TAG, "Challenge Completed " + completionEvent.getSDKTransactionID());

                // Verify is only started here; releaseTransaction runs right after, without
                // waiting for the verify reply, which does not use the SDK transaction.
                doVerifyRequest(context, environment, alias, codTrans, tds, merchantCallback);

                releaseTransaction(context);
            }

            @Override
            public void cancelled()
            {
                // Release comes before the error so the fields are already cleared if the merchant
                // callback starts a new flow on this instance.
                releaseTransaction(context);
                Error error = new Error("3DS2_CHALLENGE_CANCELLED", "3DS2_CHALLENGE_CANCELLED");
                merchantCallback.onError(new ApiErrorResponse(error));
            }

            @Override
            public void timedout()
            {
                releaseTransaction(context);
                Error error = new Error("3DS2_CHALLENGE_TIMEOUT", "3DS2_CHALLENGE_TIMEOUT");
                merchantCallback.onError(new ApiErrorResponse(error));
            }

            @Override
            public void protocolError(ProtocolErrorEvent e)
            {
                releaseTransaction(context);
                // The description from the SDK's protocol error message becomes the error text.
                Error error = new Error("3DS2_CHALLENGE_PROTOCOL_ERROR", e.getErrorMessage().getErrorDescription());
                merchantCallback.onError(new ApiErrorResponse(error));
            }

            @Override
            public void runtimeError(RuntimeErrorEvent e)
            {
                releaseTransaction(context);
                // Example: runtime error code 5 gives the code 3DS2_CHALLENGE_RUNTIME_ERROR_5,
                // with the SDK message as text.
                Error error = new Error("3DS2_CHALLENGE_RUNTIME_ERROR" + "_" + e.getErrorCode(), e.getErrorMessage());
                merchantCallback.onError(new ApiErrorResponse(error));
            }
        };

        // The transaction field is set only by a successful createNonce3DS2 on this same instance
        // and cleared when a challenge ends. Without it there is nothing to run the challenge on,
        // so the merchant gets an XPaySDK_500 error instead.
        if(transaction == null) {
            merchantCallback.onError(new ApiErrorResponse(new Error("XPaySDK_500", "3DS2 Challenge: transaction is null")));
            return;
        }

        // The cast throws ClassCastException when context is not an Activity; timeout goes to the
        // SDK as given.
        transaction.doChallenge((Activity)context, parameters, challengeStatusReceiver, timeout);
    }

    /**
     * The null checks let a second release do nothing; afterwards doChallenge3DS reports
     * XPaySDK_500 until createNonce3DS2 runs again.
     */
    private void releaseTransaction(Context context) {
        if(transaction != null)
            transaction.close();
        if(service != null)
            service.cleanup(context);
        transaction = null;
        service = null;
    }

    /**
     * The alias, codTrans and tds come from the caller, not from the SDK. The reply is wrapped
     * like an auth reply, so the merchant sees one response type, and errors are passed on
     * unlogged.
     */
    private void doVerifyRequest(Context context, EnvironmentUtils.Environment environment, String alias, String codTrans, ThreeDS Tds, final ApiResponseCallback<CreateNonce3DS2Response> merchantCallback) {

        Log.i(TAG, "3DS2 VERIFY - Start");
        String requestEndpoint = "/TdsAppServlet/verify";

        Api3DS2VerifyRequest verifyRequest = new Api3DS2VerifyRequest(
                alias,
                codTrans,
                Tds);

        ApiRequestUtils.doRequest(context, 30000, environment, requestEndpoint, verifyRequest,
                new ApiResponseCallback<Api3DS2VerifyResponse>() {
                    @Override
                    public void onSuccess(Api3DS2VerifyResponse data) {

                        CreateNonce3DS2Response response = new CreateNonce3DS2Response(data);
                        merchantCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(ApiErrorResponse data) {
                        merchantCallback.onError(data);
                    }
                },
                Api3DS2VerifyResponse.class);
    }

    /**
     * Successful replies are forwarded unchanged. On error it either forwards the error, or for a
     * soft decline runs challenge, verify and a new pay call before answering responseCallback
     * once.
     */
    public void payNonce3DS2(final Context context, final EnvironmentUtils.Environment environment, final Api3DS2PayRequest api3DS2PayRequest,
                             final ApiResponseCallback<Api3DS2PayResponse> responseCallback) {

        String endpoint = "/TdsAppServlet/pay";

        ApiRequestUtils.doRequest(context, 30000, environment, endpoint, api3DS2PayRequest, new ApiResponseCallback<Api3DS2PayResponse>() {
            @Override
            public void onSuccess(Api3DS2PayResponse data) {
                responseCallback.onSuccess(data);
            }

            @Override
            public void onError(ApiErrorResponse data) {

                // The comparison ignores case, and a soft decline without challenge data is
                // forwarded as a plain error. The challenge needs the transaction still open from
                // createNonce3DS2 on this instance; if an earlier challenge already released it,
                // the XPaySDK_500 error reaches responseCallback.
                if ("SoftDecline".equalsIgnoreCase(data.getError().getMessage()) && data.getChallenge() != null) {
                    // Soft decline: run the challenge, then retry the payment with the new nonce
                    doChallenge3DS(context, environment, data.getChallenge(), api3DS2PayRequest.getAlias(), api3DS2PayRequest.getCodTrans(), data.getTds(), 30000, new ApiResponseCallback<CreateNonce3DS2Response>() {
                        @Override
                        public void onError(ApiErrorResponse data) {
                            responseCallback.onError(data);
                        }

                        @Override
                        public void onSuccess(CreateNonce3DS2Response data) {
                            Log.i("DoChallenge3DS2", "Challenge OK");

                            // The retry keeps the original alias but takes codTrans and the nonce
                            // from the verify response. A retry that soft-declines again takes
                            // the same path, finds no transaction and reports XPaySDK_500.
                            Api3DS2PayRequest request = new Api3DS2PayRequest(
                                    api3DS2PayRequest.getAlias(),
                                    data.getCodTrans(),
                                    data.getNonce()
                            );

                            payNonce3DS2(context, environment, request, new ApiResponseCallback<Api3DS2PayResponse>() {
                                @Override
                                public void onError(ApiErrorResponse data) {
                                    responseCallback.onError(data);
                                }

                                @Override
                                public void onSuccess(Api3DS2PayResponse data) {
                                    responseCallback.onSuccess(data);
                                }
                            });
                        }
                    });
                    // Without this return, the soft-decline error would also reach
                    // responseCallback below while the challenge is running.
                    return;
                }

                responseCallback.onError(data);
            }
        }, Api3DS2PayResponse.class);
    }
}

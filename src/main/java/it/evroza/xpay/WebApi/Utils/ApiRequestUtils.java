/*
 * Signs request models with a MAC, posts them as JSON and routes the replies back to a callback.
 * doRequest gets a MAC from the shared XPay.macConfig and serialises the model. It then builds a
 * BaseRequest POST to either the 3DS2 path or the regular API path and queues it on one lazily
 * created Volley queue. On a reply, the response MAC is checked first. A response that reports
 * success is either handed to the callback or, for the four nonce response types that carry HTML,
 * used to open Activity3DSecure in place of the callback. Transport failures are mapped to a
 * numeric code and a message.
 */
package it.evroza.xpay.WebApi.Utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.evroza.xpay.CallBacks.ApiResponseCallback;
import it.evroza.xpay.Models.Error;
import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;
import it.evroza.xpay.Models.WebApi.Requests.ApiBaseRequest;
import it.evroza.xpay.Models.WebApi.Responses.ApiBaseResponse;
import it.evroza.xpay.Models.WebApi.Responses.FrontOffice.ApiFrontOfficeBaseResponse;
import it.evroza.xpay.Models.WebApi.Responses.HostedPayments.ApiCreaNonceResponse;
import it.evroza.xpay.Models.WebApi.Responses.PrimiPagamentiRecurring.ApiCreaNoncePrimoPagamento3DSResponse;
import it.evroza.xpay.Models.WebApi.Responses.PrimiPagamentiRecurring.ApiCreaNonceVerificaCartaResponse;
import it.evroza.xpay.Models.WebApi.Responses.Ricorrenze.ApiCreaNoncePagamentoRicorrente3DSResponse;
import it.evroza.xpay.Utils.APIUrls;
import it.evroza.xpay.Utils.EnvironmentUtils.Environment;
import it.evroza.xpay.Utils.Exceptions.MacException;
import it.evroza.xpay.Utils.Exceptions.ResponseException;
import it.evroza.xpay.Utils.HostedPayments.ParcelUtils;
import it.evroza.xpay.Utils.XPayLogger;
import it.evroza.xpay.WebApi.Classes.HostedPayments;
import it.evroza.xpay.WebApi.Classes.PrimiPagamentiRecurring;
import it.evroza.xpay.WebApi.Classes.Ricorrenze;
import it.evroza.xpay.WebApi.Communication.BaseRequest;
import it.evroza.xpay.XPay;
import it.evroza.xpay.threeDS2.api.Api3DS2AuthRequest;
import it.evroza.xpay.threeDS2.api.Api3DS2InitRequest;
import it.evroza.xpay.threeDS2.api.Api3DS2PayRequest;
import it.evroza.xpay.threeDS2.api.Api3DS2VerifyRequest;
import it.evroza.xpay.webviews.Activity3DSecure;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class ApiRequestUtils
{

	private static final String TAG = ApiRequestUtils.class.getSimpleName();

	/**
	 * With zero retries, DefaultRetryPolicy makes exactly one attempt, bounded by xpayTimeout, so
	 * a timed-out POST is never resent.
	 */
	private static final int XPAY_MAX_RETRY = 0;

	/**
	 * One queue is shared by every call in the process.
	 */
	private static RequestQueue requestQueue;

	/**
	 * Synchronized so that two first calls at the same moment cannot each create a queue; the
	 * application context keeps the queue from holding on to whatever Activity called first.
	 */
	private static synchronized RequestQueue getRequestQueue(Context context)
	{
		if (requestQueue == null)
		{
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return requestQueue;
	}

	public static <RESPONSE extends ApiBaseResponse, REQUEST extends ApiBaseRequest> void doRequest(final Context context,
																									final int xpayTimeout,
																									final Environment selectedEnvironment,
																									final String uri,
																									final REQUEST request,
																									final ApiResponseCallback<RESPONSE> apiResponseCallback,
																									final Class<RESPONSE> cls)
	{
		final String BASE_URI = APIUrls.BASE_DOMAIN + "/ecomm/api";
		final String BASE_URI_3DS2 = APIUrls.BASE_DOMAIN + "/ecomm/ecomm";
		// The four 3DS2 request types go under /ecomm/ecomm and every other request under
		// /ecomm/api; for example, an Api3DS2InitRequest with uri "/x" is posted to BASE_DOMAIN +
		// "/ecomm/ecomm/x".
		final String finalBaseUrl = (request instanceof Api3DS2InitRequest || request instanceof Api3DS2AuthRequest
				|| request instanceof Api3DS2PayRequest || request instanceof  Api3DS2VerifyRequest) ? BASE_URI_3DS2 : BASE_URI ;

		// run() is called directly, so signing, serialisation and queueing happen on the caller's
		// thread; only the network exchange is asynchronous, inside Volley.
		new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// The MAC must be set before serialisation so that it is part of the JSON
					// body. When addMACToRequest returns false instead of throwing, the request is
					// still built and sent.
					addMACToRequest(request);

					XPayLogger.logInfo("Request MAC String: " + request.getMac());

					String jsonRequest = getJsonRequest(request);
					// Volley calls these listeners on its delivery thread, which is the main
					// thread for a queue made by Volley.newRequestQueue.
					BaseRequest<RESPONSE> myReq = new BaseRequest<RESPONSE>(Request.Method.POST,
							finalBaseUrl + uri,
							jsonRequest,
							(Response.Listener<RESPONSE>) response -> {
								try {
									// The MAC check comes before the success flag, so a reply
									// whose MAC does not match is reported as MAC_ERROR even if it
									// claims success.
									if (isMacValid(response)) {
										if (response.isSuccess()) {

											// A nonce response with non-empty HTML holds a 3D
											// Secure page. The page is shown in Activity3DSecure
											// and the callback is not called here. Null or empty
											// HTML goes straight to onSuccess.
											if(response instanceof ApiCreaNonceResponse) {

												if (((ApiCreaNonceResponse) response).getHtmlFromApi() != null && !((ApiCreaNonceResponse) response).getHtmlFromApi().equals("")) {

													XPayLogger.logInfo("Start loading 3D secure page");

													startActivity3DSHP(context, ((ApiCreaNonceResponse) response).getHtmlFromApi(), selectedEnvironment, ParcelUtils.HPCaller.API_CREA_NONCE);

												}else{

													apiResponseCallback.onSuccess(response);

												}

											}else if(response instanceof ApiCreaNonceVerificaCartaResponse) {

												if (((ApiCreaNonceVerificaCartaResponse) response).getHtmlFromApi() != null && !((ApiCreaNonceVerificaCartaResponse) response).getHtmlFromApi().equals("")) {

													XPayLogger.logInfo("Start loading 3D secure page");

													// The card-verification nonce and the first 3DS
													// payment nonce both use the same launcher and
													// differ only in the caller value passed along.
													startActivity3DSPrimiPagementi(context, ((ApiCreaNonceVerificaCartaResponse) response).getHtmlFromApi(), selectedEnvironment, ParcelUtils.PrimiPagamentiCaller.API_CREA_NONCE_VERIFICA_CARTA);

												}else{

													apiResponseCallback.onSuccess(response);

												}

											}else if(response instanceof ApiCreaNoncePagamentoRicorrente3DSResponse) {

												if (((ApiCreaNoncePagamentoRicorrente3DSResponse) response).getHtmlFromApi() != null && !((ApiCreaNoncePagamentoRicorrente3DSResponse) response).getHtmlFromApi().equals("")) {

													XPayLogger.logInfo("Start loading 3D secure page");

													startActivity3DSRicorrenze(context, ((ApiCreaNoncePagamentoRicorrente3DSResponse) response).getHtmlFromApi(), selectedEnvironment, ParcelUtils.RicorrenzeCaller.API_CREA_NONCE_PAGA_RICO_3DS);

												}else{

													apiResponseCallback.onSuccess(response);

												}

											}else if(response instanceof ApiCreaNoncePrimoPagamento3DSResponse) {

												if (((ApiCreaNoncePrimoPagamento3DSResponse) response).getHtmlFromApi() != null && !((ApiCreaNoncePrimoPagamento3DSResponse) response).getHtmlFromApi().equals("")) {

													XPayLogger.logInfo("Start loading 3D secure page");

													startActivity3DSPrimiPagementi(context, ((ApiCreaNoncePrimoPagamento3DSResponse) response).getHtmlFromApi(), selectedEnvironment, ParcelUtils.PrimiPagamentiCaller.API_CREA_NONCE_PRIMO_PAGAMENTO_3DS);

												}else{

													apiResponseCallback.onSuccess(response);

												}

											}else{

												apiResponseCallback.onSuccess(response);

											}

										}else {
											// The MAC is valid but the server reports a failure,
											// so the server's own error and 3DS data are
											// forwarded.
											apiResponseCallback.onError(new ApiErrorResponse(response.getResult(),
													response.getOperationId(), response.getTimeStamp(),
													response.getMac(), response.getError(), response.getChallenge(), response.getTds()));
										}
									}
									else
									{
										apiResponseCallback.onError(new ApiErrorResponse(response.getResult(),
																										 response.getOperationId(),
																					 					response.getTimeStamp(),
																					 					response.getMac(),
																					 					new Error("MAC_ERROR", "Mac non valido!"),
																										response.getChallenge(),
																										response.getTds()));
									}
								}
								catch (MacException e)
								{
									// Raised by isMacValid when the MAC configuration or secret
									// key is missing.
									XPayLogger.logError("Error on MAC: "+e.getMessage());
									apiResponseCallback.onError(new ApiErrorResponse(response.getResult(),
																													 response.getOperationId(),
																													 response.getTimeStamp(),
																										 			 response.getMac(),
																										 			 new Error("MAC_ERROR", e.getMessage()),
																													 response.getChallenge(),
																													 response.getTds()));
								}
								catch (ResponseException re)
								{
									// Raised by isMacValid when the reply has no MAC and its error
									// code is 50 or 99; the server's code and message are passed
									// on.
									XPayLogger.logError("Error on response: "+re.getMessage());
									apiResponseCallback.onError(new ApiErrorResponse(response.getResult(),
																													 response.getOperationId(),
																													 response.getTimeStamp(),
																										 			 response.getMac(),
																										 			 new Error(re.getCode(),re.getMessage()),
																													 response.getChallenge(),
																													 response.getTds()));
								}
							},
							error -> {
								// Transport errors are mapped as follows. Status 500, 400, 401 and
								// 404 get fixed messages. Any other status keeps its own code with
								// "Generic error!", for example 403 becomes "403". No response at
								// all gives code 0, unless the error is a TimeoutError, which
								// gives 504.
								String errorMsg = "Generic error!";
								int errorCode = 0;
								if (error.networkResponse != null)
									errorCode = error.networkResponse.statusCode;
								if(errorCode == 500)
									errorMsg = "Server error!";
								else if(errorCode == 400)
									errorMsg = "Bad request";
								else if(errorCode == 401)
									errorMsg = "Unauthorized";
								else if(errorCode == 404)
									errorMsg = "Not found";
								else if (error.networkResponse == null && error.getClass().equals(TimeoutError.class)) {
									errorCode = 504;
									errorMsg = "Gateway timeout!";
								}
								XPayLogger.logError("Error on response from: "+error.getMessage());
								apiResponseCallback.onError(new ApiErrorResponse(new Error(String.valueOf(errorCode),
																										  				   errorMsg)));
							}, cls)
					{
						@Override
						public Map<String, String> getHeaders() {
							Map<String, String> headers = new HashMap<>();
							headers.put("Content-Type", "application/json; charset=utf-8");
							// http.agent is a system property; when it is unset, the header value
							// is null.
							headers.put("User-agent", System.getProperty("http.agent"));
							return headers;
						}
					};
					// The backoff multiplier has no effect here because no retries are allowed.
					myReq.setRetryPolicy(new DefaultRetryPolicy(
							xpayTimeout,
							XPAY_MAX_RETRY,
							DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
					// logRequest reads getHeaders, which declares AuthFailureError; that is why
					// the catch below lists it.
					logRequest(myReq, finalBaseUrl + uri);
					// Queueing is the last step, so any exception above means nothing is sent.
					getRequestQueue(context).add(myReq);
				}
				catch (MacException | AuthFailureError e)
				{
					// Both a signing failure and a header failure are reported to the callback as
					// MAC_ERROR, and the request is never queued.
					XPayLogger.logError("Error on MAC: "+e.getMessage());
					apiResponseCallback.onError(new ApiErrorResponse(new Error("MAC_ERROR", e.getMessage())));
				}
			}
		}.run();
	}

	/**
	 * Sets the request's MAC and returns true when macConfig produces a non-empty string. An empty
	 * string means no secret key was given and raises MacException. An encoding failure is logged
	 * and returns false.
	 */
	private static <REQUEST extends ApiBaseRequest> boolean addMACToRequest(REQUEST request)
			throws MacException
	{
		try
		{
			String macString = XPay.macConfig.getParametricMAC(request);
			if(!TextUtils.isEmpty(macString))
			{
				request.setMac(macString);
				return true;
			}
			else
			{
				throw new MacException("XPaySDK is initialized without SECRET_KEY, please provide MAC via MacProvider interface");
			}
		}
		catch (UnsupportedEncodingException e)
		{
			XPayLogger.logError(e.getMessage());
			return false;
		}
		catch (NullPointerException e)
		{
			if (XPay.macConfig == null) {
				throw new MacException("You need to initialize XPay with XPay(Context, SecretKey)");
			}
			if (XPay.macConfig.getSecretKey() == null || XPay.macConfig.getSecretKey().equals("")){
				throw new MacException("You need to set up the secret key");
			}
			return false;
		}
	}

	/**
	 * Uses a default Gson instance, so field names follow SerializedName annotations and null
	 * fields are left out of the JSON.
	 */
	private static <REQUEST extends ApiBaseRequest> String getJsonRequest(REQUEST request)
	{
		Gson gson = new GsonBuilder()
                                .create();
		return gson.toJson(request);
	}

	/**
	 * Returns true without any check when XPay has no secret key. Otherwise it compares the
	 * received MAC exactly with the one computed from the response.
	 */
	public static <RESPONSE extends ApiBaseResponse>  boolean isMacValid(RESPONSE response)
			throws MacException, ResponseException
	{
		if (!XPay.isXPayInitializedWithSecretKey()) {
			XPayLogger.logInfo("XPay is initialized without SECRET_KEY, skip MAC response verify");
			return true;
		}
		try
		{
			if (XPay.macConfig == null) {
				throw new MacException("You need to initialize XPay with XPay(Context, SecretKey)");
			}
			if (XPay.macConfig.getSecretKey() == null || XPay.macConfig.getSecretKey().equals("")){
				throw new MacException("You need to set up the secret key");
			}
			String mac = XPay.macConfig.getParametricMAC(response);
			// Only null or a single space counts as a missing MAC; an empty string goes on to the
			// comparison.
			if(response.getMac() != null && !response.getMac().equals(" ")) {
				if( response.getMac().equals(mac) )
				{
					return true;
				}
				else{
					XPayLogger.logError("Invalid MAC.\nReceived MAC:" + response.getMac() + "\nCalculated MAC: " + mac);
					return false;
				}
			}else{
				// With no MAC, error codes 50 and 99 are raised as ResponseException; any other
				// code falls through and returns false.
				if(response.getError().getCode().equals("50")  || response.getError().getCode().equals("99")){
					throw new ResponseException(response.getError().getCode(),response.getError().getMessage());
				}
			}
			return false;
		}
		catch (UnsupportedEncodingException e)
		{
			XPayLogger.logError(e.getMessage());
			return false;
		}
	}

	/**
	 * Unlike isMacValid, this check has no skip when no secret key is set: missing config or key
	 * always throws MacException, and a null received MAC returns false.
	 */
	public static <RESPONSE extends ApiFrontOfficeBaseResponse> boolean isMacValidFrontOffice(RESPONSE response) throws MacException
	{
		try
		{
			if (XPay.macConfig == null) {
				throw new MacException("You need to initialize XPay with XPay(Context, SecretKey)");
			}
			if (XPay.macConfig.getSecretKey() == null || XPay.macConfig.getSecretKey().equals("")){
				throw new MacException("You need to set up the secret key");
			}
			String mac = XPay.macConfig.getParametricMAC(response);
			if(response.getMac() != null) {
				if( response.getMac().equals(mac) )
				{
					return true;
				}
				else{
					XPayLogger.logError("Invalid MAC.\nReceived MAC:" + response.getMac() + "\nCalculated MAC: " + mac);
					return false;
				}
			}else{
				return false;
			}
		}
		catch (UnsupportedEncodingException e)
		{
			XPayLogger.logError(e.getMessage());
			return false;
		}
	}

	/**
	 * Builds one log line from the request's headers, each prefixed with a tab, and its raw JSON
	 * body.
	 */
	private static void logRequest(BaseRequest req, String uri) throws AuthFailureError
	{
		StringBuilder headers = new StringBuilder();
		for (Object entry : req.getHeaders().entrySet())
		{
			headers.append("\t").append(entry);
		}
		XPayLogger.logInfo("Start sending request to " + uri + "\nHEADERS: " + headers + "\nREQUEST: " + req.getRequestBody());
	}

	private static void startActivity3DSHP(Context context, String html, Environment selectedEnvironment, ParcelUtils.HPCaller hpCaller) {
		Intent intent = new Intent(context ,Activity3DSecure.class);
		intent.putExtra("html",html);
		intent.putExtra("SELECTED_ENVIRONMENT",selectedEnvironment);
		intent.putExtra("HP_CALLER",hpCaller);
		intent.putExtra("ActivityHP",HostedPayments.hostedPayments);
		// A new task is needed because the context may be an application context, and starting an
		// Activity from a non-Activity context requires this flag.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Both PrimiPagamenti callers put their enum under the same "HP_CALLER" key that the
	 * hosted-payment launcher uses; only the key of the flow object differs.
	 */
	private static void startActivity3DSPrimiPagementi(Context context, String html, Environment selectedEnvironment, ParcelUtils.PrimiPagamentiCaller primiPagamentiCaller) {
		Intent intent = new Intent(context, Activity3DSecure.class);
		intent.putExtra("html", html);
		intent.putExtra("SELECTED_ENVIRONMENT", selectedEnvironment);
		intent.putExtra("HP_CALLER", primiPagamentiCaller);
		intent.putExtra("ActivityPrimiPagamenti", PrimiPagamentiRecurring.primiPagamentiRecurring);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static void startActivity3DSRicorrenze(Context context, String html, Environment selectedEnvironment, ParcelUtils.RicorrenzeCaller ricorrenzeCaller) {
		Intent intent = new Intent(context, Activity3DSecure.class);
		intent.putExtra("html", html);
		intent.putExtra("SELECTED_ENVIRONMENT", selectedEnvironment);
		intent.putExtra("HP_CALLER", ricorrenzeCaller);
		// The static instance held in Ricorrenze is passed as an extra under "ActivityRicorrenze".
		intent.putExtra("ActivityRicorrenze", Ricorrenze.ricorrenze);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

}

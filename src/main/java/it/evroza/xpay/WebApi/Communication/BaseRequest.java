/*
 * Sends a JSON string body through Volley and turns the reply into an instance of the response
 * class given at construction. getBody encodes the stored body as UTF-8. parseNetworkResponse
 * decodes the reply bytes with the charset named in the response headers, logs the status, headers
 * and body, and deserialises the text with Gson. Encoding or JSON syntax failures become a Volley
 * ParseError, which goes to the error listener instead of the success listener.
 */
package it.evroza.xpay.WebApi.Communication;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import it.evroza.xpay.Models.WebApi.Responses.ApiBaseResponse;
import it.evroza.xpay.Utils.XPayLogger;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class BaseRequest<RESPONSE extends ApiBaseResponse> extends JsonRequest<RESPONSE> {

	private static final String TAG = BaseRequest.class.getSimpleName();
	private Gson gson = new Gson();
	private String mRequestBody;
	/**
	 * Kept because the generic type is erased at runtime, and Gson needs the concrete class to
	 * build the response object.
	 */
	private Class<RESPONSE> cls;

	protected BaseRequest(int method, String url, String requestBody,
						  Response.Listener<RESPONSE> listener, Response.ErrorListener errorListener, Class<RESPONSE> cls) {
		super(method, url, requestBody, listener, errorListener);
		mRequestBody = requestBody;
		this.cls = cls;
	}

	@Override
	public byte[] getBody() {
		try {
			// A null body sends no payload rather than the text "null".
			return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
		} catch (UnsupportedEncodingException uee) {
			XPayLogger.logError("Unsupported Encoding while trying to get the bytes of "
					+ mRequestBody + " using utf-8\nError: " + uee.getMessage());
			return null;
		}
	}

	public String getRequestBody() {
		return mRequestBody;
	}

	@Override
	protected Response<RESPONSE> parseNetworkResponse(NetworkResponse response) {
		try {
			RESPONSE parsedResponse;
			// When the headers name no charset, HttpHeaderParser falls back to Volley's default
			// charset.
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			StringBuilder headers = new StringBuilder();
			for (Map.Entry<String, String> entry : response.headers.entrySet()) {
				headers.append("\t").append(entry);
			}
			XPayLogger.logInfo("Response of network with \nHTTP STATUS CODE: "
					+ response.statusCode + "\nHEADERS: " + headers + "\nRESPONSE: " + json);
			// For an empty body Gson returns null, so the success listener can receive a null
			// response.
			parsedResponse = gson.fromJson(json, cls);
			return Response.success(parsedResponse, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException | JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
	}


}

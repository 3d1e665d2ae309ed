/*
 * Reads the query string of the result URL the 3-D Secure page loads and builds an
 * ApiCreaNonceResponse from it. It then checks the MAC and the outcome, reports to the
 * hosted-payments nonce callback and closes the activity. The three constructors hand the base
 * client the API object of the calling flow and the activity. castXPayProtocol later reads
 * hostedPayments and activity from that base.
 */
package it.evroza.xpay.Models.WebViewClients._3DSecureClients;

import android.app.Activity;

import com.google.gson.Gson;

import it.evroza.xpay.Models.Error;
import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;
import it.evroza.xpay.Models.WebApi.Responses.HostedPayments.ApiCreaNonceResponse;
import it.evroza.xpay.Models.WebViewClients.BaseWebViewClientQP;
import it.evroza.xpay.Utils.Exceptions.MacException;
import it.evroza.xpay.Utils.Exceptions.ResponseException;
import it.evroza.xpay.Utils.HostedPayments.ParcelUtils;
import it.evroza.xpay.Utils.XPayLogger;
import it.evroza.xpay.WebApi.Classes.HostedPayments;
import it.evroza.xpay.WebApi.Classes.PrimiPagamentiRecurring;
import it.evroza.xpay.WebApi.Classes.Ricorrenze;
import it.evroza.xpay.WebApi.Utils.ApiRequestUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Web client of the 3-D Secure page: when the page returns to the SDK's result address, the
 * nonce in it (MAC checked) goes to the callback of the call that opened the page.
 */
public class Secure3DWebClient extends BaseWebViewClientQP {

    public Secure3DWebClient(HostedPayments hostedPayments, Activity activity, ParcelUtils.HPCaller caller) {
        super(hostedPayments, activity);
    }

    public Secure3DWebClient(PrimiPagamentiRecurring primiPagamentiRecurring, Activity activity,
                             ParcelUtils.PrimiPagamentiCaller caller) {
        super(primiPagamentiRecurring, activity);
    }

    public Secure3DWebClient(Ricorrenze ricorrenze, Activity activity, ParcelUtils.RicorrenzeCaller caller) {
        super(ricorrenze, activity);
    }

    @Override
    protected void castXPayProtocol(String url) throws MacException {
        // Everything after the first "?" is the query, and text after a second "?" is dropped.
        // protocol[0] is the address without the query.
        String[] protocol = url.split("\\?");
        Map<String, String> fields = new HashMap<>();
        if (protocol.length > 1) {
            for (String query : protocol[1].split("&")) {
                // Splitting at most once keeps any "=" inside the value, so "mac=ab=" gives key
                // "mac" and value "ab=". A pair with no "=" maps its key to null, and a repeated
                // key keeps its last value.
                String[] qs = query.split("=", 2);
                try {
                    fields.put(qs[0], qs.length > 1 ? URLDecoder.decode(qs[1], "UTF-8") : null);
                } catch (UnsupportedEncodingException e) {
                    // A decoding failure only logs and leaves that field out; the other fields are
                    // still read.
                    XPayLogger.logError(e.getMessage());
                }
            }
        }
        if (hostedPayments != null && hostedPayments.creaNonceResponseApiResponseCallback != null) {
            // The map goes through a JSON tree so Gson fills the response by its serialised names,
            // such as xpayNonce, html, esito and mac; query keys that match no field are ignored.
            ApiCreaNonceResponse response = new Gson().fromJson(new Gson().toJsonTree(fields), ApiCreaNonceResponse.class);
            try {
                // Success needs both a valid MAC and esito equal to OK, ignoring case. Otherwise
                // the response's own error is reported, or MAC_ERROR when it carries none.
                if (ApiRequestUtils.isMacValid(response) && response.isSuccess()) {
                    hostedPayments.creaNonceResponseApiResponseCallback.onSuccess(response);
                } else {
                    hostedPayments.creaNonceResponseApiResponseCallback.onError(new ApiErrorResponse(
                            response.getError() != null ? response.getError() : new Error("MAC_ERROR", "Mac non valido!")));
                }
            } catch (ResponseException e) {
                // A ResponseException thrown inside the check or the callbacks becomes an error
                // with its code and message.
                hostedPayments.creaNonceResponseApiResponseCallback.onError(new ApiErrorResponse(new Error(e.getCode(), e.getMessage())));
            }
        } else {
            // With no nonce callback waiting, the result is only logged.
            XPayLogger.logInfo("3D Secure page closed: " + protocol[0]);
        }
        // The activity is closed on every path that reaches here; an exception leaving the method
        // skips this call.
        activity.finish();
    }
}

/*
 * Variant of the QP client for the XP front office. It reuses the loader and the URL interception
 * from its parent but overrides castXPayProtocol. Upper-case query fields are parsed into
 * ApiFrontOfficeXPResponse and delivered to the frontOfficeXPCallback. A result URL always has its
 * MAC checked, and a mismatch becomes an onError with TRANSACTION_KO. The cancel path carries no
 * payload, and any other path has its query parsed into an ApiErrorResponse.
 */
package it.evroza.xpay.Models.WebViewClients;

import android.app.Activity;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;
import it.evroza.xpay.Models.WebApi.Responses.FrontOffice.ApiFrontOfficeXPResponse;
import it.evroza.xpay.Utils.Exceptions.MacException;
import it.evroza.xpay.Utils.XPayLogger;
import it.evroza.xpay.WebApi.Classes.FrontOffice;
import it.evroza.xpay.WebApi.Utils.ApiRequestUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class BaseWebViewClientXP extends BaseWebViewClientQP {

    /**
     * Separate copy because the parent's constant is private.
     */
    private final static String UTF_8 = "UTF-8";

    /**
     * This is the only constructor, so frontOffice is always set here.
     */
    public BaseWebViewClientXP(FrontOffice frontOffice, Activity activity) {
        super(frontOffice, activity);
    }

    /**
     * Uses the same "&" and "=" splitting and decoding as the parent. For example,
     * "codice=100&messaggio=Denied&RESPONSE=KO" gives Error("100", "Denied") with errorData "KO".
     * Unknown keys go into customFields, and the last two constructor arguments are left null.
     */
    private ApiErrorResponse castToError(String data) {
        String messaggio = null;
        String codice = null;
        String id = null;
        String mac = null;
        String timeStamp = null;
        String errorData = null;
        HashMap<String, String> customFields = new HashMap<>();
        String[] queries = data.split("&");
        for (String query : queries) {
            String[] qs = query.split("=");
            String campo = qs[0];
            String valore = null;
            try {
                if (qs.length > 1 && query.split("=")[1] != null) {
                    valore = URLDecoder.decode(qs[1], UTF_8);
                }
            } catch (UnsupportedEncodingException e) {
                XPayLogger.logError(e.getMessage());
            }
            switch (campo) {
                case "messaggio" -> messaggio = valore;
                case "codice" -> codice = valore;
                case "idOperazione" -> id = valore;
                case "MAC" -> mac = valore;
                case "timeStamp" -> timeStamp = valore;
                case "RESPONSE" -> errorData = valore;
                default -> customFields.put(campo, valore);
            }
        }
        return new ApiErrorResponse(
                errorData,
                id,
                timeStamp,
                mac,
                new it.evroza.xpay.Models.Error(
                        codice,
                        messaggio
                ),
                customFields,
                null,
                null
        );
    }

    /**
     * Parses the XP query fields into ApiFrontOfficeXPResponse. Keys are case-sensitive and mix
     * upper and lower case, and unknown keys are kept in customFields.
     */
    private ApiFrontOfficeXPResponse castToResponseXP(String data) {
        String outcome = null;
        int currency = 0;
        String transactionId = null;
        String authCode = null;
        String transactionDate = null;
        String transactionTime = null;
        String brand = null;
        String amount = null;
        String mac = null;
        String transactionType = null;
        String alias = null;
        String productType = null;
        String merchantNumber = null;
        String region = null;
        String country = null;
        String language = null;
        String userEmail = null;
        String liabilityShift = null;
        HashMap<String, String> customFields = new HashMap<>();
        String[] queries = data.split("&");
        for (String query : queries) {
            String[] qs = query.split("=");
            String field = qs[0];
            String value = null;
            try {
                if (qs.length > 1 && query.split("=")[1] != null) {
                    value = URLDecoder.decode(qs[1], UTF_8);
                }
            } catch (UnsupportedEncodingException e) {
                XPayLogger.logError(e.getMessage());
            }
            switch (field) {
                case "RESPONSE" -> outcome = value;
                // A key with no value becomes 978. If the key is absent entirely, currency stays
                // 0. A non-numeric value throws NumberFormatException.
                case "CURRENCY" -> currency = Integer.parseInt(Objects.toString(value,"978"));
                case "TRANSACTION_ID" -> transactionId = value;
                case "AUTH_CODE" -> authCode = value;
                case "TRANSACTION_DATE" -> transactionDate = value;
                case "TRANSACTION_TIME" -> transactionTime = value;
                // The key includes the leading "$" literally.
                case "$BRAND" -> brand = value;
                // Amount is kept as the raw string, unlike the parent's long.
                case "AMOUNT" -> amount = value;
                case "MAC" -> mac = value;
                case "TRANSACTION_TYPE" -> transactionType = value;
                case "alias" -> alias = value;
                case "productType" -> productType = value;
                case "merchantnumber" -> merchantNumber = value;
                case "region" -> region = value;
                case "country" -> country = value;
                case "LANGUAGE" -> language = value;
                case "EMAIL" -> userEmail = value;
                case "liabilityShift" -> liabilityShift = value;
                default -> customFields.put(field, value);
            }
        }

        Date d;
        try {
            // Joins the 8-digit date and the 6-digit time with a space to match the pattern. If
            // either is missing, the text contains "null", parsing fails and the date is null.
            d = new SimpleDateFormat("yyyyMMdd HHmmss", Locale.ITALY).parse(transactionDate + " " + transactionTime);
        } catch (ParseException e) {
            XPayLogger.logError(e.getMessage());
            d = null;
        }

        return new ApiFrontOfficeXPResponse(
                alias,
                transactionId,
                outcome,
                authCode,
                d,
                brand,
                currency,
                transactionType,
                amount,
                region,
                country,
                productType,
                liabilityShift,
                mac,
                userEmail,
                language,
                merchantNumber, customFields
        );
    }

    @Override
    protected void castXPayProtocol(String url) throws MacException {
        String[] protocol = url.split("\\?");
        // Stays null when the URL has no query, yet the path is still matched below.
        ApiFrontOfficeXPResponse apiResponse = null;
        if (protocol.length > 1) {
            apiResponse = castToResponseXP(protocol[1]);
        }
        switch (protocol[0]) {
            case "https://sdk.payments.example/result" -> {
                // The MAC is verified whether or not the SDK holds a secret key.
                if (ApiRequestUtils.isMacValidFrontOffice(apiResponse)) {
                    frontOffice.frontOfficeXPCallback.onConfirm(apiResponse);
                } else {
                    // A MAC mismatch is reported as an error stamped with the current epoch
                    // milliseconds as a string.
                    frontOffice.frontOfficeXPCallback.onError(
                            new ApiErrorResponse(
                                    "TRANSACTION_KO",
                                    null,
                                    String.valueOf(System.currentTimeMillis()),
                                    null,
                                    new it.evroza.xpay.Models.Error("MAC_ERROR", "I codici MAC calcolati non corrispondono!"),
                                    null,
                                    null
                            )
                    );
                }
            }
            // The cancel callback takes no arguments, so the parsed response is discarded.
            case "https://sdk.payments.example/annullment" -> frontOffice.frontOfficeXPCallback.onCancel();
            default -> {
                // With a query, the server's error fields are parsed. Without one, a generic error
                // with code "0" is sent.
                if(protocol.length > 1) {
                    frontOffice.frontOfficeXPCallback.onError(castToError(protocol[1]));
                } else {
                    frontOffice.frontOfficeXPCallback.onError(
                            new ApiErrorResponse(
                                    new it.evroza.xpay.Models.Error("0", "Generic error!")
                            )
                    );
                }
            }
        }
        activity.finish();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // super runs the parent's handling first, which cancels the load through the default
        // WebViewClient behaviour and logs the certificate.
        super.onReceivedSslError(view, handler, error);
        XPayLogger.logError("Error on SSL. " +
                "Certificate:\n" +
                "Issued by: " + error.getCertificate().getIssuedBy().getCName() + "\n" +
                "Issued to: " + error.getCertificate().getIssuedTo().getCName() + "\n" +
                "Valid not before: " + error.getCertificate().getValidNotBeforeDate() + "\n" +
                "Valid not after: " + error.getCertificate().getValidNotAfterDate()
        );
    }
}

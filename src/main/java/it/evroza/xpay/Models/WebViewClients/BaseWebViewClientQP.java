/*
 * Watches the WebView that runs a hosted payment page. Any navigation or resource load that
 * contains the SDK's sdk.payments.example address is turned into a callback on the FrontOffice QP
 * callback, and then the activity is finished. The URL's query string is decoded into an
 * ApiFrontOfficeQPResponse, and the part before "?" decides between confirm, cancel and error.
 * When the SDK holds a secret key, the MAC is checked before confirming. A progress bar from the
 * activity layout is shown while each page loads and hidden when it finishes.
 */
package it.evroza.xpay.Models.WebViewClients;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;
import it.evroza.xpay.Models.WebApi.Responses.FrontOffice.ApiFrontOfficeQPResponse;
import it.evroza.xpay.R;
import it.evroza.xpay.Utils.Exceptions.MacException;
import it.evroza.xpay.Utils.XPayLogger;
import it.evroza.xpay.WebApi.Classes.FrontOffice;
import it.evroza.xpay.WebApi.Classes.HostedPayments;
import it.evroza.xpay.WebApi.Classes.PrimiPagamentiRecurring;
import it.evroza.xpay.WebApi.Classes.Ricorrenze;
import it.evroza.xpay.WebApi.Utils.ApiRequestUtils;
import it.evroza.xpay.XPay;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Objects;

public class BaseWebViewClientQP extends WebViewClient {

    /**
     * Charset name passed to URLDecoder.decode.
     */
    private final static String UTF_8 = "UTF-8";

    protected Activity activity;
    /**
     * Package-private so the XP subclass can reach its callbacks. It is set only by the
     * FrontOffice constructor.
     */
    FrontOffice frontOffice;
    protected HostedPayments hostedPayments;
    protected PrimiPagamentiRecurring primiPagamentiRecurring;
    protected Ricorrenze ricorrenze;
    /**
     * Looked up once at construction and toggled by onPageStarted and onPageFinished.
     */
    private ProgressBar mProgressLoader;

    /**
     * Each public constructor chains to the private one first, so the activity and loader exist
     * before the service is stored.
     */
    public BaseWebViewClientQP(FrontOffice frontOffice, Activity activity) {
        this(activity);
        this.frontOffice = frontOffice;
    }

    public BaseWebViewClientQP(HostedPayments hostedPayments, Activity activity) {
        this(activity);
        this.hostedPayments = hostedPayments;
    }

    public BaseWebViewClientQP(PrimiPagamentiRecurring primiPagamentiRecurring, Activity activity) {
        this(activity);
        this.primiPagamentiRecurring = primiPagamentiRecurring;
    }

    public BaseWebViewClientQP(Ricorrenze ricorrenze, Activity activity) {
        this(activity);
        this.ricorrenze = ricorrenze;
    }

    /**
     * The activity's content view must already be set, otherwise findViewById returns null for the
     * loader.
     */
    private BaseWebViewClientQP(Activity activity) {
        this.activity = activity;
        initViews();
    }

    /**
     * Splits the query on "&" and then on "=", URL-decodes each value and fills the known fields.
     * Unknown keys go into customFields. For example, "esito=OK&importo=5000&note=a%20b" gives
     * esito "OK", importo 5000 and customFields {note: "a b"}. A repeated key keeps its last
     * value.
     */
    private ApiFrontOfficeQPResponse castToResponse(String data) {
        String esito = null;
        long importo = 0;
        String divisa = null;
        String alias = null;
        String brand = null;
        String codiceOperazione = null;
        String mac = null;
        String dataOperazione = null;
        String oraOperazione = null;
        String codiceAutorizzazione = null;
        HashMap<String, String> customFields = new HashMap<>();
        // An empty query still yields one empty pair, which is stored in customFields under the
        // key "" with a null value.
        String[] queries = data.split("&");
        for (String query : queries) {
            String[] qs = query.split("=");
            String campo = qs[0];
            String valore = null;
            try {
                // Key-only pairs such as "alias" or "alias=" split into one element, so their
                // value stays null.
                if (qs.length > 1 && query.split("=")[1] != null) {
                    valore = URLDecoder.decode(qs[1], UTF_8);
                }
            } catch (UnsupportedEncodingException e) {
                XPayLogger.logError(e.getMessage());
            }
            switch (campo) {
                case "esito" -> esito = valore;
                // A missing value counts as 0. A non-numeric value throws NumberFormatException
                // out of this method.
                case "importo" -> importo = Long.parseLong(Objects.toString(valore,"0"));
                case "divisa" -> divisa = valore;
                case "alias" -> alias = valore;
                case "brand" -> brand = valore;
                case "codTrans" -> codiceOperazione = valore;
                case "mac" -> mac = valore;
                case "data" -> dataOperazione = valore;
                case "orario" -> oraOperazione = valore;
                case "codAut" -> codiceAutorizzazione = valore;
                default -> customFields.put(campo, valore);
            }
        }
        return new ApiFrontOfficeQPResponse(
                alias,
                importo,
                codiceOperazione,
                divisa,
                brand,
                mac,
                esito,
                dataOperazione,
                oraOperazione,
                codiceAutorizzazione,
                customFields
        );
    }

    private void initViews() {
        mProgressLoader = activity.findViewById(R.id.progress_web_loader);
    }

    protected void castXPayProtocol(String url) throws MacException {
        String[] protocol = url.split("\\?");
        if (protocol.length > 1) {
            final ApiFrontOfficeQPResponse apiResponse = castToResponse(protocol[1]);
            switch (protocol[0]) {
                case "https://sdk.payments.example/result" -> {
                    // Without a secret key, the MAC cannot be recomputed, so the parsed response
                    // is confirmed as is.
                    if (!XPay.isXPayInitializedWithSecretKey()) {
                        XPayLogger.logInfo("XPay is initialized without SECRET_KEY, skip MAC response verify");
                        frontOffice.frontOfficeQPCallback.onConfirm(apiResponse);
                    } else {
                        // The SECRET KEY is set, so the response have to contain the MAC property
                        if (ApiRequestUtils.isMacValidFrontOffice(apiResponse)) {
                            frontOffice.frontOfficeQPCallback.onConfirm(apiResponse);
                        } else {
                            // Creating and setting an error
                            final it.evroza.xpay.Models.Error error = new it.evroza.xpay.Models.Error("MAC_ERROR", "I codici MAC calcolati non corrispondono!");
                            apiResponse.setError(error);
                            apiResponse.invalidateResponse();

                            frontOffice.frontOfficeQPCallback.onConfirm(apiResponse);
                        }
                    }
                }
                case "https://sdk.payments.example/annulment" -> frontOffice.frontOfficeQPCallback.onCancel(apiResponse);
                // Any other SDK path reports error code "1" without using the parsed fields.
                default -> frontOffice.frontOfficeQPCallback.onError(
                        new ApiErrorResponse(
                                new it.evroza.xpay.Models.Error("1", "Generic error")
                        )
                );
            }
        } else {
            frontOffice.frontOfficeQPCallback.onError(
                    new ApiErrorResponse(
                            new it.evroza.xpay.Models.Error("1", "Generic error")
                    )
            );
        }
        // Runs after every branch, closing the payment screen once a single callback has fired.
        activity.finish();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Matching is by substring, so any resource URL containing the SDK address is handled.
        if (url.contains("https://sdk.payments.example")) {
            try {
                castXPayProtocol(url);
            } catch (MacException e) {
                XPayLogger.logError(e.getMessage());
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mProgressLoader.setVisibility(View.GONE);
        XPayLogger.logInfo("Finished loading WebView page: " + url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mProgressLoader.setVisibility(View.VISIBLE);
        XPayLogger.logInfo("Start loading WebView page: " + url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default WebViewClient handling cancels the load. The certificate details are then
        // only logged.
        super.onReceivedSslError(view, handler, error);
        XPayLogger.logError("Error on SSL. " +
                "Certificate:\n" +
                "Issued by: " + error.getCertificate().getIssuedBy().getCName() + "\n" +
                "Issued to: " + error.getCertificate().getIssuedTo().getCName() + "\n" +
                "Valid not before: " + error.getCertificate().getValidNotBeforeDate() + "\n" +
                "Valid not after: " + error.getCertificate().getValidNotAfterDate()
        );
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("https://sdk.payments.example")) {
            try {
                castXPayProtocol(url);
            } catch (MacException e) {
                XPayLogger.logError(e.getMessage());
            }
            // Returning true keeps WebView from loading the SDK address. Other URLs return false
            // and load normally.
            return true;
        } else
            return false;
    }
}

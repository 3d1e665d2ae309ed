/*
 * Runs a PSD2 payment page inside a WebView and turns its completion into a receipt. onCreate
 * reads a TransactionDataCollector and a Base64-encoded HTML page from the intent. The page is
 * loaded only when both are present and the page is non-empty. When the page navigates to
 * AppConfig.psd2PaymentPagoPaUrl, the navigation is stopped and the receipt for the collector's
 * transaction is requested with type PAGOPA. Psd2ReceiptCallback then either opens
 * PaymentResultActivity with a new collector, opens the receipt screen by id when the body is
 * missing, or shows an error dialog whose positive button returns home.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionResponse;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.AppConfig;

import app.databinding.WebComposeBinding;
import app.network.ResponseListener;

import java.nio.charset.StandardCharsets;

public class TransactionPsd2Activity extends BaseTransactionDetailActivity {

    /**
     * Supplies the transaction id used at the redirect. Its source type, vehicle and pagoPA
     * payment info are copied into the collector built from the receipt response.
     */
    private TransactionDataCollector transactionDataCollector;
    /**
     * Holds the page as Base64 text; loadHtmlPage decodes it as UTF-8 before display.
     */
    private String htmlPage;
    private WebComposeBinding binding;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * The empty body does not call super, so the system back action does not close the page while
     * the payment runs.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateWithBase(R.layout.activity_web_content);
        initToolbar();
        setTitleRes(R.string.payment_title);
        readIntentExtras(getIntent());
    }

    private void readIntentExtras(Intent intent) {
        // If the collector is missing or null, or the page extra is missing, null or empty, no
        // page is loaded and no receipt request can start.
        if (intent.hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            transactionDataCollector = (TransactionDataCollector) intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
            if(transactionDataCollector != null) {
                if(intent.hasExtra("com.garsalio.mpay.PSD2_HTML_PAGE")) {
                    htmlPage = intent.getStringExtra("com.garsalio.mpay.PSD2_HTML_PAGE");
                    if(htmlPage != null && !htmlPage.isEmpty()) {
                        loadHtmlPage();
                    }
                }
            }
        }
    }

    private void loadHtmlPage() {
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.setWebChromeClient(new WebChromeClient());
        // Clearing the cache and setting LOAD_NO_CACHE means resources the page pulls in are
        // fetched again rather than taken from a stored copy.
        binding.webView.clearCache(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Scripts in the decoded HTML can run and can open windows without a user gesture.
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pairs with showProgressIndicator in onPageStarted, so the indicator covers each
                // page load from start to finish.
                hideProgress();
                Log.logDebug("PAGE FINISHED");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressIndicator();
                Log.logDebug("PAGE START");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }

            // Older WebView versions call this overload instead of the WebResourceRequest one
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // The URL must equal the configured string exactly; a different query string or
                // trailing slash does not match. Returning true keeps the WebView from loading
                // that URL, and the receipt request takes over.
                if (url.equals(AppConfig.psd2PaymentPagoPaUrl)) {
                    fetchReceipt(transactionDataCollector.getTransaction().getTransactionID());
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                // Same rule as the String overload, applied to the request's URL on WebViews that
                // call this overload.
                if (request.getUrl().toString().equals(AppConfig.psd2PaymentPagoPaUrl)) {
                    fetchReceipt(transactionDataCollector.getTransaction().getTransactionID());
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // Base64.decode throws IllegalArgumentException on malformed input. The decoded bytes are
        // read as UTF-8 and passed with a matching encoding argument.
        byte[] data = Base64.decode(htmlPage, Base64.DEFAULT);
        String text = new String(data, StandardCharsets.UTF_8);
        // With a null base URL the WebView uses about:blank as the page's base, so relative links
        // in the HTML have no server to resolve against.
        binding.webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
    }

    private void fetchReceipt(String id) {
        GetReceiptTransactionDetailRequest request = new GetReceiptTransactionDetailRequest();
        request.setId(id);
        // The type is fixed to PAGOPA; the same value is written as SERVICE_TYPE in the fallback
        // bundle of the callback.
        request.setType("PAGOPA");
        getHelper().getReceiptTransactionDetail(request, new Psd2ReceiptCallback(id));
    }

    public class Psd2ReceiptCallback extends ResponseListener<GetReceiptTransactionResponse> {
        /**
         * Kept so that, when the response has no body, the receipt screen can fetch the receipt
         * again by this id.
         */
        private String transactionId;

        public Psd2ReceiptCallback(String transactionId) {
            this.transactionId = transactionId;
        }

        @Override
        public void hideProgress() {
            TransactionPsd2Activity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GetReceiptTransactionResponse getReceiptTransactionResponse, String methodType) {
            //error
            MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }

                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    openHomeMainActivity(null);
                    return true;
                }
            };
            handleStatusResponse(getReceiptTransactionResponse, methodType, callback, false);
        }

        @Override
        public void onSuccess(GetReceiptTransactionResponse getReceiptTransactionResponse) {
            if (getReceiptTransactionResponse != null && getReceiptTransactionResponse.getBody() != null) {
                // The response fills the new collector, and the three fields below are copied from
                // the intent's collector to keep the context the receipt itself does not carry.
                TransactionDataCollector collector = new TransactionDataCollector(getReceiptTransactionResponse);
                collector.setSourceType(transactionDataCollector.getSourceType());
                collector.setVehicle(transactionDataCollector.getVehicle());
                collector.setPagopaPaymentInfo(transactionDataCollector.getPagopaPaymentInfo());
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", collector);

                launchActivity(PaymentResultActivity.class, bundle);
            } else {
                // Fallback for a response without a body. TransactionReceiptActivity receives the
                // id, type PAGOPA and IS_BACK_TO_HOME true, so it fetches the receipt itself and
                // its up arrow leads home.
                Bundle bundle = new Bundle();
                bundle.putString("com.garsalio.mpay.TRANSACTION_ID", transactionId);
                bundle.putString("SERVICE_TYPE", "PAGOPA");
                bundle.putBoolean("com.garsalio.mpay.IS_BACK_TO_HOME", true);
                openTransactionReceipt(bundle);
            }
        }
    }

}

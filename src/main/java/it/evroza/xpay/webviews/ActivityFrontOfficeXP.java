/*
 * Builds a form POST to the gateway's DispatcherServlet from the launching Intent. getExtras
 * copies the fields into an ordered map and reads the environment and the FrontOffice caller.
 * loadData URL-encodes the map into the body. setUpWebView hands frontOffice to
 * BaseWebViewClientXP, so it relies on getExtras having filled it first.
 */
package it.evroza.xpay.webviews;

import it.evroza.xpay.Models.WebViewClients.BaseChromeClient;
import it.evroza.xpay.Models.WebViewClients.BaseWebViewClientXP;
import it.evroza.xpay.Utils.APIUrls;
import it.evroza.xpay.Utils.EnvironmentUtils;
import it.evroza.xpay.Utils.XPayLogger;
import it.evroza.xpay.WebApi.Classes.FrontOffice;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The XPay payment page (XP): posts the payment fields to the gateway and hands the outcome to
 * FrontOffice's XP callback through BaseWebViewClientXP.
 */
public class ActivityFrontOfficeXP extends BaseWebViewActivity {

    /**
     * Each name is both the Intent extra key and the POST field name; a missing extra is stored as
     * null and later skipped.
     */
    private static final String[] FIELDS = {"TERMINAL_ID", "TRANSACTION_ID", "CURRENCY", "ACTION_CODE", "LANGUAGE",
            "NOTIFICATION_URL", "VERSION_CODE", "EMAIL", "CO_PLATFORM", "ORDER_DESC", "MESSAGE_TYPE", "MAC"};

    /**
     * Insertion order is kept, so the body lists FIELDS first, then AMOUNT, the extra keys and the
     * two return URLs.
     */
    private final Map<String, String> postFields = new LinkedHashMap<>();
    private FrontOffice frontOffice;

    @Override
    void getExtras() {
        super.getExtras();
        for (String field : FIELDS) {
            postFields.put(field, getIntent().getStringExtra(field));
        }
        // A long extra; when absent it becomes "0", so AMOUNT is always sent.
        postFields.put("AMOUNT", String.valueOf(getIntent().getLongExtra("AMOUNT", 0)));
        HashMap<String, String> extraKeys = (HashMap<String, String>) getIntent().getSerializableExtra("extraKeys");
        if (extraKeys != null) {
            // Extra keys may overwrite any field above, but URL and URL_BACK are put afterwards,
            // so their fixed values always win.
            postFields.putAll(extraKeys);
        }
        postFields.put("URL", "https://sdk.payments.example/result");
        postFields.put("URL_BACK", "https://sdk.payments.example/annullment");
        this.selectedEnvironment = (EnvironmentUtils.Environment) getIntent().getSerializableExtra("environment");
        this.frontOffice = getIntent().getParcelableExtra("ActivityCaller");
    }

    @Override
    void loadData() {
        StringBuilder postData = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : postFields.entrySet()) {
                // Null values are left out; only the first pair kept has no leading "&", e.g.
                // TERMINAL_ID=T1&AMOUNT=500.
                if (e.getValue() != null) {
                    postData.append(postData.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                            .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // On failure the body built so far is still posted.
            XPayLogger.logError(e.getMessage());
        }
        this.mWebView.postUrl(APIUrls.BASE_DOMAIN + "/ecomm/ecomm/DispatcherServlet", postData.toString().getBytes());
    }

    @Override
    void setUpWebView() {
        super.setUpWebView();
        this.mWebView.setWebViewClient(new BaseWebViewClientXP(this.frontOffice, this));
        this.mWebView.setWebChromeClient(new BaseChromeClient(this, wv -> this.popupView = wv));
    }
}

package it.evroza.xpay.webviews;

import android.content.Intent;
import android.webkit.WebSettings;

import it.evroza.xpay.Models.WebViewClients.BaseChromeClient;
import it.evroza.xpay.Models.WebViewClients.BaseWebViewClientQP;
import it.evroza.xpay.Models.WebViewClients.GooglePayWebViewHelper;
import it.evroza.xpay.Utils.APIUrls;
import it.evroza.xpay.Utils.EnvironmentUtils;
import it.evroza.xpay.Utils.XPayLogger;
import it.evroza.xpay.WebApi.Classes.FrontOffice;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ActivityFrontOfficeQP extends BaseWebViewActivity {

    private static final String TAG = "FrontOfficeQP";
    public static final String UTF_8 = "UTF-8";

    private String alias;
    private String clientType;
    private String codTrans;
    private String currency;
    private Map<String, String> extraKeys;
    private Map<String, String> extraKeysEncoded;
    private long amount;
    private String mac;
    private String url;
    private String urlBack;
    private FrontOffice frontOffice;
    private String postData;
    private GooglePayWebViewHelper mHelper;

    @Override
    void getExtras() {
        super.getExtras();
        this.alias = getIntent().getStringExtra("alias");
        this.clientType = getIntent().getStringExtra("clientType");
        this.codTrans = getIntent().getStringExtra("codTrans");
        this.currency = getIntent().getStringExtra("divisa");
        this.amount = getIntent().getLongExtra("importo", 0);
        this.mac = getIntent().getStringExtra("mac");
        this.selectedEnvironment = (EnvironmentUtils.Environment)getIntent().getSerializableExtra("environment");
        this.url = "https://sdk.payments.example/result";
        this.urlBack = "https://sdk.payments.example/annulment";
        this.extraKeys = (HashMap)getIntent().getSerializableExtra("extraKeys");
        this.extraKeysEncoded = new HashMap<>();

        this.frontOffice = getIntent().getParcelableExtra("ActivityCaller");
    }

    public GooglePayWebViewHelper getmHelper() {
        return mHelper;
    }

    public void setmHelper(GooglePayWebViewHelper mHelper) {
        this.mHelper = mHelper;
    }

    @Override
    void loadData() {
        try {
            this.alias = URLEncoder.encode(this.alias, UTF_8);
            this.clientType = URLEncoder.encode(this.clientType, UTF_8);
            this.codTrans = URLEncoder.encode(this.codTrans, UTF_8);
            this.currency = URLEncoder.encode(this.currency, UTF_8);
            this.mac = URLEncoder.encode(this.mac, UTF_8);
            this.url= URLEncoder.encode(this.url, UTF_8);
            this.urlBack= URLEncoder.encode(this.urlBack, UTF_8);
            if (this.extraKeys != null ) {
                for (Map.Entry<String, String> entry : this.extraKeys.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    this.extraKeysEncoded.put(key, URLEncoder.encode(value, UTF_8));
                }
            }
        } catch (UnsupportedEncodingException e) {
            XPayLogger.logError(e.getMessage());
        }
        this.postData =  "alias=" + this.alias + "&clientType=" + this.clientType + "&codTrans=" + this.codTrans + "&divisa=" + this.currency + "&importo="
                + this.amount + "&mac=" + this.mac + "&url=" + this.url + "&url_back="+ this.urlBack;
        if (this.extraKeysEncoded != null && this.extraKeysEncoded.size() > 0) {
            for (Map.Entry<String, String> entry : this.extraKeysEncoded.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                this.postData += "&" + key + "=" + value;
            }
        }
        this.mWebView.postUrl(APIUrls.BASE_DOMAIN + "/ecomm/ecomm/DispatcherServlet", this.postData.getBytes());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 200) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        mHelper.callPaymentDataResponse(resultCode, data);
    }

    @Override
    void setUpWebView() {
        super.setUpWebView();
        this.mWebView.setWebViewClient(new BaseWebViewClientQP(this.frontOffice, this));
        this.mWebView.getSettings().setUserAgentString(this.mWebView.getSettings().getUserAgentString() + ";GooglePayWebview");
        this.mWebView.getSettings().setAppCacheEnabled(false);
        this.mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        mHelper = new GooglePayWebViewHelper(this, this.mWebView);
        this.mWebView.setWebChromeClient(new BaseChromeClient(this, wv -> this.popupView = wv));
        this.mWebView.addJavascriptInterface(this.mHelper, "GooglePayHelper");
    }
}

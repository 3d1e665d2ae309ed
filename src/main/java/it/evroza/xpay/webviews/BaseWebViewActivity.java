package it.evroza.xpay.webviews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.webkit.WebView;

import it.evroza.xpay.R;
import it.evroza.xpay.Utils.EnvironmentUtils;
import it.evroza.xpay.webviews.communication.WebFrontOfficeInterface;

public abstract class BaseWebViewActivity extends Activity {
    public static final String XPAY_WEB_INTERFACE = "XPaySdkAndroidInterface";
    public static final String NAVIGATION_ENABLED = "navigation";

    protected boolean isBackDisabled;
    private boolean navigationEnabled;
    protected EnvironmentUtils.Environment selectedEnvironment;

    protected WebView mWebView;
    protected WebView popupView;

    private void initializeObjects() {
        this.mWebView = findViewById(R.id.web_view);
    }

    void getExtras() {
        this.navigationEnabled = getIntent().getBooleanExtra(NAVIGATION_ENABLED, true);
    }

    @Override
    public void onBackPressed() {
        if (!this.isBackDisabled) {
            if (navigationEnabled) {
                if (this.popupView != null) {
                    this.mWebView.removeAllViews();
                    this.popupView.destroy();
                    this.popupView = null;
                } else if (this.mWebView.canGoBack()) {
                    this.mWebView.goBack();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_front_office);
        getExtras();
        initializeObjects();
        setUpWebView();
        loadData();
    }

    @SuppressLint("SetJavaScriptEnabled")
    void setUpWebView() {
        WebView.setWebContentsDebuggingEnabled(
                (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        this.mWebView.getSettings().setDomStorageEnabled(true);
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.getSettings().setSupportMultipleWindows(true);
        this.mWebView.addJavascriptInterface(
                new WebFrontOfficeInterface(() -> isBackDisabled = true), XPAY_WEB_INTERFACE);
    }

    abstract void loadData();
}

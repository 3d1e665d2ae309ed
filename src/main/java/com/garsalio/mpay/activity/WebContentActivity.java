package com.garsalio.mpay.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garsalio.enilive.R;

import app.databinding.WebComposeBinding;

/**
 * Shows a web page (extras WEBCONTENT_URL and PAGE_TITLE) with a back or, with SHOW_CLOSE, a close
 * icon. A page that leaves the web for an app link is done: with a token (the captcha) the token
 * is returned to the caller, otherwise onWebContinue runs.
 */
public class WebContentActivity extends BaseEmporiumActivity {

    public static final String EXTRA_URL = "com.garsalio.mpay.WEBCONTENT_URL";
    public static final String EXTRA_TITLE = "com.garsalio.mpay.PAGE_TITLE";
    public static final String EXTRA_SHOW_CLOSE = "com.garsalio.mpay.SHOW_CLOSE";
    public static final String EXTRA_CAPTCHA_TOKEN = "com.garsalio.enilive.RECAPTCHA_TOKEN";

    /**
     * Whether the profiling consent of the page is offered; the tutorial hides it.
     */
    protected boolean isProfilingVisible = true;

    protected WebComposeBinding binding;

    @Override
    protected String getScreenTitle() {
        return "WebContent";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateWithBase(R.layout.activity_web_content);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitleText(title != null ? title : "");
        setToolbarIcon(getIntent().getBooleanExtra(EXTRA_SHOW_CLOSE, false) ? R.drawable.ic_close : R.drawable.ic_ab_up);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return onAppLink(request.getUrl());
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    /**
     * Web addresses stay in the page; any other link ends it.
     */
    protected boolean onAppLink(Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        String token = uri.isHierarchical() ? uri.getQueryParameter("token") : null;
        if (token != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_CAPTCHA_TOKEN, token));
            finish();
        } else {
            onWebContinue();
        }
        return true;
    }

    public void onWebContinue() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

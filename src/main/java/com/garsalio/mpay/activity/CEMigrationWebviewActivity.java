/*
 * Runs an account migration web page in a WebView and waits for the page to navigate to a
 * ceUnification deep link carrying an encoded data parameter. That parameter is decoded into the
 * checkEmailData list, which is passed with the registration flag and user data to
 * CeMigrationSelectMailActivity before this screen closes. When checkEmailData arrived with the
 * intent, it is encoded back into a data query parameter on the first load. Back presses and the
 * close menu item both ask for confirmation before routing to home, and a new intent rereads the
 * extras and reloads the page.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import app.databinding.WebViewBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.model.MigrationCeData;
import com.garsalio.mpay.library.network.message.model.NameValuePair;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.MigrationCeDataCodec;

import java.util.ArrayList;
import java.util.List;

public class CEMigrationWebviewActivity extends BaseActivity {

    private WebViewBinding binding;

    private String webUrl;

    /**
     * Filled either from the intent, to send to the page, or from the page's deep link, to pass to
     * the next screen.
     */
    private List<MigrationCeData> checkEmailData;

    private boolean isRegistration;
    private UserData userData;
    private String email;

    /**
     * Optional extras overwrite a field only when present, so a new intent without them keeps
     * earlier values; isRegistration is reassigned every time and falls back to false.
     */
    private void readIntentExtras(Intent intent) {
        isRegistration = intent.getBooleanExtra("com.garsalio.mpay.is_registration", false);
        if (intent.hasExtra("com.garsalio.mpay.CHECK_EMAIL_DATA"))
            checkEmailData = intent.getParcelableArrayListExtra("com.garsalio.mpay.CHECK_EMAIL_DATA");
        if (intent.hasExtra("EMAIL"))
            email = intent.getStringExtra("EMAIL");
        if (intent.hasExtra("com.garsalio.mpay.user_data"))
            userData = (UserData) intent.getSerializableExtra("com.garsalio.mpay.user_data");
        // Without a URL extra the web view is never set up and the screen closes.
        if (intent.hasExtra("com.garsalio.mpay.WEBCONTENT_URL")) {
            webUrl = intent.getStringExtra("com.garsalio.mpay.WEBCONTENT_URL");
            setupWebView();
        } else {
            finish();
        }
    }

    private void setupWebView() {

        // Clearing the cache and disabling it makes every load fetch the page again, including
        // reloads from onNewIntent.
        binding.webView.clearCache(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setSupportMultipleWindows(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setTextZoom(100);
        binding.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/134.0.6998.95 Mobile Safari/537.36");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.logDebug("PAGE FINISHED -> " + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.logDebug("PAGE START -> " + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // HTTP auth requests are intentionally left unanswered
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // The external URL is worked out for every request but only used when neither the
                // deep link nor a tel: link matched.
                String url = extractExternalUrl(request.getUrl().toString());
                if (request.getUrl().toString().startsWith("enilive://ceUnification")) {
                    // The deep link replaces any checkEmailData taken from the intent.
                    String base64String = request.getUrl().getQueryParameter("data");
                    checkEmailData = MigrationCeDataCodec.decodeList(base64String);
                    goToSelectMail();
                    return true;
                } else if (request.getUrl().toString().startsWith("tel:")) {
                    String number;
                    number = request.getUrl().toString().substring(4);
                    // Separators are stripped before dialing, so tel:02/123.456 becomes
                    // tel:02123456, and ACTION_DIAL only opens the dialer with that number without
                    // calling.
                    number = number.replace("/", "").replace(".", "");
                    Intent intentDialer = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    view.getContext().startActivity(intentDialer);
                    return true;
                } else if (url != null) {
                    // Returning true cancels the load in the WebView after the URL is handed to
                    // AppUtils.openUrl.
                    AppUtils.openUrl(getApplicationContext(), url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }

            }
        });
        if (webUrl != null && !webUrl.isEmpty()) {
            loadWebUrl(webUrl);
        }
    }

    private void goToSelectMail() {
        // An empty list leaves nothing to choose from, so a retryable system error is shown and
        // the web page stays open.
        if (!checkEmailData.isEmpty()) {
            Bundle data = new Bundle();
            data.putParcelableArrayList("com.garsalio.mpay.CHECK_EMAIL_DATA", (ArrayList<? extends Parcelable>) checkEmailData);
            data.putBoolean("com.garsalio.mpay.is_registration", isRegistration);
            data.putSerializable("com.garsalio.mpay.user_data", userData);
            launchActivity(CeMigrationSelectMailActivity.class, data);
            // Finishing after the launch removes the web page from the back stack, so Back from
            // the next screen does not return here.
            finish();
        } else {
            showSystemErrorWithRetry(true);
        }

    }

    private void showStopDialog() {
        showStringMessageDialog(R.drawable.ic_circular_warning_yellow, getString(R.string.stop_migration_account_question_title), getString(R.string.stop_migration_account_question_message), getString(R.string.go_on_linking).toUpperCase(), getString(R.string.want_stop).toUpperCase(), new MessageDialog.ButtonCallback() {
            @Override
            public boolean onNegativeClick(MessageDialog messageDialog) {
                return true;
            }

            @Override
            public boolean onPositiveClick(MessageDialog messageDialog) {

                // Confirming leaves the flow for home and closes this screen, while the negative
                // callback just returns true and the page stays.
                routeToHome();
                finish();
                return true;
            }
        });
    }

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    /**
     * Stores the trimmed URL in webUrl, and a null URL closes the screen instead of loading.
     */
    public void loadWebUrl(String newUrl) {
        webUrl = newUrl;
        if (webUrl == null) {
            finish();
            return;
        }
        webUrl = webUrl.trim();

        List<NameValuePair> nameValuePairs = new ArrayList<>();

        // Only one parameter can be added, named data, so the loop below yields at most one pair.
        if (checkEmailData != null && !checkEmailData.isEmpty()) {
            NameValuePair data = MigrationCeDataCodec.toNameValuePair(checkEmailData, "data");
            nameValuePairs.add(data);
        }

        if (!nameValuePairs.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < nameValuePairs.size(); i++) {
                if (i > 0)
                    sb.append("&");
                sb.append(nameValuePairs.get(i).getName());
                sb.append("=");
                sb.append(nameValuePairs.get(i).getValue());
            }
            // For a webUrl of " page " and an encoded value V, the loaded address is page?data=V;
            // without a list the trimmed URL loads unchanged.
            String fullUrl = webUrl + "?" + sb;
            binding.webView.loadUrl(fullUrl);
        } else {
            binding.webView.loadUrl(webUrl);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (WebViewBinding) inflateWithBase(R.layout.activity_ce_migration_webview_activity);
        initToolbar();
        setToolbarTitle(getString(R.string.connect_account));
        readIntentExtras(getIntent());
        // Back never leaves the page directly and always goes through the stop dialog.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showStopDialog();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_close_close) {
            showStopDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

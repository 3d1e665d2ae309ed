/*
 * Loads a web page in leftWebView and passes the user data it reports on completion to the host
 * through a callback. Windows that the page opens are loaded into rightWebView, which takes the
 * place of the left view on screen. The right view is destroyed once it finishes loading one of
 * the listed login pages. The page reports completion by navigating to a URL containing a custom
 * marker; the query parameters are read from it and sent to one of two callback methods, chosen by
 * a flag in the arguments. onCreate must read the arguments before onCreateView calls
 * setupWebView, which loads webUrl.
 */
package com.garsalio.mpay.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.util.Log;

import app.databinding.WebViewsBinding;

/**
 * Web view fragment.
 */
public class CEMigrationWebContentFragment extends BaseFragment {
	/**
	 * Callback for user management on the webpage.
	 */
	public interface CEMigrationWebContentCallback {
		void onUserSubscribed(String email, String firstName, String lastName, String authorizationToken);
		void onUnifiedUserSubscribed(String email, String firstName, String lastName, String authorizationToken);
	}

	WebViewsBinding binding;

	private String webUrl;
	private String email;

	private CEMigrationWebContentCallback callback;
	/**
	 * Read from the arguments; chooses whether the subscription data goes to
	 * onUnifiedUserSubscribed or onUserSubscribed.
	 */
	private boolean socialMigration;

	private void setupWebView() {
		this.binding.leftWebView.setVisibility(View.VISIBLE);
		this.binding.leftWebView.setWebChromeClient(new WebChromeClient(){

			@Override
			public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
				binding.leftWebView.setVisibility(View.GONE);
				binding.rightWebView.setVisibility(View.VISIBLE);
				binding.rightWebView.getSettings().setJavaScriptEnabled(true);
				binding.rightWebView.clearCache(true);
				binding.rightWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				binding.rightWebView.getSettings().setDomStorageEnabled(true);
				binding.rightWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

				binding.rightWebView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/134.0.6998.95 Mobile Safari/537.36");

				binding.rightWebView.setWebViewClient(new WebViewClient() {
					@Override
					public void onPageFinished(WebView view, String url) {
						// When the window finishes loading a URL starting with one of these login
						// prefixes, the left view is shown again and the right view is destroyed.
						if(url.startsWith("https://socialize.eu1.gigya.com/GS/GSLogin.aspx") ||
								url.startsWith("https://login-dev.service.example/GS/GSLogin.aspx?") ||
								url.startsWith("https://login-pp.service.example/GS/GSLogin.aspx?") ||
								url.startsWith("https://login.service.example/GS/GSLogin.aspx?")) {
							binding.leftWebView.setVisibility(View.VISIBLE);
							binding.rightWebView.setVisibility(View.GONE);

							binding.rightWebView.destroy();
						}
						super.onPageFinished(view, url);
						Log.logDebug("TEMP PAGE FINISHED -> " + url);
					}

					@Override
					public void onPageStarted(WebView view, String url, Bitmap favicon) {
						super.onPageStarted(view, url, favicon);
						Log.logDebug("TEMP PAGE START -> " + url);
					}

					@Override
					public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
						super.onReceivedError(view, request, error);
					}
				});

				// Giving rightWebView to the transport and sending the message is what makes the
				// new window load there; returning true reports that a window was provided.
				WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
				transport.setWebView(binding.rightWebView);
				resultMsg.sendToTarget();
				return true;
			}
		});

		// The main view starts with a cleared cache, no caching, and JavaScript, DOM storage and
		// automatic window opening enabled.
		binding.leftWebView.clearCache(true);
		this.binding.leftWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		this.binding.leftWebView.getSettings().setJavaScriptEnabled(true);
		// onCreateWindow above is only called when multiple-window support is on.
		binding.leftWebView.getSettings().setSupportMultipleWindows(true);
		binding.leftWebView.getSettings().setDomStorageEnabled(true);
		binding.leftWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		binding.leftWebView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/134.0.6998.95 Mobile Safari/537.36");
		this.binding.leftWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
			}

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
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				if(request.getUrl().toString().contains("mobileapp://subscribeUnifiedUser")){
					binding.leftWebView.setVisibility(View.VISIBLE);
					binding.rightWebView.setVisibility(View.GONE);

					binding.rightWebView.destroy();

					// Uri.getQueryParameter returns null for a missing parameter, so the callback
					// can receive null values.
					String email = request.getUrl().getQueryParameter("email");
					String firstName = request.getUrl().getQueryParameter("nome");
					String lastName = request.getUrl().getQueryParameter("cognome");
					String authorizationToken = request.getUrl().getQueryParameter("authorizationToken");

					if (CEMigrationWebContentFragment.this.callback != null) {
						if (socialMigration) {
							CEMigrationWebContentFragment.this.callback.onUnifiedUserSubscribed(email, firstName, lastName, authorizationToken);
						} else {
							CEMigrationWebContentFragment.this.callback.onUserSubscribed(email, firstName, lastName, authorizationToken);
						}
					}
					// Returning true stops the WebView from trying to load the custom-scheme URL
					// itself.
					return true;
				}
				return super.shouldOverrideUrlLoading(view, request);
			}
		});
		// webUrl comes from onCreate and is null when no arguments were set.
		this.binding.leftWebView.loadUrl(this.webUrl);
	}

	/**
	 * Create a new instance of the web view fragment.
	 *
	 * @return A new instance of fragment {@link CEMigrationWebContentFragment}.
	 */
	public static CEMigrationWebContentFragment newInstance(String webUrl, String email, boolean isEnjoySocialMigration) {
		CEMigrationWebContentFragment fragment = new CEMigrationWebContentFragment();
		Bundle args = new Bundle();
		// These keys must match the ones read in onCreate.
		args.putString("com.garsalio.mpay.WEBCONTENT_URL", webUrl);
		args.putString("EMAIL", email);
		args.putBoolean("com.garsalio.mpay.IS_ENJOY_SOCIAL_MIGRATION", isEnjoySocialMigration);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Set the callback to receive the event of user interaction.
	 *
	 * @param callback An implementation of the {@link CEMigrationWebContentCallback}
	 */
	public void setCallback(CEMigrationWebContentCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			webUrl = getArguments().getString("com.garsalio.mpay.WEBCONTENT_URL");
			email = getArguments().getString("EMAIL");
			// Defaults to false, so onUserSubscribed is used when the flag is missing.
			socialMigration = getArguments().getBoolean("com.garsalio.mpay.IS_ENJOY_SOCIAL_MIGRATION", false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ce_migration_web_content, container, false);
		// setupWebView needs the binding, so it runs after inflation.
		setupWebView();
		return binding.getRoot();
	}
}

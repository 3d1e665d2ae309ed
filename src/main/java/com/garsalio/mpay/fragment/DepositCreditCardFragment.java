/*
 * Hosts a web page for a credit card deposit, with a shuffled PIN pad, and reports the outcome to
 * a Callback. Results arrive by two routes: page script calling the object registered under the
 * name "Android", or navigation to enipay: URLs, which the WebViewClient sends to handleRedirect.
 * A PIN is passed on only when the pad is confirmed with exactly four characters and request code
 * 1001. setupWebView, showNextPage and showPreviousPage rely on webView and viewSwitcher already
 * being assigned. The callback is set through setCallback, and every notification checks it for
 * null first.
 */
package com.garsalio.mpay.fragment;

import android.annotation.SuppressLint;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ViewSwitcher;

import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.ui.ShuffleKeyboardWindow;

public class DepositCreditCardFragment extends BaseFragment implements ShuffleKeyboardWindow.PinCallback {

	private String url;
	
	/**
	 * Taken from the arguments, or set from the pad in handlePinEntry; cleared once a callback has
	 * received it.
	 */
	protected String pin;
	
	private boolean loaded;

	private ShuffleKeyboardWindow pinPad;

	protected Callback callback;
	protected WebView webView;

	private JavaScriptInterface javaScriptInterface;

	ViewSwitcher viewSwitcher;

	public static DepositCreditCardFragment newInstance(String pin) {
		// Builds a ProfileCreditCardDepositFragment but returns it as this type.
		DepositCreditCardFragment fragment = new ProfileCreditCardDepositFragment();
		Bundle bundle = new Bundle();
		// The PIN key is added only when pin is non-null, so in that case onCreate reads null.
		if (pin != null) {
			bundle.putString("com.garsalio.mpay.PIN", pin);

		}
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Page script can call the annotated methods as Android.onDepositSuccess() and so on; the
	 * WebView runs these calls on a thread other than the UI thread.
	 */
	public class JavaScriptInterface {
		@JavascriptInterface
		public void showLoading(boolean form) {

		}

		@JavascriptInterface
		public void onRequestCardDeposit() {

		}

		@JavascriptInterface
		public void onDepositSuccess() {

			Log.logDebug("RECEIVED DEPOSIT SUCCESS");
			if(callback != null) {
				callback.onDepositSucceeded();
			}
		}

		@JavascriptInterface
		public void onDepositError(String error) {
			Log.logDebug("RECEIVED DEPOSIT ERROR: "+error);
			if (callback != null) {
				callback.onDepositFailed(error);
			}
		}
	}

	@Override
	public void onLeftButtonPin(char[] buffer, int requestCode) {
		// The left button discards what was typed and closes the pad without reporting anything.
		pinPad.resetKeyboard();
		pinPad.hideKeyboard();
	}

	@Override
	public void onRightButtonPin(char[] buffer, int requestCode) {
		// A buffer of any other length is ignored and the pad stays open.
		if (buffer.length == 4) {
			handlePinEntry(buffer, requestCode);
		}
	}

	private void handlePinEntry(char[] buffer, int requestCode) {
		// request code of the PIN entry
		if (requestCode == 1001) {
			// Other request codes are ignored.
			pin = new String(buffer);
			pinPad.resetKeyboard();
			pinPad.hideKeyboard();
			if(callback != null) {
				callback.onPinEntered(pin);
				// The PIN is cleared only after a callback has taken it; with no callback it stays
				// in the field.
				pin = null;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			// Defaults to an empty string when the key is missing, so reloadUrl treats it as
			// present.
			url = getArguments().getString("com.garsalio.mpay.url", "");
			pin = getArguments().getString("com.garsalio.mpay.PIN");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Also called from onProgressChanged once loading reaches 100.
		notifyHostActivity();
	}

	public void handleRedirect(String targetUrl) {
		// deposit-error?message=ERROR_MESSAGE

		String strippedUrl = targetUrl.replace("enipay://", "");

		if(strippedUrl.startsWith("deposit-success")) {
			if (callback != null) {
				callback.onDepositSucceeded();
			}
		} else if(strippedUrl.startsWith("deposit-error")) {
			String message;
			// The query is parsed from the full target URL, and a missing message becomes an empty
			// string.
			UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(targetUrl);
			String rawMessage = urlQuerySanitizer.getValue("message");
			message = rawMessage != null ? rawMessage.replace("_"," ") : "";

			if (callback != null) {
				callback.onDepositFailed(message);
			}
		}
	}


	public void loadUrl(String url) {
		webView.loadUrl(url);
	}

	private void reloadUrl() {
		// Does nothing until both the url and the WebView exist.
		if(url != null && webView != null) {
			webView.loadUrl(url);
		}
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	void setupWebView() {
		webView.setWebChromeClient(new WebChromeClient());
		loaded = false;
		javaScriptInterface = new JavaScriptInterface();

		// Clears the cache and disables it, so each load fetches the page from the network.
		webView.clearCache(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);
		// The page reaches the deposit callbacks through this object under the name "Android".
		webView.addJavascriptInterface(javaScriptInterface, "Android");
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the WebView from navigating to enipay: URLs; all other URLs
				// load as normal.
				if (url.startsWith("enipay:")) {
					handleRedirect(url);
					return true;
				} else {
					return super.shouldOverrideUrlLoading(view, url);
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// The same routing for the request-based overload, so both callback paths handle
				// enipay: URLs alike.
				if (request.getUrl().toString().startsWith("enipay:")) {
					handleRedirect(request.getUrl().toString());
					return true;
				} else {
					return super.shouldOverrideUrlLoading(view, request);
				}
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				// Sends page console output to the debug log; returning true marks the message as
				// handled.
				Log.logDebug(consoleMessage.message() + " -- From line "
						+ consoleMessage.lineNumber() + " of "
						+ consoleMessage.sourceId());
				return true;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Progress below 100 calls refreshHostActivity, and 100 or more calls
				// notifyHostActivity.
				if (newProgress < 100) {
					refreshHostActivity();
				}
				if (newProgress >= 100) {
					notifyHostActivity();
				}
			}
		});
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void showNextPage() {
		// Moves forward only from the first child, so repeated calls stay on the second.
		if(viewSwitcher.getDisplayedChild() == 0) {
			viewSwitcher.showNext();
		}

	}

	public void showPreviousPage() {
		// Moves back only from the second child, but always reloads the stored url.
		if(viewSwitcher.getDisplayedChild() == 1) {
			viewSwitcher.showPrevious();
		}
		reloadUrl();
	}

	public interface Callback {
		void onPinEntered(String pin);
		void onDepositSucceeded();
		void onDepositFailed(String errorMessage);
	}
}

/*
 * Handles a page's request to open a new window by building a child WebView inside the calling
 * view. The child is handed back to WebView through the transport message and then reported to the
 * popup delegate, so the delegate receives a popup that is already wired and loading.
 */
package it.evroza.xpay.Models.WebViewClients;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import it.evroza.xpay.webviews.IPopupDelegate;

public class BaseChromeClient extends WebChromeClient {

    private final Context context;
    private final IPopupDelegate delegate;

    public BaseChromeClient(Context context, IPopupDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public boolean onCreateWindow(WebView view,
                                  boolean isDialog, boolean isUserGesture, Message resultMsg) {

        // Cookie acceptance is set on the process-wide CookieManager, so it affects every WebView
        // in the app, not just the popup.
        CookieManager.getInstance().setAcceptCookie(true);

        WebView newWebView = new WebView(context);
        newWebView.setVerticalScrollBarEnabled(false);
        newWebView.setHorizontalScrollBarEnabled(false);

        // A plain WebViewClient leaves navigation inside the popup to WebView itself, so the
        // SDK-address interception of the base clients does not run there.
        newWebView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = newWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);

        newWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The popup is laid over the parent at full size, using FrameLayout params.
        view.addView(newWebView);
        // The transport must carry the new view before the message is sent, or WebView has no
        // window to load the requested page into. Returning true confirms the window was created.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();

        delegate.onPopupCreated(newWebView);
        return true;
    }
}

package it.evroza.xpay.webviews;

import android.webkit.WebView;

/**
 * Told about the popup window a payment page opened, so that back can close it.
 */
public interface IPopupDelegate {

    void onPopupCreated(WebView popup);
}

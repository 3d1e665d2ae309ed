package it.evroza.xpay.webviews.communication;

import android.webkit.JavascriptInterface;

/**
 * The JavaScript interface a payment page calls, as XPaySdkAndroidInterface, when back must no
 * longer leave it (the payment is being processed).
 */
public class WebFrontOfficeInterface {

    private final Runnable onBackDisabled;

    public WebFrontOfficeInterface(Runnable onBackDisabled) {
        this.onBackDisabled = onBackDisabled;
    }

    @JavascriptInterface
    public void disableBack() {
        onBackDisabled.run();
    }
}

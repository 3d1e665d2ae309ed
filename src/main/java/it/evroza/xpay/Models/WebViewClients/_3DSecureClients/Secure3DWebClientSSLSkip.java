/*
 * Subclasses the 3-D Secure client with the same three constructors, each forwarding its arguments
 * unchanged to the matching parent constructor. Its certificate-error handler passes the view,
 * handler and error straight to the parent, so page loading and certificate handling are the
 * parent client's.
 */
package it.evroza.xpay.Models.WebViewClients._3DSecureClients;

import android.app.Activity;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import it.evroza.xpay.Utils.HostedPayments.ParcelUtils;
import it.evroza.xpay.WebApi.Classes.HostedPayments;
import it.evroza.xpay.WebApi.Classes.PrimiPagamentiRecurring;
import it.evroza.xpay.WebApi.Classes.Ricorrenze;

/**
 * The 3-D Secure page client for the test environments: like the production one, it stops at a
 * certificate error.
 */
public class Secure3DWebClientSSLSkip extends Secure3DWebClient {

    public Secure3DWebClientSSLSkip(HostedPayments hostedPayments, Activity activity, ParcelUtils.HPCaller caller) {
        super(hostedPayments, activity, caller);
    }

    public Secure3DWebClientSSLSkip(PrimiPagamentiRecurring primiPagamentiRecurring, Activity activity,
                                    ParcelUtils.PrimiPagamentiCaller caller) {
        super(primiPagamentiRecurring, activity, caller);
    }

    public Secure3DWebClientSSLSkip(Ricorrenze ricorrenze, Activity activity, ParcelUtils.RicorrenzeCaller caller) {
        super(ricorrenze, activity, caller);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Delegating to super leaves the choice to proceed or cancel on the handler to the parent
        // client's code.
        super.onReceivedSslError(view, handler, error);
    }
}

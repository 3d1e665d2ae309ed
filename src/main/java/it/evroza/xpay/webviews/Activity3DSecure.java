package it.evroza.xpay.webviews;

import it.evroza.xpay.Models.WebViewClients._3DSecureClients.Secure3DWebClient;
import it.evroza.xpay.Models.WebViewClients._3DSecureClients.Secure3DWebClientSSLSkip;
import it.evroza.xpay.Utils.EnvironmentUtils;
import it.evroza.xpay.Utils.HostedPayments.ParcelUtils;
import it.evroza.xpay.WebApi.Classes.HostedPayments;
import it.evroza.xpay.WebApi.Classes.PrimiPagamentiRecurring;
import it.evroza.xpay.WebApi.Classes.Ricorrenze;

public class Activity3DSecure extends BaseWebViewActivity {

    private String webViewData;

    private HostedPayments hostedPayments;

    private PrimiPagamentiRecurring primiPagamentiRecurring;

    private Ricorrenze ricorrenze;

    private ParcelUtils.HPCaller hpCaller;

    private ParcelUtils.PrimiPagamentiCaller primiPagamentiCaller;

    private ParcelUtils.RicorrenzeCaller ricorrenzeCaller;

    @Override
    void getExtras() {
        super.getExtras();
        this.hostedPayments = getIntent().getParcelableExtra("ActivityHP");
        this.primiPagamentiRecurring = getIntent().getParcelableExtra("ActivityPrimiPagamenti");
        this.ricorrenze = getIntent().getParcelableExtra("ActivityRicorrenze");
        this.selectedEnvironment = (EnvironmentUtils.Environment) getIntent().getSerializableExtra("SELECTED_ENVIRONMENT");
        if (this.hostedPayments != null) {
            this.hpCaller = (ParcelUtils.HPCaller) getIntent().getSerializableExtra("HP_CALLER");
        }
        if (this.primiPagamentiRecurring != null) {
            this.primiPagamentiCaller = (ParcelUtils.PrimiPagamentiCaller) getIntent().getSerializableExtra("HP_CALLER");
        }
        if (this.ricorrenze != null) {
            this.ricorrenzeCaller = (ParcelUtils.RicorrenzeCaller) getIntent().getSerializableExtra("HP_CALLER");
        }
    }

    @Override
    void loadData() {
        this.webViewData = getIntent().getStringExtra("html");
        this.mWebView.loadData(this.webViewData, "text/html", "UTF-8");
    }

    @Override
    void setUpWebView() {
        super.setUpWebView();
        if (selectedEnvironment == EnvironmentUtils.Environment.INTEG || selectedEnvironment == EnvironmentUtils.Environment.TEST || selectedEnvironment == EnvironmentUtils.Environment.COLL) {
            if (this.hpCaller != null) {
                this.mWebView.setWebViewClient(new Secure3DWebClientSSLSkip(this.hostedPayments, this, this.hpCaller));
            } else if (this.primiPagamentiCaller != null) {
                this.mWebView.setWebViewClient(new Secure3DWebClientSSLSkip(this.primiPagamentiRecurring, this, this.primiPagamentiCaller));
            } else if (this.ricorrenzeCaller != null) {
                this.mWebView.setWebViewClient(new Secure3DWebClientSSLSkip(this.ricorrenze, this, this.ricorrenzeCaller));
            }
        } else {
            if (this.hpCaller != null) {
                this.mWebView.setWebViewClient(new Secure3DWebClient(this.hostedPayments, this, this.hpCaller));
            } else if (this.primiPagamentiCaller != null) {
                this.mWebView.setWebViewClient(new Secure3DWebClient(this.primiPagamentiRecurring, this, this.primiPagamentiCaller));
            } else if (this.ricorrenzeCaller != null) {
                this.mWebView.setWebViewClient(new Secure3DWebClient(this.ricorrenze, this, this.ricorrenzeCaller));
            }
        }
    }
}

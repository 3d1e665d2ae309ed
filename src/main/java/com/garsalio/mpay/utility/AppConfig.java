package com.garsalio.mpay.utility;

/**
 * The app's fixed settings: the link schemes and addresses it recognises, and its polling times.
 */
public final class AppConfig {

    /** Links of the app: the payment returns (3-D Secure, PSD2) come back under this scheme. */
    public static final String DEEP_LINK_PROTOCOL_ENIPAY = "enipay://";
    public static final String paymentScheme = DEEP_LINK_PROTOCOL_ENIPAY;
    public static final String psd2PaymentUrl = DEEP_LINK_PROTOCOL_ENIPAY + "psd2-payment";
    public static final String psd2PaymentPagoPaUrl = DEEP_LINK_PROTOCOL_ENIPAY + "psd2-payment-pagopa";

    /** Links into the app: news SDK, password reset (followed by the page to open), app sections. */
    public static final String primaScheme = "enilive://prima";
    public static final String resetPasswordUrl = "enilive://reset-password/";
    public static final String openSectionUrl = "enilive://open-section";

    /** Links inside texts that open a document, or its information, by key. */
    public static final String openDocumentUrl = "enilive://document";
    public static final String openDocumentInfoUrl = "enilive://document-info";

    /** Storage key of the landing pages already shown. */
    public static final String landingPage = "landingPage";

    /** Interval of the status polling until the server names one. */
    public static final int requestTimeoutMs = 5_000;
    public static final long REQUEST_TIMEOUT_MS = requestTimeoutMs;
    public static final long POLLING_DELAY_MS = 5_000L;

    private AppConfig() {
    }
}

package provider;

import android.content.Context;

import org.syroto.mobile.android.m2ppay.M2PPayLibrary;

/**
 * The M2P payment library's process-wide settings: application context, environment, whether
 * test certificates are accepted, and the asset names of the root and app certificates that its
 * HTTP client trusts in production.
 */
public final class AppContextProvider {

    private static final AppContextProvider INSTANCE = new AppContextProvider();

    private Context context;
    private boolean skipSsl;
    private M2PPayLibrary.Environment2 environment;
    private String caCertFile;
    private String clientCertFile;

    private AppContextProvider() {
    }

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSkipSsl(Boolean skipSsl) {
        this.skipSsl = skipSsl != null && skipSsl;
    }

    public M2PPayLibrary.Environment2 getEnvironment() {
        return environment;
    }

    public void setEnvironment(M2PPayLibrary.Environment2 environment) {
        this.environment = environment;
    }

    public void addRootCertificate(String assetName) {
        this.caCertFile = assetName;
    }

    public void addAppCertificate(String assetName) {
        this.clientCertFile = assetName;
    }

    public String getCaCertFile() {
        return caCertFile;
    }

    public String getClientCertFile() {
        return clientCertFile;
    }

    /**
     * Element 0 is 1 when test certificates are accepted (skipSSL).
     */
    public int[] getTestCertConfig() {
        return new int[]{skipSsl ? 1 : 0};
    }
}

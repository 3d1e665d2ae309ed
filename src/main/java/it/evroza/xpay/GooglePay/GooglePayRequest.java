/*
 * Carries one Google Pay payment: the inherited API request fields plus what the client side
 * needs, namely optional billing and shipping address JSON, the environment (PROD by default), a
 * timeout of 30000 unless changed, the secret key for the MAC configuration, and the merchant name
 * and terminal id used in the Google Pay JSON.
 */
package it.evroza.xpay.GooglePay;

import it.evroza.xpay.Models.WebApi.Requests.GooglePay.ApiGooglePayRequest;
import it.evroza.xpay.Utils.APIUrls;
import it.evroza.xpay.Utils.EnvironmentUtils;

import org.json.JSONObject;

public final class GooglePayRequest extends ApiGooglePayRequest {
    private JSONObject billingParameters;
    /**
     * Only setEnvironment also updates APIUrls.BASE_DOMAIN, so leaving this default does not touch
     * the base domain.
     */
    private EnvironmentUtils.Environment selectedEnvironment = EnvironmentUtils.Environment.PROD;
    private int timeout = 30000;
    private String secretKey;
    private JSONObject shippingParameters;
    private String merchantName;
    private String terminalId;
    private String country;

    /**
     * The amount is in cents, and alias, operationId, currency and amount go to the parent
     * request.
     */
    public GooglePayRequest(String alias, String secretKey, String terminalId, String operationId,
                            String country, long amount, String merchantName, String currency) {
        super(alias, operationId, currency, amount);
        this.secretKey = secretKey;
        this.merchantName = merchantName;
        this.terminalId = terminalId;
        this.country = country;
    }

    JSONObject getBillingParameters() {
        return billingParameters;
    }

    String getCountry() {
        return country;
    }

    String getMerchantName() {
        return merchantName;
    }

    String getSecretKey() {
        return secretKey;
    }

    public EnvironmentUtils.Environment getSelectedEnvironment() {
        return selectedEnvironment;
    }

    JSONObject getShippingParameters() {
        return shippingParameters;
    }

    String getTerminalId() {
        return terminalId;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * A non-null object adds billingAddressRequired to both the readiness check and the payment
     * request.
     */
    public void setBillingParameters(JSONObject billingParameters) {
        this.billingParameters = billingParameters;
    }

    /**
     * Writes the static APIUrls.BASE_DOMAIN, so the last call applies to every request in the
     * process. TEST and INTEG use the same domain. A null argument is stored and then throws.
     */
    public void setEnvironment(EnvironmentUtils.Environment selectedEnvironment) {
        this.selectedEnvironment = selectedEnvironment;
        APIUrls.BASE_DOMAIN = APIUrls.domain(selectedEnvironment);
    }

    /**
     * A non-null object requests a shipping address only in the payment request, not in the
     * readiness check.
     */
    public void setShippingParameters(JSONObject shippingParameters) {
        this.shippingParameters = shippingParameters;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}

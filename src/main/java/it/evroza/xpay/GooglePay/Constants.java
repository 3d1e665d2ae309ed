/*
 * Holds the fixed values that PaymentsUtil turns into Google Pay request JSON (currency, card
 * networks, authentication methods and gateway tokenization parameters), and maps the library's
 * environment to the Wallet SDK constant.
 */
package it.evroza.xpay.GooglePay;

import com.google.android.gms.wallet.WalletConstants;

import it.evroza.xpay.Utils.EnvironmentUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Constants {

    private static final String PAYMENT_GATEWAY_TOKENIZATION_NAME = "nexi";
    /**
     * Written as transactionInfo.currencyCode in every payment data request, whatever currency the
     * GooglePayRequest carries.
     */
    static final String CURRENCY_CODE = "EUR";

    /**
     * Copied into a JSONArray as allowedCardNetworks for both the readiness check and the payment
     * request.
     */
    static final List<String> SUPPORTED_NETWORKS = Arrays.asList(
            "AMEX",
            "DISCOVER",
            "JCB",
            "MASTERCARD",
            "VISA");

    static final List<String> SUPPORTED_METHODS = Arrays.asList(
            "CRYPTOGRAM_3DS",
            "PAN_ONLY");

    static HashMap<String, String> getPaymentGatewayTokenizationParams(final String gatewayMerchantId) {
        // Becomes the tokenizationSpecification parameters, and the terminal id arrives here as
        // gatewayMerchantId.
        return new HashMap<String, String>() {{
            put("gateway", PAYMENT_GATEWAY_TOKENIZATION_NAME);
            put("gatewayMerchantId", gatewayMerchantId);
        }};
    }


    /**
     * Converts {@code environment} to corresponding Google Pay SDK constant.
     *
     * @param environment the selected environment; only {@code PROD} maps to production
     * @return Google Pay's environment constant
     */
    public static int getPaymentsEnvironment(EnvironmentUtils.Environment environment) {
        return environment == EnvironmentUtils.Environment.PROD
                ? WalletConstants.ENVIRONMENT_PRODUCTION
                : WalletConstants.ENVIRONMENT_TEST;
    }
}

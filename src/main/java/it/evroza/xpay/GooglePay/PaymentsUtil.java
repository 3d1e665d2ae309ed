package it.evroza.xpay.GooglePay;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import it.evroza.xpay.Utils.EnvironmentUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON for Google Pay API requests. The public builders return null instead of throwing
 * on JSONException.
 */
class PaymentsUtil {
    private static final BigDecimal CENTS = new BigDecimal(100);

    private PaymentsUtil() {
    }

    /**
     * Create a Google Pay API base request object with properties used in all requests.
     *
     * @return Google Pay API base request object.
     * @throws JSONException
     */
    private static JSONObject getBaseRequest() throws JSONException {
        // Every request declares API version 2.0.
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    /**
     * Creates an instance of {@link PaymentsClient} for use in an {@link Activity} using the
     * environment constant obtained from {@link Constants}.
     *
     * @param activity is the caller's activity.
     */
    static PaymentsClient createPaymentsClient(Activity activity, EnvironmentUtils.Environment mEnvironment) {
        Wallet.WalletOptions walletOptions =
                new Wallet.WalletOptions.Builder().setEnvironment(Constants.getPaymentsEnvironment((mEnvironment))).build();
        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    /**
     * Card networks supported for payment.
     *
     * @return allowed card networks
     */
    private static JSONArray getAllowedCardNetworks() {
        return new JSONArray(Constants.SUPPORTED_NETWORKS);
    }

    /**
     * Card authentication methods supported for payment.
     *
     * @return allowed card authentication methods.
     */
    private static JSONArray getAllowedCardAuthMethods() {
        return new JSONArray(Constants.SUPPORTED_METHODS);
    }

    /**
     * Describe your app's support for the CARD payment method.
     * <p>
     * <p>The provided properties are applicable to both an IsReadyToPayRequest and a
     * PaymentDataRequest.
     *
     * @return a CARD PaymentMethod object describing accepted cards.
     * @throws JSONException
     */
    private static JSONObject getBaseCardPaymentMethod(JSONObject billingAddressParameters) throws JSONException {
        // Shared by the readiness check and the payment request, so both carry the same networks,
        // auth methods and billing settings.
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", getAllowedCardAuthMethods());
        parameters.put("allowedCardNetworks", getAllowedCardNetworks());

        // The billing parameters object is embedded exactly as given.
        if (billingAddressParameters != null) {
            parameters.put("billingAddressRequired", true);
            parameters.put("billingAddressParameters", billingAddressParameters);
        }
        cardPaymentMethod.put("parameters", parameters);

        return cardPaymentMethod;
    }

    /**
     * Describe the expected returned payment data for the CARD payment method
     *
     * @return a CARD PaymentMethod describing accepted cards and optional fields.
     * @throws JSONException
     */
    private static JSONObject getCardPaymentMethod(String gatewayMerchantId, JSONObject billingAddressParameters)
            throws JSONException {
        // Only the payment request adds the tokenization specification; the readiness check uses
        // the base method.
        JSONObject cardPaymentMethod = getBaseCardPaymentMethod(billingAddressParameters);
        cardPaymentMethod.put("tokenizationSpecification", getGatewayTokenizationSpecification(gatewayMerchantId));

        return cardPaymentMethod;
    }

    /**
     * Parameters to describe how to return a tokenized payment method through the payment gateway.
     *
     * @return tokenization specification for payment gateway tokenization.
     */
    private static JSONObject getGatewayTokenizationSpecification(String gatewayMerchantId)
            throws JSONException, RuntimeException {
        JSONObject tokenizationSpecification = new JSONObject();
        tokenizationSpecification.put("type", "PAYMENT_GATEWAY");
        tokenizationSpecification.put("parameters",
                new JSONObject(Constants.getPaymentGatewayTokenizationParams(gatewayMerchantId)));

        return tokenizationSpecification;
    }

    /**
     * Provide Google Pay API with information about the accepted payment methods and optional billing
     * and shipping addresses.
     *
     * @return payment data request object, or null if it cannot be built.
     */
    static JSONObject getPaymentDataRequest(String priceCents, String merchantName, String gatewayId,
                                            JSONObject billingAddressParameters, JSONObject shippingAddressParameters) {

        try {
            JSONObject paymentDataRequest = getBaseRequest();
            paymentDataRequest.put("allowedPaymentMethods", new JSONArray()
                    .put(getCardPaymentMethod(gatewayId, billingAddressParameters)));
            paymentDataRequest.put("transactionInfo", getTransactionInfo(priceCents));
            paymentDataRequest.put("merchantInfo", getMerchantInfo(merchantName));
            // Shipping is requested only when parameters are given; they are embedded exactly as
            // given.
            if (shippingAddressParameters != null) {
                paymentDataRequest.put("shippingAddressRequired", true);
                paymentDataRequest.put("shippingAddressParameters", shippingAddressParameters);
            }
            return paymentDataRequest;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Converts an amount in cents to a decimal string with two fraction digits.
     *
     * @param price   amount in cents
     * @return the amount as a decimal string
     */
    static String microsToString(long price) {
        // Dividing by 100 always gives at most two fraction digits, so rounding never changes the
        // value and no ArithmeticException occurs. For example, 1234 gives "12.34", 1200 gives
        // "12.00" and 5 gives "0.05". A scale of 2 keeps toString out of exponent notation.
        return new BigDecimal(price).divide(CENTS).setScale(2, RoundingMode.HALF_EVEN).toString();
    }

    /**
     * An object describing a merchant's identification.
     *
     * @return JSONObject representing a merchant definition
     * @throws JSONException
     */
    private static JSONObject getMerchantInfo(String merchantName) throws JSONException {
        return new JSONObject().put("merchantName", merchantName);
    }

    /**
     * An object describing information requested in a Google Pay payment sheet
     *
     * @return TransactionInfo suitable for use as the transactionInfo property of the JSON
     * representation of a PaymentDataRequest.
     * @throws JSONException
     */
    private static JSONObject getTransactionInfo(String price) throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        transactionInfo.put("totalPrice", price);
        // FINAL marks the amount as the definitive total shown on the sheet.
        transactionInfo.put("totalPriceStatus", "FINAL");
        // The currency is fixed by Constants.CURRENCY_CODE.
        transactionInfo.put("currencyCode", Constants.CURRENCY_CODE);
        return transactionInfo;
    }

    /**
     * Builds the request used to check whether Google Pay is ready to pay with the accepted cards.
     *
     * @return JSONObject representing an IsReadyToPayRequest, or null if it cannot be built.
     */
    public static JSONObject getIsReadyToPayRequest(JSONObject billingAddressParameters) {
        // Carries only the base card method without tokenization, and returns null on
        // JSONException.
        try {
            JSONObject isReadyToPayRequest = getBaseRequest();
            isReadyToPayRequest.put("allowedPaymentMethods",
                    new JSONArray().put(getBaseCardPaymentMethod(billingAddressParameters)));

            return isReadyToPayRequest;
        } catch (JSONException e) {
            return null;
        }
    }
}

/*
 * Builds the JSON requests for the Google Pay API and the PaymentsClient that sends them.
 * isReadyToPayRequest and paymentDataRequest both start from the version fields in baseRequest and
 * a card payment method that requires a billing address. Only the payment-data request adds the
 * tokenization specification, the transaction info and the merchant info. Each helper creates
 * fresh JSONObject instances, and both public builders turn any JSONException into a null return,
 * so callers must check for null.
 */
package com.garsalio.mpay.utility;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayRequests {

    public static final BigDecimal HUNDRED = new BigDecimal(100.0);

    /**
     * Converts integer cents to a decimal string with exactly two fraction digits: 1999 gives
     * "19.99", 5 gives "0.05" and -150 gives "-1.50". A whole number divided by 100 at scale 2 is
     * always exact, so the DOWN rounding mode never changes a digit.
     */
    public static String formatCents(long cents) {
        return new BigDecimal(cents)
                .divide(new BigDecimal(100), 2, RoundingMode.DOWN)
                .toString();
    }

    public static PaymentsClient createPaymentsClient(Activity activity) {

        // The environment value set here decides which Google Pay environment the returned client
        // talks to, and the client is bound to the given activity.
        Wallet.WalletOptions walletOptions =
                new Wallet.WalletOptions.Builder()
                        .setEnvironment(1)
                        .build();

        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    private static JSONArray allowedAuthMethods() {
        return new JSONArray(GooglePayConstants.allowedAuthMethods);
    }

    private static JSONArray allowedCardNetworks() {
        return new JSONArray(GooglePayConstants.allowedCardNetworks);
    }

    /**
     * Describes card payments using the configured auth methods and card networks and requires a
     * FULL billing address. It has no tokenization; cardPaymentMethodWithToken adds that on top.
     */
    private static JSONObject baseCardPaymentMethod() throws JSONException {
        JSONObject baseCardPm = new JSONObject();
        baseCardPm.put("type", "CARD");

        JSONObject bmObj = new JSONObject();
        bmObj.put("allowedAuthMethods", allowedAuthMethods());
        bmObj.put("allowedCardNetworks", allowedCardNetworks());
        bmObj.put("billingAddressRequired", true);

        JSONObject bmBillingAddressObj = new JSONObject();
        bmBillingAddressObj.put("format", "FULL");
        bmObj.put("billingAddressParameters", bmBillingAddressObj);

        baseCardPm.put("parameters", bmObj);
        return baseCardPm;
    }

    private static JSONObject baseRequest() throws JSONException {
        return new JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0);
    }

    /**
     * Extends a fresh base card method, so the object used by isReadyToPayRequest never gains a
     * tokenizationSpecification.
     */
    private static JSONObject cardPaymentMethodWithToken() throws JSONException {
        JSONObject cardPm = baseCardPaymentMethod();
        cardPm.put("tokenizationSpecification", tokenizationSpecification());
        return cardPm;
    }

    private static JSONArray emptyArray() throws JSONException {
        return new JSONArray();
    }

    private static JSONObject tokenizationSpecification() throws JSONException {
        // Double-brace initialisation creates anonymous JSONObject subclasses. Their serialized
        // JSON is the same as for plain objects.
        return new JSONObject() {{
            put("type", "PAYMENT_GATEWAY");
            put("parameters", new JSONObject() {{
                put("gateway", "nexi");
                put("gatewayMerchantId", "YOUR_GATEWAY_MERCHANT_ID");
            }});
        }};
    }

    public static JSONObject isReadyToPayRequest() {

        try {
            JSONObject isReadyToPayRequest = baseRequest();
            // The readiness check sends the card method without tokenization, as a single-element
            // allowedPaymentMethods array.
            isReadyToPayRequest.put("allowedPaymentMethods", new JSONArray().put(baseCardPaymentMethod()));

            return isReadyToPayRequest;
        } catch (JSONException e) {
            return null;
        }
    }

    private static JSONObject merchantInfo() throws JSONException {
        return new JSONObject()
                // Nome mostrato nella finestra di dialogo per il pagamento.
                .put("merchantName", "Acme Energy");
    }

    public static JSONObject paymentDataRequest(long priceCents, boolean isAuth) {
        // The price is formatted before the try block, so 1999 cents becomes "19.99" whether or
        // not the JSON steps later fail.
        final String price = GooglePayRequests.formatCents(priceCents);

        try {
            JSONObject request = baseRequest();
            request.put("allowedPaymentMethods", new JSONArray().put(cardPaymentMethodWithToken()));

            request.put("transactionInfo", transactionInfo(price, isAuth));
            request.put("merchantInfo", merchantInfo());

            // Google Pay is told not to collect a shipping address; only the billing address
            // requested in the card method is gathered.
            request.put("shippingAddressRequired", false);

            return request;
        } catch (JSONException e) {
            return null;
        }
    }

    private static JSONObject transactionInfo(String price, boolean isAuth) throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        transactionInfo.put("totalPrice", price);
        // isAuth true marks the total as ESTIMATED and adds an empty displayItems array and the
        // pending-amount label; false marks it FINAL and leaves out both keys. Country and
        // currency are always IT and EUR.
        transactionInfo.put("totalPriceStatus", !isAuth ? "FINAL" : "ESTIMATED");
        transactionInfo.put("countryCode", "IT");
        transactionInfo.put("currencyCode", "EUR");
        if (isAuth) {
            transactionInfo.put("displayItems", emptyArray());
            transactionInfo.put("totalPriceLabel", "Importo in sospeso");
        }
        return transactionInfo;
    }
}

package com.garsalio.mpay.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The rules of the helpers the payment and garage screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void googlePayAuthorisationIsEstimatedAndPaymentIsFinal() throws Exception {
        JSONObject auth = GooglePayRequests.paymentDataRequest(990L, true);
        JSONObject info = auth.getJSONObject("transactionInfo");
        assertEquals("9.90", info.getString("totalPrice"));
        assertEquals("ESTIMATED", info.getString("totalPriceStatus"));
        assertEquals(0, info.getJSONArray("displayItems").length());
        JSONObject method = auth.getJSONArray("allowedPaymentMethods").getJSONObject(0);
        assertEquals("nexi", method.getJSONObject("tokenizationSpecification")
                .getJSONObject("parameters").getString("gateway"));

        JSONObject pay = GooglePayRequests.paymentDataRequest(12345L, false).getJSONObject("transactionInfo");
        assertEquals("123.45", pay.getString("totalPrice"));
        assertEquals("FINAL", pay.getString("totalPriceStatus"));
        assertFalse(pay.has("displayItems"));
        assertEquals("-0.05", GooglePayRequests.formatCents(-5));
    }

    @Test
    public void googlePayReadinessAsksForCardsWithoutTokenization() throws Exception {
        JSONObject method = GooglePayRequests.isReadyToPayRequest()
                .getJSONArray("allowedPaymentMethods").getJSONObject(0);
        assertEquals("CARD", method.getString("type"));
        assertFalse(method.has("tokenizationSpecification"));
        JSONObject parameters = method.getJSONObject("parameters");
        assertTrue(parameters.getBoolean("billingAddressRequired"));
        assertEquals("VISA", parameters.getJSONArray("allowedCardNetworks").getString(4));
    }

    @Test
    public void expiryDatesInThePastHaveExpiredAndUnreadableOnesHaveNot() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ITALY);
        long now = System.currentTimeMillis();
        assertTrue(DateExpiryChecker.isExpired(format.format(new Date(now - 60_000L))));
        assertFalse(DateExpiryChecker.isExpired(format.format(new Date(now + 86_400_000L)) + ".000Z"));
        assertFalse(DateExpiryChecker.isExpired("31/12/2020"));
    }
}

/*
 * Robolectric tests of three helper groups: the Google Pay request builders, the expiry-date check
 * and the codec that packs a list of MigrationCeData into one NameValuePair. Each test builds its
 * input directly, calls a static helper and reads back the JSON, boolean or decoded list it
 * produces, and no state is shared between tests.
 */
package com.garsalio.mpay.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garsalio.mpay.library.network.message.model.MigrationCeData;
import com.garsalio.mpay.library.network.message.model.NameValuePair;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The rules of the helpers the payment and garage screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void googlePayAuthorisationIsEstimatedAndPaymentIsFinal() throws Exception {
        // Amounts go in as cents. Three cases pin the text rule: 990 gives "9.90", 12345 gives
        // "123.45" and -5 gives "-0.05". The sign is kept, a zero is added before the point below
        // one unit, and a dot is used even though the default locale is not set here.
        JSONObject auth = GooglePayRequests.paymentDataRequest(990L, true);
        JSONObject info = auth.getJSONObject("transactionInfo");
        assertEquals("9.90", info.getString("totalPrice"));
        assertEquals("ESTIMATED", info.getString("totalPriceStatus"));
        assertEquals(0, info.getJSONArray("displayItems").length());
        // Only the first allowed payment method is inspected; its tokenization parameters name the
        // gateway the token is meant for.
        JSONObject method = auth.getJSONArray("allowedPaymentMethods").getJSONObject(0);
        assertEquals("nexi", method.getJSONObject("tokenizationSpecification")
                .getJSONObject("parameters").getString("gateway"));

        JSONObject pay = GooglePayRequests.paymentDataRequest(12345L, false).getJSONObject("transactionInfo");
        assertEquals("123.45", pay.getString("totalPrice"));
        assertEquals("FINAL", pay.getString("totalPriceStatus"));
        // With the flag false, the displayItems key is absent altogether, not merely empty as in
        // the authorisation request above.
        assertFalse(pay.has("displayItems"));
        assertEquals("-0.05", GooglePayRequests.formatCents(-5));
    }

    @Test
    public void googlePayReadinessAsksForCardsWithoutTokenization() throws Exception {
        // The readiness request carries no amount and, unlike the payment request, no tokenization
        // block.
        JSONObject method = GooglePayRequests.isReadyToPayRequest()
                .getJSONArray("allowedPaymentMethods").getJSONObject(0);
        assertEquals("CARD", method.getString("type"));
        assertFalse(method.has("tokenizationSpecification"));
        JSONObject parameters = method.getJSONObject("parameters");
        assertTrue(parameters.getBoolean("billingAddressRequired"));
        // Index 4 pins the position of VISA in the network list, so reordering that list breaks
        // this assertion.
        assertEquals("VISA", parameters.getJSONArray("allowedCardNetworks").getString(4));
    }

    @Test
    public void expiryDatesInThePastHaveExpiredAndUnreadableOnesHaveNot() {
        // A pattern with no zone or milliseconds. One minute in the past must count as expired;
        // one day ahead, with a millisecond and zone suffix appended, must not.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ITALY);
        long now = System.currentTimeMillis();
        assertTrue(DateExpiryChecker.isExpired(format.format(new Date(now - 60_000L))));
        assertFalse(DateExpiryChecker.isExpired(format.format(new Date(now + 86_400_000L)) + ".000Z"));
        // A day-first date the helper cannot read yields false, so unreadable input counts as not
        // expired even though the date lies in the past.
        assertFalse(DateExpiryChecker.isExpired("31/12/2020"));
    }

    @Test
    public void migrationDataSurvivesTheUidRoundTripOnOneLine() {
        // The first record sets every field the test reads back. The second sets only an email, so
        // after decoding its verified flag shows the default, false.
        MigrationCeData first = new MigrationCeData();
        first.setEmail("anna@example.com");
        first.setSapToken("tok-1");
        first.setSystem("CE");
        first.setVerified(true);
        MigrationCeData second = new MigrationCeData();
        second.setEmail("bruno@example.com");

        NameValuePair pair = MigrationCeDataCodec.toNameValuePair(Arrays.asList(first, second), "uid");
        assertEquals("uid", pair.getName());
        // The packed value must fit on one line, so any encoding that wraps its output would fail
        // here.
        assertFalse(pair.getValue().contains("\n"));

        List<MigrationCeData> decoded = MigrationCeDataCodec.decodeList(pair.getValue());
        assertEquals(2, decoded.size());
        assertEquals("anna@example.com", decoded.get(0).getEmail());
        assertEquals("tok-1", decoded.get(0).getSapToken());
        assertTrue(decoded.get(0).isVerified());
        assertFalse(decoded.get(1).isVerified());
        // Null input decodes to an empty list rather than throwing.
        assertTrue(MigrationCeDataCodec.decodeList(null).isEmpty());
    }
}

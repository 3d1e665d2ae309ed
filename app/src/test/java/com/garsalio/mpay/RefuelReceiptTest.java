/*
 * Pays a post-paid refuel at pump 50101-2 through RefuelCheckoutTest's source and pay helpers,
 * then follows the receipt that the checkout opens all the way to its shared PDF. setUp starts the
 * backend through AppHost, adds an account with RefuelTest's credentials, gives it the default
 * card and signs in. tearDown stops the backend after each test. The test waits for the
 * see-receipt text, taps it, and waits for the formatted 45.50 amount. It then checks the pump
 * label, card digits and completed label, taps share, and reads the opened document through the
 * content resolver.
 */
package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import format.Formatters;
import it.reply.loyalty.card.sdk.LoyaltyTestServer;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * The receipt of a paid refuel, opened as the post-paid checkout opens it, with the backend
 * stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class RefuelReceiptTest {

    @Rule
    public LoyaltyTestServer loyalty = new LoyaltyTestServer();

    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    BackendServer backend;
    Account account;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        // Account, card and sign-in follow this order, so the session that signIn opens belongs to
        // an account that already holds the default card.
        account = backend.state().addAccount(RefuelTest.EMAIL, RefuelTest.PASSWORD);
        AppHost.addDefaultCard(account);
        AppHost.signIn(RefuelTest.EMAIL, RefuelTest.PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void thePostPaidRefuelsReceiptShowsTheBackendsRefuelAndSharesItsDocument() throws Exception {
        TransactionDataCollector collector = RefuelCheckoutTest.source("50101-2");
        Activity checkout = RefuelCheckoutTest.pay(collector);
        // nextStarted waits up to 15000 ms for the checkout to start another activity. A null
        // result means the approved refuel opened nothing, and the next assertion reports exactly
        // that.
        Intent opened = AppHost.nextStarted(checkout, 15000);
        assertNotNull("the approved refuel showed no receipt", opened);
        Activity receipt = AppHost.start(opened);

        // A refuel just ended first says so, and leads on to its receipt.
        String see = receipt.getString(R.string.see_receipt);
        CheckoutChangesTest.await(compose, () -> AppHost.composeTexts(receipt).contains(see));
        // 4550 cents is the post-paid refuel's amount, formatted with the euro unit as the app
        // shows it. The same amount appears as "Importo 45.50 EUR" in the PDF checked below.
        String amount = Formatters.formatCentsWithUnit(4550, "€");
        AppHost.clickComposeText(receipt, see);
        // The receipt's list is laid out in the frames the compose rule runs.
        CheckoutChangesTest.await(compose, () -> AppHost.composeTexts(receipt).contains(amount));
        // Joining the texts with "|" puts every shown text into the failure message of each
        // assertion below.
        String texts = String.join("|", AppHost.composeTexts(receipt));
        assertTrue(texts, texts.contains("50101 - "));
        assertTrue(texts, texts.contains("4111"));
        assertTrue(texts, texts.contains(receipt.getString(R.string.completed_label)));

        AppHost.clickComposeDescription(receipt, receipt.getString(R.string.share));
        Intent document = AppHost.nextStarted(receipt, 15000);
        assertNotNull("the receipt's document was not opened", document);
        assertEquals(Intent.ACTION_VIEW, document.getAction());
        assertEquals("application/pdf", document.getType());
        // The document's URI is read whole through the content resolver. ISO-8859-1 maps each byte
        // to one char, so no byte of the binary PDF can fail decoding, and its plain-text parts
        // can be searched with contains.
        String pdf = new String(receipt.getContentResolver().openInputStream(document.getData()).readAllBytes(),
                java.nio.charset.StandardCharsets.ISO_8859_1);
        // The PDF must name the transaction ID the collector was paid with, which ties the
        // document to this refuel rather than to any other.
        assertTrue(pdf, pdf.contains("Transazione " + collector.getTransaction().getTransactionID()));
        assertTrue(pdf, pdf.contains("Importo 45.50 EUR"));
        // The post-paid refuel's receipt is closed by its "Chiudi" to the home.
        ShopTest.closeLiveReceipt(compose, receipt);
    }
}

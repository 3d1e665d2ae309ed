package com.garsalio.mpay.activity;

import static com.garsalio.mpay.activity.RegistrationTestSupport.awaitDialog;
import static com.garsalio.mpay.activity.RegistrationTestSupport.awaitStarted;
import static com.garsalio.mpay.activity.RegistrationTestSupport.start;
import static com.garsalio.mpay.activity.RegistrationTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.CopyOtherPaymentMethodsResultDialog;
import com.garsalio.mpay.fragment.MessageDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Payment methods: a card chosen as the new method and added through the deposit screen and its
 * 3-D Secure page, which the test plays as the WebView would (the page's link back to the app is
 * handed to the screen's WebViewClient); the backend stand-in keeps the method. The user's cards of
 * other services copied from the same choice, and the pages after a method is added.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest extends AccountTestSupport {

    /** From the choice of a new payment method to the card deposit screen, which asks for a card. */
    ProfileCreditCardDepositActivity startDeposit() {
        Intent intent = new Intent().setClassName(ApplicationProvider.getApplicationContext(), PaymentMethodSelectionActivity.class.getName());
        PaymentMethodSelectionActivity selection = start(PaymentMethodSelectionActivity.class, intent);
        waitFor("the methods", () -> selection.findViewById(R.id.fragment_payment_method_selection_credit_card_button) != null);
        selection.findViewById(R.id.fragment_payment_method_selection_credit_card_button).performClick();
        ProfileCreditCardDepositActivity deposit = start(ProfileCreditCardDepositActivity.class,
                awaitStarted(selection, ProfileCreditCardDepositActivity.class.getName()));
        deposit.findViewById(R.id.fragment_deposit_credit_card_deposit_button).performClick();
        return deposit;
    }

    /** The app link the 3-D Secure page at this address sends the user back with. */
    static String pageLink(String url) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = page.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("body").get("redirect").getAsString();
        }
    }

    /** Fills the 3-D Secure page the screen loaded and hands its link back to the WebView. */
    static void completePage(WebView web, String query) throws Exception {
        waitFor("the 3-D Secure page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String link = pageLink(shadowOf(web).getLastLoadedUrl() + query);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
    }

    JsonArray methods() {
        synchronized (account) {
            JsonObject data = account.userData.getAsJsonObject("paymentData");
            return data == null ? new JsonArray() : data.getAsJsonArray("paymentMethodList").deepCopy();
        }
    }

    @Test
    public void cardAddedThroughThe3dsPage() throws Exception {
        ProfileCreditCardDepositActivity deposit = startDeposit();
        WebView web = deposit.findViewById(R.id.web_view);
        completePage(web, "?pan=4111111111111111&expiry=12/30");

        // the screen polls the method until the backend reports it active, then offers billing
        awaitDialog(deposit);
        JsonArray methods = methods();
        assertEquals(1, methods.size());
        JsonObject card = methods.get(0).getAsJsonObject();
        assertEquals(1, card.get("status").getAsInt());
        assertEquals("VISA", card.get("brand").getAsString());
        assertEquals("**** 1111", card.get("identifier").getAsString());
    }

    @Test
    public void refusedCardShowsTheErrorAndIsRemoved() throws Exception {
        ProfileCreditCardDepositActivity deposit = startDeposit();
        WebView web = deposit.findViewById(R.id.web_view);
        completePage(web, "?pan=4111111111111112&expiry=12/30");

        MessageDialog error = awaitDialog(deposit);
        assertNotNull(error.getDialog().findViewById(R.id.dialog_message_positive_button));
        error.getDialog().findViewById(R.id.dialog_message_positive_button).performClick();
        waitFor("the refused card removed", () -> methods().size() == 0);
    }

    @Test
    public void paypalAddedThroughTheBrowserTab() throws Exception {
        Intent intent = new Intent().setClassName(ApplicationProvider.getApplicationContext(), PaymentMethodSelectionActivity.class.getName());
        PaymentMethodSelectionActivity selection = start(PaymentMethodSelectionActivity.class, intent);
        waitFor("the methods", () -> selection.findViewById(R.id.fragment_payment_method_selection_paypal_button) != null);
        selection.findViewById(R.id.fragment_payment_method_selection_paypal_button).performClick();
        ActivityController<PayPalRegistrationActivity> controller = Robolectric.buildActivity(PayPalRegistrationActivity.class,
                awaitStarted(selection, PayPalRegistrationActivity.class.getName())).setup();
        PayPalRegistrationActivity paypal = controller.get();

        // the approval page opens in a browser tab, which sends the app link back and then closes
        // the latest start is the tab's once the method is inserted (before that, the PayPal screen's own)
        waitFor("the browser tab", () -> shadowOf(paypal).peekNextStartedActivityForResult().intent.getData() != null);
        ShadowActivity.IntentForResult tab = shadowOf(paypal).getNextStartedActivityForResult();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(pageLink(tab.intent.getDataString()))));
        shadowOf(paypal).receiveResult(tab.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // the screen polls the method until it is active, then offers business billing
        awaitDialog(paypal);
        JsonObject method = methods().get(0).getAsJsonObject();
        assertEquals("paypal", method.get("type").getAsString());
        assertEquals(1, method.get("status").getAsInt());
    }

    /** A card the user keeps in another service of the brand (expiry MM/YY). */
    void otherCard(String id, String pan, String expiry) {
        JsonObject card = new JsonObject();
        card.addProperty("migrationId", id);
        card.addProperty("brand", "VISA");
        card.addProperty("maskedPan", pan);
        card.addProperty("scadenza", expiry);
        account.otherCards.add(card);
    }

    /** The selection screen offers the user's other cards: the terms accepted, every card chosen, imported. */
    PaymentMethodSelectionActivity importOtherCards(int count) {
        Intent intent = new Intent().setClassName(ApplicationProvider.getApplicationContext(), PaymentMethodSelectionActivity.class.getName());
        PaymentMethodSelectionActivity selection = start(PaymentMethodSelectionActivity.class, intent);
        RecyclerView cards = selection.findViewById(R.id.fragment_payment_method_selection_other_payment_methods_card_list);
        waitFor("the other cards", () -> cards.getChildCount() == count);
        selection.findViewById(R.id.fragment_payment_method_selection_other_payment_methods_enable_checkbox).performClick();
        for (int i = 0; i < count; i++) {
            int row = i;
            waitFor("the card enabled", () -> cards.getChildAt(row).findViewById(R.id.list_item_other_payment_method_checkbox).isEnabled());
            cards.getChildAt(row).findViewById(R.id.list_item_other_payment_method_checkbox).performClick();
        }
        assertTrue(selection.findViewById(R.id.fragment_payment_method_selection_other_payment_methods_import_button).isEnabled());
        selection.findViewById(R.id.fragment_payment_method_selection_other_payment_methods_import_button).performClick();
        return selection;
    }

    static CopyOtherPaymentMethodsResultDialog copyResult(PaymentMethodSelectionActivity selection) {
        for (Fragment fragment : selection.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CopyOtherPaymentMethodsResultDialog && ((CopyOtherPaymentMethodsResultDialog) fragment).getDialog() != null) {
                return (CopyOtherPaymentMethodsResultDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void otherCardCopiedThenTheMethodAddedPage() {
        otherCard("7001", "**** 4444", "11/49");
        PaymentMethodSelectionActivity selection = importOtherCards(1);

        PaymentMethodAddedSuccessActivity added = start(PaymentMethodAddedSuccessActivity.class,
                awaitStarted(selection, PaymentMethodAddedSuccessActivity.class.getName()));
        assertEquals(added.getString(R.string.payment_method_added), ((TextView) added.findViewById(R.id.layout_success_title)).getText().toString());
        JsonObject card = methods().get(0).getAsJsonObject();
        assertEquals("**** 4444", card.get("identifier").getAsString());
        assertEquals(1, card.get("status").getAsInt());
        assertTrue(account.otherCards.isEmpty());
    }

    @Test
    public void cardsNotCopiedAreListedOrAllRefused() {
        // one of two expired: the result lists it, then the page of the method added
        otherCard("7001", "**** 4444", "11/49");
        otherCard("7002", "**** 1881", "01/20");
        PaymentMethodSelectionActivity selection = importOtherCards(2);
        waitFor("the copy result", () -> copyResult(selection) != null);
        android.app.Dialog result = copyResult(selection).getDialog();
        assertEquals(selection.getString(R.string.card_not_imported),
                ((TextView) result.findViewById(R.id.dialog_copy_other_payment_methods_result_message_text)).getText().toString());
        RecyclerView refused = result.findViewById(R.id.dialog_copy_other_payment_methods_result_card_list);
        waitFor("the refused card", () -> refused.getChildCount() == 1);
        assertEquals("**** 1881", ((TextView) refused.getChildAt(0).findViewById(R.id.list_item_other_payment_method_card_pan_text)).getText().toString());
        result.findViewById(R.id.dialog_copy_other_payment_methods_result_positive_button).performClick();
        awaitStarted(selection, PaymentMethodAddedSuccessActivity.class.getName());
        assertEquals(1, methods().size());

        // the expired one alone: every card refused, an alert and no page
        PaymentMethodSelectionActivity again = importOtherCards(1);
        MessageDialog alert = awaitDialog(again);
        assertEquals(again.getString(R.string.all_cards_not_imported),
                ((TextView) alert.getDialog().findViewById(R.id.dialog_message_text)).getText().toString());
        assertEquals(1, methods().size());
    }

    @Test
    public void afterAMethodIsAddedTheUserMayAddAnotherOrGoHome() {
        PaymentMethodSuccessfulAddedActivity done = Robolectric.buildActivity(PaymentMethodSuccessfulAddedActivity.class).setup().get();
        // another: the user refreshed from the backend, then the choice of methods outside registration
        done.findViewById(R.id.activity_payment_method_successful_added_add_button).performClick();
        assertFalse(awaitStarted(done, PaymentMethodSelectionActivity.class.getName()).getBooleanExtra("com.garsalio.mpay.is_registration", true));

        done.findViewById(R.id.activity_payment_method_successful_added_go_home_button).performClick();

        awaitStarted(done, BaseFlowActivity.HOME);
        assertTrue(done.isFinishing());
    }
}

package com.garsalio.mpay.activity;

import static com.garsalio.mpay.activity.RegistrationTestSupport.awaitDialog;
import static com.garsalio.mpay.activity.RegistrationTestSupport.awaitStarted;
import static com.garsalio.mpay.activity.RegistrationTestSupport.dialog;
import static com.garsalio.mpay.activity.RegistrationTestSupport.start;
import static com.garsalio.mpay.activity.RegistrationTestSupport.waitFor;
import static com.garsalio.mpay.MulticardTest.tap;
import static com.garsalio.mpay.ShopTest.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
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

import app.session.SessionManager;

/**
 * Payment methods: a card chosen as the new method and added through the deposit screen and its
 * 3-D Secure page, which the test plays as the WebView would (the page's link back to the app is
 * handed to the screen's WebViewClient); the backend stand-in keeps the method. The user's cards of
 * other services copied from the same choice, and the pages after a method is added. Another card
 * made the default from the list; a card verified from the list by the amount charged at its deposit.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest extends AccountTestSupport {

    /** From the choice of a new payment method to the card deposit screen, which asks for a card. */
    ProfileCreditCardDepositActivity startDeposit() {
        Intent intent = new Intent().setClassName(ApplicationProvider.getApplicationContext(), PaymentMethodSelectionActivity.class.getName());
        PaymentMethodSelectionActivity selection = start(PaymentMethodSelectionActivity.class, intent);
        // with no cards of other services, the account's choice shows no import section
        waitFor("the account's choice", () -> DocumentsTest.textsOf(selection.getWindow().getDecorView()).contains(selection.getString(R.string.payment_method_selection_profile)));
        assertFalse(selection.findViewById(R.id.fragment_payment_method_selection_other_payment_methods_import_button).isShown());
        tapMethod(selection, R.id.fragment_payment_method_selection_credit_card_button, R.string.credit_card_method);
        ProfileCreditCardDepositActivity deposit = start(ProfileCreditCardDepositActivity.class,
                awaitStarted(selection, ProfileCreditCardDepositActivity.class.getName()));
        deposit.findViewById(R.id.fragment_deposit_credit_card_deposit_button).performClick();
        return deposit;
    }

    /** Taps the row of the method, once the choice shows it with its name. */
    public static void tapMethod(Activity selection, int row, int name) {
        waitFor("the methods", () -> selection.findViewById(row) != null);
        View method = selection.findViewById(row);
        assertTrue(DocumentsTest.textsOf(method).contains(selection.getString(name)));
        tap(method);
    }

    /** The app link the 3-D Secure page at this address sends the user back with. */
    public static String pageLink(String url) throws Exception {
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

    /** The user's Visa card, the default one, and a MasterCard; the list as the profile menu opens it. */
    ProfileCreditCardListActivity twoCards() {
        synchronized (account) {
            account.userData.add("paymentData", JsonParser.parseString("{\"paymentMethodList\":["
                    + "{\"id\":7,\"type\":\"credit_card\",\"brand\":\"Visa\",\"identifier\":\"XXXXXXXXXXXX1111\",\"status\":2,\"defaultMethod\":true},"
                    + "{\"id\":8,\"type\":\"credit_card\",\"brand\":\"MasterCard\",\"identifier\":\"XXXXXXXXXXXX5454\",\"status\":2,\"defaultMethod\":false}]}"));
        }
        return openFromTheMenu(R.string.profile_payment, ProfileCreditCardListActivity.class);
    }

    /** Taps the view of the card's row that opens its menu (the default card's is in the list's header), then the menu's item. */
    static void chooseCardMenuItem(ProfileCreditCardListActivity screen, String pan, int menuOpener, int item) {
        ListView list = screen.findViewById(R.id.fragment_profile_credit_card_list_list);
        tap(rowShowing(list, pan).findViewById(menuOpener));
        tapMenuItem(item);
    }

    @Test
    public void anotherCardMadeTheDefaultFromTheList() {
        ProfileCreditCardListActivity screen = twoCards();
        chooseCardMenuItem(screen, "5454", R.id.list_item_payment_method_image, R.id.menu_payment_method_set_default);
        tapDialogButton(screen, R.string.continue_);

        waitFor("the new default", () -> methods().get(1).getAsJsonObject().get("defaultMethod").getAsBoolean()
                && !methods().get(0).getAsJsonObject().get("defaultMethod").getAsBoolean());
        // after the closing animation, the user's data again
        waitWithClock("the user's data refreshed", () -> SessionManager.getInstance().getUserData().getPaymentData().getPaymentMethodList().stream()
                .anyMatch(method -> method.getId() == 8 && method.isDefaultMethod()));
    }

    @Test
    public void cardRemovedFromItsMenu() {
        ProfileCreditCardListActivity screen = twoCards();
        chooseCardMenuItem(screen, "5454", R.id.list_item_payment_method_image, R.id.menu_payment_method_remove);
        tapDialogButton(screen, R.string.continue_);

        waitFor("the card removed", () -> methods().size() == 1 && methods().get(0).getAsJsonObject().get("id").getAsInt() == 7);
        // after the closing animation, the list again, with the default card alone
        ListView list = screen.findViewById(R.id.fragment_profile_credit_card_list_list);
        waitWithClock("the list refreshed", () -> !DocumentsTest.textsOf(list).toString().contains("5454"));
    }

    /** The list with its default card active but not verified (charged 0.37 at its deposit), as the profile menu opens it. */
    ProfileCreditCardListActivity cardToVerify() {
        synchronized (account) {
            account.userData.add("paymentData", JsonParser.parseString("{\"paymentMethodList\":["
                    + "{\"id\":7,\"type\":\"credit_card\",\"brand\":\"Visa\",\"identifier\":\"XXXXXXXXXXXX1111\",\"status\":1,\"defaultMethod\":true}]}"));
            account.verificationAmounts.put("7", 37);
        }
        ProfileCreditCardListActivity screen = openFromTheMenu(R.string.profile_payment, ProfileCreditCardListActivity.class);
        waitFor("the card to verify", () -> cardStatus(screen).getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.user_status_pan_not_verified_title), cardStatus(screen).getText().toString());
        return screen;
    }

    /** The default card's status line in the list's header. */
    static TextView cardStatus(ProfileCreditCardListActivity screen) {
        ListView list = screen.findViewById(R.id.fragment_profile_credit_card_list_list);
        return list.getAdapter() == null ? new TextView(screen)
                : list.getAdapter().getView(0, null, list).findViewById(R.id.list_item_payment_method_status);
    }

    /** The default card's menu item "verify", and the amount typed in the dialog it opens. */
    static MessageDialog typeAmount(ProfileCreditCardListActivity screen, String amount) {
        chooseCardMenuItem(screen, "1111", R.id.list_item_payment_method_arrow, R.id.menu_payment_method_verify);
        MessageDialog dialog = awaitDialog(screen);
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_content_validate_payment_method_verify_text)).setText(amount);
        tapDialogButton(screen, R.string.validate_card_now);
        return dialog;
    }

    @Test
    public void cardVerifiedByTheAmountCharged() {
        ProfileCreditCardListActivity screen = cardToVerify();
        typeAmount(screen, "0.37");

        waitFor("the card verified", () -> methods().get(0).getAsJsonObject().get("status").getAsInt() == 2);
        // after the closing animation, the list again, the card no longer to verify
        waitWithClock("the card shown verified", () -> cardStatus(screen).getVisibility() == View.GONE);
    }

    @Test
    public void wrongOrUnreadableAmountLeavesTheCardToVerify() {
        ProfileCreditCardListActivity screen = cardToVerify();
        // text that is no amount: the dialog stays with its error, nothing is sent
        MessageDialog dialog = typeAmount(screen, "0,37");
        TextView error = dialog.getDialog().findViewById(R.id.dialog_content_validate_payment_method_error_text);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(screen.getString(R.string.validate_payment_method_amount_error), error.getText().toString());
        com.garsalio.mpay.ShopTest.tapDialogButton(screen, R.string.validate_card_delay);
        waitFor("the dialog closed", () -> dialog.getDialog() == null);

        // a wrong amount: the backend's error, the card still to verify
        typeAmount(screen, "0.73");
        waitFor("the backend's error", () -> dialog(screen) != null && dialog(screen).getDialog().findViewById(R.id.dialog_message_text) != null
                && "L'importo inserito non corrisponde a quello addebitato".equals(
                        ((TextView) dialog(screen).getDialog().findViewById(R.id.dialog_message_text)).getText().toString()));
        assertEquals(1, methods().get(0).getAsJsonObject().get("status").getAsInt());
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

    /**
     * The deposit's success offers the business billing: its button opens the contacts on their
     * billing tab, where the business data are given and kept.
     */
    @Test
    public void cardAddedThenTheBusinessBillingGivenOnTheContactsBillingTab() throws Exception {
        ProfileCreditCardDepositActivity deposit = startDeposit();
        completePage(deposit.findViewById(R.id.web_view), "?pan=4111111111111111&expiry=12/30");
        tapDialogButton(deposit, R.string.go_to_profile_billing);

        ProfileContactActivity contact = start(ProfileContactActivity.class, awaitStarted(deposit, ProfileContactActivity.class.getName()));
        androidx.viewpager.widget.ViewPager tabs = contact.findViewById(R.id.activity_profile_paginator_viewpager);
        assertEquals(contact.getString(R.string.profile_contact_billing), tabs.getAdapter().getPageTitle(tabs.getCurrentItem()));
        waitFor("the billing tab", () -> {
            Fragment shown = (Fragment) tabs.getAdapter().instantiateItem(tabs, tabs.getCurrentItem());
            return shown.getView() != null && shown.getView().isShown();
        });
        View billing = ((Fragment) tabs.getAdapter().instantiateItem(tabs, tabs.getCurrentItem())).requireView();
        RegistrationWizardTest.tap(billing.findViewById(R.id.fragment_user_registration_billing_business_switch));
        ((EditText) billing.findViewById(R.id.fragment_user_registration_billing_business_owner)).setText("Rossi Srl");
        ((EditText) billing.findViewById(R.id.fragment_user_registration_billing_business_address_text)).setText("Via Torino");
        ((EditText) billing.findViewById(R.id.fragment_user_registration_billing_business_address_number_text)).setText("5");
        ((EditText) billing.findViewById(R.id.fragment_user_registration_billing_business_city_text)).setText("Milano");
        ((EditText) billing.findViewById(R.id.fragment_user_registration_billing_business_province_text)).setText("MI");
        ((EditText) billing.findViewById(R.id.fragment_user_registration_billing_business_cap_text)).setText("20100");
        ((EditText) billing.findViewById(R.id.fragment_user_registration_billing_business_vat_number_text)).setText("12345678903");
        RegistrationWizardTest.tap(billing.findViewById(R.id.fragment_user_registration_billing_business_fiscal_code_check));
        ((EditText) billing.findViewById(R.id.fragment_user_registration_billing_business_pec_text)).setText("rossi@pec.example.com");
        RegistrationWizardTest.tap(billing.findViewById(R.id.fragment_user_registration_next_step_button));

        waitFor("the billing data kept", () -> {
            synchronized (account) {
                return account.userData.has("businessData") && account.userData.get("businessData").toString().contains("\"businessName\":\"Rossi Srl\"");
            }
        });
    }

    @Test
    public void refusedCardShowsTheErrorAndIsRemoved() throws Exception {
        ProfileCreditCardDepositActivity deposit = startDeposit();
        WebView web = deposit.findViewById(R.id.web_view);
        completePage(web, "?pan=4111111111111112&expiry=12/30");

        awaitDialog(deposit);
        com.garsalio.mpay.ShopTest.tapDialogButton(deposit, R.string.close);
        waitFor("the refused card removed", () -> methods().size() == 0);
    }

    @Test
    public void paypalAddedThroughTheBrowserTab() throws Exception {
        Intent intent = new Intent().setClassName(ApplicationProvider.getApplicationContext(), PaymentMethodSelectionActivity.class.getName());
        PaymentMethodSelectionActivity selection = start(PaymentMethodSelectionActivity.class, intent);
        tapMethod(selection, R.id.fragment_payment_method_selection_paypal_button, R.string.paypal_label);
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
        com.garsalio.mpay.StartTest.tap(selection.findViewById(R.id.fragment_payment_method_selection_other_payment_methods_enable_checkbox));
        for (int i = 0; i < count; i++) {
            int row = i;
            waitFor("the card enabled", () -> cards.getChildAt(row).findViewById(R.id.list_item_other_payment_method_checkbox).isEnabled());
            cards.getChildAt(row).findViewById(R.id.list_item_other_payment_method_checkbox).performClick();
        }
        TextView importButton = selection.findViewById(R.id.fragment_payment_method_selection_other_payment_methods_import_button);
        assertEquals(selection.getString(R.string.import_cards_number), importButton.getText().toString());
        assertTrue(importButton.isEnabled());
        com.garsalio.mpay.StartTest.tap(importButton);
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
    public void theMethodAddedPageOutsideRegistrationIsLeftByContinueOrBack() {
        otherCard("7001", "**** 4444", "11/49");
        PaymentMethodSelectionActivity selection = importOtherCards(1);
        Intent page = awaitStarted(selection, PaymentMethodAddedSuccessActivity.class.getName());

        PaymentMethodAddedSuccessActivity added = start(PaymentMethodAddedSuccessActivity.class, page);
        com.garsalio.mpay.StartTest.tap(RegistrationTestSupport.button(added, R.string.continue_));
        assertTrue("Continue leaves the page", added.isFinishing());

        // the same page, left by the back key
        PaymentMethodAddedSuccessActivity again = start(PaymentMethodAddedSuccessActivity.class, page);
        again.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("back leaves the page", again.isFinishing());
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
        TextView goOn = result.findViewById(R.id.dialog_copy_other_payment_methods_result_positive_button);
        assertEquals(selection.getString(R.string.continue_), goOn.getText().toString());
        com.garsalio.mpay.StartTest.tap(goOn);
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

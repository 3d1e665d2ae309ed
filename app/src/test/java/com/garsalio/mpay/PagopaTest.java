package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.pagopa.HomePagopaActivity;
import com.garsalio.mpay.activity.pagopa.PagoPaEntryActivity;
import com.garsalio.mpay.activity.pagopa.PagopaBolloSelectVehicleActivity;
import com.garsalio.mpay.activity.pagopa.PagopaSummaryActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/**
 * pagoPA: a notice the backend stand-in was given, entered by hand on the entry screen opened from
 * the pagoPA home, is verified and its summary shows the amount with the fee; an unknown notice
 * is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PagopaTest {

    static final String EMAIL = "anna.neri@example.com";
    static final String PASSWORD = "Segreta-2024!";
    static final String PA = "80012345678";
    static final String NOTICE = "301000000000000042";
    static final String HOME = "com.garsalio.mpay.activity.home.HomeMainComposeActivity";

    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    BackendServer backend;
    stubs.backend.Account account;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        account = backend.state().addAccount(EMAIL, PASSWORD);
        backend.multicard().addNotice(PA, NOTICE, "TARI 2026", 12345);
        AppHost.signIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The texts of the screen, one after the other. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The card that shows the title: the view holding the text, or the one around it that takes its taps. */
    static View card(View view, String title) {
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            // the view a tap on the title reaches: the nearest one around it that takes taps
            View card = (View) view.getParent();
            while (!card.hasOnClickListeners() && card.getParent() instanceof View) card = (View) card.getParent();
            return card.hasOnClickListeners() ? card : (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = card(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The entry screen as the pagoPA home opens it, switched to entering the notice by hand. */
    PagoPaEntryActivity entry() {
        HomePagopaActivity home = Robolectric.buildActivity(HomePagopaActivity.class).setup().get();
        StartTest.tap(LoyaltyScreensTest.listening(LoyaltyScreensTest.withText(home.getWindow().getDecorView(), home.getString(R.string.pagopa))));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PagoPaEntryActivity.class.getName(), intent.getComponent().getClassName());
        PagoPaEntryActivity entry = Robolectric.buildActivity(PagoPaEntryActivity.class, intent).setup().get();
        ShopTest.tapLabelled(entry.getWindow().getDecorView(), entry.getString(R.string.insert_manually));
        waitFor("the form", () -> entry.findViewById(R.id.fragment_pagopa_insert_data_go_on_button) != null);
        return entry;
    }

    void submit(PagoPaEntryActivity entry, String pa, String notice) {
        ((EditText) entry.findViewById(R.id.fragment_pagopa_insert_data_fiscal_code_text)).setText(pa);
        ((EditText) entry.findViewById(R.id.fragment_pagopa_insert_data_warning_code_text)).setText(notice);
        ShopTest.tapLabelled(entry.getWindow().getDecorView(), entry.getString(R.string.go_on));
    }

    @Test
    public void aNoticeEnteredByHandOpensItsSummaryWithTheFee() {
        PagoPaEntryActivity entry = entry();
        submit(entry, PA, NOTICE);

        Intent[] started = new Intent[1];
        // the camera permission the scanner asked first is no screen
        waitFor("the summary", () -> {
            Intent next = shadowOf(entry).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                started[0] = next;
            }
            return started[0] != null;
        });
        Intent intent = started[0];
        assertEquals(PagopaSummaryActivity.class.getName(), intent.getComponent().getClassName());
        Activity summary = Robolectric.buildActivity(PagopaSummaryActivity.class, intent).setup().get();
        String shown = texts(summary.getWindow().getDecorView());
        assertTrue(shown, shown.contains("TARI 2026") && shown.contains("Conferma pagamento"));
        assertTrue(shown, shown.contains(summary.getString(R.string.pagopa_notice_code) + "\n" + NOTICE + "\n"));
        assertTrue(shown, shown.matches("(?s).*124[.,]45.*"));
        // the back arrow, at the top of the summary, cancels the payment and leaves
        StartTest.tap(AppHost.backArrow(summary));
        waitFor("the summary left", summary::isFinishing);
    }

    /** The services tab of a user whose functions include pagoPA and who has a card. */
    Activity enabledServices() throws Exception {
        synchronized (account) {
            account.userData.getAsJsonObject("userStatus").add("enabledFunctions", com.google.gson.JsonParser.parseString("[\"PAGOPA\"]"));
            AppHost.addDefaultCard(account);
        }
        AppHost.signIn(EMAIL, PASSWORD);
        return ServicesHubTest.servicesTab(compose);
    }

    /**
     * A user whose functions include pagoPA: "Pagamenti PA" checks the pending payments, then opens
     * the sheet, whose cards open the car stamp and the notice; the notice is paid with the card
     * through the issuer's page. While the page is left unanswered, the app opened again from the
     * launcher offers on "Pagamenti PA" the payment's receipt as pending; once the page answers, the
     * payment is done.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSheetOfAnEnabledUserOpensTheStampAndANoticePaidByCard() throws Exception {
        Activity services = enabledServices();
        ServicesHubTest.tap(compose, services.getString(R.string.pa_payments));
        ServicesHubTest.tap(compose, services.getString(R.string.aci_stamp));
        Activity stamp = ServicesHubTest.open(services, PagopaBolloSelectVehicleActivity.class.getName());
        // its close X, in its toolbar, leaves it for the home, which clears the screens before it
        StartTest.tap(AppHost.toolbarItem(stamp, R.id.menu_close_close));
        Intent home = SmartchargeTest.started(stamp, HOME, 5000);
        assertNotNull(home);
        assertTrue(stamp.isFinishing());

        // the card issuer's page, reached from that home, left unanswered; the app opened again from
        // the launcher, whose home clears them again: "Pagamenti PA" offers the payment as pending
        Activity psd2 = cardPage(servicesOf(AppHost.start(home)));
        Context app = ApplicationProvider.getApplicationContext();
        Activity services2 = servicesOf(ServicesHubTest.open(AppHost.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())), HOME));
        tap(services2, services2.getString(R.string.pa_payments));
        Activity receipt = ServicesHubTest.open(services2, "com.garsalio.mpay.activity.TransactionReceiptActivity");
        waitFor("the pending payment", () -> texts(receipt.getWindow().getDecorView()).contains("Pagamento in attesa"));

        // the user confirms on the card issuer's page, which leads back to the app (that page went
        // with the screens the home cleared: no finger reaches it now, its answer is given as before)
        answerPage(psd2, "Conferma");
        Activity result = ServicesHubTest.open(psd2, "com.garsalio.mpay.activity.PaymentResultActivity");
        assertEquals(result.getString(R.string.payment_result_success_title), ((TextView) result.findViewById(R.id.title_text)).getText().toString());
        synchronized (account) {
            JsonObject paid = account.transactions.values().iterator().next();
            assertEquals(NOTICE, paid.get("notify_number").getAsString());
            assertEquals(12345 + 100, paid.get("amount").getAsInt());
            // pending (0001) until the page answered
            assertEquals("0000", paid.get("status").getAsString());
        }
    }

    /** From "Pagamenti PA" on the services tab, the notice entered by hand and paid by card: the card issuer's page. */
    Activity cardPage(Activity services) throws Exception {
        tap(services, services.getString(R.string.pa_payments));
        tap(services, services.getString(R.string.pagopa));
        // the notice read from its QR code by the scanner, or entered by its number
        Activity entry = ServicesHubTest.open(services, PagoPaEntryActivity.class.getName());
        ShopTest.tapLabelled(entry.getWindow().getDecorView(), entry.getString(R.string.insert_manually));
        waitFor("the form", () -> entry.findViewById(R.id.fragment_pagopa_insert_data_go_on_button) != null);
        submit((PagoPaEntryActivity) entry, PA, NOTICE);

        Activity summary = ServicesHubTest.open(entry, PagopaSummaryActivity.class.getName());
        // the notice's rows stand one under another, above the button
        int[] number = new int[2], button = new int[2];
        summary.findViewById(R.id.tv_fiscal_code).getLocationInWindow(number);
        summary.findViewById(R.id.btn_checkout).getLocationInWindow(button);
        assertTrue(number[1] + summary.findViewById(R.id.tv_fiscal_code).getHeight() <= button[1]);
        ShopTest.tapLabelled(summary.getWindow().getDecorView(), summary.getString(R.string.continue_));
        androidx.fragment.app.FragmentActivity confirm = (androidx.fragment.app.FragmentActivity)
                ServicesHubTest.open(summary, "com.garsalio.mpay.activity.TransactionConfirmPaymentActivity");
        waitFor("the user's card", () -> texts(confirm.getWindow().getDecorView()).contains(confirm.getString(R.string.visa)));
        ShopTest.tapLabelled(confirm.getWindow().getDecorView(), confirm.getString(R.string.proceed_payment));
        ShopTest.tapDialogButton(confirm, R.string.confirm);
        return ServicesHubTest.open(confirm, "com.garsalio.mpay.activity.TransactionPsd2Activity");
    }

    /** The Services tab, from the bottom bar of the home. */
    Activity servicesOf(Activity home) throws InterruptedException {
        tap(home, home.getString(R.string.bottom_bar_services));
        return ServicesHubTest.open(home, "com.garsalio.mpay.activity.services.ServicesActivity");
    }

    /**
     * Taps the composable of the screen (or of its sheet) that shows the text, as ServicesHubTest.tap
     * (the screens that the test started before stay resumed under Robolectric, with the same words).
     */
    void tap(Activity screen, String text) {
        ServicesHubTest.tap(compose, FiltersKt.hasText(text, false, false).and(new SemanticsMatcher("on " + screen, node -> {
            Context owner = ((ViewRootForTest) node.getRoot()).getView().getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            return owner == screen;
        })));
    }

    /** Answers the card issuer's page by its link that reads the label: the app gets the link the page leads back with. */
    static void answerPage(Activity psd2, String label) throws Exception {
        android.webkit.WebView page = psd2.findViewById(R.id.activity_web_content_web_webview);
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]*)\">" + label + "<").matcher(shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue("the page has no link " + label, link.find());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, com.garsalio.mpay.activity.PaymentMethodsTest.pageLink(link.group(1))));
    }

    @Test
    public void anUnknownNoticeIsRefusedWithAnError() {
        PagoPaEntryActivity entry = entry();
        submit(entry, PA, "301000000000000099");

        waitFor("the error", () -> MulticardTest.dialog(entry) != null);
        Intent next;
        while ((next = shadowOf(entry).getNextStartedActivity()) != null) {
            assertTrue(next.getComponent() == null || !PagopaSummaryActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void theStampOfTheVehicleChosenIsVerifiedByItsIdAndGoesToPayment() {
        for (String[] owned : new String[][] {{"7", "AB123CD"}, {"8", "EF456GH"}}) {
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("id", owned[0]);
            vehicle.addProperty("plate_number", owned[1]);
            vehicle.addProperty("nationality", "IT");
            synchronized (account) {
                account.vehicles.add(vehicle);
            }
        }
        backend.multicard().addStamp("AB123CD", "2026", 8900);
        backend.multicard().addStamp("EF456GH", "2026", 5500);
        HomePagopaActivity home = Robolectric.buildActivity(HomePagopaActivity.class).setup().get();
        StartTest.tap(LoyaltyScreensTest.listening(LoyaltyScreensTest.withText(home.getWindow().getDecorView(), home.getString(R.string.aci_stamp))));
        Activity select = MulticardTest.next(home, PagopaBolloSelectVehicleActivity.class);

        // the user's vehicles are listed, the first one preselected; the second one is chosen
        androidx.recyclerview.widget.RecyclerView vehicles = select.findViewById(R.id.recycler_list);
        waitFor("the vehicles", () -> vehicles.findViewHolderForAdapterPosition(1) != null);
        View second = vehicles.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(texts(second).contains("EF456GH"));
        MulticardTest.tap(second.findViewById(R.id.card));
        MulticardTest.tapShowing(select.findViewById(R.id.activity_pagopa_bollo_select_pay_button), select.getString(R.string.pay));
        waitFor("the payment", () -> shadowOf(select).peekNextStartedActivity() != null);
        Intent pay = shadowOf(select).getNextStartedActivity();
        assertTrue(pay.getComponent().getClassName().endsWith(".TransactionConfirmPaymentActivity"));
        TransactionDataCollector collector = (TransactionDataCollector) pay.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        assertEquals("EF456GH", collector.getPagopaPaymentInfo().getPlate());
        assertEquals("2026", collector.getPagopaPaymentInfo().getYear());
        assertEquals(5600, collector.getPagopaPaymentInfo().getTotalAmount());
        StartTest.tap(AppHost.backArrow(select));
        assertTrue(select.isFinishing());
    }
}

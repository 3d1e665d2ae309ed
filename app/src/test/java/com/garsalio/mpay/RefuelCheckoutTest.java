/*
 * Drives the refuel payment screens under Robolectric against a test backend that setUp starts
 * fresh for each test, with an account that holds a default card and is signed in. Most tests ask
 * the app's network client for a pump's source detail and set an amount on the collector it
 * yields. They pass that collector as an intent extra to a checkout, confirm, pending, finish or
 * error screen, then wait for the next started activity and check the JSON the backend recorded in
 * the account's transactions. The static helpers build on each other: the fetched detail feeds a
 * screen opener, and the opener feeds a tap on pay or on a billing row. Backend, account and
 * loyalty wallet are state shared within a test. Changes to the account's user data are made
 * before a fresh sign-in so that the app's session loads them.
 */
package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.SelectAddBillingActivity;
import com.garsalio.mpay.activity.TransactionChooseProductVoucherActivity;
import com.garsalio.mpay.activity.TransactionConfirmActivity;
import com.garsalio.mpay.activity.TransactionConfirmPaymentActivity;
import com.garsalio.mpay.activity.TransactionFinishActivity;
import com.garsalio.mpay.activity.TransactionRefuelPendingActivity;
import com.garsalio.mpay.activity.common.ErrorTransactionActivity;
import com.garsalio.mpay.activity.common.TransactionCheckoutActivity;
import com.garsalio.mpay.fragment.TransactionChangePaymentMethodFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsRequest;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsResponse;
import com.garsalio.mpay.library.network.message.RetrieveSourceDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveSourceDetailResponse;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.network.NetworkApiClient;
import app.session2.AppSession;
import it.reply.loyalty.card.sdk.LoyaltySdkInterface;
import it.reply.loyalty.card.sdk.LoyaltyTestServer;
import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.manager.task.model.Init;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCard;
import app.network.ResponseListener;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * The refuel checkout with the backend stand-in answering: the pump's refuel as the amount choice or
 * the post-paid recap hands it on, paid with the user's card.
 */
@RunWith(RobolectricTestRunner.class)
public class RefuelCheckoutTest {

    /**
     * Loyalty wallet server for the fuel-voucher tests, which add coupons to it under a fiscal
     * code; the loyalty SDK calls in the voucher-payment test are answered by it.
     */
    @Rule
    public LoyaltyTestServer loyalty = new LoyaltyTestServer();

    /**
     * Compose rule created with no content of its own; it is used only to wait on and query
     * screens started elsewhere, through await, waitUntilAtLeastOneExists and waitForIdle.
     */
    @Rule
    public androidx.compose.ui.test.junit4.ComposeTestRule compose = androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    /**
     * Started in setUp and stopped in tearDown, so each test sees a backend with no earlier test's
     * accounts, settings or replaced operations.
     */
    BackendServer backend;
    /**
     * The signed-in account; its transactions map is keyed by transaction ID and holds the JSON
     * the app sent, and its userData is what a sign-in hands the app.
     */
    Account account;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before the account is added, and the card must be added
        // before the sign-in so that the session starts with a payment method.
        backend = AppHost.startBackend();
        account = backend.state().addAccount(RefuelTest.EMAIL, RefuelTest.PASSWORD);
        AppHost.addDefaultCard(account);
        AppHost.signIn(RefuelTest.EMAIL, RefuelTest.PASSWORD);
    }

    @After
    public void tearDown() {
        // Stopping here keeps one test's backend state and overridden operations out of the next
        // test.
        backend.stop();
    }

    /** The pump's source detail from the backend, as the pump list wraps it for the next screen. */
    static TransactionDataCollector source(String pumpId) {
        RetrieveSourceDetailRequest request = new RetrieveSourceDetailRequest();
        request.getBody().setSourceID(pumpId);
        // One-element array so the anonymous listener, which can only capture effectively final
        // locals, can hand the response back to this method.
        RetrieveSourceDetailResponse[] reply = new RetrieveSourceDetailResponse[1];
        new NetworkApiClient(ApplicationProvider.getApplicationContext()).retrieveSourceDetail(request,
                new ResponseListener<RetrieveSourceDetailResponse>() {
                    // Only a successful answer fills the holder; the other callbacks do nothing,
                    // so a failed request leaves reply[0] null and the wait below is never
                    // satisfied by it.
                    @Override public void onSuccess(RetrieveSourceDetailResponse response) { reply[0] = response; }
                    @Override public void deliverResult(RetrieveSourceDetailResponse payload, String code) { }
                    @Override public void hideProgress() { }
                    @Override public void onRequestQueued() { }
                });
        // The request completes asynchronously, so the method polls until the listener has stored
        // the response before it reads the body.
        MulticardTest.waitFor("the pump's detail", () -> reply[0] != null);
        // The collector wraps the response body and becomes the intent extra that every screen in
        // these tests receives.
        return new TransactionDataCollector(reply[0].getBody());
    }

    /** Opens the checkout with the extras its openers give and taps the pay button. */
    static Activity pay(TransactionDataCollector collector) {
        // The extra keys are the ones the checkout reads; "isSolrabex" is passed as false, as its
        // openers give it.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionCheckoutActivity.class)
                .putExtra("com.garsalio.mpay.transaction_data_collector", collector)
                .putExtra("isSolrabex", false);
        Activity checkout = Robolectric.buildActivity(TransactionCheckoutActivity.class, intent).setup().get();
        // The screen is treated as composed once the pay label is among its Compose texts;
        // clicking earlier could find no node.
        MulticardTest.waitFor("the checkout", () -> AppHost.composeTexts(checkout).contains(checkout.getString(R.string.pay)));
        // All texts are joined with "|" so a failing assertion prints everything the screen
        // showed.
        String texts = String.join("|", AppHost.composeTexts(checkout));
        // Before paying, the screen must show the station number and the default card's label,
        // which confirms the collector and the card reached the checkout.
        assertTrue(texts, texts.contains("50101"));
        assertTrue(texts, texts.contains(checkout.getString(R.string.visa)));
        AppHost.clickComposeText(checkout, checkout.getString(R.string.pay));
        return checkout;
    }

    @Test
    public void aPrePaidRefuelIsCreatedAndFollowedOnItsPendingScreen() throws Exception {
        // Pump 1 of the station is pre-paid, so the checkout must create the transaction up front.
        TransactionDataCollector collector = source("50101-1");
        assertTrue(collector.isPrePaid());
        // 2000 cents is 20 euros; "default_amount" is the amount type the amount choice sets when
        // one of its preset tiles is taken.
        collector.getTransaction().setAmount(2000);
        collector.getTransaction().setAmountType("default_amount");
        Activity checkout = pay(collector);

        // Waits up to 15000 ms for the activity the checkout starts after the backend answers.
        Intent next = AppHost.nextStarted(checkout, 15000);
        assertNotNull("the paid refuel was not followed", next);
        assertEquals("com.garsalio.mpay.activity.refuel.RefuelPendingActivity", next.getComponent().getClassName());
        // Exactly one transaction was created; its JSON must carry the 2000 cents and the pump ID
        // taken from the collector.
        assertEquals(1, account.transactions.size());
        JsonObject sent = account.transactions.values().iterator().next();
        assertEquals(2000, sent.get("amount").getAsInt());
        assertEquals("50101-1", sent.get("pumpID").getAsString());
    }

    /**
     * The checkout of station 50101's pump (1: self, 20 euros; 2: attended, its refuel confirmed), from
     * the pumps a home's refuel shows, for a user with a 2 euro fuel voucher. No screen gives a fuel
     * voucher: the wallet, under the user's fiscal code, gets it directly.
     */
    Activity checkoutOfAFuelVoucherHolder(int pump, java.util.concurrent.Callable<Activity> pumps) throws Exception {
        // The fiscal code is added to the user data and the user signs in again, so the app's
        // session reads it; the coupon is stored under that same code with value 2, which the
        // tests below expect to take 200 cents off.
        account.userData.addProperty("fiscalCode", "RSSMRA80A01H501U");
        AppHost.signIn(RefuelTest.EMAIL, RefuelTest.PASSWORD);
        loyalty.server.addCoupon("RSSMRA80A01H501U", "40000000000003", 2, "SP");
        // pumps.call() yields the screen listing pumps; choosePump returns the intent for the
        // chosen pump, which is then started.
        Activity chosen = AppHost.start(StationServicesTest.choosePump(pumps.call(), pump));
        // For pump 1 the 20-euro tile is tapped, so its text is 2000 cents formatted with the euro
        // unit and a comma; for pump 2 the confirm label is tapped directly.
        String choice = pump == 1 ? format.Formatters.formatCentsWithUnitComma(2000, chosen.getString(R.string.euro)) : chosen.getString(R.string.confirm);
        MulticardTest.waitFor(choice, () -> AppHost.composeTexts(chosen).contains(choice));
        AppHost.clickComposeText(chosen, choice);
        // Only the self pump needs the second tap: its amount tile is chosen first, then
        // confirmed.
        if (pump == 1) AppHost.clickComposeText(chosen, chosen.getString(R.string.confirm));
        // Waits up to 10000 ms for the chosen screen to start the checkout, then starts that
        // intent and returns the activity.
        return AppHost.start(SmartchargeTest.started(chosen, TransactionCheckoutActivity.class.getName(), 10000));
    }

    /** That checkout with its "Vuoi usare i voucher?" toggle turned on by a finger. */
    Activity checkoutWithFuelVoucher(int pump) throws Exception {
        // The pump list comes from the nearest pumps of the home refuel section.
        Activity checkout = checkoutOfAFuelVoucherHolder(pump, HomeRefuelTest::nearestPumps);
        String use = checkout.getString(R.string.want_use_voucher);
        // The toggle's label is awaited first, because touchBeside locates the control by the
        // label's bounds.
        CheckoutChangesTest.await(compose, () -> AppHost.composeTexts(checkout).contains(use));
        // The toggle carries no text of its own, so it is tapped on the label's row instead of by
        // its text.
        touchBeside(compose, checkout, use);
        return checkout;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(shadows = app.automotive.CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location", qualifiers = "w400dp-h900dp")
    public void aFuelVoucherTurnedOnAtTheCheckoutLessensThePrePaidRefuelAndLeavesTheWallet() throws Exception {
        // Pump 1 gives the pre-paid refuel of 20 euros with the voucher switched on.
        Activity checkout = checkoutWithFuelVoucher(1);
        AppHost.clickComposeText(checkout, checkout.getString(R.string.pay));

        // The pre-paid payment leads to the refuel pending screen, which is started so it can be
        // followed in turn.
        Activity pending = AppHost.start(SmartchargeTest.started(checkout, "com.garsalio.mpay.activity.refuel.RefuelPendingActivity", 15000));
        // The voucher lessens the amount sent: 2000 cents minus the 2-euro voucher (200 cents)
        // gives 1800.
        assertEquals(1800, account.transactions.values().iterator().next().get("amount").getAsInt());
        // Up to 30000 ms for the pending screen to reach the receipt, since the refuel must end
        // first.
        Activity receipt = AppHost.start(SmartchargeTest.started(pending, "com.garsalio.mpay.activity.common.TransactionReceiptV2Activity", 30000));
        String see = receipt.getString(R.string.see_receipt);
        CheckoutChangesTest.await(compose, () -> AppHost.composeTexts(receipt).contains(see));
        AppHost.clickComposeText(receipt, see);
        // The receipt must list the paid 1800 cents, formatted with the "€" sign.
        String paid = format.Formatters.formatCentsWithUnit(1800, "€");
        CheckoutChangesTest.await(compose, () -> AppHost.composeTexts(receipt).contains(paid));
        // Closed to the home, the account's voucher list no longer lists the voucher.
        Activity home = AppHost.start(ShopTest.closeLiveReceipt(compose, receipt));
        // The home screen is ready once its account tab label shows.
        CheckoutChangesTest.await(compose, () -> AppHost.composeTexts(home).contains(home.getString(R.string.bottom_bar_account)));
        AppHost.clickComposeText(home, home.getString(R.string.bottom_bar_account));
        // Tapping the account tab opens the account screen, which is started so its voucher entry
        // can be tapped.
        Activity accountScreen = ServicesHubTest.open(home, "com.garsalio.mpay.activity.account.AccountActivity");
        CheckoutChangesTest.await(compose, () -> AppHost.composeTexts(accountScreen).contains(accountScreen.getString(R.string.account_voucher)));
        AppHost.clickComposeText(accountScreen, accountScreen.getString(R.string.account_voucher));
        Activity vouchers = MulticardTest.next(accountScreen, com.garsalio.mpay.activity.voucher.VoucherListActivity.class);
        // The empty-list text must appear within 20000 ms, which proves the used voucher left the
        // wallet.
        compose.waitUntilAtLeastOneExists(androidx.compose.ui.test.FiltersKt.hasText(vouchers.getString(R.string.voucher_activity_no_vouchers), false, false), 20000);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(shadows = app.automotive.CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location", qualifiers = "w400dp-h900dp")
    public void aFuelVoucherTurnedOnAtTheCheckoutLessensTheApprovedPostPaidRefuel() throws Exception {
        // Pump 2 is attended, so the refuel is post-paid and the checkout settles the amount the
        // backend reports.
        Activity checkout = checkoutWithFuelVoucher(2);
        AppHost.clickComposeText(checkout, checkout.getString(R.string.pay));
        // The approved post-paid refuel goes straight to its receipt.
        assertNotNull("the approved refuel showed no receipt",
                SmartchargeTest.started(checkout, "com.garsalio.mpay.activity.common.TransactionReceiptV2Activity", 15000));
        // The reported refuel of 4550 cents, the amount the test below pays whole, less the
        // 200-cent voucher gives 4350.
        assertEquals(4350, account.transactions.values().iterator().next().get("amount").getAsInt());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(shadows = app.automotive.CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location", qualifiers = "w400dp-h900dp")
    public void aPostPaidRefuelOfAFuelTheSettingsExcludeFromVouchersIsPaidWhole() throws Exception {
        // The settings name the fuel pump 2 gave; the launcher's splash loads them for the user signed in.
        com.google.gson.JsonArray excluded = new com.google.gson.JsonArray();
        // Excluding "BENZINA" makes pump 2's fuel ineligible for vouchers.
        excluded.add("BENZINA");
        // The excluded products go into the backend's application settings, which the app loads on
        // its splash.
        backend.state().settings.add("voucherExclusionProducts", excluded);
        // Session flags and the user's position are set before the launcher starts, because the
        // launcher path reads them on its way to the home screen.
        AppSession.getInstance().setAutologin(true);
        AppSession.getInstance().setSessionVersion("clienteUnico");
        StationServicesTest.userAt(45.4660, 9.1920);
        AppSession.getInstance().setGpsActive(false);
        // Application context used below to get the package's launch intent.
        android.content.Context app = ApplicationProvider.getApplicationContext();
        // The pump list comes from a real launcher start: the app's launch intent is started, the
        // home screen is awaited for up to 20000 ms, and that home's nearest pumps are taken.
        Activity checkout = checkoutOfAFuelVoucherHolder(2, () -> HomeRefuelTest.nearestPumps(AppHost.start(SmartchargeTest.started(
                AppHost.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())), PagopaTest.HOME, 20000))));
        // With the fuel excluded, the checkout shows the incompatibility notice instead of the
        // voucher toggle.
        String notice = checkout.getString(R.string.voucher_not_compatible);
        CheckoutChangesTest.await(compose, () -> AppHost.composeTexts(checkout).contains(notice));
        // The voucher toggle's label must be absent, so the user has no way to apply the coupon.
        org.junit.Assert.assertFalse(AppHost.composeTexts(checkout).contains(checkout.getString(R.string.want_use_voucher)));
        AppHost.clickComposeText(checkout, checkout.getString(R.string.pay));
        assertNotNull("the approved refuel showed no receipt",
                SmartchargeTest.started(checkout, "com.garsalio.mpay.activity.common.TransactionReceiptV2Activity", 15000));
        // The single recorded transaction is the one just paid.
        JsonObject paid = account.transactions.values().iterator().next();
        // Status "0000" with the full 4550 cents shows the refuel was approved with no voucher
        // discount.
        assertEquals("0000", paid.get("status").getAsString());
        assertEquals(4550, paid.get("amount").getAsInt());
    }

    /** Touches, as a finger does, what takes taps beside the text, on its row (a toggle with no word of its own). */
    static void touchBeside(androidx.compose.ui.test.junit4.ComposeTestRule compose, Activity screen, String text) {
        // Gathers every Compose semantics node under the screen's decor view, so both the label
        // and the control can be searched.
        java.util.List<androidx.compose.ui.semantics.SemanticsNode> nodes = AppHost.composeNodes(screen.getWindow().getDecorView(), new java.util.ArrayList<>());
        // The first node whose text equals the label gives the bounds; get() throws if no node has
        // that text.
        androidx.compose.ui.geometry.Rect label = nodes.stream().filter(n -> text.equals(AppHost.text(n))).findFirst().get().getBoundsInWindow();
        // Vertical middle of the label, for example 120 for a label spanning 100 to 140; the
        // control must straddle this line.
        float row = (label.getTop() + label.getBottom()) / 2;
        // Candidates are nodes with a click action whose left edge is at or after the label's
        // right edge, whose span contains the row and whose width is above zero; the first such
        // node in tree order is taken, and get() throws if none exists.
        androidx.compose.ui.geometry.Rect control = nodes.stream().filter(n -> n.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()))
                .map(androidx.compose.ui.semantics.SemanticsNode::getBoundsInWindow)
                .filter(b -> b.getLeft() >= label.getRight() && b.getTop() <= row && b.getBottom() >= row && b.getWidth() > 0).findFirst().get();
        // Centre of the control, where the touch lands.
        float x = (control.getLeft() + control.getRight()) / 2, y = (control.getTop() + control.getBottom()) / 2;
        android.view.View root = screen.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point, with no move between them, read as a tap; the up is
        // stamped 50 ms after the down.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Waits for Compose to settle, so the caller sees the toggled state.
        compose.waitForIdle();
    }

    @Test
    public void aPostPaidRefuelIsApprovedAndItsReceiptShown() throws Exception {
        TransactionDataCollector collector = source("50101-2");
        // Pump 2 is post-paid, so the checkout approves a refuel already made.
        assertTrue(collector.isPostPaid());
        Activity checkout = pay(collector);

        Intent next = AppHost.nextStarted(checkout, 15000);
        assertNotNull("the approved refuel showed no receipt", next);
        assertEquals("com.garsalio.mpay.activity.common.TransactionReceiptV2Activity", next.getComponent().getClassName());
        // The receipt intent must name the fuel service type.
        assertEquals("FUEL", next.getStringExtra("SERVICE_TYPE"));
        // The checkout finishes itself once it has opened the receipt.
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void aPaidRefuelIsFollowedOnThePendingScreenUntilItsReceipt() throws Exception {
        // Creates the user's refuel through the backend, so the account holds the one transaction
        // that the helper below follows.
        RefuelTest.createRefuel(false);
        followedUntilItsReceipt();
    }

    /**
     * The backend's poll names no next interval: the refuel's state is still shown, and the ended
     * refuel goes to its receipt. No screen of the app can bring about such an answer: the
     * stand-in's operation is replaced by one answering the ended refuel without it.
     */
    @Test
    public void aRefuelWhosePollNamesNoNextIntervalStillGoesToItsReceipt() throws Exception {
        RefuelTest.createRefuel(false);
        // The only transaction's ID, which the replacement operation reports as ended.
        String id = account.transactions.keySet().iterator().next();
        // Replaces the pending-transaction poll on the user-access endpoint; its reply carries the
        // transaction and source type but no field naming the next poll interval.
        backend.legacy("v3/PoPJson", "retrievePendingTransaction", stubs.backend.Operation.Access.USER, call -> {
            JsonObject transaction = new JsonObject();
            transaction.addProperty("transactionID", id);
            // Status "0000" and 2000 cents match what followedUntilItsReceipt asserts on the
            // receipt.
            transaction.addProperty("status", "0000");
            transaction.addProperty("amount", 2000);
            JsonObject body = new JsonObject();
            body.add("transaction", transaction);
            body.addProperty("sourceType", "FUEL");
            return stubs.backend.Reply.ok("POP_PENDING_200", body);
        });
        followedUntilItsReceipt();
    }

    /** The user's refuel of 20 euros on its pending screen, followed until the screen opens its receipt. */
    void followedUntilItsReceipt() throws Exception {
        // Builds the pending screen's collector for pump 1 from fresh source detail.
        TransactionDataCollector collector = source("50101-1");
        // The screen follows the transaction by this ID, which is the refuel the test created.
        collector.getTransaction().setTransactionID(account.transactions.keySet().iterator().next());
        collector.getTransaction().setAmount(2000);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionRefuelPendingActivity.class)
                .putExtra("com.garsalio.mpay.transaction_data_collector", collector);
        ActivityController<TransactionRefuelPendingActivity> pending = Robolectric.buildActivity(TransactionRefuelPendingActivity.class, intent).setup();
        try {
            // Up to 20000 ms for the screen to learn the refuel ended and start its receipt.
            Intent receipt = AppHost.nextStarted(pending.get(), 20000);
            assertNotNull("the finished refuel did not go to its receipt", receipt);
            assertEquals("com.garsalio.mpay.activity.common.TransactionReceiptV2Activity", receipt.getComponent().getClassName());
            // The receipt's collector must show the ended state: status "0000" and the 2000 cents.
            TransactionDataCollector done = (TransactionDataCollector) receipt.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
            assertEquals("0000", done.getTransaction().getStatus());
            assertEquals(2000, done.getTransaction().getAmount());
        } finally {
            // Ends the screen's lifecycle in finally, so the pending screen is torn down even when
            // an assertion fails.
            pending.pause().stop().destroy();
        }
    }

    @Test
    public void anApprovedRefuelShowsTheAmountTheBackendReports() throws Exception {
        RefuelTest.createRefuel(false);
        TransactionDataCollector collector = source("50101-1");
        // The finish screen shows the refuel whose ID is the transaction created above.
        collector.getTransaction().setTransactionID(account.transactions.keySet().iterator().next());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionFinishActivity.class)
                .putExtra("com.garsalio.mpay.transaction_data_collector", collector);
        TransactionFinishActivity finish = Robolectric.buildActivity(TransactionFinishActivity.class, intent).setup().get();
        // Amount view of the finish screen, compared with the formatted amount below.
        android.widget.TextView amount = finish.findViewById(R.id.title_text);
        String euros = format.Formatters.formatCentsWithUnit(2000, finish.getString(R.string.euro));
        // Waits until the title reads 2000 cents in euros, which is the amount the backend reports
        // for that refuel.
        MulticardTest.waitFor("the refuel's amount", () -> euros.equals(amount.getText().toString()));
    }

    /** Opens the confirm screen as openTransactionConfirmPayment does, showing the user's method. */
    static FragmentActivity confirm(TransactionDataCollector collector, int method) {
        // IS_BACK_TO_HOME is false, as openTransactionConfirmPayment passes it.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionConfirmPaymentActivity.class)
                .putExtra("com.garsalio.mpay.transaction_data_collector", collector)
                .putExtra("com.garsalio.mpay.IS_BACK_TO_HOME", false);
        Activity confirm = Robolectric.buildActivity(TransactionConfirmPaymentActivity.class, intent).setup().get();
        // The screen is ready once the chosen method's label appears among its view texts.
        MulticardTest.waitFor("the user's method", () -> PagopaTest.texts(confirm.getWindow().getDecorView()).contains(confirm.getString(method)));
        // The screen opens with the refuel's own section (the pump's amount): no other service's header takes room above it.
        android.view.ViewGroup header = (android.view.ViewGroup) ((androidx.fragment.app.FragmentActivity) confirm).getSupportFragmentManager()
                .findFragmentById(R.id.activity_transaction_confirm_payment_header_detail_fragment).requireView();
        // Only children that are shown and have a height above zero count, so collapsed or hidden
        // sections of other services are ignored.
        java.util.List<String> sections = new java.util.ArrayList<>();
        for (int i = 0; i < header.getChildCount(); i++) {
            android.view.View section = header.getChildAt(i);
            if (section.isShown() && section.getHeight() > 0) {
                // Each section is named by its resource entry name, or by toString when it has no
                // ID.
                sections.add(section.getId() == android.view.View.NO_ID ? section.toString() : confirm.getResources().getResourceEntryName(section.getId()));
            }
        }
        // The refuel's summary must be the only visible section.
        assertEquals(java.util.List.of("summary_container"), sections);
        return (FragmentActivity) confirm;
    }

    /** The confirm screen's pay button tapped with the user's method. */
    static Activity confirmAndPay(TransactionDataCollector collector, int method) {
        Activity confirm = confirm(collector, method);
        // Taps the confirm label on the confirm screen, which pays with the shown method.
        CheckoutBranchesTest.touchLabel(confirm.getWindow().getDecorView(), confirm.getString(R.string.confirm));
        return confirm;
    }

    @Test
    public void aPostPaidRefuelIsApprovedOnTheConfirmScreen() throws Exception {
        TransactionDataCollector collector = source("50101-2");
        Activity confirm = confirmAndPay(collector, R.string.visa);
        Intent next = AppHost.nextStarted(confirm, 15000);
        assertNotNull("the approved refuel was not finished", next);
        // The approved post-paid refuel goes to the finish screen, carrying the same transaction
        // ID as the collector that opened the confirm screen.
        assertEquals(TransactionFinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(collector.getTransaction().getTransactionID(),
                ((TransactionDataCollector) next.getSerializableExtra("com.garsalio.mpay.transaction_data_collector")).getTransaction().getTransactionID());
        // The refuel's receipt is left by its "Chiudi".
        Activity finish = AppHost.start(next);
        android.widget.TextView amount = finish.findViewById(R.id.title_text);
        // Waits until the amount is filled in before the receipt is closed.
        MulticardTest.waitFor("the refuel's amount", () -> amount.getText().length() > 0);
        // Leaves the receipt by its close action.
        ShopTest.closeReceipt(finish);
    }

    /** The pre-paid refuel of 20 euros, as the amount choice hands it on. */
    static TransactionDataCollector twentyEuros() {
        // Pump 1 is pre-paid; 2000 cents with the default amount type is what the amount choice
        // hands on for 20 euros.
        TransactionDataCollector collector = source("50101-1");
        collector.getTransaction().setAmount(2000);
        collector.getTransaction().setAmountType("default_amount");
        return collector;
    }

    @Test
    public void aPrePaidRefuelIsCreatedOnTheConfirmScreenWithTheCardChosenThere() throws Exception {
        // Adds a second card with ID 8 to the user's payment methods; the sign-in below makes the
        // app load it.
        account.userData.getAsJsonObject("paymentData").getAsJsonArray("paymentMethodList").add(com.google.gson.JsonParser.parseString(
                "{\"id\":8,\"type\":\"credit_card\",\"brand\":\"MasterCard\",\"identifier\":\"5555444433331111\",\"status\":2}"));
        AppHost.signIn(RefuelTest.EMAIL, RefuelTest.PASSWORD);
        FragmentActivity confirm = confirm(twentyEuros(), R.string.visa);
        // The method sheet is left by its close icon, the card unchanged; then the other card's row is chosen and confirmed.
        android.view.View method = confirm.findViewById(R.id.activity_transaction_confirm_payment_selected_payment_method_container);
        // Tapping the method row opens the method sheet; the first opening is closed by its icon
        // to check that the card stays the same.
        StartTest.tap(method);
        TransactionChangePaymentMethodFragment sheet = CheckoutBranchesTest.shown(confirm, TransactionChangePaymentMethodFragment.class);
        StartTest.tap(sheet.requireView().findViewById(R.id.footer_icon));
        // The sheet must be removed before the row is tapped again, or the second tap could find
        // the old sheet.
        MulticardTest.waitFor("the sheet closed", () -> !sheet.isAdded());
        StartTest.tap(method);
        TransactionChangePaymentMethodFragment change = CheckoutBranchesTest.shown(confirm, TransactionChangePaymentMethodFragment.class);
        androidx.recyclerview.widget.RecyclerView rows = change.requireView().findViewById(R.id.recycler_view);
        // Two rows are expected: the default card and the added one.
        MulticardTest.waitFor("the user's cards", () -> rows.getChildCount() == 2);
        String other = confirm.getString(R.string.card) + " MasterCard";
        // Row order is not assumed: row 0 is taken if its texts name the added card, otherwise row
        // 1.
        android.view.View row = rows.getChildAt(PagopaTest.texts(rows.getChildAt(0)).contains(other) ? 0 : 1);
        assertTrue(PagopaTest.texts(row), PagopaTest.texts(row).contains(other));
        StartTest.tap(row.findViewById(R.id.list_item_payment_method_transaction_item_check));
        // The submit button's top must sit at or below the rows' bottom edge.
        assertTrue("Conferma stands above the rows", change.requireView().findViewById(R.id.submit_button).getTop() >= rows.getBottom());
        // Confirm is touched inside the sheet's own dialog window, because the sheet's views are
        // not in the screen's window.
        CheckoutBranchesTest.touchLabel(change.getDialog().getWindow().getDecorView(), confirm.getString(R.string.confirm));
        // The confirm screen must now show the added card's label before it pays.
        MulticardTest.waitFor("the chosen card", () -> PagopaTest.texts(confirm.getWindow().getDecorView()).contains(confirm.getString(R.string.mastercard)));
        // The yellow button pays with the chosen card.
        StartTest.tap(confirm.findViewById(R.id.activity_transaction_confirm_payment_yellow_button));

        Intent next = AppHost.nextStarted(confirm, 15000);
        assertNotNull("the created refuel was not followed", next);
        assertEquals(TransactionRefuelPendingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, account.transactions.size());
        JsonObject paid = account.transactions.values().iterator().next();
        assertEquals(2000, paid.get("amount").getAsInt());
        // The created refuel must use payment method ID 8, the card chosen on the sheet.
        assertEquals(8, paid.getAsJsonObject("paymentMethod").get("id").getAsInt());
    }

    @Test
    public void aRefuelPaidWithAFuelVoucherGoesOnForTheProductChosen() throws Exception {
        // The user's fuel coupon in the loyalty wallet, and no card: the voucher is the payment.
        account.userData.addProperty("fiscalCode", "RSSMRA80A01H501U");
        // paymentData is replaced by a single voucher method with ID 8, so the user has no card.
        account.userData.add("paymentData", com.google.gson.JsonParser.parseString(
                "{\"paymentMethodList\":[{\"id\":8,\"type\":\"credit_voucher\",\"brand\":\"VOUCHER\",\"status\":2}]}"));
        AppHost.signIn(RefuelTest.EMAIL, RefuelTest.PASSWORD);
        // The loyalty ticket comes from the session after the sign-in; it authorises the SDK's
        // init and the card creation, which come before the coupon is added.
        String ticket = app.session.SessionManager.getInstance().getLoyaltyTicket();
        LoyaltySdkInterface sdk = LoyaltySdkInterface.Factory.getInstance();
        LoyaltyTestServer.call((OnCompleteListener<Init> l) -> sdk.doInit(l, "RSSMRA80A01H501U", ticket));
        LoyaltyTestServer.call((OnCompleteListener<LoyaltyCard> l) -> sdk.createLoyaltyCard(l, "RSSMRA80A01H501U", ticket, "3331234567", true));
        // Coupon of value 10 under the user's fiscal code, which pays for the refuel.
        loyalty.server.addCoupon("RSSMRA80A01H501U", "40000000000001", 10, "SP");

        TransactionDataCollector collector = source("50101-1");
        collector.getTransaction().setAmount(2000);
        collector.getTransaction().setAmountType("default_amount");
        // Opens the confirm screen showing the voucher method and taps its confirm.
        Activity confirm = confirmAndPay(collector, R.string.voucher_label);

        // The pump offers two products: the backend asks which one the voucher pays for.
        Intent choose = AppHost.nextStarted(confirm, 15000);
        assertNotNull("no product was asked for", choose);
        assertEquals(TransactionChooseProductVoucherActivity.class.getName(), choose.getComponent().getClassName());
        // No transaction may exist yet: the refuel waits for the product choice.
        assertTrue(account.transactions.isEmpty());
        // The chooser is built from the intent the confirm screen started, because Robolectric
        // records started activities without running them.
        Activity chooser = Robolectric.buildActivity(TransactionChooseProductVoucherActivity.class, choose).setup().get();
        androidx.recyclerview.widget.RecyclerView list = chooser.findViewById(R.id.activity_transaction_choose_product_voucher_products_list);
        // The pump offers exactly two products.
        assertEquals(2, list.getAdapter().getItemCount());
        MulticardTest.waitFor("the pump's products", () -> list.getChildCount() > 0);
        // The first row must read "BENZINA"; its check is the one tapped next.
        assertEquals("BENZINA", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.list_item_refuel_product_and_voucher_pruduct_name)).getText().toString());
        StartTest.tap(list.getChildAt(0).findViewById(R.id.list_item_refuel_product_and_voucher_item_check));
        android.widget.TextView confirmProduct = chooser.findViewById(R.id.activity_transaction_choose_product_voucher_confirm_button);
        assertEquals(chooser.getString(R.string.confirm), confirmProduct.getText().toString());
        StartTest.tap(confirmProduct);
        // The chooser's result is handed to the confirm screen by hand, as the real activity stack
        // would deliver it.
        shadowOf(confirm).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        Intent next = AppHost.nextStarted(confirm, 15000);
        assertNotNull("the refuel did not go on", next);
        assertEquals(TransactionRefuelPendingActivity.class.getName(), next.getComponent().getClassName());
        JsonObject sent = account.transactions.values().iterator().next();
        // The transaction must carry the chosen product and the voucher method's ID 8.
        assertEquals("BENZINA", sent.get("productID").getAsString());
        assertEquals(8, sent.getAsJsonObject("paymentMethod").get("id").getAsInt());
    }

    /** The shown field whose hint reads the label: scrolled into view and tapped, then typed in. */
    static android.widget.EditText fill(Activity form, int label, String text) {
        // The field is found by its hint among shown views; a null find fails with the label's
        // text.
        android.widget.EditText field = withHint(form.getWindow().getDecorView(), form.getString(label));
        assertNotNull("no field reads " + form.getString(label), field);
        // The field is scrolled into view and the main looper run, so the scroll settles before
        // the tap.
        field.requestRectangleOnScreen(new android.graphics.Rect(0, 0, field.getWidth(), field.getHeight()), true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        StartTest.tap(field);
        // A null text only taps the field, leaving its content unchanged.
        if (text != null) field.setText(text);
        return field;
    }

    /**
     * Depth-first search from view: a shown EditText whose hint text equals hint is returned
     * before its children are tried, a non-group has no children, and null means no match anywhere
     * below.
     */
    public static android.widget.EditText withHint(android.view.View view, String hint) {
        if (view instanceof android.widget.EditText && view.isShown() && hint.equals(String.valueOf(((android.widget.EditText) view).getHint()))) {
            return (android.widget.EditText) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.EditText found = withHint(((android.view.ViewGroup) view).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    /** The billing row of the confirm screen tapped: the billing form it opens, its title checked. */
    static Activity billingForm(Activity confirm, int title) throws InterruptedException {
        // Tapping the billing row must start the billing form within 10000 ms; the form is then
        // built from that intent.
        StartTest.tap(confirm.findViewById(R.id.activity_transaction_confirm_payment_selected_billing_method_container));
        Intent next = AppHost.nextStarted(confirm, 10000);
        assertEquals(SelectAddBillingActivity.class.getName(), next.getComponent().getClassName());
        Activity billing = Robolectric.buildActivity(SelectAddBillingActivity.class, next).setup().get();
        android.widget.TextView note = billing.findViewById(R.id.note_text);
        // The note's text tells which form opened: the new-profile title or the profile-choice
        // title.
        assertEquals(billing.getString(title), note.getText().toString());
        // The title must be visible and laid out, not just present.
        assertTrue(note.isShown() && note.getHeight() > 0);
        return billing;
    }

    /** The form's labelled confirm button tapped, and its result handed back to the confirm screen. */
    static void confirmBilling(Activity confirm, Activity billing) {
        android.widget.TextView save = billing.findViewById(R.id.confirm_button);
        assertEquals(billing.getString(R.string.confirm), save.getText().toString());
        StartTest.tap(save);
        // Waits until the form finishes itself, then checks it ended with RESULT_OK.
        MulticardTest.waitFor("the billing form closed", billing::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(billing).getResultCode());
        // The result is handed back as the answer to the form's own intent, as the started form
        // would return it.
        shadowOf(confirm).receiveResult(billing.getIntent(), Activity.RESULT_OK, shadowOf(billing).getResultIntent());
    }

    /** Whether the confirm screen's billing row reads the business profile of that name, its animation over. */
    static boolean billedTo(FragmentActivity confirm, String company) {
        // Reads every text in the billing row of the confirm screen.
        String texts = PagopaTest.texts(confirm.findViewById(R.id.activity_transaction_confirm_payment_selected_billing_method_container));
        // True only when the row shows both the business billing label and the company name, and
        // no animation dialog is still among the fragments.
        return texts.contains(confirm.getString(R.string.business_billing)) && texts.contains(company)
                && confirm.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof com.garsalio.mpay.fragment.AnimationDialog);
    }

    @Test
    public void aBusinessProfileFilledOnTheBillingFormBillsTheRefuel() throws Exception {
        FragmentActivity confirm = confirm(twentyEuros(), R.string.visa);
        // No business profile yet: the form for a new one, each field read by its label.
        Activity billing = billingForm(confirm, R.string.insert_billing_data_title);
        // For a new profile the company field shows and the person's name field does not.
        assertTrue(billing.findViewById(R.id.company_input).isShown() && !billing.findViewById(R.id.billing_name_input).isShown());
        fill(billing, R.string.business_name, "Officina Verdi Srl");
        fill(billing, R.string.hint_address, "Via Garibaldi");
        fill(billing, R.string.billing_street_number, "12");
        fill(billing, R.string.billing_city, "Bergamo");
        fill(billing, R.string.billing_province, "BG");
        fill(billing, R.string.billing_zip_code, "24121");
        fill(billing, R.string.vat_number, "12345678903");
        // The box under it, ticked, gives the VAT number as the fiscal code.
        android.widget.CheckBox sameAsVat = (android.widget.CheckBox) LoyaltyScreensTest.withText(billing.getWindow().getDecorView(), billing.getString(R.string.use_piva));
        // The VAT checkbox starts ticked, so the business fiscal code field already holds the VAT
        // number.
        assertTrue(sameAsVat.isShown() && sameAsVat.isChecked());
        assertEquals("12345678903", withHint(billing.getWindow().getDecorView(), billing.getString(R.string.business_fiscal_code)).getText().toString());
        fill(billing, R.string.registration_billing_pec, "verdi@pec.it");
        // The SDI field is only tapped and left empty.
        fill(billing, R.string.registration_billing_sdi, null);
        confirmBilling(confirm, billing);
        // Waits until the row names the company and the animation has ended.
        LoyaltyScreensTest.await(() -> billedTo(confirm, "Officina Verdi Srl"));
        // The account's data is read while holding its monitor, so this read cannot interleave
        // with other code synchronized on the account.
        synchronized (account) {
            JsonObject business = account.userData.getAsJsonObject("businessData");
            assertEquals("Officina Verdi Srl", business.get("businessName").getAsString());
            assertEquals("12345678903", business.get("fiscalCode").getAsString());
            assertEquals("verdi@pec.it", business.get("pecEmail").getAsString());
            // The saved billing address must carry the zip code and province typed in.
            assertEquals("24121", business.getAsJsonObject("billingAddress").get("zipCode").getAsString());
            assertEquals("BG", business.getAsJsonObject("billingAddress").get("province").getAsString());
        }

        // The profile is kept: the billing row now offers the three modes, each radio read by its label.
        Activity modes = billingForm(confirm, R.string.select_profile_billing_title);
        // Now that a profile exists, the form opens as a choice of billing mode.
        android.view.View form = modes.getWindow().getDecorView();
        CheckoutBranchesTest.touchLabel(form, modes.getString(R.string.none_billing));
        // With no billing chosen, neither the business name field nor the full name field is
        // shown.
        assertTrue(withHint(form, modes.getString(R.string.business_name)) == null && withHint(form, modes.getString(R.string.billing_full_name)) == null);
        CheckoutBranchesTest.touchLabel(form, modes.getString(R.string.customer_billing));
        // Customer billing shows the full-name field, which is tapped without typing.
        fill(modes, R.string.billing_full_name, null);
        CheckoutBranchesTest.touchLabel(form, modes.getString(R.string.business_billing));
        // Business billing shows the saved company name, filled in already.
        assertEquals("Officina Verdi Srl", fill(modes, R.string.business_name, null).getText().toString());
        confirmBilling(confirm, modes);
        LoyaltyScreensTest.await(() -> billedTo(confirm, "Officina Verdi Srl"));
        // The refuel is paid with business billing chosen.
        StartTest.tap(confirm.findViewById(R.id.activity_transaction_confirm_payment_yellow_button));
        Intent next = AppHost.nextStarted(confirm, 15000);
        assertNotNull("the refuel was not created", next);
        assertEquals(TransactionRefuelPendingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCanceledTransactionShowsTheCanceledMessage() throws Exception {
        // An error screen for parking with no collector.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ErrorTransactionActivity.class)
                .putExtra("SERVICE_TYPE", "PARKING");
        Activity error = Robolectric.buildActivity(ErrorTransactionActivity.class, intent).setup().get();
        // The canceled message must show.
        MulticardTest.waitFor("the canceled message", () -> AppHost.composeTexts(error).contains(error.getString(R.string.transaction_canceled)));
    }

    @Test
    public void aCanceledTransactionOfAnotherServiceShowsTheCanceledMessageAndClosesHome() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ErrorTransactionActivity.class)
                .putExtra("SERVICE_TYPE", "PARKING")
                .putExtra("com.garsalio.mpay.transaction_data_collector", source("50101-1"));
        Activity error = Robolectric.buildActivity(ErrorTransactionActivity.class, intent).setup().get();
        MulticardTest.waitFor("the canceled message", () -> AppHost.composeTexts(error).contains(error.getString(R.string.transaction_canceled)));
        // Close on this error screen must lead to the home screen.
        ServicesHubTest.tap(compose, error.getString(R.string.close));
        Intent home = AppHost.nextStarted(error, 5000);
        assertNotNull("the close button did not lead home", home);
        assertEquals("com.garsalio.mpay.activity.home.HomeMainComposeActivity", home.getComponent().getClassName());
    }

    @Test
    public void aSelfPumpRefuelTakesAnAmountWithinTheSettingsAndGoesToPayment() throws Exception {
        // Fetches the application settings through the network client and stores them in the
        // session, because the amount dialog checks typed amounts against them.
        Object settings = EniParkingTest.call((NetworkApiClient c, ResponseListener<RetrieveApplicationSettingsResponse> l)
                -> c.retrieveApplicationSettings(new RetrieveApplicationSettingsRequest(), l));
        AppSession.getInstance().setApplicationSettings(((RetrieveApplicationSettingsResponse) settings).getBody());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionConfirmActivity.class)
                .putExtra("com.garsalio.mpay.transaction_data_collector", source("50101-1"));
        TransactionConfirmActivity amounts = Robolectric.buildActivity(TransactionConfirmActivity.class, intent).setup().get();
        // Another amount, typed in the amount dialog: 2.00 is below the settings' minimum, 25.00 is taken.
        StartTest.tap(amounts.findViewById(R.id.layout_refuel_amount_default_amount_7));
        // Tile 7 opens the amount dialog for another amount.
        MulticardTest.waitFor("the amount dialog", () -> MulticardTest.dialog(amounts) != null);
        android.widget.EditText typed = MulticardTest.dialog(amounts).getDialog().findViewById(R.id.dialog_amount_picker_text);
        // "2" is below the settings' minimum, so continue must start nothing.
        typed.setText("2");
        ShopTest.tapDialogButton(amounts, R.string.continue_);
        org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(amounts).getNextStartedActivity());
        // "25" is accepted: 25.00 becomes 2500 cents, and the screen goes on to payment.
        typed.setText("25");
        ShopTest.tapDialogButton(amounts, R.string.continue_);

        Intent next = AppHost.nextStarted(amounts, 10000);
        assertNotNull("the chosen amount did not go to payment", next);
        assertEquals(TransactionConfirmPaymentActivity.class.getName(), next.getComponent().getClassName());
        TransactionDataCollector chosen = (TransactionDataCollector) next.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        // The chosen amount reaches the payment screen as 2500 cents, with pump 1 still on the
        // collector.
        assertEquals(2500, chosen.getTransaction().getAmount());
        assertEquals("50101-1", chosen.getPump().getPumpID());
    }
}

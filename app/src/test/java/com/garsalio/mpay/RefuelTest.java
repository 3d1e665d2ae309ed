/*
 * Drives the refuel screens of station 50101 against the backend started in setUp, where an
 * account with the default card is signed in before each test. station() builds the station the
 * screens start from. pumpChosen, tapFirstSource, keypad and amountChosen walk the help screen,
 * the pump list and the amount keypad. createRefuel, send and finishedRefuel put refuels on the
 * backend directly through NetworkApiClient. Waits poll the main looper in loops bounded by
 * wall-clock time. The pending screen from openPendingRefuel is kept in pendingScreen so tearDown
 * can end it before stopping the backend.
 */
package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.TransactionHelpActivity;
import com.garsalio.mpay.activity.TransactionReceiptActivity;
import com.garsalio.mpay.activity.TransactionRefuelDetailActivity;
import com.garsalio.mpay.activity.TransactionSourceListActivity;
import com.garsalio.mpay.fragment.TransactionReceiptFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.activity.refuel.RefuelPendingActivity;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.AuthorizeTransactionExternalNonceRequest;
import com.garsalio.mpay.library.network.message.CreateRefuelTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingTransactionRequest;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.RefuelPaymentData;
import com.garsalio.mpay.library.network.message.model.Station;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.network.NetworkApiClient;
import app.network.ResponseListener;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * Paying a refuel at the pump, with the backend stand-in answering: the pump list of a station,
 * the refuel the chosen pump holds, its checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class RefuelTest {

    /**
     * Package-private so that other refuel tests, such as RefuelReceiptTest, create and sign in to
     * an account with the same credentials.
     */
    static final String EMAIL = "mario.rossi@example.com";
    static final String PASSWORD = "Secret-123";

    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    BackendServer backend;
    Account account;
    /** The pending screen a test opened: paused at the end, which stops its polling. */
    ActivityController<RefuelPendingActivity> pendingScreen;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend and a fresh account. A test that changes the account's
        // data afterwards signs in again so the app picks up the change.
        backend = AppHost.startBackend();
        account = backend.state().addAccount(EMAIL, PASSWORD);
        AppHost.addDefaultCard(account);
        AppHost.signIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        // Only openPendingRefuel sets pendingScreen. A test that ends the screen itself sets the
        // field back to null, so the lifecycle is not driven to its end twice.
        if (pendingScreen != null) {
            // Pausing, stopping and destroying in lifecycle order before backend.stop() leaves the
            // pending screen with no poll running against a backend that is gone.
            pendingScreen.pause().stop().destroy();
        }
        backend.stop();
    }

    /** Station 50101 as the station finder hands it to the screens: a self and an attended pump. */
    static Station station() {
        // Parsing JSON gives a Station with pump 1 in Self mode at list index 0 and pump 2 in
        // Servito mode at index 1, both PUMP_AVAILABLE_200.
        // aPumpTheBackendDoesNotKnowShowsTheError renames the pump at index 1, the attended one.
        return new Gson().fromJson("{\"stationID\":\"50101\",\"pumpList\":["
                + "{\"pumpID\":\"50101-1\",\"number\":1,\"refuelMode\":\"Self\",\"status\":\"PUMP_AVAILABLE_200\"},"
                + "{\"pumpID\":\"50101-2\",\"number\":2,\"refuelMode\":\"Servito\",\"status\":\"PUMP_AVAILABLE_200\"}],"
                + "\"locationData\":{\"stationId\":\"50101\",\"address\":\"Via Dante 1\",\"city\":\"Milano\"}}", Station.class);
    }

    @Test
    public void attendedPumpShowsItsRefuelAndGoesToCheckout() throws Exception {
        // The user's card is still to be verified: the pump's refuel is preceded by the low limit's warning.
        account.userData.getAsJsonObject("paymentData").getAsJsonArray("paymentMethodList").get(0).getAsJsonObject().addProperty("status", 1);
        AppHost.signIn(EMAIL, PASSWORD);
        TransactionSourceListActivity activity = pumpChosen(R.id.fragment_transaction_help_servito_button);
        // Choosing to verify must open the card list and must not yet show the recap. The pump is
        // then tapped again, and the warning is passed with continue.
        ShopTest.tapDialogButton(activity, R.string.payment_method_verify);
        Intent cards = AppHost.nextStarted(activity, 5000);
        assertEquals("com.garsalio.mpay.activity.ProfileCreditCardListActivity", cards.getComponent().getClassName());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PostPaidRecapDialog"));

        tapFirstSource(activity);
        ShopTest.tapDialogButton(activity, R.string.continue_);

        // The recap only appears once the backend has answered the pump tap. Each pass advances
        // the main looper by 100 ms and sleeps 10 ms of real time so the request's background work
        // can deliver. The loop gives up after 15000 ms.
        DialogFragment recap = null;
        long end = System.currentTimeMillis() + 15000;
        while (recap == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            recap = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PostPaidRecapDialog");
            Thread.sleep(10);
        }
        assertNotNull("the attended pump's refuel was not shown", recap);
        // Confirming the recap must start the confirm-payment screen. Its collector must hold a
        // post-paid refuel at 50101-2 with a 4550-cent transaction that the backend has stored
        // under its ID.
        recap.requireView().findViewById(R.id.dialog_post_paid_recap_confirm_button).performClick();

        Intent next = AppHost.nextStarted(activity, 5000);
        assertNotNull(next);
        assertEquals("com.garsalio.mpay.activity.TransactionConfirmPaymentActivity", next.getComponent().getClassName());
        TransactionDataCollector collector = (TransactionDataCollector) next.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        assertTrue(collector.isFuelPostPaid());
        assertEquals("50101-2", collector.getPump().getPumpID());
        assertEquals(4550, collector.getTransaction().getAmount());
        assertTrue(account.transactions.containsKey(collector.getTransaction().getTransactionID()));
    }

    /**
     * Station 50101's first pump of a kind, with the settings as the splash loads them: from the
     * refuel help (nothing hosted opens it: only HomeSourceListFragment, which no screen hosts, so
     * it is started) by its choice (self-service or attended), then the pump.
     */
    static TransactionSourceListActivity pumpChosen(int choice) throws InterruptedException {
        // EniParkingTest.call returns the reply as Object, so it is cast back to
        // RetrieveApplicationSettingsResponse before its body is put into the AppSession
        // singleton. This happens before any screen is built.
        Object settings = EniParkingTest.call((NetworkApiClient c, ResponseListener<com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsResponse> l)
                -> c.retrieveApplicationSettings(new com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsRequest(), l));
        app.session2.AppSession.getInstance().setApplicationSettings(((com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsResponse) settings).getBody());
        // The station travels as a Serializable extra; the cast selects that putExtra overload.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionHelpActivity.class)
                .putExtra("com.garsalio.mpay.station", (java.io.Serializable) station());
        // setup() takes the help screen through create, start and resume, so its choice buttons
        // are attached and can be tapped.
        TransactionHelpActivity help = Robolectric.buildActivity(TransactionHelpActivity.class, intent).setup().get();
        StartTest.tap(help.findViewById(choice));
        // The tapped choice must start another screen within 2000 ms. The cast fails with
        // ClassCastException if that screen is not the pump list.
        TransactionSourceListActivity list = (TransactionSourceListActivity) AppHost.start(AppHost.nextStarted(help, 2000));
        tapFirstSource(list);
        return list;
    }

    /** Taps the first tile of the list (after its header), laid out in the list, by its slide button. */
    static void tapFirstSource(Activity list) {
        View tile = ChargingScreensTest.row(list.findViewById(R.id.fragment_transaction_source_list), 1);
        // The tile is found by its position in the laid-out list, so a change in the rows before
        // it shifts which pump gets tapped.
        StartTest.tap(tile.findViewById(R.id.list_item_nearest_station_source_left_top));
    }

    /** The amount keypad of station 50101's self pump. */
    static com.garsalio.mpay.activity.TransactionConfirmActivity keypad() throws InterruptedException {
        // Tapping the self pump leads to the amount keypad rather than to a recap. Up to 15000 ms
        // is allowed for the backend to answer the tap.
        Intent amount = AppHost.nextStarted(pumpChosen(R.id.fragment_transaction_help_iperself_button), 15000);
        assertEquals(com.garsalio.mpay.activity.TransactionConfirmActivity.class.getName(), amount.getComponent().getClassName());
        return (com.garsalio.mpay.activity.TransactionConfirmActivity) AppHost.start(amount);
    }

    /** Taps the keypad's amount button (0 to 6, the largest amount first) and opens the payment it goes on to. */
    static Activity amountChosen(Activity keypad, int button) throws InterruptedException {
        // button indexes KEYS directly, so 5 taps layout_refuel_amount_default_amount_5.
        // SmartchargeTest.started then waits up to 10000 ms for the payment screen in particular
        // to be started.
        StartTest.tap(keypad.findViewById(KEYS[button]));
        Intent pay = SmartchargeTest.started(keypad, com.garsalio.mpay.activity.TransactionConfirmPaymentActivity.class.getName(), 10000);
        assertNotNull("the amount did not go on to the payment", pay);
        return AppHost.start(pay);
    }

    /**
     * Ordered as the keypad's buttons, and checked in this order by the test below: index 0 is the
     * full-tank button, then 70, 50, 40, 30, 20 and 10 euros. An index outside 0 to 6 throws in
     * amountChosen.
     */
    static final int[] KEYS = {R.id.layout_refuel_amount_default_amount_0, R.id.layout_refuel_amount_default_amount_1,
            R.id.layout_refuel_amount_default_amount_2, R.id.layout_refuel_amount_default_amount_3, R.id.layout_refuel_amount_default_amount_4,
            R.id.layout_refuel_amount_default_amount_5, R.id.layout_refuel_amount_default_amount_6};

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAmountButtonOfTheKeypadShowsItsAmountAndGoesToPayment() throws Exception {
        Activity keypad = keypad();
        // Expected amounts use the Italian currency format, so they carry that locale's symbol
        // placement and separators, exactly as the keys are expected to display them.
        java.text.NumberFormat euros = java.text.NumberFormat.getCurrencyInstance(java.util.Locale.ITALY);
        String[] amounts = {keypad.getString(R.string.amount_full), euros.format(70), euros.format(50), euros.format(40),
                euros.format(30), euros.format(20), euros.format(10)};
        // Each key must be shown, laid out with a positive height, and hold its expected text
        // among the texts ChargingScreensTest.shownTexts collects from its view tree.
        for (int i = 0; i < KEYS.length; i++) {
            View key = keypad.findViewById(KEYS[i]);
            assertTrue(amounts[i] + " not shown", key.isShown() && key.getHeight() > 0
                    && ChargingScreensTest.shownTexts(key, new java.util.ArrayList<>()).contains(amounts[i]));
        }
        // Button 5 is the 20-euro key, so the collector must carry 2000 cents for the self pump
        // 50101-1.
        Activity pay = amountChosen(keypad, 5);
        TransactionDataCollector collector = (TransactionDataCollector) pay.getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        assertEquals(2000, collector.getTransaction().getAmount());
        assertEquals("50101-1", collector.getPump().getPumpID());
        // the keypad is left by its back arrow, at the top of the screen
        StartTest.tap(AppHost.backArrow(keypad));
        assertTrue(keypad.isFinishing());
    }

    @Test
    public void aPumpTheBackendDoesNotKnowShowsTheError() throws Exception {
        Station station = station();
        // The attended pump at index 1 is given an ID the backend has no record of, so tapping it
        // must end in an error instead of a recap.
        station.getPumpList().get(1).setPumpID("99999-9");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionSourceListActivity.class);
        intent.putExtra("com.garsalio.mpay.station", (java.io.Serializable) station);
        // source_type and source_mode open the list straight on the attended fuel pumps, without
        // the help screen that pumpChosen goes through.
        intent.putExtra("com.garsalio.mpay.source_type", "FUEL");
        intent.putExtra("com.garsalio.mpay.source_mode", "Servito");
        TransactionSourceListActivity activity = Robolectric.buildActivity(TransactionSourceListActivity.class, intent).setup().get();
        tapFirstSource(activity);

        DialogFragment error = null;
        long end = System.currentTimeMillis() + 15000;
        // The same bounded wait as for the recap: the main looper advances 100 ms per pass for up
        // to 15000 ms, until the error dialog is found.
        while (error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            error = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MessageDialog");
            Thread.sleep(10);
        }
        assertNotNull("no error was shown", error);
        // Besides the error, nothing else may happen: no recap, no started screen, and no
        // transaction recorded on the account.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PostPaidRecapDialog"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(account.transactions.isEmpty());
    }

    /** Sends a request as the app's client does and waits for the backend's reply. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void send(java.util.function.BiConsumer<NetworkApiClient, ResponseListener> call) throws InterruptedException {
        // A one-element array lets the anonymous listener set the flag, since any local it
        // captures must be effectively final.
        boolean[] done = new boolean[1];
        // Either onSuccess or deliverResult counts as a reply, so an error answer also ends the
        // wait. Only the lack of any reply within 15000 ms fails the test.
        call.accept(new NetworkApiClient(ApplicationProvider.getApplicationContext()), new ResponseListener<GenericResponse<?>>() {
            @Override public void onSuccess(GenericResponse<?> response) { done[0] = true; }
            @Override public void deliverResult(GenericResponse<?> payload, String code) { done[0] = true; }
            @Override public void hideProgress() { }
            @Override public void onRequestQueued() { }
        });
        long end = System.currentTimeMillis() + 15000;
        while (!done[0] && System.currentTimeMillis() < end) {
            // idle runs every main-thread task that is due, which is where the listener is called.
            // The 10 ms sleep leaves time for the request's background work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply", done[0]);
    }

    /** A pre-paid refuel of 20 euros at the self pump, paid by card; with a nonce it waits for 3-D Secure. */
    static void createRefuel(boolean externalNonce) throws InterruptedException {
        CreateRefuelTransactionRequest request = new CreateRefuelTransactionRequest();
        RefuelPaymentData data = new RefuelPaymentData();
        data.setPumpID("50101-1");
        // 2000 cents is the amount the pending, receipt and history tests later expect to see on
        // this refuel.
        data.setAmount(2000);
        PaymentMethod card = new PaymentMethod();
        card.setId(7);
        data.setPaymentMethod(card);
        // With an external nonce, the refuel waits for authorization, which refusedRefuel then
        // sends as a refusal. Without one, the backend moves the refuel on through polling.
        data.setUseExternalNonce(externalNonce);
        request.getBody().setRefuelPaymentData(data);
        send((client, listener) -> client.createRefuelTransaction(request, listener));
    }

    /** The refuel in progress as the app finds it (retrievePendingTransaction), on its pending screen. */
    Activity openPendingRefuel() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionSourceListActivity.class);
        intent.putExtra("com.garsalio.mpay.station", (java.io.Serializable) station());
        TransactionSourceListActivity from = Robolectric.buildActivity(TransactionSourceListActivity.class, intent).setup().get();
        // retrievePendingTransaction is called directly, with no user action. The list must then
        // start the pending screen within 15000 ms.
        from.retrievePendingTransaction();
        Intent pending = AppHost.nextStarted(from, 15000);
        assertNotNull("the refuel in progress was not opened", pending);
        assertEquals(RefuelPendingActivity.class.getName(), pending.getComponent().getClassName());
        // The controller is kept, not only the activity, so that tearDown or a test can drive the
        // pending screen's lifecycle to its end.
        pendingScreen = Robolectric.buildActivity(RefuelPendingActivity.class, pending).setup();
        return pendingScreen.get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRefuelInProgressIsFollowedUntilItsReceipt() throws Exception {
        // With no nonce, the refuel is left for the backend to finish. The pending screen's
        // polling sees this and must start the receipt within 20000 ms.
        createRefuel(false);
        Activity pending = openPendingRefuel();

        Intent receipt = AppHost.nextStarted(pending, 20000);
        assertNotNull("the finished refuel did not go to its receipt", receipt);
        assertEquals("com.garsalio.mpay.activity.common.TransactionReceiptV2Activity", receipt.getComponent().getClassName());
        TransactionDataCollector collector = (TransactionDataCollector) receipt.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        // The receipt's collector must carry status 0000 and the 2000 cents the refuel was created
        // with. The service type travels as a separate FUEL extra.
        assertEquals("0000", collector.getTransaction().getStatus());
        assertEquals(2000, collector.getTransaction().getAmount());
        assertEquals("FUEL", receipt.getStringExtra("SERVICE_TYPE"));
        // The pending screen finishes itself once it has handed over to the receipt.
        assertTrue(pending.isFinishing());
        // The pre-paid refuel's receipt, seen and closed by its "Chiudi", leads home.
        Activity shown = AppHost.start(receipt);
        String see = shown.getString(R.string.see_receipt);
        ServicesHubTest.tap(compose, see);
        // The same 2000 cents, formatted with the euro unit as the receipt formats amounts, is the
        // text awaited before the receipt is closed.
        String amount = format.Formatters.formatCentsWithUnit(2000, "€");
        // The receipt's list is laid out in the frames the compose rule runs.
        CheckoutChangesTest.await(compose, () -> AppHost.composeTexts(shown).contains(amount));
        ShopTest.closeLiveReceipt(compose, shown);
    }

    @Test
    public void aRefuelRefusedBy3DSecureEndsOnTheErrorScreen() throws Exception {
        Intent next = refusedRefuel();
        // The refusal must lead to the error screen, with the collector's transaction in status
        // 0005.
        assertEquals("com.garsalio.mpay.activity.common.ErrorTransactionActivity", next.getComponent().getClassName());
        assertEquals("0005", ((TransactionDataCollector) next.getSerializableExtra("com.garsalio.mpay.transaction_data_collector")).getTransaction().getStatus());
    }

    @Test
    public void aRefusedRefuelWhoseDetailGetsNoAnswerStillShowsTheCanceledMessage() throws Exception {
        Intent next = refusedRefuel();
        // The pending screen is ended here and the field cleared, so its polling stops before the
        // backend does and tearDown skips it.
        pendingScreen.pause().stop().destroy();
        pendingScreen = null;

        // the network drops: the error screen's detail request gets no answer, and its popup is closed
        backend.stop();
        Activity error = AppHost.start(next);
        ServicesHubTest.tap(compose, error.getString(R.string.close));
        CheckoutChangesTest.await(compose, () -> AppHost.composeTexts(error).contains(error.getString(R.string.transaction_canceled)));
        // The second close, tapped on the canceled message, must start the home screen within 5000
        // ms.
        ServicesHubTest.tap(compose, error.getString(R.string.close));
        Intent home = AppHost.nextStarted(error, 5000);
        assertNotNull("the close button did not lead home", home);
        assertEquals("com.garsalio.mpay.activity.home.HomeMainComposeActivity", home.getComponent().getClassName());
    }

    /** A pre-paid refuel refused at 3-D Secure: the screen its pending screen starts next. */
    Intent refusedRefuel() throws Exception {
        createRefuel(true);
        Activity pending = openPendingRefuel();
        AuthorizeTransactionExternalNonceRequest refused = new AuthorizeTransactionExternalNonceRequest();
        // The account holds only the refuel created above, so the first key of its transactions is
        // that refuel's ID. The refusal is sent for it through authorizeTransactionExternalNonce.
        refused.getBody().setTransactionID(account.transactions.keySet().iterator().next());
        send((client, listener) -> client.authorizeTransactionExternalNonce(refused, listener));
        // The polling pending screen sees the refusal and must start its next screen within 20000
        // ms. Each caller checks which screen that is.
        Intent next = AppHost.nextStarted(pending, 20000);
        assertNotNull(next);
        return next;
    }

    /** The refuel just paid, moved on by the backend to done (0000) as the app's polls see it. */
    String finishedRefuel() throws InterruptedException {
        createRefuel(false);
        // Two pending-transaction polls are sent, each waiting for a reply, so the backend has
        // moved the refuel on to done before the receipt and history tests ask for it.
        for (int poll = 0; poll < 2; poll++) {
            send((client, listener) -> client.retrievePendingTransaction(new RetrievePendingTransactionRequest(), listener));
        }
        // The fresh account holds just this refuel, so its ID is the first key of the transactions
        // map.
        return account.transactions.keySet().iterator().next();
    }

    /** Runs the main thread until the screen holds a fragment in the container. */
    static androidx.fragment.app.Fragment awaitFragment(androidx.fragment.app.FragmentActivity activity, int container) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            androidx.fragment.app.Fragment fragment = activity.getSupportFragmentManager().findFragmentById(container);
            // A fragment only counts once its view exists, so callers can look inside it at once.
            // A null return after 15000 ms lets the caller's assertion report the failure.
            if (fragment != null && fragment.getView() != null) return fragment;
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void aPaidRefuelShowsTheReceiptTheBackendBuilt() throws Exception {
        String id = finishedRefuel();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionSourceListActivity.class);
        intent.putExtra("com.garsalio.mpay.station", (java.io.Serializable) station());
        TransactionSourceListActivity from = Robolectric.buildActivity(TransactionSourceListActivity.class, intent).setup().get();
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("com.garsalio.mpay.TRANSACTION_ID", id);
        extras.putString("SERVICE_TYPE", "FUEL");
        // The bundle carries the transaction ID and the FUEL service type, and
        // openTransactionReceipt must start the receipt screen from them.
        from.openTransactionReceipt(extras);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(TransactionReceiptActivity.class.getName(), next.getComponent().getClassName());
        TransactionReceiptActivity receipt = (TransactionReceiptActivity) AppHost.start(next);

        androidx.fragment.app.Fragment shown = awaitFragment(receipt, R.id.activity_transaction_finish_fragment_container);
        assertTrue("no receipt was shown", shown instanceof TransactionReceiptFragment);
        com.linearlistview.LinearListView rows = shown.requireView().findViewById(R.id.left_list);
        // The backend's receipt for this refuel must show one row in its left list. The title must
        // be 20.0 formatted with two decimals in the default locale, followed by a space and the
        // euro sign.
        assertEquals(1, rows.getChildCount());
        assertEquals(new java.text.DecimalFormat("0.00").format(20.0) + " €",
                ((android.widget.TextView) receipt.findViewById(R.id.title_text)).getText().toString());
        // ShopTest.closeReceipt closes the receipt screen once its contents have been checked.
        ShopTest.closeReceipt(receipt);
    }

    @Test
    public void aRefuelOfTheHistoryShowsItsDetail() throws Exception {
        String id = finishedRefuel();
        TransactionDataCollector row = new TransactionDataCollector();
        row.setTransaction(new com.garsalio.mpay.library.network.message.model.Transaction());
        // Only the transaction ID is set on the row, so the 20-euro amount checked below can only
        // come from the detail screen loading this refuel from the backend.
        row.getTransaction().setTransactionID(id);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TransactionRefuelDetailActivity.class)
                .putExtra("com.garsalio.mpay.transaction_data_collector", row);
        TransactionRefuelDetailActivity detail = Robolectric.buildActivity(TransactionRefuelDetailActivity.class, intent).setup().get();

        // The detail screen must place a TransactionReceiptFragment in its container, with its
        // view built, within 15000 ms.
        androidx.fragment.app.Fragment shown = awaitFragment(detail, R.id.activity_transaction_history_detail_fragment_container);
        assertTrue("no detail was shown", shown instanceof TransactionReceiptFragment);
        // The amount text must match 20.0 formatted with two decimals and followed by the euro
        // sign, the amount that createRefuel gave the refuel.
        assertEquals(new java.text.DecimalFormat("0.00").format(20.0) + " €",
                ((android.widget.TextView) detail.findViewById(R.id.activity_transaction_history_detail_amount_text)).getText().toString());
    }
}

/*
 * Drives the charging flow under Robolectric against the backend server that AppHost starts for
 * each test. Each test starts with a new account that has a default card and is signed in. It then
 * opens charging screens and steps the main looper until the expected fragment, dialog or started
 * intent appears. The helpers idle, waitFor and started poll the same way: they advance the main
 * looper in small steps and sleep briefly so replies arriving on other threads can land, until a
 * wall-clock deadline. startCharge creates a running charge straight through the network client,
 * so the charge-screen and waiting-screen tests begin from a charge in progress.
 */
package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.ElectricTransactionPendingActivity;
import com.garsalio.mpay.activity.EniChargeSelectPlugActivity;
import com.garsalio.mpay.activity.HomeSmartchargeActivity;
import com.garsalio.mpay.activity.SmartchargeRefuelActivity;
import com.garsalio.mpay.fragment.EniChargeEvseDetailFragment;
import com.garsalio.mpay.fragment.EniChargeHomeFragment;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.SmartchargeInsertManualCodeFragment;
import com.garsalio.mpay.fragment.SmartchargeQrcodeScannerFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.CreateElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.StartTransactionData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.network.NetworkApiClient;
import app.network.ResponseListener;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * Charging at a charge point with the backend stand-in answering: the charge point found by its
 * code, a free plug chosen, the charge running and closed, the receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartchargeTest {

    /**
     * Used both to create the account in setUp and to sign in with it, so the two must match.
     */
    static final String EMAIL = "mario.rossi@example.com";
    static final String PASSWORD = "Secret-123";
    /**
     * Extra key under which the screens pass the TransactionDataCollector; tests read it back from
     * started intents with getSerializableExtra.
     */
    static final String COLLECTOR = "com.garsalio.mpay.transaction_data_collector";

    /**
     * An empty compose rule launches no activity of its own; it is only handed to the
     * location-less test's setup helper.
     */
    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    /**
     * Replaced in every setUp, so no test sees another test's server or account.
     */
    BackendServer backend;
    Account account;

    @Before
    public void setUp() throws Exception {
        // The server must run before an account can be added to its state, and the account needs
        // its card before signing in.
        backend = AppHost.startBackend();
        account = backend.state().addAccount(EMAIL, PASSWORD);
        AppHost.addDefaultCard(account);
        AppHost.signIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test's setUp start a new server.
        backend.stop();
    }

    /**
     * Always runs for the full time, even if nothing is pending. Each round advances the looper
     * clock 50 ms and sleeps 10 ms of real time, so idle(300) makes at most about 30 rounds.
     */
    static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /**
     * The supplier is asked once before any idling, so a value that is already there returns at
     * once. Otherwise it polls for up to 10 s and returns null if nothing turned up.
     */
    static <T> T waitFor(java.util.function.Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        T value = found.get();
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            value = found.get();
        }
        return value;
    }

    /** The first intent the activity starts for that screen within the time, or null. */
    static Intent started(Activity activity, String className, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Drains every queued started intent. Non-matching ones and those with no component
            // are thrown away, so a later getNextStartedActivity will not see them.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(className)) return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /**
     * Returns whatever fragment sits in the home's container, or null when none is attached.
     */
    static Fragment shown(HomeSmartchargeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.activity_home_enipay_fragment_container);
    }

    /** Starts a charge on plug 1 of E10001 as the payment screen does after the user pays. */
    void startCharge() throws InterruptedException {
        // Station, EVSE and plug match the station that the first test opens by the code E10001.
        CreateElectricTransactionRequest request = new CreateElectricTransactionRequest();
        StartTransactionData data = new StartTransactionData();
        data.setStationID("E10001");
        data.setEvseId("IT*ENI*E10001*1");
        data.setPlugNumber(1);
        request.getBody().setStartTransactionData(data);
        request.getBody().setPaymentMethodId(7);
        // A one-slot array lets the anonymous listener hand back either the response or, on
        // failure, the error code string.
        Object[] reply = new Object[1];
        new NetworkApiClient(ApplicationProvider.getApplicationContext()).createElectricTransaction(request,
                new ResponseListener<CreateElectricTransactionResponse>() {
                    @Override public void onSuccess(CreateElectricTransactionResponse r) { reply[0] = r; }
                    @Override public void deliverResult(CreateElectricTransactionResponse r, String code) { reply[0] = code; }
                    @Override public void hideProgress() { }
                    @Override public void onRequestQueued() { }
                });
        // On failure the message shows the error code, or "null" after the 10 s wait. Only a real
        // response passes.
        assertTrue(String.valueOf(reply[0]), waitFor(() -> reply[0]) instanceof CreateElectricTransactionResponse);
    }

    @Test
    public void findAChargePointByItsCodeAndChooseAPlug() throws Exception {
        // As openSmartchargeActivity opens it (from the services or a station's card).
        Intent opened = new Intent().setClassName(ApplicationProvider.getApplicationContext(), HomeSmartchargeActivity.class.getName())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Sized only to let the first fragment settle before the taps begin.
        HomeSmartchargeActivity home = (HomeSmartchargeActivity) AppHost.start(opened);
        idle(300);

        // The code typed on the manual code screen: the home's QR code entry, then the scanner's manual button.
        StartTest.tap(home.findViewById(R.id.fragment_enicharge_home_search_qrcode_cta));
        idle(100);
        StartTest.tap(home.findViewById(R.id.fragment_smartcharge_qrcode_scanner_manual_insert_button));
        idle(100);
        ((EditText) home.findViewById(R.id.fragment_smartcharge_insert_manual_code_code_text)).setText("E10001");
        StartTest.tap(home.findViewById(R.id.fragment_smartcharge_insert_manual_code_continue_button));
        // Polls until the container holds the detail fragment, which happens only after the code
        // lookup answers.
        EniChargeEvseDetailFragment detail = waitFor(() -> shown(home) instanceof EniChargeEvseDetailFragment ? (EniChargeEvseDetailFragment) shown(home) : null);
        assertNotNull("no charge point detail", detail);
        idle(100);
        assertEquals("Piazza Cordusio 3 Milano (MI)", ((TextView) home.findViewById(R.id.fragment_eni_charge_detail_address_text)).getText().toString());
        assertTrue("the detail's arrow is not shown", AppHost.backArrow(home).isShown());

        StartTest.tap(home.findViewById(R.id.fragment_eni_charge_detail_recharge_button));
        // Read straight after the tap with no idling, since the start is recorded when the click
        // runs.
        Intent plugChoice = shadowOf(home).getNextStartedActivity();
        assertEquals(EniChargeSelectPlugActivity.class.getName(), plugChoice.getComponent().getClassName());
        Activity plugs = AppHost.start(plugChoice);
        RecyclerView list = plugs.findViewById(R.id.items_list);
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The station offers two plugs, so the list shows two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        View button = plugs.findViewById(R.id.activity_eni_charge_select_plug_continue_button);
        // Continue stays disabled until a plug row is tapped.
        assertFalse(button.isEnabled());
        StartTest.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_plug_selection_image_container));
        assertTrue(button.isEnabled());
        StartTest.tap(button);
        Intent pay = shadowOf(plugs).getNextStartedActivity();
        assertEquals("com.garsalio.mpay.activity.TransactionConfirmPaymentActivity", pay.getComponent().getClassName());
        TransactionDataCollector collector = (TransactionDataCollector) pay.getSerializableExtra(COLLECTOR);
        assertEquals("E10001", collector.getElectricStartTransactionData().getStationID());
        // The collector keeps the plug number as the string "1".
        assertEquals("1", collector.getElectricStartTransactionData().getPlugNumber());

        // The payment screen starts the charge with the user's card, and the charge is waited for.
        Activity confirm = AppHost.start(pay);
        // The payment screen loads the user's cards first; the confirm button is tapped only once
        // the card label is on screen.
        MulticardTest.waitFor("the user's card", () -> PagopaTest.texts(confirm.getWindow().getDecorView()).contains(confirm.getString(R.string.visa)));
        StartTest.tap(confirm.findViewById(R.id.activity_transaction_confirm_payment_yellow_button));
        // The question's "Conferma" starts the charge.
        MulticardTest.waitFor("the question", () -> MulticardTest.dialog((androidx.fragment.app.FragmentActivity) confirm) != null);
        // The dialog's confirm label is found inside the dialog's own window, not the activity's
        // views.
        StartTest.tap(EniParkingTest.withText(MulticardTest.dialog((androidx.fragment.app.FragmentActivity) confirm).getDialog().getWindow().getDecorView(), confirm.getString(R.string.confirm)));
        // Up to 15 s, since the charge start goes through the server before the charge screen
        // opens.
        assertNotNull("the charge was not started", started(confirm, SmartchargeRefuelActivity.class.getName(), 15000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w400dp-h900dp")
    public void withoutLocationTheScannersAndTheCodeEntrysArrowsGoBackToTheChargingHome() throws Exception {
        // The user has given the app no location: the charging home shows at once.
        HomeSmartchargeActivity home = (HomeSmartchargeActivity) ChargingMapSearchTest.chargingFromTheCar(account, EMAIL, PASSWORD, compose);
        // The home may attach its fragment late, so the QR entry view is polled for rather than
        // read at once.
        View scan = waitFor(() -> home.findViewById(R.id.fragment_enicharge_home_search_qrcode_cta));
        StartTest.tap(scan);
        idle(100);
        assertTrue(shown(home) instanceof SmartchargeQrcodeScannerFragment);
        // One tap on the arrow must pop just the scanner.
        StartTest.tap(AppHost.backArrow(home));
        idle(100);
        assertTrue("the scanner's arrow left it open", shown(home) instanceof EniChargeHomeFragment);

        StartTest.tap(home.findViewById(R.id.fragment_enicharge_home_search_qrcode_cta));
        idle(100);
        StartTest.tap(home.findViewById(R.id.fragment_smartcharge_qrcode_scanner_manual_insert_button));
        idle(100);
        assertTrue(shown(home) instanceof SmartchargeInsertManualCodeFragment);
        StartTest.tap(AppHost.backArrow(home));
        idle(100);
        assertTrue("the code entry's arrow left it open", shown(home) instanceof EniChargeHomeFragment);
        // each tap went back once: the charging home was not left for the app's home
        assertNull(started(home, "com.garsalio.mpay.activity.home.HomeMainComposeActivity", 500));
    }

    @Test
    public void anUnknownCodeShowsTheBackendError() throws Exception {
        // Built directly with no intent, so the flow starts from the charging home's default
        // state.
        HomeSmartchargeActivity home = Robolectric.buildActivity(HomeSmartchargeActivity.class).setup().get();
        idle(300);
        // Calls the code callback directly, skipping the scanner and code-entry screens.
        home.onManualCodeEntered("X999");
        // Any MessageDialog among the home's fragments counts as the error.
        DialogFragment error = waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MessageDialog) return (DialogFragment) f;
            }
            return null;
        });
        assertNotNull("no error dialog", error);
        // The failed lookup must not open the detail.
        assertFalse(shown(home) instanceof EniChargeEvseDetailFragment);
    }

    @Test
    public void aRunningChargeIsShownAndClosedToItsReceipt() throws Exception {
        // The charge must be running before the home is created, because the home looks for a
        // running charge when it starts.
        startCharge();
        // The charging home finds the charge in progress and hands over to the charge screen.
        HomeSmartchargeActivity home = Robolectric.buildActivity(HomeSmartchargeActivity.class).setup().get();
        Intent live = AppHost.nextStarted(home, 10000);
        // A request for a permission (an intent naming no screen) may come first: the session's
        // state left by earlier tests decides whether the home runs its location checks.
        if (live != null && live.getComponent() == null) live = AppHost.nextStarted(home, 10000);
        assertNotNull("not routed to the charge", live);
        assertEquals(SmartchargeRefuelActivity.class.getName(), live.getComponent().getClassName());
        // The intent from the home is started, so the charge screen gets the same extras the home
        // gave it.
        SmartchargeRefuelActivity charge = (SmartchargeRefuelActivity) AppHost.start(live);
        idle(200);
        // A running charge offers a stop button, so its label proves the charge was found as in
        // progress.
        assertEquals(charge.getString(R.string.stop_recharge), ((TextView) charge.findViewById(R.id.activity_smartcharge_refuel_main_button)).getText().toString());

        // A plain click is enough here; the confirmation arrives as a MessageDialog among the
        // fragments.
        charge.findViewById(R.id.activity_smartcharge_refuel_main_button).performClick();
        MessageDialog confirm = waitFor(() -> {
            for (Fragment f : charge.getSupportFragmentManager().getFragments()) {
                if (f instanceof MessageDialog) return (MessageDialog) f;
            }
            return null;
        });
        assertNotNull("no confirmation", confirm);
        // Confirming stops the charge. The server then closes it, and the receipt screen opens.
        ShopTest.tapLabelled(confirm.getDialog().getWindow().getDecorView(), charge.getString(R.string.confirm));
        // Up to 15 s for the stop and closing round trips.
        Intent receipt = started(charge, "com.garsalio.mpay.activity.SmartchargeReceiptActivity", 15000);
        assertNotNull("no receipt", receipt);
        TransactionDataCollector collector = (TransactionDataCollector) receipt.getSerializableExtra(COLLECTOR);
        assertEquals("SUCCESS", collector.getElectricTransactionStatus());
        // A closed charge must have cost something, so a zero total fails.
        assertTrue(collector.getElectricTransaction().getTotalAmount() > 0);
    }

    @Test
    public void theWaitingScreenGoesOnToTheChargeOnceItRuns() throws Exception {
        // A charge already running lets the waiting screen's check find it and move on.
        startCharge();
        TransactionDataCollector collector = new TransactionDataCollector();
        // A station with one EVSE and one plug, parsed with Gson so the model is filled the same
        // way as from a server reply.
        ElectricStation station = new com.google.gson.Gson().fromJson("{\"stationID\":\"E10001\",\"serviceStation\":false,"
                + "\"evseDetails\":[{\"evseId\":\"IT*ENI*E10001*1\",\"owner\":\"Operatore\",\"plugDetails\":[{\"plugNumber\":\"1\",\"chargingMode\":\"AC (22 kW)\"}]}]}",
                ElectricStation.class);
        collector.setElectricStation(station);
        // The waiting screen reads the chosen EVSE and plug from the collector, so both are set to
        // the only ones.
        collector.setSelectedEvse(station.getEvseList().get(0));
        collector.setSelectedPlug(station.getEvseList().get(0).getPlugDetails().get(0));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ElectricTransactionPendingActivity.class)
                .putExtra(COLLECTOR, collector);
        ElectricTransactionPendingActivity waiting = Robolectric.buildActivity(ElectricTransactionPendingActivity.class, intent).setup().get();
        assertEquals("IT*ENI*E10001*1", ((TextView) waiting.findViewById(R.id.evse_id_text)).getText().toString());
        // the operator, the charge point and the plug read one under another, below the toolbar
        int above = waiting.findViewById(R.id.toolbar).getBottom();
        for (int id : new int[] {R.id.evse_detail, R.id.evse_id_text, R.id.connector_tower_evse}) {
            View line = waiting.findViewById(id);
            // Each line must be shown, have a nonzero height, and start no higher than the bottom
            // of the line above.
            assertTrue(line + " is not shown under the line above", line.isShown() && line.getHeight() > 0 && line.getTop() >= above);
            above = line.getBottom();
        }
        // Waits up to 15 s for the screen's polling to notice the running charge.
        Intent next = AppHost.nextStarted(waiting, 15000);
        assertNotNull("still waiting", next);
        assertEquals(SmartchargeRefuelActivity.class.getName(), next.getComponent().getClassName());
        // The waiting screen finishes itself when it hands over, so Back does not return to it.
        assertTrue(waiting.isFinishing());
    }
}

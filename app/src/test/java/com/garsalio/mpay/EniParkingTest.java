/*
 * Tests parking at car parks by the minute at a gate, on a lot, by reservation and the tariff
 * page, on Robolectric screens backed by a local backend, and holds helpers the subscription tests
 * share. call wraps any NetworkApiClient request in a listener and spins the main looper until a
 * reply arrives; parking, the settings loads and the subscription tests all build on it. Recursive
 * view searches (textView, withText, find) and polling waits (dialog, row) locate what a screen
 * shows without fixed positions. carPark opens the car park card directly, while
 * chosenInTheStationList reaches it from the home's Services tab; both wait for the card's main
 * button before returning.
 */
package com.garsalio.mpay;

import static com.garsalio.mpay.SmartchargeTest.idle;
import static com.garsalio.mpay.SmartchargeTest.started;
import static com.garsalio.mpay.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.ChooseStationFromListActivity;
import com.garsalio.mpay.activity.EniParkingReservationActivity;
import com.garsalio.mpay.activity.HomeEniParkingActivity;
import com.garsalio.mpay.activity.OpenEniParkingActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.GetStationDetailRequest;
import com.garsalio.mpay.library.network.message.GetStationDetailResponse;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsRequest;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsResponse;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import java.util.function.BiConsumer;

import app.automotive.CarHost;
import app.network.NetworkApiClient;
import app.network.ResponseListener;
import app.session2.AppSession;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * Parking at a car park with the backend stand-in answering, paid on the payment screen: by the
 * minute at a gate (its code, the car park chosen in the station list of the parking home that the
 * Services tab's parking sheet opens) or on a lot (stopped to its
 * receipt), reserved from afar and cancelled to its receipt; the tariff from the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class EniParkingTest {

    static final String EMAIL = "mario.rossi@example.com";
    static final String PASSWORD = "Secret-123";
    /**
     * Intent extra key under which the payment and receipt intents carry the transaction
     * collector.
     */
    static final String COLLECTOR = "com.garsalio.mpay.transaction_data_collector";

    /**
     * Used by chosenInTheStationList and the history check, which both search the home's Compose
     * content.
     */
    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    BackendServer backend;
    Account account;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        account = backend.state().addAccount(EMAIL, PASSWORD);
        AppHost.addDefaultCard(account);
        // A single default plate, which the gate test expects on the parking transaction.
        account.userData.add("plateNumberList", JsonParser.parseString("[{\"plateNumber\":\"AB123CD\",\"defaultPlateNumber\":true}]"));
        AppHost.signIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        AppHost.closePollers();
        backend.stop();
    }

    /** Calls the backend as a screen does and waits for the answer (the response, or the error code). */
    public static <T extends GenericResponse> Object call(BiConsumer<NetworkApiClient, ResponseListener<T>> request) throws InterruptedException {
        // A one-slot array because the anonymous listener can only write through an effectively
        // final reference; null means no answer yet.
        Object[] reply = new Object[1];
        request.accept(new NetworkApiClient(ApplicationProvider.getApplicationContext()), new ResponseListener<T>() {
            @Override public void onSuccess(T r) { reply[0] = r; }
            // On a delivered error only the code is kept, so callers tell success from failure by
            // the reply's type; a null code leaves the slot empty and the wait runs to its limit.
            @Override public void deliverResult(T r, String code) { reply[0] = code; }
            @Override public void hideProgress() { }
            @Override public void onRequestQueued() { }
        });
        // Ten seconds of wall clock; on timeout the method returns null instead of throwing, so a
        // caller's cast or instanceof check is what fails.
        long end = System.currentTimeMillis() + 10000;
        while (reply[0] == null && System.currentTimeMillis() < end) {
            // Idling the main looper delivers replies posted to it, and the 10 ms sleep lets other
            // threads progress between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return reply[0];
    }

    /** The car park as the station search hands it to the parking home. */
    static EniParking parking(String id) throws InterruptedException {
        // Asks for one station by its id, with the detail included.
        GetStationDetailRequest request = new GetStationDetailRequest();
        request.getBody().setCodeType("STATION_ID");
        request.getBody().setStationId(id);
        request.getBody().setDetailReq(true);
        Object reply = call((NetworkApiClient c, ResponseListener<GetStationDetailResponse> l) -> c.getStationDetail(request, l));
        // The reply doubles as the failure message, so an error code shows in the assertion.
        assertTrue(String.valueOf(reply), reply instanceof GetStationDetailResponse);
        return ((GetStationDetailResponse) reply).getBody().getStationDetailList().get(0);
    }

    /** True when a text view of the screen shows the text. */
    static boolean shows(View view, String text) {
        // Matches by containment, so a text view whose longer text includes the string also
        // counts.
        return textView(view, text) != null;
    }

    /** Asserts that the receipt shows the text in a row of its list laid out with a size. */
    static void receiptRowLaidOut(androidx.fragment.app.FragmentActivity screen, String text) {
        // findFirst().get() throws when no receipt fragment is attached, and requireView throws
        // when it has no view yet.
        View receipt = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.garsalio.mpay.fragment.TransactionReceiptFragment).findFirst().get().requireView();
        // a frame lays the rows out
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View row = textView(receipt, text);
        assertTrue("the receipt shows no \"" + text + "\"", row != null);
        // isShown alone passes for a zero-size view; a width and height above zero prove a layout
        // pass gave the row space.
        assertTrue("\"" + text + "\" is not laid out", row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
    }

    /**
     * Depth-first in child order; returns the first TextView whose text contains the string, or
     * null.
     */
    static TextView textView(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The same depth-first walk as textView, matching by class; the root is tested first, so a
     * root of that type returns itself.
     */
    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Polls the activity's fragments for up to five seconds, idling 50 ms between rounds, and
     * returns null on timeout, so callers that dereference it fail with NullPointerException
     * instead of an assertion.
     */
    static MessageDialog dialog(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof MessageDialog) return (MessageDialog) f;
            }
            idle(50);
        }
        return null;
    }

    /** The row at the position, as its list lays it out. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        // A null layout manager counts as not laid out yet instead of throwing; findViewByPosition
        // only returns attached rows, so an off-screen position ends in the assertion.
        View row = SmartchargeTest.waitFor(() -> list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(position));
        assertNotNull("row " + position + " is not laid out", row);
        return row;
    }

    /**
     * The car park's card as openEniParking opens it once the car park is chosen in the station list:
     * at the car park (the list's manual choice) or from afar (its reservation).
     */
    static HomeEniParkingActivity carPark(String id, boolean atTheCarPark) throws InterruptedException {
        // atTheCarPark goes in as the localization extra; false opens the card in reservation
        // mode, as the afar test checks.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeEniParkingActivity.class)
                .putExtra("com.garsalio.mpay.ENI_PARKING", (java.io.Serializable) parking(id))
                .putExtra("com.garsalio.mpay.IS_LOCALIZATION_FLOW", atTheCarPark);
        HomeEniParkingActivity home = Robolectric.buildActivity(HomeEniParkingActivity.class, intent).setup().get();
        // The card's button comes from a fragment after launch, so setup() alone does not
        // guarantee it exists.
        MulticardTest.waitFor("the car park's card", () -> home.findViewById(R.id.fragment_home_eni_parking_button) != null);
        idle(200);
        return home;
    }

    /**
     * The car park chosen in the station list that the parking home's manual choice opens when no
     * car park is near the user (in Rome): its card, as openEniParking opens it. The parking home is
     * reached from the home: the Services tab's parking sheet, its card for a car park.
     */
    static HomeEniParkingActivity chosenInTheStationList(ComposeTestRule compose, String address) throws InterruptedException {
        // Settings go into the session as the splash would load them, before any screen opens.
        Object settings = call((NetworkApiClient c, ResponseListener<RetrieveApplicationSettingsResponse> l)
                -> c.retrieveApplicationSettings(new RetrieveApplicationSettingsRequest(), l));
        AppSession.getInstance().setApplicationSettings(((RetrieveApplicationSettingsResponse) settings).getBody());
        // These coordinates put the user away from every car park, the condition for the manual
        // choice.
        StationServicesTest.userAt(41.9028, 12.4964);
        Activity services = ServicesHubTest.servicesTab(compose);
        ServicesHubTest.tap(compose, services.getString(R.string.parking_service));
        ServicesHubTest.tap(compose, services.getString(R.string.parking_first_card_title_landing));
        HomeEniParkingActivity far = (HomeEniParkingActivity) ServicesHubTest.open(services, HomeEniParkingActivity.class.getName());
        String manual = far.getString(R.string.eni_parking_manual_selection);
        // An exact-text match inside the fragment container, retried until the fragment shows it.
        View choice = SmartchargeTest.waitFor(() -> withText(far.findViewById(R.id.activity_home_eni_parking_fragment_container), manual));
        tap(choice);
        Activity list = AppHost.start(started(far, ChooseStationFromListActivity.class.getName(), 3000));
        RecyclerView stations = list.findViewById(R.id.primary_list);
        // Exactly two car parks are expected; their order is not relied on, so the address picks
        // the row.
        MulticardTest.waitFor("the car parks", () -> stations.getAdapter() != null && stations.getAdapter().getItemCount() == 2);
        // row() is called again rather than kept, returning whichever of the two rows holds the
        // address.
        View chosen = shows(row(stations, 0), address) ? row(stations, 0) : row(stations, 1);
        assertTrue(address + " is not listed", shows(chosen, address));
        // The tap goes to the row's inner container view.
        tap(chosen.findViewById(R.id.container));
        Intent card = started(list, HomeEniParkingActivity.class.getName(), 5000);
        assertNotNull("the car park's card does not open", card);
        HomeEniParkingActivity home = (HomeEniParkingActivity) AppHost.start(card);
        MulticardTest.waitFor("the car park's card", () -> home.findViewById(R.id.fragment_home_eni_parking_button) != null);
        idle(200);
        return home;
    }

    /** The view showing exactly this text, or null. */
    static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Pays on the payment screen the intent opens, with the card shown, and returns the screen it goes on to. */
    static Activity pay(Intent payment, String next) throws InterruptedException {
        assertNotNull("no payment", payment);
        Activity confirm = AppHost.start(payment);
        // The card's label on the confirm screen shows that the default card from setUp is the one
        // offered.
        assertTrue(shows(confirm.getWindow().getDecorView(), confirm.getString(R.string.visa)));
        // The yellow button confirms; 15000 ms is the time given to started for the next screen,
        // covering the payment round trip.
        tap(confirm.findViewById(R.id.activity_transaction_confirm_payment_yellow_button));
        Intent shown = started(confirm, next, 15000);
        assertNotNull("not on to " + next, shown);
        return AppHost.start(shown);
    }

    /**
     * The payment confirmation screen's class name, given as a string to started and pay.
     */
    static final String PAYMENT = "com.garsalio.mpay.activity.TransactionConfirmPaymentActivity";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCarParkPaidByTheMinuteAtItsGateShowsTheWayIn() throws Exception {
        HomeEniParkingActivity home = chosenInTheStationList(compose, "Piazza Missori 2");
        tap(home.findViewById(R.id.fragment_home_eni_parking_tariff_alminuto));
        tap(home.findViewById(R.id.fragment_home_eni_parking_button));
        Intent payment = started(home, PAYMENT, 3000);
        // The collector handed to payment names G20002, proving the station-list choice reached
        // the card.
        TransactionDataCollector collector = (TransactionDataCollector) payment.getSerializableExtra(COLLECTOR);
        assertEquals("G20002", collector.getEniParking().getStationId());

        // Paid with the card, the parking waits at the gate, which opens to its code.
        Activity gate = pay(payment, OpenEniParkingActivity.class.getName());
        idle(200);
        assertTrue(shows(gate.getWindow().getDecorView(), gate.getString(R.string.open_eni_parking_title, "Piazza Missori 2")));
        // This account has only one transaction, so the first value is the parking.
        JsonObject parking = account.transactions.values().iterator().next();
        assertEquals("CREATED", parking.get("status").getAsString());
        assertEquals("AB123CD", parking.get("plateNumber").getAsString());
    }

    /**
     * Native graphics mode gives views real sizes, which receiptRowLaidOut checks.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLotOpenedByTheMinuteIsStoppedAndPaidToItsReceipt() throws Exception {
        HomeEniParkingActivity home = carPark("G20001", true);
        tap(home.findViewById(R.id.fragment_home_eni_parking_tariff_alminuto));
        tap(home.findViewById(R.id.fragment_home_eni_parking_button));
        // The car park's lots, two a row: the first is chosen.
        MulticardTest.waitFor("the lots", () -> home.findViewById(R.id.recycler_list) != null);
        RecyclerView lots = home.findViewById(R.id.recycler_list);
        // The card reports 3 free lots for this car park.
        assertTrue(shows(home.findViewById(R.id.activity_home_eni_parking_fragment_container), home.getString(R.string.free_parking, 3)));
        // The second icon of row 0 is the lot numbered 7, as the reservation screen confirms after
        // payment.
        tap(row(lots, 0).findViewById(R.id.second_icon));
        Activity lot = pay(started(home, PAYMENT, 3000), EniParkingReservationActivity.class.getName());
        idle(200);
        assertTrue(shows(lot.getWindow().getDecorView(), lot.getString(R.string.single_lot_number, 7)));

        // Stopped, it is paid by the minute, and its receipt opens.
        tap(lot.findViewById(R.id.activity_eni_parking_reservation_stop_parking_button));
        // Stopping asks for confirmation in a dialog, and its stop-parking button is what ends the
        // parking.
        ShopTest.tapLabelled(dialog(lot).getDialog().getWindow().getDecorView(), lot.getString(R.string.stop_parking));
        Intent receiptIntent = started(lot, "com.garsalio.mpay.activity.EniParkingReceiptActivity", 15000);
        assertNotNull("no receipt", receiptIntent);
        Activity receipt = AppHost.start(receiptIntent);
        MulticardTest.waitFor("the receipt", () -> shows(receipt.getWindow().getDecorView(), "Via Orefici 5"));
        // The amount is matched with a decimal comma, as the receipt shows it, and its row must
        // have a real size.
        receiptRowLaidOut((androidx.fragment.app.FragmentActivity) receipt, "0,05");
        ShopTest.closeReceipt(receipt);
        JsonObject parking = account.transactions.values().iterator().next();
        assertEquals("PAID", parking.get("status").getAsString());
        assertEquals(7, parking.get("idSingleLot").getAsInt());
        // the account's history lists it at the 0,05 € paid, and its receipt there reads paid
        HistoryServicesTest.paidParkingInTheHistory(compose, 5);
    }

    @Test
    public void aLotReservedIsStartedAtTheLotOnlyWhenConfirmed() throws Exception {
        StationServicesTest.userAt(45.4652, 9.1900);
        HomeEniParkingActivity card = carPark("G20001", false);
        // In reservation mode the tariff and action are tapped by their labels rather than by id.
        ShopTest.tapLabelled(card.getWindow().getDecorView(), card.getString(R.string.tariff_per_minute));
        ShopTest.tapLabelled(card.getWindow().getDecorView(), card.getString(R.string.reserve_parking));
        MulticardTest.waitFor("the lots", () -> card.findViewById(R.id.recycler_list) != null);
        tap(row(card.findViewById(R.id.recycler_list), 0).findViewById(R.id.second_icon));
        EniParkingReservationActivity lot = (EniParkingReservationActivity) pay(started(card, PAYMENT, 3000), EniParkingReservationActivity.class.getName());
        idle(200);
        JsonObject parking = account.transactions.values().iterator().next();
        // At the lot, the question before the parking starts: "Annulla" closes it, "Conferma" starts it.
        for (int label : new int[]{R.string.cancel, R.string.confirm}) {
            tap(withText(lot.getWindow().getDecorView(), lot.getString(R.string.open_eni_parking_service)));
            ShopTest.tapDialogButton(lot, label);
            idle(500);
            // Either answer must close the dialog.
            assertTrue("the question stays", MulticardTest.dialog(lot) == null);
            // parking was read before the loop, so this check expects the backend to change that
            // same object's status.
            assertEquals(label == R.string.cancel ? "RESERVED" : "PARKING", parking.get("status").getAsString());
        }
    }

    @Test
    public void aCarParkReservedFromAfarIsCancelledToItsReceipt() throws Exception {
        HomeEniParkingActivity card = carPark("G20002", false);
        // With the localization flag false, the card shows the reserving text.
        assertTrue(shows(card.getWindow().getDecorView(), card.getString(R.string.reserving_parking)));

        tap(card.findViewById(R.id.fragment_home_eni_parking_tariff_alminuto));
        tap(card.findViewById(R.id.fragment_home_eni_parking_button));
        EniParkingReservationActivity reservation = (EniParkingReservationActivity) pay(started(card, PAYMENT, 3000),
                EniParkingReservationActivity.class.getName());
        idle(200);
        assertTrue(shows(reservation.getWindow().getDecorView(), "Piazza Missori 2"));
        assertTrue(shows(reservation.getWindow().getDecorView(), reservation.getString(R.string.you_reserved_parking)));

        tap(reservation.findViewById(R.id.activity_eni_parking_reservation_cancel_button));
        // dialog returns null after five seconds without one, hence the explicit assertion.
        MessageDialog confirm = dialog(reservation);
        assertNotNull("no confirmation", confirm);
        ShopTest.tapLabelled(confirm.getDialog().getWindow().getDecorView(), reservation.getString(R.string.cancel_reservation));
        Intent receipt = started(reservation, "com.garsalio.mpay.activity.EniParkingReceiptActivity", 15000);
        assertNotNull("no receipt", receipt);
        TransactionDataCollector collector = (TransactionDataCollector) receipt.getSerializableExtra(COLLECTOR);
        // The receipt intent's collector already carries the final status CANCELLED before the
        // receipt screen is started.
        assertEquals("CANCELLED", collector.getEniParkingTransaction().getTransactionFinalStatus());
        Activity shown = AppHost.start(receipt);
        MulticardTest.waitFor("the receipt", () -> shows(shown.getWindow().getDecorView(), "AB123CD"));
        ShopTest.closeReceipt(shown);
    }

    @Test
    public void theCarParksTariffIsShownFromItsCard() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeEniParkingActivity.class)
                .putExtra("com.garsalio.mpay.ENI_PARKING", (java.io.Serializable) parking("G20002"))
                .putExtra("com.garsalio.mpay.IS_LOCALIZATION_FLOW", true);
        // Opened directly at the car park with the flag true, then given 300 ms to settle.
        HomeEniParkingActivity home = Robolectric.buildActivity(HomeEniParkingActivity.class, intent).setup().get();
        idle(300);
        tap(home.findViewById(R.id.fragment_home_eni_parking_show_tariff_arrow));
        Intent tariffIntent = started(home, "com.garsalio.mpay.activity.EniParkingTariffDetailActivity", 2000);
        assertNotNull("no tariff", tariffIntent);
        Activity tariff = AppHost.start(tariffIntent);
        View page = tariff.getWindow().getDecorView();
        // Measured and laid out by hand, 1080 px wide and up to 4000 px tall, so the tariff list
        // has room to bind its rows before they are counted.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        page.layout(0, 0, 1080, 4000);
        assertTrue(shows(page, "aperto 24 ore su 24"));
        assertTrue(shows(page, "Tariffa oraria"));
        // The section's rows: the column labels, then the price by the minute.
        androidx.recyclerview.widget.RecyclerView rows = find(page, androidx.recyclerview.widget.RecyclerView.class);
        assertEquals(2, rows.getAdapter().getItemCount());
        tap(AppHost.backArrow(tariff));
        // The tariff page's back arrow has to finish it.
        assertTrue(tariff.isFinishing());
    }
}

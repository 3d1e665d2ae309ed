/*
 * Drives the app's station flows end to end under Robolectric, against a local backend server and
 * a loyalty test server, from a signed-in account and a fixed user position set in setUp. The
 * helpers chain together. station fetches a station's detail through the app's own network client,
 * and pumps opens the pump list with that station. pump finds a pump button among the compose
 * semantics nodes by its content description, and choosePump taps it and returns the intent the
 * screen starts next. chooseNearbyStation instead goes from the home through the nearby-station
 * picker to a station's services page. Tests assert on the started intents' target classes and
 * their serialized transaction data, and tearDown stops the backend after each test.
 */
package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.HomeEniParkingActivity;
import com.garsalio.mpay.activity.RefuelCommonSourceListActivity;
import com.garsalio.mpay.activity.home.HomeMainComposeActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.RetrievePoPStationDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveStationDetailResponse;
import com.garsalio.mpay.library.network.message.model.Station;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.network.NetworkApiClient;
import app.automotive.CarHost;
import app.network.ResponseListener;
import it.reply.loyalty.card.sdk.LoyaltyTestServer;
import stubs.backend.BackendServer;

/**
 * A station's services with the backend stand-in answering: the stations near the user offered
 * from the home, the chosen station's services, the pumps of a refuel station and the tills of its
 * shop, each leading to the payment's next step; the car parks near the user, offered by the
 * parking's home for the user to pick one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location", qualifiers = "w400dp-h900dp")
public class StationServicesTest {

    /**
     * Credentials the backend is started signed in with; the shop test also passes them to the
     * loyalty setup.
     */
    static final String EMAIL = "luca.bianchi@example.com";
    static final String PASSWORD = "Chiave-2025!";

    /**
     * JUnit rule running the loyalty test server around each test; the shop test registers the
     * account's card and PIN on it.
     */
    @Rule
    public LoyaltyTestServer loyalty = new LoyaltyTestServer();

    /**
     * An empty compose rule launches no activity itself, so screens started through AppHost can
     * still be awaited through it with waitForIdle and frame-driven waits.
     */
    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    /**
     * Started signed in by setUp and stopped by tearDown; tests read its state to check what the
     * account recorded.
     */
    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // The backend starts signed in before any screen is opened, so every screen the tests open
        // finds an authenticated account.
        backend = AppHost.startSignedIn(EMAIL, PASSWORD);
        // The user is by the first station (the pump and till screens ask for the location).
        userAt(45.4660, 9.1920);
    }

    /** The user at the position, with the location on. */
    static void userAt(double latitude, double longitude) {
        // Both location permissions are granted so the app's location request is not refused
        // before the fixed position can be read.
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The GPS provider is switched on in the shadowed location manager, so the location counts
        // as on for screens that check it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Tests configured with the CarHost.FixedLocation shadow then get this position as the
        // user's location.
        CarHost.FixedLocation.at(latitude, longitude);
    }

    @After
    public void tearDown() {
        // Stops the server after each test so the next setUp can start a fresh one.
        backend.stop();
    }

    /** The refuel station with this code, as the backend's station detail gives it. */
    static Station station(String code) {
        // The same request the app sends for a station's detail, keyed by the station code.
        RetrievePoPStationDetailRequest request = new RetrievePoPStationDetailRequest();
        request.getBody().setStationID(code);
        // A one-element array lets the anonymous listener hand the reply back, since an inner
        // class can only capture effectively final locals.
        RetrieveStationDetailResponse[] reply = new RetrieveStationDetailResponse[1];
        // Only onSuccess records anything; with the other callbacks empty, a failed call shows up
        // only as waitFor never seeing a reply.
        new NetworkApiClient(ApplicationProvider.getApplicationContext()).retrievePoPStationDetail(request,
                new ResponseListener<RetrieveStationDetailResponse>() {
                    @Override public void onSuccess(RetrieveStationDetailResponse response) { reply[0] = response; }
                    @Override public void deliverResult(RetrieveStationDetailResponse payload, String code) { }
                    @Override public void hideProgress() { }
                    @Override public void onRequestQueued() { }
                });
        waitFor("the station", () -> reply[0] != null);
        // Only the first station of the reply's list is returned; an empty list would make get(0)
        // throw.
        return reply[0].getBody().getStationList().get(0);
    }

    /** The pump list of the station, as openRefuelCommonSourceList opens it, showing its pumps. */
    static Activity pumps(Station station) {
        // The station travels as a Serializable extra under the key the pump list reads, so the
        // screen starts without the station detail flow.
        Intent intent = new Intent().setClassName(ApplicationProvider.getApplicationContext(), RefuelCommonSourceListActivity.class.getName())
                .putExtra("com.garsalio.mpay.station", (java.io.Serializable) station);
        Activity screen = AppHost.start(intent);
        // Waiting for pump 1 shows that the list has loaded and been composed, not just that the
        // activity has started.
        waitFor("the pumps", () -> pump(screen, 1) != null);
        return screen;
    }

    /** The button of the pump with this number (it is named, not labelled, by its number). */
    static SemanticsNode pump(Activity screen, int number) {
        // The pump's accessibility name is built from the app's own string resource, so the match
        // follows its localized format.
        String name = screen.getString(R.string.alt_pump_number, number);
        // Walks every compose semantics node under the window's decor view, collecting them into a
        // fresh list.
        for (SemanticsNode node : AppHost.composeNodes(screen.getWindow().getDecorView(), new ArrayList<>())) {
            // Nodes without a content description are skipped first, since get throws for a
            // missing key. The description is a list of strings, so contains asks whether any
            // entry equals the name.
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                    && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(name)) {
                return node;
            }
        }
        // Null means no pump with that number is on screen; pumps and
        // stationThatTakesNoPaymentsShowsNoPumps rely on this.
        return null;
    }

    /** Taps the pump and returns the screen the refuel goes on to, with the pump's source detail. */
    static Intent choosePump(Activity screen, int number) throws InterruptedException {
        // The button takes taps on its whole surface but names no click action: it is tapped.
        androidx.compose.ui.geometry.Rect bounds = pump(screen, number).getBoundsInWindow();
        // Taps the centre of the button's window bounds: with left 0 and right 200, x is 100.
        float x = (bounds.getLeft() + bounds.getRight()) / 2;
        float y = (bounds.getTop() + bounds.getBottom()) / 2;
        // Events go to the decor view, the root, so compose's hit testing routes them to the
        // button as it would a real touch.
        View root = screen.getWindow().getDecorView();
        // Both events share the down time, and the up comes 50 ms after it, making a short press
        // rather than a long one.
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Waits up to 15000 ms for the next activity the screen starts; null means the tap started
        // nothing.
        Intent next = AppHost.nextStarted(screen, 15000);
        assertNotNull("the pump led nowhere", next);
        return next;
    }

    @Test
    public void selfPumpOfTheStationGoesToTheAmountChoice() throws Exception {
        // At station 50101, pump 1 leads to the prepaid amount choice and pump 2 to the post-paid
        // recap, as this and attendedPumpGoesToThePostPaidRecap show.
        Activity screen = pumps(station("50101"));
        // All compose texts are joined with "|", so a failed assertion prints the whole screen.
        String texts = String.join("|", AppHost.composeTexts(screen));
        assertTrue(texts, texts.contains("Via Dante 1"));
        assertNotNull(pump(screen, 2));

        Intent next = choosePump(screen, 1);
        // The transaction collector handed to the amount screen carries the chosen pump and
        // station.
        assertEquals("com.garsalio.mpay.activity.refuel.PrePaidSelectAmountActivity", next.getComponent().getClassName());
        TransactionDataCollector collector = (TransactionDataCollector) next.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        // A pump ID joins the station code and the pump number with a dash.
        assertEquals("50101-1", collector.getPump().getPumpID());
        assertEquals("50101", collector.getStation().getStationID());
    }

    @Test
    public void stationThatTakesNoPaymentsShowsNoPumps() throws Exception {
        // The station's enabled services are cut down to refuel alone, and the screen then shows
        // its not-enabled notice instead of pumps.
        Station station = station("50101");
        station.setEnabledServiceList(new ArrayList<>(java.util.List.of("REFUEL")));
        // Opened directly with the edited station rather than through pumps, which would wait for
        // a pump that never appears.
        Intent intent = new Intent().setClassName(ApplicationProvider.getApplicationContext(), RefuelCommonSourceListActivity.class.getName())
                .putExtra("com.garsalio.mpay.station", (java.io.Serializable) station);
        Activity screen = AppHost.start(intent);
        waitFor("the notice", () -> AppHost.composeTexts(screen).contains(screen.getString(R.string.not_enabled_station_title)));
        // No pump 1 node is found once the notice is shown.
        assertNull(pump(screen, 1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anOtherAmountTooLargeIsRefusedAndOneInRangeGoesToPayment() throws Exception {
        // The amount screen is started from the intent that tapping pump 1 produced.
        Activity amounts = AppHost.start(choosePump(pumps(station("50101")), 1));
        // The other-amount option brings up the free amount field; waitForIdle lets it compose
        // before anything is typed.
        AppHost.clickComposeText(amounts, amounts.getString(R.string.amount_other));
        compose.waitForIdle();
        String field = amounts.getString(R.string.fuel_amount_title_aa);
        // 42949693 euros are more cents than an Int holds: wrapped round they would be 20,04 euros.
        CheckoutChangesTest.type(amounts, field, "42949693");
        // A refused amount starts nothing within 2000 ms.
        AppHost.clickComposeText(amounts, amounts.getString(R.string.confirm));
        assertNull("the amount went on to the payment", AppHost.nextStarted(amounts, 2000));
        // The same field is retyped with an amount in range and confirmed again.
        CheckoutChangesTest.type(amounts, field, "25");
        AppHost.clickComposeText(amounts, amounts.getString(R.string.confirm));
        Intent pay = AppHost.nextStarted(amounts, 10000);
        assertNotNull("the amount did not go on to the payment", pay);
        // 25 euros are stored in the transaction as 2500 cents.
        assertEquals(2500, ((TransactionDataCollector) pay.getSerializableExtra("com.garsalio.mpay.transaction_data_collector")).getTransaction().getAmount());
    }

    @Test
    public void attendedPumpGoesToThePostPaidRecap() throws Exception {
        // Pump 2 skips the amount choice; its collector is flagged as fuel post-paid.
        Intent next = choosePump(pumps(station("50101")), 2);
        assertEquals("com.garsalio.mpay.activity.refuel.PostPaidRecapActivity", next.getComponent().getClassName());
        TransactionDataCollector collector = (TransactionDataCollector) next.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        assertTrue(collector.isFuelPostPaid());
        assertEquals("50101-2", collector.getPump().getPumpID());
    }

    /**
     * The station's services page, opened from the stations near the user that the home looks up
     * at a launch, by choosing one.
     */
    static Activity chooseNearbyStation(String code) throws Exception {
        // setup runs create, start and resume, after which the home looks up the stations near the
        // user and starts the picker.
        HomeMainComposeActivity home = Robolectric.buildActivity(HomeMainComposeActivity.class).setup().get();
        // The picker is the next activity the home starts, awaited for up to 15000 ms.
        Intent picker = AppHost.nextStarted(home, 15000);
        assertNotNull("no station picker", picker);
        Activity chooser = AppHost.start(picker);
        // Both stations near the fixed position are listed: the wait is for one of them, and the
        // other is checked at once.
        waitFor("the nearby stations", () -> AppHost.composeTexts(chooser).contains("Corso Venezia 20"));
        assertTrue(AppHost.composeTexts(chooser).contains("Via Dante 1"));

        // A station is chosen by its label, which joins the station word and its code with a
        // space.
        AppHost.clickComposeText(chooser, chooser.getString(R.string.eni_live_station) + " " + code);
        Intent services = AppHost.nextStarted(chooser, 15000);
        // Choosing a station opens its multi-service page, which is started and awaited until the
        // refuel service shows.
        assertEquals("com.garsalio.mpay.activity.common.MultiServiceStationActivity", services.getComponent().getClassName());
        Activity station = AppHost.start(services);
        waitFor("the station's services", () -> AppHost.composeTexts(station).contains(station.getString(R.string.refuel_service)));
        return station;
    }

    @Test
    public void nearbyStationChosenFromTheHomeOpensItsRefuel() throws Exception {
        Activity station = chooseNearbyStation("50102");
        AppHost.clickComposeText(station, station.getString(R.string.refuel_service));
        Intent refuel = AppHost.nextStarted(station, 15000);
        assertEquals(RefuelCommonSourceListActivity.class.getName(), refuel.getComponent().getClassName());
        Activity pumps = AppHost.start(refuel);
        // The pump list shows station 50102's own address, and the station extra carries that
        // code.
        waitFor("the station's pump", () -> AppHost.composeTexts(pumps).contains("Corso Venezia 20"));
        assertEquals("50102", ((Station) refuel.getSerializableExtra("com.garsalio.mpay.station")).getStationID());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shopTillsBillIsPaidToItsReceipt() throws Exception {
        // The loyalty server gets a card with a PIN for this account before the flow starts, so
        // the checkout can be paid with it.
        MulticardTest.multicardWithPin(loyalty, backend.state().account(EMAIL), EMAIL, PASSWORD, "2580");
        Activity station = chooseNearbyStation("50101");
        AppHost.clickComposeText(station, station.getString(R.string.eni_shop));
        Intent shop = AppHost.nextStarted(station, 15000);
        assertEquals("com.garsalio.mpay.activity.CashCommonListActivity", shop.getComponent().getClassName());
        Activity tills = AppHost.start(shop);
        // Till numbers are shown as bare texts, so waiting for "2" means till 2 is on screen.
        waitFor("the shop's tills", () -> AppHost.composeTexts(tills).contains("2"));

        AppHost.clickComposeText(tills, "2");
        Intent checkout = AppHost.nextStarted(tills, 15000);
        assertNotNull("the till led nowhere", checkout);
        assertEquals("com.garsalio.mpay.activity.common.TransactionCheckoutActivity", checkout.getComponent().getClassName());
        TransactionDataCollector collector = (TransactionDataCollector) checkout.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        // The collector is marked as a shop transaction, and its till ID joins the station code
        // with C2.
        assertTrue(collector.isShop());
        assertEquals("50101-C2", collector.getCash().getCashID());

        // The bill rung up at the till, paid with the user's Multicard and its PIN, then its receipt.
        Activity pay = AppHost.start(checkout);
        // Pays the checkout with the same PIN that was registered on the loyalty server.
        MulticardTest.checkoutPaidWithPin(pay, "2580");
        // Waits up to 15000 ms for the receipt screen to start; its SERVICE_TYPE extra must be
        // SHOP.
        Intent opened = SmartchargeTest.started(pay, "com.garsalio.mpay.activity.common.TransactionReceiptV2Activity", 15000);
        assertNotNull("the paid bill showed no receipt", opened);
        assertEquals("SHOP", opened.getStringExtra("SERVICE_TYPE"));
        Activity receipt = AppHost.start(opened);
        // The amount is formatted from the collector's cents with the euro sign, in the same form
        // the receipt shows it.
        String amount = format.Formatters.formatCentsWithUnit(collector.getTransaction().getAmount(), "€");
        // The receipt's list is laid out in the frames the compose rule runs.
        CheckoutChangesTest.await(compose, () -> AppHost.composeTexts(receipt).contains(amount));
        String texts = String.join("|", AppHost.composeTexts(receipt));
        // The receipt shows the station code with its address, the till ID and 7890.
        assertTrue(texts, texts.contains("50101 - Via Dante 1") && texts.contains("50101-C2") && texts.contains("7890"));
        // On the backend, the transaction recorded under the collector's ID has status "0000".
        assertEquals("0000", backend.state().account(EMAIL).transactions.get(collector.getTransaction().getTransactionID()).get("status").getAsString());
        ShopTest.closeLiveReceipt(compose, receipt);
    }

    @Test
    public void carParkChosenAmongTheNearbyOnesShowsItsCard() throws Exception {
        // Once set up, the parking home looks up nearby car parks and offers them in a dialog
        // tagged MultiGeolocatedStationDialog.
        HomeEniParkingActivity home = Robolectric.buildActivity(HomeEniParkingActivity.class).setup().get();
        waitFor("the car parks to choose from", () -> home.getSupportFragmentManager().findFragmentByTag("MultiGeolocatedStationDialog") != null);
        DialogFragment picker = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("MultiGeolocatedStationDialog");
        // The car parks are rows of a RecyclerView inside the dialog; StationsTest.row lays each
        // one out before it is read.
        androidx.recyclerview.widget.RecyclerView parks = picker.getDialog().findViewById(R.id.rv_pv_list);
        // Exactly two car parks are expected near the fixed position.
        waitFor("both car parks", () -> parks.getAdapter().getItemCount() == 2);
        assertTrue(PagopaTest.texts(StationsTest.row(parks, 0)).contains("Via Orefici 5"));

        View second = StationsTest.row(parks, 1);
        assertTrue(PagopaTest.texts(second).contains("Piazza Missori 2"));
        // Tapping the second row's container picks that car park.
        StartTest.tap(second.findViewById(R.id.container));
        // The pick counts once the dialog is gone and the home's fragment container shows the
        // chosen car park.
        waitFor("the chosen car park's card", () -> picker.getDialog() == null
                && PagopaTest.texts(home.findViewById(R.id.activity_home_eni_parking_fragment_container)).contains("Piazza Missori 2"));
    }
}

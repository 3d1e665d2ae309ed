package com.garsalio.mpay;

import static com.garsalio.mpay.EniParkingTest.shows;
import static com.garsalio.mpay.StartTest.tap;
import static com.garsalio.mpay.MulticardTest.waitFor;
import static com.garsalio.mpay.SmartchargeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.HomeParkingActivity;
import com.garsalio.mpay.activity.OtherServicesHomeActivity;
import com.garsalio.mpay.activity.ProfileAddCarActivity;
import com.garsalio.mpay.activity.ServiceIntermediaryActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.automotive.CarHost;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * Street parking with the backend stand-in answering: a zone found near the user, the parking
 * paid on the payment screen, moved later and ended to its receipt; a car added from the parking home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class StreetParkingTest {

    static final String EMAIL = "mario.rossi@example.com";
    static final String PASSWORD = "Secret-123";
    static final String COLLECTOR = "com.garsalio.mpay.transaction_data_collector";
    static final String PAYMENT = "com.garsalio.mpay.activity.TransactionConfirmPaymentActivity";

    @org.junit.Rule
    public androidx.compose.ui.test.junit4.ComposeTestRule compose = androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt
            .createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    BackendServer backend;
    Account account;

    @Before
    public void setUp() throws Exception {
        // the settings in the session, as the splash leaves them
        backend = AppHost.startSignedIn(EMAIL, PASSWORD);
        account = backend.state().account(EMAIL);
        AppHost.addDefaultCard(account);
        // a user of the street parking service, to whom the other services list it
        account.userData.getAsJsonObject("userStatus").add("enabledFunctions", JsonParser.parseString("[\"MOONEYGO\"]"));
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CarHost.FixedLocation.at(45.4640, 9.1895);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The street parking home as a user of that service reaches it: the other services' Sosta row,
     * its landing (SOSTA_MYCICERO) and the landing's button.
     */
    static HomeParkingActivity home() throws InterruptedException {
        Activity list = AppHost.start(new Intent(ApplicationProvider.getApplicationContext(), OtherServicesHomeActivity.class));
        RecyclerView services = list.findViewById(R.id.activity_other_services_home_recycler);
        services.scrollToPosition(5);
        tap(EniParkingTest.row(services, 5).findViewById(R.id.list_item_all_other_services_container));
        Activity landing = AppHost.start(started(list, ServiceIntermediaryActivity.class.getName(), 5000));
        assertEquals("SOSTA_MYCICERO", landing.getIntent().getStringExtra("SERVICE_TYPE"));
        // the landing's title, text and privacy note one below another, above its button
        android.widget.TextView title = landing.findViewById(R.id.activity_service_intermediary_title_text);
        assertEquals(landing.getString(R.string.mooneygo_title_landing), title.getText().toString());
        // the header takes its height in proportion, so the user scrolls down to the note
        ((android.widget.ScrollView) title.getParent().getParent()).fullScroll(android.view.View.FOCUS_DOWN);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        HistoryListTest.apart(title, landing.findViewById(R.id.activity_service_intermediary_bottom_text),
                landing.findViewById(R.id.activity_service_intermediary_content_text),
                landing.findViewById(R.id.activity_service_intermediary_yellow_button));
        tap(landing.findViewById(R.id.activity_service_intermediary_yellow_button));
        return (HomeParkingActivity) AppHost.start(started(landing, HomeParkingActivity.class.getName(), 5000));
    }

    static MessageDialog dialogTitled(HomeParkingActivity activity, String title) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageDialog && ((MessageDialog) f).getDialog() != null
                    && shows(((MessageDialog) f).getDialog().getWindow().getDecorView(), title)) return (MessageDialog) f;
        }
        return null;
    }

    /** The zones near the user are offered in a list; the one near is chosen. */
    static void chooseNearZone(HomeParkingActivity home) {
        String header = home.getString(R.string.confirm_parking_header);
        waitFor("the zone list", () -> dialogTitled(home, header) != null);
        tap(((ViewGroup) dialogTitled(home, header).getDialog().findViewById(R.id.dialog_message_listview)).getChildAt(0));
        waitFor("the zone", () -> home.findViewById(R.id.fragment_home_parking_zone_continue_button) != null);
    }

    /** Pays on the payment screen the parking opens, with the card shown, and returns the parking home it goes back to. */
    static HomeParkingActivity pay(Intent payment) throws InterruptedException {
        assertNotNull("no payment", payment);
        Activity confirm = AppHost.start(payment);
        assertTrue(shows(confirm.getWindow().getDecorView(), confirm.getString(R.string.visa)));
        // the method row on the first screen, above the pay button, with no empty header above it
        int[] method = new int[2], button = new int[2];
        confirm.findViewById(R.id.activity_transaction_confirm_payment_selected_payment_method_container).getLocationInWindow(method);
        confirm.findViewById(R.id.activity_transaction_confirm_payment_yellow_button).getLocationInWindow(button);
        assertTrue("the method row lies at " + method[1] + ", below the pay button at " + button[1], method[1] < button[1]);
        // no checkbox without a word under the method row
        assertFalse(confirm.findViewById(R.id.activity_transaction_confirm_payment_use_voucher_checkbox).isShown());
        tap(confirm.findViewById(R.id.activity_transaction_confirm_payment_yellow_button));
        Intent back = started(confirm, HomeParkingActivity.class.getName(), 10000);
        assertNotNull("not back on the parking", back);
        HomeParkingActivity running = (HomeParkingActivity) AppHost.start(back);
        waitFor("the running parking", () -> running.findViewById(R.id.fragment_home_parking_zone_extend_parking_button) != null);
        return running;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aStreetParkingIsStartedMovedLaterAndEndedToItsReceipt() throws Exception {
        account.userData.add("plateNumberList", JsonParser.parseString("[{\"plateNumber\":\"AB123CD\",\"defaultPlateNumber\":true}]"));
        AppHost.signIn(EMAIL, PASSWORD);
        HomeParkingActivity home = home();
        chooseNearZone(home);
        assertTrue(shows(home.getWindow().getDecorView(), "Zona 1 Centro"));

        // Parking for the next hour goes on to the payment with the zone's price for it.
        tap(home.findViewById(R.id.fragment_home_parking_zone_continue_button));
        Intent pay = started(home, PAYMENT, 10000);
        TransactionDataCollector collector = (TransactionDataCollector) pay.getSerializableExtra(COLLECTOR);
        assertEquals(250, collector.getTransaction().getAmount());
        assertEquals("AB123CD", collector.getParkingZonePriceInfo().getPlateNumber().getPlateNumber());
        // Paid with the card, the parking runs on its home.
        HomeParkingActivity running = pay(pay);
        // it shows its own views, not the new parking's (whose continue button stood blank beside them)
        assertTrue(running.findViewById(R.id.fragment_home_parking_zone_in_progress_text).isShown());
        assertFalse(running.findViewById(R.id.fragment_home_parking_zone_continue_button).isShown());
        JsonObject parking = account.transactions.get(collector.getTransaction().getTransactionID());
        assertEquals("STARTED", parking.get("status").getAsString());
        assertEquals(7, parking.getAsJsonObject("paymentMethod").get("id").getAsInt());

        // The running parking is moved an hour later, paid the same way.
        tap(running.findViewById(R.id.fragment_home_parking_zone_extend_parking_button));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // the section the extension shows, laid out
        tap(running.findViewById(R.id.fragment_home_parking_zone_continue_button));
        Intent extend = started(running, PAYMENT, 10000);
        TransactionDataCollector more = (TransactionDataCollector) extend.getSerializableExtra(COLLECTOR);
        assertEquals(collector.getTransaction().getTransactionID(), more.getTransaction().getTransactionID());
        assertEquals(500, more.getTransaction().getAmount());
        HomeParkingActivity moved = pay(extend);
        assertEquals(500, parking.get("price").getAsInt());

        // Ended now, it is paid by the minute, and its receipt opens.
        CheckoutBranchesTest.touchLabel(moved.getWindow().getDecorView(), moved.getString(R.string.stop_parking));
        String endTitle = moved.getString(R.string.end_parking_dialog_title);
        waitFor("the end summary", () -> dialogTitled(moved, endTitle) != null);
        ShopTest.tapLabelled(dialogTitled(moved, endTitle).getDialog().getWindow().getDecorView(), moved.getString(R.string.end_parking_confirm));
        Intent detail = started(moved, "com.garsalio.mpay.activity.TransactionParkingDetailActivity", 10000);
        assertNotNull("no receipt", detail);
        Activity receipt = AppHost.start(detail);
        waitFor("the receipt", () -> shows(receipt.getWindow().getDecorView(), "Milano - Zona 1 Centro"));
        assertTrue(shows(receipt.getWindow().getDecorView(), "AB123CD"));
        EniParkingTest.receiptRowLaidOut((androidx.fragment.app.FragmentActivity) receipt, "Importo");
        // the account's history lists it at the amount paid, and its receipt there reads paid
        HistoryServicesTest.paidParkingInTheHistory(compose, parking.get("finalPrice").getAsInt());
    }

    @Test
    public void aCarIsAddedFromTheParkingHome() throws Exception {
        AppHost.signIn(EMAIL, PASSWORD);
        HomeParkingActivity home = home();
        chooseNearZone(home);
        // With no car, the link to add one stands in place of the plates.
        assertEquals(home.getString(R.string.add_vehicle), ((android.widget.TextView) home.findViewById(R.id.fragment_home_parking_zone_new_parking_text)).getText().toString());
        tap(home.findViewById(R.id.fragment_home_parking_zone_new_parking_text));
        Intent add = started(home, ProfileAddCarActivity.class.getName(), 3000);
        assertNotNull("no add-car screen", add);
        ProfileAddCarActivity addCar = (ProfileAddCarActivity) AppHost.start(add);
        ((EditText) addCar.findViewById(R.id.fragment_add_car_car_plate)).setText("EF456GH");
        ((EditText) addCar.findViewById(R.id.fragment_add_car_description)).setText("Utilitaria");
        tap(addCar.findViewById(R.id.fragment_add_car_save_button));
        // The success animation runs its time, then the screen closes back to the parking.
        assertNotNull("not back to the parking", SmartchargeTest.waitFor(() -> addCar.isFinishing() ? addCar : null));
        assertEquals(Activity.RESULT_OK, shadowOf(addCar).getResultCode());
        assertEquals("EF456GH", account.userData.getAsJsonArray("plateNumberList").get(0).getAsJsonObject().get("plateNumber").getAsString());
    }

    @Test
    public void withNoZoneNearAZoneIsChosenByCity() throws Exception {
        account.userData.add("plateNumberList", JsonParser.parseString("[{\"plateNumber\":\"AB123CD\",\"defaultPlateNumber\":true}]"));
        AppHost.signIn(EMAIL, PASSWORD);
        CarHost.FixedLocation.at(41.9028, 12.4964);
        HomeParkingActivity home = home();
        String none = home.getString(R.string.parking_not_available_title);
        waitFor("no zone near", () -> shows(home.getWindow().getDecorView(), none));
        tap(home.findViewById(R.id.fragment_home_yellow_button));
        waitFor("the cities", () -> home.findViewById(R.id.fragment_parking_zone_selection_city_spinner) != null
                && ((android.widget.Spinner) home.findViewById(R.id.fragment_parking_zone_selection_city_spinner)).getCount() == 2);
        android.widget.Spinner cities = home.findViewById(R.id.fragment_parking_zone_selection_city_spinner);
        cities.getOnItemSelectedListener().onItemSelected(cities, null, 0, 0);
        android.widget.Spinner zones = home.findViewById(R.id.fragment_parking_zone_selection_zone_spinner);
        waitFor("the city's zones", () -> zones.getCount() == 2);
        zones.getOnItemSelectedListener().onItemSelected(zones, null, 1, 1);
        tap(home.findViewById(R.id.fragment_parking_zone_selection_zone_button));
        Intent chosen = started(home, HomeParkingActivity.class.getName(), 3000);
        assertNotNull("the zone is not opened", chosen);
        HomeParkingActivity zone = (HomeParkingActivity) AppHost.start(chosen);
        waitFor("the zone", () -> shows(zone.getWindow().getDecorView(), "Zona 2 Navigli"));
        // The zone asks for the stall code: without it nothing is estimated.
        tap(zone.findViewById(R.id.fragment_home_parking_zone_continue_button));
        assertEquals(null, started(zone, PAYMENT, 1000));
        ((EditText) zone.findViewById(R.id.fragment_home_parking_zone_stall_code_text)).setText("123");
        tap(zone.findViewById(R.id.fragment_home_parking_zone_continue_button));
        Intent pay = started(zone, PAYMENT, 10000);
        assertNotNull("no payment", pay);
        assertEquals("123", ((TransactionDataCollector) pay.getSerializableExtra(COLLECTOR)).getParkingZonePriceInfo().getStallCode());
    }

    @Test
    public void withNoCardTheParkingAsksToAddOne() throws Exception {
        account.userData.remove("paymentData");
        account.userData.add("plateNumberList", JsonParser.parseString("[{\"plateNumber\":\"AB123CD\",\"defaultPlateNumber\":true}]"));
        AppHost.signIn(EMAIL, PASSWORD);
        HomeParkingActivity home = home();
        chooseNearZone(home);
        tap(home.findViewById(R.id.fragment_home_parking_zone_continue_button));
        String prompt = home.getString(R.string.parking_error_configure_card_text_dialog);
        waitFor("the card prompt", () -> dialogTitled(home, prompt) != null);
        ShopTest.tapLabelled(dialogTitled(home, prompt).getDialog().getWindow().getDecorView(), home.getString(R.string.parking_action_redirect_to_card));
        assertNotNull("no card screen", started(home, "com.garsalio.mpay.activity.ProfileCreditCardDepositActivity", 3000));
    }
}

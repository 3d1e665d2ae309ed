/*
 * Robolectric tests that drive the station services page against a local backend. Before each test
 * the account is signed in; some tests then seed account data and sign in again so the session
 * picks it up. Each test opens the page with a serialized station, taps a tile found by its label,
 * and checks the intent, dialog or view that follows. The backend is stopped after each test, and
 * the loyalty rule supplies the card server the banner test needs.
 */
package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.EnterUniqueCodeActivity;
import com.garsalio.mpay.activity.MultipleServicesSelectActivity;
import com.garsalio.mpay.activity.PromoPlenitudeActivity;
import com.garsalio.mpay.fragment.TransactionDigitDialog;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.Station;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.session.SessionManager;
import it.reply.loyalty.card.sdk.LoyaltySdkInterface;
import it.reply.loyalty.card.sdk.LoyaltyTestServer;
import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.manager.task.model.Init;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCard;
import stubs.backend.BackendServer;

/**
 * The services of a station as tiles (the older services page), with the backend stand-in
 * answering: each tile leads to its service, the parking and charging ones after asking the
 * backend, the promo footer to the promo and the loyalty banner to the code for the till.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class MultipleServicesSelectTest {

    /**
     * The tests that seed data key the account by this address, so it must be the same one setUp
     * signs in with.
     */
    static final String EMAIL = "giulia.neri@example.com";
    static final String PASSWORD = "Chiave-2025!";

    /**
     * Replaced in each setUp and stopped in tearDown, so no seeded state carries over from one
     * test to the next.
     */
    BackendServer backend;

    /** The loyalty banner's code comes from the loyalty card SDK, which talks to its own server. */
    @Rule
    public LoyaltyTestServer loyalty = new LoyaltyTestServer();

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startSignedIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The services page of the station, with the extras its callers give. */
    static Activity open(Station station, Intent extras) {
        // setClassName changes the caller's Intent and returns it, so extras the caller put in
        // stay on the launch intent. The station goes in under the key the page reads, and the
        // cast picks the Serializable overload of putExtra.
        Intent intent = extras.setClassName(ApplicationProvider.getApplicationContext(), MultipleServicesSelectActivity.class.getName())
                .putExtra("com.garsalio.mpay.station", (java.io.Serializable) station);
        return AppHost.start(intent);
    }

    /** A station the backend serves under this code, with one service (its finder filter). */
    static Station stationOf(String code, String service) {
        // The JSON is built by concatenation, so code and service must not contain quotes or
        // backslashes. The service is used as both the filter name and category with value true,
        // so stationOf("G20001", "PARKING") gives one PARKING filter.
        return format.GsonProvider.createGson().fromJson("{\"stationID\":\"" + code + "\",\"locationData\":{\"address\":\"-\"},"
                + "\"filters\":[{\"name\":\"" + service + "\",\"category\":\"" + service + "\",\"value\":true}]}", Station.class);
    }

    /** The labels of the service tiles, in their order. */
    static List<String> tiles(Activity screen) {
        // This is the tile list that tap and choose also look up, so label order here matches
        // child order there.
        RecyclerView list = screen.findViewById(R.id.activity_home_map_service_detail_popup_refuel_detail_recycler_view);
        List<String> labels = new ArrayList<>();
        // getChildCount counts only item views that are laid out, so a label appears only if its
        // tile is attached. The tall screen qualifier on the class gives room for the tiles.
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.text_item_service)).getText().toString());
        }
        return labels;
    }

    static void tap(Activity screen, int label) {
        RecyclerView list = screen.findViewById(R.id.activity_home_map_service_detail_popup_refuel_detail_recycler_view);
        // If the label has no tile, indexOf returns -1 and getChildAt gives null, so the click
        // ends the test with an exception.
        list.getChildAt(tiles(screen).indexOf(screen.getString(label))).performClick();
    }

    /** Taps the tile and returns the screen it leads to. */
    static Intent choose(Activity screen, int label) throws InterruptedException {
        tap(screen, label);
        // Waits up to 15000 ms for a started activity and returns null if none came, which the
        // assertion turns into a readable failure.
        Intent next = AppHost.nextStarted(screen, 15000);
        assertNotNull("the tile led nowhere", next);
        return next;
    }

    @Test
    public void refuelTileOfTheStationOpensTheRefuel() throws Exception {
        Activity screen = open(StationServicesTest.station("50101"), new Intent());
        assertEquals("Via Dante 1", ((TextView) screen.findViewById(R.id.layout_home_user_location_header_where_content)).getText().toString());
        // With the default account this station shows only the fuel tile.
        assertEquals(List.of(screen.getString(R.string.fuel_service)), tiles(screen));

        Intent refuel = choose(screen, R.string.fuel_service);
        assertEquals("com.garsalio.mpay.activity.refuel.HomeRefuelActivity", refuel.getComponent().getClassName());
        assertEquals("50101", ((Station) refuel.getSerializableExtra("com.garsalio.mpay.station")).getStationID());
        // A plain refuel carries no source type, unlike the shop tile below, which reaches the
        // same activity with "SHOP".
        assertNull(refuel.getStringExtra("com.garsalio.mpay.source_type"));
    }

    @Test
    public void shopTileNeedsTheStationTillsAndAMulticard() throws Exception {
        // Adds a card to the account's payment data on the backend. The next line signs in again
        // because the session only reloads this data on sign-in.
        backend.state().account(EMAIL).userData.add("paymentData", JsonParser.parseString("{\"paymentMethodList\":[{\"id\":9,"
                + "\"type\":\"multicard\",\"brand\":\"MULTICARD\",\"identifier\":\"710200XXXXXX7890\",\"status\":2}]}"));
        AppHost.signIn(EMAIL, PASSWORD);
        Activity screen = open(StationServicesTest.station("50101"), new Intent());
        // With the card, the shop tile follows the fuel tile.
        assertEquals(List.of(screen.getString(R.string.fuel_service), screen.getString(R.string.eni_shop)), tiles(screen));
        Intent shop = choose(screen, R.string.eni_shop);
        assertEquals("com.garsalio.mpay.activity.refuel.HomeRefuelActivity", shop.getComponent().getClassName());
        assertEquals("SHOP", shop.getStringExtra("com.garsalio.mpay.source_type"));

        // A station without tills has no shop, whatever the user's cards.
        Station noTills = StationServicesTest.station("50102");
        assertEquals(List.of(screen.getString(R.string.fuel_service)), tiles(open(noTills, new Intent())));
    }

    @Test
    public void parkingTileOpensTheParkingTheBackendDescribes() throws Exception {
        Activity screen = open(stationOf("G20001", "PARKING"), new Intent());
        Intent parking = choose(screen, R.string.parking_service);
        assertEquals("com.garsalio.mpay.activity.HomeEniParkingActivity", parking.getComponent().getClassName());
        // The parking record comes from the backend's lookup of the station code, not from the
        // station passed in.
        assertEquals("Via Orefici 5", ((EniParking) parking.getSerializableExtra("com.garsalio.mpay.ENI_PARKING")).getAddress());
        assertTrue(parking.getBooleanExtra("com.garsalio.mpay.IS_LOCALIZATION_FLOW", false));

        // A station the backend knows no parking of: its refusal, and the page stays.
        Activity refuel = open(stationOf("50101", "PARKING"), new Intent());
        tap(refuel, R.string.parking_service);
        waitFor("the refusal", () -> MulticardTest.dialog((FragmentActivity) refuel) != null);
        // The refusal starts no activity.
        assertNull(shadowOf(refuel).getNextStartedActivity());
        assertTrue(PagopaTest.texts(MulticardTest.dialog((FragmentActivity) refuel).getDialog().getWindow().getDecorView()).contains("Parcheggio non trovato"));
    }

    @Test
    public void telepassTileOpensTheBookingWithTheServicesOfThePoint() throws Exception {
        // Seeds a point whose code matches the station opened below, with one service. The next
        // line enables the function for the account, and the sign-in after that reloads both.
        backend.multicard().addTelepassStation("TP1", "Telepass Point", "Viale Fulvio Testi 1", "Milano", "INSTALL=Installazione dispositivo");
        backend.state().account(EMAIL).userData.getAsJsonObject("userStatus").add("enabledFunctions", JsonParser.parseString("[\"TELEPASS\"]"));
        AppHost.signIn(EMAIL, PASSWORD);
        Activity screen = open(stationOf("TP1", "TELEPASS"), new Intent());
        RecyclerView list = screen.findViewById(R.id.activity_home_map_service_detail_popup_refuel_detail_recycler_view);
        // Finds the tile by label the same way tap does, but clicks it through the shared helper.
        MulticardTest.tap(list.getChildAt(tiles(screen).indexOf(screen.getString(R.string.telepass))));

        Activity booking = MulticardTest.next(screen, com.garsalio.mpay.activity.telepass.TelepassDetailActivity.class);
        TelepassTest.row(booking.findViewById(R.id.activity_telepass_detail_services_recycler), "Installazione dispositivo");
    }

    @Test
    public void chargeTileShowsTheStationChargePoints() throws Exception {
        Activity screen = open(stationOf("E10001", "RECHARGE"), new Intent());
        // The pager is fetched before the tap so the wait polls the very view the tap should
        // reveal.
        View pager = screen.findViewById(R.id.activity_multiple_services_select_enicharge_plugs_viewpager_container);
        tap(screen, R.string.eni_charge);
        waitFor("the charge points", () -> pager.getVisibility() == View.VISIBLE);
        // The title is the plural string formatted with 1, so the station must have exactly one
        // charge point.
        assertEquals(screen.getString(R.string.evse_present_in_the_cluster, 1),
                ((TextView) screen.findViewById(R.id.activity_multiple_services_select_enicharge_plugs_viewpager_title)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.activity_multiple_services_select_enicharge_plugs_viewpager_address)).getText().toString()
                .contains("Piazza Cordusio 3"));
    }

    @Test
    public void promoFooterOpensThePromo() throws Exception {
        Station station = StationServicesTest.station("50101");
        // With the station's default services the promo footer is gone.
        assertEquals(View.GONE, open(station, new Intent()).findViewById(R.id.layout_banner_promo).getVisibility());

        // Adding the service to the same station object changes what the second open serializes,
        // and the footer then shows.
        station.getEnabledServiceList().add("PROMO_PLENITUDE");
        Activity screen = open(station, new Intent());
        View footer = screen.findViewById(R.id.layout_banner_promo);
        assertEquals(View.VISIBLE, footer.getVisibility());
        footer.performClick();
        Activity promo = MulticardTest.next(screen, PromoPlenitudeActivity.class);
        String texts = PagopaTest.texts(promo.getWindow().getDecorView());
        // The texts go in the message, so a failure shows what the promo page held.
        assertTrue(texts, texts.contains(promo.getString(R.string.promo_plenitude_detail_text)));
    }

    @Test
    public void backToHomeClosesThePageOrOpensTheHome() throws Exception {
        Activity found = open(StationServicesTest.station("50101"), new Intent());
        found.findViewById(R.id.activity_multiple_services_select_back_to_home).performClick();
        // With no localization extra, back to home finishes the page.
        assertTrue(found.isFinishing());

        Activity chosen = open(StationServicesTest.station("50101"), new Intent().putExtra("com.garsalio.mpay.IS_LOCALIZATION_FLOW", false));
        chosen.findViewById(R.id.activity_multiple_services_select_back_to_home).performClick();
        // With the extra set to false, the button starts the home page instead and the services
        // page stays open.
        assertEquals("com.garsalio.mpay.activity.home.HomeMainComposeActivity", AppHost.nextStarted(chosen, 15000).getComponent().getClassName());
        assertFalse(chosen.isFinishing());
    }

    @Test
    public void loyaltyBannerShowsTheCodeForTheTill() throws Exception {
        // The loyalty card of the user (the SDK knows the user by the fiscal code).
        backend.state().account(EMAIL).userData.addProperty("fiscalCode", "NRIGLI80A41F205X");
        AppHost.signIn(EMAIL, PASSWORD);
        // The ticket exists only after the sign-in above, so this line must follow it.
        String ticket = SessionManager.getInstance().getLoyaltyTicket();
        LoyaltySdkInterface sdk = LoyaltySdkInterface.Factory.getInstance();
        // Init runs before the card is created, and both use the same fiscal code and ticket.
        LoyaltyTestServer.call((OnCompleteListener<Init> l) -> sdk.doInit(l, "NRIGLI80A41F205X", ticket));
        LoyaltyTestServer.call((OnCompleteListener<LoyaltyCard> l) -> sdk.createLoyaltyCard(l, "NRIGLI80A41F205X", ticket, "3331234567", true));

        FragmentActivity screen = (FragmentActivity) open(StationServicesTest.station("50101"), new Intent());
        // This button opens the code dialog, which appears asynchronously, hence the wait.
        screen.findViewById(R.id.btn_load_payments).performClick();
        waitFor("the code", () -> codeDialog(screen) != null);
        View dialog = codeDialog(screen).getDialog().getWindow().getDecorView();
        String texts = PagopaTest.texts(dialog);
        // Passes if a run of twelve digits appears anywhere in the dialog texts.
        assertTrue(texts, java.util.regex.Pattern.compile("\\d{12}").matcher(texts).find());
        dialog.findViewById(R.id.dialog_transaction_digit_add_code_button).performClick();
        // The add-code button leads to the page for entering a unique code.
        assertEquals(EnterUniqueCodeActivity.class.getName(), AppHost.nextStarted(screen, 15000).getComponent().getClassName());
    }

    /**
     * Returns the first code dialog fragment whose dialog exists, else null. A fragment that is
     * added but not yet showing its dialog is skipped, so waitFor keeps polling until the dialog
     * is up.
     */
    static TransactionDigitDialog codeDialog(FragmentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TransactionDigitDialog && ((TransactionDigitDialog) fragment).getDialog() != null) {
                return (TransactionDigitDialog) fragment;
            }
        }
        return null;
    }
}

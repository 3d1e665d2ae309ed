/*
 * Drives the charging home's address search and its map entry by touch, with a local backend
 * server and a maps server answering, then reads back which stations the map holds. Each test
 * walks the screens in the order the app starts them: opened takes the intent a screen started,
 * AppHost.start builds that screen, and the next step starts from it. setUp has to run before any
 * sign-in, because startBackend points the session at the backend's port. The location set in
 * setUp is far from the stations, so a station on the map shows the search used the place searched
 * and not the user's position. stationsOn reads the map fragment's cluster list to get the station
 * ids.
 */
package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.garsalio.mpay.activity.RegistrationWizardTest.tap;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.HomeMapActivity;
import com.garsalio.mpay.activity.HomeSmartchargeActivity;
import com.garsalio.mpay.activity.SplashscreenActivity;
import com.garsalio.mpay.fragment.HomeMapFragment;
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

import java.util.List;
import java.util.stream.Collectors;

import app.automotive.CarHost;
import app.session2.AppSession;
import mapcluster.MapItem;
import stubs.backend.BackendServer;
import stubs.maps.MapsServer;

/**
 * The charging home's address search: the place found is handed to the map, which looks for the
 * charging stations around it (not around the user) and names the place searched.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location", qualifiers = "w400dp-h900dp")
public class ChargingMapSearchTest {

    static final String EMAIL = "sara.neri@example.com";
    static final String PASSWORD = "Ricarica-77";

    /**
     * An empty rule: it starts no activity itself and serves only waitUntil, which polls a
     * condition against screens that AppHost.start builds.
     */
    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    BackendServer backend;
    MapsServer maps;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        // The maps server runs on a fixed port, while the backend uses a free one, so it is
        // stopped in tearDown to release that port for the next test.
        maps = new MapsServer().start(MapsServer.DEFAULT_PORT);
        // The user is in Rome, far from the charging stations of Milan.
        StationServicesTest.userAt(41.9009, 12.4810);
    }

    /**
     * Only the two servers are stopped here, the maps server first.
     */
    @After
    public void tearDown() {
        maps.stop();
        backend.stop();
    }

    /** The next screen the activity starts of that class (others it starts meanwhile are passed over). */
    static Intent opened(Activity from, String className) throws InterruptedException {
        // The deadline is checked only between calls, and each nextStarted call can run up to 500
        // ms, so the whole wait can reach about 20.5 s. getNextStartedActivity removes each intent
        // it returns, so intents of other classes are dropped here and no later call sees them.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            Intent next = AppHost.nextStarted(from, 500);
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(className)) return next;
        }
        throw new AssertionError("not opened: " + className);
    }

    static RecyclerView.ViewHolder firstRow(Activity screen, int list) throws InterruptedException {
        RecyclerView rows = screen.findViewById(list);
        // The supplier returns null until the adapter has rows and row 0 has a holder, so waitFor
        // keeps trying until then.
        SmartchargeTest.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 ? rows.findViewHolderForAdapterPosition(0) : null);
        // The holder is looked up again after the wait, since the supplier's result is not kept;
        // the assert fails with a message if no row came.
        assertNotNull("no row in the list", rows.findViewHolderForAdapterPosition(0));
        return rows.findViewHolderForAdapterPosition(0);
    }

    /** The charging home as the user opens it: Account, its garage, the car, its charging service. */
    static Activity chargingFromTheCar(stubs.backend.Account account, String email, String password, ComposeTestRule compose) throws Exception {
        // The user's car, whose services include charging.
        account.vehicles.add(JsonParser.parseString("{\"id\":\"9\",\"plate_number\":\"EV123AB\",\"description\":\"Elettrica\","
                + "\"eni_live_services\":[\"RECHARGE\"]}").getAsJsonObject());
        // The car is added to the account before sign-in and before any screen asks the backend
        // for vehicles.
        AppHost.signIn(email, password);
        // Autologin and the session version are set before the splash is built, because the test
        // expects the splash to go on to the compose home by itself.
        AppSession.getInstance().setAutologin(true);
        AppSession.getInstance().setSessionVersion("clienteUnico");
        Activity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        Activity home = AppHost.start(opened(splash, "com.garsalio.mpay.activity.home.HomeMainComposeActivity"));

        // Account, its garage, the car, its charging service.
        AppHost.clickComposeText(home, home.getString(R.string.bottom_bar_account));
        Activity accountScreen = AppHost.start(opened(home, "com.garsalio.mpay.activity.account.AccountActivity"));
        // The account screen's compose content fills in after start, and clickComposeText fails at
        // once when its text is missing, so the garage entry is awaited first.
        compose.waitUntil(15000, () -> AppHost.composeTexts(accountScreen).contains(accountScreen.getString(R.string.account_garage)));
        AppHost.clickComposeText(accountScreen, accountScreen.getString(R.string.account_garage));
        Activity garage = AppHost.start(opened(accountScreen, "com.garsalio.mpay.activity.HomeGarageActivity"));
        // The first garage row is expected to be the car added above.
        tap(firstRow(garage, R.id.items_list).itemView.findViewById(R.id.list_item_vehicle_home_container));
        Activity car = AppHost.start(opened(garage, "com.garsalio.mpay.activity.VehicleDetailActivity"));
        // The first row of the car's available services must carry the charging label, which opens
        // the charging home.
        ShopTest.tapLabelled(firstRow(car, R.id.activity_vehicle_detail_available_services_recycler).itemView, car.getString(R.string.eni_charge));
        return AppHost.start(opened(car, "com.garsalio.mpay.activity.HomeSmartchargeActivity"));
    }

    @Test
    public void addressSearchedOnTheChargingHomeShowsItsChargingStationsOnTheMap() throws Exception {
        // The account is created here and passed in, so chargingFromTheCar can add the car to it
        // before signing in.
        Activity charging = chargingFromTheCar(backend.state().addAccount(EMAIL, PASSWORD), EMAIL, PASSWORD, compose);

        // The address search of the charging home: typed, its suggestion chosen, searched.
        SmartchargeTest.waitFor(() -> charging.findViewById(R.id.layout_search_address_input));
        tap(charging.findViewById(R.id.layout_search_address_input));
        ((EditText) charging.findViewById(R.id.fragment_enicharge_home_address_search_text)).setText("Piazza del Duomo");
        // Choosing the first suggestion fills the field, so place is read back after the tap
        // rather than taken from the typed text; it is the name the map must show.
        tap(firstRow(charging, R.id.fragment_enicharge_home_search_prediction_list).itemView.findViewById(R.id.container));
        String place = ((EditText) charging.findViewById(R.id.fragment_enicharge_home_address_search_text)).getText().toString();
        tap(charging.findViewById(R.id.fragment_enicharge_home_search_button));

        HomeMapActivity map = (HomeMapActivity) AppHost.start(opened(charging, HomeMapActivity.class.getName()));
        // Waiting for the map to show the place also gives its station lookup around that place
        // time to run.
        compose.waitUntil(15000, () -> AppHost.composeTexts(map).contains(place));
        // The charging station by the searched place, and only charging stations.
        assertEquals(List.of("E10001"), stationsOn(map));
        // Back from the map, the charging home is left by its arrow, its toolbar on top.
        StartTest.tap(AppHost.backArrow(charging));
        // The arrow belongs to the charging home, not the map; leaving by it must start the
        // compose home, or opened fails after its wait.
        opened(charging, "com.garsalio.mpay.activity.home.HomeMainComposeActivity");
    }

    @Test
    public void addressTextDeletedAtOnceClearsTheSuggestions() throws Exception {
        Activity charging = chargingFromTheCar(backend.state().addAccount(EMAIL, PASSWORD), EMAIL, PASSWORD, compose);
        SmartchargeTest.waitFor(() -> charging.findViewById(R.id.layout_search_address_input));
        tap(charging.findViewById(R.id.layout_search_address_input));
        EditText text = charging.findViewById(R.id.fragment_enicharge_home_address_search_text);
        text.setText("Piazza del Duomo");
        // Waiting for a first suggestion proves the list was filled before the deletion, so the
        // zero count below comes from clearing it and not from suggestions that never arrived.
        firstRow(charging, R.id.fragment_enicharge_home_search_prediction_list);
        // the whole text selected and deleted: no suggestion is left under the empty field
        text.selectAll();
        // Deleting the range 0 to length in one edit sends one change from the full text to empty,
        // as deleting a selection does, not one change per character.
        text.getText().delete(0, text.length());
        // Runs the main thread for a while so that whatever the text change set off can finish
        // before the adapter is counted.
        SmartchargeTest.idle(1000);
        assertEquals(0, ((RecyclerView) charging.findViewById(R.id.fragment_enicharge_home_search_prediction_list)).getAdapter().getItemCount());
    }

    /** The stations the map has put on it. */
    static List<String> stationsOn(HomeMapActivity map) throws Exception {
        // clusterItems is a private field of HomeMapFragment, read by reflection; if that field is
        // renamed, this line throws NoSuchFieldException.
        java.lang.reflect.Field items = HomeMapFragment.class.getDeclaredField("clusterItems");
        items.setAccessible(true);
        List<MapItem> shown = SmartchargeTest.waitFor(() -> {
            // The fragment is looked up again on each try under home_map_container, since it may
            // be attached only after the activity has started.
            Object fragment = map.getFragmentManager().findFragmentById(R.id.home_map_container);
            try {
                List<MapItem> found = fragment == null ? null : (List<MapItem>) items.get(fragment);
                // An empty list counts as not ready: null makes waitFor try again until stations
                // are placed.
                return found == null || found.isEmpty() ? null : found;
            } catch (IllegalAccessException e) {
                // setAccessible was called above; the checked exception is wrapped because the
                // supplier lambda cannot throw it.
                throw new AssertionError(e);
            }
        });
        assertNotNull("the map shows no stations", shown);
        // Each item becomes its station id, in the list's order, so the caller can compare against
        // an exact list.
        return shown.stream().map(item -> item.getLocationData().getStationId()).collect(Collectors.toList());
    }

    @Test
    public void theChargingHomesMapEntryShowsTheChargingStations() throws Exception {
        // The user is in Milan, by a charging station.
        StationServicesTest.userAt(45.4642, 9.19);
        // Signed in without the splash, so the application settings have to be put into the
        // session by hand below.
        backend.state().addAccount(EMAIL, PASSWORD);
        AppHost.signIn(EMAIL, PASSWORD);
        // The settings as the splash leaves them.
        AppSession.getInstance().setApplicationSettings(format.GsonProvider.createGson()
                .fromJson(backend.state().settings, com.garsalio.mpay.library.network.message.model.ApplicationSettings.class));
        // As openSmartchargeActivity opens it (from the services or a station's card).
        Activity charging = AppHost.start(new Intent().setClassName(ApplicationProvider.getApplicationContext(), HomeSmartchargeActivity.class.getName()));
        // The map entry's button is awaited, because the home's content is added after setup.
        SmartchargeTest.waitFor(() -> charging.findViewById(R.id.fragment_enicharge_home_search_on_map_cta));
        StartTest.tap(charging.findViewById(R.id.fragment_enicharge_home_search_on_map_cta));

        HomeMapActivity map = (HomeMapActivity) AppHost.start(opened(charging, HomeMapActivity.class.getName()));
        // With no place searched, the map looks around the user, who stands by E10001 in this
        // test.
        assertEquals(List.of("E10001"), stationsOn(map));
    }
}

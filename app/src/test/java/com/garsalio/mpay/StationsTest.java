/*
 * Tests how a user reaches a station under Robolectric, with a backend server started signed in
 * before each test: by typing its code, from the finder list and its filters, or from the map list
 * and its place search. Several static helpers are also used by other tests. row forces a
 * RecyclerView to lay out one position, and selection starts the code screen from a caller's
 * intent. mapList fetches the finder's stations for a position and starts the map list with them,
 * and filterBy picks a service on the filter dialog and confirms it. poiSearch opens the place
 * search from the map list. Tests that need a location carry the fixed-location shadow in their
 * @Config, and the place search tests start a maps server and stop it in finally.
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
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.ChooseStationFromListActivity;
import com.garsalio.mpay.activity.HomeSmartchargeActivity;
import com.garsalio.mpay.activity.MapListActivity;
import com.garsalio.mpay.activity.SearchPoiActivity;
import com.garsalio.mpay.activity.StationSelectionActivity;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderLightRequest;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderResponse;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.garsalio.mpay.library.network.message.model.Station;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.automotive.CarHost;
import app.network.NetworkApiClient;
import app.network.ResponseListener;
import stubs.backend.BackendServer;
import stubs.maps.MapsServer;

/**
 * Choosing a station: by its code on the station selection screen, or from the station finder's
 * list; either way the refuel of the station the backend stand-in knows opens (a code it does not
 * know is refused and cleared). A filter chosen on the list's filter dialog adds its stations. The
 * map list (nothing opens it: started with the extras it reads) shows the stations around a
 * position, filters them through the backend and opens one's page; its search field opens the
 * place search, which finds an address on the maps stand-in and hands it back.
 */
@RunWith(RobolectricTestRunner.class)
public class StationsTest {

    /**
     * Credentials the backend is started signed in with.
     */
    static final String EMAIL = "carla.verdi@example.com";
    static final String PASSWORD = "Segreta-2024!";
    /**
     * The class the refuel flow opens for a chosen fuel station.
     */
    static final String REFUEL_HOME = "com.garsalio.mpay.activity.refuel.HomeRefuelActivity";

    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Every test starts from a signed-in account.
        backend = AppHost.startSignedIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        // Stops the server so the next test's setUp can start a fresh one.
        backend.stop();
    }

    /** The list's row at the position, laid out (a row may take the list's whole height). */
    static View row(RecyclerView list, int position) {
        // Scrolling first makes the layout manager place the row for that position.
        list.scrollToPosition(position);
        // An exact 1000 by 2000 measure and layout binds the row even when no frame has laid the
        // list out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // Null if the position still has no view after the layout.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The station code screen (nothing opens it: its only opener, HomeNoPositionFragment, has no host). */
    static StationSelectionActivity selection(Intent extras) {
        // setClass keeps the caller's extras and points the intent at the code screen.
        Intent intent = extras.setClass(ApplicationProvider.getApplicationContext(), StationSelectionActivity.class);
        // setup drives the screen to resumed, so it can take input at once.
        return Robolectric.buildActivity(StationSelectionActivity.class, intent).setup().get();
    }

    @Test
    public void stationCodeOpensThatStationsRefuel() throws Exception {
        // The refuel flow flag and the fuel source type are passed in; the source type must come
        // back on the refuel intent.
        StationSelectionActivity screen = selection(new Intent()
                .putExtra("com.garsalio.mpay.IS_REFUEL_FLOW", true).putExtra("com.garsalio.mpay.source_type", "FUEL"));
        ((EditText) screen.findViewById(R.id.pin_entry_view)).setText("50102");
        // Setting the complete code is enough for the screen to look it up and start the refuel;
        // no button is pressed.
        Intent refuel = AppHost.nextStarted(screen, 15000);
        assertEquals(REFUEL_HOME, refuel.getComponent().getClassName());
        assertEquals("50102", ((Station) refuel.getSerializableExtra("com.garsalio.mpay.station")).getStationID());
        assertEquals("FUEL", refuel.getStringExtra("com.garsalio.mpay.source_type"));
        // The code screen finishes itself once the refuel has started.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownStationCodeIsRefusedAndCleared() throws Exception {
        StationSelectionActivity screen = selection(new Intent());
        EditText code = screen.findViewById(R.id.pin_entry_view);
        // 59999 is a code the backend does not know.
        code.setText("59999");
        // The refusal comes as a dialog; then the field is checked to be emptied for a new code,
        // and the screen stays open.
        waitFor("the refusal", () -> MulticardTest.dialog(screen) != null);
        assertTrue(PagopaTest.texts(MulticardTest.dialog(screen).getDialog().getWindow().getDecorView()).contains("Stazione non trovata"));
        assertEquals("", code.getText().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void chargingCodeOpensThatChargingStation() throws Exception {
        // The field takes a fuel station's five characters: the charging code is handed on as the field hands a code.
        StationSelectionActivity screen = selection(new Intent().putExtra("com.garsalio.mpay.IS_RECHARGE_FLOW", true));
        // The E-prefixed code in the recharge flow leads to the charging home with an
        // ElectricStation extra.
        screen.onPinEntered("E10001");
        Intent charge = AppHost.nextStarted(screen, 15000);
        assertEquals(HomeSmartchargeActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals("E10001", ((ElectricStation) charge.getSerializableExtra("com.garsalio.mpay.station")).getStationID());
    }

    @Test
    public void stationListShowsTheFinderStationsAndOpensOne() throws Exception {
        StationSelectionActivity selection = selection(new Intent());
        // The link to the list is found by its text and tapped.
        StartTest.tap(ShopTest.labelled(selection.getWindow().getDecorView(), selection.getString(R.string.or_choose_from_list)));
        Intent listIntent = AppHost.nextStarted(selection, 5000);
        assertEquals(ChooseStationFromListActivity.class.getName(), listIntent.getComponent().getClassName());
        Activity screen = AppHost.start(listIntent);
        RecyclerView list = screen.findViewById(R.id.primary_list);
        // The adapter is checked for null before its count, since it may not be set yet when
        // polling starts; the finder gives two stations.
        waitFor("the stations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // The code shown in the first row must match the station the refuel opens, formatted with
        // the same resource.
        View first = row(list, 0);
        StartTest.tap(first.findViewById(R.id.container));
        Intent refuel = AppHost.nextStarted(screen, 15000);
        assertEquals(REFUEL_HOME, refuel.getComponent().getClassName());
        String code = ((Station) refuel.getSerializableExtra("com.garsalio.mpay.station")).getStationID();
        assertEquals(screen.getString(R.string.eni_station_code, code), ((android.widget.TextView) first.findViewById(R.id.station_code)).getText().toString());
        // The back arrow finishes the list.
        StartTest.tap(AppHost.backArrow(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void filterOfTheListAddsItsStations() throws Exception {
        // The list is started directly rather than through the code screen.
        FragmentActivity screen = (FragmentActivity) AppHost.start(new Intent().setClassName(ApplicationProvider.getApplicationContext(), ChooseStationFromListActivity.class.getName()));
        RecyclerView list = screen.findViewById(R.id.primary_list);
        waitFor("the stations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Tapping the filter area opens the dialog fragment tagged FilterDialog.
        StartTest.tap(screen.findViewById(R.id.container_layout));
        waitFor("the filters", () -> screen.getSupportFragmentManager().findFragmentByTag("FilterDialog") != null);
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("FilterDialog")).getDialog().getWindow().getDecorView();
        RecyclerView filters = dialog.findViewById(R.id.dialog_filter_poi_filter_list);
        // each filter reads its name in words, not the backend's code; each category's header its word and icon, once
        ArrayList<String> labels = new ArrayList<>(), headers = new ArrayList<>();
        // Every item is laid out through row; an item carries a checkbox label, a section header
        // or neither, and a header must also show an icon drawable.
        for (int i = 0; i < filters.getAdapter().getItemCount(); i++) {
            View item = row(filters, i);
            android.widget.TextView label = item.findViewById(R.id.list_item_checkbox_filter_text), header = item.findViewById(R.id.list_item_icon_text_section_header_text);
            if (label != null) labels.add(label.getText().toString());
            if (header != null) headers.add(header.getText().toString());
            if (header != null) assertNotNull(headers.toString(), ((android.widget.ImageView) item.findViewById(R.id.list_item_icon_text_section_header_image)).getDrawable());
        }
        // Headers appear in this order, each once.
        assertEquals(java.util.List.of(screen.getString(R.string.refuel_services), screen.getString(R.string.fuels_and_products),
                screen.getString(R.string.other_services), screen.getString(R.string.profile_payment)), headers);
        assertTrue(labels.toString(), labels.containsAll(java.util.List.of("Rifornimento", "Ricarica elettrica", "Parcheggio",
                "Bar e caffetteria", "Servizi Telepass", "Gasolio HVO", "Bombole GPL", "Self service per tutti")));
        // Scans the rows for the card holding the parking label, stopping at the first match.
        View parking = null;
        for (int i = 0; parking == null && i < filters.getAdapter().getItemCount(); i++) {
            parking = PagopaTest.card(row(filters, i), "Parcheggio");
        }
        ((CheckBox) parking.findViewById(R.id.list_item_checkbox_filter_check)).setChecked(true);
        // Confirming applies the checked filter, and the list grows from two to four, adding the
        // car parks.
        StartTest.tap(ShopTest.labelled(dialog, screen.getString(R.string.confirm)));
        waitFor("the car parks too", () -> list.getAdapter().getItemCount() == 4);
    }

    /** The map list at the user's position, handed the stations the finder gives there. */
    static FragmentActivity mapList(double latitude, double longitude, LocationData... more) throws Exception {
        // The user is moved to the position first, so the screen sees the same place it is started
        // for.
        StationServicesTest.userAt(latitude, longitude);
        // Asks the finder for the stations at the position through the app's client, using a
        // shared call helper.
        RetrieveStationFinderLightRequest request = new RetrieveStationFinderLightRequest();
        request.getBody().setLatitude(latitude);
        request.getBody().setLongitude(longitude);
        Object reply = EniParkingTest.call((NetworkApiClient c, ResponseListener<RetrieveStationFinderResponse> l) -> c.retrieveStationFinderLight(request, l));
        // The stations are copied into an ArrayList so extra ones can be appended and the list
        // passed as a Serializable extra.
        ArrayList<LocationData> stations = new ArrayList<>(((RetrieveStationFinderResponse) reply).getBody().getStationList());
        // Extra stations let a test add ones the backend does not know.
        stations.addAll(java.util.List.of(more));
        // The search text carries spaces at both ends; poiSearch checks that it is handed on
        // trimmed.
        Intent intent = new Intent().setClassName(ApplicationProvider.getApplicationContext(), MapListActivity.class.getName())
                .putExtra("com.garsalio.mpay.POI_LIST", stations)
                .putExtra("LATITUDE_EXTRA", latitude).putExtra("LONGITUDE_EXTRA", longitude)
                .putExtra("com.garsalio.mpay.ADDRESS_SEARCH_TEXT", " Corso Buenos Aires ");
        return (FragmentActivity) AppHost.start(intent);
    }

    /** Chooses the service's icon on the list's filter dialog and confirms. */
    static void filterBy(FragmentActivity screen, int service) {
        // The filter dialog opens from the toolbar's filter item.
        StartTest.tap(AppHost.toolbarItem(screen, R.id.menu_filters));
        waitFor("the filters", () -> screen.getSupportFragmentManager().findFragmentByTag("FilterDialog") != null);
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("FilterDialog")).getDialog().getWindow().getDecorView();
        // The in-evidence list of service icons, not the checkbox list.
        RecyclerView icons = dialog.findViewById(R.id.dialog_filter_poi_in_evidence_list);
        View icon = null;
        // Takes the first icon whose card holds the service's label.
        for (int i = 0; icon == null && i < icons.getAdapter().getItemCount(); i++) {
            icon = PagopaTest.card(row(icons, i), screen.getString(service));
        }
        StartTest.tap(icon);
        // Confirming closes the dialog and filters the list.
        StartTest.tap(ShopTest.labelled(dialog, screen.getString(R.string.confirm)));
    }

    @Test
    @Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location")
    public void mapListFilteredByCarParksShowsThoseAroundAndOpensOne() throws Exception {
        // This position is near the stations the backend knows.
        FragmentActivity screen = mapList(45.4660, 9.1920);
        RecyclerView list = screen.findViewById(R.id.activity_map_list_list);
        // Five stations are expected, and the first row must show a distance in km, which needs
        // the user's position.
        waitFor("the stations with their distance", () -> list.getAdapter().getItemCount() == 5
                && PagopaTest.texts(row(list, 0)).contains(screen.getString(R.string.km)));

        // Filtering by parking leaves the two car parks.
        filterBy(screen, R.string.parking);
        waitFor("the car parks", () -> list.getAdapter().getItemCount() == 2);
        // Tapping a row's header container opens the station detail for G20001 with a parking
        // extra.
        StartTest.tap(row(list, 0).findViewById(R.id.list_item_map_list_poi_header_container));
        Intent detail = AppHost.nextStarted(screen, 15000);
        assertEquals("com.garsalio.mpay.activity.EniStationDetailActivity", detail.getComponent().getClassName());
        assertEquals("G20001", ((LocationData) detail.getSerializableExtra("com.garsalio.mpay.station")).getStationId());
        assertNotNull(detail.getSerializableExtra("com.garsalio.mpay.ENI_PARKING"));
        // the back arrow, at the top, goes back to the map
        StartTest.tap(AppHost.backArrow(screen));
        // Waits up to 5000 ms for the map home to start.
        assertNotNull(SmartchargeTest.started(screen, "com.garsalio.mpay.activity.HomeMapActivity", 5000));
    }

    @Test
    @Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location")
    public void mapListFilterWithNoStationAroundSaysSo() throws Exception {
        // A position where filtering by parking finds nothing, so the screen shows its no-stations
        // dialog.
        FragmentActivity screen = mapList(41.9009, 12.4810);
        filterBy(screen, R.string.parking);
        waitFor("the notice", () -> MulticardTest.dialog(screen) != null);
        assertTrue(PagopaTest.texts(MulticardTest.dialog(screen).getDialog().getWindow().getDecorView()).contains(screen.getString(R.string.no_enistation_founded)));
    }

    @Test
    @Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location")
    public void mapListStationTheBackendNoLongerKnowsShowsItsError() throws Exception {
        // A station right beside the user with code 59999, which the backend does not know, added
        // as the sixth row.
        LocationData gone = new LocationData(45.4661, 9.1921);
        gone.setStationId("59999");
        FragmentActivity screen = mapList(45.4660, 9.1920, gone);
        RecyclerView list = screen.findViewById(R.id.activity_map_list_list);
        waitFor("the stations", () -> list.getAdapter().getItemCount() == 6);
        // Row index 5 is the added station; tapping it brings the backend's refusal as an error
        // dialog, and nothing is started.
        StartTest.tap(row(list, 5).findViewById(R.id.list_item_map_list_poi_header_container));
        waitFor("the error", () -> MulticardTest.dialog(screen) != null);
        assertTrue(PagopaTest.texts(MulticardTest.dialog(screen).getDialog().getWindow().getDecorView()).contains("Stazione non trovata"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The place search as the map list's search field opens it, with the maps stand-in answering. */
    static SearchPoiActivity poiSearch() throws Exception {
        FragmentActivity list = mapList(45.4660, 9.1920);
        // The search field opens the place search carrying the map list's text without its
        // surrounding spaces.
        StartTest.tap(list.findViewById(R.id.layout_address_search_text));
        Intent intent = AppHost.nextStarted(list, 15000);
        assertEquals("Corso Buenos Aires", intent.getStringExtra("com.garsalio.mpay.ADDRESS_SEARCH_TEXT"));
        return (SearchPoiActivity) AppHost.start(intent);
    }

    @Test
    @Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location")
    public void placeSearchFindsTheChosenAddressAndHandsItBack() throws Exception {
        // The maps server on its default port answers the place search; finally stops it even when
        // an assertion fails.
        MapsServer maps = new MapsServer().start(MapsServer.DEFAULT_PORT);
        try {
            SearchPoiActivity search = poiSearch();
            RecyclerView predictions = search.findViewById(R.id.activity_search_poi_prediction_list);
            // The handed-on text yields one prediction.
            waitFor("the address", () -> predictions.getAdapter().getItemCount() == 1);
            // The prediction is chosen, search is pressed, and the screen finishes with its
            // result.
            StartTest.tap(row(predictions, 0).findViewById(R.id.container));
            StartTest.tap(ShopTest.labelled(search.getWindow().getDecorView(), search.getString(R.string.search)));
            waitFor("the place", search::isFinishing);
            assertEquals(android.app.Activity.RESULT_OK, shadowOf(search).getResultCode());
            Intent place = shadowOf(search).getResultIntent();
            assertEquals("Corso Buenos Aires, 33, Milano, MI, Italia", place.getStringExtra("com.garsalio.mpay.ADDRESS_SEARCH_TEXT"));
            // The latitude comes back as a Serializable Double and is compared within 1e-6.
            assertEquals(45.4781, (Double) place.getSerializableExtra("LATITUDE_EXTRA"), 1e-6);
        } finally {
            maps.stop();
        }
    }

    @Test
    @Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location")
    public void placeSearchNeedsAQueryAndSaysWhenNothingIsFound() throws Exception {
        MapsServer maps = new MapsServer().start(MapsServer.DEFAULT_PORT);
        try {
            SearchPoiActivity search = poiSearch();
            android.widget.EditText field = search.findViewById(R.id.activity_search_poi_address_search_text);
            // An empty query disables the search button.
            field.setText("");
            assertFalse(search.findViewById(R.id.activity_search_poi_search_button).isEnabled());
            // A query the maps server finds nothing for brings the no-results dialog, and the
            // screen stays open.
            field.setText("via inesistente atlantide");
            StartTest.tap(ShopTest.labelled(search.getWindow().getDecorView(), search.getString(R.string.search)));
            waitFor("the notice", () -> MulticardTest.dialog(search) != null);
            assertTrue(PagopaTest.texts(MulticardTest.dialog(search).getDialog().getWindow().getDecorView()).contains(search.getString(R.string.no_poi_retrieved)));
            assertFalse(search.isFinishing());
        } finally {
            maps.stop();
        }
    }
}

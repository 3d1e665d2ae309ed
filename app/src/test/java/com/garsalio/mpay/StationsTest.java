package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import com.garsalio.mpay.activity.StationSelectionActivity;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.Station;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/**
 * Choosing a station: by its code on the station selection screen, or from the station finder's
 * list; either way the refuel of the station the backend stand-in knows opens (a code it does not
 * know is refused and cleared). A filter chosen on the list's filter dialog adds its stations.
 */
@RunWith(RobolectricTestRunner.class)
public class StationsTest {

    static final String EMAIL = "carla.verdi@example.com";
    static final String PASSWORD = "Segreta-2024!";
    static final String REFUEL_HOME = "com.garsalio.mpay.activity.refuel.HomeRefuelActivity";

    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startSignedIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The list's row at the position, laid out (a row may take the list's whole height). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The station code screen (nothing opens it: its only opener, HomeNoPositionFragment, has no host). */
    static StationSelectionActivity selection(Intent extras) {
        Intent intent = extras.setClass(ApplicationProvider.getApplicationContext(), StationSelectionActivity.class);
        return Robolectric.buildActivity(StationSelectionActivity.class, intent).setup().get();
    }

    @Test
    public void stationCodeOpensThatStationsRefuel() throws Exception {
        StationSelectionActivity screen = selection(new Intent()
                .putExtra("com.garsalio.mpay.IS_REFUEL_FLOW", true).putExtra("com.garsalio.mpay.source_type", "FUEL"));
        ((EditText) screen.findViewById(R.id.pin_entry_view)).setText("50102");
        Intent refuel = AppHost.nextStarted(screen, 15000);
        assertEquals(REFUEL_HOME, refuel.getComponent().getClassName());
        assertEquals("50102", ((Station) refuel.getSerializableExtra("com.garsalio.mpay.station")).getStationID());
        assertEquals("FUEL", refuel.getStringExtra("com.garsalio.mpay.source_type"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownStationCodeIsRefusedAndCleared() throws Exception {
        StationSelectionActivity screen = selection(new Intent());
        EditText code = screen.findViewById(R.id.pin_entry_view);
        code.setText("59999");
        waitFor("the refusal", () -> MulticardTest.dialog(screen) != null);
        assertTrue(PagopaTest.texts(MulticardTest.dialog(screen).getDialog().getWindow().getDecorView()).contains("Station not found"));
        assertEquals("", code.getText().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void chargingCodeOpensThatChargingStation() throws Exception {
        // The field takes a fuel station's five characters: the charging code is handed on as the field hands a code.
        StationSelectionActivity screen = selection(new Intent().putExtra("com.garsalio.mpay.IS_RECHARGE_FLOW", true));
        screen.onPinEntered("E10001");
        Intent charge = AppHost.nextStarted(screen, 15000);
        assertEquals(HomeSmartchargeActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals("E10001", ((ElectricStation) charge.getSerializableExtra("com.garsalio.mpay.station")).getStationID());
    }

    @Test
    public void stationListShowsTheFinderStationsAndOpensOne() throws Exception {
        StationSelectionActivity selection = selection(new Intent());
        selection.findViewById(R.id.fragment_station_selection_choose_from_list_button).performClick();
        Intent listIntent = AppHost.nextStarted(selection, 5000);
        assertEquals(ChooseStationFromListActivity.class.getName(), listIntent.getComponent().getClassName());
        Activity screen = AppHost.start(listIntent);
        RecyclerView list = screen.findViewById(R.id.primary_list);
        waitFor("the stations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        View first = row(list, 0);
        first.findViewById(R.id.container).performClick();
        Intent refuel = AppHost.nextStarted(screen, 15000);
        assertEquals(REFUEL_HOME, refuel.getComponent().getClassName());
        String code = ((Station) refuel.getSerializableExtra("com.garsalio.mpay.station")).getStationID();
        assertEquals(screen.getString(R.string.eni_station_code, code), ((android.widget.TextView) first.findViewById(R.id.station_code)).getText().toString());
    }

    @Test
    public void filterOfTheListAddsItsStations() throws Exception {
        FragmentActivity screen = (FragmentActivity) AppHost.start(new Intent().setClassName(ApplicationProvider.getApplicationContext(), ChooseStationFromListActivity.class.getName()));
        RecyclerView list = screen.findViewById(R.id.primary_list);
        waitFor("the stations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        screen.findViewById(R.id.container_layout).performClick();
        waitFor("the filters", () -> screen.getSupportFragmentManager().findFragmentByTag("FilterDialog") != null);
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("FilterDialog")).getDialog().getWindow().getDecorView();
        RecyclerView filters = dialog.findViewById(R.id.dialog_filter_poi_filter_list);
        View parking = null;
        for (int i = 0; parking == null && i < filters.getAdapter().getItemCount(); i++) {
            parking = PagopaTest.card(row(filters, i), "PARKING");
        }
        ((CheckBox) parking.findViewById(R.id.list_item_checkbox_filter_check)).setChecked(true);
        dialog.findViewById(R.id.dialog_filter_poi_confirm_button).performClick();
        waitFor("the car parks too", () -> list.getAdapter().getItemCount() == 4);
    }
}

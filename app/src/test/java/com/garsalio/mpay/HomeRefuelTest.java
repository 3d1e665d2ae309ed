/*
 * Robolectric tests of the refuel entry. They cover the home's refuel button, a station handed in
 * by intent, and the station-code screen used when no station is near. The config replaces
 * location with CarHost.FixedLocation, instruments the location library so its calls reach that
 * shadow, and fixes a 400×900 dp screen. setUp starts a signed-in stub backend and grants and
 * enables GPS; each test then places the user and follows the chain of started intents.
 * refuelHome, typeCode and nearestPumps are package-visible so that other tests can reach the same
 * screens.
 */
package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.RefuelCommonSourceListActivity;
import com.garsalio.mpay.activity.home.HomeMainComposeActivity;
import com.garsalio.mpay.activity.refuel.HomeRefuelActivity;
import com.garsalio.mpay.activity.refuel.InsertCodeRefuelActivity;
import com.garsalio.mpay.library.network.message.model.Station;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.automotive.CarHost;
import app.session2.AppSession;
import stubs.backend.BackendServer;

/**
 * The refuel entry with the backend stand-in answering: the home's refuel goes on to the pumps of
 * the station nearest the user; with none near, the station's code is typed in instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location", qualifiers = "w400dp-h900dp")
public class HomeRefuelTest {

    /**
     * Started fresh for every test in setUp and stopped in tearDown.
     */
    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startSignedIn("giulia.neri@example.com", "Parola-2026!");
        Application app = ApplicationProvider.getApplicationContext();
        // Both location permissions are granted and the GPS provider is enabled, so the refuel
        // screen can ask for a position without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The refuel entry as openRefuel(null) opens it. */
    static Activity refuelHome() {
        // The intent carries no station or source extras, so the screen has to search for a
        // station by location.
        return AppHost.start(new Intent().setClassName(ApplicationProvider.getApplicationContext(), HomeRefuelActivity.class.getName()));
    }

    /** The digit field that takes the next digit: the enabled one, still empty. */
    static SemanticsNode emptyField(Activity screen) {
        // Walks every semantics node under the decor view and returns the first one that accepts
        // text, is not disabled and is still empty; it returns null once every field is filled or
        // disabled.
        for (SemanticsNode node : AppHost.composeNodes(screen.getWindow().getDecorView(), new ArrayList<>())) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())
                    && !node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())
                    && node.getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText().isEmpty()) {
                return node;
            }
        }
        return null;
    }

    /** Types the station code into the code screen, one digit a field. */
    static void typeCode(Activity screen, String code) {
        for (char digit : code.toCharArray()) {
            // Each digit waits for a fresh empty field, because the next field only becomes the
            // enabled, empty one after the previous field has taken its digit.
            waitFor("the field for " + digit, () -> emptyField(screen) != null);
            // Text is set through the node's SetText semantics action rather than through key
            // events.
            emptyField(screen).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                    .invoke(new AnnotatedString(String.valueOf(digit), List.of()));
        }
    }

    /** The pumps of station 50101, by which the user stands, as the home's refuel opens them. */
    static Activity nearestPumps() throws Exception {
        // Places the user beside station 50101 of the stub backend.
        StationServicesTest.userAt(45.4660, 9.1920);
        // The stations near the user were proposed at the launch already.
        AppSession.getInstance().setGpsActive(false);
        // setup() takes the home through create, start and resume before its refuel entry is
        // awaited.
        return nearestPumps(Robolectric.buildActivity(HomeMainComposeActivity.class).setup().get());
    }

    /** The pumps of the station nearest the user, from that home's refuel. */
    static Activity nearestPumps(Activity home) throws Exception {
        // Waits until the home has rendered its refuel entry.
        waitFor("the refuel", () -> AppHost.composeTexts(home).contains(home.getString(R.string.do_refuel)));
        AppHost.clickComposeText(home, home.getString(R.string.do_refuel));
        Intent entry = AppHost.nextStarted(home, 15000);
        assertEquals(HomeRefuelActivity.class.getName(), entry.getComponent().getClassName());

        Activity refuel = AppHost.start(entry);
        // With a station near, the refuel entry moves on to that station's pumps without any
        // input.
        Intent next = AppHost.nextStarted(refuel, 15000);
        assertEquals(RefuelCommonSourceListActivity.class.getName(), next.getComponent().getClassName());
        // The station travels as a serializable extra, and its id identifies which station was
        // chosen.
        assertEquals("50101", ((Station) next.getSerializableExtra("com.garsalio.mpay.station")).getStationID());
        Activity pumps = AppHost.start(next);
        // Returns only once pump 2 is on screen, so callers can act on the pumps straight away.
        waitFor("the station's pumps", () -> StationServicesTest.pump(pumps, 2) != null);
        return pumps;
    }

    @Test
    public void refuelOfTheHomeGoesToTheNearestStationsPumps() throws Exception {
        nearestPumps();
    }

    @Test
    public void aStationHandedInGoesToItsPumpsAndForItsShopToItsTills() throws Exception {
        Station station = StationServicesTest.station("50101");
        // Each pair names a source type and the activity it must lead to: FUEL leads to the pump
        // list and SHOP to the till list.
        for (String[] source : new String[][]{{"FUEL", RefuelCommonSourceListActivity.class.getName()},
                {"SHOP", "com.garsalio.mpay.activity.CashCommonListActivity"}}) {
            Activity refuel = AppHost.start(new Intent().setClassName(ApplicationProvider.getApplicationContext(), HomeRefuelActivity.class.getName())
                    .putExtra("com.garsalio.mpay.station", (java.io.Serializable) station).putExtra("com.garsalio.mpay.source_type", source[0]));
            Intent next = AppHost.nextStarted(refuel, 15000);
            assertEquals(source[1], next.getComponent().getClassName());
            assertEquals("50101", ((Station) next.getSerializableExtra("com.garsalio.mpay.station")).getStationID());
        }
    }

    @Test
    public void noStationNearLeadsToTheCodeOfTheStation() throws Exception {
        // Places the user far from the stub stations, so the search finds none.
        CarHost.FixedLocation.at(41.9028, 12.4964);
        Activity refuel = refuelHome();
        waitFor("no station", () -> AppHost.composeTexts(refuel).contains(refuel.getString(R.string.no_enistation_founded)));
        AppHost.clickComposeText(refuel, refuel.getString(R.string.insert_code));
        Intent code = AppHost.nextStarted(refuel, 15000);
        assertEquals(InsertCodeRefuelActivity.class.getName(), code.getComponent().getClassName());

        Activity screen = AppHost.start(code);
        // 50102 is a known station; once its five digits are typed, the screen looks it up and
        // opens its pumps.
        typeCode(screen, "50102");
        Intent next = AppHost.nextStarted(screen, 15000);
        // nextStarted gives null when nothing starts within the wait, so the message explains the
        // failure.
        assertNotNull("the code led nowhere", next);
        assertEquals(RefuelCommonSourceListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("50102", ((Station) next.getSerializableExtra("com.garsalio.mpay.station")).getStationID());
    }

    @Test
    public void aCodeNoStationHasShowsTheError() throws Exception {
        Activity screen = AppHost.start(new Intent().setClassName(ApplicationProvider.getApplicationContext(), InsertCodeRefuelActivity.class.getName()));
        // No station has code 99999, so the backend answers with an error.
        typeCode(screen, "99999");
        // The backend's message, on the screen's popup.
        waitFor("the error", () -> ShadowDialog.getLatestDialog() != null && AppHost.composeNodes(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView(), new ArrayList<>()).stream().anyMatch(node -> "Stazione non trovata".equals(AppHost.text(node))));
        // No activity may start for an unknown code.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Closed, the popup leaves the user on the code screen, still signed in.
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        AppHost.clickComposeText(popup.getWindow().getDecorView(), screen.getString(R.string.close));
        // A one-second wait is enough to show that closing the popup starts nothing.
        Intent next = AppHost.nextStarted(screen, 1000);
        assertNull("closing the error opened " + (next == null ? null : next.getComponent()), next);
        assertFalse(popup.isShowing());
        assertFalse(screen.isFinishing());
        // The error must not sign the user out.
        assertTrue(app.session.SessionManager.getInstance().isRegistered());
    }
}

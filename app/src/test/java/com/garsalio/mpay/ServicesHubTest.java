package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.EnterUniqueCodeActivity;
import com.garsalio.mpay.activity.OtherServicesHomeActivity;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/**
 * The services hub: the list of the other services opens a service's landing page, whose button
 * searches the map for it; a receipt's unique code, read from its QR code, is sent to the backend
 * stand-in, which takes each code once.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesHubTest {

    static final String EMAIL = "luca.bianchi@example.com";
    static final String PASSWORD = "Segreta-2024!";
    /** Product, amount, progressive, terminal, unique code, litres and card bin, as a receipt's QR code holds them. */
    static final String QR = "01" + "00002500" + "123456" + "87654321" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ0" + "001250" + "411111";

    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startSignedIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void serviceOfTheListOpensItsLandingAndItsMap() throws Exception {
        Activity list = AppHost.start(new Intent(ApplicationProvider.getApplicationContext(), OtherServicesHomeActivity.class));
        RecyclerView services = list.findViewById(R.id.activity_other_services_home_recycler);
        assertEquals(6, services.getAdapter().getItemCount());
        StationsTest.row(services, 0).findViewById(R.id.list_item_all_other_services_container).performClick();

        Intent landing = AppHost.nextStarted(list, 5000);
        assertEquals("ENICAFE", landing.getStringExtra("SERVICE_TYPE"));
        Activity page = AppHost.start(landing);
        TextView button = page.findViewById(R.id.activity_service_intermediary_yellow_button);
        assertEquals(page.getString(R.string.show_near_cafe), button.getText().toString());
        button.performClick();

        Intent map = AppHost.nextStarted(page, 5000);
        assertEquals("com.garsalio.mpay.activity.HomeMapActivity", map.getComponent().getClassName());
        assertEquals("ENICAFE", ((Filter) map.getSerializableExtra("INITIAL_FILTER")).getName());
        assertTrue(map.getBooleanExtra("IS_FILTER_NEAREST_POI", false));
    }

    @Test
    public void stopServiceIsListedOnlyForItsUsersAndOpensTheParking() throws Exception {
        backend.state().account(EMAIL).userData.getAsJsonObject("userStatus").add("enabledFunctions", JsonParser.parseString("[\"MOONEYGO\"]"));
        AppHost.signIn(EMAIL, PASSWORD);
        Activity list = AppHost.start(new Intent(ApplicationProvider.getApplicationContext(), OtherServicesHomeActivity.class));
        RecyclerView services = list.findViewById(R.id.activity_other_services_home_recycler);
        assertEquals(7, services.getAdapter().getItemCount());
        StationsTest.row(services, 5).findViewById(R.id.list_item_all_other_services_container).performClick();

        Activity page = AppHost.start(AppHost.nextStarted(list, 5000));
        assertEquals(page.getString(R.string.mooneygo_title_landing), ((TextView) page.findViewById(R.id.activity_service_intermediary_title_text)).getText().toString());
        page.findViewById(R.id.activity_service_intermediary_yellow_button).performClick();
        assertEquals("com.garsalio.mpay.activity.HomeParkingActivity", AppHost.nextStarted(page, 5000).getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void scannedUniqueCodeIsSentOnce() throws Exception {
        EnterUniqueCodeActivity screen = (EnterUniqueCodeActivity) AppHost.start(new Intent(ApplicationProvider.getApplicationContext(), EnterUniqueCodeActivity.class));
        screen.findViewById(R.id.fragment_enter_unique_code_scan_qrcode_cta).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.garsalio.mpay.activity.ScanActivity", scan.getComponent().getClassName());

        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", QR));
        assertEquals("25,00", ((TextView) screen.findViewById(R.id.fragment_enter_unique_code_amount_text)).getText().toString());
        // the scanner's start may also stand in the plain started list: only what the add starts counts
        while (shadowOf(screen).getNextStartedActivity() != null) { }
        screen.findViewById(R.id.fragment_enter_unique_code_add_button).performClick();
        assertEquals("com.garsalio.mpay.activity.EnterUniqueCodeSuccessActivity", AppHost.nextStarted(screen, 15000).getComponent().getClassName());

        // The same code again is refused with the backend's message.
        screen.findViewById(R.id.fragment_enter_unique_code_add_button).performClick();
        waitFor("the refusal", () -> MulticardTest.dialog((FragmentActivity) screen) != null);
        assertTrue(PagopaTest.texts(MulticardTest.dialog(screen).getDialog().getWindow().getDecorView()).contains("Unique code already used"));
    }
}

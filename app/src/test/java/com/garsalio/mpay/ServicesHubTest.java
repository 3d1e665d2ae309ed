package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.AssertionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.EnterUniqueCodeActivity;
import com.garsalio.mpay.activity.OtherServicesHomeActivity;
import com.garsalio.mpay.activity.SplashscreenActivity;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.List;

import app.session2.AppSession;
import stubs.backend.BackendServer;

/**
 * The services hub: the list of the other services opens a service's landing page, whose button
 * searches the map for it; a receipt's unique code, read from its QR code by the scanner screen, is
 * sent to the backend stand-in, which takes each code once.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesHubTest {

    static final String EMAIL = "luca.bianchi@example.com";
    static final String PASSWORD = "Segreta-2024!";
    /** Product, amount, progressive, terminal, unique code, litres and card bin, as a receipt's QR code holds them. */
    static final String QR = "01" + "00002500" + "123456" + "87654321" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ0" + "001250" + "411111";

    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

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
    public void arrowOfTheServiceListClosesIt() throws Exception {
        Activity list = AppHost.start(new Intent(ApplicationProvider.getApplicationContext(), OtherServicesHomeActivity.class));
        // the list's first row lies below the toolbar, not over its arrow
        StartTest.tap(AppHost.backArrow(list));
        assertTrue(list.isFinishing());
    }

    /** The home, as the splash opens it for the user signed in. */
    static Activity home() throws InterruptedException {
        AppSession.getInstance().setAutologin(true);
        AppSession.getInstance().setSessionVersion("clienteUnico");
        Activity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        return open(splash, "com.garsalio.mpay.activity.home.HomeMainComposeActivity");
    }

    /**
     * The screen of that class that the activity starts, once started (what it starts before, such
     * as a permission request or the stations where the user is, is passed over).
     */
    public static Activity open(Activity from, String className) throws InterruptedException {
        return AppHost.start(started(from, className));
    }

    /** The intent of the screen of that class that the activity starts, as open(). */
    static Intent started(Activity from, String className) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            Intent next = AppHost.nextStarted(from, 1000);
            if (next != null && next.getComponent() != null && className.equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(className + " not started");
    }

    /** Taps the view as a finger does: it is shown, enabled and has a size. */
    static void tap(View view) {
        assertTrue("not enabled: " + view, view.isEnabled());
        StartTest.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first composable that shows the text, as tap(compose, matcher). */
    public static void tap(ComposeTestRule compose, String text) {
        tap(compose, FiltersKt.hasText(text, false, false));
    }

    /**
     * Taps the first composable that matches (its click action), scrolled into view where its
     * screen scrolls, once it is displayed with a size.
     */
    static void tap(ComposeTestRule compose, SemanticsMatcher matcher) {
        compose.waitUntilAtLeastOneExists(matcher, 15000);
        SemanticsNodeInteraction node = compose.onAllNodes(matcher, false).get(0);
        try {
            ActionsKt.performScrollTo(node);
        } catch (AssertionError notInAScrollingScreen) {
            // it stands where it is shown
        }
        AssertionsKt.assertIsDisplayed(node);
        Rect bounds = node.fetchSemanticsNode(null).getBoundsInRoot();
        assertTrue("no size: " + bounds, bounds.getWidth() > 0 && bounds.getHeight() > 0);
        ActionsKt.performSemanticsAction(node, SemanticsActions.INSTANCE.getOnClick());
        compose.waitForIdle();
    }

    /** The image card above the title (a banner of the home), as tap() finds it. */
    static SemanticsMatcher cardAbove(ComposeTestRule compose, String title) {
        SemanticsMatcher text = FiltersKt.hasText(title, false, false);
        compose.waitUntilAtLeastOneExists(text, 15000);
        SemanticsNode node = compose.onAllNodes(text, false).get(0).fetchSemanticsNode(null);
        List<SemanticsNode> siblings = node.getParent().getChildren();
        int above = -1;
        for (int i = 1; i < siblings.size(); i++) {
            if (siblings.get(i).getId() == node.getId()) above = siblings.get(i - 1).getId();
        }
        int card = above;
        return new SemanticsMatcher("the card above " + title, candidate -> candidate.getId() == card);
    }

    /** The Services tab, from the home's bottom bar. */
    static Activity servicesTab(ComposeTestRule compose) throws InterruptedException {
        Activity home = home();
        tap(compose, home.getString(R.string.bottom_bar_services));
        return open(home, "com.garsalio.mpay.activity.services.ServicesActivity");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void washSheetSearchesTheMapForTheWashStations() throws Exception {
        Activity services = servicesTab(compose);
        tap(compose, services.getString(R.string.wash));
        tap(compose, services.getString(R.string.search_on_map));
        Intent map = started(services, "com.garsalio.mpay.activity.HomeMapActivity");
        assertEquals("ENIWASH24", ((Filter) map.getSerializableExtra("INITIAL_FILTER")).getName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cafeBannerOfTheHomeOpensTheCafeSheet() throws Exception {
        Activity home = home();
        String cafe = home.getString(R.string.enilive_cafe);
        tap(compose, cardAbove(compose, cafe));
        tap(compose, home.getString(R.string.search_on_map));
        Intent map = started(home, "com.garsalio.mpay.activity.HomeMapActivity");
        assertEquals("ENICAFE", ((Filter) map.getSerializableExtra("INITIAL_FILTER")).getName());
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

        Activity scanner = AppHost.start(scan);
        assertEquals(screen.getString(R.string.scan_qrcode_title), ((TextView) scanner.findViewById(R.id.custom_qrcode_scanner_message)).getText().toString());
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, decoded(scanner, QR));
        assertEquals("25,00", ((TextView) screen.findViewById(R.id.fragment_enter_unique_code_amount_text)).getText().toString());
        // the scanner's start may also stand in the plain started list: only what the add starts counts
        while (shadowOf(screen).getNextStartedActivity() != null) { }
        screen.findViewById(R.id.fragment_enter_unique_code_add_button).performClick();
        assertEquals("com.garsalio.mpay.activity.EnterUniqueCodeSuccessActivity", AppHost.nextStarted(screen, 15000).getComponent().getClassName());

        // The same code again is refused with the backend's message.
        screen.findViewById(R.id.fragment_enter_unique_code_add_button).performClick();
        waitFor("the refusal", () -> MulticardTest.dialog((FragmentActivity) screen) != null);
        assertTrue(PagopaTest.texts(MulticardTest.dialog(screen).getDialog().getWindow().getDecorView()).contains("Codice univoco già utilizzato"));
    }

    @Test
    public void aCodeThatIsNotAReceiptsIsRefusedAndACancelledScanFillsNothing() throws Exception {
        EnterUniqueCodeActivity screen = (EnterUniqueCodeActivity) AppHost.start(new Intent(ApplicationProvider.getApplicationContext(), EnterUniqueCodeActivity.class));
        TextView amount = screen.findViewById(R.id.fragment_enter_unique_code_amount_text);
        screen.findViewById(R.id.fragment_enter_unique_code_scan_qrcode_cta).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity scanner = AppHost.start(scan);
        scanner.onBackPressed();
        assertTrue(scanner.isFinishing());
        shadowOf(screen).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("", amount.getText().toString());

        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, decoded(AppHost.start(scan), "https://example.com/menu"));
        waitFor("the refusal", () -> MulticardTest.dialog(screen) != null);
        assertTrue(PagopaTest.texts(MulticardTest.dialog(screen).getDialog().getWindow().getDecorView()).contains(screen.getString(R.string.qr_scan_invalid_code)));
        assertEquals("", amount.getText().toString());
    }

    /**
     * Hands the scanner a decoded code as the library's decoder thread does (a decode-succeeded
     * message to the scanner view's result handler) and returns what the scanner answers.
     */
    static Intent decoded(Activity scanner, String code) throws Exception {
        BarcodeView view = ((DecoratedBarcodeView) scanner.findViewById(R.id.activity_scan_scanner)).getBarcodeView();
        // the scanner beeps on a code: the media player plays whatever it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Field handler = BarcodeView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        Message.obtain((Handler) handler.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        return shadowOf(scanner).getResultIntent();
    }
}

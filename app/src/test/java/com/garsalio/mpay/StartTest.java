/*
 * Exercises the app's start and the screens reached from it against a test backend, which is
 * started before each test and stopped after it. Most tests shape the backend state and the
 * session singletons, drive the splash with splashRoute, and check the class name of the screen it
 * starts. Some then start that screen with AppHost.start and go on to the next one. The static
 * helpers tap, touched and within imitate a finger tap by hit-testing the view tree.
 * homeOfTappedPush and startedScreen turn a received push into the screens it opens.
 */
package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import androidx.viewpager2.widget.ViewPager2;

import com.garsalio.enilive.R;

import com.garsalio.mpay.activity.BaseFlowActivity;
import com.garsalio.mpay.activity.ErrorActivity;
import com.garsalio.mpay.activity.OnboardingActivity;
import com.garsalio.mpay.activity.SplashscreenActivity;
import com.garsalio.mpay.activity.TutorialTourActivity;
import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.util.CryptoUtil;

import com.google.gson.JsonObject;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.network.NetworkApiClient;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;
import stubs.backend.BackendServer;

/**
 * The start of the app: the splash loads the settings from the backend stand-in and routes the
 * user by the state of the session.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Credentials given both to the backend account and to AppHost.signIn; the two must match for
     * the sign-in to succeed.
     */
    static final String EMAIL = "mario.rossi@example.com";
    static final String PASSWORD = "Secret-123";

    /**
     * The empty rule starts no activity itself; the tests use it to wait for and find composables
     * of screens they start through Robolectric.
     */
    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    Intent splashRoute() throws InterruptedException {
        return splashRoute(null);
    }

    /** The screen the splash opened with the intent (null: the launcher's) starts. */
    Intent splashRoute(Intent intent) throws InterruptedException {
        // A null intent builds the activity with Robolectric's default launch intent.
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class, intent).setup().get();
        // The long bound covers the splash loading the settings before it routes.
        Intent next = AppHost.nextStarted(splash, 20000);
        assertNotNull("the splash started no screen", next);
        return next;
    }

    /** Signs the user in and follows the splash, which loads the settings, to the home. */
    Activity signedInHome() throws Exception {
        // All three steps are needed: with only the autologin flag and session version set,
        // userWhoseSessionIsGoneIsAskedToSignIn shows the splash routing to the login screen
        // instead.
        AppHost.signIn(EMAIL, PASSWORD);
        AppSession.getInstance().setAutologin(true);
        AppSession.getInstance().setSessionVersion("clienteUnico");
        Intent next = splashRoute();
        assertEquals("com.garsalio.mpay.activity.home.HomeMainComposeActivity", next.getComponent().getClassName());
        return AppHost.start(next);
    }

    @Test
    public void newUserIsShownTheOnboarding() throws Exception {
        // No account and no sign-in, so the splash treats this as a new user.
        Intent next = splashRoute();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

        OnboardingActivity onboarding = (OnboardingActivity) AppHost.start(next);
        ViewPager2 pages = onboarding.findViewById(R.id.activity_onboarding_viewpager);
        // Three pages, matching the three rows of pageTexts and the loop bound below.
        assertEquals(3, pages.getAdapter().getItemCount());

        // Each page shows its texts and art; the arrows turn the pages, the previous one on the last
        // page too, whose start button leads to the home.
        int[][] pageTexts = {{R.string.sso_onboarding_1_message, R.string.sso_onboarding_1_detail},
                {R.string.sso_onboarding_2_title, R.string.sso_onboarding_2_message},
                {R.string.sso_onboarding_3_title, R.string.sso_onboarding_3_message}};
        for (int page = 0; page < 3; page++) {
            // Runs the main looper so a page change from the previous arrow tap has been applied
            // before the current item is read.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(page, pages.getCurrentItem());
            // ViewPager2's first child is its RecyclerView, whose layout manager gives the view
            // laid out for the current position.
            android.view.View shown = ((androidx.recyclerview.widget.RecyclerView) pages.getChildAt(0)).getLayoutManager().findViewByPosition(page);
            List<String> texts = new java.util.ArrayList<>();
            StartRunner.collectTexts(shown, texts);
            for (int text : pageTexts[page]) {
                assertTrue(texts.toString(), texts.contains(onboarding.getString(text)));
            }
            assertTrue("page " + page + " shows no art", showsImage(shown));
            // Only the first two pages turn forward; on the last page the checks that follow
            // exercise the back arrow instead.
            if (page < 2) {
                tap(onboarding.findViewById(R.id.activity_onboarding_arrow_right_indicator));
            }
        }
        // From the last page the left arrow returns to page 1, and the right arrow goes back to
        // page 2, where the start button is tapped.
        tap(onboarding.findViewById(R.id.activity_onboarding_arrow_left_indicator));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());
        tap(onboarding.findViewById(R.id.activity_onboarding_arrow_right_indicator));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(onboarding.findViewById(R.id.activity_onboarding_start_button));
        assertEquals("com.garsalio.mpay.activity.home.HomeMainComposeActivity",
                org.robolectric.Shadows.shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
    }

    /** Whether the view or one under it shows a picture with a size. */
    static boolean showsImage(android.view.View view) {
        // && binds tighter than ||, so a view qualifies if it is an ImageView with a drawable, or
        // any non-TextView with a background; a TextView's background does not count as art.
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null
                || !(view instanceof android.widget.TextView) && view.getBackground() != null) {
            // A qualifying view decides the answer by its own visibility and size; its children
            // are not searched, so a sized-zero qualifying group returns false.
            return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
        }
        // Only views that do not qualify themselves recurse, and the first child that shows an
        // image ends the search.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (showsImage(((android.view.ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Taps the view as a finger would: it must be shown and have a size, and the view a touch at its
     * centre reaches must be it (or a view inside it, or one it lies in), not another over it.
     */
    public static void tap(android.view.View view) {
        // Each failed check names the view, so a failing test tells which control could not be
        // tapped.
        org.junit.Assert.assertNotNull("nothing to tap", view);
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre uses integer division, e.g. a view at (100, 200) of size 81x40 is touched at
        // (140, 220).
        android.view.View under = touched(view.getRootView(), at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        // A null result means no clickable view lies under the centre, which is accepted;
        // otherwise the hit must be the view's ancestor or descendant, in either direction.
        assertTrue(under + " lies over " + view, under == null || within(under, view) || within(view, under));
        // performClick runs the click listeners directly; no touch events are dispatched.
        view.performClick();
    }

    /** The view a touch at (x, y) of the window reaches: the topmost clickable one, as touches go. */
    static android.view.View touched(android.view.View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Bounds are half-open: with at[0] = 100 and width 81, x = 181 already lies outside.
        if (view.getVisibility() != android.view.View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof android.view.ViewGroup) {
            java.util.List<android.view.View> children = new java.util.ArrayList<>();
            // Inserting each child at index 0 reverses drawing order, so the last-drawn child,
            // which is on top, comes first.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) children.add(0, ((android.view.ViewGroup) view).getChildAt(i));
            // List.sort is stable, so children of equal Z keep the reversed order and only a
            // higher Z moves a child ahead.
            children.sort((a, b) -> Float.compare(b.getZ(), a.getZ()));
            for (android.view.View child : children) {
                android.view.View hit = touched(child, x, y);
                // The first child that yields a hit wins, as the topmost view would take the
                // touch.
                if (hit != null) return hit;
            }
        }
        // A non-clickable view with no hit below returns null, so its parent gets the chance to be
        // the target.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    static boolean within(android.view.View view, android.view.View outer) {
        // Starts at the view itself, so a view is within itself, and stops when the parent is not
        // a View, as at the root.
        for (Object v = view; v instanceof android.view.View; v = ((android.view.View) v).getParent()) {
            if (v == outer) return true;
        }
        return false;
    }

    @Test
    public void signedInUserReachesHome() throws Exception {
        stubs.backend.Account account = backend.state().addAccount(EMAIL, PASSWORD);
        account.userData.addProperty("firstName", "Mario");
        JsonObject parking = new JsonObject();
        parking.addProperty("id", "SOSTA_PARCHEGGIO");
        parking.addProperty("title", "Sosta in corso");
        parking.addProperty("location", "Via Roma 1, Milano");
        parking.addProperty("status", "PAID");
        account.sessions.add(parking);
        JsonObject notification = new JsonObject();
        // A read flag of 0 makes this the one unread notification behind the "1" asserted below.
        notification.addProperty("read", 0);
        account.notifications.add(notification);

        // The home greets the user and shows the backend's unread notifications and open sessions.
        Activity home = signedInHome();
        // Waits up to 15000 for the session title, since the home shows the backend's data only
        // after loading it.
        compose.waitUntil(15000, () -> AppHost.composeTexts(home).contains("Sosta in corso"));
        List<String> texts = AppHost.composeTexts(home);
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.hi_name, "Mario")));
        assertTrue(texts.toString(), texts.contains("Via Roma 1, Milano"));
        assertTrue(texts.toString(), texts.contains("1"));
    }

    @Test
    public void bottomBarOpensTheTabs() throws Exception {
        // The loyalty tab is expected to open its tutorial screen with this flag set.
        backend.state().addAccount(EMAIL, PASSWORD).userData.getAsJsonObject("userStatus").addProperty("newLoyaltyAvailable", true);
        Activity home = signedInHome();

        AppHost.clickComposeText(home, home.getString(R.string.bottom_bar_services));
        // getNextStartedActivity removes the intent it returns, so each check sees only the screen
        // started by the latest tap.
        assertEquals("com.garsalio.mpay.activity.services.ServicesActivity", org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppHost.clickComposeText(home, home.getString(R.string.bottom_bar_map));
        assertEquals("com.garsalio.mpay.activity.HomeMapActivity", org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppHost.clickComposeText(home, home.getString(R.string.bottom_bar_loyalty));
        assertEquals("com.garsalio.mpay.activity.loyalty.LoyaltyTutorialActivity", org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppHost.clickComposeText(home, home.getString(R.string.bottom_bar_home));
        // Null means the home tab started nothing, since the earlier intents were already taken
        // off.
        assertNull("the home tab opened another screen", org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void mapTabShowsTheBackendStationsAndOpensOne() throws Exception {
        backend.state().addAccount(EMAIL, PASSWORD);
        Activity home = signedInHome();
        AppHost.clickComposeText(home, home.getString(R.string.bottom_bar_map));
        com.garsalio.mpay.activity.HomeMapActivity map = (com.garsalio.mpay.activity.HomeMapActivity) AppHost.start(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());

        // The station finder's stations become the map fragment's cluster items.
        java.lang.reflect.Field items = com.garsalio.mpay.fragment.HomeMapFragment.class.getDeclaredField("clusterItems");
        items.setAccessible(true);
        List<mapcluster.MapItem> stations = null;
        // Polls for up to 15 s of wall time, sleeping 10 ms per round and advancing the looper 100
        // ms each time, until the fragment exists and its list is set.
        for (long end = System.currentTimeMillis() + 15000; stations == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Object fragment = map.getFragmentManager().findFragmentById(R.id.home_map_container);
            stations = fragment == null ? null : (List<mapcluster.MapItem>) items.get(fragment);
        }
        assertNotNull("the map shows no stations", stations);
        // The station E10001 must come from the backend's station data.
        assertTrue(stations.stream().anyMatch(item -> "E10001".equals(item.getLocationData().getStationId())));

        // A tapped station opens its detail with the backend's station.
        mapcluster.MapItem station = stations.get(0);
        // Calls the selection callback directly instead of tapping a marker on the map.
        map.onStationSelected(station.getLocationData());
        Intent detail = AppHost.nextStarted(map, 15000);
        assertEquals("com.garsalio.mpay.activity.EniStationDetailActivity", detail.getComponent().getClassName());
        // The detail receives the station as a serializable extra, compared by its ID.
        assertEquals(station.getLocationData().getStationId(), ((com.garsalio.mpay.library.network.message.model.LocationData) detail.getSerializableExtra("com.garsalio.mpay.station")).getStationId());
        // The detail shows the backend's station: its address and its code.
        Activity shown = AppHost.start(detail);
        assertEquals(station.getLocationData().getAddress(), ((TextView) shown.findViewById(R.id.activity_eni_station_detail_address)).getText().toString());
        assertEquals(shown.getString(R.string.station_code, station.getLocationData().getStationId()), ((TextView) shown.findViewById(R.id.activity_eni_station_detail_info_bottom)).getText().toString());
        // and its services, one row each in the grid of their group
        assertTrue(PagopaTest.texts(shown.getWindow().getDecorView()).contains(station.getLocationData().getFilters().get(0).getLabel() + "\n"));
    }

    @Test
    public void serviceSheetSearchesTheMapForTheService() throws Exception {
        backend.state().addAccount(EMAIL, PASSWORD);
        Activity home = signedInHome();
        AppHost.clickComposeText(home, home.getString(R.string.bottom_bar_services));
        Activity services = AppHost.start(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());

        AppHost.clickComposeText(services, services.getString(R.string.fuel_service));
        String search = services.getString(R.string.search_on_map);
        // hasText with substring and ignoreCase both false needs an exact match of the sheet's
        // button text.
        compose.waitUntilAtLeastOneExists(FiltersKt.hasText(search, false, false), 10000);
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, search, false, false, false));

        Intent map = org.robolectric.Shadows.shadowOf(services).getNextStartedActivity();
        assertEquals("com.garsalio.mpay.activity.HomeMapActivity", map.getComponent().getClassName());
        // The map receives the service it must show through this extra.
        assertEquals("REFUEL", map.getStringExtra("SERVICE_MAP_MANDATORY"));
    }

    @Test
    public void userWhoseSessionIsGoneIsAskedToSignIn() throws Exception {
        // Autologin is on but nobody is signed in, so the splash finds the session gone.
        AppSession.getInstance().setAutologin(true);
        AppSession.getInstance().setSessionVersion("clienteUnico");
        // The app's own store (Paper) is set up by the application before the first screen; the
        // reset of the gone session empties it.
        com.garsalio.mpay.utility.PaperListStore.add("promo-landing");
        assertTrue(com.garsalio.mpay.utility.PaperListStore.contains("promo-landing"));

        Intent next = splashRoute();
        assertEquals("com.garsalio.mpay.activity.SingleCustomerLoginActivity", next.getComponent().getClassName());
        assertFalse(com.garsalio.mpay.utility.PaperListStore.contains("promo-landing"));
    }

    /**
     * A signed-in user starts the app again: the session the app saved is read back by the session
     * singletons of a new process, and the splash routes to the home.
     */
    @Test
    public void signedInUserIsStillSignedInAfterARestart() throws Exception {
        backend.state().addAccount(EMAIL, PASSWORD);
        AppHost.signIn(EMAIL, PASSWORD);
        AppSession.getInstance().setAutologin(true);
        AppSession.getInstance().setSessionVersion("clienteUnico");

        // A new process: the singletons built anew from the preferences, as the application does.
        for (Class<?> type : new Class<?>[] {SessionManager.class, AppSession.class}) {
            // Clearing the static instance fields makes the next getInstance build each singleton
            // anew, reading what the app saved.
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        MobilePaymentApplication app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        AppSession.getInstance().init(app);
        // Arguments as the application passes them; the URLs point at this test's backend.
        SessionManager.getInstance().init(app, 0, backend.baseUrl(), null, true, null, null, backend.baseUrl(),
                app.getResources().getBoolean(R.bool.backend_sandbox), true);

        assertEquals("com.garsalio.mpay.activity.home.HomeMainComposeActivity", splashRoute().getComponent().getClassName());
        // The email read back proves the user data itself was restored, not just the routing
        // flags.
        assertEquals(EMAIL, SessionManager.getInstance().getUserData().getSecurityData().getEmail());
    }

    /**
     * A push naming a section of the app, tapped while the app is on screen: the splash hands the
     * section to the home, which opens the screen owning it (the account menu for the payment
     * methods), and that screen opens the section.
     */
    @Test
    public void tappedPushOpensTheSectionItNames() throws Exception {
        backend.state().addAccount(EMAIL, PASSWORD);
        signedInHome();
        // The push's section travels from the notification through the splash and the home to this
        // screen's extra.
        Intent section = startedScreen(homeOfTappedPush("PAYMENT_METHODS"), "com.garsalio.mpay.activity.ProfileSubMenuActivity");
        assertEquals("PAYMENT_METHODS", section.getStringExtra("APP_SECTION"));
        // Started with the section, the account menu at once opens the screen owning it.
        Intent list = org.robolectric.Shadows.shadowOf(AppHost.start(section)).getNextStartedActivity();
        assertEquals("com.garsalio.mpay.activity.ProfileCreditCardListActivity", list.getComponent().getClassName());
    }

    /** Pushes naming the pagoPA payments and the Multicard, tapped so: the Services tab shows the pagoPA sheet, the Multicard its screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappedPushesOpenThePagoPaSheetAndTheMulticard() throws Exception {
        backend.state().addAccount(EMAIL, PASSWORD);
        signedInHome();
        Activity services = AppHost.start(startedScreen(homeOfTappedPush("PAGOPA"), "com.garsalio.mpay.activity.services.ServicesActivity"));
        // The sheet is recognised by one of its strings within 15000.
        compose.waitUntilAtLeastOneExists(FiltersKt.hasText(services.getString(R.string.aci_stamp), false, false), 15000);
        startedScreen(homeOfTappedPush("MULTICARD"), "com.garsalio.mpay.activity.multicard.MulticardEntryPointActivity");
    }

    /** The home that the splash opens for the push naming the section, tapped while the app is on screen. */
    static Activity homeOfTappedPush(String section) throws InterruptedException {
        android.os.Bundle message = new android.os.Bundle();
        // A notification payload with title and text; the section rides as a separate key, as the
        // service reads it.
        message.putString("message", "{\"notification\":{\"id\":0,\"title\":\"Novità\",\"text\":\"Apri la sezione\"}}");
        message.putString("APP_SECTION", section);
        android.app.NotificationManager notifications = (android.app.NotificationManager) androidx.test.core.app.ApplicationProvider
                .getApplicationContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Cancelling first ensures that notification 0 below is the one this push posts.
        notifications.cancelAll();
        Robolectric.setupService(com.garsalio.mpay.services.PushFirebaseMessagingService.class)
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(message));
        // The saved intent of the notification's pending intent is what a tap would deliver to the
        // splash.
        Intent tap = org.robolectric.Shadows.shadowOf(org.robolectric.Shadows.shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();

        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class, tap).setup().get();
        Intent home = AppHost.nextStarted(splash, 20000);
        assertEquals("com.garsalio.mpay.activity.home.HomeMainComposeActivity", home.getComponent().getClassName());
        return AppHost.start(home);
    }

    /** The screen of the class that the activity starts within the time, passing over others it starts. */
    static Intent startedScreen(Activity activity, String className) throws InterruptedException {
        // Polls in rounds of up to 1000 for up to 10 s. Intents of other classes, or without a
        // component, are skipped, e.g. a home that first opens another screen and then the wanted
        // one returns the second.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            Intent next = AppHost.nextStarted(activity, 1000);
            if (next != null && next.getComponent() != null && className.equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        // Reached only when no matching screen started before the deadline.
        throw new AssertionError(activity.getClass().getSimpleName() + " opened no " + className);
    }

    /**
     * The password reset mail's link (the app's reset link followed by the page) opens that page for a
     * user not signed in; a link that names the reset link only inside it starts the app as usual.
     */
    @Test
    public void resetPasswordLinkOpensItsPageAndNoOtherLinkDoes() throws Exception {
        String page = "https://accounts.example.com/reset-password?token=abc123";
        // The page URL follows the reset link's prefix directly.
        Intent next = splashRoute(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("enilive://reset-password/" + page)));
        assertEquals("com.garsalio.mpay.activity.WebContentActivity", next.getComponent().getClassName());
        Activity web = AppHost.start(next);
        assertEquals(page, org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.activity_web_content_web_webview)).getLastLoadedUrl());

        // The reset link appears only inside the query, so the splash routes as for a new user, to
        // the onboarding.
        next = splashRoute(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("enilive://home?from=enilive://reset-password/")));
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void outdatedAppShowsTheBlockScreen() throws Exception {
        // A minimum version of 999 is compared above the running app's version with
        // compareVersions, tested at the end.
        backend.state().settings.getAsJsonObject("application").addProperty("minVersionEniLiveAnd", "999");

        Intent next = splashRoute();
        assertEquals("com.garsalio.mpay.activity.BlockAppActivity", next.getComponent().getClassName());

        ComponentActivity block = (ComponentActivity) AppHost.start(next);
        // Idles the looper so the screen's back handling is registered before back is pressed.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        block.getOnBackPressedDispatcher().onBackPressed();
        // The block screen ignores back, so it stays open.
        assertFalse("back left the block screen", block.isFinishing());
    }

    @Test
    public void errorScreenShowsTheErrorItIsGiven() {
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), ErrorActivity.class)
                .putExtra("com.garsalio.mpay.error_title", "Servizio non disponibile")
                .putExtra("com.garsalio.mpay.error_content", "Riprova tra qualche minuto");
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
        assertEquals("Servizio non disponibile", ((TextView) error.findViewById(R.id.fragment_error_title_text)).getText().toString());
        assertEquals("Riprova tra qualche minuto", ((TextView) error.findViewById(R.id.fragment_error_content_text)).getText().toString());
    }

    @Test
    public void userWithTermsToAcceptIsAskedForThem() throws Exception {
        stubs.backend.Account account = backend.state().addAccount(EMAIL, PASSWORD);
        // These status values make the signed-in user one who must accept the terms again.
        account.userData.getAsJsonObject("userStatus").addProperty("status", 2);
        account.userData.getAsJsonObject("userStatus").addProperty("termsOfServiceAccepted", false);
        AppHost.signIn(EMAIL, PASSWORD);
        AppSession.getInstance().setAutologin(true);
        AppSession.getInstance().setSessionVersion("clienteUnico");

        Intent next = splashRoute();
        assertEquals("com.garsalio.mpay.activity.UpdatePrivacyActivity", next.getComponent().getClassName());
    }

    @Test
    public void tutorialTourEndsAtHome() {
        TutorialTourActivity tour = Robolectric.buildActivity(TutorialTourActivity.class).setup().get();
        // Clicked directly rather than through tap, so no hit-testing is applied.
        tour.findViewById(R.id.activity_tutorial_tour_start_button).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(tour).getNextStartedActivity();
        assertEquals("com.garsalio.mpay.activity.home.HomeMainComposeActivity", next.getComponent().getClassName());
        assertTrue(tour.isFinishing());
    }

    @Test
    public void tutorialServiceCardOpensItsDetailUntilNext() {
        TutorialTourActivity tour = Robolectric.buildActivity(TutorialTourActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView cards = tour.findViewById(R.id.activity_tutorial_tour_services_recycler);
        // Row 1 is the second card, whose detail is asserted to be the fuel service.
        StationsTest.row(cards, 1).findViewById(R.id.list_item_service_tutorial_item_find_out_more_cta).performClick();
        SlidingUpPanelLayout panel = tour.findViewById(R.id.activity_tutorial_tour_slidingup_layout);
        settle(panel, SlidingUpPanelLayout.PanelState.EXPANDED);
        assertEquals(tour.getString(R.string.fuel_service), ((TextView) tour.findViewById(R.id.fragment_tutorial_tour_service_detail_header_title)).getText().toString());
        assertEquals(tour.getString(R.string.refuel_tutorial_tour_subtitle), ((TextView) tour.findViewById(R.id.fragment_tutorial_tour_service_detail_header_subtitle)).getText().toString());

        tour.findViewById(R.id.fragment_tutorial_tour_service_detail_close_cta).performClick();
        settle(panel, SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    /** Runs the clock and the panel's slide (its frames, as drawing would) until it is in the state. */
    static void settle(SlidingUpPanelLayout panel, SlidingUpPanelLayout.PanelState state) {
        // At most 100 frames of 20 ms, 2 s of looper time. computeScroll advances the panel's
        // slide as each drawn frame would.
        for (int frame = 0; frame < 100 && panel.getPanelState() != state; frame++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            panel.computeScroll();
        }
        // Fails if the panel did not reach the state within those frames.
        assertEquals(state, panel.getPanelState());
    }

    @Test
    public void exampleComposeScreenShowsItsContentAndToastAndGoesBack() {
        // Nothing opens this example of the Compose base screen: it is started directly.
        Activity screen = Robolectric.buildActivity(com.garsalio.mpay.activity.ExampleComposeActivity.class).setup().get();
        // Waits up to 10000 for the example's description text before reading the screen's texts.
        compose.waitUntilAtLeastOneExists(FiltersKt.hasText("Description lorem ipsum doloret sit amet lorem ipsum doloret sit", false, false), 10000);
        assertTrue(AppHost.composeTexts(screen).containsAll(List.of("Example Title", "ComposableContent")));
        // The back button is found by its content description and finishes the screen.
        AppHost.clickComposeDescription(screen, screen.getString(app.resources.StringResourceIds.alt_go_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void appVersionsCompareNumberByNumber() {
        // Parts compare as numbers, so 10 beats 9 although "1.10" sorts before "1.9" as text.
        assertTrue(BaseFlowActivity.compareVersions("1.10.0", "1.9") > 0);
        // A missing part counts as zero, so 2.3 equals 2.3.0.
        assertTrue(BaseFlowActivity.compareVersions("2.3", "2.3.0") == 0);
        // 3 against 4 in the second part decides the order before the "-beta" suffix is reached.
        assertTrue(BaseFlowActivity.compareVersions("2.3.1-beta", "2.4") < 0);
        // A null version compares equal to "0".
        assertTrue(BaseFlowActivity.compareVersions(null, "0") == 0);
    }
}

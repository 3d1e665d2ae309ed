/*
 * Exercises the account screen reached from the home's bottom bar under Robolectric, against a
 * local backend server started before and stopped after each test. Tests seed an account in the
 * backend state, sign in through AppHost, and move from splash to home to account screen by taking
 * each started intent and building its activity. A click on Compose text is followed by started(),
 * which reads the next started intent and returns its class name. Compose content is awaited with
 * the rule's waitUntil, and the news entry also needs a news server on its fixed port while it is
 * checked.
 */
package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.SplashscreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import stubs.news.NewsServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.session2.AppSession;
import stubs.backend.BackendServer;

/** The Account tab: reached from the home's bottom bar, it shows the signed-in user and opens its entries. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest {

    /**
     * Credentials of the account seeded in the backend and used to sign in.
     */
    static final String EMAIL = "giulia.bianchi@example.com";
    static final String PASSWORD = "Secret-456";

    /**
     * An empty rule: the tests build the activities themselves, and the rule supplies waitUntil
     * and node queries over them.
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

    @Test
    public void accountTabShowsTheUserAndOpensItsEntries() throws Exception {
        // The backend stores first and last name in lower case; the screen shows them capitalised,
        // as the check below expects.
        stubs.backend.Account account = backend.state().addAccount(EMAIL, PASSWORD);
        account.userData.addProperty("firstName", "giulia");
        account.userData.addProperty("lastName", "bianchi");
        AppHost.signIn(EMAIL, PASSWORD);
        AppSession.getInstance().setAutologin(true);
        // With autologin and this session version set, the splash here leads straight to the home
        // screen, not the onboarding.
        AppSession.getInstance().setSessionVersion("clienteUnico");
        Activity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        // Waits up to 20 seconds for the splash to start its next screen.
        Activity home = AppHost.start(AppHost.nextStarted(splash, 20000));

        // The bottom bar's account entry starts AccountActivity as a new screen.
        AppHost.clickComposeText(home, home.getString(R.string.bottom_bar_account));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("com.garsalio.mpay.activity.account.AccountActivity", next.getComponent().getClassName());
        Activity accountScreen = AppHost.start(next);

        // The account data arrives asynchronously; the capitalised name shows once it has loaded.
        compose.waitUntil(15000, () -> AppHost.composeTexts(accountScreen).contains("Giulia Bianchi"));
        AppHost.clickComposeText(accountScreen, "Giulia Bianchi");
        // started() removes the intent it reads, so the same account screen can be clicked again
        // for the next entry.
        assertEquals("com.garsalio.mpay.activity.ProfileSubMenuActivity", started(accountScreen));
        AppHost.clickComposeText(accountScreen, accountScreen.getString(R.string.account_voucher));
        assertEquals("com.garsalio.mpay.activity.voucher.VoucherListActivity", started(accountScreen));
        AppHost.clickComposeText(accountScreen, accountScreen.getString(R.string.account_history));
        assertEquals("com.garsalio.mpay.activity.history.HistoryListActivityV2", started(accountScreen));
        AppHost.clickComposeText(accountScreen, accountScreen.getString(R.string.account_mymulticard));
        assertEquals("com.garsalio.mpay.activity.multicard.MulticardEntryPointActivity", started(accountScreen));
        // Off-screen items of a lazy list are not composed, so the list is scrolled until the
        // garage entry exists as a node.
        ActionsKt.performScrollToNode(compose.onNode(FiltersKt.hasScrollToIndexAction(), false),
                FiltersKt.hasText(accountScreen.getString(R.string.account_garage), false, false));
        AppHost.clickComposeText(accountScreen, accountScreen.getString(R.string.account_garage));
        assertEquals("com.garsalio.mpay.activity.HomeGarageActivity", started(accountScreen));
        // The news entry opens the news SDK once the news stand-in accepts the app's key.
        NewsServer news = new NewsServer().start(NewsServer.DEFAULT_PORT);
        // The news server is stopped in finally, so a failed assertion does not leave its port
        // taken.
        try {
            ActionsKt.performScrollToNode(compose.onNode(FiltersKt.hasScrollToIndexAction(), false),
                    FiltersKt.hasText(accountScreen.getString(R.string.account_agi_news), false, false));
            AppHost.clickComposeText(accountScreen, accountScreen.getString(R.string.account_agi_news));
            assertEquals("com.android.sdk.agiprima.main.main.SDKMainActivity", started(accountScreen));
        } finally {
            news.stop();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGarageOpensTheHistory() throws Exception {
        backend.state().addAccount(EMAIL, PASSWORD);
        AppHost.signIn(EMAIL, PASSWORD);
        Activity home = ServicesHubTest.home();
        ServicesHubTest.tap(compose, home.getString(R.string.bottom_bar_account));
        Activity accountScreen = ServicesHubTest.open(home, "com.garsalio.mpay.activity.account.AccountActivity");
        String garageEntry = accountScreen.getString(R.string.account_garage);
        // Waits for the garage entry's text before scrolling to it.
        compose.waitUntil(15000, () -> AppHost.composeTexts(accountScreen).contains(garageEntry));
        ActionsKt.performScrollToNode(compose.onNode(FiltersKt.hasScrollToIndexAction(), false), FiltersKt.hasText(garageEntry, false, false));
        ServicesHubTest.tap(compose, garageEntry);
        Activity garage = ServicesHubTest.open(accountScreen, "com.garsalio.mpay.activity.HomeGarageActivity");
        View history = garage.findViewById(R.id.activity_home_garage_history_card_container);
        // The history card is waited on until it has a click listener, which it gets once the
        // garage has loaded.
        MulticardTest.waitFor("the garage", history::hasOnClickListeners);
        ServicesHubTest.tap(history);
        Activity list = ServicesHubTest.open(garage, "com.garsalio.mpay.activity.history.HistoryListActivityV2");
        // The history list counts as open once its title text is shown.
        compose.waitUntil(15000, () -> AppHost.composeTexts(list).contains(list.getString(R.string.menu_history)));
    }

    /**
     * A guest (the onboarding's start, then the home) on the Account tab: the entries that need a
     * user (the vouchers, the profile menu's plates, the garage, the sign-out) lead to the login.
     * The screen is tall enough for the whole account list.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w400dp-h1600dp")
    public void aGuestIsSentToTheLoginByTheEntriesThatNeedAUser() throws Exception {
        // With no signed-in user, the splash leads to the onboarding.
        Activity onboarding = AppHost.start(AppHost.nextStarted(Robolectric.buildActivity(SplashscreenActivity.class).setup().get(), 20000));
        // Two taps on the right arrow reach the page with the start button; the looper runs after
        // each tap so the page change settles.
        for (int page = 0; page < 2; page++) {
            StartTest.tap(onboarding.findViewById(R.id.activity_onboarding_arrow_right_indicator));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        StartTest.tap(onboarding.findViewById(R.id.activity_onboarding_start_button));
        Activity home = AppHost.start(shadowOf(onboarding).getNextStartedActivity());
        Activity account = accountTab(home);

        AppHost.clickComposeText(account, account.getString(R.string.account_voucher));
        // The vouchers entry starts a screen that in turn starts the login, so the login is read
        // from that second screen.
        assertEquals(LOGIN, started(AppHost.start(AppHost.nextStarted(account, 5000))));

        AppHost.clickComposeText(account, account.getString(R.string.account_personal_information_and_payment));
        Activity menu = AppHost.start(AppHost.nextStarted(account, 5000));
        // The profile menu is a ListView inside the fragment container; its plates row is found by
        // its text.
        android.widget.ListView items = EniParkingTest.find(menu.findViewById(R.id.activity_single_fragment_container), android.widget.ListView.class);
        View plates = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            if (EniParkingTest.withText(items.getChildAt(i), menu.getString(R.string.car_plates)) != null) plates = items.getChildAt(i);
        }
        // The tall screen set by @Config lets the plates row be laid out with a real size;
        // performItemClick needs both its view and its position.
        assertTrue("no plates row shown", plates != null && plates.isShown() && plates.getWidth() > 0 && plates.getHeight() > 0);
        items.performItemClick(plates, items.getPositionForView(plates), 0);
        assertEquals(LOGIN, started(menu));

        AppHost.clickComposeText(account, account.getString(R.string.account_garage));
        // The garage entry goes to the login directly from the account screen.
        assertEquals(LOGIN, started(account));

        // The tab is opened again as a new account screen for the sign-out.
        Activity again = accountTab(home);
        AppHost.clickComposeText(again, again.getString(R.string.account_logout));
        // Sign-out asks for confirmation before the login opens.
        ServicesHubTest.tap(compose, again.getString(R.string.confirm));
        assertEquals(LOGIN, started(again));
    }

    /**
     * Class of the login screen that every entry needing a user leads to.
     */
    static final String LOGIN = "com.garsalio.mpay.activity.SingleCustomerLoginActivity";

    /** The Account tab of the home's bottom bar. */
    private Activity accountTab(Activity home) throws InterruptedException {
        // Waits for the bottom bar label before clicking it, then for the sign-out entry, which
        // shows the account list has rendered.
        compose.waitUntil(15000, () -> AppHost.composeTexts(home).contains(home.getString(R.string.bottom_bar_account)));
        AppHost.clickComposeText(home, home.getString(R.string.bottom_bar_account));
        Activity account = ServicesHubTest.open(home, "com.garsalio.mpay.activity.account.AccountActivity");
        compose.waitUntil(15000, () -> AppHost.composeTexts(account).contains(account.getString(R.string.account_logout)));
        return account;
    }

    private static String started(Activity activity) throws InterruptedException {
        // Waits up to 5 seconds for a started intent; fails if none came or if it names no
        // component.
        Intent intent = AppHost.nextStarted(activity, 5000);
        assertNotNull("nothing was opened", intent);
        assertTrue(intent.getComponent() != null);
        return intent.getComponent().getClassName();
    }
}

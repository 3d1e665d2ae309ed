/*
 * Drives the loyalty screens under Robolectric against a backend started for each test: a seeded
 * account is signed in, activities are built or started from captured intents, views are tapped,
 * and the test checks what each screen starts and what the server recorded. setUp seeds a member
 * with 500 points and a single 200-point reward. Each test then adjusts the account's JSON or the
 * backend's loyalty data before opening the screens that read it. The helpers at the bottom find
 * views by text, click listener or touch point, lay lists out at a fixed size, and poll conditions
 * while idling the main looper so that background replies can land. Assertions compare intent
 * components and extras with the points, vouchers and orders held on the account.
 */
package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.core.text.HtmlCompat;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseFlowActivity;
import com.garsalio.mpay.activity.EniLivePlayActivity;
import com.garsalio.mpay.activity.loyalty.LoyaltyRewardsCatalogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * The loyalty screens with the backend stand-in answering: the loyalty home shows the user's tier
 * and points, announces a new tier once and opens the catalogue and the instant win game; the
 * catalogue shows the user's points and rewards and opens a reward's detail; when the backend
 * can't be reached it offers to close.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyScreensTest {

    /**
     * Activity class names that ServicesHubTest.open matches against started intents. They are
     * kept as strings, so a renamed activity only shows up when the tests run.
     */
    static final String TUTORIAL = "com.garsalio.mpay.activity.loyalty.LoyaltyTutorialActivity";
    static final String LOYALTY_HOME = "com.garsalio.mpay.activity.loyalty.HomeLoyaltyActivity";

    /**
     * An empty compose rule has no activity of its own. It taps composables by text and waits on
     * the compose trees of activities the tests start themselves, through waitUntil and
     * waitUntilAtLeastOneExists.
     */
    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    /** The loyalty card server, whose wallet takes each voucher the backend issues. */
    @Rule
    public it.reply.loyalty.card.sdk.LoyaltyTestServer loyalty = new it.reply.loyalty.card.sdk.LoyaltyTestServer();

    /**
     * Recreated in setUp and stopped in tearDown, so no server state carries from one test to the
     * next. anUnreachableCatalogueOffersToClose stops it earlier to make requests fail.
     */
    BackendServer backend;
    /**
     * The server-side record of the signed-in user. Tests write its fields to shape what the app
     * receives, and read them back to check what the app's requests changed.
     */
    Account account;

    @Before
    public void setUp() throws Exception {
        // The backend starts first because signIn at the end of setUp talks to it.
        backend = AppHost.startBackend();
        // Installs Picasso's content provider, which gives the library its context, so screens
        // that load images through Picasso can be created.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        account = backend.state().addAccount(StartTest.EMAIL, StartTest.PASSWORD);
        // The user is already a member of the new programme.
        // aFormerMemberJoinsTheProgrammeThroughTheTutorial turns this off to reach the subscribe
        // button.
        account.userData.getAsJsonObject("userStatus").addProperty("newLoyaltyEnabled", true);
        // The 500 points set several worked values: the catalogue shows "500", and the 200-point
        // reward leaves 300 after checkout. Tests that set 1500 move the user up to the next tier.
        account.loyaltyPoints = 500;
        account.userData.addProperty("fiscalCode", "RSSMRA80A01H501U");
        // The reward R1 costs 200 points. Its last argument is false, while R2 in
        // aPrizeIsShippedToTheAddressGiven passes true, and that reward's checkout asks for a
        // shipping address.
        backend.loyalty().addReward("R1", "Borraccia", 200, false);
        // Signing in comes after the seeding so that the session sees this user data. Tests that
        // change userStatus later sign in again, either in home() or directly.
        AppHost.signIn(StartTest.EMAIL, StartTest.PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void catalogueShowsThePointsAndOpensAReward() throws Exception {
        // setup() creates, starts and resumes the catalogue. Its items arrive later from the
        // backend, so the test waits for a count of 1, the R1 reward alone.
        Activity catalogue = Robolectric.buildActivity(LoyaltyRewardsCatalogActivity.class).setup().get();
        RecyclerView list = catalogue.findViewById(R.id.items_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The header shows the user's available points, the 500 seeded in setUp.
        assertEquals("500", ((TextView) catalogue.findViewById(R.id.price_text)).getText().toString());

        Intent detail = openFirst(catalogue, list);
        assertEquals("com.garsalio.mpay.activity.loyalty.LoyaltyRewardPointDetailActivity", detail.getComponent().getClassName());
        // The detail screen gets the available points as an extra. If the extra were missing, the
        // default of 0 would fail this check.
        assertEquals(500, detail.getIntExtra("com.garsalio.mpay.AVAILABLE_POINTS", 0));
    }

    @Test
    public void anUnreachableCatalogueOffersToClose() throws Exception {
        // The backend is stopped before the catalogue is built, so the catalogue's first request
        // already fails.
        backend.stop();
        Activity catalogue = Robolectric.buildActivity(LoyaltyRewardsCatalogActivity.class).setup().get();
        String close = catalogue.getString(R.string.close);
        // dialogView is evaluated anew on each poll because the error dialog appears only after
        // the failed request returns.
        await(() -> withText(dialogView(catalogue), close) != null);
        withText(dialogView(catalogue), close).performClick();
        // Runs the main-looper work the click posts, so the finish it triggers has happened before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(catalogue.isFinishing());
    }

    /** The loyalty home, opened the way the home screen's loyalty entry opens it. */
    static Activity openLoyaltyHome() throws InterruptedException {
        // Any BaseFlowActivity can open the loyalty entry. The catalogue serves because the cast
        // succeeds, and openLoyalty is called with a null view.
        Activity from = Robolectric.buildActivity(LoyaltyRewardsCatalogActivity.class).setup().get();
        ((BaseFlowActivity) from).openLoyalty(null);
        // Waits up to 5000 ms for the intent the entry starts. The intent is started explicitly so
        // the returned activity is the one it names.
        Intent open = AppHost.nextStarted(from, 5000);
        assertEquals("com.garsalio.mpay.activity.loyalty.HomeLoyaltyActivity", open.getComponent().getClassName());
        return AppHost.start(open);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loyaltyHomeShowsTheTierAndOpensTheCatalogue() throws Exception {
        // Turns on the old catalogue on the backend, which makes its cleanup card appear on the
        // loyalty home checked below.
        backend.loyalty().startOldCatalogue();
        Activity home = loyaltyHomeFromTheTab(home());
        View screen = home.getWindow().getDecorView();
        // With 500 points the tier shown is "Blu".
        // aNewTierIsAnnouncedOnceAndLeadsToThePartnerBenefits expects "Argento" at 1500 points.
        await(() -> withText(screen, "Blu") != null);
        assertNotNull(withText(screen, "500"));
        // the sections shown stand one below another, none under another
        ViewGroup sections = (ViewGroup) home.findViewById(R.id.activity_home_loyalty_user_tier_info_container).getParent();
        // Holds the lowest bottom edge seen so far. For example, a section at y=0 with height 300
        // sets it to 300, and a next section starting at y=280 would fail the check.
        int bottom = 0;
        for (int i = 0; i < sections.getChildCount(); i++) {
            View section = sections.getChildAt(i);
            // Hidden sections and sections of zero height take no space on screen, so they are
            // left out of the overlap check.
            if (!section.isShown() || section.getHeight() == 0) continue;
            assertTrue(section + " under another", LoyaltyMgmTest.onScreen(section)[1] >= bottom);
            bottom = LoyaltyMgmTest.onScreen(section)[1] + section.getHeight();
        }
        // the old catalogue's card: its title beside its icon, above its subtitle; it opens the old catalogue
        View old = home.findViewById(R.id.activity_home_loyalty_cleanup_card_container);
        View oldTitle = withText(old, home.getString(R.string.loyalty_old_catalog_title));
        View oldIcon = home.findViewById(R.id.activity_home_loyalty_cleanup_card_info_image);
        // The title's left edge must be at or past the icon's right edge. The width check makes
        // sure the title really was laid out and is not a zero-size view at the origin.
        assertTrue(oldTitle.getWidth() > 0 && LoyaltyMgmTest.onScreen(oldTitle)[0] >= LoyaltyMgmTest.onScreen(oldIcon)[0] + oldIcon.getWidth());
        assertTrue(LoyaltyMgmTest.onScreen(withText(old, home.getString(R.string.loyalty_old_catalog_subtitle)))[1] >= LoyaltyMgmTest.onScreen(oldTitle)[1] + oldTitle.getHeight());
        ServicesHubTest.tap(old);
        // The extra tells the old catalogue apart from the regular one, which the next card opens
        // without it.
        assertTrue(ServicesHubTest.started(home, LoyaltyRewardsCatalogActivity.class.getName()).getBooleanExtra("com.garsalio.mpay.IS_CATALOG_OLD", false));

        View catalogue = home.findViewById(R.id.activity_home_loyalty_prizes_catalog_show_all_cta);
        assertNotNull(withText(catalogue, home.getString(R.string.prizes_catalog)));
        ServicesHubTest.tap(catalogue);
        Activity rewards = ServicesHubTest.open(home, LoyaltyRewardsCatalogActivity.class.getName());
        // left by the back arrow at the top of its screen
        StartTest.tap(AppHost.backArrow(rewards));
        assertTrue(rewards.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLoyaltyHomeShowsAllTheChallenges() throws Exception {
        // Booster 7, "Lavaggio", is worth 50 points and is completed by the code "QR-7". In the
        // scanning tests this takes 500 points to 550.
        backend.loyalty().addBooster(7, "Lavaggio", 50, "QR-7");
        Activity loyaltyHome = loyaltyHomeFromTheTab(home());
        View showAll = loyaltyHome.findViewById(R.id.activity_home_loyalty_challenges_show_all_cta);
        // Waits until the CTA has a listener before tapping it, because tapping a view without one
        // would start nothing.
        await(showAll::hasOnClickListeners);
        assertNotNull(withText(showAll, loyaltyHome.getString(R.string.loyalty_sfide)));
        ServicesHubTest.tap(showAll);
        Activity challenges = ServicesHubTest.open(loyaltyHome, "com.garsalio.mpay.activity.loyalty.LoyaltyBoosterListActivity");
        // The challenge list has no id to look up, so findList takes the first RecyclerView found
        // depth-first in the window.
        RecyclerView list = findList(challenges.getWindow().getDecorView());
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertNotNull(withText(StationsTest.row(list, 0), "Lavaggio"));
        StartTest.tap(AppHost.backArrow(challenges));
        assertTrue(challenges.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTutorialsContinueLeadsThroughItsStepsToTheLoyaltyHome() throws Exception {
        Activity home = home();
        ServicesHubTest.tap(compose, home.getString(R.string.bottom_bar_loyalty));
        Activity tutorial = ServicesHubTest.open(home, TUTORIAL);
        // the MGM tutorial's Continue is not this screen's
        assertTrue(!tutorial.findViewById(R.id.secondary_button).isShown());
        TextView next = tutorial.findViewById(R.id.activity_loyalty_tutorial_yellow_button);
        assertEquals(tutorial.getString(R.string.continue_), next.getText().toString());
        TextView info = tutorial.findViewById(R.id.info_text);
        // The tutorial starts on step 1. Each tap moves it on by one step, so the first tap shows
        // the step 2 text and the second tap shows the step 3 text.
        for (int step = 2; step <= 3; step++) {
            ServicesHubTest.tap(next);
            assertEquals(tutorial.getString(step == 2 ? R.string.loylaty_tutorial_info_text_2 : R.string.loylaty_tutorial_info_text_3), info.getText().toString());
        }
        // A fourth tap after step 3 leaves the tutorial for the loyalty home.
        ServicesHubTest.tap(next);
        ServicesHubTest.open(tutorial, LOYALTY_HOME);
        // The session records that the tutorial was seen.
        // theEniliveTabOpensTheLoyaltyHomeOnceTheTutorialIsDone relies on this to skip the
        // tutorial on the second tap.
        assertTrue(app.session2.AppSession.getInstance().isLoyaltyTutorialVisualized());
    }

    /** The home of a user the programme is open to, as the splash opens it. */
    Activity home() throws InterruptedException {
        // Makes the programme available to the user. The app reads this flag at sign-in, so the
        // user signs in again here instead of relying on setUp's sign-in.
        account.userData.getAsJsonObject("userStatus").addProperty("newLoyaltyAvailable", true);
        AppHost.signIn(StartTest.EMAIL, StartTest.PASSWORD);
        return ServicesHubTest.home();
    }

    /** The loyalty home from the home's Enilive tab, the first time through its tutorial, skipped. */
    Activity loyaltyHomeFromTheTab(Activity home) throws InterruptedException {
        ServicesHubTest.tap(compose, home.getString(R.string.bottom_bar_loyalty));
        Activity tutorial = ServicesHubTest.open(home, TUTORIAL);
        // Skipping the tutorial takes the user straight to the loyalty home, and it is the path
        // these tests use to get there.
        ServicesHubTest.tap(tutorial.findViewById(R.id.activity_loyalty_tutorial_skip_button));
        return ServicesHubTest.open(tutorial, LOYALTY_HOME);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEniliveTabOpensTheLoyaltyHomeOnceTheTutorialIsDone() throws Exception {
        Activity home = home();
        loyaltyHomeFromTheTab(home);
        // This is the second tap on the tab, after the tutorial has already been passed once
        // through loyaltyHomeFromTheTab.
        ServicesHubTest.tap(compose, home.getString(R.string.bottom_bar_loyalty));
        Intent next;
        // Drains the intents the home starts, passing over those without a component and those
        // outside the loyalty package, until a loyalty screen or null turns up.
        do {
            next = AppHost.nextStarted(home, 5000);
        } while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().contains(".loyalty.")));
        assertEquals(LOYALTY_HOME, next.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePartnersOfTheNewTierAreListed() throws Exception {
        // With 1500 points the user is in a higher tier than the seeded 500 gives, which makes the
        // home announce the new tier with a dialog.
        account.loyaltyPoints = 1500;
        // The last argument, 2, files the partner under tier_two_list.
        // theLoyaltyHomeShowsAllThePartners passes 1 and reads tier_one_list.
        backend.loyalty().addPartner("PT1", "Cinema -20%", 2);
        Activity loyaltyHome = loyaltyHomeFromTheTab(home());
        String discover = loyaltyHome.getString(R.string.find_out_new_partner_benefits);
        await(() -> withText(dialogView(loyaltyHome), discover) != null);
        ServicesHubTest.tap(withText(dialogView(loyaltyHome), discover));
        Activity partners = ServicesHubTest.open(loyaltyHome, "com.garsalio.mpay.activity.loyalty.LoyaltyPartnerBenefitsActivity");
        RecyclerView tier = partners.findViewById(R.id.tier_two_list);
        await(() -> tier.getAdapter() != null && tier.getAdapter().getItemCount() == 1);
        assertNotNull(withText(StationsTest.row(tier, 0), "Cinema -20%"));
        assertEquals(partners.getString(R.string.your_club_partner_rewards), ((TextView) partners.findViewById(R.id.tier_two_title)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLoyaltyHomeShowsAllThePartners() throws Exception {
        backend.loyalty().addPartner("PT1", "Cinema -20%", 1);
        Activity loyaltyHome = loyaltyHomeFromTheTab(home());
        View showAll = loyaltyHome.findViewById(R.id.activity_home_loyalty_partner_show_all_cta);
        await(showAll::hasOnClickListeners);
        ServicesHubTest.tap(showAll);
        Activity partners = ServicesHubTest.open(loyaltyHome, "com.garsalio.mpay.activity.loyalty.LoyaltyPartnerBenefitsActivity");
        RecyclerView tier = partners.findViewById(R.id.tier_one_list);
        await(() -> tier.getAdapter() != null && tier.getAdapter().getItemCount() == 1);
        assertNotNull(withText(StationsTest.row(tier, 0), "Cinema -20%"));
        StartTest.tap(AppHost.backArrow(partners));
        assertTrue(partners.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLoyaltyInfoOpensTheHistoryFaqDocumentsAndPrivacy() throws Exception {
        // Makes the programme available and signs in again, as home() does, without opening the
        // main home.
        account.userData.getAsJsonObject("userStatus").addProperty("newLoyaltyAvailable", true);
        AppHost.signIn(StartTest.EMAIL, StartTest.PASSWORD);
        // Points the loyalty FAQ's static page at the backend, so the FAQ card opens a page the
        // backend serves.
        backend.state().settings.add("staticPage", com.google.gson.JsonParser.parseString("{\"faqLoy\":\"" + backend.baseUrl() + "page/faqLoy\"}"));
        // Parses the backend settings into ApplicationSettings and puts them on the session, so
        // the info screen finds the FAQ URL there.
        app.session2.AppSession.getInstance().setApplicationSettings(format.GsonProvider.createGson()
                .fromJson(backend.state().settings, com.garsalio.mpay.library.network.message.model.ApplicationSettings.class));
        Activity home = openLoyaltyHome();
        View infoIcon = AppHost.toolbarItem(home, R.id.menu_circular_info);
        assertEquals(home.getString(R.string.description), infoIcon.getContentDescription().toString());
        StartTest.tap(infoIcon);
        Activity info = ServicesHubTest.open(home, "com.garsalio.mpay.activity.loyalty.LoyaltyInfoActivity");
        // The two arrays pair up by index: tapping card i starts the activity named by opens[i].
        // The privacy card comes last, so the intent left in next after the loop is the privacy
        // one checked below.
        int[] cards = {R.string.activities_history, R.string.faq, R.string.legal_documents_loyalty, R.string.preferenze_privacy_loyalty};
        String[] opens = {"loyalty.LoyaltyStoricoActivity", "WebContentActivity", "TermsActivity", "TermsActivity"};
        Intent next = null;
        for (int i = 0; i < cards.length; i++) {
            // listening climbs from the card's title to the nearest ancestor that has a click
            // listener, which is the card itself.
            ServicesHubTest.tap(listening(withText(info.getWindow().getDecorView(), info.getString(cards[i]))));
            next = ServicesHubTest.started(info, "com.garsalio.mpay.activity." + opens[i]);
        }
        assertTrue(next.getBooleanExtra("IS_LOYALTY_PRIVACY_FLOW", false));
        StartTest.tap(AppHost.backArrow(info));
        assertTrue(info.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMondayGoalOpensFromTheLoyaltyHome() throws Exception {
        // The goal's deadline is three days ahead: 3 × 86 400 000 ms added to the current time.
        backend.loyalty().startMondayGoal("Obiettivo del lunedì", "Fai il pieno lunedì", System.currentTimeMillis() + 3 * 86400000L);
        // Copies the backend settings into the session after startMondayGoal, so the app sees
        // whatever that call set up.
        app.session2.AppSession.getInstance().setApplicationSettings(format.GsonProvider.createGson()
                .fromJson(backend.state().settings, com.garsalio.mpay.library.network.message.model.ApplicationSettings.class));
        Activity home = openLoyaltyHome();
        await(() -> withText(home.getWindow().getDecorView(), "Fai il pieno lunedì") != null);
        ServicesHubTest.tap(listening(withText(home.getWindow().getDecorView(), "Fai il pieno lunedì")));
        Activity goal = ServicesHubTest.open(home, "com.garsalio.mpay.activity.loyalty.LoyaltyMondayGoalActivity");
        TextView go = goal.findViewById(R.id.layout_primary_button);
        assertEquals("Partecipa", go.getText().toString());
        ServicesHubTest.tap(go);
        // the goal's page opens in the browser
        assertEquals(backend.baseUrl() + "crm/app/loyalty/v2024/monday_goal", AppHost.nextStarted(goal, 5000).getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBonusVoucherTakenOnTheHomeShowsItsPrize() throws Exception {
        // Two vouchers, ids 9 and 10, offered in order: first "Buono carburante", then "Buono
        // lavaggio".
        offerTwoBonusVouchers(9);
        Activity home = home();
        // The first voucher's dialog shows once the home has loaded its user data.
        MulticardTest.waitFor("the bonus voucher", () -> MulticardTest.dialog((FragmentActivity) home) != null);
        ServicesHubTest.tap(withText(dialogView(home), "Ritira"));
        Activity prize = ServicesHubTest.open(home, "com.garsalio.mpay.activity.loyalty.EniLivePlayIstantWinActivity");
        await(() -> withText(prize.getWindow().getDecorView(), "Buono carburante") != null);
        assertNotNull(withText(prize.getWindow().getDecorView(), prize.getString(R.string.go_to_voucher)));
        // taken once: the home, loaded again, offers the next voucher, once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int offered = 0;
        // Checks every dialog fragment that has a dialog. None may offer the taken voucher again,
        // and exactly one may offer the second.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                assertEquals(null, withText(((DialogFragment) f).getDialog().getWindow().getDecorView(), "Buono carburante"));
                if (withText(((DialogFragment) f).getDialog().getWindow().getDecorView(), "Buono lavaggio") != null) offered++;
            }
        }
        assertEquals(1, offered);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBonusVoucherTakenAfterOneLeftForLaterIsTheOneAssigned() throws Exception {
        // ids of their own: the app keeps the ids of the vouchers it has offered while it runs
        offerTwoBonusVouchers(11);
        Activity home = home();
        MulticardTest.waitFor("the first bonus voucher", () -> withText(dialogView(home), "Buono carburante") != null);
        // "Più tardi" leaves the first voucher (id 11) for later, and the home then offers the
        // second one (id 12).
        ServicesHubTest.tap(withText(dialogView(home), "Più tardi"));
        MulticardTest.waitFor("the second bonus voucher", () -> withText(dialogView(home), "Buono lavaggio") != null);
        ServicesHubTest.tap(withText(dialogView(home), "Ritira"));
        Activity prize = ServicesHubTest.open(home, "com.garsalio.mpay.activity.loyalty.EniLivePlayIstantWinActivity");
        await(() -> withText(prize.getWindow().getDecorView(), "Buono lavaggio") != null);
        // the one left for later is still waiting to be taken
        assertEquals(1, account.userData.getAsJsonArray("bonusVouchers").size());
        assertEquals(11, account.userData.getAsJsonArray("bonusVouchers").get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aParkingClosingMeanwhileShowsSoWhenTheHomeReloads() throws Exception {
        // The user's stay in a car park, its time running on the home, and a bonus voucher to take.
        com.google.gson.JsonObject parking = new com.google.gson.JsonObject();
        parking.addProperty("id", "SOSTA_PARCHEGGIO");
        parking.addProperty("title", "Sosta in corso");
        parking.addProperty("description", "Tempo trascorso");
        parking.addProperty("status", "PARKING");
        // The stay started 10 minutes ago, that is 10 × 60 × 1000 = 600 000 ms, so the elapsed
        // time on the home reads "10:" followed by the seconds.
        parking.addProperty("startDate", System.currentTimeMillis() - 10 * 60 * 1000);
        account.sessions.add(parking);
        offerTwoBonusVouchers(31);
        Activity home = home();
        // Formatting with an empty argument gives the fixed start of the closing text, which the
        // checks then match with startsWith.
        String closing = home.getString(R.string.in_closing, "");
        MulticardTest.waitFor("the first bonus voucher", () -> withText(dialogView(home), "Buono carburante") != null);
        // Waits up to 15000 ms for the running time to appear among the home's compose texts.
        compose.waitUntil(15000, () -> AppHost.composeTexts(home).stream().anyMatch(t -> t.startsWith("10:")));
        assertTrue(AppHost.composeTexts(home).stream().noneMatch(t -> t.startsWith(closing)));
        // The car park starts closing the stay (the stand-in's session, as no screen of the app does
        // it) while the user takes the voucher, whose reply reloads the home.
        synchronized (account) {
            // Changes the status under the account's monitor. The home shows the change only after
            // it reloads, which the tap on the voucher's main button causes.
            parking.addProperty("status", "CLOSING_PARKING");
        }
        ServicesHubTest.tap(withText(dialogView(home), "Ritira"));
        compose.waitUntil(15000, () -> AppHost.composeTexts(home).stream().anyMatch(t -> t.startsWith(closing)));
    }

    /** Two bonus vouchers (ids firstId and the next) waiting for the user, each offered with its own dialog on the home. */
    private void offerTwoBonusVouchers(int firstId) {
        // Builds the vouchers in the order the dialogs offer them. JsonObject.add replaces any
        // bonusVouchers already on the account.
        com.google.gson.JsonArray vouchers = new com.google.gson.JsonArray();
        for (String[] offered : new String[][] {{String.valueOf(firstId), "Buono carburante"}, {String.valueOf(firstId + 1), "Buono lavaggio"}}) {
            com.google.gson.JsonObject voucher = new com.google.gson.JsonObject();
            // The pairs are strings, so the id is parsed back into a number. The backend later
            // reads it back with getAsInt.
            voucher.addProperty("id", Integer.parseInt(offered[0]));
            voucher.addProperty("dialogTitle", offered[1]);
            voucher.addProperty("dialogMessage", "Un buono da 5 euro");
            voucher.addProperty("mainButtonTitle", "Ritira");
            voucher.addProperty("secondaryButtonTitle", "Più tardi");
            vouchers.add(voucher);
        }
        account.userData.add("bonusVouchers", vouchers);
    }

    @Test
    public void aFormerMemberJoinsTheProgrammeThroughTheTutorial() throws Exception {
        com.google.gson.JsonObject status = account.userData.getAsJsonObject("userStatus");
        // The user is not enabled, the programme is available, and the user was a member before.
        // This combination shows the subscribe button tested below.
        status.addProperty("newLoyaltyEnabled", false);
        status.addProperty("newLoyaltyAvailable", true);
        status.addProperty("wasPreviouslyLoyMember", true);
        AppHost.signIn(StartTest.EMAIL, StartTest.PASSWORD);
        Activity home = openLoyaltyHome();
        View subscribe = home.findViewById(R.id.activity_home_loyalty_user_tier_info_subscribe_loyalty_button);
        // The button becomes visible and clickable only after the user data arrives, so the test
        // waits for both.
        await(() -> subscribe.getVisibility() == View.VISIBLE && subscribe.hasOnClickListeners());
        assertEquals(home.getString(R.string.join_enilive_insieme), ((TextView) subscribe).getText().toString());
        ServicesHubTest.tap(subscribe);
        Intent open = AppHost.nextStarted(home, 5000);
        assertEquals("com.garsalio.mpay.activity.loyalty.LoyaltyTutorialActivity", open.getComponent().getClassName());
        Activity tutorial = AppHost.start(open);

        View next = tutorial.findViewById(R.id.activity_loyalty_tutorial_yellow_button);
        // Three clicks go from step 1 to the last step. There the button stays disabled until the
        // terms box is checked.
        for (int step = 1; step < 4; step++) next.performClick();
        assertTrue(!next.isEnabled());
        ((android.widget.CheckBox) tutorial.findViewById(R.id.terms_check_box)).setChecked(true);
        next.performClick();
        Intent back = AppHost.nextStarted(tutorial, 5000);
        assertEquals("com.garsalio.mpay.activity.loyalty.HomeLoyaltyActivity", back.getComponent().getClassName());
        // status is the same JsonObject the backend holds for the account, so this reads the flag
        // the subscription request set.
        assertTrue(status.get("newLoyaltyEnabled").getAsBoolean());
        assertTrue(app.session2.AppSession.getInstance().isLoyaltyTutorialVisualized());
    }

    @Test
    public void aChallengeIsCompletedByScanningItsCode() throws Exception {
        backend.loyalty().addBooster(7, "Lavaggio", 50, "QR-7");
        Activity home = openLoyaltyHome();
        RecyclerView challenges = home.findViewById(R.id.activity_home_loyalty_challenges_recycler_view);
        await(() -> challenges.getAdapter() != null && challenges.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its row views only during layout. Without this, getChildAt(0)
        // returns null.
        layout(challenges);
        assertTrue(clickFirst(challenges.getChildAt(0)));
        Intent open = AppHost.nextStarted(home, 5000);
        assertEquals("com.garsalio.mpay.activity.loyalty.LoyaltyBoosterDetailActvity", open.getComponent().getClassName());
        Activity detail = AppHost.start(open);
        View screen = detail.getWindow().getDecorView();
        assertNotNull(withText(screen, "Lavaggio"));
        withText(screen, "Scansiona").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The detail activity implements the scanner callback, so the test hands it a code
        // directly instead of going through the camera.
        com.garsalio.mpay.fragment.QrcodeScannerFragment.QrCodeScannerCallback scanner =
                (com.garsalio.mpay.fragment.QrcodeScannerFragment.QrCodeScannerCallback) detail;
        scanner.onScanned("QR-7");
        String obtained = detail.getString(R.string.n_points_obtained_title, 50);
        await(() -> withText(dialogView(detail), obtained) != null);
        // The completed challenge adds its 50 points to the seeded 500, giving 550.
        assertEquals(550, account.loyaltyPoints);
    }

    @Test
    public void theChallengesAfterACompletedOneAreNotShownCompletedWhenTheListScrolls() throws Exception {
        // Twelve challenges, ids 1 to 12, each completed by "QR-" followed by its id, and each
        // worth 50 points.
        for (int id = 1; id <= 12; id++) backend.loyalty().addBooster(id, "Sfida " + id, 50, "QR-" + id);
        Activity home = openLoyaltyHome();
        RecyclerView challenges = home.findViewById(R.id.activity_home_loyalty_challenges_recycler_view);
        await(() -> challenges.getAdapter() != null && challenges.getAdapter().getItemCount() == 12);
        layout(challenges);
        assertTrue(clickFirst(challenges.getChildAt(0)));
        Activity detail = AppHost.start(AppHost.nextStarted(home, 5000));
        withText(detail.getWindow().getDecorView(), "Scansiona").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((com.garsalio.mpay.fragment.QrcodeScannerFragment.QrCodeScannerCallback) detail).onScanned("QR-1");
        // The dialog's back-to-challenges button returns to the loyalty home, and from there the
        // challenge list opens, as the nested open calls expect.
        ServicesHubTest.tap(dialogButton(detail, detail.getString(R.string.back_to_challenges)));
        Activity list = ServicesHubTest.open(ServicesHubTest.open(detail, LOYALTY_HOME), "com.garsalio.mpay.activity.loyalty.LoyaltyBoosterListActivity");
        RecyclerView rows = findList(list.getWindow().getDecorView());
        // A child count above zero means the list has laid out its rows, so the scrolling below
        // moves real views.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 12 && rows.getChildCount() > 0);
        // the user scrolls down the challenges, past the completed first one
        for (int i = 0; i < 12; i++) {
            // Twelve scrolls of a third of the list's height each cover four list heights in all,
            // so rows are recycled and bound again on the way down.
            rows.scrollBy(0, rows.getHeight() / 3);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once scrolled past, "Sfida 1" is off the list. Every visible row is then a challenge not
        // yet completed and must have no foreground, the fade used for a completed one.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            assertTrue(withText(row, "Sfida 1") == null);
            assertEquals("faded like a completed one", null, row.getForeground());
        }
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRetriedScanCompletesTheChallenge() throws Exception {
        backend.loyalty().addBooster(7, "Lavaggio", 50, "QR-7");
        Activity home = openLoyaltyHome();
        RecyclerView challenges = home.findViewById(R.id.activity_home_loyalty_challenges_recycler_view);
        await(() -> challenges.getAdapter() != null && challenges.getAdapter().getItemCount() == 1);
        layout(challenges);
        assertTrue(clickFirst(challenges.getChildAt(0)));
        Activity detail = AppHost.start(AppHost.nextStarted(home, 5000));
        withText(detail.getWindow().getDecorView(), "Scansiona").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.garsalio.mpay.fragment.QrcodeScannerFragment.QrCodeScannerCallback scanner =
                (com.garsalio.mpay.fragment.QrcodeScannerFragment.QrCodeScannerCallback) detail;

        // "QR-8" is not the code of booster 7, so the scan is refused.
        scanner.onScanned("QR-8");
        String retry = detail.getString(R.string.retry);
        await(() -> withText(dialogView(detail), retry) != null);
        // A refused code leaves the points at the seeded 500.
        assertEquals(500, account.loyaltyPoints);
        // Retry brings the scan back, and the right code then completes the challenge.
        withText(dialogView(detail), retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        scanner.onScanned("QR-7");
        String obtained = detail.getString(R.string.n_points_obtained_title, 50);
        await(() -> withText(dialogView(detail), obtained) != null);
        assertEquals(550, account.loyaltyPoints);
    }

    @Test
    public void aNewTierIsAnnouncedOnceAndLeadsToThePartnerBenefits() throws Exception {
        // 1500 points put the user in a higher tier, which the home announces with a dialog the
        // first time it opens.
        account.loyaltyPoints = 1500;
        Activity home = openLoyaltyHome();
        String discover = home.getString(R.string.find_out_new_partner_benefits);
        await(() -> withText(dialogView(home), discover) != null);
        withText(dialogView(home), discover).performClick();
        Intent next = AppHost.nextStarted(home, 5000);
        assertEquals("com.garsalio.mpay.activity.loyalty.LoyaltyPartnerBenefitsActivity", next.getComponent().getClassName());

        // A second home is opened for the same user. It shows the tier "Argento", but after a
        // second of idling it shows no dialog, because the tier is announced only once.
        Activity again = openLoyaltyHome();
        await(() -> withText(again.getWindow().getDecorView(), "Argento") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, dialogView(again));
    }

    @Test
    public void instantWinShowsThePlaysLeftAndOpensTheGame() throws Exception {
        // Promo IW1, "Gratta e vinci", with 3 plays left.
        backend.loyalty().addPromo("IW1", "Gratta e vinci", 3);
        Activity home = openLoyaltyHome();
        View screen = home.getWindow().getDecorView();
        await(() -> withText(screen, "Gratta e vinci") != null);
        // the section's title, the game's card below it
        View card = ((ViewGroup) withText(screen, "Gratta e vinci").getParent()).getChildAt(1);
        ServicesHubTest.tap(listening(withText(card, "Gratta e vinci")));
        Intent open = AppHost.nextStarted(home, 5000);
        assertEquals("com.garsalio.mpay.activity.loyalty.LoyaltyInstantWinMainActivity", open.getComponent().getClassName());

        Activity game = AppHost.start(open);
        // Strips the string's markup so it can be compared with the plain text the screen shows.
        // The 3 is the play count seeded above.
        String plays = HtmlCompat.fromHtml(game.getString(R.string.iw_play_availbale_label, 3), 63).toString();
        await(() -> withText(game.getWindow().getDecorView(), plays) != null);
        ServicesHubTest.tap(game.findViewById(R.id.cta_button));
        assertEquals("Gioca", ((TextView) game.findViewById(R.id.cta_button)).getText().toString());
        Intent web = AppHost.nextStarted(game, 5000);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The CTA opens the game's how-to page in a browser, identified by the query at the end of
        // the URL.
        assertTrue(web.getDataString().endsWith("?selection=howTo"));

        // the link to Enilive Play's list reads what it opens
        TextView list = game.findViewById(R.id.promos_link);
        assertEquals(game.getString(R.string.find_out_eni_live_play), list.getText().toString());
        ServicesHubTest.tap(list);
        ServicesHubTest.open(game, "com.garsalio.mpay.activity.loyalty.EniLivePlayInstantWinListActivity");
        // the game's screen is left by its back arrow, at the top of the screen
        StartTest.tap(AppHost.backArrow(game));
        assertTrue(game.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPartnerBenefitIsRequestedOnceAMonth() throws Exception {
        // Keeps the returned partner object so the test can change its code on the backend while
        // the detail screen is open.
        com.google.gson.JsonObject partner = backend.loyalty().addPartner("PT1", "Cinema -20%", 1);
        backend.loyalty().addPartner("PT2", "Palestra -10%", 1);
        Activity loyaltyHome = openLoyaltyHome();
        View showAll = loyaltyHome.findViewById(R.id.activity_home_loyalty_partner_show_all_cta);
        await(showAll::hasOnClickListeners);
        ServicesHubTest.tap(showAll);
        Activity partners = ServicesHubTest.open(loyaltyHome, "com.garsalio.mpay.activity.loyalty.LoyaltyPartnerBenefitsActivity");
        RecyclerView tier = partners.findViewById(R.id.tier_one_list);
        await(() -> tier.getAdapter() != null && tier.getAdapter().getItemCount() == 2);
        ServicesHubTest.tap(listening(withText(StationsTest.row(tier, 0), "Cinema -20%")));
        Activity detail = ServicesHubTest.open(partners, "com.garsalio.mpay.activity.loyalty.LoyaltyPartnerBenefitDetail");
        TextView request = detail.findViewById(R.id.cta_button);
        assertEquals(detail.getString(R.string.request), request.getText().toString());

        // withdrawn meanwhile (no screen of the app withdraws one): the request fails, "Riprova" sends it again
        partner.addProperty("code", "PT1-OFF");
        ServicesHubTest.tap(request);
        ServicesHubTest.tap(dialogButton(detail, detail.getString(R.string.confirm)));
        // Waiting for the retry button also waits for the failed reply. Restoring the code only
        // after that makes the failed request carry PT1-OFF and the retried one carry PT1.
        View retry = dialogButton(detail, detail.getString(R.string.retry));
        partner.addProperty("code", "PT1");
        ServicesHubTest.tap(retry);
        ServicesHubTest.tap(dialogButton(detail, detail.getString(R.string.view_voucher)));
        Intent vouchers = ServicesHubTest.started(detail, "com.garsalio.mpay.activity.voucher.VoucherListActivity");
        // The extra opens the voucher list on the partners' vouchers, as opposed to the app's own.
        assertTrue(vouchers.getBooleanExtra("VOUCHER_TERZI", false));
        assertEquals("Cinema -20%", account.vouchers.get(0).get("title").getAsString());

        // the voucher list shows it among the partners' vouchers
        AppHost.start(vouchers);
        // Waits up to 20000 ms for the voucher's title in the list's compose content.
        compose.waitUntilAtLeastOneExists(androidx.compose.ui.test.FiltersKt.hasText("Cinema -20%", false, false), 20000);

        // another partner's benefit the same month: refused, and the challenges offered instead
        ServicesHubTest.tap(listening(withText(StationsTest.row(tier, 1), "Palestra -10%")));
        Activity other = ServicesHubTest.open(partners, "com.garsalio.mpay.activity.loyalty.LoyaltyPartnerBenefitDetail");
        TextView ask = other.findViewById(R.id.cta_button);
        assertEquals(other.getString(R.string.request), ask.getText().toString());
        ServicesHubTest.tap(ask);
        ServicesHubTest.tap(dialogButton(other, other.getString(R.string.confirm)));
        ServicesHubTest.tap(dialogButton(other, other.getString(R.string.see_available_challenges)));
        ServicesHubTest.started(other, "com.garsalio.mpay.activity.loyalty.LoyaltyBoosterListActivity");
        // The second partner's request is refused, so the account keeps the one voucher from the
        // first partner.
        assertEquals(1, account.vouchers.size());
    }

    /** The button of a dialog on the screen that reads the label, once shown. */
    static View dialogButton(Activity activity, String label) throws InterruptedException {
        // A one-element array lets the lambda store the button it finds, because a lambda cannot
        // assign a local variable.
        View[] button = new View[1];
        await(() -> {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && (button[0] = withText(((DialogFragment) f).getDialog().getWindow().getDecorView(), label)) != null && button[0].isShown()) {
                    return true;
                }
            }
            return false;
        });
        // Once await returns, the last poll found a shown button. If no such button appeared,
        // await's assertion fails first.
        return button[0];
    }

    /** From the catalogue to the checkout of its only reward, as the user goes. */
    Activity checkoutOfTheReward() throws Exception {
        Activity catalogue = Robolectric.buildActivity(LoyaltyRewardsCatalogActivity.class).setup().get();
        RecyclerView list = catalogue.findViewById(R.id.items_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Activity detail = AppHost.start(openFirst(catalogue, list));
        View request = detail.findViewById(R.id.activity_loyalty_reward_point_detail_button);
        // The request button turns enabled once the detail screen knows the points are enough: 500
        // available against a cost of 200.
        await(request::isEnabled);
        request.performClick();
        Intent checkout = AppHost.nextStarted(detail, 5000);
        assertEquals("com.garsalio.mpay.activity.loyalty.LoyaltyRewardCheckoutMainActivity", checkout.getComponent().getClassName());
        return AppHost.start(checkout);
    }

    /** Taps the checkout's confirm button, which shows its label. */
    static void confirm(Activity checkout) {
        // Checks the label before tapping, so a tap on another button at the same id would fail
        // here.
        TextView confirm = checkout.findViewById(R.id.confirm_button);
        assertEquals(checkout.getString(R.string.confirm), confirm.getText().toString());
        ServicesHubTest.tap(confirm);
    }

    @Test
    public void aVoucherIsRequestedWithThePoints() throws Exception {
        Activity checkout = checkoutOfTheReward();
        confirm(checkout);
        Intent confirmed = AppHost.nextStarted(checkout, 5000);
        assertEquals("com.garsalio.mpay.activity.loyalty.LoyaltyRewardPrizeConfirmedActivity", confirmed.getComponent().getClassName());
        // The reward's 200 points are taken from the 500, leaving 300, and exactly one voucher is
        // issued.
        assertEquals(300, account.loyaltyPoints);
        assertEquals(1, account.vouchers.size());
        Activity done = AppHost.start(confirmed);
        TextView view = done.findViewById(R.id.reward_order_confirmed_primary_button);
        assertEquals(done.getString(R.string.view_voucher), view.getText().toString());
        ServicesHubTest.tap(view);
        ServicesHubTest.open(done, "com.garsalio.mpay.activity.voucher.VoucherListActivity");
        compose.waitUntilAtLeastOneExists(androidx.compose.ui.test.FiltersKt.hasText("Borraccia", false, false), 20000);
    }

    @Test
    public void theHistoryListsTheRequestedRewards() throws Exception {
        Activity checkout = checkoutOfTheReward();
        confirm(checkout);
        assertNotNull(AppHost.nextStarted(checkout, 5000));

        Activity home = openLoyaltyHome();
        // The reloaded home shows 300 points, which confirms the request was charged before the
        // history is opened.
        await(() -> withText(home.getWindow().getDecorView(), "300") != null);
        ServicesHubTest.tap(home.findViewById(R.id.activity_home_loyalty_go_to_history_cta));
        Intent open = AppHost.nextStarted(home, 5000);
        assertEquals("com.garsalio.mpay.activity.loyalty.LoyaltyStoricoActivity", open.getComponent().getClassName());
        Activity history = AppHost.start(open);
        // The history opens on the invites tab, which this user has none of, so its empty label
        // marks the screen as loaded.
        String noInvites = history.getString(R.string.no_invites_history_label);
        await(() -> withText(history.getWindow().getDecorView(), noInvites) != null);
        TextView requests = history.findViewById(R.id.loyalti_button_request);
        assertEquals(history.getString(R.string.loyalty_history_requests_tab), requests.getText().toString());
        // the tabs stand side by side: the finger on the requests tab meets that tab
        assertTrue(underFinger(requests) == requests);
        ServicesHubTest.tap(requests);
        RecyclerView list = history.findViewById(R.id.loyalty_storico_recyclreview);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Lays the list out so its row views exist and can be searched for the reward's title.
        layout(list);
        assertNotNull(withText(list, "Borraccia"));
    }

    @Test
    public void tooFewPointsAtCheckoutAreRefused() throws Exception {
        Activity checkout = checkoutOfTheReward();
        // The points drop below the 200 cost after the checkout opened, so the screen's own check
        // has passed and the backend refuses the order.
        account.loyaltyPoints = 100;
        confirm(checkout);
        String refused = checkout.getString(R.string.not_enough_live_points);
        await(() -> withText(dialogView(checkout), refused) != null);
        // A refused order changes neither the points nor the vouchers.
        assertEquals(100, account.loyaltyPoints);
        assertEquals(0, account.vouchers.size());
        // closed, the checkout is left by its arrow
        ServicesHubTest.tap(dialogButton(checkout, checkout.getString(R.string.close)));
        StartTest.tap(AppHost.backArrow(checkout));
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void aPrizeIsShippedToTheAddressGiven() throws Exception {
        // Reward R2, "Zaino", costs 400 points and passes true, so its checkout asks for a
        // shipping address.
        backend.loyalty().addReward("R2", "Zaino", 400, true);
        Activity catalogue = Robolectric.buildActivity(LoyaltyRewardsCatalogActivity.class).setup().get();
        RecyclerView list = catalogue.findViewById(R.id.items_list);
        // The list holds R1 and R2, and the second row is opened, which the shipping checks below
        // rely on being R2.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layout(list);
        assertTrue(clickFirst(list.getChildAt(1)));
        Activity detail = AppHost.start(AppHost.nextStarted(catalogue, 5000));
        View request = detail.findViewById(R.id.activity_loyalty_reward_point_detail_button);
        await(request::isEnabled);
        request.performClick();
        Activity checkout = AppHost.start(AppHost.nextStarted(detail, 5000));
        // The checkout cannot be confirmed until an address is given.
        assertTrue(!checkout.findViewById(R.id.confirm_button).isEnabled());

        View delivery = checkout.findViewById(R.id.delivery_row);
        assertNotNull(withText(delivery, checkout.getString(R.string.insert_shipping_address)));
        ServicesHubTest.tap(delivery);
        Intent ask = AppHost.nextStarted(checkout, 5000);
        Activity address = AppHost.start(ask);
        ((TextView) address.findViewById(R.id.reward_checkout_form_address_text)).setText("Via Roma");
        ((TextView) address.findViewById(R.id.reward_checkout_form_address_number_text)).setText("12");
        ((TextView) address.findViewById(R.id.reward_checkout_form_cap_text)).setText("20121");
        ((TextView) address.findViewById(R.id.reward_checkout_form_city_text)).setText("Milano");
        ((TextView) address.findViewById(R.id.reward_checkout_form_address_province_text)).setText("MI");
        TextView submit = address.findViewById(R.id.reward_checkout_confirm_button);
        assertEquals(address.getString(R.string.confirm), submit.getText().toString());
        ServicesHubTest.tap(submit);
        assertTrue(address.isFinishing());
        // The address screen was started by hand, so its result is delivered to the checkout
        // explicitly, using the same intent the checkout started.
        shadowOf(checkout).receiveResult(ask, Activity.RESULT_OK, shadowOf(address).getResultIntent());

        confirm(checkout);
        // Confirming a shipped prize asks again in a dialog, whose confirm button places the
        // order.
        String confirm = checkout.getString(R.string.confirm);
        await(() -> withText(dialogView(checkout), confirm) != null);
        withText(dialogView(checkout), confirm).performClick();
        Intent done = AppHost.nextStarted(checkout, 5000);
        assertEquals("com.garsalio.mpay.activity.loyalty.LoyaltyRewardOrderConfirmedActivity", done.getComponent().getClassName());
        // The prize's 400 points are taken from the 500, leaving 100, and the order on the backend
        // keeps the city and street number entered.
        assertEquals(100, account.loyaltyPoints);
        assertEquals("Milano", backend.loyalty().orders(account).get(0).get("city").getAsString());
        assertEquals("12", backend.loyalty().orders(account).get(0).get("number").getAsString());
    }

    @Test
    public void aPrizeOfTheListShowsItsDetail() throws Exception {
        // The prize list is built from JSON locally, with no backend call, and given to the list
        // screen through its intent.
        java.util.ArrayList<com.garsalio.mpay.library.network.message.model.Prize> prizes = new java.util.ArrayList<>();
        prizes.add(new com.google.gson.Gson().fromJson("{\"title\":\"Coppa\",\"text\":\"Una coppa\"}",
                com.garsalio.mpay.library.network.message.model.Prize.class));
        Intent open = new Intent().setClassName("com.garsalio.enilive", "com.garsalio.mpay.activity.EniLivePlayPrizesListActivity")
                .putParcelableArrayListExtra("com.garsalio.mpay.ENI_LIVE_PLAY_PRIZES", prizes);
        Activity list = AppHost.start(open);
        await(() -> withText(list.getWindow().getDecorView(), "Coppa") != null);
        RecyclerView items = findList(list.getWindow().getDecorView());
        layout(items);
        assertTrue(clickFirst(items.getChildAt(0)));
        Intent detail = AppHost.nextStarted(list, 5000);
        assertEquals("com.garsalio.mpay.activity.EniLivePlayPrizeDetailActivtiy", detail.getComponent().getClassName());
        Activity shown = AppHost.start(detail);
        assertNotNull(withText(shown.getWindow().getDecorView(), "Una coppa"));
        StartTest.tap(AppHost.backArrow(shown));
        assertTrue(shown.isFinishing());
    }

    /**
     * Searches depth-first, in child order, and returns the first RecyclerView found, or null if
     * there is none.
     */
    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The nearest view from this one up that has a click listener. */
    public static View listening(View view) {
        // Walks up the parents until a view with a click listener is found. It returns null once a
        // parent is not a View, as at the root.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** The view a finger on the middle of this one meets: the topmost clickable view there. */
    public static View underFinger(View target) {
        // Takes the target's centre in screen coordinates, for example (100, 40) for a 200×80 view
        // at the origin.
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        return hit(target.getRootView(), at[0] + target.getWidth() / 2, at[1] + target.getHeight() / 2);
    }

    static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Ignores views that are not visible and views that do not contain the point. Right and
        // bottom edges are excluded, so x = left + width misses the view.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Visits children from last to first, since a later child is drawn over an earlier
            // one. The deepest clickable view under the point wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        // A view that is not clickable and has no clickable child under the point gives null, so
        // the search goes on among earlier siblings.
        return view.isClickable() ? view : null;
    }

    @Test
    public void playScreenOpensTheInitiativePageTheBackendNames() throws Exception {
        // The extra makes the play screen show its confirmation dialog, which the test waits for
        // under the tag the screen uses.
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), EniLivePlayActivity.class)
                .putExtra("EMOZIONIX2", true);
        FragmentActivity play = Robolectric.buildActivity(EniLivePlayActivity.class, intent).setup().get();
        await(() -> play.getSupportFragmentManager().findFragmentByTag("jakalaX2COnfirmationDialog") != null);
        DialogFragment confirm = (DialogFragment) play.getSupportFragmentManager().findFragmentByTag("jakalaX2COnfirmationDialog");
        await(() -> confirm.getDialog() != null);
        confirm.getDialog().findViewById(R.id.dialog_generic_popup_cta_button).performClick();

        // Allows up to 10000 ms, as the page's address comes from the backend after the dialog's
        // button is tapped.
        Intent page = AppHost.nextStarted(play, 10000);
        assertEquals("com.garsalio.mpay.activity.WebContentActivity", page.getComponent().getClassName());
        // The web screen gets the initiative page's address on the backend through its URL extra.
        assertEquals(backend.baseUrl() + "crm/app/loyalty/initiative/x2", page.getStringExtra("com.garsalio.mpay.WEBCONTENT_URL"));
    }

    /** The view of the dialog the screen shows, or null. */
    static View dialogView(Activity activity) {
        // Returns the decor view of the first dialog fragment that has a dialog, so when two
        // dialogs are open only the first is seen. Returns null when no dialog is showing.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    /**
     * Matches the whole text, ignoring case, searching depth-first with the view itself first. A
     * null view returns null, so the result of dialogView can be passed in directly.
     */
    public static View withText(View view, String text) {
        if (view == null) return null;
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Lays the list out, clicks the first row's first listening view, and returns the intent that
     * click started, failing if there was none.
     */
    Intent openFirst(Activity from, RecyclerView list) throws InterruptedException {
        layout(list);
        assertTrue("no reward to open", clickFirst(list.getChildAt(0)));
        Intent next = AppHost.nextStarted(from, 5000);
        assertNotNull(next);
        return next;
    }

    static void layout(RecyclerView list) {
        // Measures at a fixed width of 1080 and at most 1920 high, then lays the list out at its
        // measured height, so rows are created without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Clicks the first view with a click listener, the view itself or one inside it. */
    static boolean clickFirst(View view) {
        // Returns performClick's result for the first view with a listener, searching depth-first.
        // It returns false for null or when no view in the tree listens.
        if (view == null) return false;
        if (view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFirst(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 15 seconds of wall time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round runs 100 ms of main-looper time, then sleeps 10 ms of real time so that
            // backend and network threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a condition met at the deadline
        // still passes, and one still unmet fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }
}

/*
 * Drives the Multicard screens end to end under Robolectric, checking both what each screen shows
 * and what the backend's fleet data records afterwards. Each test starts from a backend holding
 * one signed-in app account and a fleet account with two cards; tests that pay with the Multicard
 * also set up the card SDK's session and PIN through the loyalty rule. Screens are reached by
 * taking the intent an activity started and building that activity with next(), so every step
 * follows the app's own navigation. waitFor() spins the main looper until a condition holds, and
 * tap() and tapShowing() refuse hidden or unsized views, so a tap lands only where a user could
 * make it. The fleet's card JSON objects are what the backend answers from and writes to, so edits
 * made before linked() shape what the app later fetches, and assertions on them read the backend's
 * result.
 */
package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.PaymentMethodSelectionActivity;
import com.garsalio.mpay.activity.ProfileCreditCardListActivity;
import com.garsalio.mpay.activity.ProfileMulticardDetailActivity;
import com.garsalio.mpay.activity.ProfileSubMenuActivity;
import com.garsalio.mpay.activity.TransactionConfirmPaymentActivity;
import com.garsalio.mpay.activity.common.EnrollNewPaymentMethodActivity;
import com.garsalio.mpay.activity.common.TransactionCheckoutActivity;
import com.garsalio.mpay.activity.refuel.RefuelPendingActivity;
import com.garsalio.mpay.activity.multicard.MulticardCardDetailActivity;
import com.garsalio.mpay.activity.multicard.MulticardCardListActivity;
import com.garsalio.mpay.activity.multicard.MulticardEnrollmentActivity;
import com.garsalio.mpay.activity.multicard.MulticardEnrollmentResultActivity;
import com.garsalio.mpay.activity.multicard.MulticardEntryPointActivity;
import com.garsalio.mpay.activity.multicard.MulticardLockAttachmentActivity;
import com.garsalio.mpay.activity.multicard.MulticardLockAttachmentSuccessActivity;
import com.garsalio.mpay.activity.multicard.MulticardLockCardActivity;
import com.garsalio.mpay.activity.multicard.MulticardLockSuccessActivity;
import com.garsalio.mpay.activity.multicard.MulticardLockedCardListActivity;
import com.garsalio.mpay.activity.multicard.MulticardLockingAttachmentActivity;
import com.garsalio.mpay.activity.multicard.MulticardPersonalInfoActivity;
import com.garsalio.mpay.activity.multicard.MulticardSectionDetailActivity;
import com.garsalio.mpay.activity.multicard.MulticardSectionMainActivity;
import com.garsalio.mpay.activity.multicard.MulticardServicesActivity;
import com.garsalio.mpay.activity.multicard.MulticardTypeListActivity;
import com.garsalio.mpay.fragment.AnimationDialog;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.RetrieveMulticardDataResponse;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.PersonalInfo;
import com.google.gson.JsonObject;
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

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.automotive.CarHost;
import app.session.SessionManager;
import it.reply.loyalty.card.sdk.LoyaltyScreens;
import it.reply.loyalty.card.sdk.LoyaltyTestServer;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import stubs.backend.Account;
import stubs.backend.BackendServer;
import stubs.backend.MulticardHandler;

/**
 * Multicard: a fleet account linked from the entry point, its cards listed and shown by the
 * section, a card locked from the services; the backend stand-in keeps the fleet accounts and the
 * loyalty stand-in opens the SDK's session the Multicard screens start with.
 */
@RunWith(RobolectricTestRunner.class)
public class MulticardTest {

    /**
     * EMAIL and PASSWORD are the app account's sign-in, created in setUp and reused by
     * multicardWithPin and paymentMethods. FLEET and CODE are the fleet account's email and code;
     * services() takes the code as a parameter so a test can type a wrong one instead.
     */
    static final String EMAIL = "mario.rossi@example.com";
    static final String PASSWORD = "Segreta-2024!";
    static final String FLEET = "flotta@example.com";
    static final String CODE = "MC-4242";

    /**
     * As a JUnit rule it wraps every test in this class. Its server is also the one
     * multicardWithPin registers cards and PINs on, and the one a test can stop to make the card
     * SDK's setup fail.
     */
    @Rule
    public LoyaltyTestServer loyalty = new LoyaltyTestServer();

    /**
     * Rebuilt in every setUp and stopped in tearDown, so no account, fleet or card state carries
     * from one test to the next.
     */
    BackendServer backend;
    Account account;
    /**
     * Kept so tests can read and edit the fleet's cards: fleet.cards.get(0) is the first card
     * added below and get(1) the second, and addCard appends after them.
     */
    MulticardHandler.Fleet fleet;

    /**
     * Order matters here: the account, its fiscal code and the fleet with its two cards all exist
     * on the backend before the sign-in, so the session the app builds already sees them.
     */
    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        account = backend.state().addAccount(EMAIL, PASSWORD);
        account.userData.addProperty("fiscalCode", "RSSMRA80A01H501U");
        // Two cards, one per addCard call; the carousel, the card list and the lock list all
        // expect exactly these two unless a test adds more or changes their JSON first.
        fleet = backend.multicard().addFleet(FLEET, CODE, "Mario", "Rossi")
                .addCard("710200123456781111", "M", "AB123CD", "Mario Rossi", 200, 50, 1000, 300)
                .addCard("710200123456782222", "T", "EF456GH", "Luigi Verdi", 300, 0, 2000, 0);
        AppHost.signIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        // Requests still running are cancelled before the backend stops, so their failures reach
        // no screen of the next test.
        ((TestMobilePaymentApplication) ApplicationProvider.getApplicationContext()).afterTest(null);
        backend.stop();
    }

    /**
     * Spins the main looper until the condition is true or 40000 ms have passed, sleeping 10 ms
     * between rounds, so at most about 4000 rounds. The failure message names what was awaited,
     * which is the only clue when a screen never appears.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs every task posted to the main thread so far, so callbacks that background
            // requests post back to the UI get delivered between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives the backend and the app's worker threads real time to answer; idling the
                // looper alone would not advance them.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it, so code further up can
                // still see the interruption.
                Thread.currentThread().interrupt();
            }
        }
        // One last idle and a final check, so a condition that became true during the last sleep
        // still passes rather than failing on a stale reading.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("waited in vain for " + what, condition.getAsBoolean());
    }

    /** Taps the view as a finger would: it is shown, laid out with a size, and takes the tap. */
    public static void tap(android.view.View view) {
        // 50 ms of looper time first lets pending layout passes and short animations finish, so
        // the checks below see the view as drawn.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        // performClick returns true only when a click listener handled the click, so a view with
        // no listener fails here instead of silently doing nothing.
        assertTrue(view + " takes no tap", view.performClick());
    }

    /** Whether the list's row at the position is laid out with its middle on the screen. */
    static boolean onScreen(RecyclerView list, int position) {
        // Null when the row at that adapter position is not laid out, for example because the
        // carousel has not scrolled near it yet.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) return false;
        int[] at = new int[2];
        row.itemView.getLocationOnScreen(at);
        // Only the horizontal middle is checked. A row whose left edge is at -100 px and that is
        // 300 px wide has its middle at 50 px, which counts as on screen; a row starting at -400
        // px with the same width has its middle at -250 px and does not.
        int middle = at[0] + row.itemView.getWidth() / 2;
        return middle > 0 && middle < list.getRootView().getWidth();
    }

    /** Taps the view, which shows the text, as tap(), once its screen or sheet has settled (a second at most). */
    static void tapShowing(android.view.View view, String text) {
        // Requiring a line break after the text means the text must end a line in the view's
        // texts, so a longer label that merely begins with it does not match.
        waitFor(text, () -> PagopaTest.texts(view).contains(text + "\n"));
        // Up to 50 frames of 20 ms each, one second at most, for a sheet or screen still sliding
        // in to become shown and sized; tap() then fails if it never does.
        for (int frame = 0; frame < 50 && !(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        StartTest.tap(view);
    }

    /**
     * Returns the first MessageDialog whose dialog has been created, or null. A fragment still
     * attached but without a dialog is skipped, so callers waiting on this see only a popup that
     * is actually up.
     */
    static MessageDialog dialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog && ((DialogFragment) fragment).getDialog() != null) {
                return (MessageDialog) fragment;
            }
        }
        return null;
    }

    static Activity next(Activity from, Class<? extends Activity> type) {
        // Peeking leaves the intent in place, so waiting does not consume it; the get call that
        // follows removes it, and a second next() on the same activity then sees the activity it
        // started after this one.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares the full class name, so a different screen opened by mistake fails here rather
        // than later on a missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent the app started, so its extras arrive as the
        // app sent them, and setup() takes it through its lifecycle up to resumed and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the services as the entry point does and signs the fleet account in with the code. */
    MulticardServicesActivity services(String code) {
        // A fresh entry point each call; the positive button is the one labelled with the login
        // string and is expected to start the services screen.
        MulticardEntryPointActivity entry = Robolectric.buildActivity(MulticardEntryPointActivity.class).setup().get();
        tapShowing(entry.findViewById(R.id.positive_button), entry.getString(R.string.multicard_login));
        MulticardServicesActivity services = (MulticardServicesActivity) next(entry, MulticardServicesActivity.class);
        // The sign-in form is built after the screen starts, so its button is awaited before the
        // fields are looked up.
        waitFor("the sign-in form", () -> services.findViewById(R.id.registration_multicard_login_button) != null);
        EditText email = services.findViewById(R.id.registration_multicard_email_text);
        EditText secret = services.findViewById(R.id.registration_multicard_code_text);
        // The hints identify the fields to the user; checking them confirms the email goes into
        // the email field and the code into the code field, not swapped.
        assertEquals(services.getString(R.string.login_email_hint), email.getHint().toString());
        assertEquals(services.getString(R.string.multicard_code_hint), secret.getHint().toString());
        // Each field is tapped before its text is set, as a user focuses a field before typing;
        // tap() also fails if the field is hidden or has no size.
        StartTest.tap(email);
        email.setText(FLEET);
        StartTest.tap(secret);
        secret.setText(code);
        // Returns once the login is tapped; the caller waits for whatever follows, either the
        // success dialog or the error.
        tapShowing(services.findViewById(R.id.registration_multicard_login_button), services.getString(R.string.login));
        return services;
    }

    /** The fleet account linked through the services' sign-in, and the section it opens once it shows the cards. */
    MulticardSectionMainActivity linked() {
        // Uses the right code, so the sign-in succeeds and its dialog is closed; only after that
        // dialog is closed is the section expected as the next started screen.
        MulticardServicesActivity services = services(CODE);
        ShopTest.tapDialogButton(services, R.string.close);
        MulticardSectionMainActivity section = (MulticardSectionMainActivity) next(services, MulticardSectionMainActivity.class);
        RecyclerView carousel = section.findViewById(R.id.activity_multicard_section_main_list_carousel);
        // An adapter on the carousel is the sign that the fleet's cards arrived; callers rely on
        // the section being ready when this returns.
        waitFor("the cards", () -> carousel.getAdapter() != null);
        return section;
    }

    @Test
    public void linkingTheFleetAccountOpensTheSectionWithItsCards() {
        MulticardSectionMainActivity section = linked();

        RecyclerView carousel = section.findViewById(R.id.activity_multicard_section_main_list_carousel);
        // Two items, one per card added in setUp.
        assertEquals(2, carousel.getAdapter().getItemCount());
        // The linked fleet account is kept in the app's session, which later screens read without
        // asking the backend again.
        assertEquals(FLEET, SessionManager.getInstance().getUserData().getMulticardData().getAccount());
        // The daily residual shown by the section is derived from the first card's figures set in
        // setUp; the test expects it to read 150.
        assertTrue(((TextView) section.findViewById(R.id.activity_multicard_section_main_residual_daily_availability_amount))
                .getText().toString().contains("150"));
        // the section opened the loyalty SDK's session for the user
        waitFor("the loyalty session", () -> LoyaltyDataManager.getInstance().getInitConfiguration() != null);

        // the arrow beside the cards turns the carousel to the second card, whose detail a tap on it opens
        tap(section.findViewById(R.id.activity_multicard_section_main_list_carousel_arrow_right_indicator));
        // Up to 200 frames of 20 ms, four seconds at most, for the carousel's scroll to bring the
        // second card's middle on screen.
        for (int frame = 0; frame < 200 && !onScreen(carousel, 1); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertTrue("the carousel shows no second card", onScreen(carousel, 1));
        // The card's own layout is taken through its data binding and tapped, rather than the
        // whole row, because that layout is the part the user touches.
        tap(((app.databinding.ItemMulticardBinding) androidx.databinding.DataBindingUtil.getBinding(
                carousel.findViewHolderForAdapterPosition(1).itemView)).cardLayout);
        // The section is expected to open the section detail, not the services' card detail.
        Activity details = next(section, MulticardSectionDetailActivity.class);
        String detail = PagopaTest.texts(details.getWindow().getDecorView());
        // The second card's number and plate, proving the detail is for the card tapped and not
        // the first.
        assertTrue(detail, detail.contains("710200123456782222") && detail.contains("EF456GH"));
        // each value under its title
        assertTrue(detail, detail.contains(details.getString(R.string.multicard_card_number) + "\n710200123456782222\n"));
        // Settles pending layout before checking that each field has a size.
        shadowOf(Looper.getMainLooper()).idle();
        // Every value field and the wrong-data link must be shown and laid out with a size, not
        // merely present in the hierarchy.
        for (int id : new int[] {R.id.detail_card_number_text, R.id.detail_card_name_plate_text, R.id.detail_card_first_last_name_text,
                R.id.detail_card_request_km_value_text, R.id.detail_card_wrong_data_cta}) {
            TextView value = details.findViewById(id);
            assertTrue(value.getText() + " is not laid out", value.isShown() && value.getWidth() > 0 && value.getHeight() > 0);
        }
    }

    @Test
    public void theCardTypesFromTheEntryPointOpenTheRequestPageTheSettingsName() {
        // A copy, so the backend's own settings stay as they were for later requests; only the
        // app's session gets the added key.
        JsonObject settings = backend.state().settings.deepCopy();
        // Adds the request page's address under the settings key the type list is expected to
        // read.
        settings.add("serviziMulticard", JsonParser.parseString("{\"easyRequestUrl\":\"https://cards.example.com/request\"}"));
        // Set straight into the app session, so the type list reads these settings without another
        // backend round trip.
        app.session2.AppSession.getInstance().setApplicationSettings(format.GsonProvider.createGson()
                .fromJson(settings, com.garsalio.mpay.library.network.message.model.ApplicationSettings.class));
        MulticardEntryPointActivity entry = Robolectric.buildActivity(MulticardEntryPointActivity.class).setup().get();
        // The negative button carries the request label and is expected to open the list of card
        // types.
        tapShowing(entry.findViewById(R.id.negative_button), entry.getString(R.string.request_multicard));
        Activity types = next(entry, MulticardTypeListActivity.class);
        // The list opens on its first type.
        assertEquals(types.getString(R.string.multicard_easy), ((TextView) types.findViewById(R.id.caption_text)).getText().toString());

        // Confirming the first type is expected to start a web content screen whose URL extra is
        // the one set in the settings above.
        tap(types.findViewById(R.id.confirm_button));
        Intent web = shadowOf(types).getNextStartedActivity();
        assertTrue(web.getComponent().getClassName().endsWith(".WebContentActivity"));
        assertEquals("https://cards.example.com/request", web.getStringExtra("com.garsalio.mpay.WEBCONTENT_URL"));
        // The top-right image moves the caption to the next card type.
        tap(types.findViewById(R.id.top_right_image));
        assertEquals(types.getString(R.string.multicard_fleet), ((TextView) types.findViewById(R.id.caption_text)).getText().toString());
        // each screen left by its back arrow, at the top of the screen
        StartTest.tap(AppHost.backArrow(types));
        // isFinishing is true once the back arrow has called finish on the screen.
        assertTrue(types.isFinishing());
        StartTest.tap(AppHost.backArrow(entry));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheSignInStays() {
        // The same form with a code the backend does not accept.
        MulticardServicesActivity services = services("WRONG");
        waitFor("the error", () -> dialog(services) != null);
        // No screen was started, so the user is left on the sign-in form under the error.
        assertTrue(shadowOf(services).peekNextStartedActivity() == null);
        // Nothing is stored in the session for a refused code; the multicard data stays null.
        assertEquals(null, SessionManager.getInstance().getUserData().getMulticardData());
    }

    @Test
    public void theSignInFormIsShownOnceAfterTheUserComesBackToIt() {
        MulticardEntryPointActivity entry = Robolectric.buildActivity(MulticardEntryPointActivity.class).setup().get();
        tapShowing(entry.findViewById(R.id.positive_button), entry.getString(R.string.multicard_login));
        waitFor("the services", () -> shadowOf(entry).peekNextStartedActivity() != null);
        // The controller is kept, unlike in next(), because the test must drive the screen's
        // lifecycle by hand.
        org.robolectric.android.controller.ActivityController<MulticardServicesActivity> controller =
                Robolectric.buildActivity(MulticardServicesActivity.class, shadowOf(entry).getNextStartedActivity()).setup();
        MulticardServicesActivity services = controller.get();
        waitFor("the sign-in form", () -> services.findViewById(R.id.registration_multicard_login_button) != null);
        // the user leaves the app for a moment and comes back to the form: one form, not two piled up
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // findViewsWithText collects every view whose text matches the login label, including
        // views from a second copy of the form if one had been added.
        java.util.ArrayList<android.view.View> buttons = new java.util.ArrayList<>();
        services.getWindow().getDecorView().findViewsWithText(buttons, services.getString(R.string.login),
                android.view.View.FIND_VIEWS_WITH_TEXT);
        // Keeps only shown views with the form's button id, so the count is the number of live
        // login buttons; two would mean the form was added again on restart.
        buttons.removeIf(view -> view.getId() != R.id.registration_multicard_login_button || !view.isShown());
        assertEquals(1, buttons.size());
    }

    @Test
    public void theCardListShowsTheFleetsCardsAndTheirDailyResidual() {
        // The fleet is linked first, so the services screen built next finds the fleet's data in
        // the session and shows its menu.
        linked();
        // Built directly rather than reached from the section, since the test needs only the
        // services menu with a linked fleet.
        MulticardServicesActivity services = Robolectric.buildActivity(MulticardServicesActivity.class).setup().get();
        waitFor("the services", () -> services.findViewById(R.id.multicard_services_card_list_layout) != null);
        tapShowing(services.findViewById(R.id.multicard_services_card_list_layout), services.getString(R.string.cards_list));
        Activity list = next(services, MulticardCardListActivity.class);

        androidx.viewpager2.widget.ViewPager2 pager = list.findViewById(R.id.multicard_card_list_view_pager);
        // One page per card.
        assertEquals(2, pager.getAdapter().getItemCount());
        // The first page's daily residual, the same 150 the section shows for that card.
        assertTrue(((TextView) list.findViewById(R.id.daily_residual_availability_text)).getText().toString().contains("150"));

        // the second card's detail, with its limits on the services tab
        pager.setCurrentItem(1, false);
        tapShowing(list.findViewById(R.id.multicard_card_list_card_detail_layout), list.getString(R.string.card_detail));
        Activity detail = next(list, MulticardCardDetailActivity.class);
        // The card detail fetches the card's services after opening; the wait is for a figure of
        // the second card to appear.
        waitFor("the card's services", () -> PagopaTest.texts(detail.getWindow().getDecorView()).contains("300"));
        assertTrue(PagopaTest.texts(detail.getWindow().getDecorView()).contains("710200123456782222"));
        // each value under its title: the month's spending, nothing yet on this card
        assertTrue(PagopaTest.texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.multicard_monthly_spent)
                + "\n" + format.Formatters.formatFloatAmountWithUnit(0f, detail.getString(R.string.euro)) + "\n"));
        // the tabs titled for the reader, not with the names of their strings or of the views they tag
        com.google.android.material.tabs.TabLayout tabs = detail.findViewById(R.id.multicard_card_detail_tabs);
        // The two tabs in the order they are expected: services first, then info.
        int[] titles = {R.string.fragment_multicard_card_detail_services_tag, R.string.fragment_multicard_card_detail_info_tag};
        for (int i = 0; i < titles.length; i++) {
            String title = detail.getString(titles[i]);
            assertEquals(title, tabs.getTabAt(i).getText().toString());
            // Fails if the title is just the resource name made readable. A string named
            // fragment_multicard_card_detail_services_tag whose text were that same name would
            // give the same text once lowercased with spaces as underscores, and the check would
            // fail.
            assertTrue(title, !detail.getResources().getResourceEntryName(titles[i]).startsWith(title.toLowerCase().replace(' ', '_')));
            android.view.View tab = tabs.getTabAt(i).view;
            assertTrue(tab.isShown() && tab.getWidth() > 0 && tab.getHeight() > 0);
        }
        // Switches to the info tab as a user would, before leaving.
        StartTest.tap(tabs.getTabAt(1).view);
        waitFor("the info tab", () -> tabs.getSelectedTabPosition() == 1);
        androidx.appcompat.widget.Toolbar bar = detail.findViewById(R.id.toolbar);
        // Taps each image button in the toolbar; the navigation arrow is drawn as one, and tapping
        // it is expected to finish the card detail.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) StartTest.tap(bar.getChildAt(i));
        }
        assertTrue("the arrow did not leave the card's detail", detail.isFinishing());
    }

    @Test
    public void aServiceTappedOnTheServicesRebuiltAfterARotationOpensItsScreen() {
        linked();
        // A controller is kept so the screen can be rebuilt as a rotation rebuilds it.
        org.robolectric.android.controller.ActivityController<MulticardServicesActivity> controller =
                Robolectric.buildActivity(MulticardServicesActivity.class).setup();
        waitFor("the services", () -> controller.get().findViewById(R.id.multicard_services_card_list_layout) != null);
        // the phone is turned: the services are rebuilt, and the fleet's data they ask for again has no answer yet
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        // From here on the backend holds every fleet data request until the latch opens or 20
        // seconds pass, then answers it with an error; this keeps the rebuilt screen's request
        // pending during the tap below.
        backend.legacy("v3/UserJson", "retrieveMulticardData", stubs.backend.Operation.Access.USER, call -> {
            try {
                answer.await(20, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Once released, the answer is a 500 error rather than data, so the test can wait on
            // the error dialog to know the request finished.
            throw new stubs.backend.BackendError("SYSTEM_ERROR_500", "no answer", 500);
        });
        // Rebuilds the screen as a rotation would; the rebuilt screen asks for the fleet's data
        // again and gets no answer yet.
        controller.recreate();
        MulticardServicesActivity services = controller.get();
        tapShowing(services.findViewById(R.id.multicard_services_card_list_layout), services.getString(R.string.cards_list));
        // The card list opens even though the rebuilt services' request has not been answered.
        next(services, MulticardCardListActivity.class);
        // Releases the held request only after the tap, so the tap happened while it was pending.
        answer.countDown();
        // the held answer's error is shown before the test ends, so it reaches no later test
        waitFor("the error of the data asked for again", () -> dialog(services) != null);
    }

    /** The lock screen of the first card, as the services' list of cards to lock opens it. */
    Activity lockScreen() {
        // Each lock test starts from a freshly linked fleet and the services menu, reaching the
        // lock screen through the list of cards to lock.
        linked();
        MulticardServicesActivity services = Robolectric.buildActivity(MulticardServicesActivity.class).setup().get();
        waitFor("the services", () -> services.findViewById(R.id.multicard_services_card_lock_layout) != null);
        tapShowing(services.findViewById(R.id.multicard_services_card_lock_layout), services.getString(R.string.card_lock));
        Activity lockList = next(services, MulticardLockedCardListActivity.class);

        RecyclerView cards = lockList.findViewById(R.id.recycler_list);
        // the header of the active cards, then the first card
        waitFor("the cards", () -> cards.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the first card, below the header at position 0.
        tap(cards.findViewHolderForAdapterPosition(1).itemView);
        return next(lockList, MulticardLockCardActivity.class);
    }

    @Test
    public void aCardLockedFromTheServicesEndsLockedOnTheBackend() {
        Activity lock = lockScreen();
        // Picks the demagnetized cause; the confirmation dialog then asks whether to continue.
        tapShowing(lock.findViewById(R.id.multicard_card_detail_smagnetizzata_layout), lock.getString(R.string.multicard_lock_cause_demagnetized));
        ShopTest.tapDialogButton((FragmentActivity) lock, R.string.continue_);
        Activity success = next(lock, MulticardLockSuccessActivity.class);

        // The first card, the one the lock screen was opened for.
        JsonObject card = fleet.cards.get(0).getAsJsonObject();
        // The backend gives the card a lock request number starting with SR once the lock is made;
        // before that it is empty, as the cancelled-lock test shows.
        assertTrue(card.get("srLockNumber").getAsString().startsWith("SR"));
        assertEquals("Carta smagnetizzata", card.getAsJsonObject("cardDetail").get("status").getAsString());
        assertEquals(success.getString(R.string.multicard_locked_message),
                ((TextView) success.findViewById(R.id.multicard_lock_success_message)).getText().toString());
        tapShowing(success.findViewById(R.id.lock_multicard_close_button), success.getString(R.string.close));
        // The success screen's close is expected to lead back to the services menu.
        next(success, MulticardServicesActivity.class);
    }

    @Test
    public void aCardLockedForLossAsksForTheReportWhichCanBeSkipped() {
        Activity lock = lockScreen();
        tapShowing(lock.findViewById(R.id.multicard_card_detail_smarrimento_layout), lock.getString(R.string.multicard_lock_cause_lost));
        ShopTest.tapDialogButton((FragmentActivity) lock, R.string.continue_);
        // A loss, unlike a demagnetized card, leads to a screen for attaching the report.
        Activity attach = next(lock, MulticardLockingAttachmentActivity.class);
        // Skipping the report still completes the lock and opens the success screen.
        tapShowing(attach.findViewById(R.id.skip_attachment_button), attach.getString(R.string.skip));
        next(attach, MulticardLockSuccessActivity.class);

        // The status for a loss is recorded even though no report was attached.
        assertEquals("Smarrimento", fleet.cards.get(0).getAsJsonObject().getAsJsonObject("cardDetail").get("status").getAsString());
    }

    @Test
    public void aLossReportsPhotoShownThenLeftInTheBackgroundIsStillSent() {
        Activity lock = lockScreen();
        tapShowing(lock.findViewById(R.id.multicard_card_detail_smarrimento_layout), lock.getString(R.string.multicard_lock_cause_lost));
        ShopTest.tapDialogButton((FragmentActivity) lock, R.string.continue_);
        waitFor("the report", () -> shadowOf(lock).peekNextStartedActivity() != null);
        // A controller is kept because the screen is sent to the background and brought back
        // below.
        org.robolectric.android.controller.ActivityController<MulticardLockingAttachmentActivity> screen =
                Robolectric.buildActivity(MulticardLockingAttachmentActivity.class, shadowOf(lock).getNextStartedActivity()).setup();
        Activity attach = screen.get();
        // Tapping the gallery option starts a pick; its intent is answered below with the picture.
        tapShowing(attach.findViewById(R.id.multicard_lock_attachment_source_gallery), attach.getString(R.string.upload_from_gallery));
        // The picture is a 4 by 4 PNG served from this content uri, so the screen reads real image
        // bytes when it loads the picture.
        android.net.Uri picture = android.net.Uri.parse("content://media/external/images/media/43");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(attach.getContentResolver()).registerInputStream(picture, new java.io.ByteArrayInputStream(png.toByteArray()));
        // decoded at a phone camera's size (legacy graphics take the size from here)
        org.robolectric.shadows.ShadowBitmapFactory.provideWidthAndHeightHints(picture, 1600, 1200);
        // Answers the pick the gallery option started, returning the picture's uri as a gallery
        // app would.
        shadowOf(attach).receiveResult(shadowOf(attach).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(Looper.getMainLooper()).idle();

        // the user leaves the app: the saved state goes to the system in one binder transaction (1 MB at most),
        // inline, as the platform keeps it (no file descriptors)
        android.os.Bundle saved = new android.os.Bundle();
        saved.setAllowFds(false);
        // Saving state after pause and stop is what the platform does when the user leaves the
        // app.
        screen.pause().stop().saveInstanceState(saved);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // 1024 * 1024 is 1048576 bytes; a full-size image held in the saved state would go past
        // this, and the message shows the actual size.
        assertTrue(parcel.dataSize() + " bytes of saved state", parcel.dataSize() < 1024 * 1024);
        parcel.recycle();

        // Back from the background, the same screen is expected to still hold the picture and send
        // it.
        screen.restart().resume();
        tapShowing(attach.findViewById(R.id.multicard_lock_attachment_fragment_preview_cta), attach.getString(R.string.upload_send));
        next(attach, MulticardLockSuccessActivity.class);
        // The backend names the attachment after the first card's number.
        assertEquals("block_card_710200123456781111.jpg", fleet.cards.get(0).getAsJsonObject().get("attachmentName").getAsString());
    }

    @Test
    public void aCancelledLockConfirmationLocksNothing() {
        Activity lock = lockScreen();
        // Theft, this time with the confirmation cancelled.
        tapShowing(lock.findViewById(R.id.multicard_card_detail_furto_layout), lock.getString(R.string.multicard_lock_cause_theft));
        ShopTest.tapDialogButton((FragmentActivity) lock, R.string.cancel);
        shadowOf(Looper.getMainLooper()).idle();

        // Cancelling starts no screen.
        assertEquals(null, shadowOf(lock).peekNextStartedActivity());
        // The lock request number is still empty, so no lock reached the backend.
        assertEquals("", fleet.cards.get(0).getAsJsonObject().get("srLockNumber").getAsString());
    }

    @Test
    public void aPictureChosenForALockedCardIsUploadedToItsLockRequest() {
        // The second card is marked locked for theft with a request number before linking, so the
        // data the app fetches already shows it locked.
        JsonObject card = fleet.cards.get(1).getAsJsonObject();
        card.addProperty("srLockNumber", "SR77");
        card.addProperty("status", "LOCKED");
        card.getAsJsonObject("cardDetail").addProperty("status", "Furto");
        linked();
        // Built directly, since the fleet's data is already in the session after linked().
        Activity lockList = Robolectric.buildActivity(MulticardLockedCardListActivity.class).setup().get();
        RecyclerView cards = lockList.findViewById(R.id.recycler_list);
        // the active card under its header, then the locked one under its own
        waitFor("the cards", () -> cards.findViewHolderForAdapterPosition(3) != null);
        // The locked card at position 3, after the active card's header and row and the locked
        // cards' header.
        tap(cards.findViewHolderForAdapterPosition(3).itemView);
        Activity attach = next(lockList, MulticardLockAttachmentActivity.class);

        tapShowing(attach.findViewById(R.id.multicard_lock_attachment_source_gallery), attach.getString(R.string.upload_from_gallery));
        android.net.Uri picture = android.net.Uri.parse("content://media/external/images/media/42");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(attach.getContentResolver()).registerInputStream(picture, new java.io.ByteArrayInputStream(png.toByteArray()));
        // Answers the gallery pick with the 4 by 4 picture, as in the loss report test.
        shadowOf(attach).receiveResult(shadowOf(attach).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(Looper.getMainLooper()).idle();
        tapShowing(attach.findViewById(R.id.multicard_lock_attachment_fragment_preview_cta), attach.getString(R.string.upload_send));

        Activity sent = next(attach, MulticardLockAttachmentSuccessActivity.class);
        // The attachment is named after the second card, the one tapped, and is recorded on that
        // card's JSON.
        assertEquals("block_card_710200123456782222.jpg", card.get("attachmentName").getAsString());
        tapShowing(sent.findViewById(R.id.close_button), sent.getString(R.string.close));
        // Closing the confirmation is expected to lead back to the services menu.
        next(sent, MulticardServicesActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLockedCardWhoseReportIsSentOpensNoOtherCardsReportFurtherDownTheList() {
        // the second card stolen with no report yet, then fifteen stolen cards whose report is sent
        stolen(fleet.cards.get(1).getAsJsonObject(), "");
        // Fifteen more cards, i from 10 to 24, each a 16-digit number ending in i and each stolen
        // with its report already sent under a name built from that number.
        for (int i = 10; i < 25; i++) {
            fleet.addCard("71020012345678" + i, "M", "", "", 200, 0, 1000, 0);
            stolen(fleet.cards.get(fleet.cards.size() - 1).getAsJsonObject(), "block_card_71020012345678" + i + ".jpg");
        }
        linked();
        MulticardServicesActivity services = Robolectric.buildActivity(MulticardServicesActivity.class).setup().get();
        waitFor("the services", () -> services.findViewById(R.id.multicard_services_card_lock_layout) != null);
        tapShowing(services.findViewById(R.id.multicard_services_card_lock_layout), services.getString(R.string.card_lock));
        Activity lockList = next(services, MulticardLockedCardListActivity.class);
        RecyclerView cards = lockList.findViewById(R.id.recycler_list);
        // the active card under its header, then the locked ones under theirs: the stolen one with no report is the 4th row
        waitFor("the cards", () -> cards.findViewHolderForAdapterPosition(3) != null);
        // With 17 cards, one active and 16 locked, the list has two headers and 17 card rows, 19
        // in all, so last is 18.
        int last = cards.getAdapter().getItemCount() - 1;
        // The label every card with a sent report is expected to show.
        String sent = lockList.getString(R.string.file_attached);
        java.util.Set<Integer> tapped = new java.util.HashSet<>();
        // the user drags the list up to its last card, tapping each card whose report is sent as it shows whole
        for (int drag = 0; drag < 100 && !tapped.contains(last); drag++) {
            for (int i = 0; i < cards.getChildCount(); i++) {
                android.view.View row = cards.getChildAt(i);
                int position = cards.getChildAdapterPosition(row);
                // Skips the headers, the active card and the stolen card with no report (positions
                // 0 to 3), rows already tapped, and rows cut off at the top or bottom.
                if (position < 4 || tapped.contains(position) || row.getTop() < 0 || row.getBottom() > cards.getHeight()) continue;
                assertTrue(PagopaTest.texts(row).contains(sent));
                assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // Tapping a card whose report is sent must start nothing; the check runs right
                // after each tap so the offending row is the one just tapped.
                assertEquals("a card whose report is sent opened a report screen", null, shadowOf(lockList).peekNextStartedActivity());
                tapped.add(position);
            }
            // Each drag moves a quarter of the list's height, so every row is seen whole at least
            // once before the last one; at most 100 drags are made.
            cards.scrollBy(0, cards.getHeight() / 4);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Positions 4 to 18 are the fifteen cards with a sent report: 18 - 3 = 15, so every such
        // card must have been tapped once.
        assertEquals(last - 3, tapped.size());
    }

    /** The card locked for theft, with the report's file name ("" while none is sent). */
    static void stolen(JsonObject card, String report) {
        // The same lock request number on every card made stolen here; only the report name
        // differs from card to card.
        card.addProperty("srLockNumber", "SR77");
        card.addProperty("status", "LOCKED");
        card.getAsJsonObject("cardDetail").addProperty("status", "Furto");
        card.addProperty("attachmentName", report);
    }

    @Test
    public void aCardBlockedFromTheSectionsSheetEndsLockedOnTheBackend() {
        MulticardSectionMainActivity section = linked();
        // Opens the section's block sheet, shown under its own fragment tag.
        tapShowing(section.findViewById(R.id.activity_multicard_section_main_block_card_cta_container), section.getString(R.string.multicard_block_card));
        shadowOf(Looper.getMainLooper()).idle();
        // requireView fails at once if the sheet's view is not created, rather than returning
        // null.
        android.view.View sheet = section.getSupportFragmentManager().findFragmentByTag("BlockMulticardBottomSheetDialog").requireView();
        // The unused cause is chosen before the block button, which then asks for confirmation.
        tapShowing(sheet.findViewById(R.id.bottom_sheet_block_multicard_not_used_option_container), section.getString(R.string.multicard_lock_cause_unused));
        tapShowing(sheet.findViewById(R.id.bottom_sheet_block_multicard_block_card_cta), section.getString(R.string.multicard_block_card));
        ShopTest.tapDialogButton(section, R.string.confirm);

        // Waits for the result popup and closes it before reading the backend's record of the
        // lock.
        toldLocked(section);
        JsonObject card = fleet.cards.get(0).getAsJsonObject();
        assertTrue(card.get("srLockNumber").getAsString().startsWith("SR"));
        // The first card, the one the section shows first, carries the unused status text.
        assertEquals("Carta inutilizzata", card.getAsJsonObject("cardDetail").get("status").getAsString());
    }

    /** The lock's result tells the card is locked; its "Chiudi" closes it and the section shows the card locked. */
    static void toldLocked(MulticardSectionMainActivity section) {
        // Both the fragment under the result tag and its dialog must exist; the fragment alone can
        // be attached before its dialog is built.
        waitFor("the result", () -> section.getSupportFragmentManager().findFragmentByTag("BlockMulticardResultDialog") != null
                && ((DialogFragment) section.getSupportFragmentManager().findFragmentByTag("BlockMulticardResultDialog")).getDialog() != null);
        android.view.View result = ((DialogFragment) section.getSupportFragmentManager().findFragmentByTag("BlockMulticardResultDialog"))
                .getDialog().getWindow().getDecorView();
        String said = PagopaTest.texts(result);
        // A result that offered a retry would mean the lock failed, so the retry label must be
        // absent.
        assertTrue(said, said.contains(section.getString(R.string.multicard_locked_message)) && !said.contains(section.getString(R.string.retry)));
        StartTest.tap(EniParkingTest.withText(result, section.getString(R.string.close)));
        // The section title's panel is reached through its data binding, and its description is
        // expected to change to the blocked-card text after the close.
        TextView info = ((app.databinding.ContentPanelBinding) androidx.databinding.DataBindingUtil.findBinding(
                section.findViewById(R.id.activity_multicard_section_main_title))).textDescription;
        waitFor("the card shown locked", () -> info.isShown() && info.getText().toString().equals(section.getString(R.string.blocked_multicard_info_text)));
    }

    @Test
    public void signingOutOfTheFleetAccountUnlinksItAndGoesHome() {
        MulticardSectionMainActivity section = linked();
        // The first logout is cancelled: no screen starts and the fleet account stays linked in
        // the session.
        tapShowing(section.findViewById(R.id.activity_multicard_section_main_logout_cta), section.getString(R.string.menu_logout));
        ShopTest.tapDialogButton(section, R.string.cancel);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(section).peekNextStartedActivity());
        assertEquals(FLEET, SessionManager.getInstance().getUserData().getMulticardData().getAccount());

        tapShowing(section.findViewById(R.id.activity_multicard_section_main_logout_cta), section.getString(R.string.menu_logout));
        // The second logout is confirmed, which unlinks the fleet and leaves the section.
        ShopTest.tapDialogButton(section, R.string.confirm);

        waitFor("the home", () -> shadowOf(section).peekNextStartedActivity() != null);
        // The screen started next is expected to be the home.
        assertTrue(shadowOf(section).getNextStartedActivity().getComponent().getClassName().endsWith("HomeMainComposeActivity"));
        assertEquals(null, SessionManager.getInstance().getUserData().getMulticardData());
    }

    @Test
    public void personalInfoShowsTheHolderFromTheSession() {
        // Built in memory and put straight into the session; no backend request is made for this
        // screen.
        PersonalInfo info = new PersonalInfo();
        info.setFirstName("Mario");
        info.setLastName("Rossi");
        info.setAccount("mario@example.com");
        info.setDriverCode("D42");
        info.setStatus("ACTIVE");
        RetrieveMulticardDataResponse.ResponseBody body = new RetrieveMulticardDataResponse.ResponseBody();
        body.setPersonalInfo(info);
        body.setCards(new ArrayList<>());
        SessionManager.getInstance().setMulticardData(body);

        Activity screen = Robolectric.buildActivity(MulticardPersonalInfoActivity.class).setup().get();

        // The holder's first and last name are shown joined by one space.
        assertEquals("Mario Rossi", ((TextView) screen.findViewById(R.id.name_text)).getText().toString());
        assertEquals("mario@example.com", ((TextView) screen.findViewById(R.id.account_text)).getText().toString());
        assertEquals("D42", ((TextView) screen.findViewById(R.id.driver_code_text)).getText().toString());
    }

    @Test
    public void verifyingAMulticardPaymentMethodSendsItsActivationMailAgain() {
        // The card is registered on the loyalty server, which returns the dpan the payment method
        // carries.
        String dpan = loyalty.server.addMulticard("RSSMRA80A01H501U", "7102001234567890");
        PaymentMethod method = new PaymentMethod();
        method.setType("multicard");
        method.setDpan(dpan);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProfileMulticardDetailActivity.class)
                .putExtra("com.garsalio.mpay.payment_method", (java.io.Serializable) method);
        ProfileMulticardDetailActivity detail = Robolectric.buildActivity(ProfileMulticardDetailActivity.class, intent).setup().get();
        // performClick is called directly, without tap(), so the button's visibility and size are
        // not checked here.
        detail.findViewById(R.id.fragment_profile_credit_card_detail_verify_card).performClick();

        // The outbox line shows the card number with its middle six digits masked:
        // 7102001234567890 becomes 710200, six asterisks, then 7890.
        waitFor("the activation mail", () -> loyalty.server.outbox().contains(": activation mail 710200******7890"));
        // The sent animation is shown as an AnimationDialog fragment once the mail request
        // completes.
        waitFor("the sent animation", () -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AnimationDialog));
    }

    @Test
    public void aMulticardsDetailShowsItsCard() {
        // Only the type and masked identifier are set; the detail is expected to show both without
        // a dpan.
        PaymentMethod method = new PaymentMethod();
        method.setType("multicard");
        method.setIdentifier("710200XXXXXX7890");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProfileMulticardDetailActivity.class)
                .putExtra("com.garsalio.mpay.payment_method", (java.io.Serializable) method);
        ProfileMulticardDetailActivity detail = Robolectric.buildActivity(ProfileMulticardDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView brand = detail.findViewById(R.id.list_item_payment_method_brand);
        TextView pan = detail.findViewById(R.id.list_item_payment_method_pan);
        // The brand row reads the Multicard label, and the pan row ends with the identifier's last
        // four digits.
        assertEquals(detail.getString(R.string.multicard), brand.getText().toString());
        assertTrue(pan.getText().toString(), pan.getText().toString().contains("7890"));
        assertTrue(brand.isShown() && brand.getWidth() > 0 && brand.getHeight() > 0);
    }

    /** The payment methods' screen as the profile opens it, the account holding a card and a Multicard besides its default card. */
    ProfileCreditCardListActivity paymentMethods(String dpan) throws Exception {
        // The default card comes first; a MasterCard with id 8 and the Multicard with id 9 are
        // appended after it, both with status 2.
        AppHost.addDefaultCard(account);
        com.google.gson.JsonArray methods = account.userData.getAsJsonObject("paymentData").getAsJsonArray("paymentMethodList");
        methods.add(JsonParser.parseString("{\"id\":8,\"type\":\"credit_card\",\"brand\":\"MasterCard\",\"identifier\":\"XXXXXXXXXXXX5454\",\"status\":2}"));
        methods.add(JsonParser.parseString("{\"id\":9,\"type\":\"multicard\",\"brand\":\"MULTICARD\",\"identifier\":\"710200XXXXXX7890\",\"dpan\":\"" + dpan + "\",\"status\":2}"));
        // A new sign-in after the list is changed, so the app's session is built from all three
        // methods.
        AppHost.signIn(EMAIL, PASSWORD);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProfileSubMenuActivity.class).putExtra("APP_SECTION", "PAYMENT_METHODS");
        Activity profile = Robolectric.buildActivity(ProfileSubMenuActivity.class, intent).setup().get();
        // The profile's payment methods section is expected to open the card list screen.
        return (ProfileCreditCardListActivity) next(profile, ProfileCreditCardListActivity.class);
    }

    static boolean sdkHolds(String dpan) {
        // Whether any Multicard the card SDK holds has this dpan.
        return LoyaltyDataManager.getInstance().getMCCardList().getMulticardList().stream().anyMatch(c -> dpan.equals(c.getMcCardDpan()));
    }

    @Test
    public void thePaymentMethodsShowTheBackendsCardsAndTheSdkFetchesTheMulticards() throws Exception {
        String dpan = loyalty.server.addMulticard("RSSMRA80A01H501U", "7102001234567890");
        ProfileCreditCardListActivity screen = paymentMethods(dpan);

        ListView list = screen.findViewById(R.id.fragment_profile_credit_card_list_list);
        // the default card in the header, the other card and the Multicard below it
        waitFor("the methods", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Positions 1 and 2 are the MasterCard and the Multicard below the header.
        String card = PagopaTest.texts(list.getAdapter().getView(1, null, list));
        String multicard = PagopaTest.texts(list.getAdapter().getView(2, null, list));
        assertTrue(card, card.contains("5454") && card.contains(screen.getString(R.string.card_brand_mastercard)));
        assertTrue(multicard, multicard.contains("7890") && multicard.contains(screen.getString(R.string.multicard)));
        // The header's brand reads Visa, the default card added by addDefaultCard.
        assertEquals(screen.getString(R.string.card_brand_visa), ((TextView) screen.findViewById(R.id.list_item_payment_method_brand)).getText().toString());
        waitFor("the Multicards in the SDK", () -> sdkHolds(dpan));
    }

    @Test
    public void aRemovedMulticardIsDeletedFromTheSdk() throws Exception {
        String dpan = loyalty.server.addMulticard("RSSMRA80A01H501U", "7102001234567890");
        ProfileCreditCardListActivity screen = paymentMethods(dpan);
        waitFor("the Multicards in the SDK", () -> sdkHolds(dpan));
        ListView list = screen.findViewById(R.id.fragment_profile_credit_card_list_list);
        waitFor("the methods", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        // The removal is called on the screen directly with the session's Multicard, skipping the
        // row's own controls, then confirmed in the dialog.
        screen.onCardRemoved(SessionManager.getInstance().getUserData().getPaymentData().getMulticardAllStatusPaymentMethod());
        ShopTest.tapDialogButton(screen, R.string.continue_);

        // The SDK's list no longer holds the card's dpan once its deletion completes.
        waitFor("the deletion", () -> !sdkHolds(dpan));
        waitFor("the removed animation", () -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AnimationDialog));
    }

    /**
     * The user's Multicard, the default payment method, in the card SDK's session as the app opens
     * it; its PIN set as the SDK's PIN creation sets it.
     */
    static void multicardWithPin(LoyaltyTestServer loyalty, Account account, String email, String password, String pin) throws InterruptedException {
        // The card is registered on the loyalty server under the same fiscal code the account
        // carries, so both sides refer to one holder.
        String dpan = loyalty.server.addMulticard("RSSMRA80A01H501U", "7102001234567890");
        account.userData.addProperty("fiscalCode", "RSSMRA80A01H501U");
        account.userData.add("paymentData", JsonParser.parseString("{\"paymentMethodList\":[{\"id\":9,\"type\":\"multicard\",\"brand\":\"MULTICARD\","
                + "\"identifier\":\"710200XXXXXX7890\",\"dpan\":\"" + dpan + "\",\"status\":2,\"defaultMethod\":true}]}"));
        AppHost.signIn(email, password);
        // The loyalty ticket the sign-in stored opens the card SDK's session below.
        String session = SessionManager.getInstance().getLoyaltyTicket();
        // doInit is run through LoyaltyTestServer.call, which hands it the completion listener;
        // the SDK's session then exists before any payment.
        LoyaltyTestServer.call(l -> it.reply.loyalty.card.sdk.LoyaltySdkInterface.Factory.getInstance().doInit(
                (it.reply.loyalty.card.sdk.OnCompleteListener) l, "RSSMRA80A01H501U", session));
        // Sets the card's PIN on the server for this session, so the SDK's PIN screen later
        // accepts that PIN and refuses others.
        loyalty.cardHasPin(session, "RSSMRA80A01H501U", "7102001234567890", pin);
    }

    /** Pays on the payment screen: its button, then the PIN typed on the card SDK's screen it opens. */
    static void paidWithPin(Activity payment, String pin) {
        // The button's click listener is set only once the screen is ready, so the wait is on the
        // listener rather than on the view.
        waitFor("the payment screen", () -> payment.findViewById(R.id.activity_transaction_confirm_payment_yellow_button).hasOnClickListeners());
        // the screens opened for a result before this one (the recap opened the payment so) are not the PIN's
        while (shadowOf(payment).getNextStartedActivityForResult() != null) {
            continue;
        }
        StartTest.tap(payment.findViewById(R.id.activity_transaction_confirm_payment_yellow_button));
        // Opens the SDK's PIN screen the payment button started, then types the PIN and closes it
        // back to the payment.
        it.reply.loyalty.card.sdk.manager.activity.PinAuthorizeActivity screen =
                LoyaltyScreens.open(payment, it.reply.loyalty.card.sdk.manager.activity.PinAuthorizeActivity.class);
        LoyaltyScreens.enterPin(screen, pin);
        LoyaltyScreens.finish(screen, payment);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPrePaidRefuelIsPaidWithTheMulticardsPin() throws Exception {
        // The PIN the card is given matches the one typed below, so the payment is expected to
        // succeed.
        multicardWithPin(loyalty, account, EMAIL, PASSWORD, "2580");
        // A pre-paid refuel: the keypad, then an amount chosen through RefuelTest.
        Activity payment = RefuelTest.amountChosen(RefuelTest.keypad(), 5);
        paidWithPin(payment, "2580");
        assertNotNull("the paid refuel was not followed",
                SmartchargeTest.started(payment, "com.garsalio.mpay.activity.TransactionRefuelPendingActivity", 15000));
        // The only transaction the account holds, the refuel just paid.
        JsonObject refuel = account.transactions.values().iterator().next();
        // 2000 is the amount the backend recorded for the amount chosen on the keypad.
        assertEquals(2000, refuel.get("amount").getAsInt());
        // The payment method with id 9, the Multicard set up in multicardWithPin.
        assertEquals(9, refuel.getAsJsonObject("paymentMethod").get("id").getAsInt());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostPaidRefuelIsRefusedForAWrongMulticardPin() throws Exception {
        multicardWithPin(loyalty, account, EMAIL, PASSWORD, "2580");
        // The attended pump's refuel, confirmed on its recap.
        Activity pumps = RefuelTest.pumpChosen(R.id.fragment_transaction_help_servito_button);
        // The recap is a dialog fragment under its own tag; it is awaited before its confirm
        // button is tapped.
        waitFor("the refuel's recap", () -> ((FragmentActivity) pumps).getSupportFragmentManager().findFragmentByTag("PostPaidRecapDialog") != null);
        DialogFragment recap = (DialogFragment) ((FragmentActivity) pumps).getSupportFragmentManager().findFragmentByTag("PostPaidRecapDialog");
        // Lets the recap settle before its confirm is tapped.
        SmartchargeTest.idle(100);
        StartTest.tap(recap.requireView().findViewById(R.id.dialog_post_paid_recap_confirm_button));
        Activity payment = AppHost.start(SmartchargeTest.started(pumps, TransactionConfirmPaymentActivity.class.getName(), 5000));
        // 1357 differs from the 2580 set on the card, so the backend refuses the payment.
        paidWithPin(payment, "1357");

        // the backend's refusal of the PIN, in its own words: the refuel it holds waits for payment
        // (1002) whether or not a payment was asked
        waitFor("the refusal", () -> dialog((FragmentActivity) payment) != null);
        String said = PagopaTest.texts(dialog((FragmentActivity) payment).getDialog().getWindow().getDecorView());
        // The popup shows the backend's own message for the refused PIN.
        assertTrue(said, said.contains("Il PIN della carta non ha autorizzato il pagamento"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPrePaidRefuelRefusedForAWrongMulticardPinCountsNoAttemptsTheBackendDidNotSend() throws Exception {
        multicardWithPin(loyalty, account, EMAIL, PASSWORD, "2580");
        Activity payment = RefuelTest.amountChosen(RefuelTest.keypad(), 5);
        paidWithPin(payment, "1357");

        // the refusal carries no count of attempts left: the popup tells the backend's words, not "0 left"
        waitFor("the refusal", () -> dialog((FragmentActivity) payment) != null);
        String said = PagopaTest.texts(dialog((FragmentActivity) payment).getDialog().getWindow().getDecorView());
        assertTrue(said, said.contains("Il PIN della carta non ha autorizzato il pagamento"));
        // The text for zero attempts left must not appear, since the refusal carried no count.
        assertTrue(said, !said.contains(payment.getString(R.string.pin_attempts_left, 0)));
        // No transaction is left on the account after the refusal.
        assertTrue("a refused refuel was created", account.transactions.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPrePaidRefuelTheCardSdkCannotAuthoriseIsAskedOnceMoreThenShowsTheSdksError() throws Exception {
        // the user's Multicard, the default method, on a device whose card SDK was never set up;
        // the loyalty server does not answer, so the payment screen cannot set it up either
        String dpan = loyalty.server.addMulticard("RSSMRA80A01H501U", "7102001234567890");
        account.userData.add("paymentData", JsonParser.parseString("{\"paymentMethodList\":[{\"id\":9,\"type\":\"multicard\",\"brand\":\"MULTICARD\","
                + "\"identifier\":\"710200XXXXXX7890\",\"dpan\":\"" + dpan + "\",\"status\":2,\"defaultMethod\":true}]}"));
        AppHost.signIn(EMAIL, PASSWORD);
        // Stopped after the sign-in and before the payment, so the SDK cannot be set up when the
        // payment screen tries.
        loyalty.server.stop();
        FragmentActivity payment = (FragmentActivity) RefuelTest.amountChosen(RefuelTest.keypad(), 5);
        // The payment screen reports that the SDK could not open; the popup is closed before
        // paying.
        waitFor("the SDK's refusal to open", () -> dialog(payment) != null);
        ShopTest.tapDialogButton(payment, R.string.close);
        waitFor("the payment screen", () -> payment.findViewById(R.id.activity_transaction_confirm_payment_yellow_button).hasOnClickListeners());
        // Drains the pending for-result intents, so the next one opened below is the PIN screen's.
        while (shadowOf(payment).getNextStartedActivityForResult() != null) {
            continue;
        }
        StartTest.tap(payment.findViewById(R.id.activity_transaction_confirm_payment_yellow_button));

        // the SDK answers at once that the device is not set up (1400): the payment asks it once more
        for (int asked = 0; asked < 2; asked++) {
            // The PIN screen is opened and closed twice without a PIN, once for each time the
            // payment asks the SDK.
            LoyaltyScreens.finish(LoyaltyScreens.open(payment, it.reply.loyalty.card.sdk.manager.activity.PinAuthorizeActivity.class), payment);
        }
        // The expected error text is the SDK's generic error filled with code 1400.
        String error = payment.getString(R.string.loyalty_sdk_generic_error, "1400");
        waitFor("the SDK's error", () -> payment.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageDialog
                && ((DialogFragment) f).getDialog() != null && PagopaTest.texts(((DialogFragment) f).getDialog().getWindow().getDecorView()).contains(error)));
        // No refuel was created for the failed authorisation.
        assertTrue("a refuel was created", account.transactions.isEmpty());
    }

    /** Pays on the checkout: its pay button, then the PIN typed on the card SDK's screen it opens. */
    static void checkoutPaidWithPin(Activity checkout, String pin) {
        // The checkout is drawn with Compose, so readiness is the pay label appearing among its
        // texts.
        waitFor("the checkout", () -> AppHost.composeTexts(checkout).contains(checkout.getString(R.string.pay)));
        // the screens opened for a result before this one (its opener opened the checkout so) are not the PIN's
        while (shadowOf(checkout).getNextStartedActivityForResult() != null) {
            continue;
        }
        // The pay button is clicked by its label, then the PIN screen it started is opened and
        // filled.
        AppHost.clickComposeText(checkout, checkout.getString(R.string.pay));
        it.reply.loyalty.card.sdk.manager.activity.PinAuthorizeActivity screen =
                LoyaltyScreens.open(checkout, it.reply.loyalty.card.sdk.manager.activity.PinAuthorizeActivity.class);
        LoyaltyScreens.enterPin(screen, pin);
        LoyaltyScreens.finish(screen, checkout);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location", qualifiers = "w400dp-h900dp")
    public void aRefuelOfTheMainFlowIsPaidAtTheCheckoutWithTheMulticardsPin() throws Exception {
        multicardWithPin(loyalty, account, EMAIL, PASSWORD, "2580");
        // The first pump from the nearest station's list opens the amounts screen.
        Activity amounts = AppHost.start(StationServicesTest.choosePump(HomeRefuelTest.nearestPumps(), 1));
        // The label of 2000 formatted with the euro unit, used both to wait for the amounts and to
        // click one.
        String twenty = format.Formatters.formatCentsWithUnitComma(2000, amounts.getString(R.string.euro));
        waitFor("the amounts", () -> AppHost.composeTexts(amounts).contains(twenty));
        AppHost.clickComposeText(amounts, twenty);
        AppHost.clickComposeText(amounts, amounts.getString(R.string.confirm));
        // Confirming the amount is expected to start the checkout.
        Activity checkout = AppHost.start(SmartchargeTest.started(amounts, TransactionCheckoutActivity.class.getName(), 10000));
        checkoutPaidWithPin(checkout, "2580");

        // The refuel pending screen is expected to follow a paid refuel.
        assertNotNull("the paid refuel was not followed", SmartchargeTest.started(checkout, RefuelPendingActivity.class.getName(), 15000));
        JsonObject refuel = account.transactions.values().iterator().next();
        assertEquals(2000, refuel.get("amount").getAsInt());
        assertEquals(9, refuel.getAsJsonObject("paymentMethod").get("id").getAsInt());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location", qualifiers = "w400dp-h900dp")
    public void anAttendedRefuelIsRefusedAtTheCheckoutForAWrongMulticardPin() throws Exception {
        multicardWithPin(loyalty, account, EMAIL, PASSWORD, "2580");
        // The second pump opens a recap to confirm instead of amounts.
        Activity recap = AppHost.start(StationServicesTest.choosePump(HomeRefuelTest.nearestPumps(), 2));
        waitFor("the recap", () -> AppHost.composeTexts(recap).contains(recap.getString(R.string.confirm)));
        AppHost.clickComposeText(recap, recap.getString(R.string.confirm));
        Activity checkout = AppHost.start(SmartchargeTest.started(recap, TransactionCheckoutActivity.class.getName(), 10000));
        // Wrong PIN at the checkout: 1357 against the 2580 set.
        checkoutPaidWithPin(checkout, "1357");

        // the backend's refusal of the PIN, in its own words, on the checkout's popup: the refuel
        // it holds waits for payment (1002) whether or not a payment was asked
        waitFor("the refusal", () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(popup -> popup.isShowing()
                && AppHost.composeNodes(popup.getWindow().getDecorView(), new ArrayList<>()).stream()
                .anyMatch(node -> "Il PIN della carta non ha autorizzato il pagamento".equals(AppHost.text(node)))));
    }

    @Test
    public void aNewMulticardIsInsertedAndItsEnrolmentOpensInTheCardSdk() {
        // The payment method selection, where the Multicard button starts enrolment.
        PaymentMethodSelectionActivity selection = Robolectric.buildActivity(PaymentMethodSelectionActivity.class).setup().get();
        com.garsalio.mpay.activity.PaymentMethodsTest.tapMethod(selection, R.id.fragment_payment_method_selection_multicard_button, R.string.multicard);
        Activity enrolment = next(selection, MulticardEnrollmentActivity.class);

        // the selection opened the enrolment for a result too: the SDK's screen comes after it
        shadowOf(selection).getNextStartedActivityForResult();
        // The card SDK's enrolment screen, started by the app's enrolment, must stay open.
        Activity sdk = LoyaltyScreens.open(enrolment, it.reply.loyalty.card.sdk.manager.activity.McCardEnrollmentActivity.class);
        assertTrue("the card SDK closed its enrolment", !sdk.isFinishing());
        // a number that is not a Multicard's is told so
        EditText pan = sdk.findViewById(R.id.pan_edit_text);
        StartTest.tap(pan);
        // A six-digit number that is not a Multicard's; saving it shows the validation message.
        pan.setText("123456");
        StartTest.tap(sdk.findViewById(R.id.save_button));
        shadowOf(Looper.getMainLooper()).idle();
        TextView wrong = sdk.findViewById(R.id.validation_text);
        assertTrue(wrong.isShown() && wrong.getHeight() > 0);
        assertEquals(sdk.getString(R.string.sdk_pan_not_valid), wrong.getText().toString());
        // The method the selection added is the account's first payment method, with type
        // multicard and status 0.
        JsonObject method = account.userData.getAsJsonObject("paymentData").getAsJsonArray("paymentMethodList").get(0).getAsJsonObject();
        assertEquals("multicard", method.get("type").getAsString());
        assertEquals(0, method.get("status").getAsInt());
    }

    @Test
    public void aMulticardLeftToVerifyIsVerifiedFromItsResult() {
        PaymentMethod method = new PaymentMethod();
        method.setType("multicard");
        // The dpan that must reach the enrolment screen unchanged.
        method.setDpan("5123456789012345");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MulticardEnrollmentResultActivity.class)
                .putExtra("com.garsalio.mpay.payment_method", (java.io.Serializable) method);
        Activity result = Robolectric.buildActivity(MulticardEnrollmentResultActivity.class, intent).setup().get();
        // The result's primary button is expected to start the enrolment again for the same
        // method.
        result.findViewById(R.id.layout_primary_button).performClick();

        waitFor("the enrolment", () -> shadowOf(result).peekNextStartedActivity() != null);
        Intent verify = shadowOf(result).getNextStartedActivity();
        assertEquals(MulticardEnrollmentActivity.class.getName(), verify.getComponent().getClassName());
        // The method passed in the new intent keeps the dpan of the one the result screen
        // received.
        assertEquals(method.getDpan(), ((PaymentMethod) verify.getSerializableExtra("com.garsalio.mpay.payment_method")).getDpan());
    }

    @Test
    public void aCardChosenOnTheNewMethodScreenOpensTheBackends3dsPage() {
        EnrollNewPaymentMethodActivity screen = Robolectric.buildActivity(EnrollNewPaymentMethodActivity.class).setup().get();
        // The method screen is drawn with Compose; the credit card label is awaited, then clicked.
        waitFor("the methods", () -> AppHost.composeTexts(screen).contains(screen.getString(R.string.credit_card_method)));
        AppHost.clickComposeText(screen, screen.getString(R.string.credit_card_method));

        // The page state's URL is null until the page is chosen, so the wait checks for null
        // before reading it.
        waitFor("the 3-D Secure page", () -> screen.getPageState().getValue().getUrl().getValue() != null
                && screen.getPageState().getValue().getUrl().getValue().contains("payment/3ds/"));
        JsonObject method = account.userData.getAsJsonObject("paymentData").getAsJsonArray("paymentMethodList").get(0).getAsJsonObject();
        assertEquals("credit_card", method.get("type").getAsString());
        // The 3-D Secure page's path ends with the id of the card the backend just added.
        assertTrue(screen.getPageState().getValue().getUrl().getValue().contains("payment/3ds/" + method.get("id").getAsString()));
    }

    /** A sheet the section shows, by the tag it shows it under, once its view stands. */
    static android.view.View sheet(FragmentActivity section, String tag) {
        // Waits for both the fragment under the tag and its view, since requireView below fails on
        // a fragment without a view.
        waitFor(tag, () -> section.getSupportFragmentManager().findFragmentByTag(tag) != null
                && section.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return section.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    /** A small picture another app shares, under a content uri that names its type. */
    static android.net.Uri picture(Activity activity, String name) throws java.io.IOException {
        // Kept under the cache's images folder; the file provider then returns a content uri for
        // it.
        java.io.File file = new java.io.File(new java.io.File(activity.getCacheDir(), "images"), name);
        file.getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // A content uri from the app's file provider, as another app's shared picture would
        // arrive.
        return androidx.core.content.FileProvider.getUriForFile(activity, "com.garsalio.enilive.provider", file);
    }

    /** The section on a card locked for theft, whose report is still to attach. */
    MulticardSectionMainActivity stolenCardSection(String srNumber) {
        // Marks the first card locked for theft with the given request number before linking, so
        // the section opens on a locked card with its report still to attach.
        JsonObject card = fleet.cards.get(0).getAsJsonObject();
        card.addProperty("srLockNumber", srNumber);
        card.addProperty("status", "LOCKED");
        card.getAsJsonObject("cardDetail").addProperty("status", "Furto");
        return linked();
    }

    static void attach(MulticardSectionMainActivity section) {
        // The secondary button on the section title's panel opens the upload options sheet.
        tap(((app.databinding.ContentPanelBinding) androidx.databinding.DataBindingUtil.findBinding(
                section.findViewById(R.id.activity_multicard_section_main_title))).buttonSecondary);
    }

    @Test
    public void aPictureFromTheGalleryIsPreviewedAndSentToTheBlockedCardsRequest() throws Exception {
        MulticardSectionMainActivity section = stolenCardSection("SR77");
        attach(section);
        // Picking from the gallery starts a pick intent, answered below with the file provider's
        // picture.
        tapShowing(sheet(section, "UploadOptionsBottomSheetDialog").findViewById(R.id.bottom_sheet_gallery_option_container), section.getString(R.string.upload_from_gallery));
        Intent pick = shadowOf(section).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the picture's uri as the gallery would.
        shadowOf(section).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(picture(section, "receipt.png")));

        // The preview sheet opens after the pick, with the picture's image and its thumbnail below
        // it.
        android.view.View preview = sheet(section, "UploadPreviewBottomSheetDialog");
        assertEquals(android.view.View.VISIBLE, preview.getVisibility());
        assertEquals(android.view.View.VISIBLE, preview.findViewById(R.id.bottom_sheet_upload_preview_image).getVisibility());
        // the picture's thumbnail, in its card, under it
        android.view.View thumbnail = ((RecyclerView) preview.findViewById(R.id.bottom_sheet_upload_preview_thumbnail_recycler)).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(thumbnail.findViewById(R.id.thumbnail_image_container).isShown() && thumbnail.findViewById(R.id.thumbnail_image_container).getHeight() > 0);
        tapShowing(preview.findViewById(R.id.bottom_sheet_upload_preview_second_button), section.getString(R.string.upload_send));
        JsonObject card = fleet.cards.get(0).getAsJsonObject();
        // Also stops waiting on an error popup, so a failed upload fails at once instead of after
        // the full wait.
        waitFor("the upload", () -> card.getAsJsonArray("attachmentList").size() == 1 || dialog(section) != null);
        // Compares null with the popup's text, so if a popup is shown its text becomes the failure
        // message.
        assertEquals(null, dialog(section) == null ? null : PagopaTest.texts(dialog(section).getDialog().getWindow().getDecorView()));
        // With a lock request already open, the section names the attachment after the first
        // card's number with a _1 suffix.
        assertEquals("block_card_710200123456781111_1.jpg", card.get("attachmentName").getAsString());
        assertEquals("SR77", card.get("srLockNumber").getAsString());
    }

    @Test
    public void aCardBlockedForTheftIsLockedWithThePictureTakenOfItsReport() throws Exception {
        // The camera permission is granted before the section asks, so the camera option starts
        // the camera intent directly.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(android.Manifest.permission.CAMERA);
        MulticardSectionMainActivity section = linked();
        tapShowing(section.findViewById(R.id.activity_multicard_section_main_block_card_cta_container), section.getString(R.string.multicard_block_card));
        // The block sheet again, with theft chosen and the complaint attached through the upload
        // options.
        android.view.View block = sheet(section, "BlockMulticardBottomSheetDialog");
        tapShowing(block.findViewById(R.id.bottom_sheet_block_multicard_stolen_option_container), section.getString(R.string.multicard_lock_cause_theft));
        tapShowing(block.findViewById(R.id.bottom_sheet_block_multicard_attach_complaint_cta), section.getString(R.string.attach_the_complaint));
        tapShowing(sheet(section, "UploadOptionsBottomSheetDialog").findViewById(R.id.bottom_sheet_camera_container), section.getString(R.string.upload_from_camera));

        // The camera intent, whose output extra tells where the picture must be written.
        Intent camera = shadowOf(section).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes the picture where it is told
        try (java.io.OutputStream out = section.getContentResolver().openOutputStream(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera returns no data; the picture is already at the output uri.
        shadowOf(section).receiveResult(camera, Activity.RESULT_OK, null);
        // Sending from the preview completes the block, and the result popup tells the card is
        // locked.
        tapShowing(sheet(section, "UploadPreviewBottomSheetDialog").findViewById(R.id.bottom_sheet_upload_preview_second_button), section.getString(R.string.upload_send));

        toldLocked(section);
        JsonObject card = fleet.cards.get(0).getAsJsonObject();
        assertTrue(card.get("srLockNumber").getAsString().startsWith("SR"));
        assertEquals("Furto", card.getAsJsonObject("cardDetail").get("status").getAsString());
        // Named like a gallery attachment for the first card, with the _1 suffix.
        assertEquals("block_card_710200123456781111_1.jpg", card.get("attachmentName").getAsString());
    }

    @Test
    public void aCancelledPickOrARemovedPictureSendsNothing() throws Exception {
        MulticardSectionMainActivity section = stolenCardSection("SR77");
        attach(section);
        // Choosing a file starts a document request limited to PDF.
        tapShowing(sheet(section, "UploadOptionsBottomSheetDialog").findViewById(R.id.bottom_sheet_choose_file_option_container), section.getString(R.string.upload_choose_file));
        Intent document = shadowOf(section).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, document.getAction());
        assertEquals("application/pdf", document.getType());
        // A cancelled request opens no preview sheet.
        shadowOf(section).receiveResult(document, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, section.getSupportFragmentManager().findFragmentByTag("UploadPreviewBottomSheetDialog"));

        attach(section);
        tapShowing(sheet(section, "UploadOptionsBottomSheetDialog").findViewById(R.id.bottom_sheet_gallery_option_container), section.getString(R.string.upload_from_gallery));
        Intent pick = shadowOf(section).getNextStartedActivity();
        shadowOf(section).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(picture(section, "other.png")));
        // Removing the picture from the preview closes the sheet without sending.
        tapShowing(sheet(section, "UploadPreviewBottomSheetDialog").findViewById(R.id.bottom_sheet_upload_preview_first_button), section.getString(R.string.upload_remove));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, section.getSupportFragmentManager().findFragmentByTag("UploadPreviewBottomSheetDialog"));
        // The first card's attachment list stays empty after both the cancel and the removal.
        assertEquals(0, fleet.cards.get(0).getAsJsonObject().getAsJsonArray("attachmentList").size());
    }
}

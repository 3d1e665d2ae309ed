/*
 * Walks the app by touch from the splash screen through onboarding, the guest home, login, the
 * signed-in tabs and four profile sections. On each screen it checks the layout: view windows by a
 * recursive walk in check, and Compose screens by their semantics nodes in checkCompose. Both add
 * to the shared faults list instead of failing at once, so one run reports every problem and the
 * list is asserted empty only at the end. Each view check also saves a numbered PNG of its window.
 * The helpers tap rows, tabs and dialogs, and run the main looper so that the backend's replies
 * arrive.
 */
package com.garsalio.mpay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.SplashscreenActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.BackendServer;

/**
 * The way in from the first screen on a phone of 360 by 740 dp, by touch: the onboarding, the home
 * of a guest, the login from the Account tab (a wrong password's dialog, then the right one), and
 * the signed-in home's tabs. On each screen every control and text that is shown must have a size,
 * lie on the screen (or in its scrolling list) and, for a control, take the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {

    /**
     * These are the credentials of the account the test registers; the first login attempt
     * deliberately uses a different password.
     */
    static final String EMAIL = "luca.verdi@example.com";
    static final String PASSWORD = "Secret-789";

    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    BackendServer backend;
    /**
     * This collects the descriptions of failed checks; they are joined into the final assertion's
     * message.
     */
    final List<String> faults = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        // the session as the application sets it up, with its sign-in client id
        MobilePaymentApplication application = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        // This runs before the test builds any activity, and the backend's base URL is passed in
        // two of its arguments.
        app.session.SessionManager.getInstance().init(application, 0, backend.baseUrl(), null, true, application.getString(R.string.google_server_client_id),
                null, backend.baseUrl(), application.getResources().getBoolean(R.bool.backend_sandbox), true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void eachScreenFromTheStartIsUsableByTouch() throws Exception {
        backend.state().settings.addProperty("disableClienteUnico", true);
        stubs.backend.Account user = backend.state().addAccount(EMAIL, PASSWORD);
        // the personal data a registered user has
        user.userData.addProperty("firstName", "luca");
        user.userData.addProperty("lastName", "verdi");
        user.userData.addProperty("fiscalCode", "VRDLCU80A01H501U");
        user.userData.addProperty("sex", "M");
        user.userData.add("dateOfBirth", com.google.gson.JsonParser.parseString("{\"year\":1980,\"month\":1,\"day\":1}"));
        user.userData.addProperty("birthMunicipality", "Roma");
        user.userData.addProperty("birthProvince", "RM");
        // getAsJsonObject returns null if userData has no userStatus, so the next line would
        // throw; the loyalty flags are set inside that nested object.
        com.google.gson.JsonObject status = user.userData.getAsJsonObject("userStatus");
        status.addProperty("newLoyaltyAvailable", true);
        status.addProperty("loyaltyStepCompleted", true);

        // The splash has up to 20 s to start the next screen, which AppHost.start then builds.
        Activity onboarding = AppHost.start(AppHost.nextStarted(Robolectric.buildActivity(SplashscreenActivity.class).setup().get(), 20000));
        // Two arrow taps cover the first two pages, each checked before its tap; the third page is
        // checked below and left through its start button.
        for (int page = 0; page < 2; page++) {
            check(onboarding);
            StartTest.tap(onboarding.findViewById(R.id.activity_onboarding_arrow_right_indicator));
            idle();
        }
        check(onboarding);
        StartTest.tap(onboarding.findViewById(R.id.activity_onboarding_start_button));
        Activity guestHome = AppHost.start(shadowOf(onboarding).getNextStartedActivity());
        Activity guestAccount = tab(guestHome, R.string.bottom_bar_account, "com.garsalio.mpay.activity.account.AccountActivity");
        ServicesHubTest.tap(compose, guestAccount.getString(R.string.account_voucher));
        // The tap on the voucher entry starts a screen, which is built and must in turn open the
        // login.
        Activity login = ServicesHubTest.open(AppHost.start(AppHost.nextStarted(guestAccount, 5000)), AccountScreenTest.LOGIN);

        check(login);
        RefuelCheckoutTest.withHint(login.getWindow().getDecorView(), login.getString(R.string.login_email_hint)).setText(EMAIL);
        ServicesHubTest.tap(login.findViewById(R.id.fragment_single_customer_email_continue_button));
        // After the email step, the password step is known by its input field appearing.
        MulticardTest.waitFor("the password step", () -> login.findViewById(R.id.input_field) != null);
        check(login);
        EditText password = login.findViewById(R.id.input_field);
        password.setText("wrong-password");
        ServicesHubTest.tap(login.findViewById(R.id.fragment_single_customer_password_login_button));
        // The wrong password shows a dialog fragment, whose window is checked as a root of its
        // own.
        MulticardTest.waitFor("the error", () -> dialog(login) != null);
        View dialog = dialog(login);
        check(dialog, "dialog");
        StartTest.tap(withText(dialog, login.getString(R.string.close)));
        // The dialog is closed first, and the same field is then filled again.
        password.setText(PASSWORD);
        ServicesHubTest.tap(login.findViewById(R.id.fragment_single_customer_password_login_button));

        Activity home = ServicesHubTest.open(login, "com.garsalio.mpay.activity.home.HomeMainComposeActivity");
        check(tab(home, R.string.bottom_bar_map, "com.garsalio.mpay.activity.HomeMapActivity"));
        Activity tutorial = tab(home, R.string.bottom_bar_loyalty, "com.garsalio.mpay.activity.loyalty.LoyaltyTutorialActivity");
        // The three tutorial pages are checked one per tap, and the last tap must start the
        // loyalty home.
        for (int page = 0; page < 3; page++) {
            check(tutorial);
            ServicesHubTest.tap(tutorial.findViewById(R.id.activity_loyalty_tutorial_yellow_button));
        }
        ServicesHubTest.started(tutorial, "com.garsalio.mpay.activity.loyalty.HomeLoyaltyActivity");
        // The services tab is only checked through tab's Compose checks.
        tab(home, R.string.bottom_bar_services, "com.garsalio.mpay.activity.services.ServicesActivity");
        Activity account = tab(home, R.string.bottom_bar_account, "com.garsalio.mpay.activity.account.AccountActivity");
        ServicesHubTest.tap(compose, account.getString(R.string.account_personal_information_and_payment));
        Activity menu = ServicesHubTest.open(account, "com.garsalio.mpay.activity.ProfileSubMenuActivity");
        check(menu);
        for (int row : new int[] {R.string.profile_user_data, R.string.profile_payment, R.string.car_plates, R.string.linked_devices}) {
            tapRow(menu, menu.getString(row));
            // Each section may load data from the backend, so the main thread is settled before
            // the screen is checked.
            Activity section = AppHost.start(AppHost.nextStarted(menu, 5000));
            settle();
            check(section);
        }
        // All faults are reported at once, one per line.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Taps the row of the screen's list that shows the text, as a finger does. */
    private static void tapRow(Activity screen, String text) {
        // A ListView only has children for the rows laid out, so only rows currently on screen can
        // be found.
        android.widget.ListView list = AppHost.find(screen.getWindow().getDecorView(), android.widget.ListView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (withText(row, text) != null) {
                int[] at = new int[2];
                row.getLocationInWindow(at);
                assertTrue(text + " is not shown", row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
                // The touch point is the row's centre; a 360 by 56 row at (0, 200) is probed at
                // (180, 228).
                assertTrue(text + " is covered", under(row.getRootView(), at[0] + row.getWidth() / 2, at[1] + row.getHeight() / 2, row));
                // The tap goes through the list's item click with the row's position and id, as a
                // real tap on that row would.
                list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The tab of the home's bottom bar, tapped, and the screen it opens, checked. */
    private Activity tab(Activity home, int label, String screen) throws InterruptedException {
        // The home is checked before the tap, and the opened screen only after waitForIdle, once
        // it has composed.
        checkCompose(home);
        ServicesHubTest.tap(compose, home.getString(label));
        Activity opened = ServicesHubTest.open(home, screen);
        compose.waitForIdle();
        checkCompose(opened);
        return opened;
    }

    /** Runs the main thread a while, so that the backend's replies (on the network's threads) arrive. */
    private static void settle() throws InterruptedException {
        // This advances 30 × 100 ms = 3 s of main-looper time, with about 0.6 s of real sleep so
        // that network threads can deliver.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void idle() {
        // This runs the tasks already due without advancing the looper's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void check(Activity screen) {
        idle();
        check(screen.getWindow().getDecorView(), screen.getClass().getSimpleName());
    }

    /** Notes each control or text of the window that is 0 px, off the screen or under another view. */
    private void check(View root, String where) {
        idle();
        // The room is the whole root; anything outside it counts as off the screen.
        Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
        check(root, screen, where);
        // The counter is incremented first, so the first picture is named 1-<screen>.png.
        save(root, ++screens + "-" + where);
    }

    /**
     * JUnit makes a new instance for each test, so the numbering restarts at 1.
     */
    private int screens;

    /** Saves the picture of the window as target/walk/<n>-<screen>.png, to be looked at. */
    private static void save(View root, String name) {
        // createBitmap throws if the root's width or height is 0.
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(picture));
        java.io.File file = new java.io.File("target/walk/" + name + ".png");
        // The directory is relative to the working directory, and an existing one is fine.
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private void check(View view, Rect room, String where) {
        // isShown is false if the view or any ancestor is hidden, so the whole subtree is skipped.
        if (!view.isShown()) return;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect box = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        // Only enabled views with click listeners, non-empty texts and images with a drawable are
        // judged; other views are just descended into.
        boolean control = view.hasOnClickListeners() && view.isEnabled();
        boolean content = view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        String name = where + ": " + idName(view) + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
        if (control || content) {
            System.out.println("[walk] " + name + " " + box);
            // The branches are exclusive, so each view reports only its first fault; a 0 px view
            // is not also reported as off the screen.
            if (box.width() <= 0 || box.height() <= 0) {
                faults.add(name + " is 0 px " + box);
            } else if (!room.contains(box)) {
                faults.add(name + " lies off the screen " + box + " out of " + room);
            } else if (control && !under(view.getRootView(), box.centerX(), box.centerY(), view)) {
                faults.add(name + " is covered at its centre by " + StartTest.touched(view.getRootView(), box.centerX(), box.centerY()));
            } else if (control && view instanceof TextView && ((TextView) view).getText().length() == 0 && view.getBackground() == null
                    && ((TextView) view).getCompoundDrawablesRelative()[0] == null) {
                faults.add(name + " has no word or picture");
            }
        }
        if (view instanceof ViewGroup) {
            // Children of a scrolling container may lie above or below it, so its vertical limits
            // are opened wide; the halves keep the height from overflowing, since 1073741823 −
            // (−1073741824) = 2147483647. The horizontal limits shrink to the container's own box.
            Rect inner = view instanceof android.widget.ScrollView || view instanceof androidx.core.widget.NestedScrollView
                    || view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof android.widget.AbsListView
                    ? new Rect(box.left, Integer.MIN_VALUE / 2, box.right, Integer.MAX_VALUE / 2) : room;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), inner, where);
            }
        }
    }

    private static String idName(View view) {
        try {
            // Ids whose top byte is 0 are generated at runtime and have no resource name, so the
            // class name is used instead.
            if (view.getId() == View.NO_ID || view.getId() >>> 24 == 0) return view.getClass().getSimpleName();
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return view.getClass().getSimpleName();
        }
    }

    /** Whether a touch at (x, y) reaches the view (or one inside it, or one it lies in). */
    private static boolean under(View root, int x, int y, View view) {
        View hit = StartTest.touched(root, x, y);
        // A touch that reaches nothing counts as reaching the view, as does a hit on a view inside
        // it, such as a button's label, or on one around it.
        return hit == null || StartTest.within(hit, view) || StartTest.within(view, hit);
    }

    /** Notes each composable that shows a text or takes a tap and is 0 px or off the screen. */
    private void checkCompose(Activity screen) {
        View root = screen.getWindow().getDecorView();
        for (SemanticsNode node : AppHost.composeNodes(root, new ArrayList<>())) {
            boolean control = node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick());
            // Nodes that neither take a tap nor show a text are skipped, as are nodes marked
            // invisible to the user.
            if (!control && AppHost.text(node) == null || node.getConfig().contains(SemanticsProperties.INSTANCE.getInvisibleToUser())) continue;
            boolean scrolled = false;
            // Any scrollable ancestor makes the node scrolled; such nodes may lie outside the
            // screen or be 0 px, so neither is reported for them.
            for (SemanticsNode up = node.getParent(); up != null; up = up.getParent()) {
                scrolled |= up.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy());
            }
            androidx.compose.ui.geometry.Rect box = node.getBoundsInWindow();
            String name = screen.getClass().getSimpleName() + ": \"" + AppHost.text(node) + "\"";
            System.out.println("[walk] " + name + " " + box);
            if (box.getWidth() <= 0 || box.getHeight() <= 0) {
                if (!scrolled) faults.add(name + " is 0 px " + box);
            } else if (!scrolled && (box.getLeft() < -1 || box.getTop() < -1 || box.getRight() > root.getWidth() + 1 || box.getBottom() > root.getHeight() + 1)) {
                faults.add(name + " lies off the screen " + box);
            }
        }
    }

    /** The window of the dialog the screen shows, or null. */
    private static View dialog(Activity screen) {
        // This returns the window of the first DialogFragment that has a live dialog.
        for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null) {
                return ((androidx.fragment.app.DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        return LoyaltyScreensTest.withText(view, text);
    }
}

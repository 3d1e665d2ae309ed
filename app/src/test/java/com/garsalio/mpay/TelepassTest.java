/*
 * Drives the Telepass screens under Robolectric against a backend server started afresh for each
 * test, with one account signed in and one service point, TP1, added before any screen loads.
 * Screens are reached three ways: from the Telepass home list, from the services page of a nearby
 * station, or by building the confirmation screen directly with a TransactionDataCollector.
 * Assertions read both the views and the station JSON the backend holds, whose timeslots carry an
 * "enabled" flag that reads 0 once a slot is booked and 1 again after a cancel. The static helpers
 * stand in for a finger: scrolledTo scrolls a view into sight before tapping it, touch presses the
 * middle of a Compose node, row polls a list until a row shows a text, and tapDay presses a day
 * cell of the calendar.
 */
package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.next;
import static com.garsalio.mpay.MulticardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.semantics.SemanticsNode;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.telepass.HomeTelepassActivity;
import com.garsalio.mpay.activity.telepass.TelepassConfirmReservationActivity;
import com.garsalio.mpay.activity.telepass.TelepassDetailActivity;
import com.garsalio.mpay.activity.telepass.TelepassStatusActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;
import com.garsalio.mpay.library.network.message.model.Service;
import com.garsalio.mpay.library.network.message.model.Timeslot;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;

import app.automotive.CarHost;

import app.session.SessionManager;
import stubs.backend.BackendServer;

/**
 * Telepass: the service points the backend stand-in knows are listed by the Telepass home and one
 * opens its detail; a reservation confirmed for a free timeslot is booked on the backend and its
 * status shows its code; a timeslot already taken is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TelepassTest {

    /**
     * The account is created with these credentials in setUp and signed in with them again in the
     * booking test.
     */
    static final String EMAIL = "luca.blu@example.com";
    static final String PASSWORD = "Segreta-2024!";

    BackendServer backend;
    /**
     * The TP1 point as the backend keeps it; tests add fields to it before a screen reads it, and
     * read its timeslots after a booking or a cancel to see what the backend recorded.
     */
    JsonObject station;

    @Before
    public void setUp() throws Exception {
        // The account must exist before the sign-in, and the station before any screen asks for
        // the points, so these steps keep this order.
        backend = AppHost.startBackend();
        backend.state().addAccount(EMAIL, PASSWORD);
        // The trailing KEY=label strings become the point's services; confirmation() builds its
        // Service with the INSTALL key given here.
        station = backend.multicard().addTelepassStation("TP1", "Stazione Milano Nord", "Viale Fulvio Testi 1", "Milano",
                "INSTALL=Installazione dispositivo", "CHECK=Verifica dispositivo");
        AppHost.signIn(EMAIL, PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theHomeListsTheServicePointsAndOpensTheDetailOfTheOneChosen() {
        // the device's position, which the location screens keep in the session
        android.location.Location here = new android.location.Location("gps");
        here.setLatitude(45.48);
        here.setLongitude(9.20);
        // Set before the activity is built, because setup() runs the whole lifecycle at once.
        SessionManager.getInstance().setLocation(here);
        // The contacts go into the station JSON before the home loads, so the detail's call and
        // e-mail rows have values to act on.
        station.addProperty("phone_number", "+390212345678");
        station.addProperty("email", "punto@example.com");
        HomeTelepassActivity home = Robolectric.buildActivity(HomeTelepassActivity.class).setup().get();
        RecyclerView stations = home.findViewById(R.id.stations_list);
        // the intro card, then the service points
        waitFor("the service points", () -> stations.getAdapter() != null && stations.getAdapter().getItemCount() == 2);
        // the service point beside the intro card, shown with it
        waitFor("the service point", () -> stations.findViewHolderForAdapterPosition(1) != null);
        View point = stations.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_stations_eni);
        assertTrue(PagopaTest.texts(point).contains("Viale Fulvio Testi 1, Milano"));
        // the card's name on top, its distance at the bottom
        assertEquals(home.getString(R.string.eni_live_station), ((TextView) point.findViewById(R.id.lb_eni_station_name)).getText().toString());
        assertTrue(((TextView) point.findViewById(R.id.lb_eni_station_km)).getText().toString().endsWith(" km"));
        int[] at = new int[2];
        point.getLocationOnScreen(at);
        // The card's horizontal middle must fall inside the window: with the card at x 300 and 200
        // wide, 400 must be less than the decor view's width.
        assertTrue("the service point lies off the screen", at[0] + point.getWidth() / 2 < home.getWindow().getDecorView().getWidth());
        MulticardTest.tap(point);

        Activity detail = next(home, TelepassDetailActivity.class);
        String shown = PagopaTest.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Viale Fulvio Testi 1, Milano"));

        // the point's rows: the call fills in its number, the e-mail writes to it, the timetables fold
        shadowOf(android.os.Looper.getMainLooper()).idle();
        scrolledTo(detail.findViewById(R.id.telepass_container_cta_phone));
        // getNextStartedActivity removes the intent it returns, so the e-mail check below gets the
        // intent that tap started and not the dial intent.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+390212345678", dial.getDataString());
        scrolledTo(detail.findViewById(R.id.telepass_container_cta_email));
        Intent mail = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("punto@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        View office = detail.findViewById(R.id.activity_telepass_include_times_and_hours_pv_detail_timetables_detail_business_address_text);
        assertTrue(office.isShown());
        // The tap folds the timetables, which hides the business address shown before it.
        scrolledTo(detail.findViewById(R.id.activity_telepass_pv_detail_timetables_container));
        assertTrue(!office.isShown());
    }

    /** Taps the view as StartTest does, once scrolled into the screen as a finger would. */
    static void scrolledTo(View view) {
        // With immediate set to true, the ancestors, such as a scroll view, bring the whole view
        // in at once; the 50 ms idle then lets layout settle before the tap.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        StartTest.tap(view);
    }

    /** Taps the composable of the screen that shows the text, as a finger would: at its middle, once it has a size. */
    static void touch(Activity screen, String text) {
        // The text must first reach the composition, otherwise the node walk below would find
        // nothing and throw.
        waitFor(text, () -> AppHost.composeTexts(screen).contains(text));
        for (SemanticsNode node : AppHost.composeNodes(screen.getWindow().getDecorView(), new ArrayList<>())) {
            // Only an exact match counts, and only the first matching node is pressed, since the
            // loop returns after one press.
            if (!text.equals(AppHost.text(node))) continue;
            androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
            // A node with no size has no middle to press, so the helper fails here instead of
            // sending a touch that lands nowhere.
            assertTrue(text + " has no size", bounds.getWidth() > 0 && bounds.getHeight() > 0);
            View root = screen.getWindow().getDecorView();
            long now = SystemClock.uptimeMillis();
            // The middle of the node in window coordinates, e.g. left 100 and right 300 give x
            // 200; the decor view takes window coordinates, so no shift is needed.
            float x = (bounds.getLeft() + bounds.getRight()) / 2, y = (bounds.getTop() + bounds.getBottom()) / 2;
            // A down and an up at the same point 50 ms apart make a plain click rather than a long
            // press or a drag.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            return;
        }
        // Reached when the text is present but no single node holds exactly that text, for
        // instance when it forms only part of a longer label.
        throw new AssertionError("nothing shows " + text);
    }

    /** The row of the list laid out that shows the text. */
    static View row(RecyclerView list, String text) {
        // A one-element array, because the lambda can capture only effectively final locals yet
        // must hand the found row back.
        View[] row = new View[1];
        waitFor(text, () -> {
            // Each poll advances the main looper by 20 ms so the adapter can bind and lay out rows
            // between checks.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            for (int i = 0; i < list.getChildCount(); i++) {
                // The match is a substring match over the child's texts, and a later child
                // overwrites an earlier one, so when several rows match, the last one laid out
                // wins.
                if (PagopaTest.texts(list.getChildAt(i)).contains(text)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        // Only children laid out at the moment are searched, so a row that is scrolled out of
        // sight is never found.
        return row[0];
    }

    /** Taps the day in the month the calendar shows, as a finger would, in the middle of its cell. */
    static void tapDay(CalendarView calendar, LocalDate day) {
        // scrolled up into view, as a finger would
        calendar.requestRectangleOnScreen(new Rect(0, 0, calendar.getWidth(), calendar.getHeight()), true);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        View month = monthView(calendar, day);
        // The month must exist, be shown and be at least partly visible, or the cell bounds below
        // would point at a spot no finger could reach.
        assertTrue("the month of " + day + " is not on screen", month != null && month.isShown() && month.getGlobalVisibleRect(new Rect()));
        // the cell of the day, as the month announces it
        AccessibilityNodeInfo cell = month.getAccessibilityNodeProvider().createAccessibilityNodeInfo(day.getDayOfMonth());
        Rect bounds = new Rect();
        cell.getBoundsInParent(bounds);
        assertTrue(day + " has no cell", bounds.width() > 0 && bounds.height() > 0);
        long now = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0));
    }

    private static View monthView(View view, LocalDate day) {
        // Matched by class name, since the framework class cannot be referenced directly; mMonth
        // counts from zero, so a March date (month value 3) needs mMonth 2.
        if ("android.widget.SimpleMonthView".equals(view.getClass().getName())
                && (int) ReflectionHelpers.getField(view, "mMonth") == day.getMonthValue() - 1
                && (int) ReflectionHelpers.getField(view, "mYear") == day.getYear()) {
            return view;
        }
        // Searches depth first and returns the first month found, so a second copy of the same
        // month deeper in the tree is never reached.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = monthView(((ViewGroup) view).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location", qualifiers = "w400dp-h1000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSlotIsBookedFromTheServicesPageOfTheStationWhereTheUserIs() throws Exception {
        // a service point at the station by the user, whose account has the Telepass service
        JsonObject point = backend.multicard().addTelepassStation("50101", "Telepass Point Dante", "Via Dante 1", "Milano", "INSTALL=Installazione dispositivo");
        // TELEPASS is enabled only after setUp's sign-in, so the user signs in again on the next
        // line to load the changed account.
        backend.state().account(EMAIL).userData.getAsJsonObject("userStatus").add("enabledFunctions", JsonParser.parseString("[\"TELEPASS\"]"));
        AppHost.signIn(EMAIL, PASSWORD);
        // The application settings are parsed from the backend's settings JSON with the app's own
        // Gson and placed in the session before the station screens read them.
        app.session2.AppSession.getInstance().setApplicationSettings(format.GsonProvider.createGson()
                .fromJson(backend.state().settings, com.garsalio.mpay.library.network.message.model.ApplicationSettings.class));
        // The user stands near the station whose code, 50101, is the one chooseNearbyStation then
        // picks.
        StationServicesTest.userAt(45.4660, 9.1920);
        Activity station = StationServicesTest.chooseNearbyStation("50101");
        touch(station, station.getString(R.string.telepass));

        TelepassDetailActivity detail = (TelepassDetailActivity) next(station, TelepassDetailActivity.class);
        // the point's opening hours, with the address of the company that runs it
        TextView office = detail.findViewById(R.id.activity_telepass_include_times_and_hours_pv_detail_timetables_detail_business_address_text);
        assertTrue(office.isShown());
        assertEquals("Via Dante 1, Milano", office.getText().toString());
        // The service row is found by its label and tapped on its container.
        MulticardTest.tap(row(detail.findViewById(R.id.activity_telepass_detail_services_recycler), "Installazione dispositivo").findViewById(R.id.container));
        MulticardTest.tap(detail.findViewById(R.id.activity_telepass_detail_lb_select_data));
        // Tomorrow is always in the future, so the day can be chosen; tapDay fails if its month is
        // not on screen.
        tapDay(detail.findViewById(R.id.activity_telepass_detail_activity_telepass_detail_detail_calendarView), LocalDate.now().plusDays(1));
        MulticardTest.tap(row(detail.findViewById(R.id.activity_telepass_detail_pv_detail_hour_slots_recycler), "10:00 - 11:00")
                .findViewById(R.id.list_item_card_single_label_card_container));
        EditText plate = detail.findViewById(R.id.activity_telepass_detail_ed_plate_car);
        assertTrue(plate.isShown());
        plate.setText("AB123CD");
        MulticardTest.tap(detail.findViewById(R.id.activity_telepass_detail_btn_telepass_detail_continue));

        TelepassConfirmReservationActivity confirm = (TelepassConfirmReservationActivity) next(detail, TelepassConfirmReservationActivity.class);
        // the booking's plate and service, on their rows
        assertEquals("AB123CD", ((TextView) confirm.findViewById(R.id.activity_telepass_confirm_user_services_lb_place)).getText().toString());
        assertEquals("Installazione dispositivo", ((TextView) confirm.findViewById(R.id.activity_telepass_confirm_user_services_lb_services_type)).getText().toString());
        // each value under its title
        assertTrue(PagopaTest.texts(confirm.getWindow().getDecorView()).contains(confirm.getString(R.string.vehicle_plate_label) + "\nAB123CD\n"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        StartTest.tap(confirm.findViewById(R.id.activity_telepass_confirm_btn_confirm_reservation));
        // Confirms the dialog that the reservation button opens.
        ShopTest.tapDialogButton(confirm, R.string.confirm);
        Activity status = next(confirm, TelepassStatusActivity.class);
        String shown = PagopaTest.texts(status.getWindow().getDecorView());
        // (?s) lets the dot match newlines across the screen's joined texts; the booking code is
        // TP, then digits, then the plate.
        assertTrue(shown, shown.matches("(?s).*TP\\d+AB123CD.*"));
        // tomorrow at ten is taken
        assertEquals(0, point.getAsJsonArray("timeslots").get(1).getAsJsonObject().get("enabled").getAsInt());

        // cancelled from its status: the labelled cancel button, then the dialog's "Conferma"
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView cancel = status.findViewById(R.id.card_btn_telepass_status_cancel);
        assertEquals(status.getString(R.string.telepass_cancel_reservation), cancel.getText().toString());
        StartTest.tap(cancel);
        ShopTest.tapDialogButton((FragmentActivity) status, R.string.confirm);
        // The cancel reaches the backend asynchronously, so the freed slot is polled for instead
        // of checked once.
        waitFor("the timeslot freed", () -> point.getAsJsonArray("timeslots").get(1).getAsJsonObject().get("enabled").getAsInt() == 1);
        TextView title = status.findViewById(R.id.activity_telepass_status_title_1);
        waitFor("the cancelled booking", () -> title.getText().toString().equals(status.getString(R.string.telepass_status_prenotazione_annullata)));
    }

    /** The confirmation as the detail opens it, for the first timeslot and service of the point. */
    TelepassConfirmReservationActivity confirmation(int timeslot) {
        // Plain Gson maps the station JSON onto EmporiumStation, so the confirmation gets the same
        // point and slots the backend holds.
        Gson gson = new Gson();
        EmporiumStation point = gson.fromJson(station, EmporiumStation.class);
        Timeslot slot = point.getTimeslots().get(timeslot);
        // The key INSTALL matches one of the services given to the station in setUp.
        Service service = gson.fromJson("{\"key\":\"INSTALL\",\"value\":\"Installazione dispositivo\"}", Service.class);
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), TelepassConfirmReservationActivity.class);
        // The name of the extra under which the confirmation screen reads its collector.
        intent.putExtra("com.garsalio.mpay.transaction_data_collector",
                new TransactionDataCollector(point, slot.getDate(), slot, "AB123CD", service));
        // setup() runs create, start and resume; the idle lets their queued work finish before the
        // caller taps.
        TelepassConfirmReservationActivity confirm = Robolectric.buildActivity(TelepassConfirmReservationActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return confirm;
    }

    @Test
    public void aConfirmedReservationIsBookedAndItsStatusShowsTheCode() {
        // Booking slot 0 should turn its enabled flag to 0 on the backend.
        TelepassConfirmReservationActivity confirm = confirmation(0);
        StartTest.tap(confirm.findViewById(R.id.activity_telepass_confirm_btn_confirm_reservation));
        ShopTest.tapDialogButton(confirm, R.string.confirm);

        Activity status = next(confirm, TelepassStatusActivity.class);
        String shown = PagopaTest.texts(status.getWindow().getDecorView());
        assertTrue(shown, shown.matches("(?s).*TP\\d+AB123CD.*"));
        assertEquals(0, station.getAsJsonArray("timeslots").get(0).getAsJsonObject().get("enabled").getAsInt());
    }

    @Test
    public void aTimeslotAlreadyTakenIsRefused() {
        // The first booking takes slot 0, so the second confirmation below asks for a slot that is
        // already taken.
        TelepassConfirmReservationActivity first = confirmation(0);
        StartTest.tap(first.findViewById(R.id.activity_telepass_confirm_btn_confirm_reservation));
        ShopTest.tapDialogButton(first, R.string.confirm);
        next(first, TelepassStatusActivity.class);

        TelepassConfirmReservationActivity second = confirmation(0);
        StartTest.tap(second.findViewById(R.id.activity_telepass_confirm_btn_confirm_reservation));
        ShopTest.tapDialogButton(second, R.string.confirm);
        // the confirmation still closing is not the refusal: wait for the error dialog itself
        waitFor("the refusal", () -> MulticardTest.dialog((FragmentActivity) second) != null
                && MulticardTest.dialog((FragmentActivity) second).getDialog().findViewById(R.id.dialog_message_negative_button).getVisibility() != android.view.View.VISIBLE);
        // After the refusal, no status screen is started.
        assertEquals(null, shadowOf(second).peekNextStartedActivity());
    }
}

package com.garsalio.mpay;

import static com.garsalio.mpay.MulticardTest.clickDialog;
import static com.garsalio.mpay.MulticardTest.next;
import static com.garsalio.mpay.MulticardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.SessionManager;
import stubs.backend.BackendServer;

/**
 * Telepass: the service points the backend stand-in knows are listed by the Telepass home and one
 * opens its detail; a reservation confirmed for a free timeslot is booked on the backend and its
 * status shows its code; a timeslot already taken is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TelepassTest {

    static final String EMAIL = "luca.blu@example.com";
    static final String PASSWORD = "Segreta-2024!";

    BackendServer backend;
    JsonObject station;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        backend.state().addAccount(EMAIL, PASSWORD);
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
        SessionManager.getInstance().setLocation(here);
        HomeTelepassActivity home = Robolectric.buildActivity(HomeTelepassActivity.class).setup().get();
        RecyclerView stations = home.findViewById(R.id.stations_list);
        // the intro card, then the service points
        waitFor("the service points", () -> stations.getAdapter() != null && stations.getAdapter().getItemCount() == 2);
        stations.scrollToPosition(1);
        stations.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY));
        stations.layout(0, 0, 1080, 600);
        stations.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_stations_eni).performClick();

        Activity detail = next(home, TelepassDetailActivity.class);
        String shown = PagopaTest.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Viale Fulvio Testi 1, Milano"));
    }

    /** The confirmation as the detail opens it, for the first timeslot and service of the point. */
    TelepassConfirmReservationActivity confirmation(int timeslot) {
        Gson gson = new Gson();
        EmporiumStation point = gson.fromJson(station, EmporiumStation.class);
        Timeslot slot = point.getTimeslots().get(timeslot);
        Service service = gson.fromJson("{\"key\":\"INSTALL\",\"value\":\"Installazione dispositivo\"}", Service.class);
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), TelepassConfirmReservationActivity.class);
        intent.putExtra("com.garsalio.mpay.transaction_data_collector",
                new TransactionDataCollector(point, slot.getDate(), slot, "AB123CD", service));
        return Robolectric.buildActivity(TelepassConfirmReservationActivity.class, intent).setup().get();
    }

    @Test
    public void aConfirmedReservationIsBookedAndItsStatusShowsTheCode() {
        TelepassConfirmReservationActivity confirm = confirmation(0);
        confirm.findViewById(R.id.activity_telepass_confirm_btn_confirm_reservation).performClick();
        clickDialog(confirm, R.id.dialog_message_negative_button);

        Activity status = next(confirm, TelepassStatusActivity.class);
        String shown = PagopaTest.texts(status.getWindow().getDecorView());
        assertTrue(shown, shown.matches("(?s).*TP\\d+AB123CD.*"));
        assertEquals(0, station.getAsJsonArray("timeslots").get(0).getAsJsonObject().get("enabled").getAsInt());
    }

    @Test
    public void aTimeslotAlreadyTakenIsRefused() {
        TelepassConfirmReservationActivity first = confirmation(0);
        first.findViewById(R.id.activity_telepass_confirm_btn_confirm_reservation).performClick();
        clickDialog(first, R.id.dialog_message_negative_button);
        next(first, TelepassStatusActivity.class);

        TelepassConfirmReservationActivity second = confirmation(0);
        second.findViewById(R.id.activity_telepass_confirm_btn_confirm_reservation).performClick();
        clickDialog(second, R.id.dialog_message_negative_button);
        // the confirmation still closing is not the refusal: wait for the error dialog itself
        waitFor("the refusal", () -> MulticardTest.dialog((FragmentActivity) second) != null
                && MulticardTest.dialog((FragmentActivity) second).getDialog().findViewById(R.id.dialog_message_negative_button).getVisibility() != android.view.View.VISIBLE);
        assertEquals(null, shadowOf(second).peekNextStartedActivity());
    }
}

/*
 * Checks where the shared pending-transaction routing sends the user. Each case builds a server
 * response from inline JSON, runs a route method on a Robolectric activity, and reads back the
 * activity it started. The recap screen is the general case. The charge, waiting and parking-home
 * screens show where the source screen changes the outcome: nothing is started, or the source
 * screen stays open.
 */
package com.garsalio.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garsalio.mpay.activity.BaseFlowActivity;
import com.garsalio.mpay.activity.ElectricTransactionPendingActivity;
import com.garsalio.mpay.activity.HomeEniParkingActivity;
import com.garsalio.mpay.activity.SmartchargeRefuelActivity;
import com.garsalio.mpay.activity.TransactionRecapActivity;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionResponse;
import format.GsonProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Where a charge or a car park parking in progress leads, by its status and the screen it is
 * polled from.
 */
@RunWith(RobolectricTestRunner.class)
public class EvRoutingTest {

    /**
     * The response is parsed from JSON with the app's own Gson setup, so it matches what the
     * network layer would build. Only the status varies; the transaction id and EVSE with one plug
     * are fixed.
     */
    static RetrievePendingElectricTransactionResponse charge(String status) {
        return GsonProvider.createGson().fromJson("{\"body\":{\"status\":\"" + status + "\",\"transaction\":{\"transactionID\":\"E-1\"},"
                + "\"evseDetail\":{\"evseId\":\"IT*ENI*E10001*1\",\"plugDetails\":[{\"plugNumber\":\"1\"}]},\"timeStampServer\":\"1\"}}",
                RetrievePendingElectricTransactionResponse.class);
    }

    /**
     * Status and parking type are spliced into the JSON unescaped, so callers pass plain words
     * such as "CREATED" and "GATE".
     */
    static RetrievePendingEniParkingTransactionResponse parking(String status, String type) {
        return GsonProvider.createGson().fromJson("{\"body\":{\"parkingTransactionDetail\":{\"transactionId\":\"P-1\","
                + "\"transactionFinalStatus\":\"" + status + "\",\"parkingType\":\"" + type + "\",\"stationDetail\":{\"stationId\":\"G20002\"}}}}",
                RetrievePendingEniParkingTransactionResponse.class);
    }

    /**
     * Returns the started activity's name with the activity package stripped, or null when the
     * route started nothing.
     */
    static String routed(Activity from, Runnable route) {
        route.run();
        // Taking the next started intent removes it from the shadow's queue, so repeated routes on
        // one screen each see only their own intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replace("com.garsalio.mpay.activity.", "");
    }

    @Test
    public void aChargeGoesToItsScreenByStatus() {
        // The screen is fully set up, so routing runs on a created and resumed activity.
        BaseFlowActivity screen = Robolectric.buildActivity(TransactionRecapActivity.class).setup().get();
        assertEquals("SmartchargeReceiptActivity", routed(screen, () -> screen.routeElectricTransaction(screen, charge("SUCCESS"))));
        assertEquals("SmartchargeReceiptActivity", routed(screen, () -> screen.routeElectricTransaction(screen, charge("FAILED"))));
        assertEquals("ElectricTransactionPendingActivity", routed(screen, () -> screen.routeElectricTransaction(screen, charge("CREATED"))));
        // Both RESERVED and PENALITY_PARKED lead to the charge screen, while CREATED goes to the
        // waiting screen.
        assertEquals("SmartchargeRefuelActivity", routed(screen, () -> screen.routeElectricTransaction(screen, charge("RESERVED"))));
        assertEquals("SmartchargeRefuelActivity", routed(screen, () -> screen.routeElectricTransaction(screen, charge("PENALITY_PARKED"))));
        // Routing from the recap screen finishes that screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theChargeScreenStaysOnItsOwnStatusesAndTheHomeStaysOpen() {
        // The activity is only built, with no lifecycle calls, which is enough for the route to
        // decide.
        SmartchargeRefuelActivity live = Robolectric.buildActivity(SmartchargeRefuelActivity.class).get();
        // A charge not started yet is shown by the charge screen itself while it is polled there.
        assertNull(routed(live, () -> live.routeElectricTransaction(live, charge("CREATED"))));
        assertNull(routed(live, () -> live.routeElectricTransaction(live, charge("RECHARGE"))));
        // No route from the charge screen finishes it.
        assertFalse(live.isFinishing());
        ElectricTransactionPendingActivity waiting = Robolectric.buildActivity(ElectricTransactionPendingActivity.class).get();
        // The waiting screen also starts nothing for CREATED, since it already shows that state.
        assertNull(routed(waiting, () -> waiting.routeElectricTransaction(waiting, charge("CREATED"))));
        HomeEniParkingActivity home = Robolectric.buildActivity(HomeEniParkingActivity.class).get();
        assertEquals("EniParkingReceiptActivity", routed(home, () -> home.routeEniParkingTransaction(home, parking("PAID", "SL"))));
        // The parking home opens the receipt but stays open under it.
        assertFalse(home.isFinishing());
    }

    @Test
    public void aCarParkParkingGoesToItsScreenByStatusAndType() {
        BaseFlowActivity screen = Robolectric.buildActivity(TransactionRecapActivity.class).setup().get();
        assertEquals("EniParkingReceiptActivity", routed(screen, () -> screen.routeEniParkingTransaction(screen, parking("CANCELLED", "SL"))));
        // A gated car park waits at the gate; a single lot is opened from the reservation screen.
        assertEquals("OpenEniParkingActivity", routed(screen, () -> screen.routeEniParkingTransaction(screen, parking("CREATED", "GATE"))));
        // For CREATED, the parking type decides the target: GATE goes to the gate screen and SL
        // goes to the reservation screen.
        assertEquals("EniParkingReservationActivity", routed(screen, () -> screen.routeEniParkingTransaction(screen, parking("CREATED", "SL"))));
        assertEquals("EniParkingReservationActivity", routed(screen, () -> screen.routeEniParkingTransaction(screen, parking("RESERVED", "SL"))));
        // CLOSING_PARKING goes to the reservation screen even for a gated car park, so the type
        // only matters for CREATED here.
        assertEquals("EniParkingReservationActivity", routed(screen, () -> screen.routeEniParkingTransaction(screen, parking("CLOSING_PARKING", "GATE"))));
    }
}

/*
 * Polls the server for a reservation's current state while the screen is in the foreground and
 * passes each answer to a subclass. onResume starts a one-shot timer; when it fires,
 * fetchReservation sends the reservation id from transactionCollector, and
 * ReservationFetchCallback hands the response to onReservationLoaded or onReservationError and
 * then schedules the next one-shot fetch, which makes a loop. The resumed flag, set in onResume
 * and cleared in onPause and onDestroy, gates that loop, and pausing also cancels any pending
 * timer.
 */
package com.garsalio.mpay.activity.telepass;

import android.os.Bundle;

import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingReservationByIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingReservationByIdResponse;
import com.garsalio.mpay.utility.AppConfig;
import app.network.ResponseListener;

import java.util.Timer;
import java.util.TimerTask;

public abstract class TelepassBaseActivity extends BaseEmporiumActivity {
    /**
     * Filled in onCreate from the intent extra and left null when the extra is absent;
     * fetchReservation reads the reservation id from it.
     */
    protected TransactionDataCollector transactionCollector;
    /**
     * True only between onResume and the next onPause or onDestroy; isActive exposes it so
     * callbacks know whether to deliver results and reschedule.
     */
    private boolean resumed;
    /**
     * Holds the single pending one-shot fetch; replaced on every schedule and cancelled on pause
     * and destroy.
     */
    protected Timer pollTimer;
    private long pollInterval = AppConfig.POLLING_DELAY_MS;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    public abstract void onReservationError(GetTelepassBookingReservationByIdResponse response);

    public abstract void onReservationLoaded(GetTelepassBookingReservationByIdResponse response);

    /**
     * The response comes back through ReservationFetchCallback, which continues the polling loop,
     * so each fetch queues at most one follow-up.
     */
    protected void fetchReservation() {
        GetTelepassBookingReservationByIdRequest request = new GetTelepassBookingReservationByIdRequest();
        request.setTransactionId(transactionCollector.getTelepassReservation().getId());
        getHelper().getTelepassBookingReservationById(request, new ReservationFetchCallback());
    }

    // Schedules a single reservation fetch after the polling delay, replacing any pending one.
    public void schedulePolling() {
        // Cancelling the previous Timer drops its pending task and ends its thread, so at most one
        // fetch waits at a time.
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        // A fresh Timer is needed because a cancelled Timer refuses new tasks with
        // IllegalStateException.
        pollTimer = new Timer("alertTimer", false);
        ReservationPollTask reservationPollTask = new ReservationPollTask();
        pollTimer.schedule(reservationPollTask, pollInterval);
    }

    public void restartPolling() {
        schedulePolling();
    }


    /**
     * The progress hooks are empty, so background polls show no progress indicator.
     */
    public class ReservationFetchCallback extends ResponseListener<GetTelepassBookingReservationByIdResponse> {
        @Override
        public void onRequestQueued() {
        }

        @Override
        public void hideProgress() {
        }

        /**
         * Errors reschedule polling only while isActive.
         */
        @Override
        public void deliverResult(GetTelepassBookingReservationByIdResponse deleteResponse, String restError) {
            // The subclass error hook runs whether or not the screen is resumed, unlike the
            // success path.
            handleErrorResponse(deleteResponse, restError);
            onReservationError(deleteResponse);
            if (isActive(TelepassBaseActivity.this)) {
                restartPolling();
            }
        }

        @Override
        public void onSuccess(GetTelepassBookingReservationByIdResponse response) {
            // A null response or body neither delivers a result nor reschedules, so polling stops
            // until the next onResume.
            if (response != null) {
                if (response.getBody() != null) {
                    if (response.getBody() != null) {
                        // Delivery and rescheduling check the flag separately; both read the same
                        // resumed value.
                        if (isActive(TelepassBaseActivity.this)) {
                            onReservationLoaded(response);
                        }
                        if (isActive(TelepassBaseActivity.this)) {
                            restartPolling();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            transactionCollector = (TransactionDataCollector) getIntent().
                    getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        resumed = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A request already in flight can still complete, but its callback then sees resumed false
        // and does not reschedule.
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first fetch runs only after pollInterval, not at once.
        restartPolling();
        resumed = true;
    }

    static boolean isActive(TelepassBaseActivity activity) {
        return activity.resumed;
    }


    /**
     * Runs on the Timer's own background thread, so fetchReservation is started off the main
     * thread.
     */
    private class ReservationPollTask extends TimerTask {
        @Override
        public void run() {
            fetchReservation();
        }
    }


}

/*
 * Screen base that polls the server for the current transaction while the screen is resumed. Each
 * poll is one delayed task on a java.util.Timer. The fetch reply calls a subclass hook and, if the
 * screen is still resumed, schedules the next poll, so requests form a chain of one-shot calls.
 * onPause and onDestroy cancel the timer and clear isResumed, which stops the chain even if a
 * reply arrives later.
 */
package com.garsalio.mpay.activity.alt;

import android.os.Bundle;

import app.network.ResponseListener;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionIdResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdResponse;
import com.garsalio.mpay.utility.AppConfig;

import java.util.Timer;
import java.util.TimerTask;

public abstract class AltTransactionPollActivity extends AltCartBaseActivity {

    protected TransactionDataCollector transactionDataCollector;
    protected Timer pollTimer;
    /**
     * The delay before each fetch reuses the app's request timeout value.
     */
    private long pollIntervalMs = AppConfig.requestTimeoutMs;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        isResumed = false;
    }

    /**
     * Set true only at the end of onResume, after restartPolling; replies check it before calling
     * hooks or scheduling again.
     */
    private boolean isResumed;

    @Override
    public void onPause() {
        super.onPause();
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        restartPolling();
        isResumed = true;
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    public abstract void onPollSuccess(PostAltTransactionIdResponse response);

    public abstract void onPollError(PostAltTransactionIdResponse response);

    /**
     * Runs on the Timer's background thread; transactionDataCollector must have been set in
     * onCreate from the intent, as its transaction id is read here.
     */
    public void fetchTransaction() {
        GetAltTransactionIdRequest request = new GetAltTransactionIdRequest();
        request.setTransactionId(transactionDataCollector.getAltTransaction().getId());
        getHelper().getAltTransactionId(request, new TransactionPollCallback());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            transactionDataCollector = (TransactionDataCollector) getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        }
    }

    // Replaces any pending poll with a single delayed fetch
    public void schedulePoll() {
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        // A new Timer is needed because a cancelled Timer cannot schedule further tasks.
        pollTimer = new Timer("alertTimer", false);
        PollTimerTask timerTask = new PollTimerTask();
        pollTimer.schedule(timerTask, pollIntervalMs);
    }

    public void restartPolling() {
        schedulePoll();
    }

    static boolean isActive(AltTransactionPollActivity activity) {
        return activity.isResumed;
    }

    public class TransactionPollCallback extends ResponseListener<GetAltTransactionIdResponse> {
        @Override
        public void hideProgress() {
        }

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void deliverResult(GetAltTransactionIdResponse response, String errorCode) {
            // Errors always reach the subclass hook, even after a pause, but only a resumed screen
            // polls again.
            onPollError(response);
            if (isActive(AltTransactionPollActivity.this)) {
                restartPolling();
            }
        }

        @Override
        public void onSuccess(GetAltTransactionIdResponse response) {
            // A reply without a transaction calls no hook and schedules nothing, so polling stops
            // until restartPolling runs again, as it does on resume.
            if (response != null && response.getBody() != null && response.getBody().getTransaction() != null) {
                if (isActive(AltTransactionPollActivity.this)) {
                    onPollSuccess(response);
                }

                if (isActive(AltTransactionPollActivity.this)) {
                    restartPolling();
                }
            }

        }
    }

    private class PollTimerTask extends TimerTask {
        @Override
        public void run() {
            fetchTransaction();
        }
    }


}

/*
 * Polls the pending-transaction endpoint with a one-shot Timer that is re-armed after each
 * successful response while pollingActive is set. onResume starts polling, and onPause and
 * onDestroy cancel it. Successful responses may change the delay and go to the subclass through
 * onPendingTransactionsReceived. The deliverResult path instead hands the response to
 * handleErrorResponse and routeByState(null) without scheduling another poll.
 */
package com.garsalio.mpay.activity;

import com.garsalio.mpay.library.network.message.RetrievePendingTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingTransactionResponse;
import com.garsalio.mpay.utility.AppConfig;
import app.network.ResponseListener;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseTransactionPollingActivity extends BaseEmporiumActivity {

    private Timer pollingTimer;
    /**
     * The first delay is AppConfig.requestTimeoutMs; later delays keep the last interval sent by
     * the server.
     */
    private long pollingIntervalMs = AppConfig.requestTimeoutMs;
    private boolean pollingActive;

    public void requestPendingTransactions() {
        RetrievePendingTransactionRequest request = new RetrievePendingTransactionRequest();
        getHelper().retrievePendingTransaction(request, new PendingTransactionsCallback());
    }

    public abstract void onPendingTransactionsReceived(final RetrievePendingTransactionResponse response);

    public void restartPollingTimer() {
        if (pollingTimer != null) {
            pollingTimer.cancel();
        }

        // A cancelled Timer cannot be reused, so each restart builds a new one; schedule runs the
        // task once after the delay.
        pollingTimer = new Timer("alertTimer", false);
        final PollingTask pollingTask = new PollingTask();
        pollingTimer.schedule(pollingTask, pollingIntervalMs);
    }

    public void schedulePolling() {
        restartPollingTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (pollingTimer != null) {
            pollingTimer.cancel();
        }

        pollingActive = false;
    }


    @Override
    public void onPause() {
        super.onPause();

        if (pollingTimer != null) {
            pollingTimer.cancel();
        }

        pollingActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        schedulePolling();

        pollingActive = true;
    }

    private class PollingTask extends TimerTask {

        @Override
        public void run() {
            requestPendingTransactions();
        }
    }

    public class PendingTransactionsCallback extends ResponseListener<RetrievePendingTransactionResponse> {

        @Override
        public void onRequestQueued() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void deliverResult(RetrievePendingTransactionResponse response, String errorCode) {
            handleErrorResponse(response, errorCode);
            // Nothing is rescheduled here, so polling stops on this path until the next onResume.
            routeByState(null);
        }


        @Override
        public void onSuccess(RetrievePendingTransactionResponse response) {

            if (pollingActive) {
                // A null interval keeps the previous delay, for example requestTimeoutMs on the
                // first poll.
                if (response.getBody().getNextPollingInterval() != null) {
                    pollingIntervalMs = response.getBody().getNextPollingInterval().intValue();
                }
                onPendingTransactionsReceived(response);
            }

            // Checked again after the subclass callback, so polling only re-arms if the activity
            // is still active.
            if (pollingActive) {
                schedulePolling();
            }
        }
    }
}

/*
 * Polls the pending parking-transaction endpoint with a one-shot Timer that is re-armed after each
 * response instead of repeating at a fixed rate. onResume starts polling and sets pollingActive,
 * while onPause and onDestroy cancel the timer and clear the flag, so callbacks arriving after a
 * pause schedule no further poll. A successful response becomes the shared
 * transactionDataCollector, sets the next delay from the server and is handed to the subclass
 * through onPendingTransactionsReceived.
 */
package com.garsalio.mpay.activity;

import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionResponse;
import app.network.ResponseListener;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BasePollingActivity extends BaseEmporiumActivity {

    private Timer pollingTimer;
    /**
     * Delay before the next poll: 1000 ms until the first successful response replaces it with the
     * server's next polling interval.
     */
    private long pollingIntervalMs = 1000;
    private boolean pollingActive;
    protected TransactionDataCollector transactionDataCollector;

    @Override
    protected String getScreenTitle() {
        if (transactionDataCollector != null) {
            return "Transaction-Polling-" + transactionDataCollector.getSourceType();
        } else {
            return "Transaction-Polling";
        }
    }

    public void requestPendingTransactions() {
        RetrievePendingEniParkingTransactionRequest request = new RetrievePendingEniParkingTransactionRequest();
        getHelper().getPendingGpgParkingTransaction(request, new PendingTransactionsCallback());
    }

    public abstract void onPendingTransactionsReceived(final RetrievePendingEniParkingTransactionResponse response);

    public void restartPollingTimer() {
        if (pollingTimer != null)
            pollingTimer.cancel();

        // A cancelled Timer cannot schedule again, so each restart drops the old one and creates a
        // fresh timer.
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

        if (pollingTimer != null)
            pollingTimer.cancel();

        pollingActive = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (pollingTimer != null)
            pollingTimer.cancel();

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
            // Runs on the timer's own thread, not the main thread.
            requestPendingTransactions();
        }
    }

    public class PendingTransactionsCallback extends ResponseListener<RetrievePendingEniParkingTransactionResponse> {

        @Override
        public void deliverResult(RetrievePendingEniParkingTransactionResponse response, String errorCode) {
            // Non-success results still re-arm polling at the current interval while polling is
            // active.
            if (pollingActive) {
                schedulePolling();
            }
        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void onSuccess(RetrievePendingEniParkingTransactionResponse response) {

            if (pollingActive) {
                transactionDataCollector = new TransactionDataCollector(response.getBody());
                // Taken from the response's next polling interval, so a value of 5000 delays the
                // next request by five seconds; it is set before schedulePolling reads it.
                pollingIntervalMs = transactionDataCollector.getEniParkingTransaction().getNextPollingInterval().intValue();

                onPendingTransactionsReceived(response);

                schedulePolling();
            }
        }
    }
}

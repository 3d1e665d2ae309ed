/*
 * Polls a shop transaction from the server while the screen is in the foreground. onCreate reads
 * the transaction collector from the intent; onResume schedules a one-shot timer task that fetches
 * the transaction by its id after pollInterval, and each answer schedules the next fetch only
 * while the resumed flag is set. onPause and onDestroy cancel the timer and clear the flag, which
 * ends the chain. Subclasses receive results through onFetchSucceeded and onFetchFailed.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;

import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdResponse;
import com.garsalio.mpay.utility.AppConfig;
import app.network.ResponseListener;

import java.util.Timer;
import java.util.TimerTask;

public abstract class EmporiumTransactionPollingActivity extends BaseEmporiumActivity {

    protected TransactionDataCollector transactionData;
    /**
     * Set true at the end of onResume and false in onPause and onDestroy; the callbacks read it
     * through isResumed to decide whether to report and reschedule.
     */
    private boolean resumed;

    protected Timer pollTimer;
    /**
     * The delay before each fetch, taken from the request timeout setting.
     */
    private long pollInterval = AppConfig.requestTimeoutMs;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    public abstract void onFetchSucceeded(PostEmporiumTransactionIdResponse response);

    public abstract void onFetchFailed(PostEmporiumTransactionIdResponse response);

    /**
     * Needs transactionData with a transaction, which is set only when the intent carried the
     * collector; PollTask calls this on the timer's own thread.
     */
    public void fetchTransaction() {
        GetEmporiumTransactionIdRequest request = new GetEmporiumTransactionIdRequest();
        request.setTransactionId(transactionData.getEmporiumTransaction().getId());
        getHelper().getEmporiumTransactionId(request, new FetchCallback());
    }

    /**
     * A cancelled Timer cannot schedule again, so any old one is cancelled and a new one created
     * for each poll; the task runs once, after pollInterval, on a non-daemon thread.
     */
    public void schedulePoll() {
        if (pollTimer != null) {
            pollTimer.cancel();

        }
        pollTimer = new Timer("alertTimer", false);
        PollTask pollTask = new PollTask();
        pollTimer.schedule(pollTask, pollInterval);
    }

    public void restartPolling() {
        schedulePoll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            transactionData = (TransactionDataCollector) getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pollTimer != null) {
            pollTimer.cancel();

        }
        resumed =false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pollTimer != null) {
            pollTimer.cancel();

        }
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new chain, replacing any timer still held.
        restartPolling();
        resumed = true;
    }

    public class FetchCallback extends ResponseListener<PostEmporiumTransactionIdResponse> {

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void deliverResult(PostEmporiumTransactionIdResponse response, String errorCode) {
            // Failures are reported even when the screen is no longer resumed, unlike successes.
            onFetchFailed(response);
            // The error path schedules the next poll only while resumed.
            if (isResumed(EmporiumTransactionPollingActivity.this)) {
                restartPolling();
            }
        }

        @Override
        public void onSuccess(PostEmporiumTransactionIdResponse response) {
            // A response without a body or transaction reschedules nothing, so polling stops until
            // the next onResume.
            if (response != null && response.getBody() != null) {
                if (response.getBody().getTransaction() != null) {
                    if (isResumed(EmporiumTransactionPollingActivity.this)) {
                        onFetchSucceeded(response);
                    }

                    if (isResumed(EmporiumTransactionPollingActivity.this)) {
                        restartPolling();
                    }
                }
            }
        }
    }

    private class PollTask extends TimerTask {

        @Override
        public void run() {
            fetchTransaction();
        }

    }

    /** The units the shop order holds. */
    protected int countProducts(TransactionDataCollector collector) {
        // Sums each line's quantity, so lines of 2 and 3 give 5; a null product list gives 0, but
        // the collector's transaction must be non-null.
        int result = 0;
        if (collector.getEmporiumTransaction().getProducts() != null) {
            for (com.garsalio.mpay.library.network.message.model.EmporiumProduct product : collector.getEmporiumTransaction().getProducts()) {
                result += product.getQuantity();
            }
        }
        return result;
    }

    /** The VAT in the shop order's total: price × rate / 100 × quantity, exempt lines left out. */
    protected double computeTaxTotal(TransactionDataCollector collector) {
        // Example: price 5, rate "10", quantity 3 adds 1.5. The exempt string is the receiver of
        // equalsIgnoreCase, so a null tax rate is counted as not exempt.
        double result = 0;
        if (collector.getEmporiumTransaction().getProducts() != null) {
            for (com.garsalio.mpay.library.network.message.model.EmporiumProduct product : collector.getEmporiumTransaction().getProducts()) {
                if (product.getTaxRateDecimal() != null && !product.getTaxRateDecimal().isEmpty()
                        && !getString(com.garsalio.enilive.R.string.exempt).equalsIgnoreCase(product.getTaxRate())) {
                    result += product.getPrice() * Double.parseDouble(product.getTaxRateDecimal()) / 100 * product.getQuantity();
                }
            }
        }
        return result;
    }

    /**
     * Static and package-visible so the inner callback classes can read the private flag of the
     * given activity.
     */
    static boolean isResumed(EmporiumTransactionPollingActivity activity) {
        return activity.resumed;
    }

}

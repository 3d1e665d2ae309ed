/*
 * Subclasses call startPolling themselves, while onScreenPaused always stops polling, so after a
 * resume it stays off until it is started again. The pollingActive flag ties the two together. It
 * blocks a second timer from starting, and it makes PendingParkingCallback drop answers that land
 * after stopPolling.
 */
package app.automotive2;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;

import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionResponse;

import java.util.Timer;
import java.util.TimerTask;

import app.network.ResponseListener;

/**
 * Base of the parking screens: once started, the user's pending parking transaction is polled
 * every 5 seconds until the screen pauses. An answer with a transaction goes to
 * onPendingTransaction, one without to onNoPendingTransaction.
 */
public abstract class BaseScreen extends BaseCarScreen {

    public boolean pollingActive;
    private Timer pollTimer;

    protected BaseScreen(@NonNull CarContext carContext) {
        super(carContext);
    }

    public abstract void onNoPendingTransaction();

    public abstract void onPendingTransaction(RetrievePendingEniParkingTransactionResponse response);

    public void startPolling() {
        if (pollingActive) {
            return;
        }
        pollingActive = true;
        // A new Timer is created on each start, because a cancelled java.util.Timer cannot
        // schedule tasks again.
        pollTimer = new Timer();
        // Delay 0 and period 5000 ms: polling started at 0 s sends requests at 0, 5 and 10 s, and
        // so on.
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread and creates a new callback for each
                // request.
                transactionRepository.getPendingGpgParkingTransaction(new RetrievePendingEniParkingTransactionRequest(), new PendingParkingCallback());
            }
        }, 0, 5000);
    }

    public void stopPolling() {
        if (pollTimer != null) {
            // Cancelling stops future ticks but not a request already sent; the pollingActive
            // check discards that request's answer.
            pollTimer.cancel();
            pollTimer = null;
        }
        pollingActive = false;
    }

    @Override
    protected void onScreenPaused() {
        super.onScreenPaused();
        stopPolling();
    }

    public class PendingParkingCallback extends ResponseListener<RetrievePendingEniParkingTransactionResponse> {

        @Override
        public void onSuccess(RetrievePendingEniParkingTransactionResponse response) {
            // Answers that arrive after polling stopped are dropped.
            if (!pollingActive) {
                return;
            }
            // A null response, body or transaction detail all count as no pending transaction.
            if (response != null && response.getBody() != null && response.getBody().getParkingTransactionDetail() != null) {
                onPendingTransaction(response);
            } else {
                onNoPendingTransaction();
            }
        }

        @Override
        public void deliverResult(RetrievePendingEniParkingTransactionResponse response, String errorCode) {
            // The next tick asks again.
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void onRequestQueued() {
        }
    }
}

package app.automotive2;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;

import com.garsalio.mpay.library.network.message.RetrievePendingTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingTransactionResponse;

import java.util.Timer;
import java.util.TimerTask;

import app.network.ResponseListener;

/**
 * Base of the refuel screen: while resumed it polls the user's pending refuel transaction every 5
 * seconds and hands each answer that carries a transaction to onPendingResponse. When the
 * backend answers that a transaction seen before is no longer pending, the refuel is over and
 * showSuccess is called.
 */
public abstract class CarScreen extends BaseCarScreen {

    private Timer pollTimer;
    private boolean transactionSeen;

    protected CarScreen(@NonNull CarContext carContext) {
        super(carContext);
    }

    public abstract void onPendingResponse(RetrievePendingTransactionResponse response);

    public abstract void showSuccess();

    @Override
    protected void onScreenResumed() {
        super.onScreenResumed();
        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                transactionRepository.retrievePendingTransaction(new RetrievePendingTransactionRequest(), new PendingCallback());
            }
        }, 0, 5000);
    }

    @Override
    protected void onScreenPaused() {
        super.onScreenPaused();
        stopPolling();
    }

    private void stopPolling() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    public class PendingCallback extends ResponseListener<RetrievePendingTransactionResponse> {

        @Override
        public void onSuccess(RetrievePendingTransactionResponse response) {
            // Answers that arrive after a pause are dropped.
            if (pollTimer == null) {
                return;
            }
            if (response != null && response.getBody() != null && response.getBody().getTransaction() != null) {
                transactionSeen = true;
                onPendingResponse(response);
            }
        }

        @Override
        public void deliverResult(RetrievePendingTransactionResponse response, String errorCode) {
            // The backend's answer that nothing is pending (a payload with its status
            // POP_PENDING_404) ends a refuel seen before; after any other error or without an
            // answer the next tick asks again.
            if (pollTimer != null && response != null && transactionSeen && "POP_PENDING_404".equals(errorCode)) {
                stopPolling();
                showSuccess();
            }
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void onRequestQueued() {
        }
    }
}

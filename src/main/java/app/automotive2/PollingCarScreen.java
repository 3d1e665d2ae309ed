/*
 * Adds timed polling of the pending electric transaction to BaseCarScreen: startPolling schedules
 * a java.util.Timer task that sends the request right away and then every 5000 ms while polling is
 * true. Results go to onPollResult only while polling, and a result delivered through
 * deliverResult goes to onPollError and stops polling. Pausing the screen always stops polling, so
 * a subclass must call startPolling again after it resumes.
 */
package app.automotive2;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;

import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionResponse;

import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

import app.network.ResponseListener;

public abstract class PollingCarScreen extends BaseCarScreen {


    /**
     * Shared between the timer's background thread, the response callback and the calls to start
     * and stop.
     */
    public boolean polling;
    private Timer pollTimer;
    private TimerTask pollTask;

    protected PollingCarScreen(@NonNull @NotNull CarContext carContext) {
        super(carContext);
    }

    @Override
    protected void onScreenStarted() {
        super.onScreenStarted();
    }

    @Override
    protected void onScreenResumed() {
        super.onScreenResumed();
    }

    @Override
    protected void onScreenPaused() {
        super.onScreenPaused();
        // Without this call the timer would keep sending requests while the screen is paused.
        stopPolling();
    }

    @Override
    protected void onScreenStopped() {
        super.onScreenStopped();
    }

    @Override
    protected void onScreenDestroyed() {
        super.onScreenDestroyed();
    }

    @Override
    protected void onScreenCreated() {
        super.onScreenCreated();
    }

    public class PollingCallback extends ResponseListener<RetrievePendingElectricTransactionResponse> {
        @Override
        public void onSuccess(RetrievePendingElectricTransactionResponse body) {
            if (polling) {
                onPollResult(body);
            }
        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {
        }

        @Override
        public void deliverResult(RetrievePendingElectricTransactionResponse body, String toastMessage) {
            onPollError(body, toastMessage);
            // The error is reported first, and then the timer is cancelled.
            stopPolling();
        }
    }

    public abstract void onPollResult(RetrievePendingElectricTransactionResponse body);

    public abstract void onPollError(RetrievePendingElectricTransactionResponse body, String message);

    public void pollElectricTransaction() {
        RetrievePendingElectricTransactionRequest retrievePendingTransactionRequest = new RetrievePendingElectricTransactionRequest();
        transactionRepository.getPendingElectricTransaction(retrievePendingTransactionRequest, new PollingCallback());
    }


    public void startPolling() {
        if (!polling) {
            polling = true;
            pollTimer = new Timer();
            pollTask = new TimerTask() {
                @Override
                public void run() {
                    if (!polling) {
                        // polling is set when startPolling schedules the task; a run that
                        // starts after stopPolling does nothing.
                        return;
                    }
                    // This runs on the timer's own thread, not the main thread.
                    pollElectricTransaction();
                }
            };
            // A delay of 0 and a period of 5000 ms send the first request at once and the next
            // ones at 0 s, 5 s, 10 s and so on.
            pollTimer.schedule(pollTask, 0, 5000);
        }
    }

    /**
     * A cancelled Timer cannot be reused, so startPolling makes a new one; pollTimer stays
     * non-null, so calling this again just cancels again.
     */
    public void stopPolling() {
        if (pollTimer != null) {
            polling = false;
            pollTask.cancel();
            pollTimer.cancel();
        }
    }

}

/*
 * Runs a charge paid through the multicard flow. While the shared card status in AppSession is
 * WAITING, onGetTemplate shows a pending message, builds start data from the collector's selection
 * and launches the payment activity. A main-looper Handler then checks the card status every 5
 * seconds: COMPLETE starts transaction polling, while CANCELED or ERROR leave the screen. Poll
 * results replace template according to the session status, and RECHARGE offers a stop button that
 * stopRequested hides while the close request is out. Resume and pause both reset the card status
 * to WAITING, and pause also drops pending checks.
 */
package app.recharge;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.CarToast;
import androidx.car.app.model.Action;
import androidx.car.app.model.LongMessageTemplate;
import androidx.car.app.model.ParkedOnlyOnClickListener;
import androidx.car.app.model.Template;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.SplashscreenActivity;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.CloseElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.model.StartTransactionData;
import com.garsalio.mpay.library.util.LibConstants;

import app.automotive2.BaseCarScreen;
import app.automotive2.PollingCarScreen;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;

import java.io.Serializable;

public class MulticardScreen extends PollingCarScreen {

    private final TransactionDataCollector collector;

    /**
     * An already built template, returned as is by onGetTemplate and replaced by poll results and
     * by the waiting and stop-wait states.
     */
    private LongMessageTemplate template;

    private StartTransactionData transactionData;
    private String stationLabel;

    /**
     * True from a stop tap until the close request fails or a PARKED or CLOSING poll arrives.
     * While true, RECHARGE polls keep the current message, and onGetTemplate shows the stop-wait
     * message once the card status has left WAITING.
     */
    private boolean stopRequested;
    /**
     * Created anew on every resume. launchPaymentAndPoll and onScreenPaused both use it, so it
     * must exist before either runs.
     */
    private Handler handler;

    public MulticardScreen(@NonNull CarContext carContext, @NonNull TransactionDataCollector collector) {
        super(carContext);
        this.collector = collector;
    }

    /**
     * Success clears the shared rechargeInProgress flag but leaves stopRequested set, so the
     * stop-wait message stays until a PARKED, CLOSING or terminal poll arrives. Failure clears
     * stopRequested, so the next RECHARGE poll shows the button again.
     */
    private void stopTransaction(String transactionId) {
        CloseElectricTransactionRequest closeElectricTransactionRequest = new CloseElectricTransactionRequest();
        closeElectricTransactionRequest.getBody().setTransactionID(transactionId);
        transactionRepository.closeElectricTransaction(closeElectricTransactionRequest, new ResponseListener<GenericResponse>() {
            @Override
            public void hideProgress() {
            }

            @Override
            public void onRequestQueued() {
                invalidate();
            }

            @Override
            public void deliverResult(GenericResponse message, String errorMessage) {
                CarToast.makeText(getCarContext(), "Impossibile terminare la ricarica", CarToast.LENGTH_LONG).show();
                stopRequested = false;
                invalidate();
            }

            @Override
            public void onSuccess(GenericResponse response) {
                CarToast.makeText(getCarContext(), "Interruzione ricarica in corso", CarToast.LENGTH_LONG).show();
                AutomotiveMacros.rechargeInProgress = false;
                invalidate();
            }
        });
    }

    /**
     * Sets the flag and invalidates before sending, so the redraw already shows the stop-wait
     * message. The ID comes from the poll data that built the button, not from the collector.
     */
    private void requestStop(RetrievePendingElectricTransactionResponse pollData) {
        stopRequested = true;
        invalidate();
        stopTransaction(pollData.getBody().getTransaction().getTransactionID());
    }

    /**
     * The intent carries the default recharge amount from the application settings, the user's
     * multicard payment method, the auth mode and the start data built in onGetTemplate.
     * FLAG_ACTIVITY_NEW_TASK is set because the activity is started from the car context rather
     * than from an activity.
     */
    private void launchPaymentAndPoll() {
        Intent payment = new Intent()
                .putExtra("TAG_AMOUNT", AppSession.getInstance().getApplicationSettings().getRecharge().getRechargeDefaultAmount())
                .putExtra("TAG_PAYMENT_METHOD_SELECTED", (Serializable) SessionManager.getInstance().getUserData().getPaymentData().getMulticardPaymentMethod())
                .putExtra("TAG_RETRY_INIT", true)
                .putExtra("TAG_PAYMENT_METHOD", LibConstants.authModeAuthAndMove)
                .putExtra("TAG_START_TRANSACTION_DATA", transactionData)
                .setClass(getCarContext(), SplashscreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getCarContext().startActivity(payment);

        // Checks the multicard authorization status every 5 seconds until it is resolved
        Runnable pollRunnable = new Runnable() {
            @Override
            public void run() {
                // Example: the first check runs at once and the next ones 5 seconds apart, so a
                // status that turns COMPLETE before the third check is seen about 10 seconds after
                // launch. It starts polling and removes any queued check. WAITING, or any value
                // other than the three handled, reposts the check 5 seconds later.
                if (AppSession.getInstance().getCardStatus() == AutomotiveMacros.AndroidAutoMultiCardStatus.COMPLETE) {
                    startPolling();
                    handler.removeCallbacksAndMessages(null);
                } else if (AppSession.getInstance().getCardStatus() == AutomotiveMacros.AndroidAutoMultiCardStatus.CANCELED) {
                    CarToast.makeText(getCarContext(), getResourceString(R.string.multicard_transaction_cancel_aa), CarToast.LENGTH_LONG).show();
                    handler.removeCallbacksAndMessages(null);
                    getScreenManager().pop();
                } else if (AppSession.getInstance().getCardStatus() == AutomotiveMacros.AndroidAutoMultiCardStatus.ERROR) {
                    CarToast.makeText(getCarContext(), getResourceString(R.string.multicard_transaction_error_aa), CarToast.LENGTH_LONG).show();
                    handler.removeCallbacksAndMessages(null);
                    getScreenManager().pop();
                } else {
                    handler.postDelayed(this, 5000L);
                }
            }
        };

        // The first check is scheduled only if the status is still WAITING here, and it runs with
        // zero delay.
        if (AppSession.getInstance().getCardStatus() == AutomotiveMacros.AndroidAutoMultiCardStatus.WAITING) {
            handler.postDelayed(pollRunnable, 0);
        }
    }

    @Override
    protected void onScreenPaused() {
        super.onScreenPaused();
        // Dropping queued checks and resetting to WAITING means the next onGetTemplate after
        // returning shows the pending message and launches payment again.
        handler.removeCallbacksAndMessages(null);
        AppSession.getInstance().setCardStatus(AutomotiveMacros.AndroidAutoMultiCardStatus.WAITING);
    }

    @Override
    protected void onScreenResumed() {
        super.onScreenResumed();

        handler = new Handler(Looper.getMainLooper());
        AppSession.getInstance().setCardStatus(AutomotiveMacros.AndroidAutoMultiCardStatus.WAITING);

        // Station ID for service stations, otherwise the selected EVSE's ID; left unchanged when
        // the station has no ID.
        if (collector.getElectricStation().getStationID() != null) {
            if (collector.getElectricStation().isServiceStation()) {
                stationLabel = collector.getElectricStation().getStationID();
            } else {
                stationLabel = collector.getSelectedEvse().getEvseId();
            }
        }
    }

    @Override
    public void onPollResult(RetrievePendingElectricTransactionResponse pollData) {
        // Statuses not listed leave template as it is. Every title is the arrived message followed
        // by stationLabel.
        switch (pollData.getBody().getStatus()) {
            case "CREATED": {
                template = new LongMessageTemplate.Builder(getResourceString(R.string.hang_connector_message_aa))
                        .setHeaderAction(Action.APP_ICON)
                        .setTitle(getResourceString(R.string.arrived_recharge_message_aa) + stationLabel)
                        .build();
                invalidate();
                break;
            }
            case "PARKED", "CLOSING": {
                // Reaching PARKED or CLOSING ends any stop request, so the flag is cleared and a
                // later RECHARGE poll can show the button again.
                stopRequested = false;
                template = new LongMessageTemplate.Builder(getResourceString(R.string.during_recharge_message_aa))
                        .setHeaderAction(Action.APP_ICON)
                        .setTitle(getResourceString(R.string.arrived_recharge_message_aa) + stationLabel)
                        .build();
                invalidate();
                break;
            }
            case "RECHARGE": {
                if (!stopRequested) {
                    template = new LongMessageTemplate.Builder(getResourceString(R.string.recharge_in_progress_message_aa))
                            .setHeaderAction(Action.APP_ICON)
                            .addAction(new Action.Builder()
                                    .setBackgroundColor(AutomotiveMacros.colorYellow)
                                    .setOnClickListener(ParkedOnlyOnClickListener.create(() -> requestStop(pollData)))
                                    .setTitle(BaseCarScreen.createColoredText(getResourceString(R.string.stop_recharge), AutomotiveMacros.colorBlack, 0, getResourceString(R.string.stop_recharge).length()))
                                    .build())
                            .setTitle(getResourceString(R.string.arrived_recharge_message_aa) + stationLabel)
                            .build();
                    invalidate();
                }
                break;
            }
            // Terminal statuses clear the shared rechargeInProgress flag, pop the stack to the
            // root and finish this screen.
            case "SUCCESS", "PENDING", "ERROR", "FAILED": {
                getScreenManager().popToRoot();
                AutomotiveMacros.rechargeInProgress = false;
                CarToast.makeText(getCarContext(), getResourceString(R.string.recharge_finished_aa), CarToast.LENGTH_LONG).show();
                finish();
                break;
            }
        }
    }

    /**
     * Any poll error ends the flow: the response's status code is shown as a toast and the stack
     * returns to the root.
     */
    @Override
    public void onPollError(RetrievePendingElectricTransactionResponse pollErrorResponse, String errorMessage) {
        CarToast.makeText(getCarContext(), pollErrorResponse.getStatus().getStatusCode(), CarToast.LENGTH_LONG).show();
        getScreenManager().popToRoot();
    }

    @NonNull
    @Override
    public Template onGetTemplate() {
        super.onGetTemplate();
        // While the status is WAITING, every template request rebuilds the start data and calls
        // launchPaymentAndPoll. Once the status has moved on, the template from the latest poll is
        // returned, or the stop-wait message while stopRequested is true.
        if (AppSession.getInstance().getCardStatus() == AutomotiveMacros.AndroidAutoMultiCardStatus.WAITING) {
            template = new LongMessageTemplate.Builder(getResourceString(R.string.multicard_transaction_progress_aa))
                    .setHeaderAction(Action.APP_ICON)
                    .setTitle(getResourceString(R.string.multicard_auth_pending_aa))
                    .build();

            transactionData = new StartTransactionData();
            transactionData.setStationID(collector.getElectricStation().getStationID());
            transactionData.setEvseId(collector.getSelectedEvse().getEvseId());
            transactionData.setPlugNumber(collector.getSelectedPlug().getPlugNumber());

            launchPaymentAndPoll();
        } else {
            if (stopRequested) {
                template = new LongMessageTemplate.Builder(getResourceString(R.string.recharge_cancel_wait_message_aa))
                        .setHeaderAction(Action.APP_ICON)
                        .setTitle("Interruzione ricarica")
                        .build();
            }
        }

        return template;
    }
}

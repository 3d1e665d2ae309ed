/*
 * Drives one charging session on the car screen. On each resume, loadState does one of three
 * things: it picks up a transaction the collector already holds, asks for a new transaction or
 * reservation, or restarts polling. The create callbacks store the returned ID in the shared
 * collector before polling begins. Each poll result maps the session status to the
 * LongMessageTemplate builder kept in template, which onGetTemplate builds. Button handlers send
 * close, start-reserved or stop-reservation requests whose callbacks stop polling while queued and
 * restart it afterwards. Terminal statuses open the receipt, pop to the root screen and finish.
 */
package app.recharge;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.CarToast;
import androidx.car.app.model.Action;
import androidx.car.app.model.LongMessageTemplate;
import androidx.car.app.model.OnClickListener;
import androidx.car.app.model.ParkedOnlyOnClickListener;
import androidx.car.app.model.Template;

import com.garsalio.enilive.R;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.CloseElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateElectricReservationRequest;
import com.garsalio.mpay.library.network.message.CreateElectricReservationResponse;
import com.garsalio.mpay.library.network.message.CreateElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.StartReservedElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.StopElectricReservationRequest;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.StartTransactionData;
import com.garsalio.mpay.library.network.message.model.Transaction;

import app.automotive2.BaseCarScreen;
import app.automotive2.PollingCarScreen;
import app.network.ResponseListener;

public class ChargeSessionScreen extends PollingCarScreen {

    private final TransactionDataCollector collector;
    private final String billingMode;
    private final AutomotiveMacros.EniServices services;

    /**
     * A builder rather than a built template, so showActionMessage can add the optional second
     * action after construction and onGetTemplate builds it fresh on every call.
     */
    private LongMessageTemplate.Builder template;

    /**
     * Start data last sent by createTransaction or createReservation, filled from the collector's
     * selected station, EVSE and plug.
     */
    private StartTransactionData transactionData;
    /**
     * Shown in every status title through R.string.charge_tower_number. loadState sets it to the
     * station ID for service stations, otherwise to the selected EVSE's ID, and leaves it
     * unchanged when the station has no ID.
     */
    private String towerNumber;
    /**
     * Set only after a close request succeeds. From then on PARKED, CLOSING, RECHARGE and
     * PENALITY_PARKED polls leave the current message in place instead of offering the button
     * again.
     */
    private boolean closed;
    /**
     * Set after stopReservation succeeds, so later RESERVED polls no longer show the confirm and
     * cancel buttons.
     */
    private boolean reservationCancelled;
    /**
     * Starts as the pollStartSession argument. When true and the collector already holds a
     * transaction ID, the first loadState polls that transaction instead of creating one; it is
     * cleared after that first use.
     */
    private boolean pendingPick;
    /**
     * Set once loadState has picked up or requested a transaction, so later resumes do not
     * request another one.
     */
    private boolean transactionRequested;

    public ChargeSessionScreen(@NonNull CarContext carContext, @NonNull TransactionDataCollector collector, String billingMode, boolean pollStartSession, AutomotiveMacros.EniServices services) {
        super(carContext);
        this.collector = collector;
        this.billingMode = billingMode;
        this.pendingPick = pollStartSession;
        this.services = services;
    }

    /**
     * Shared by the stop, disconnect and end-penalty buttons. The callbacks stop polling while the
     * request is queued, so a poll result cannot replace the closing message, and they restart
     * polling whatever the outcome.
     */
    private void closeTransaction(String transactionId) {
        CloseElectricTransactionRequest closeElectricTransactionRequest = new CloseElectricTransactionRequest();
        closeElectricTransactionRequest.getBody().setTransactionID(transactionId);
        transactionRepository.closeElectricTransaction(closeElectricTransactionRequest, new ResponseListener<GenericResponse>() {
            @Override
            public void hideProgress() {
            }

            @Override
            public void onRequestQueued() {
                stopPolling();
                showSimpleMessage(getResourceString(R.string.title_closing_recharge_aa), getResourceString(R.string.recharge_cancel_wait_message_aa));
                invalidate();
            }

            @Override
            public void deliverResult(GenericResponse message, String errorMessage) {
                // Polling resumes with closed still false, so the next matching poll shows the
                // button again and the user can retry.
                startPolling();
                CarToast.makeText(getCarContext(), getResourceString(R.string.impossible_close_recharge_aa), CarToast.LENGTH_LONG).show();
                invalidate();
            }

            @Override
            public void onSuccess(GenericResponse response) {
                // Set before polling restarts, so the first poll after success already skips the
                // action message.
                closed = true;
                startPolling();
                CarToast.makeText(getCarContext(), getResourceString(R.string.closing_recharge_aa), CarToast.LENGTH_LONG).show();
                invalidate();
            }
        });
    }

    /**
     * Confirms a reservation. StartBookedCallback stops and restarts polling around the request
     * the same way closeTransaction's callbacks do.
     */
    private void startReservedTransaction(String transactionId) {
        StartReservedElectricTransactionRequest startReservedElectricTransactionRequest = new StartReservedElectricTransactionRequest();
        startReservedElectricTransactionRequest.getBody().setTransactionId(transactionId);
        transactionRepository.startReservedElectricTransaction(startReservedElectricTransactionRequest, new StartBookedCallback());
    }

    private void stopReservation(String transactionId) {
        StopElectricReservationRequest stopElectricReservationRequest = new StopElectricReservationRequest();
        stopElectricReservationRequest.getBody().setTransactionId(transactionId);
        transactionRepository.stopElectricReservation(stopElectricReservationRequest, new CancelReservationCallback());
    }

    /**
     * The button handlers read the transaction ID from the collector at click time. That ID is
     * either the one a create callback stored or the one present when loadState picked up the
     * session.
     */
    private void startBookedTransaction() {
        startReservedTransaction(collector.getTransaction().getTransactionID());
    }

    private void cancelReservation() {
        stopReservation(collector.getTransaction().getTransactionID());
    }

    /**
     * stopCharging, disconnectPlug and endPenaltySession send the same close request; they differ
     * only in which status screen offers them.
     */
    private void stopCharging() {
        closeTransaction(collector.getTransaction().getTransactionID());
    }

    private void disconnectPlug() {
        closeTransaction(collector.getTransaction().getTransactionID());
    }

    private void endPenaltySession() {
        closeTransaction(collector.getTransaction().getTransactionID());
    }

    /**
     * Every resume runs loadState, and its flags decide whether this resume picks up a session,
     * creates one or only restarts polling.
     */
    @Override
    protected void onScreenResumed() {
        super.onScreenResumed();
        loadState();
    }

    @Override
    public void onPollResult(RetrievePendingElectricTransactionResponse pollData) {
        // Status strings not listed leave the current template unchanged. CREATED is not gated by
        // closed, so it is shown even after a close succeeded.
        switch (pollData.getBody().getStatus()) {
            case "CREATED": {
                showSimpleMessage(getCarContext().getResources().getString(R.string.charge_tower_number, towerNumber), getResourceString(R.string.hang_connector_message_aa));
                invalidate();
                break;
            }
            case "PARKED", "CLOSING": {
                if (!closed) {
                    showActionMessage(
                            getCarContext().getResources().getString(R.string.charge_tower_number, towerNumber),
                            getResourceString(R.string.during_recharge_message_aa),
                            getResourceString(R.string.disconnect_plug),
                            "",
                            this::disconnectPlug,
                            null);
                    invalidate();
                }
                break;
            }
            // Offers confirm and cancel. Like every button here, both go through
            // ParkedOnlyOnClickListener.
            case "RESERVED": {
                if (!reservationCancelled) {
                    showActionMessage(
                            getCarContext().getResources().getString(R.string.charge_tower_number, towerNumber),
                            getResourceString(R.string.ev_reserved_status_aa),
                            getResourceString(R.string.ev_confirm_reservation_aa),
                            getResourceString(R.string.ev_cancel_reservation_aa),
                            this::startBookedTransaction,
                            this::cancelReservation);
                    invalidate();
                }
                break;
            }
            case "RECHARGE": {
                if (!closed) {
                    showActionMessage(
                            getCarContext().getResources().getString(R.string.charge_tower_number, towerNumber),
                            getResourceString(R.string.recharge_in_progress_message_aa),
                            getResourceString(R.string.stop_recharge),
                            "",
                            this::stopCharging,
                            null);
                    invalidate();
                }
                break;
            }
            case "PENALITY_PARKED": {
                if (!closed) {
                    showActionMessage(getCarContext().getResources().getString(R.string.charge_tower_number, towerNumber),
                            getResourceString(R.string.ev_penalty_reservation_messagge_aa),
                            getResourceString(R.string.disconnect_plug),
                            "",
                            this::endPenaltySession,
                            null);
                    invalidate();
                }
                break;
            }
            // The receipt is opened from this poll's data before the stack is popped to the root.
            // The shared rechargeInProgress flag is cleared before the toast and finish.
            case "SUCCESS", "PENDING", "ERROR", "FAILED": {
                openSmartchargeReceipt(pollData);
                getScreenManager().popToRoot();
                AutomotiveMacros.rechargeInProgress = false;
                CarToast.makeText(getCarContext(), getResourceString(R.string.recharge_finished_aa), CarToast.LENGTH_LONG).show();
                finish();
                break;
            }
        }
    }

    /**
     * Replaces template with a message that has one primary button and an optional second one.
     * secActionLabel must be non-null because isEmpty is called on it, so single-button callers
     * pass an empty string and a null listener. Each label is coloured black over its whole
     * length, from 0 to length().
     */
    public void showActionMessage(String title, String body, String actionLabel, String secActionLabel, OnClickListener actionListener, OnClickListener secActionListener) {
        template = new LongMessageTemplate.Builder(body)
                .setHeaderAction(Action.APP_ICON)
                .setTitle(title)
                .addAction(new Action.Builder()
                        .setBackgroundColor(AutomotiveMacros.colorYellow)
                        .setOnClickListener(ParkedOnlyOnClickListener.create(actionListener))
                        .setTitle(BaseCarScreen.createColoredText(actionLabel, AutomotiveMacros.colorBlack, 0, actionLabel.length()))
                        .build());

        // The second action is only shown when it has both a label and a listener
        if (!secActionLabel.isEmpty() && secActionListener != null) {
            template.addAction(new Action.Builder()
                    .setBackgroundColor(AutomotiveMacros.colorYellow)
                    .setOnClickListener(ParkedOnlyOnClickListener.create(secActionListener))
                    .setTitle(BaseCarScreen.createColoredText(secActionLabel, AutomotiveMacros.colorBlack, 0, secActionLabel.length()))
                    .build());
        }

        invalidate();
    }

    /**
     * Unlike showActionMessage, this does not call invalidate, so callers that need a redraw call
     * it themselves.
     */
    public void showSimpleMessage(String title, String body) {
        template = new LongMessageTemplate.Builder(body)
                .setHeaderAction(Action.APP_ICON)
                .setTitle(title);
    }

    @Override
    public void onPollError(RetrievePendingElectricTransactionResponse pollErrorResponse, String errorMessage) {
    }

    /**
     * On success the collector gets a new Transaction that holds only the returned ID, which the
     * button handlers and later resumes read. Polling starts only after that store. deliverResult
     * shows the response's status message and pops this screen.
     */
    public class CreateTransactionCallback extends ResponseListener<CreateElectricTransactionResponse> {
        @Override
        public void hideProgress() {
        }

        @Override
        public void onRequestQueued() {
        }

        @Override
        public void deliverResult(CreateElectricTransactionResponse message, String errorMessage) {
            CarToast.makeText(getCarContext(), message.getStatus().getStatusMessage(), CarToast.LENGTH_LONG).show();

            getScreenManager().pop();
        }

        @Override
        public void onSuccess(CreateElectricTransactionResponse response) {
            Transaction ttransaction = new Transaction();
            ttransaction.setTransactionID(response.getBody().getTransactionId());
            collector.setTransaction(ttransaction);

            startPolling();
        }
    }

    /**
     * Sends the same start data as createTransaction, but as a reservation. A null payment method
     * is sent as a null ID, and no source system is set.
     */
    public void createReservation(PaymentMethod paymentMethod, String bilingMode) {
        CreateElectricReservationRequest request = new CreateElectricReservationRequest();

        transactionData = new StartTransactionData();
        transactionData.setStationID(collector.getElectricStation().getStationID());
        transactionData.setEvseId(collector.getSelectedEvse().getEvseId());
        transactionData.setPlugNumber(collector.getSelectedPlug().getPlugNumber());

        request.getBody().setStartTransactionData(transactionData);
        request.getBody().setPaymentMethodId(paymentMethod != null ? paymentMethod.getId() : null);
        request.getBody().setBillingMode(bilingMode);

        transactionRepository.createElectricReservation(request, new CreateReservationCallback());
    }

    public class CreateReservationCallback extends ResponseListener<CreateElectricReservationResponse> {
        @Override
        public void hideProgress() {
        }

        @Override
        public void onRequestQueued() {
        }

        @Override
        public void deliverResult(CreateElectricReservationResponse message, String errorMessage) {
            CarToast.makeText(getCarContext(), message.getStatus().getStatusMessage(), CarToast.LENGTH_LONG).show();
            getScreenManager().pop();
        }

        @Override
        public void onSuccess(CreateElectricReservationResponse response) {
            Transaction ttransaction = new Transaction();
            ttransaction.setTransactionID(response.getBody().getTransactionId());
            collector.setTransaction(ttransaction);

            startPolling();
        }
    }

    /**
     * Unlike createReservation, paymentMethod must be non-null here. The request is tagged with
     * the ANDROID_AUTO source system.
     */
    public void createTransaction(PaymentMethod paymentMethod, String bilingMode) {
        CreateElectricTransactionRequest request = new CreateElectricTransactionRequest();

        transactionData = new StartTransactionData();
        transactionData.setStationID(collector.getElectricStation().getStationID());
        transactionData.setEvseId(collector.getSelectedEvse().getEvseId());
        transactionData.setPlugNumber(collector.getSelectedPlug().getPlugNumber());

        request.getBody().setStartTransactionData(transactionData);
        request.getBody().setPaymentMethodId(paymentMethod.getId());
        request.getBody().setBillingMode(bilingMode);
        request.getBody().setSourceSystem("ANDROID_AUTO");

        transactionRepository.createElectricTransaction(request, new CreateTransactionCallback());
    }

    /**
     * Only RECHARGE and RECHARGE_RESERVATION send a request. Any other services value sends
     * nothing, and the loading message stays.
     */
    public void requestTransaction() {
        switch (services) {
            case RECHARGE -> createTransaction(collector.getPaymentMethod(), billingMode);
            case RECHARGE_RESERVATION -> createReservation(collector.getPaymentMethod(), billingMode);
        }
    }

    /**
     * Example: the screen is created with pollStartSession true while the collector holds ID "T1".
     * The first resume takes the first branch and polls T1. A later resume finds pendingPick false
     * and transactionRequested true, so only the third branch runs and polling restarts. With
     * pollStartSession false, the first resume requests a new transaction instead. The collector's
     * transaction and its ID must be non-null, since isEmpty is called.
     */
    public void loadState() {
        if (collector.getElectricStation().getStationID() != null) {
            if (collector.getElectricStation().isServiceStation()) {
                towerNumber = collector.getElectricStation().getStationID();
            } else {
                towerNumber = collector.getSelectedEvse().getEvseId();
            }
        }

        // An already running transaction is picked up once instead of creating a new one
        if (!collector.getTransaction().getTransactionID().isEmpty() && pendingPick) {
            pendingPick = false;
            transactionRequested = true;
            showSimpleMessage(getCarContext().getResources().getString(R.string.charge_tower_number, towerNumber), getResourceString(R.string.pick_transaction_progress_aa));
            startPolling();
        } else if (!transactionRequested) {
            transactionRequested = true;
            showSimpleMessage(getResourceString(R.string.reservation_title_loading_android_auto), getResourceString(R.string.reservation_title_loading_android_auto));
            requestTransaction();
        } else if (!collector.getTransaction().getTransactionID().isEmpty()) {
            // A later resume restarts the polling that the pause stopped.
            startPolling();
        }
    }

    /**
     * Mirrors closeTransaction's callbacks but sets no flag, so RESERVED polls keep showing the
     * confirm and cancel buttons after either outcome.
     */
    private class StartBookedCallback extends ResponseListener<GenericResponse> {

        @Override
        public void hideProgress() {
        }

        @Override
        public void onRequestQueued() {
            stopPolling();
            showSimpleMessage(getResourceString(R.string.start_booked_message_ev_aa), getResourceString(R.string.start_booked_title_ev_aa));
            invalidate();
        }

        @Override
        public void deliverResult(GenericResponse message, String errorMessage) {
            startPolling();
            CarToast.makeText(getCarContext(), getResourceString(R.string.impossible_start_booked_title_ev_aa), CarToast.LENGTH_LONG).show();
            invalidate();
        }

        @Override
        public void onSuccess(GenericResponse response) {
            startPolling();
            CarToast.makeText(getCarContext(), getResourceString(R.string.start_booked_message_ev_aa), CarToast.LENGTH_LONG).show();
            invalidate();
        }
    }

    /**
     * Only success sets reservationCancelled. A failure restarts polling, so the reservation
     * buttons reappear on the next RESERVED poll.
     */
    private class CancelReservationCallback extends ResponseListener<GenericResponse> {
        @Override
        public void hideProgress() {
        }

        @Override
        public void onRequestQueued() {
            stopPolling();

            showSimpleMessage(getResourceString(R.string.ev_cancel_reservation_messagge_aa), getResourceString(R.string.ev_cancel_reservation_title_aa));
            invalidate();
        }

        @Override
        public void deliverResult(GenericResponse message, String errorMessage) {
            startPolling();
            CarToast.makeText(getCarContext(), getResourceString(R.string.impossible_close_recharge_aa), CarToast.LENGTH_LONG).show();
            invalidate();
        }

        @Override
        public void onSuccess(GenericResponse response) {
            reservationCancelled = true;
            startPolling();
            CarToast.makeText(getCarContext(), getResourceString(R.string.book_closing_recharge_aa), CarToast.LENGTH_LONG).show();
            invalidate();
        }
    }

    /**
     * Builds whichever builder was assigned last, so each state change only needs to replace
     * template and invalidate.
     */
    @NonNull
    @Override
    public Template onGetTemplate() {
        super.onGetTemplate();
        return template.build();
    }
}

/*
 * Shows the live status of a parking transaction as a long-message template and keeps it current
 * from pending-transaction responses. Polling starts each time the screen resumes, and
 * onPendingTransaction maps each response's final status to a status text and a new template, then
 * calls invalidate so onGetTemplate returns it. Single-slot parkings in a parking phase get a stop
 * action, and StopParkingCallback uses the cancelling flag to hold a waiting text on screen.
 * Terminal statuses open the receipt, clear the shared reservation flag, return to the root and
 * finish the screen.
 */
package app.automotive.parking;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.CarToast;
import androidx.car.app.model.Action;
import androidx.car.app.model.LongMessageTemplate;
import androidx.car.app.model.ParkedOnlyOnClickListener;
import androidx.car.app.model.Template;

import com.garsalio.enilive.R;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.StopSingleLotParkingTransaction;
import com.garsalio.mpay.library.network.message.model.EniParking;

import org.jetbrains.annotations.NotNull;

import app.automotive2.BaseCarScreen;
import app.automotive2.BaseScreen;
import app.network.ResponseListener;

/**
 * <h1>ParkingStatusScreen</h1>
 * <p>
 * Il seguente codice sfrutta la libreria androidx.car.app.CarContext e consente la visualizzazione della schermata di
 * stato (destination fragment) del parcheggio recuperato consultando il servizio retrievePendingParkingTransaction.
 * </p>
 * <hr>
 *
 */
public class ParkingStatusScreen extends BaseScreen {

    /**
     * Set once in the constructor; its station id is the title of every template built here.
     */
    private final EniParking eniParking;

    // Testo di stato
    private String statusText;
    // Template da mostrare
    private LongMessageTemplate template;
    // Flag "in chiusura"
    private boolean cancelling;


    public ParkingStatusScreen(@NonNull @NotNull CarContext carContext, @NonNull EniParking eniParking) {
        super(carContext);
        this.eniParking = eniParking;
    }


    @Override
    protected void onScreenCreated() {
        super.onScreenCreated();
        // Recupera il testo di stato di default
        statusText = getResourceString(R.string.parking_polling_status_aa);
    }


    @Override
    protected void onScreenResumed() {
        super.onScreenResumed();
        // Avvia il polling
        startPolling();
    }


    @Override
    public void onNoPendingTransaction() {
    }


    @Override
    public void onPendingTransaction(RetrievePendingEniParkingTransactionResponse response) {
        // Only the status strings listed below have an effect; any other value leaves the screen
        // as it is.
        switch (response.getBody().getParkingTransactionDetail().getTransactionFinalStatus()) {
            case "CLOSING_RESERVATION":
            case "PARKING":
            case "CLOSING_PARKING":

                // While a stop request is queued, parking-phase responses must not overwrite the
                // waiting text that StopParkingCallback set.
                if (!cancelling) {
                    statusText = getResourceString(R.string.during_parking_message_aa);

                    if (response.getBody().getParkingTransactionDetail().isEniParkingSingleSlot()) {

                        // ParkedOnlyOnClickListener runs the click only while the car is parked.
                        // The lambda captures this response, so the stop uses the transaction id
                        // of the response that built this template.
                        template = new LongMessageTemplate
                                .Builder(statusText)
                                .setTitle(eniParking.getStationId())
                                .setHeaderAction(Action.APP_ICON)
                                .addAction(new Action.Builder()
                                        .setBackgroundColor(AutomotiveMacros.colorYellow)
                                        .setOnClickListener(ParkedOnlyOnClickListener.create(() -> stopTransactionFromResponse(response)))
                                        .setTitle(BaseCarScreen.createColoredText(getResourceString(R.string.stop_parking_slot_aa), AutomotiveMacros.colorBlack, 0, getResourceString(R.string.stop_parking_slot_aa).length()))
                                        .build()
                                )
                                .build();
                    } else {

                        template = new LongMessageTemplate
                                .Builder(statusText)
                                .setTitle(eniParking.getStationId())
                                .setHeaderAction(Action.APP_ICON)
                                .build();
                    }

                    // Asks the host to redraw; onGetTemplate then returns this stored template,
                    // since it is non-null and cancelling is false.
                    invalidate();
                }
                break;
            case "RESERVED":

                // A reservation on a parking that is not single-slot changes nothing on screen.
                if (response.getBody().getParkingTransactionDetail().isEniParkingSingleSlot()) {
                    // The close time is passed as a decimal string into the format resource, for
                    // example 5 becomes "5".
                    statusText = getCarContext().getString(R.string.parking_slot_is_near_slot_message_aa, Integer.toString(response.getBody().getParkingTransactionDetail().getCloseSingleLotTime()));

                    template = new LongMessageTemplate
                            .Builder(statusText)
                            .setTitle(eniParking.getStationId())
                            .setHeaderAction(Action.APP_ICON)
                            .build();
                    invalidate();
                }
                break;
            case "CREATED":

                // Imposta il testo di stato in funzione del parcheggio e del tipo di transazione
                if (response.getBody().getParkingTransactionDetail().isEniParkingSingleSlot() && response.getBody().getParkingTransactionDetail().isNearSingleLot()) {
                    // Both conditions are required; a single-slot parking that is not near gets
                    // the generic created message.
                    statusText = getCarContext().getString(R.string.parking_slot_is_near_slot_message_aa, Integer.toString(response.getBody().getParkingTransactionDetail().getCloseSingleLotTime()));

                } else {
                    statusText = getResourceString(R.string.parking_polling_case_created_message_aa);
                }

                template = new LongMessageTemplate
                        .Builder(statusText)
                        .setTitle(eniParking.getStationId())
                        .setHeaderAction(Action.APP_ICON)
                        .build();
                invalidate();
                break;
            case "UNPAID":
            case "CANCELLED":
            case "PAID":
            case "ERROR":
                // The receipt is opened before the stack is cleared and the screen is finished.
                openEniParkingReceipt(response);

                getScreenManager().popToRoot();

                // Static flag shared with ReservationScreen, whose onGetTemplate reads it to pick
                // its template.
                AutomotiveMacros.reservationActive = false;

                CarToast.makeText(getCarContext(), getResourceString(R.string.parking_finished_aa), CarToast.LENGTH_LONG).show();

                // Finish the screen
                finish();
                break;

        }
    }


    // Crea una richiesta di chiusura di uno stallo conoscendo l'ID della richiesta
    private void stopTransactionById(String transactionId) {
        // The stop request carries only the transaction id.
        StopSingleLotParkingTransaction singleLotParkingTransaction = new StopSingleLotParkingTransaction();
        singleLotParkingTransaction.getBody().setTransactionId(transactionId);
        transactionRepository.stopSingleLotParkingTransaction(singleLotParkingTransaction, new StopParkingCallback());
    }


    // Crea una richiesta di chiusura di uno stallo conoscendo il body della richiesta
    private void stopTransactionFromResponse(RetrievePendingEniParkingTransactionResponse response) {
        stopTransactionById(response.getBody().getParkingTransactionDetail().getTransactionId());
    }


    @NonNull
    @NotNull
    @Override
    public Template onGetTemplate() {
        super.onGetTemplate();

        // Rebuilt on the first draw and on every draw while cancelling, so the waiting text from
        // onRequestQueued is shown; otherwise the template from the last response is reused.
        if (template == null || cancelling) {

            template = new LongMessageTemplate
                    .Builder(statusText)
                    .setTitle(eniParking.getStationId())
                    .setHeaderAction(Action.APP_ICON)
                    .build();
        }

        return template;
    }


    // Classe interna utilizzata per rispondere con una callback alla richiesta di chiusura della transazione
    public class StopParkingCallback extends ResponseListener<GenericResponse> {

        @Override
        public void hideProgress() {
            // empty
        }


        @Override
        public void onRequestQueued() {
            // Set when the request is queued, before any answer, so the waiting text shows at
            // once.
            cancelling = true;

            statusText = getResourceString(R.string.parking_slot_cancel_wait_message_aa);

            invalidate();
        }


        @Override
        public void deliverResult(GenericResponse result, String errorMessage) {
            // Failure path: cancelling is cleared so the next parking-phase response can rebuild
            // the template with its stop action.
            CarToast.makeText(getCarContext(), getResourceString(R.string.impossible_close_recharge_aa), CarToast.LENGTH_LONG).show();
            cancelling = false;

            invalidate();
        }


        @Override
        public void onSuccess(GenericResponse result) {
            // cancelling stays true here, so parking-phase responses keep leaving the waiting text
            // in place until a terminal status closes the screen.
            CarToast.makeText(getCarContext(), getResourceString(R.string.title_closing_parking_slot_aa), CarToast.LENGTH_LONG).show();

            AutomotiveMacros.reservationActive = false;

            invalidate();
        }

    }

}

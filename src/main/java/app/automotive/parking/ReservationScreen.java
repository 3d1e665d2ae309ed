/*
 * Takes a parking reservation from creation to arrival on the car screen. onGetTemplate picks its
 * template from the shared AutomotiveMacros.reservationActive flag: while false it shows a loading
 * template and, if no transaction id exists yet, sends the create request; once true it shows a
 * plate reservation or a reserved-slot message with its actions. The create, cancel and open-slot
 * callbacks change that flag, the title and the message and then call invalidate.
 * Pending-transaction responses close the flow, move to ParkingStatusScreen or update the near
 * radius, and location updates push ParkingStatusScreen on arrival while navigating.
 */
package app.automotive.parking;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.CarToast;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Template;

import com.garsalio.enilive.R;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros;
import com.garsalio.mpay.automotive.utils.LocationUtils;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.CreateEniParkingReservationRequest;
import com.garsalio.mpay.library.network.message.CreateEniParkingReservationResponse;
import com.garsalio.mpay.library.network.message.OpenSingleLotParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.StopEniParkingReservationRequest;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.Transaction;
import com.garsalio.mpay.utility.AppUtils;

import org.jetbrains.annotations.NotNull;

import app.automotive.NavigationIntent;
import app.automotive2.BaseCarScreen;
import app.automotive2.BaseScreen;
import app.geo.GeoPoint;
import app.network.ResponseListener;
import app.payment.LocationTracker;

/**
 * <h1>ReservationScreen</h1>
 * <p>
 * Il seguente codice sfrutta la libreria androidx.car.app.CarContext e consente la visualizzazione della schermata di
 * apertura della navigazione (destination fragment) per il pagamento parcheggio.
 * </p>
 * <hr>
 *
 */
public class ReservationScreen extends BaseScreen implements LocationTracker.LocationListener {

    // Layer delle coordinate
    private LocationTracker locationProvider;
    // Posizione del parcheggio
    private Location location;
    // Raggio
    private int nearRadius;

    // Titolo da mostrare
    private String title;
    // Testo della prenotazione da mostrare
    private String message;
    // Template
    private MessageTemplate template;

    // Il modello che contiene il parcheggio selezionato
    private final TransactionDataCollector transactionData;
    // Modalità di fatturazione
    private final String billingMode;


    /**
     * str becomes the billing mode sent with the create request; i is the starting near radius in
     * metres, used by openEniParking until a RESERVED response replaces it.
     */
    public ReservationScreen(@NonNull @NotNull CarContext carContext, TransactionDataCollector transactionDataCollector, String str, int i) {
        super(carContext);
        transactionData = transactionDataCollector;
        billingMode = str;
        nearRadius = i;
    }


    // Costruisce il template di prenotazione
    private void buildReservationTemplate() {

        // The label and the plate are joined directly, with no separator added.
        message = getResourceString(R.string.reservation_message_android_auto) + transactionData.getCarPlate();


        // Relies on title having been set first; onGetTemplate sets it to the station id before
        // calling this method.
        template = new MessageTemplate
                .Builder(message)
                .setTitle(title)
                .setHeaderAction(Action.APP_ICON)
                .addAction(new Action.Builder()
                        .setTitle(BaseCarScreen.createColoredText(getResourceString(R.string.start_navigation_button_label_aa), AutomotiveMacros.colorBlack, 0, getResourceString(R.string.start_navigation_button_label_aa).length()))
                        .setBackgroundColor(AutomotiveMacros.colorYellow)
                        .setOnClickListener(this::openNavigation)
                        .build()
                )
                .addAction(buildClearAction())
                .build();
    }


    // Azione di annullamento della prenotazione
    private Action buildClearAction() {

        // Shared by the plate and the reserved-slot templates; it leads to clearReservation in
        // both.
        return new Action.Builder()
                .setOnClickListener(this::clearReservation)
                .setTitle(getResourceString(R.string.clear_reservation_button_label_aa))
                .build();
    }


    // Costruisce il template dello stallo prenotato
    private void buildReservedTemplate() {

        // The selected slot number is passed to the format resource as a decimal string.
        message = getCarContext().getString(
                R.string.title_reserved_parking_slot,
                Integer.toString(transactionData.getEniParkingSingleLotSelected())
        );


        // Unlike the plate template, this one also carries a drive-me action in the action strip.
        template = new MessageTemplate
                .Builder(message)
                .setTitle(title)
                .setHeaderAction(Action.APP_ICON)
                .addAction(new Action.Builder()
                        .setTitle(BaseCarScreen.createColoredText(getResourceString(R.string.open_eni_parking_aa), AutomotiveMacros.colorBlack, 0, getResourceString(R.string.open_eni_parking_aa).length()))
                        .setBackgroundColor(AutomotiveMacros.colorYellow)
                        .setOnClickListener(this::openEniParking)
                        .build()
                )
                .addAction(buildClearAction())
                .setActionStrip(new ActionStrip.Builder().addAction(buildDriveMeAction()).build())
                .build();
    }


    // Create the reservation
    private void createReservation(PaymentMethod paymentMethod, String targaAuto, String modBaat) {
        // A plate takes precedence over a slot; with no plate and slot -1 neither field is set.
        // Billing mode and source system are set in every case.
        final CreateEniParkingReservationRequest createParkingReservationRequest = new CreateEniParkingReservationRequest();
        createParkingReservationRequest.getBody().setStationId(transactionData.getEniParking().getStationId());
        createParkingReservationRequest.getBody().setPaymentMethodId(paymentMethod.getId());
        if (transactionData.getCarPlate() != null) { // prenotazione per targa
            createParkingReservationRequest.getBody().setPlateNum(transactionData.getCarPlate());
        } else if (transactionData.getEniParkingSingleLotSelected() != -1) { // prenotazione su uno stallo specifico
            createParkingReservationRequest.getBody().setIdSingleLot(transactionData.getEniParkingSingleLotSelected());
        }
        createParkingReservationRequest.getBody().setBillingMode(modBaat);

        createParkingReservationRequest.getBody().setSourceSystem("ANDROID_AUTO");

        // CreateReservationCallback stores the returned transaction id and starts polling.
        transactionRepository.createGpgParkingReservation(createParkingReservationRequest, new CreateReservationCallback());
    }


    // Esegue lo step successivo al creare una transazione, ossia l'apertura di uno stallo singolo
    private void openSingleLotTransaction() {
        // Uses the transaction id that CreateReservationCallback.onSuccess stored in
        // transactionData.
        OpenSingleLotParkingTransactionRequest openTransaction = new OpenSingleLotParkingTransactionRequest();
        openTransaction.getBody().setTransactionId(transactionData.getTransaction().getTransactionID());
        transactionRepository.openSingleLotParkingTransaction(openTransaction, new OpenSlotCallback());
    }


    // Costruisce il template di caricamento
    private void buildLoadingTemplate() {

        // An empty id means no reservation exists yet. The create request is sent from inside
        // template building. Once CreateReservationCallback.onRequestQueued sets reservationActive,
        // onGetTemplate stops reaching this method. When the id is non-empty, title and message
        // keep their previous values.
        if (transactionData.getTransaction().getTransactionID().isEmpty()) {
            // Nessuna transazione: crea la prenotazione
            title = getResourceString(R.string.reservation_title_loading_android_auto);
            message = getResourceString(R.string.reservation_loading_message_android_auto);

            createReservation(transactionData.getPaymentMethod(), "", billingMode);
        }

        // Built on every call, including when the id is non-empty; the waiting and redirect texts
        // from CancelReservationCallback are then shown with the loading indicator.
        template = new MessageTemplate
                .Builder(message)
                .setTitle(title)
                .setHeaderAction(Action.APP_ICON)
                .setLoading(true)
                .build();
    }


    // Elimina la prenotazione attiva
    private void stopReservation() {

        // The reservation to stop is identified only by the stored transaction id.
        StopEniParkingReservationRequest stopEniParkingReservationRequest = new StopEniParkingReservationRequest();
        stopEniParkingReservationRequest.getBody().setMpTransactionId(transactionData.getTransaction().getTransactionID());
        transactionRepository.stopGpgParkingReservation(stopEniParkingReservationRequest, new CancelReservationCallback());
    }


    /**
     * distance is in metres. The kilometre distance is scaled and truncated before a strict
     * comparison: 0.0497 km becomes 49 m, which is near for a radius of 50. No tracker location,
     * no parking or a null distance gives false.
     */
    private boolean isNearParking(int distance) {

        // controlla se l'utente e il parcheggio prescelto
        // si trovano entro il raggio indicato (in metri)
        if (locationProvider != null && locationProvider.getLocation() != null) {
            GeoPoint userLoc = new GeoPoint(locationProvider.getLocation().getLatitude(), locationProvider.getLocation().getLongitude());
            if (transactionData.getEniParking() != null) {
                GeoPoint objLoc = new GeoPoint(transactionData.getEniParking().getLatitude(), transactionData.getEniParking().getLongitude());
                Double distanceFromObj = AppUtils.distanceKm(userLoc, objLoc);
                if (distanceFromObj != null)
                    if ((int) (distanceFromObj * 1000) < distance)
                        return true;
            }
        }
        return false;
    }


    // Callback che interagisce con l'utente tramite Android Auto
    private void openNavigation() {

        // navigatingToParking enables the arrival check in onLocationChanged.
        AutomotiveMacros.navigatingToParking = true;
        AutomotiveMacros.navigationLaunched = true;

        // Hands the navigation intent to the host, which leaves this screen; onScreenPaused then
        // runs.
        getCarContext().startCarApp(new NavigationIntent().buildNavigationIntentAt(transactionData.getEniParking().getLatitude(), transactionData.getEniParking().getLongitude()));
    }


    // Callback che interagisce con l'utente tramite Android Auto
    private void clearReservation() {

        // Cleared before the request is sent; CancelReservationCallback.deliverResult sets it back
        // to true if the cancel fails.
        AutomotiveMacros.reservationActive = false;

        stopReservation();
    }


    // Callback che interagisce con l'utente tramite Android Auto
    private void openEniParking() {

        // nearRadius holds the constructor value or the last radius from a RESERVED response.
        if (isNearParking(this.nearRadius)) {
            openSingleLotTransaction();
        } else {
            CarToast.makeText(getCarContext(), getResourceString(R.string.cannot_open_eni_parking_aa), CarToast.LENGTH_LONG).show();
        }
    }


    // Callback che interagisce con l'utente tramite Android Auto
    private void openDriveMe() {

        // Same steps as openNavigation, reached from the action strip instead of a template
        // button.
        AutomotiveMacros.navigatingToParking = true;
        AutomotiveMacros.navigationLaunched = true;

        getCarContext().startCarApp(new NavigationIntent().buildNavigationIntentAt(transactionData.getEniParking().getLatitude(), transactionData.getEniParking().getLongitude()));
    }


    // Azione di navigazione verso il parcheggio
    private Action buildDriveMeAction() {

        return new Action.Builder()
                .setOnClickListener(this::openDriveMe)
                .setTitle(getResourceString(R.string.drive_me))
                .build();
    }


    @Override
    protected void onScreenCreated() {
        super.onScreenCreated();

        // A new tracker is made on each screen creation, with this screen as its listener;
        // onScreenResumed and onScreenPaused start and stop it.
        locationProvider = new LocationTracker(getCarContext());
        // The screen wants to receive location updates
        locationProvider.setListener(this);
    }


    @Override
    protected void onScreenPaused() {
        super.onScreenPaused();

        // The screen does not want to receive location updates anymore
        locationProvider.stop();

        // Set on every pause and reset to false on the next resume.
        AutomotiveMacros.navigationLaunched = true;
    }


    @Override
    protected void onScreenResumed() {
        super.onScreenResumed();

        // The screen wants to receive location updates
        locationProvider.start();

        // Avvia il polling
        if (!transactionData.getTransaction().getTransactionID().isEmpty() && !pollingActive) {
            // Starts only once a transaction id exists and pollingActive is false, so resuming
            // does not start a second poll.
            startPolling();
        }

        if (AutomotiveMacros.navigationLaunched) {
            // The check only resets the flag; the screen behaves the same whether or not it was
            // set.
            AutomotiveMacros.navigationLaunched = false;
        }
    }


    @Override
    public void onNoPendingTransaction() {
    }


    @Override
    public void onPendingTransaction(RetrievePendingEniParkingTransactionResponse response) {
        // Statuses not listed below are ignored.
        switch (response.getBody().getParkingTransactionDetail().getTransactionFinalStatus()) {

            case "CANCELLED":
            case "PAID":
                openEniParkingReceipt(response);
                CarToast.makeText(getCarContext(), getResourceString(R.string.reservation_finished_aa), CarToast.LENGTH_LONG).show();
                // Both shared flags are reset before returning to the root, so a later
                // ReservationScreen starts from the loading template.
                AutomotiveMacros.reservationActive = false;
                AutomotiveMacros.navigationLaunched = false;
                getScreenManager().popToRoot();

                break;
            case "CREATED":
            case "PARKING":
                // Passa alla schermata di stato con il parcheggio della transazione
                AutomotiveMacros.navigationLaunched = false;
                // Uses the station detail carried by the response, not the parking held in
                // transactionData.
                getScreenManager().push(new ParkingStatusScreen(getCarContext(), response.getBody().getParkingTransactionDetail().getStationDetail()));
                break;
            case "RESERVED":

                // Radius in metres that openEniParking uses to decide if the driver is close
                // enough to open the slot.
                nearRadius = response.getBody().getParkingTransactionDetail().getNearSingleLotMetersRadius();
                break;

        }
    }


    // Callback chiamata quando il device si muove da una certa posizione
    @Override
    public void onLocationChanged() {
        Location currentLocation = locationProvider.getLocation();

        // location is the parking position set in onGetTemplate; it is null until the first
        // template has been built, and then no check runs.
        if (AutomotiveMacros.navigatingToParking && location != null) {
            double distance = LocationUtils.distanceBetween(currentLocation, location);

            // fixedArrivalRadius picks either the constant 1 km or distanceThreshold. Both are
            // compared in kilometres, the unit that distanceBetween returns.
            if (AutomotiveMacros.fixedArrivalRadius) {
                // Fixed radius in kilometres: 0.8 km counts as arrived, 1.2 km does not.
                if (distance <= 1) {

                    AutomotiveMacros.navigatingToParking = false;

                    // navigatingToParking is cleared before the push, so later location updates do
                    // not push another status screen.
                    getScreenManager().push(new ParkingStatusScreen(getCarContext(), transactionData.getEniParking()));
                }
            } else {
                if (distance <= AutomotiveMacros.distanceThreshold) {

                    AutomotiveMacros.navigatingToParking = false;

                    getScreenManager().push(new ParkingStatusScreen(getCarContext(), transactionData.getEniParking()));
                }
            }

            // Cleared whenever the check runs, even when the driver has not arrived yet.
            AutomotiveMacros.navigationLaunched = false;
        }
    }


    // Crea la interfaccia grafica
    @NonNull
    @NotNull
    @Override
    public Template onGetTemplate() {
        super.onGetTemplate();

        // Setta la posizione del parcheggio
        location = new Location("MyParkingLocation");
        // Rebuilt on every template request, so onLocationChanged always compares against the
        // current parking.
        location.setLatitude(transactionData.getEniParking().getLatitude());
        location.setLongitude(transactionData.getEniParking().getLongitude());

        if (AutomotiveMacros.reservationActive) {
            // Imposta l'identificativo della stazione come titolo
            title = transactionData.getEniParking().getStationId();

            // Only a plate with no selected slot gives the plate template; every other case,
            // including a null plate, gives the reserved-slot template.
            if (transactionData.getCarPlate() != null && transactionData.getEniParkingSingleLotSelected() == -1) {
                // Prenotazione per targa
                buildReservationTemplate();
            } else {
                // Stallo singolo prenotato
                buildReservedTemplate();
            }
        } else {
            // Caricamento
            buildLoadingTemplate();
        }

        // Every branch above assigns template, so it is never null here.
        return template;
    }


    // Classe interna utilizzata per rispondere con una callback alla richiesta di creazione della prenotazione
    public class CreateReservationCallback extends ResponseListener<CreateEniParkingReservationResponse> {

        @Override
        public void hideProgress() {

        }


        @Override
        public void onRequestQueued() {
            // Set when the request is queued, before the answer; a template drawn from now on is a
            // reservation template even though the transaction id has not been stored yet.
            AutomotiveMacros.reservationActive = true;
        }


        @Override
        public void deliverResult(CreateEniParkingReservationResponse result, String errorMessage) {
            // Failure: the flag goes back to false and this screen is popped after the toast.
            AutomotiveMacros.reservationActive = false;

            CarToast.makeText(getCarContext(), getResourceString(R.string.reservation_failed_aa), CarToast.LENGTH_LONG).show();

            getScreenManager().pop();
        }


        @Override
        public void onSuccess(CreateEniParkingReservationResponse result) {
            Transaction transaction = new Transaction();
            transaction.setTransactionID(result.getBody().getMpTransactionId());
            // Replaces the transaction in transactionData; its id is then used by stop, open-slot
            // and the polling check in onScreenResumed.
            transactionData.setTransaction(transaction);

            // Started here because onScreenResumed found an empty id and skipped polling.
            startPolling();

            invalidate();
        }

    }


    // Classe interna utilizzata per rispondere con una callback alla richiesta di cancellazione della prenotazione
    public class CancelReservationCallback extends ResponseListener<GenericResponse> {

        @Override
        public void hideProgress() {

        }


        @Override
        public void onRequestQueued() {
            // clearReservation already set the flag to false, so the redraw goes to
            // buildLoadingTemplate, which keeps these texts because the id is non-empty.
            message = getResourceString(R.string.reservation_cancel_wait_message_aa);
            title = getResourceString(R.string.cancel_reservation_title_aa);

            invalidate();
        }


        @Override
        public void deliverResult(GenericResponse result, String errorMessage) {
            if (result != null) {
                if (result.getStatus() != null) {
                    // A toast appears only when the result, its status and its status message are
                    // all present.
                    if (result.getStatus().getStatusMessage() != null) {
                        CarToast.makeText(getCarContext(), result.getStatus().getStatusMessage(), CarToast.LENGTH_LONG).show();
                    }
                }
            }

            // Restores the flag so the next redraw shows the reservation template again.
            AutomotiveMacros.reservationActive = true;

            invalidate();
        }


        @Override
        public void onSuccess(GenericResponse result) {

            CarToast.makeText(getCarContext(), result.getStatus().getStatusMessage(), CarToast.LENGTH_LONG).show();

            // The flag was already cleared by clearReservation, so the redrawn loading template
            // carries these redirect texts.
            message = getResourceString(R.string.redirect_wait_message_aa);
            title = getResourceString(R.string.redirect_reservation_title_aa);

            invalidate();

            AutomotiveMacros.reservationActive = false;
        }

    }


    // Classe interna utilizzata per rispondere con una callback alla richiesta di creare uno stallo singolo
    public class OpenSlotCallback extends ResponseListener<GenericResponse> {

        @Override
        public void hideProgress() {

        }


        @Override
        public void onRequestQueued() {

        }


        @Override
        public void deliverResult(GenericResponse result, String errorMessage) {
            // Failure only shows a toast; the screen and its template stay as they were.
            CarToast.makeText(getCarContext(), getResourceString(R.string.error_occurred_aa), CarToast.LENGTH_LONG).show();
        }


        @Override
        public void onSuccess(GenericResponse result) {
            // The status screen gets the parking from transactionData, the one chosen before the
            // reservation.
            getScreenManager().push(new ParkingStatusScreen(getCarContext(), transactionData.getEniParking()));
        }

    }

}

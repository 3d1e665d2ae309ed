package app.automotive.parking;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.model.Action;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.Pane;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;
import androidx.core.graphics.drawable.IconCompat;

import com.garsalio.enilive.R;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros;
import com.garsalio.mpay.automotive.utils.LocationUtils;
import com.garsalio.mpay.library.model.TransactionDataCollector;

import org.jetbrains.annotations.NotNull;

import app.automotive.checkout.CheckoutScreen;
import app.automotive2.BaseCarScreen;
import format.Formatters;

/**
 * <h1>ParkingPaneScreen</h1>
 * <p>
 * Il seguente codice sfrutta la libreria androidx.car.app.CarContext e consente la visualizzazione della schermata principale
 * (destination fragment) dei pagamenti parcheggio, offrendo la possibilità di avviare il pagamento e la prenotazione.
 * </p>
 * <hr>
 *
 */
public class ParkingPaneScreen extends BaseCarScreen {

    // Il modello che contiene il parcheggio selezionato
    private final TransactionDataCollector transactionData;
    // Posizione corrente
    private final Location location;
    // Variabile che indica se la prenotazione è abilitata o meno
    private final boolean reservationDisabled;


    /**
     * reservationDisabled is taken straight from flag. When it is true, the pane shows only the
     * start-parking action.
     */
    public ParkingPaneScreen(@NonNull @NotNull CarContext carContext, @NonNull TransactionDataCollector transactionData, @NonNull Location location, @NonNull boolean flag) {
        super(carContext);
        this.transactionData = transactionData;
        this.location = location;
        reservationDisabled = flag;
    }


    // Wrapper di startService per la prenotazione
    private void reserveParking() {
        startService(AutomotiveMacros.EniServices.PARKING_RESERVATION);
    }


    // Wrapper di startService per l'avvio
    private void startParking() {
        startService(AutomotiveMacros.EniServices.PARKING);
    }


    // Avvia il servizio in funzione del valore di AutomotiveMacros.EniServices
    private void startService(AutomotiveMacros.EniServices service) {
        // Reservation and immediate start both open CheckoutScreen with the same transactionData.
        // Only the service value tells the checkout which flow to run.
        pushScreenWithLoading(new CheckoutScreen(getCarContext(), transactionData, service), true, false);
    }


    @NonNull
    @NotNull
    @Override
    public Template onGetTemplate() {
        super.onGetTemplate();

        // Costruisce la Pane per aggiungere gli action button
        Pane.Builder pane = new Pane.Builder();

        // Setta la posizione del parcheggio
        Location parkingLocation = new Location("MyParkingLocation");
        // The provider string is just a label. The distance below reads only the latitude and
        // longitude set here.
        parkingLocation.setLatitude(transactionData.getEniParking().getLatitude());
        parkingLocation.setLongitude(transactionData.getEniParking().getLongitude());

        // Setta l'icona personalizzata
        CarIcon lCarIcon = new CarIcon.Builder(IconCompat.createWithResource(getCarContext(), R.drawable.aa_parking_pin_map)).build();

        // Distanza dal punto-destinazione
        pane.addRow(
                new Row.Builder()
                        .setTitle(getResourceString(R.string.parking_service) + " " + transactionData.getEniParking().getStationId())
                        .setImage(lCarIcon, 1)
                        .addText(Formatters.formatDecimalComma(LocationUtils.distanceBetween(location, parkingLocation)) + " " + getResourceString(R.string.km_label_aa))
                        .build()
        );

        // Posti disponibili
        pane.addRow(
                new Row.Builder()
                        .setTitle(getResourceString(R.string.park_title_aa))
                        .addText(transactionData.getEniParking().getNumFreeSpot() + getResourceString(R.string.available_label_aa))
                        .build()
        );

        if (!reservationDisabled) {
            // The span runs from 0 to the full label length, so the whole reserve label is black.
            // This action is added before the start-parking action, so it comes first in the pane.
            pane.addAction(
                    new Action.Builder()
                            .setTitle(createColoredText(getResourceString(R.string.reserve_label_aa), AutomotiveMacros.colorBlack, 0, getResourceString(R.string.reserve_label_aa).length()))
                            .setBackgroundColor(AutomotiveMacros.colorYellow)
                            .setOnClickListener(this::reserveParking)
                            .build());
        }

        // This action is always added, so the pane has at least one action even when reservation
        // is disabled.
        pane.addAction(
                new Action.Builder()
                        .setTitle(getResourceString(R.string.open_parking_button_aa))
                        .setBackgroundColor(AutomotiveMacros.colorGray)
                        .setOnClickListener(this::startParking)
                        .build()
        );

        // The header uses the standard back action, and the title is the parking address rather
        // than the station id.
        return new PaneTemplate.Builder(pane.build()).setHeaderAction(Action.BACK).setTitle(transactionData.getEniParking().getAddress()).build();
    }

}

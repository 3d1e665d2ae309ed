/*
 * Each pump of the station becomes a row titled with its number and marked available or not, and
 * every row's click goes to selectPump. Only an available pump leads anywhere: selectPump fills a
 * new TransactionDataCollector with the station and that pump and pushes CheckoutScreen for the
 * REFUEL service. A click on an unavailable pump does nothing.
 */
package app.automotive.screens;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.model.Action;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;

import com.garsalio.enilive.R;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.Pump;
import com.garsalio.mpay.library.network.message.model.Station;

import app.automotive.checkout.CheckoutScreen;
import app.automotive2.BaseCarScreen;

/**
 * The pumps of one refuel station; an available pump opens the refuel checkout.
 */
public class RefuelStationScreen extends BaseCarScreen {

    private final Station station;

    public RefuelStationScreen(@NonNull CarContext carContext, Station station) {
        super(carContext);
        this.station = station;
    }

    private void selectPump(Pump pump) {
        if (pump.isAvailable()) {
            // A fresh collector on each click means that going back and choosing another pump
            // keeps no data from the first one.
            TransactionDataCollector data = new TransactionDataCollector();
            data.setStation(station);
            data.setPump(pump);
            getScreenManager().push(new CheckoutScreen(getCarContext(), data, AutomotiveMacros.EniServices.REFUEL));
        }
    }

    @NonNull
    @Override
    public Template onGetTemplate() {
        super.onGetTemplate();
        ItemList.Builder pumps = new ItemList.Builder().setNoItemsMessage(getResourceString(R.string.no_pump_available_aa));
        // A null pump list adds no rows, so the no-pump message shows just as it does for an empty
        // list.
        if (station.getPumpList() != null) {
            for (Pump pump : station.getPumpList()) {
                // The lambda captures this iteration's pump, so each row passes its own pump to
                // selectPump.
                pumps.addItem(new Row.Builder()
                        .setTitle(getCarContext().getString(R.string.pump_number_aa, pump.getNumber()))
                        .addText(getResourceString(pump.isAvailable() ? R.string.ev_available_aa : R.string.ev_not_available_aa))
                        .setOnClickListener(() -> selectPump(pump))
                        .build());
            }
        }
        // The station id is formatted into the title string resource.
        return new ListTemplate.Builder()
                .setTitle(getCarContext().getString(R.string.enistation_title_builder_aa, station.getStationID()))
                .setHeaderAction(Action.BACK)
                .setSingleList(pumps.build())
                .build();
    }
}

package app.automotive;

import static org.junit.Assert.assertEquals;

import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.PlaceListMapTemplate;
import androidx.car.app.model.Row;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.automotive.checkout.CheckoutScreen;
import app.automotive.screens.AmountPickerScreen;
import app.automotive.screens.RefuelScreen;
import app.automotive.screens.RefuelStationScreen;
import app.automotive.screens.StationDetailScreen;
import services.ServiceSelectionScreen;
import stubs.backend.BackendError;
import stubs.backend.Operation;

/** Refuelling from the car: a station of the list, a pump, the checkout and the payment. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class CarRefuelTest {

    @Rule
    public CarHost car = new CarHost();

    /** From the station list to the checkout of the station's pump. */
    private void openPump(int pump) {
        car.signIn();
        car.start();
        ListTemplate services = car.untilTemplate(ListTemplate.class, t -> !t.isLoading());
        CarHost.tap((Row) services.getSingleList().getItems().get(0));
        PlaceListMapTemplate stations = car.untilTemplate(PlaceListMapTemplate.class, t -> !t.isLoading());
        CarHost.tap((Row) stations.getItemList().getItems().get(0));
        car.until(RefuelStationScreen.class);
        ListTemplate pumps = (ListTemplate) car.template();
        assertEquals(2, pumps.getSingleList().getItems().size());
        CarHost.tap((Row) pumps.getSingleList().getItems().get(pump));
        car.until(CheckoutScreen.class);
    }

    @Test
    public void openAStationAndPickAnAmount() {
        openPump(0);
        car.until(AmountPickerScreen.class);
        ListTemplate picker = (ListTemplate) car.template();
        ItemList amounts = picker.getSectionedLists().get(0).getItemList();
        // The settings' amounts, the full tank first.
        assertEquals(ApplicationProvider.<android.content.Context>getApplicationContext().getString(R.string.amount_full),
                ((Row) amounts.getItems().get(0)).getTitle().toString());
        assertEquals(7, amounts.getItems().size());
        amounts.getOnSelectedDelegate().sendSelected(5, CarHost.DONE);
        CarHost.tap(picker.getActionStrip().getActions().get(0));

        car.until(CheckoutScreen.class);
        ListTemplate summary = car.untilTemplate(ListTemplate.class, t -> !t.isLoading());
        assertEquals("Riepilogo", summary.getTitle().toString());
        CarHost.tap(summary.getActionStrip().getActions().get(0));
        car.until(RefuelScreen.class);
        // The refuel is created for the amount picked, 20 euro (the list runs full, 70, 50, 40, 30, 20, 10).
        assertEquals(2000, CarHost.until(() -> car.last("R-")).get("amount").getAsInt());
    }

    @Test
    public void aRefuelStillRunningIsNotToldDoneOnABackendFault() {
        openPump(0);
        car.until(AmountPickerScreen.class);
        ListTemplate picker = (ListTemplate) car.template();
        picker.getSectionedLists().get(0).getItemList().getOnSelectedDelegate().sendSelected(5, CarHost.DONE);
        CarHost.tap(picker.getActionStrip().getActions().get(0));
        car.until(CheckoutScreen.class);
        ListTemplate summary = car.untilTemplate(ListTemplate.class, t -> !t.isLoading());
        CarHost.tap(summary.getActionStrip().getActions().get(0));
        car.until(RefuelScreen.class);
        // The car has been told that the refuel runs.
        CarHost.until(() -> car.last("R-") != null && car.last("R-").has("seen") ? true : null);
        int toasts = car.toasts().size();
        // Then the backend fails on the polls, which no screen of the app can bring about: the
        // stand-in's operation is replaced.
        car.backend.legacy("v3/PoPJson", "retrievePendingTransaction", Operation.Access.USER, call -> {
            throw new BackendError("POP_PENDING_500", "Servizio non disponibile");
        });
        long failing = System.currentTimeMillis();
        CarHost.until(() -> System.currentTimeMillis() - failing > 6000 ? true : null);

        // The refuel is still running: no end is told and the refuel screen stays.
        assertEquals(toasts, car.toasts().size());
        assertEquals(RefuelScreen.class, car.top().getClass());
        assertEquals("0001", car.last("R-").get("status").getAsString());
    }

    @Test
    public void payARefuelThroughTheCheckout() {
        openPump(1);
        ListTemplate summary = car.untilTemplate(ListTemplate.class, t -> !t.isLoading());
        // A post-pay pump: the refuel made waits for its payment.
        assertEquals("Conferma pagamento 45.50 €", summary.getTitle().toString());
        CarHost.tap(summary.getActionStrip().getActions().get(0));

        car.until(RefuelScreen.class);
        car.until(ServiceSelectionScreen.class);
        // Paid after the refuel (post-pay), the end of the refuel is told as a payment completed.
        assertEquals("Pagamento completato", car.toasts().get(car.toasts().size() - 1).toString());
        assertEquals("0000", car.last("R-").get("status").getAsString());
    }

    @Test
    public void openTheDetailOfAFarStation() {
        // In Rome, with no refuel station near: the list is the finder's refuel stations.
        CarHost.FixedLocation.at(41.9028, 12.4964);
        car.signIn();
        car.start();
        ListTemplate services = car.untilTemplate(ListTemplate.class, t -> !t.isLoading());
        CarHost.tap((Row) services.getSingleList().getItems().get(0));
        PlaceListMapTemplate stations = car.untilTemplate(PlaceListMapTemplate.class, t -> !t.isLoading());
        CarHost.tap((Row) stations.getItemList().getItems().get(0));
        car.until(StationDetailScreen.class);
        car.untilTemplate(PaneTemplate.class, t -> !t.getPane().isLoading());
        // Every answer to the detail asked while the pane was loading has come.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) CarHost.idle();
        PaneTemplate detail = (PaneTemplate) car.template();
        Row refuel = detail.getPane().getRows().stream()
                .filter(r -> r.getTitle().toString().equals("Servizi di rifornimento")).findFirst().get();
        // The station's one refuel service, told once.
        assertEquals("Rifornimento", refuel.getTexts().get(0).toString());
    }
}

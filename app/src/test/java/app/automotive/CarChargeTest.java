package app.automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.LongMessageTemplate;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.PlaceListMapTemplate;
import androidx.car.app.model.Row;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.automotive.checkout.CheckoutScreen;
import app.recharge.ChargeSessionScreen;
import app.recharge.EvseListScreen;
import app.recharge.RechargeScreen;
import services.ServiceSelectionScreen;

/** Charging from the car: a charge point of the list, a plug, the checkout, start and stop. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class CarChargeTest {

    @Rule
    public CarHost car = new CarHost();

    @Test
    public void startAndStopACharge() {
        car.signIn();
        car.start();
        ListTemplate services = car.untilTemplate(ListTemplate.class, t -> !t.isLoading());
        CarHost.tap((Row) services.getSingleList().getItems().get(1));
        PlaceListMapTemplate stations = car.untilTemplate(PlaceListMapTemplate.class, t -> !t.isLoading());
        CarHost.tap((Row) stations.getItemList().getItems().get(0));

        car.until(RechargeScreen.class);
        PaneTemplate station = car.untilTemplate(PaneTemplate.class, t -> !t.getPane().isLoading());
        // Book and charge now; the plugs are read from the charge point.
        assertEquals("TYPE2, CCS", ((Row) station.getPane().getRows().get(1)).getTexts().get(0).toString());
        CarHost.tap(station.getPane().getActions().get(1));

        car.until(EvseListScreen.class);
        ListTemplate plugs = (ListTemplate) car.template();
        CarHost.tap((Row) plugs.getSectionedLists().get(0).getItemList().getItems().get(0));
        car.until(CheckoutScreen.class);
        ListTemplate summary = car.untilTemplate(ListTemplate.class, t -> !t.isLoading());
        CarHost.tap(summary.getActionStrip().getActions().get(0));

        car.until(ChargeSessionScreen.class);
        LongMessageTemplate charging = car.untilTemplate(LongMessageTemplate.class, t -> !t.getActions().isEmpty());
        assertEquals("Ricarica in corso", charging.getMessage().toString());
        JsonObject charge = car.last("E-");
        assertEquals("RECHARGE", charge.get("status").getAsString());
        CarHost.tap(charging.getActions().get(0));

        car.until(ServiceSelectionScreen.class);
        assertTrue(car.toasts().contains("Ricarica terminata"));
        assertEquals("SUCCESS", charge.get("status").getAsString());
        assertTrue(charge.get("energy").getAsDouble() > 0);
    }
}

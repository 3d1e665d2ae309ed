/*
 * Walks a signed-in car session through reserving, parking and paying for a lot, one screen at a
 * time. Each step waits for a screen class or a finished template, then taps a row or action by
 * its position, so reordering services, lots or actions changes what gets tapped. The JsonObject
 * from car.last("P-") is read again after later taps, and its status must move from RESERVED to
 * PARKING to PAID. So it has to be the live record of the transaction, not a copy. nearRadius
 * reads a private field of ReservationScreen through reflection.
 */
package app.automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.LongMessageTemplate;
import androidx.car.app.model.MessageTemplate;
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
import app.automotive.parking.ParkingPaneScreen;
import app.automotive.parking.ParkingStatusScreen;
import app.automotive.parking.ReservationScreen;
import services.ServiceSelectionScreen;

/** Parking from the car: reserve a lot of a parking of the list, open it when there, park, pay. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class CarParkingTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh CarHost.
     */
    @Rule
    public CarHost car = new CarHost();

    @Test
    public void reserveAndPayParking() {
        car.signIn();
        car.start();
        ListTemplate services = car.untilTemplate(ListTemplate.class, t -> !t.isLoading());
        // Index 2 is the service whose rows lead to the parking lots; the refuel tests tap index 0
        // instead.
        CarHost.tap((Row) services.getSingleList().getItems().get(2));
        PlaceListMapTemplate parkings = car.untilTemplate(PlaceListMapTemplate.class, t -> !t.isLoading());
        assertEquals(2, parkings.getItemList().getItems().size());
        CarHost.tap((Row) parkings.getItemList().getItems().get(0));

        car.until(ParkingPaneScreen.class);
        PaneTemplate parking = (PaneTemplate) car.template();
        // Only the shape of the free count is checked: any row text made of digits followed by the
        // label passes, so the number itself may vary.
        assertTrue(parking.getPane().getRows().stream().anyMatch(r -> r.getTexts().stream().anyMatch(t -> t.toString().matches("\\d+ posti liberi"))));
        // Reserve, then park now.
        CarHost.tap(parking.getPane().getActions().get(0));
        car.until(CheckoutScreen.class);
        ListTemplate summary = car.untilTemplate(ListTemplate.class, t -> !t.isLoading());
        CarHost.tap(summary.getActionStrip().getActions().get(0));

        car.until(ReservationScreen.class);
        MessageTemplate reserved = car.untilTemplate(MessageTemplate.class, t -> !t.isLoading());
        assertEquals("Stallo 7 prenotato", reserved.getMessage().toString());
        JsonObject tx = CarHost.until(() -> car.last("P-"));
        assertEquals("RESERVED", tx.get("status").getAsString());
        // The car is 110 m from the lot, within the radius that the reservation's first poll gives.
        ReservationScreen reservation = (ReservationScreen) car.top();
        // The lambda yields null while the field is still 0 or below. So the tap on the
        // reservation's first action waits until a poll has set a positive radius.
        CarHost.until(() -> nearRadius(reservation) > 0 ? true : null);
        CarHost.tap(reserved.getActions().get(0));

        car.until(ParkingStatusScreen.class);
        LongMessageTemplate parked = car.untilTemplate(LongMessageTemplate.class, t -> !t.getActions().isEmpty());
        assertEquals("PARKING", tx.get("status").getAsString());
        CarHost.tap(parked.getActions().get(0));

        car.until(ServiceSelectionScreen.class);
        assertTrue(car.toasts().contains("Sosta terminata"));
        assertEquals("PAID", tx.get("status").getAsString());
        assertTrue(tx.get("parkingAmount").getAsDouble() > 0);
    }

    private static int nearRadius(ReservationScreen screen) {
        try {
            java.lang.reflect.Field radius = ReservationScreen.class.getDeclaredField("nearRadius");
            radius.setAccessible(true);
            // A failing lookup, such as a renamed field or a non-int type, becomes an
            // AssertionError, so the test fails without declaring a checked exception.
            return radius.getInt(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Starts the car app under three conditions and checks what it shows first: no active network, a
 * denied fine-location permission, and a charge already started from the phone. Each condition is
 * set after signIn and before start, so the first screens already see it.
 */
package app.automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.LongMessageTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Row;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.recharge.ChargeSessionScreen;
import services.ServiceSelectionScreen;
import startup.NoNetworkScreen;

/** What the car screens check before they work: the network, the position, a pending charge. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class CarRulesTest {

    @Rule
    public CarHost car = new CarHost();

    @Test
    public void withoutANetworkTheCarSaysSoUntilItIsBack() {
        car.signIn();
        ConnectivityManager connectivity = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original NetworkInfo is kept so it can be put back later; setting null leaves no
        // active network.
        var network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        car.start();

        NoNetworkScreen offline = car.until(NoNetworkScreen.class);
        MessageTemplate message = (MessageTemplate) offline.onGetTemplate();
        // Retrying while still offline keeps NoNetworkScreen on top.
        CarHost.tap(message.getActions().get(0));
        assertTrue(car.top() instanceof NoNetworkScreen);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The action read from the offline template is reused. With the network restored, the same
        // retry moves on to the service list.
        CarHost.tap(message.getActions().get(0));
        assertTrue(car.top() instanceof ServiceSelectionScreen);
    }

    @Test
    public void withoutALocationPermissionNoServiceIsOffered() {
        car.signIn();
        // Only ACCESS_FINE_LOCATION is denied, and the template below is read at once, without
        // waiting for loading.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        car.start();

        MessageTemplate message = (MessageTemplate) car.template();
        assertEquals("Consenti l'accesso alla posizione nell'app sul telefono per vedere le stazioni vicine", message.getMessage().toString());
    }

    @Test
    public void aChargeInProgressIsPickedUpWhenTheStationsAreOpened() {
        car.signIn();
        car.startChargeOnThePhone();
        car.start();
        ListTemplate services = car.untilTemplate(ListTemplate.class, t -> !t.isLoading());
        // Opening the first service is what leads to the charge session screen and its toast, not
        // the start itself.
        CarHost.tap((Row) services.getSingleList().getItems().get(0));

        car.until(ChargeSessionScreen.class);
        LongMessageTemplate charging = car.untilTemplate(LongMessageTemplate.class, t -> !t.getActions().isEmpty());
        assertEquals("Ricarica in corso", charging.getMessage().toString());
        assertTrue(car.toasts().contains("Transazione in corso trovata"));
    }
}

/*
 * Signs in from the car and reaches the station list: the session opens on the login screen, the
 * email and then the password are submitted through the sign-in template's input callback, and the
 * first service row leads to the stations. CarHost supplies the backend, the car context and the
 * 20 s waits, and FixedLocation stands in for the fused location provider.
 */
package app.automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.car.app.model.PlaceListMapTemplate;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.signin.InputSignInMethod;
import androidx.car.app.model.signin.SignInTemplate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.automotive.checkout.StationsListScreen;
import app.automotive.login.LoginScreen;
import services.ServiceSelectionScreen;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class CarLoginTest {

    @Rule
    public CarHost car = new CarHost();

    @Test
    public void logInAndSeeTheStationList() {
        assertTrue(car.start() instanceof LoginScreen);
        // Each submission first waits for a sign-in template that has stopped loading, so the
        // password goes to whatever the screen shows after the email.
        enter(CarHost.EMAIL);
        enter(CarHost.PASSWORD);

        car.until(ServiceSelectionScreen.class);
        ListTemplate services = car.untilTemplate(ListTemplate.class, t -> !t.isLoading());
        CarHost.tap((Row) services.getSingleList().getItems().get(0));

        car.until(StationsListScreen.class);
        PlaceListMapTemplate stations = car.untilTemplate(PlaceListMapTemplate.class, t -> !t.isLoading());
        assertEquals(2, stations.getItemList().getItems().size());
    }

    private void enter(String text) {
        SignInTemplate signIn = car.untilTemplate(SignInTemplate.class, t -> !t.isLoading());
        ((InputSignInMethod) signIn.getSignInMethod()).getInputCallbackDelegate().sendInputSubmitted(text, CarHost.DONE);
        // Lets the main looper run the work the submission posted before the next template is
        // read.
        CarHost.idle();
    }
}

package app.automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.car.app.model.Action;
import androidx.car.app.model.ListTemplate;
import androidx.lifecycle.Lifecycle;
import androidx.car.app.model.LongMessageTemplate;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.PlaceListMapTemplate;
import androidx.car.app.model.Row;

import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.StartTest;
import com.garsalio.mpay.activity.SplashscreenActivity;
import com.garsalio.mpay.activity.home.HomeMainComposeActivity;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.ProgressDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.EvseDetails;
import com.garsalio.mpay.library.network.message.model.PlugDetails;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.automotive.checkout.CheckoutScreen;
import app.recharge.ChargeSessionScreen;
import app.recharge.EvseListScreen;
import app.recharge.MulticardScreen;
import app.recharge.RechargeScreen;
import app.session2.AppSession;
import app.session.SessionManager;
import it.reply.loyalty.card.sdk.LoyaltyScreens;
import it.reply.loyalty.card.sdk.LoyaltySdkInterface;
import it.reply.loyalty.card.sdk.LoyaltyTestServer;
import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.manager.activity.PinAuthorizeActivity;
import services.ServiceSelectionScreen;

import java.time.Duration;

/** Charging from the car: a charge point of the list, a plug, the checkout, start and stop. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class CarChargeTest {

    @Rule
    public CarHost car = new CarHost();

    @Rule
    public LoyaltyTestServer loyalty = new LoyaltyTestServer();

    @Test
    public void startAndStopACharge() {
        PaneTemplate station = firstChargePoint();
        // Book and charge now; the plugs are read from the charge point.
        assertEquals("TYPE2, CCS", station.getPane().getRows().get(1).getTexts().get(0).toString());
        LongMessageTemplate charging = chargeOnTheFirstPlug(station);
        assertEquals("Ricarica in corso", charging.getMessage().toString());
        JsonObject charge = car.last("E-");
        assertEquals("RECHARGE", charge.get("status").getAsString());
        CarHost.tap(charging.getActions().get(0));

        car.until(ServiceSelectionScreen.class);
        assertTrue(car.toasts().contains("Ricarica terminata"));
        assertEquals("SUCCESS", charge.get("status").getAsString());
        assertTrue(charge.get("energy").getAsDouble() > 0);
    }

    @Test
    public void aChargeLeftAndReturnedToIsNotStartedAgain() {
        chargeOnTheFirstPlug(firstChargePoint());
        JsonObject charge = car.last("E-");
        int toasts = car.toasts().size();

        // The driver switches to another app on the car's screen, then comes back to the charge.
        car.session.moveToState(Lifecycle.State.CREATED);
        car.carContext.getLifecycleOwner().getRegistry().setCurrentState(Lifecycle.State.CREATED);
        CarHost.idle();
        car.carContext.getLifecycleOwner().getRegistry().setCurrentState(Lifecycle.State.RESUMED);
        car.session.moveToState(Lifecycle.State.RESUMED);
        long back = System.currentTimeMillis();
        CarHost.until(() -> System.currentTimeMillis() - back > 3000 ? true : null);

        // The same charge is followed: no second charge is asked for (the plug would be refused
        // with a toast), and its stop still ends it.
        assertEquals(toasts, car.toasts().size());
        assertEquals(ChargeSessionScreen.class, car.top().getClass());
        LongMessageTemplate charging = car.untilTemplate(LongMessageTemplate.class, t -> !t.getActions().isEmpty());
        assertEquals("Ricarica in corso", charging.getMessage().toString());
        CarHost.tap(charging.getActions().get(0));
        car.until(ServiceSelectionScreen.class);
        assertEquals(charge.get("transactionID").getAsString(), car.last("E-").get("transactionID").getAsString());
        assertEquals("SUCCESS", charge.get("status").getAsString());
    }

    @Test
    public void theChargePointIsReachedWithinTheDefaultArrivalRadius() {
        // The project's switch for the default arrival radius, which no screen sets.
        AutomotiveMacros.useDefaultArrivalRadius = true;
        try {
            PaneTemplate station = firstChargePoint();
            Action navigate = station.getActionStrip().getActions().get(0);
            assertEquals(ApplicationProvider.<android.content.Context>getApplicationContext().getString(R.string.recharge_poi_navigation_start_button_label_aa),
                    navigate.getTitle().toString());
            CarHost.tap(navigate);
            // The navigation app takes over; the driver comes back to the charge point from Rome.
            leaveAndReturnAt(41.9028, 12.4964);
            assertEquals(RechargeScreen.class, car.top().getClass());
            // Back within a kilometre of it, its plugs are offered.
            leaveAndReturnAt(45.4642, 9.19);
            car.until(EvseListScreen.class);
        } finally {
            AutomotiveMacros.useDefaultArrivalRadius = false;
            AutomotiveMacros.navigationInProgress = false;
        }
    }

    /** The driver switches to another app on the car's screen and comes back at that place. */
    private void leaveAndReturnAt(double latitude, double longitude) {
        car.session.moveToState(Lifecycle.State.CREATED);
        car.carContext.getLifecycleOwner().getRegistry().setCurrentState(Lifecycle.State.CREATED);
        CarHost.idle();
        CarHost.FixedLocation.at(latitude, longitude);
        car.carContext.getLifecycleOwner().getRegistry().setCurrentState(Lifecycle.State.RESUMED);
        car.session.moveToState(Lifecycle.State.RESUMED);
        long back = System.currentTimeMillis();
        CarHost.until(() -> System.currentTimeMillis() - back > 1000 ? true : null);
    }

    /** The first charge point of the car's charging list, opened from the services. */
    private PaneTemplate firstChargePoint() {
        car.signIn();
        car.start();
        ListTemplate services = car.untilTemplate(ListTemplate.class, t -> !t.isLoading());
        CarHost.tap((Row) services.getSingleList().getItems().get(1));
        PlaceListMapTemplate stations = car.untilTemplate(PlaceListMapTemplate.class, t -> !t.isLoading());
        CarHost.tap((Row) stations.getItemList().getItems().get(0));
        car.until(RechargeScreen.class);
        return car.untilTemplate(PaneTemplate.class, t -> !t.getPane().isLoading());
    }

    /** Charges now on the charge point's first plug, paid at the checkout: the running charge. */
    private LongMessageTemplate chargeOnTheFirstPlug(PaneTemplate station) {
        CarHost.tap(station.getPane().getActions().get(1));
        car.until(EvseListScreen.class);
        ListTemplate plugs = (ListTemplate) car.template();
        CarHost.tap((Row) plugs.getSectionedLists().get(0).getItemList().getItems().get(0));
        car.until(CheckoutScreen.class);
        ListTemplate summary = car.untilTemplate(ListTemplate.class, t -> !t.isLoading());
        CarHost.tap(summary.getActionStrip().getActions().get(0));
        car.until(ChargeSessionScreen.class);
        return car.untilTemplate(LongMessageTemplate.class, t -> !t.getActions().isEmpty());
    }

    /** The card SDK's PIN screen that the phone's home opened for the car's payment. */
    private PinAuthorizeActivity pin;

    /**
     * A charge paid with the Multicard: the car's waiting screen hands the payment over to the
     * phone's splash, and the home has the card SDK ask for the PIN. The car's checkout offers no
     * Multicard for a charge, so the test opens the waiting screen with the plug it would hand on.
     */
    private HomeMainComposeActivity multicardHandedToThePhone() {
        String fiscalCode = car.account.userData.get("fiscalCode").getAsString();
        String dpan = loyalty.server.addMulticard(fiscalCode, "7102001234567890");
        car.account.userData.add("paymentData", JsonParser.parseString("{\"paymentMethodList\":[{\"id\":9,\"type\":\"multicard\","
                + "\"brand\":\"MULTICARD\",\"identifier\":\"710200XXXXXX7890\",\"dpan\":\"" + dpan + "\",\"status\":2,\"defaultMethod\":true}]}"));
        car.signIn();
        // The card's PIN, set as the card SDK's PIN creation sets it.
        String session = SessionManager.getInstance().getLoyaltyTicket();
        LoyaltyTestServer.call(l -> LoyaltySdkInterface.Factory.getInstance().doInit((OnCompleteListener) l, fiscalCode, session));
        loyalty.cardHasPin(session, fiscalCode, "7102001234567890", "2580");
        AppSession.getInstance().setAutologin(true);
        AppSession.getInstance().setSessionVersion("clienteUnico");
        car.start();
        TransactionDataCollector collector = new TransactionDataCollector();
        collector.setElectricStation(new ElectricStation());
        collector.getElectricStation().setStationID("E10001");
        collector.setSelectedEvse(new Gson().fromJson("{\"evseId\":\"IT*ENI*E10001*1\"}", EvseDetails.class));
        collector.setSelectedPlug(new Gson().fromJson("{\"plugNumber\":1}", PlugDetails.class));
        car.screens().push(new MulticardScreen(car.carContext, collector));
        car.template();

        Application app = ApplicationProvider.getApplicationContext();
        Intent handOver = CarHost.until(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(SplashscreenActivity.class.getName(), handOver.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashscreenActivity.class, handOver).setup().get();
        Intent homeIntent = CarHost.until(() -> shadowOf(splash).getNextStartedActivity());
        HomeMainComposeActivity home = Robolectric.buildActivity(HomeMainComposeActivity.class, homeIntent).setup().get();
        pin = LoyaltyScreens.open(home, PinAuthorizeActivity.class);
        assertEquals(dpan, pin.getIntent().getStringExtra("mcCardDpan"));
        return home;
    }

    @Test
    public void aMulticardChargeIsAuthorizedOnThePhone() {
        HomeMainComposeActivity home = multicardHandedToThePhone();
        LoyaltyScreens.enterPin(pin, "2580");
        LoyaltyScreens.finish(pin, home);

        JsonObject charge = CarHost.until(() -> car.last("E-"));
        assertEquals("IT*ENI*E10001*1", charge.get("evseId").getAsString());
        // Once the reply is in, the phone shows neither an error nor a progress left running.
        CarHost.until(() -> AppSession.getInstance().getCardStatus() == AutomotiveMacros.AndroidAutoMultiCardStatus.COMPLETE ? true : null);
        CarHost.idle();
        assertTrue(home.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof MessageDialog || f instanceof ProgressDialog));
        // The car checks the payment every 5 s, then follows the charge.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String arrived = home.getString(R.string.arrived_recharge_message_aa);
        car.untilTemplate(LongMessageTemplate.class, t -> t.getTitle().toString().startsWith(arrived));
    }

    @Test
    public void aMulticardChargeIsRefusedForAWrongPin() {
        HomeMainComposeActivity home = multicardHandedToThePhone();
        LoyaltyScreens.enterPin(pin, "1357");
        LoyaltyScreens.finish(pin, home);

        // the backend's refusal: no charge starts, and the car says the payment failed
        CarHost.until(() -> AppSession.getInstance().getCardStatus() == AutomotiveMacros.AndroidAutoMultiCardStatus.ERROR ? true : null);
        assertNull(car.last("E-"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        car.until(ServiceSelectionScreen.class);
        assertTrue(car.toasts().contains(home.getString(R.string.multicard_transaction_error_aa)));
    }

    @Test
    public void aPinScreenClosedWithoutAnAnswerCancelsThePaymentOnTheCar() {
        HomeMainComposeActivity home = multicardHandedToThePhone();
        StartTest.tap(pin.findViewById(it.reply.loyalty.card.sdk.R.id.key_cancel));
        LoyaltyScreens.finish(pin, home);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        car.until(ServiceSelectionScreen.class);
        assertTrue(car.toasts().contains(home.getString(R.string.multicard_transaction_cancel_aa)));
        assertNull(car.last("E-"));
    }
}

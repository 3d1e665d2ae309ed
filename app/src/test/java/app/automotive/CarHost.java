package app.automotive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.car.app.OnDoneCallback;
import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.Template;
import androidx.car.app.serialization.Bundleable;
import androidx.car.app.testing.AsyncHost;
import androidx.car.app.testing.SessionController;
import androidx.car.app.testing.TestAppManager;
import androidx.car.app.testing.TestCarContext;
import androidx.car.app.testing.TestScreenManager;
import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.mpay.automotive.session.EniService;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.network.message.CreateElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.model.StartTransactionData;
import com.garsalio.mpay.library.security.SecureStorageProvider;
import com.garsalio.mpay.library.util.CryptoUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import app.network.NetworkApiClient;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsRequest;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.backend.Account;
import it.reply.loyalty.card.sdk.LoyaltySdkInterface;
import stubs.backend.BackendServer;

/**
 * Plays Android Auto for a test: the backend stand-in on a local port, the app's session set up on
 * it as the application does, EniService's session on app-testing's TestCarContext, the car's
 * position (given by the fused location provider, see FixedLocation), and the host's taps.
 */
public class CarHost extends ExternalResource {

    public static final String EMAIL = "mario.rossi@example.com";
    public static final String PASSWORD = "Secret-123";

    public BackendServer backend;
    public Account account;
    public TestCarContext carContext;
    public SessionController session;

    @Override
    protected void before() throws Throwable {
        backend = new BackendServer().start(0);
        // A registered user with an Amex card (3-D Secure is not asked for it), billing data and a
        // default plate.
        account = backend.state().addAccount(EMAIL, PASSWORD);
        account.userData.addProperty("fiscalCode", "RSSMRA80A01F205X");
        account.userData.add("paymentData", JsonParser.parseString("{\"paymentMethodList\":[{\"id\":1,\"type\":\"credit_card\","
                + "\"brand\":\"Amex\",\"identifier\":\"***********0005\",\"status\":2,\"defaultMethod\":true}]}"));
        account.userData.add("customerBusinessData", JsonParser.parseString("{\"businessName\":\"Mario Rossi\"}"));
        account.userData.add("plateNumberList", JsonParser.parseString("[{\"plateNumber\":\"AB123CD\",\"defaultPlateNumber\":true}]"));
        Robolectric.setupContentProvider(SecureStorageProvider.class);
        Application app = ApplicationProvider.getApplicationContext();
        AppSession.getInstance().init(app);
        SessionManager.getInstance().init(app, 0, backend.baseUrl(), null, false, null, null, backend.baseUrl(), false, false);
        LoyaltySdkInterface.Factory.getInstance().setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FixedLocation.at(45.4642, 9.19);
        carContext = TestCarContext.createCarContext(app);
        AsyncHost.install(carContext);
    }

    @Override
    protected void after() {
        if (session != null) {
            // The host goes away: the screens stop (and stop polling) with the session.
            carContext.getLifecycleOwner().getRegistry().setCurrentState(Lifecycle.State.DESTROYED);
        }
        backend.stop();
    }

    /**
     * What the phone app has done before the car connects: the splash's application settings and
     * the user's login.
     */
    public void signIn() {
        RetrieveApplicationSettingsResponse settings = call((NetworkApiClient client, ResponseListener<RetrieveApplicationSettingsResponse> l)
                -> client.retrieveApplicationSettings(new RetrieveApplicationSettingsRequest(), l));
        AppSession.getInstance().setApplicationSettings(settings.getBody());
        AuthenticationRequest request = new AuthenticationRequest();
        request.getBody().setUsername(EMAIL);
        request.getBody().setPassword(CryptoUtil.deriveKeyPbkdf2(PASSWORD));
        AuthenticationResponse auth = call((NetworkApiClient client, ResponseListener<AuthenticationResponse> l) -> client.authenticate(request, l));
        SessionManager.getInstance().setUserSession(auth.getBody().getUserData(), auth.getBody().getTicketID(), auth.getBody().getLoyaltySessionID());
        SessionManager.getInstance().setCredentials(EMAIL, CryptoUtil.deriveKeyPbkdf2(PASSWORD));
    }

    /** A charge the user started with the phone, on the first plug of the charge point. */
    public void startChargeOnThePhone() {
        CreateElectricTransactionRequest request = new CreateElectricTransactionRequest();
        StartTransactionData plug = new StartTransactionData();
        plug.setStationID("E10001");
        plug.setEvseId("IT*ENI*E10001*1");
        plug.setPlugNumber(1);
        request.getBody().setStartTransactionData(plug);
        request.getBody().setPaymentMethodId(1);
        call((NetworkApiClient client, ResponseListener<CreateElectricTransactionResponse> l) -> client.createElectricTransaction(request, l));
    }

    /** A backend call made as the app makes it, and its successful answer. */
    public <O extends GenericResponse> O call(BiConsumer<NetworkApiClient, ResponseListener<O>> start) {
        AtomicReference<O> reply = new AtomicReference<>();
        start.accept(new NetworkApiClient(carContext), new ResponseListener<O>() {
            @Override public void onSuccess(O response) { reply.set(response); }
            @Override public void deliverResult(O response, String code) { throw new AssertionError(code); }
            @Override public void hideProgress() { }
            @Override public void onRequestQueued() { }
        });
        return until(reply::get);
    }

    /** Connects the car: EniService creates the session, which shows its first screen. */
    public Screen start() {
        session = new SessionController(Robolectric.setupService(EniService.class).onCreateSession(), carContext, new Intent());
        // The host shows the app: its screens follow the car context's lifecycle.
        carContext.getLifecycleOwner().getRegistry().setCurrentState(Lifecycle.State.RESUMED);
        session.moveToState(Lifecycle.State.RESUMED);
        idle();
        return top();
    }

    /** The user's last transaction on the backend whose id has the prefix (R-, E-, P-), or null. */
    public JsonObject last(String prefix) {
        JsonObject last = null;
        synchronized (account) {
            for (JsonObject tx : account.transactions.values()) {
                if (tx.get("transactionID").getAsString().startsWith(prefix)) last = tx;
            }
        }
        return last;
    }

    public TestScreenManager screens() {
        return carContext.getCarService(TestScreenManager.class);
    }

    public Screen top() {
        return screens().getTop();
    }

    /** The template the host would draw now. */
    public Template template() {
        return top().onGetTemplate();
    }

    public List<CharSequence> toasts() {
        return carContext.getCarService(TestAppManager.class).getToastsShown();
    }

    /** Waits (up to 20 s) until the top screen is of the given class. */
    @SuppressWarnings("unchecked")
    public <S extends Screen> S until(Class<S> screen) {
        try {
            return (S) until(() -> screen.isInstance(top()) ? top() : null);
        } catch (AssertionError e) {
            throw new AssertionError("no " + screen.getSimpleName() + ", on top " + top() + ", toasts " + toasts());
        }
    }

    /** Waits (up to 20 s) until the template the host would draw passes the check. */
    public <T extends Template> T untilTemplate(Class<T> type, java.util.function.Predicate<T> check) {
        return until(() -> {
            Template t = template();
            return type.isInstance(t) && check.test(type.cast(t)) ? type.cast(t) : null;
        });
    }

    /** Runs the main looper until the value is there (20 s at most). */
    public static <T> T until(Supplier<T> value) {
        long end = System.currentTimeMillis() + 20000;
        T v;
        while ((v = value.get()) == null && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("not there in time", v != null);
        return v;
    }

    /** Runs what is due on the main looper, letting its clock move on by 10 ms. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
    }

    /** A tap on an action or row, as the host sends it. */
    public static void tap(Action action) {
        action.getOnClickDelegate().sendClick(DONE);
        idle();
    }

    public static void tap(androidx.car.app.model.Row row) {
        row.getOnClickDelegate().sendClick(DONE);
        idle();
    }

    static final OnDoneCallback DONE = new OnDoneCallback() {
        @Override
        public void onSuccess(Bundleable response) {
        }

        @Override
        public void onFailure(Bundleable response) {
        }
    };

    /**
     * The fused location provider of Play services, which has no service here: it reports the
     * position the test sets, on the looper the app asks for.
     */
    @Implements(LocationServices.class)
    public static class FixedLocation {
        static Location location;

        public static void at(double latitude, double longitude) {
            location = new Location("test");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
        }

        @Implementation
        public static FusedLocationProviderClient getFusedLocationProviderClient(android.app.Activity activity) {
            return getFusedLocationProviderClient((Context) activity);
        }

        @Implementation
        public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FixedLocation.class.getClassLoader(),
                    new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        if (method.getName().equals("requestLocationUpdates") && args.length == 3 && args[1] instanceof LocationCallback) {
                            LocationCallback callback = (LocationCallback) args[1];
                            Location at = new Location(location);
                            new Handler((Looper) args[2]).post(() -> callback.onLocationResult(LocationResult.create(List.of(at))));
                        }
                        if (method.getName().equals("getCurrentLocation")) return Tasks.forResult(location == null ? null : new Location(location));
                        return method.getReturnType() == com.google.android.gms.tasks.Task.class ? Tasks.forResult(null) : null;
                    });
        }
    }
}

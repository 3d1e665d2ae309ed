package it.reply.loyalty.card.sdk;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import it.reply.loyalty.card.sdk.manager.security.CryptogramManager;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.task.CreatePinTask;
import it.reply.loyalty.card.sdk.manager.task.ValidateOtpPinTask;
import it.reply.loyalty.card.sdk.manager.task.model.CreatePinResponse;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;
import stubs.loyalty.LoyaltyServer;

/**
 * Runs the loyalty server stand-in on the SDK's port for a test, hands the SDK the application as
 * SdkApplication does, and waits for the SDK's callbacks on the main looper.
 */
public class LoyaltyTestServer extends ExternalResource {

    public static final String USER = "user-1";
    public static final String SESSION = "session-1";
    public static final String OK = StatusCode.Mobile.OK.getStatusCode();

    private final long sessionMillis;
    public LoyaltyServer server;

    public LoyaltyTestServer() {
        this(LoyaltyServer.DEFAULT_SESSION_MILLIS);
    }

    public LoyaltyTestServer(long sessionMillis) {
        this.sessionMillis = sessionMillis;
    }

    @Override
    protected void before() throws Throwable {
        server = new LoyaltyServer(sessionMillis).start(LoyaltyServer.DEFAULT_PORT);
        Application app = ApplicationProvider.getApplicationContext();
        LoyaltySdkInterface.Factory.getInstance().setContext(app);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition's value is there (20 s at most). */
    public static <T> T until(java.util.function.Supplier<T> value) {
        long end = System.currentTimeMillis() + 20000;
        T v;
        while ((v = value.get()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertNotNull("no answer in time", v);
        return v;
    }

    /** Starts an SDK call and waits for its result. */
    public static <T> Result<T> call(Consumer<OnCompleteListener<T>> start) {
        AtomicReference<Result<T>> result = new AtomicReference<>();
        start.accept(result::set);
        return until(result::get);
    }

    /**
     * Gives the card with the PAN its PIN as the SDK's PIN creation does (in the SDK's session):
     * created, then confirmed with the OTP the server sent.
     */
    public void cardHasPin(String session, String user, String pan, String pin) {
        PinUser pinUser = new PinUser();
        pinUser.setUserId(user);
        PinCard card = new PinCard();
        card.setPan(pan);
        String keyId = LoyaltyDataManager.getInstance().getInitConfiguration().getMcIdPublicKey();
        Result<CreatePinResponse> created = call(l -> new CreatePinTask(l, session, user, pinUser, card,
                CryptogramManager.getPaymentCryptogram(pin, pan), keyId).start());
        java.util.List<String> sms = server.outbox();
        String otp = sms.get(sms.size() - 1).substring(sms.get(sms.size() - 1).indexOf(": ") + 2);
        Result<Void> confirmed = call(l -> new ValidateOtpPinTask(l, session, user, pinUser, card, otp,
                created.getResult().getTransactionId()).start());
        org.junit.Assert.assertEquals(OK, confirmed.getStatusCode());
    }

    /** Runs the init the app runs at login. */
    public static void init() {
        Result<?> result = call(l -> LoyaltySdkInterface.Factory.getInstance().doInit((OnCompleteListener) l, USER, SESSION));
        org.junit.Assert.assertEquals(OK, result.getStatusCode());
    }
}

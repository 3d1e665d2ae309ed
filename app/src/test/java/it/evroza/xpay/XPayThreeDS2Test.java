/*
 * Robolectric tests that drive the XPay 3-D Secure 2 client against a local GatewayServer, started
 * on a free port before each test and stopped after it. Every call is asynchronous: a callback
 * stores its answer, success or error, in an AtomicReference, and await drains the main looper
 * until the reference is filled or about 15 seconds pass. The tests cover a payment without
 * challenge through ThreeDsPaymentHandler, a challenge answered on the SDK's OTP screen, a refused
 * card, a device without Bluetooth, a MAC made with the wrong key, leftover Volley dispatcher
 * threads and a server that never answers.
 */
package it.evroza.xpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.car.app.CarContext;
import androidx.car.app.testing.TestCarContext;
import androidx.test.core.app.ApplicationProvider;

import app.payment.PaymentCallback;
import app.payment.ThreeDsPaymentHandler;

import com.garsalio.mpay.StartTest;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.Transaction;
import com.garsalio.mpay.library.network.message.model.xpay.XPayErrorResponse;
import com.garsalio.mpay.library.network.message.model.xpay.XPaySuccessResponse;
import com.quamera.igfs_3ds_sdk_android.activities.ChallengeActivityOTP;

import it.evroza.xpay.CallBacks.ApiResponseCallback;
import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;
import it.evroza.xpay.Models.WebApi.Requests.HostedPayments.ApiCreaNonceRequest;
import it.evroza.xpay.Utils.APIUrls;
import it.evroza.xpay.WebApi.Classes.HostedPayments;
import it.evroza.xpay.threeDS2.CreateNonce3DS2Request;
import it.evroza.xpay.threeDS2.CreateNonce3DS2Response;
import it.evroza.xpay.threeDS2.api.Api3DS2PayRequest;
import it.evroza.xpay.threeDS2.api.Api3DS2PayResponse;
import it.evroza.xpay.threeDS2.enums.RequestType3DS2;
import it.evroza.xpay.threeDS2.models.Card;
import it.evroza.xpay.threeDS2.models.Contract3DS2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.spongycastle.jce.provider.BouncyCastleProvider;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Security;
import java.util.concurrent.atomic.AtomicReference;

import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class XPayThreeDS2Test {

    /**
     * Created in startGateway and stopped in stopGateway, so each test gets a fresh server on its
     * own port.
     */
    private GatewayServer gateway;
    /**
     * The Robolectric application context, used by the tests that need no activity and by the
     * package-manager and permission shadows.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void startGateway() throws Exception {
        // On the JVM the SDKs' own provider insertion would put SpongyCastle's DRBG first, which
        // cannot seed itself there; registered last beforehand, their insertion changes nothing.
        Security.addProvider(new BouncyCastleProvider());
        // Port 0 asks for any free port, so the address must always be read back through
        // gateway.baseUrl().
        gateway = GatewayServer.start(0);
        // the 3-D Secure SDK's device scan reads the feature list, which a device always has
        FeatureInfo wifi = new FeatureInfo();
        wifi.name = PackageManager.FEATURE_WIFI;
        shadowOf(context.getPackageManager()).addSystemAvailableFeature(wifi);
    }

    @After
    public void stopGateway() {
        gateway.stop();
        // SpongyCastle's provider registers under the name "SC", so this undoes the addProvider of
        // startGateway before the next test registers it again.
        Security.removeProvider("SC");
    }

    /**
     * Tries up to 1500 rounds of 10 ms, about 15 seconds, and drains the main looper in each round
     * so that callbacks posted to the main thread can run. A reference still empty after that
     * fails with "no answer".
     */
    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 1500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", ref.get());
        return ref.get();
    }

    private XPay xpay(String secret) throws Exception {
        XPay xpay = new XPay(context, secret);
        xpay.ThreeDS2.setDomain(gateway.baseUrl().replaceAll("/$", ""));
        return xpay;
    }

    @Test
    public void carRefuelPaymentIsAuthenticatedWithoutChallengeAndAuthorised() throws Exception {
        // XPay and ThreeDsPaymentHandler get a CarContext here instead of an Activity, so this
        // path runs with no screen to show a challenge on.
        CarContext car = TestCarContext.createCarContext(context);
        // the MAC comes from the merchant backend, which signs with the merchant key
        XPay xpay = new XPay(car, requestString -> sha1Hex(requestString + GatewayServer.DEFAULT_SECRET));
        // This path reads its address from the private static field intDomain of APIUrls, so
        // reflection points that field at the local server. Being static, the value is not reset
        // by stopGateway.
        Field domain = APIUrls.class.getDeclaredField("intDomain");
        domain.setAccessible(true);
        domain.set(null, gateway.baseUrl().replaceAll("/$", ""));
        // The collector carries what startThreeDs needs: the transaction id, the amount in cents
        // (2500), the card's DPAN, the alias and the group code.
        TransactionDataCollector collector = new TransactionDataCollector();
        Transaction transaction = new Transaction();
        transaction.setTransactionCorrelationId("T-1");
        transaction.setAmount(2500);
        collector.setTransaction(transaction);
        PaymentMethod card = new PaymentMethod();
        card.setDpan("4539578763621486");
        collector.setPaymentMethod(card);
        collector.setmAlias("ALIAS_1");
        collector.setmGroupCode("G1");

        // One reference serves all four outcomes. The string "challenge" marks the challenge
        // branch, which this card must not reach.
        AtomicReference<Object> outcome = new AtomicReference<>();
        new ThreeDsPaymentHandler(car, xpay, new PaymentCallback() {
            @Override
            public void onPaySuccess(XPaySuccessResponse response) {
                outcome.set(response);
            }

            @Override
            public void onPayError(XPayErrorResponse errorResponse) {
                outcome.set(errorResponse);
            }

            @Override
            public void onNonceError(XPayErrorResponse errorResponse) {
                outcome.set(errorResponse);
            }

            @Override
            public void onChallengeRequired() {
                outcome.set("challenge");
            }
        }).startThreeDs(collector);

        // The outcome is used as the assertion message, so a failure prints the error response or
        // "challenge".
        Object paid = await(outcome);
        assertTrue(String.valueOf(paid), paid instanceof XPaySuccessResponse);
        assertEquals("OK", ((XPaySuccessResponse) paid).getResult());
        // Only the length of the authorisation code is fixed, six characters, not its value.
        assertEquals(6, ((XPaySuccessResponse) paid).getAuthorizationCode().length());
    }

    /**
     * Gives SHA-1 of the UTF-8 text as lower-case hex: the 20 digest bytes become 40 characters,
     * each byte written as two digits with a leading zero, so 0x0a becomes "0a". Checked
     * exceptions are rethrown as IllegalStateException so the method fits inside the signing
     * lambda.
     */
    static String sha1Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void softDeclineShowsTheChallengeAndPaysOnceTheCodeIsEntered() throws Exception {
        XPay xpay = xpay(GatewayServer.DEFAULT_SECRET);
        // A started Activity is passed so the SDK can launch its challenge screen from it, and the
        // activity's shadow records that launch.
        Activity merchant = Robolectric.buildActivity(Activity.class).setup().get();
        CreateNonce3DS2Request request = new CreateNonce3DS2Request("ALIAS_1", "T-2", 15000, 978,
                RequestType3DS2.PA, null, new Card("5555555555554444", "203012", "123"), true);

        AtomicReference<Object> nonce = new AtomicReference<>();
        xpay.ThreeDS2.createNonce3DS2(merchant, request, callback(nonce));
        // The nonce from the first call is what payNonce3DS2 spends, for the same alias and
        // transaction id, T-2.
        CreateNonce3DS2Response created = (CreateNonce3DS2Response) await(nonce);

        AtomicReference<Object> paid = new AtomicReference<>();
        xpay.ThreeDS2.payNonce3DS2(merchant, new Api3DS2PayRequest("ALIAS_1", "T-2", created.getNonce()), callback(paid));
        // The challenge screen is started, not returned. The loop polls the activity's shadow for
        // up to 500 rounds of 10 ms, about 5 seconds, and drains the main looper between checks.
        Intent shown = null;
        for (int i = 0; i < 500 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(merchant).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull("no challenge screen", shown);
        assertEquals(ChallengeActivityOTP.class.getName(), shown.getComponent().getClassName());

        // The recorded intent is replayed into a Robolectric-built activity so that its views can
        // be read and filled in.
        ChallengeActivityOTP screen = Robolectric.buildActivity(ChallengeActivityOTP.class, shown).setup().get();
        String text = ((TextView) screen.findViewById(com.quamera.igfs_3ds_sdk_android.R.id.challengeInfoText_native)).getText().toString();
        // The greedy leading .* makes the last run of six digits win, so "Code 123456 sent"
        // becomes "123456". A text with no six digits in a row is left unchanged.
        String code = text.replaceAll(".*(\\d{6}).*", "$1");
        ((EditText) screen.findViewById(com.quamera.igfs_3ds_sdk_android.R.id.otpTextInput_native)).setText(code);
        // Submitting the code resumes the pending payNonce3DS2, whose callback fills paid.
        StartTest.tap(screen.findViewById(com.quamera.igfs_3ds_sdk_android.R.id.submitAuthenticationButton_native));

        Object result = await(paid);
        assertTrue(String.valueOf(result), result instanceof Api3DS2PayResponse);
        assertEquals("OK", ((Api3DS2PayResponse) result).getResult());
    }

    /** A nonce for a 25.00 EUR payment by this card, or the gateway's refusal. */
    private Object nonce(XPay xpay, String transaction, Card card) throws Exception {
        AtomicReference<Object> nonce = new AtomicReference<>();
        xpay.ThreeDS2.createNonce3DS2(context, new CreateNonce3DS2Request("ALIAS_1", transaction, 2500, 978,
                RequestType3DS2.PA, null, card), callback(nonce));
        return await(nonce);
    }

    @Test
    public void cardFailingTheCheckDigitIsRefused() throws Exception {
        XPay xpay = xpay(GatewayServer.DEFAULT_SECRET);
        // This number differs from the card accepted in deviceWithoutBluetoothIsAuthenticated only
        // in its last digit, and the gateway answers it with KO and code "20".
        ApiErrorResponse refused = (ApiErrorResponse) nonce(xpay, "T-3", new Card("4539578763621487", "203012", "123"));
        assertEquals("KO", refused.getResult());
        assertEquals("20", refused.getError().getCode());
    }

    @Test
    public void deviceWithoutBluetoothIsAuthenticated() throws Exception {
        // an emulator or a device without Bluetooth hardware, the permission granted
        shadowOf((Application) context).grantPermissions(Manifest.permission.BLUETOOTH);
        // With the permission granted but no adapter reported, the SDK's device scan must still
        // complete for a nonce to be issued.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        XPay xpay = xpay(GatewayServer.DEFAULT_SECRET);
        Object created = nonce(xpay, "T-6", new Card("4539578763621486", "203012", "123"));
        assertTrue(String.valueOf(created), created instanceof CreateNonce3DS2Response);
        assertNotNull(((CreateNonce3DS2Response) created).getNonce());
    }

    @Test
    public void answerSignedWithAnotherKeyIsRejected() throws Exception {
        // The client signs with a secret different from the server's, so the MACs do not match;
        // the test expects the error code MAC_ERROR instead of a nonce.
        XPay xpay = xpay("not-the-merchant-key");
        // Type PR with a Contract3DS2 and a null card, the reverse of the PA requests, which carry
        // card data and no contract.
        CreateNonce3DS2Request request = new CreateNonce3DS2Request("ALIAS_1", "T-4", 2500, 978,
                RequestType3DS2.PR, new Contract3DS2("4539578763621486", "G1"), null);

        AtomicReference<Object> nonce = new AtomicReference<>();
        xpay.ThreeDS2.createNonce3DS2(context, request, callback(nonce));
        ApiErrorResponse rejected = (ApiErrorResponse) await(nonce);
        assertEquals("MAC_ERROR", rejected.getError().getCode());
    }

    @Test
    public void nonceRequestsOneAfterAnotherLeaveNoRequestThreadsBehind() throws Exception {
        XPay xpay = xpay(GatewayServer.DEFAULT_SECRET);
        // Counted before the first request, so threads left running by earlier tests drop out of
        // the difference.
        long before = requestThreads();
        // Three refused requests in a row, with transaction ids T-60, T-61 and T-62.
        for (int i = 0; i < 3; i++) {
            Object refused = nonce(xpay, "T-6" + i, new Card("4539578763621487", "203012", "123"));
            assertEquals("20", ((ApiErrorResponse) refused).getError().getCode());
        }
        // at most the four dispatchers of one request queue
        long added = requestThreads() - before;
        assertTrue("request threads added: " + added, added <= 4);
    }

    /**
     * Counts live Volley NetworkDispatcher threads in the whole JVM, whichever queue owns them.
     */
    static long requestThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }

    @Test
    public void gatewayThatDoesNotAnswerInTimeIsAGatewayTimeout() throws Exception {
        // An XPay is constructed and discarded before HostedPayments is created on its own; the
        // test relies only on that construction having run.
        new XPay(context, GatewayServer.DEFAULT_SECRET);
        // A socket bound to a free port that never accepts, reads or replies, so a request sent to
        // it can only end by timing out.
        try (ServerSocket silent = new ServerSocket(0)) {
            HostedPayments hostedPayments = new HostedPayments(context);
            hostedPayments.setDomain("http://localhost:" + silent.getLocalPort());
            // A timeout of 300 in setTimeout's own unit; the unanswered request must end as an
            // error with code "504" before await gives up.
            hostedPayments.setTimeout(300);

            AtomicReference<Object> nonce = new AtomicReference<>();
            hostedPayments.creaNonce(new ApiCreaNonceRequest("ALIAS_1", "T-5", "978", 2500,
                    "4539578763621486", "203012", "123"), callback(nonce));
            ApiErrorResponse timedOut = (ApiErrorResponse) await(nonce);
            assertEquals("504", timedOut.getError().getCode());
        }
    }

    /**
     * Adapts the SDK's two-method callback to the AtomicReference pattern. Success and error land
     * in the same reference, so callers tell them apart by the type they cast to.
     */
    static <T> ApiResponseCallback<T> callback(AtomicReference<Object> into) {
        return new ApiResponseCallback<T>() {
            @Override
            public void onSuccess(T response) {
                into.set(response);
            }

            @Override
            public void onError(ApiErrorResponse errorResponse) {
                into.set(errorResponse);
            }
        };
    }
}

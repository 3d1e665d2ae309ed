/*
 * Sends real requests through NetworkApiClient to a BackendServer on a local port and checks what
 * reaches the listener and the SessionManager. setUp starts the server with one account for EMAIL
 * and PASSWORD, registers the secure storage provider, points the session at the server and builds
 * the client; tearDown stops the server. Each call gets a Recorder, and await idles the main
 * looper until it reports. The tests cover user-ticket and system-ticket calls, the HMAC on signed
 * calls (recomputed on its own by hmac), a call resent after a system login, an expired ticket
 * renewed by logging in again, and an error payload.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.network.message.CreateUserRequest;
import com.garsalio.mpay.library.network.message.CreateUserResponse;
import com.garsalio.mpay.library.network.message.RefreshUserRequest;
import com.garsalio.mpay.library.network.message.RefreshUserResponse;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsRequest;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsResponse;
import com.garsalio.mpay.library.network.message.model.Credential;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataResponse;
import com.garsalio.mpay.library.security.SecureStorageProvider;
import com.garsalio.mpay.library.util.CryptoUtil;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.SessionManager;
import stubs.backend.Account;
import stubs.backend.BackendServer;
import stubs.mpservice.MPServiceModule;

/**
 * The request pipeline (NetworkApiClient, ApiRequest, ResponseListener, TokenRetryAction) against
 * the backend stand-in, over HTTP on a local port.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkPipelineTest {

    static final String EMAIL = "mario.rossi@example.com";
    static final String PASSWORD = "Secret-123";

    BackendServer backend;
    Account account;
    NetworkApiClient client;
    SessionManager session;

    /** Records what the pipeline hands a screen. */
    static class Recorder<O extends GenericResponse> extends ResponseListener<O> {
        /**
         * Both onSuccess and deliverResult set done, so await ends on either path; the test then
         * tells the paths apart by success or errorCode.
         */
        O success;
        O errorPayload;
        String errorCode;
        boolean done;
        /**
         * Set only by hideProgress, which the error test expects to be called.
         */
        boolean progressHidden;

        @Override public void onSuccess(O response) { success = response; done = true; }
        @Override public void deliverResult(O payload, String code) { errorPayload = payload; errorCode = code; done = true; }
        @Override public void hideProgress() { progressHidden = true; }
        /**
         * Queueing is ignored; only the outcome is recorded.
         */
        @Override public void onRequestQueued() { }
    }

    @Before
    public void setUp() throws Exception {
        // The server is started with 0 and baseUrl() is used for its address afterwards, so no
        // fixed port is assumed.
        backend = new BackendServer().start(0);
        account = backend.state().addAccount(EMAIL, PASSWORD);
        // On a device the system creates the manifest's providers before the application starts.
        Robolectric.setupContentProvider(SecureStorageProvider.class);
        Context context = ApplicationProvider.getApplicationContext();
        session = SessionManager.getInstance();
        // The server's URL fills both URL positions of init.
        session.init(context, 0, backend.baseUrl(), null, false, null, null, backend.baseUrl(), false, false);
        client = new NetworkApiClient(context);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static <O extends GenericResponse> Recorder<O> await(Recorder<O> recorder) throws InterruptedException {
        // Waits up to 15 seconds, idling the main looper so responses posted there reach the
        // Recorder.
        long end = System.currentTimeMillis() + 15000;
        while (!recorder.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails with "no reply" if neither callback ran in time.
        assertTrue("no reply", recorder.done);
        return recorder;
    }

    AuthenticationRequest login(String password) {
        AuthenticationRequest request = new AuthenticationRequest();
        request.getBody().setUsername(EMAIL);
        // The password goes out as its PBKDF2-derived key, the same form signIn stores as the
        // credentials.
        request.getBody().setPassword(CryptoUtil.deriveKeyPbkdf2(password));
        return request;
    }

    /** Logs in as the login screen does and keeps the session. */
    void signIn() throws InterruptedException {
        Recorder<AuthenticationResponse> auth = await(recordAuthenticate(login(PASSWORD)));
        session.setCredentials(EMAIL, CryptoUtil.deriveKeyPbkdf2(PASSWORD));
        // Storing the user data, ticket ID and loyalty session ID from the reply lets later calls
        // carry this user's ticket, as the user-ticket test checks.
        session.setUserSession(auth.success.getBody().getUserData(), auth.success.getBody().getTicketID(), auth.success.getBody().getLoyaltySessionID());
    }

    Recorder<AuthenticationResponse> recordAuthenticate(AuthenticationRequest request) {
        Recorder<AuthenticationResponse> recorder = new Recorder<>();
        client.authenticate(request, recorder);
        return recorder;
    }

    @Test
    public void userTicketCallReturnsTheSignedInUsersData() throws Exception {
        signIn();
        RefreshUserRequest request = new RefreshUserRequest();
        Recorder<RefreshUserResponse> refresh = new Recorder<>();
        client.refreshUser(request, refresh);

        await(refresh);
        // After sending, the request's credential carries the session's user ticket, so the
        // pipeline filled it in.
        assertEquals(session.getUserTicket(), request.getCredential().getTicketID());
        assertEquals(EMAIL, refresh.success.getBody().getUserData().getSecurityData().getEmail());
        assertTrue(session.isRegistered());
    }

    @Test
    public void systemTicketCallLogsTheSystemUserInAndIsSentAgain() throws Exception {
        Recorder<RetrieveApplicationSettingsResponse> settings = new Recorder<>();
        client.retrieveApplicationSettings(new RetrieveApplicationSettingsRequest(), settings);

        await(settings);
        assertNull(settings.errorCode);
        assertNotNull(settings.success.getBody().getSecurity().getPublicKey());
        // The test does no login, yet a non-empty system ticket and no user ticket show that the
        // pipeline logged in as the system user on its own.
        assertNotEquals("", session.getSystemTicket());
        assertNull(session.getUserTicket());
    }

    @Test
    public void signedCallCarriesTheHmacOfIdentityDeviceRequestAndPublicKey() throws Exception {
        String publicKey = backend.state().settings.getAsJsonObject("security").get("publicKey").getAsString();
        session.setPublicKey(publicKey);
        // The session key is set to EMAIL, the same identity that hmac signs.
        session.setSessionKey(EMAIL);
        AuthenticationRequest request = login(PASSWORD);

        assertNotNull(await(recordAuthenticate(request)).success);
        Credential credential = request.getCredential();
        // The pipeline's hash must equal the one recomputed from the request's final device and
        // request IDs.
        assertEquals(hmac(publicKey, credential), credential.getHash());
        assertEquals(EMAIL, credential.getUsername());
    }

    /** The hash the backend expects of a credential signed for EMAIL. */
    static String hmac(String publicKey, Credential credential) throws Exception {
        StringBuilder everyOther = new StringBuilder();
        // Keeps the characters at even positions: a key "abcdef" gives "ace".
        for (int i = 0; i < publicKey.length(); i += 2) everyOther.append(publicKey.charAt(i));
        // The parts are joined without separators. For device D1, request R1 and key abcdef this
        // gives username= followed by EMAIL, then device_id=D1request=R1ace.
        String signed = "username=" + EMAIL + "device_id=" + credential.getDeviceID() + "request=" + credential.getRequestID() + everyOther;
        // Without libMPServiceModule its replacement hands out the signing key.
        byte[] key = Base64.getDecoder().decode(MPServiceModule.getString(false));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        // The MAC is taken over the Base64 encoding of the UTF-8 bytes, not over the bytes
        // themselves.
        byte[] hmac = mac.doFinal(Base64.getEncoder().encode(signed.getBytes(StandardCharsets.UTF_8)));
        StringBuilder hex = new StringBuilder();
        // Each of the 32 MAC bytes becomes two lowercase hex digits, negative bytes included (-1
        // gives ff), so the result has 64 characters.
        for (byte b : hmac) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    @Test
    public void signedCallSentAgainAfterTheSystemLoginIsSignedForItsNewRequestId() throws Exception {
        String publicKey = backend.state().settings.getAsJsonObject("security").get("publicKey").getAsString();
        session.setPublicKey(publicKey);
        session.setSessionKey(EMAIL);
        CreateUserRequest request = new CreateUserRequest();
        Recorder<CreateUserResponse> create = new Recorder<>();
        client.createUser(request, create);

        await(create);
        // sent again with the system ticket of a new login
        assertEquals(session.getSystemTicket(), request.getCredential().getTicketID());
        assertNotEquals("", session.getSystemTicket());
        // The hash is recomputed from the credential as finally sent. So the resent call must have
        // been signed again for its new request ID, not kept from the first attempt.
        assertEquals(hmac(publicKey, request.getCredential()), request.getCredential().getHash());
    }

    @Test
    public void expiredTicketOfARestCallIsRenewedByLoggingInAgain() throws Exception {
        // One unread notification (read 0) is what makes the expected count 1 after renewal.
        account.notifications.add(JsonParser.parseString("{\"id\":\"n1\",\"read\":0}").getAsJsonObject());
        signIn();
        String oldTicket = session.getUserTicket();
        // Tickets expire after signIn, so the refresh can only succeed with a new ticket; the last
        // assertion checks that it differs from the old one.
        backend.state().expireTickets();

        Recorder<GetRefreshUserDataResponse> refresh = new Recorder<>();
        client.getRefreshUserData(new GetRefreshUserDataRequest(), refresh);

        await(refresh);
        assertNull(refresh.errorCode);
        assertEquals(1, refresh.success.getBody().notifications);
        assertNotEquals(oldTicket, session.getUserTicket());
    }

    @Test
    public void serverErrorReachesTheListenersErrorPathWithItsPayload() throws Exception {
        Recorder<AuthenticationResponse> auth = await(recordAuthenticate(login("wrong")));

        assertNull(auth.success);
        // A wrong password yields USER_AUTH_400 both as the error code and in the payload's
        // status, with no success.
        assertEquals("USER_AUTH_400", auth.errorCode);
        assertEquals("USER_AUTH_400", auth.errorPayload.getStatus().getStatusCode());
        // The error path must also hide the progress indicator.
        assertTrue(auth.progressHidden);
    }
}

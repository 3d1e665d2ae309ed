package com.garsalio.mpay;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

import java.time.Duration;

import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.util.CryptoUtil;

import app.network.NetworkApiClient;
import app.network.ResponseListener;
import app.session.SessionManager;
import stubs.backend.BackendServer;

/**
 * Plays the host's part for the app under Robolectric: the backend stand-in on a local port, the
 * manifest's provider, and the screens started one after the other as the system would start them.
 */
final class AppHost {

    private AppHost() {
    }

    /**
     * The backend stand-in on a free port, with the application's session pointed at it.
     */
    static BackendServer startBackend() throws Exception {
        BackendServer backend = new BackendServer().start(0);
        MobilePaymentApplication app = ApplicationProvider.getApplicationContext();
        SessionManager.getInstance().init(app, 0, backend.baseUrl(), null, true, null, null, backend.baseUrl(),
                app.getResources().getBoolean(com.garsalio.enilive.R.bool.backend_sandbox), false);
        return backend;
    }

    /**
     * Runs the main thread (its clock too) until the activity starts another one; null when none is
     * started within the time.
     */
    static Intent nextStarted(Activity activity, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /**
     * The activity class the intent names, or null when that class is not in this build.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> target(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    static Activity start(Intent intent) {
        return Robolectric.buildActivity(target(intent), intent).setup().get();
    }

    /** Logs in as the login screen does and keeps the session. */
    static void signIn(String email, String password) throws InterruptedException {
        AuthenticationRequest request = new AuthenticationRequest();
        request.getBody().setUsername(email);
        request.getBody().setPassword(CryptoUtil.deriveKeyPbkdf2(password));
        AuthenticationResponse[] reply = new AuthenticationResponse[1];
        new NetworkApiClient(ApplicationProvider.getApplicationContext()).authenticate(request,
                new ResponseListener<AuthenticationResponse>() {
                    @Override public void onSuccess(AuthenticationResponse response) { reply[0] = response; }
                    @Override public void deliverResult(AuthenticationResponse payload, String code) { }
                    @Override public void hideProgress() { }
                    @Override public void onFinish2() { }
                });
        long end = System.currentTimeMillis() + 15000;
        while (reply[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no login", reply[0]);
        SessionManager session = SessionManager.getInstance();
        session.setCredentials(email, CryptoUtil.deriveKeyPbkdf2(password));
        session.setUserSession(reply[0].getBody().getUserData(), reply[0].getBody().getTicketID(), reply[0].getBody().getLoyaltySessionID());
    }
}

package com.garsalio.mpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.security.SecureStorageProvider;
import com.garsalio.mpay.library.util.CryptoUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.network.NetworkApiClient;
import app.network.ResponseListener;
import app.session.SessionManager;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * The account part's tests: the backend stand-in on a free port, the app's session pointed at it
 * and signed in through the app's own authentication call; screens are started as the app starts
 * them and driven through their views.
 */
abstract class AccountTestSupport {

    static final String EMAIL = "marco.rossi@example.com";
    static final String PASSWORD = "Segreta-2024!";

    BackendServer backend;
    Account account;

    @Before
    public void signIn() throws Exception {
        backend = new BackendServer().start(0);
        account = backend.state().addAccount(EMAIL, PASSWORD);
        Robolectric.setupContentProvider(SecureStorageProvider.class);
        Context context = ApplicationProvider.getApplicationContext();
        SessionManager session = SessionManager.getInstance();
        session.init(context, 0, backend.baseUrl(), null, false, null, null, backend.baseUrl(), false, false);
        AuthenticationRequest request = new AuthenticationRequest();
        request.getBody().setUsername(EMAIL);
        request.getBody().setPassword(CryptoUtil.deriveKeyPbkdf2(PASSWORD));
        AuthenticationResponse[] reply = new AuthenticationResponse[1];
        new NetworkApiClient(context).authenticate(request, new ResponseListener<AuthenticationResponse>() {
            @Override public void onSuccess(AuthenticationResponse response) { reply[0] = response; }
            @Override public void deliverResult(AuthenticationResponse payload, String code) { }
            @Override public void hideProgress() { }
            @Override public void onFinish2() { }
        });
        waitFor("sign-in", () -> reply[0] != null);
        session.setCredentials(EMAIL, CryptoUtil.deriveKeyPbkdf2(PASSWORD));
        session.setUserSession(reply[0].getBody().getUserData(), reply[0].getBody().getTicketID(), reply[0].getBody().getLoyaltySessionID());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main thread until the condition holds (replies come on the network's threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("waited in vain for " + what, condition.getAsBoolean());
    }

    /** Waits until the screen starts another and returns that intent, of the named class. */
    static Intent awaitStarted(Activity from, String className) {
        waitFor(className, () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(className, intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen of the intent, as the system would. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first view of the type under root, or null. */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}

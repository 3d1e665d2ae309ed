package com.garsalio.mpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.model.ApplicationSettings;
import com.gigya.android.sdk.Gigya;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.gigya.GigyaAccount;
import app.session.SessionManager;
import app.session2.AppSession;
import format.GsonProvider;
import stubs.backend.BackendServer;

/**
 * The registration part's tests: the backend stand-in on a free port, the app's session pointed
 * at it with the backend's settings, and a fresh sign-in service; screens are started as the app
 * starts them and driven through their views.
 */
abstract class RegistrationTestSupport {

    static final String EMAIL = "giulia.bianchi@example.com";
    static final String PASSWORD = "Segreta-2024!";

    BackendServer backend;
    Gigya<GigyaAccount> gigya;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start(0);
        SessionManager.getInstance().init(ApplicationProvider.getApplicationContext(), 0, backend.baseUrl(), null, true,
                "client", null, backend.baseUrl(), false, false);
        gigya = new Gigya<>(GigyaAccount.class);
        SessionManager.getInstance().setGigya(gigya);
        loadSettings();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The settings the splash screen loads from the backend. */
    void loadSettings() {
        AppSession.getInstance().setApplicationSettings(GsonProvider.createGson().fromJson(backend.state().settings, ApplicationSettings.class));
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

    /** The message dialog the screen shows, or null. */
    static MessageDialog dialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog && ((DialogFragment) fragment).getDialog() != null) {
                return (MessageDialog) fragment;
            }
        }
        return null;
    }

    /** The button shown on the screen that reads the label, as the user finds it. */
    static android.view.View button(Activity screen, int label) {
        String text = screen.getString(label);
        android.view.View found = button(screen.getWindow().getDecorView(), text);
        assertNotNull("no button reads " + text, found);
        return found;
    }

    private static android.view.View button(android.view.View view, String text) {
        if (view instanceof android.widget.Button && view.isShown() && text.contentEquals(((android.widget.Button) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = button(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static MessageDialog awaitDialog(FragmentActivity activity) {
        waitFor("a dialog", () -> dialog(activity) != null);
        MessageDialog dialog = dialog(activity);
        assertNotNull(dialog);
        return dialog;
    }
}

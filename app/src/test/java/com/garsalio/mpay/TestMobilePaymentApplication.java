package com.garsalio.mpay;

import android.content.pm.ProviderInfo;

import com.facebook.internal.FacebookInitProvider;
import com.garsalio.mpay.library.security.SecureStorageProvider;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The application as Robolectric starts it (its Test* name is picked up in place of
 * MobilePaymentApplication): the device's key store (the stand-in AndroidKeyStore provider) is
 * registered and the manifest's providers are created first, as the system does on a device, which
 * Robolectric leaves undone before Application.onCreate.
 */
public class TestMobilePaymentApplication extends MobilePaymentApplication implements TestLifecycleApplication {

    /** The runtime's handler that stands behind every thread on a device: it prints the exception. */
    private static final Thread.UncaughtExceptionHandler RUNTIME_HANDLER = (thread, e) -> e.printStackTrace();

    @Override
    public void onCreate() {
        // Crashlytics hands an uncaught exception on to the handler it finds, and ends the process
        // when there is none, as on no device.
        Thread.setDefaultUncaughtExceptionHandler(RUNTIME_HANDLER);
        // The device's key store, which SecureStorage keeps its key in.
        stubs.keystore.AndroidKeyStoreProvider.install();
        ProviderInfo info = new ProviderInfo();
        info.authority = getPackageName() + ".securestorage";
        new SecureStorageProvider().attachInfo(this, info);
        ProviderInfo facebook = new ProviderInfo();
        facebook.authority = getPackageName() + ".FacebookInitProvider";
        new FacebookInitProvider().attachInfo(this, facebook);
        super.onCreate();
        // The file provider keeps the roots of the first test's data folder for the whole run; a
        // launch reads this one's, as a new process does.
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A launch: the home looks up the stations near the user again, as in a new process.
        app.session2.AppSession.getInstance().setGpsActive(true);
        // Coil's shared image loader, made anew for each test and loading on the main thread: the
        // default one outlives its test and decodes on pool threads, whose writes to an image's
        // painter race the composition showing it ("Unsupported concurrent change during
        // composition"), after which the screen no longer updates.
        coil3.SingletonImageLoader.setUnsafe(new coil3.ImageLoader.Builder(this)
                .coroutineContext(kotlinx.coroutines.Dispatchers.getMain().getImmediate()).build());
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * The request queue lives on across tests (one per process): a test's requests still running
     * at its end are cancelled, so their replies don't reach the next test's screens.
     */
    @Override
    public void afterTest(Method method) {
        try {
            Field instance = app.network.VolleyQueue.class.getDeclaredField("instance");
            instance.setAccessible(true);
            Object volley = instance.get(null);
            if (volley != null) {
                Field queue = app.network.VolleyQueue.class.getDeclaredField("queue");
                queue.setAccessible(true);
                ((com.android.volley.RequestQueue) queue.get(volley)).cancelAll(request -> true);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

package com.garsalio.mpay;

import android.content.pm.ProviderInfo;

import androidx.compose.ui.platform.AndroidUiDispatcher;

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

    /**
     * Compose's main-thread dispatcher (AndroidUiDispatcher.Main, made once a sandbox: the screens'
     * Recomposers and the snapshot manager that tells them of a state set outside composition run
     * on it) posts its waiting work once, to the main looper and the Choreographer, and marks it
     * posted. Robolectric's reset after a test clears both; when a test ended with that work
     * posted, the marks stayed set, nothing was posted again and no screen of a later test
     * recomposed (a popup's state was set and never drawn). The posts the reset dropped are made
     * again, as on a device, where nothing clears them.
     */
    @Override
    public void beforeTest(Method method) {
        try {
            Field main = AndroidUiDispatcher.class.getDeclaredField("Main$delegate");
            main.setAccessible(true);
            if (!((kotlin.Lazy<?>) main.get(null)).isInitialized()) {
                return;
            }
            AndroidUiDispatcher ui = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain()
                    .get(kotlin.coroutines.ContinuationInterceptor.Key);
            synchronized (field(ui, "lock")) {
                android.os.Handler handler = (android.os.Handler) field(ui, "handler");
                Object callback = field(ui, "dispatchCallback");
                if ((Boolean) field(ui, "scheduledTrampolineDispatch") && !handler.hasCallbacks((Runnable) callback)) {
                    handler.post((Runnable) callback);
                }
                if ((Boolean) field(ui, "scheduledFrameDispatch")) {
                    ui.getChoreographer().removeFrameCallback((android.view.Choreographer.FrameCallback) callback);
                    ui.getChoreographer().postFrameCallback((android.view.Choreographer.FrameCallback) callback);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(AndroidUiDispatcher ui, String name) throws ReflectiveOperationException {
        Field field = AndroidUiDispatcher.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(ui);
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

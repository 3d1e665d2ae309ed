package executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Creates handlers bound to the main thread.
 */
final class MainHandler {
    static Handler create() {
        return new Handler(Looper.getMainLooper());
    }
}

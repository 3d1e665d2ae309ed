package com.android.sdk.agiprima

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.android.sdk.agiprima.prefs.PrefUtils
import com.android.sdk.agiprima.sdk.SDKParams
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.news.NewsServer

/** The local news server on the port the base URL names, and a wait that runs the main looper. */
object NewsTestSupport {
    private var server: NewsServer? = null

    fun startServer(): NewsServer {
        server?.stop()
        // The AndroidViewModel factory is a process-wide singleton holding the first test's Application
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        SDKParams.key = NewsServer.DEFAULT_KEY
        SDKParams.settings = null
        PrefUtils.preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("SDKPrefUtils.SHARED_PREFERENCES_NAME", 0)
        return NewsServer().start(NewsServer.DEFAULT_PORT).also { server = it }
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}

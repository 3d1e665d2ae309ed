/*
 * Configures and launches an embedded news SDK from a host FragmentActivity. The host first calls
 * configureWith to store the key in SDKParams and clear any cached settings. It then calls
 * loadWith to get a Builder whose setters collect display options. build, getTicker and
 * setNotificationState each check that the key is non-empty, then obtain settings (cached in
 * SDKParams or validated through ApiUtils) before acting. build copies the options into SDKParams
 * and the SDKConfig, then either hands the config to a listener or opens the main screen or a
 * detail screen.
 */
package com.android.sdk.agiprima.sdk

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.enums.ItemKey
import com.android.sdk.agiprima.main.main.SDKMainActivity
import com.android.sdk.agiprima.main.newsDetail.NewsDetailActivity
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.models.SDKColors
import com.android.sdk.agiprima.models.Settings
import com.android.sdk.agiprima.prefs.PrefUtils

import io.paperdb.Paper

/**
 * Holds the push content and deep link chosen in Builder.build and starts the SDK screens; its
 * init block must run before any preference or Paper access.
 */
class SDKConfig(
    private val activity: FragmentActivity
) {
    /**
     * Called with the config and a null message on success, or with a null config and an error
     * message on failure.
     */
    interface SDKConfigListener {
        fun onResponse(config: SDKConfig?, message: String?)
    }
    /**
     * On success the message is null; on any failure the list is empty and the message carries the
     * error.
     */
    interface OnDataChangedListener {
        fun onChanged(items: MutableList<Hit>, message: String?)
    }

    class Builder(private val activity: FragmentActivity) {
        /**
         * Created eagerly, so loadWith already initialises Paper and PrefUtils through SDKConfig's
         * init block.
         */
        private val config: SDKConfig = SDKConfig(activity)
        private var apiUtils: ApiUtils = ApiUtils(activity)

        private var backName: String = "Indietro"
        private var colors: SDKColors = SDKColors()
        private var deepLink: Uri? = null
        /**
         * Default of 56 dp converted to pixels with the system density, e.g. density 3.0 gives 168
         * px.
         */
        private var navBarHeight: Int = (56 * Resources.getSystem().displayMetrics.density).toInt()
        private var notificationState: Boolean = false
        private var pushContent: String? = null

        fun setBackName(backName: String): Builder {
            this.backName = backName
            return this
        }

        fun setColors(colors: SDKColors): Builder {
            this.colors = colors
            return this
        }

        fun setPushContent(pushContent: String): Builder {
            this.pushContent = pushContent
            return this
        }

        fun setDeepLink(deepLink: Uri?): Builder {
            this.deepLink = deepLink
            return this
        }

        fun setNavBarHeight(navBarHeight: Int): Builder {
            // The argument is in dp and is converted here, e.g. 48 at density 2.0 stores 96 px;
            // toInt drops any fraction.
            this.navBarHeight = (navBarHeight * Resources.getSystem().displayMetrics.density).toInt()
            return this
        }

        /**
         * Returns Unit rather than Builder, so it ends a setter chain. The key is checked first,
         * then the settings are loaded, and only then is the push state sent.
         */
        fun setNotificationState(state: Boolean, listener: SDKConfigListener) {
            this.notificationState = state

            SDKParams.key?.let {
                if (it.isNotEmpty()) {
                    config.getSettings { settings, message ->
                        settings?.let {
                            // Push is only changed when push_enabled is "yes", compared ignoring
                            // case; otherwise no request is sent and the listener gets an error.
                            if (it.push_enabled.equals("yes", true)) {
                                if (notificationState)
                                    apiUtils.enablePush { success, message ->
                                        listener.onResponse(if(success) config else null, if(success) null else message)
                                    } else
                                    apiUtils.disablePush { success, message ->
                                        listener.onResponse(if(success) config else null, if(success) null else message)
                                    }
                            } else listener.onResponse(null, "Push not enabled")
                        } ?: listener.onResponse(null, message)
                    }
                    // Returning here keeps a valid key from also reaching the SDK-key error below;
                    // only a null or empty key gets there.
                    return
                }
            }
            listener.onResponse(null, config.getSdkError())
        }

        /**
         * Loads settings before fetching the ticker, so a failed settings load reports its message
         * without calling the ticker API.
         */
        fun getTicker(collection: String, limit: Int, listener: OnDataChangedListener) {
            SDKParams.key?.let {
                if (it.isNotEmpty()) {
                    config.getSettings { settings, message ->
                        settings?.let {
                            apiUtils.getTicker(collection, limit, {
                                // A null result from the API becomes an empty mutable list, so
                                // listeners never receive null.
                                listener.onChanged(it.orEmpty().toMutableList(), null)
                            }, {
                                listener.onChanged(mutableListOf(), it)
                            })
                        } ?: listener.onChanged(mutableListOf(), message)
                    }

                    return
                }
            }
            listener.onChanged(mutableListOf(), config.getSdkError())
        }

        /**
         * Persists the new state in PrefUtils only when the response carries no message, which is
         * how setNotificationState reports success.
         */
        fun setNotificationToggle(state: Boolean, listener: SDKConfigListener) {
            setNotificationState(state, object : SDKConfigListener {
                override fun onResponse(config: SDKConfig?, message: String?) {
                    if (message.isNullOrEmpty())
                        PrefUtils.setPushEnabled(state)
                    listener.onResponse(config, message)
                }
            })
        }

        /**
         * Options are written to SDKParams only after settings load successfully, so a failed load
         * leaves the previous global values in place. When settings fail and there is no listener,
         * a toast shows the message if there is one.
         */
        fun build(listener: SDKConfigListener?) {
            SDKParams.key?.let {
                if (it.isNotEmpty()) {
                    config.getSettings { settings, message ->
                        settings?.let {
                            config.pushContent = pushContent
                            config.deepLink = deepLink
                            SDKParams.colors = colors
                            SDKParams.backName = backName
                            SDKParams.navBarHeight = navBarHeight
                            SDKParams.packageName = activity.packageName

                            // Without a listener the SDK opens its own screen
                            listener?.onResponse(config, null) ?: run {
                                // With neither push content nor a deep link, the main screen
                                // opens. With either one, startDetailActivity runs, and it starts
                                // nothing if neither value contains an agi marker.
                                if (
                                    pushContent.isNullOrEmpty() && deepLink == null
                                ) config.startMainActivity() else if (
                                    !pushContent.isNullOrEmpty() || deepLink != null
                                ) config.startDetailActivity()
                            }
                        } ?: listener?.onResponse(null, message)
                            ?: message?.let { config.showError(it) }
                    }
                    return
                }
            }
            // A missing or empty key goes to the listener as an error string, or without a
            // listener appears as a toast built from the same resource.
            listener?.onResponse(null, config.getSdkError())
                ?: config.showError(activity.getString(R.string.error_sdk_key))
        }

        /**
         * Passes no listener, so a successful build opens an SDK screen itself.
         */
        fun build() {
            build(null)
        }
    }

    private var deepLink: Uri? = null
    private var pushContent: String? = null

    /**
     * True when the push content contains either "agi:agiselection" or "agi:sur".
     */
    private val isPushContent: Boolean
        get() = !pushContent.isNullOrEmpty() && (pushContent?.contains("agi:agiselection") == true || pushContent?.contains("agi:sur") == true)

    // Only the last path segment of the deep link identifies the content
    private val isDeepLinkContent: Boolean
        get() {
            // For "a/b/c" this yields "c"; a string with no slash is returned whole.
            val deepLink = deepLink?.toString()?.substringAfterLast("/")
            return deepLink != null && this.deepLink != null && (deepLink.contains("agi:agiselection") || deepLink.contains("agi:sur"))
        }

    init {
        Paper.init(activity)
        PrefUtils.preferences =
            activity.getSharedPreferences("SDKPrefUtils.SHARED_PREFERENCES_NAME", Context.MODE_PRIVATE)
    }

    private fun showError(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    private fun getSdkError(): String {
        return this.activity.getString(R.string.error_sdk_key)
    }

    /**
     * Push content is checked before the deep link, so when both are set and the push content
     * matches, the deep link is ignored. Only "agi:agiselection" selects AGI_SELECT; content
     * matched by "agi:sur" is sent as NEWS.
     */
    fun startDetailActivity() {
        if (!pushContent.isNullOrEmpty() && isPushContent) {
            activity.startActivity(Intent(activity, NewsDetailActivity::class.java).apply {
                putExtra("NewsDetailActivity.NEWS_ITEM_KEY", Hit(pushContent))
                putExtra(
                    "NewsDetailActivity.ITEM_TYPE_KEY",
                    if (pushContent != null && pushContent?.contains("agi:agiselection") == true)
                        ItemKey.AGI_SELECT else ItemKey.NEWS
                )
                putExtra("NewsDetailActivity.HAS_CALLBACK", false)
            })
        } else if (isDeepLinkContent) {
            // Recomputes the same last segment that isDeepLinkContent tested, and that segment
            // becomes the Hit.
            val deepLink = deepLink?.toString()?.substringAfterLast("/")

            activity.startActivity(Intent(activity, NewsDetailActivity::class.java).apply {
                putExtra("NewsDetailActivity.NEWS_ITEM_KEY", Hit(deepLink))
                putExtra(
                    "NewsDetailActivity.ITEM_TYPE_KEY",
                    if (deepLink != null && deepLink.contains("agi:agiselection")) ItemKey.AGI_SELECT else ItemKey.NEWS
                )
                putExtra("NewsDetailActivity.HAS_CALLBACK", false)
            })
        }
    }

    /**
     * Does nothing when no settings are cached; on the build path getSettings has just stored
     * them.
     */
    fun startMainActivity() {
        SDKParams.settings?.let {
            activity.startActivity(Intent(activity, SDKMainActivity::class.java).apply {
                putExtra("MainActivity.SETTINGS_KEY", it)
            })
        }
    }

    // Uses the cached settings, otherwise validates them through the API
    private fun getSettings(response: (Settings?, String?) -> Unit) {
        SDKParams.settings?.let {
            response(it, null)
        } ?: ApiUtils(activity).validateSettings({
            // Cached before responding, so later getSettings calls skip the API until
            // configureWith clears the cache.
            SDKParams.settings = it
            response(it, null)
        }, {
            response(null, it)
        })
    }


    companion object {
        @JvmStatic
        fun configureWith(key: String) {
            SDKParams.key = key
            // Clearing the cache forces the next call to validate the new key through the API.
            SDKParams.settings = null
        }

        @JvmStatic
        fun loadWith(activity: FragmentActivity): Builder {
            return Builder(activity)
        }
    }
}

/*
 * Hosts an HTML challenge page in a locked-down WebView and turns the URLs it loads into actions
 * for a ChallengeActivityHtml. init disables JavaScript, content access and caching, then installs
 * its private client through setWebViewClientInternal, since the public setter ignores callers.
 * Each loaded URL goes through intercept, which strips the challenge prefix and reads the query.
 * onLoadResource then reports cancel, resend, an empty entry or the entered code to
 * challengeActivityHTML.
 */
package com.quamera.igfs_3ds_sdk_android.activities

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

class SdkWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {
    private val TAG = SdkWebView::class.java.name

    /**
     * Settings are changed through super.getSettings() because this class's own getSettings
     * returns null.
     */
    init {
        super.getSettings()!!.javaScriptEnabled = false
        super.getSettings()!!.allowContentAccess = false
        super.getSettings()!!.cacheMode = WebSettings.LOAD_NO_CACHE
        setWebViewClientInternal(SDKWebViewClient())
    }

    companion object {
        /**
         * Compared ignoring case against loaded URLs; private, and readable only through
         * htmlVerify.
         */
        private var HtmlVerify = "HTTPS://EMV3DS/challenge"

        val htmlVerify: String get() = HtmlVerify
    }

    /**
     * Outside callers get null here, so they cannot change the settings fixed in init.
     */
    override fun getSettings(): WebSettings? {
        return null
    }

    override fun setWebViewClient(client: WebViewClient) {
        // Prevent any client from being replaced
    }

    override fun addJavascriptInterface(`object`: Any, name: String) {
        // Prevent any JavaScript interface from being added
    }

    /**
     * The only path to the real setter; init uses it to install SDKWebViewClient.
     */
    protected fun setWebViewClientInternal(client: WebViewClient) {
        // Real webView setup
        super.setWebViewClient(client)
    }

    private inner class SDKWebViewClient : WebViewClient() {
        override fun onLoadResource(view: WebView, url: String) {
            Log.d(TAG, "onLoadResource: URL")
            // Log the URL in 1000-character chunks
            for (i in 0..url.length / 1000) {
                Log.d(TAG, url.substring(i * 1000, minOf((i + 1) * 1000, url.length)))
            }
            val uri = Uri.parse(url);
            // For a challenge URL, intercept already forwards the raw query string, so the
            // activity may get that string and then one of the values below.
            val payload = intercept(uri)
            if (url.contains("cancel=cancel")) {
                Log.d(TAG, "cancel")
                challengeActivityHTML.fromWebView("cancel")
            } else if (url.contains("resend=resend")) {
                Log.d(TAG, "resend")
                challengeActivityHTML.fromWebView("resend")
            } else if (payload != null && payload == "") {
                Log.d(TAG, "Empty")
                challengeActivityHTML.fromWebView("")
            } else if (payload != null && payload != "") {
                Log.d(TAG, "HTML Challenge code entered is =$payload")
                challengeActivityHTML.fromWebView(payload)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.d(TAG, "url=$url")
            // Only the bare prefix goes to the default handling; returning false lets the WebView
            // load any other URL itself.
            if (url.compareTo(htmlVerify, ignoreCase = true) == 0) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            return false
        }

        private fun intercept(uri: Uri): String? {
            val url = uri.toString()
            Log.d(TAG, "IN:intercept")
            Log.d(TAG, "url lenght -> " + url.length)
            // Log the URL in 1000-character chunks
            for (i in 0..url.length / 1000) {
                Log.d(TAG, url.substring(i * 1000, minOf((i + 1) * 1000, url.length)))
            }
            val intercepted: Boolean = url.lowercase().startsWith(Companion.htmlVerify.lowercase())

            Log.d(TAG, "intercept=:$intercepted")
            if (intercepted) {
                val readQuerString: String
                readQuerString = if ((url.startsWith(Companion.htmlVerify))) {
                    url.replace(Companion.htmlVerify + "?", "")
                } else {
                    url.replace(Companion.htmlVerify.lowercase() + "?", "")
                }
                Log.d(TAG, "QuerString Read")
                challengeActivityHTML.fromWebView(readQuerString)

                if (url.startsWith("https://EMV3DS/challenge", ignoreCase = true)) {
                    val challengeCode = uri.getQueryParameter("challengeDataEntry")
                    Log.d(TAG, "challengeCode=" + challengeCode)
                    val submit = uri.getQueryParameter("confirm")
                    Log.d(TAG, "submit=" + submit)
                    // With confirm=confirm in any case the entry is returned, which is null if
                    // challengeDataEntry is absent; a missing confirm fails equals and is logged
                    // as unknown.
                    if (submit.equals("confirm", ignoreCase = true)) {
                        Log.d("DEBUG", challengeCode.toString())
                        return challengeCode
                    } else if (submit.equals(
                            "confirm",
                            ignoreCase = true
                        )
                    ) {
                        return null
                    } else {
                        Log.e("ERROR", "Unknown action[$submit/$challengeCode]")
                    }
                }
                return null
            }
            Log.d(TAG, "It is form post data")
            Log.d(TAG, "FAILED intercept")
            return null
        }
    }

    /**
     * Must be set before the first page loads, because any resource load before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var challengeActivityHTML: ChallengeActivityHtml
}

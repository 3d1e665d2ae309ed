package weblogin

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Sign in with Apple in a web page: the authorization request's settings. */
object OAuthConfig {
    val authorizationEndpoint = "https://appleid.apple.com/auth/authorize"
    val clientId = "com.garsalio.enilive"
    val scope = "name%20email"
    val redirectUri = "enilive://apple-login"
}

/** Told the authorization code once the web sign-in reaches the redirect address. */
interface LoginWebListener {
    fun onWebLoginRedirect(authorizationCode: String)
}

/**
 * Keeps the sign-in pages in the web view and hands the "code" of the redirect address to the
 * listener, on the activity's main thread.
 */
class OAuthWebViewClient(private val activity: Activity, private val listener: LoginWebListener) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if (!url.toString().startsWith(OAuthConfig.redirectUri)) {
            return false
        }
        val code = url.getQueryParameter("code")
        if (!code.isNullOrEmpty()) {
            activity.runOnUiThread { listener.onWebLoginRedirect(code) }
        }
        return true
    }
}

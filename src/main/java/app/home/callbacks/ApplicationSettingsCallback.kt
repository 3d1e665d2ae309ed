package app.home.callbacks

import app.network.ResponseListener
import app.session.SessionManager
import app.session2.AppSession
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsResponse

/**
 * ResponseListener for retrieving the application settings from the server.
 *
 * onSuccess: stores the application settings in [AppSession] and, when security settings
 * are present, updates the public key in [SessionManager].
 * deliverResult / hideProgress / onRequestQueued: no-op (errors are silently ignored).
 */
class ApplicationSettingsCallback : ResponseListener<RetrieveApplicationSettingsResponse>() {

    override fun onSuccess(response: RetrieveApplicationSettingsResponse?) {
        val settings = response?.body
        // This assignment always runs: a null response or body replaces any stored settings with
        // null.
        AppSession.getInstance().applicationSettings = settings
        // The public key changes only when security is present; otherwise the previous key stays
        // in SessionManager.
        if (response?.body?.security != null) {
            SessionManager.getInstance().setPublicKey(response.body.security.getPublicKey())
        }
    }

    override fun deliverResult(response: RetrieveApplicationSettingsResponse?, errorCode: String?) {
        // No-op: errors are silently ignored
    }

    override fun hideProgress() {
        // No-op
    }

    override fun onRequestQueued() {
        // No-op
    }
}

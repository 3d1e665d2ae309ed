package app.home.callbacks

import app.network.ResponseListener
import com.garsalio.mpay.activity.home.HomeMainComposeActivity
import com.garsalio.mpay.library.network.GenericResponse

/**
 * ResponseListener whose success calls
 * [HomeMainComposeActivity.refreshUserDataIfLoggedIn] with false.
 * deliverResult / hideProgress / onRequestQueued: no-op (errors are silently ignored).
 */
class ProgressResetCallback(
    private val activity: HomeMainComposeActivity
) : ResponseListener<GenericResponse<*>>() {

    override fun onSuccess(response: GenericResponse<*>?) {
        // This runs on any success, including a null response, and always passes false.
        activity.refreshUserDataIfLoggedIn(false)
    }

    override fun deliverResult(response: GenericResponse<*>?, errorCode: String?) {
        // No-op: errors are silently ignored
    }

    override fun hideProgress() {
        // No-op
    }

    override fun onRequestQueued() {
        // No-op
    }
}

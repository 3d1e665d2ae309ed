package app.home.callbacks

import app.network.ResponseListener
import com.garsalio.mpay.activity.home.HomeMainComposeActivity
import com.garsalio.mpay.library.network.GenericResponse

/**
 * ResponseListener for a generic activity operation.
 *
 * onSuccess: calls [HomeMainComposeActivity.refreshUser] with code 1199.
 * deliverResult: calls [HomeMainComposeActivity.handleErrorResponse].
 * hideProgress / onRequestQueued: no-op.
 */
class GenericActivityCallback(
    private val activity: HomeMainComposeActivity
) : ResponseListener<GenericResponse<*>>() {

    override fun onSuccess(response: GenericResponse<*>?) {
        // The fixed code 1199 is passed unchanged, and a null response still triggers the refresh.
        activity.refreshUser(1199)
    }

    override fun deliverResult(response: GenericResponse<*>?, errorCode: String?) {
        // Unlike the other hooks here, errors are forwarded to the activity, not dropped.
        activity.handleErrorResponse(response, errorCode)
    }

    override fun hideProgress() {
        // No-op
    }

    override fun onRequestQueued() {
        // No-op
    }
}

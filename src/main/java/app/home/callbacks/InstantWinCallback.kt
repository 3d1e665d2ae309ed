package app.home.callbacks

import android.os.Bundle
import app.network.ResponseListener
import app.session2.AppSession
import com.garsalio.mpay.activity.home.HomeMainComposeActivity
import com.garsalio.mpay.library.network.message.InstantWinResponse

/**
 * ResponseListener for instant-win operations.
 *
 * onSuccess: stores the instant-win ID, passes the incremented count to
 * [HomeMainComposeActivity.showBonusVoucherDialog] and, when a body is present,
 * opens the consolation prize via [HomeMainComposeActivity.openIstantWinActivity].
 * deliverResult: calls [HomeMainComposeActivity.handleErrorResponse2].
 * hideProgress: calls [HomeMainComposeActivity.retryLoad].
 * onRequestQueued: calls [HomeMainComposeActivity.showRequestProgress].
 */
class InstantWinCallback(
    private val activity: HomeMainComposeActivity,
    private val instantWinId: Long,
    private val retryCount: Int
) : ResponseListener<InstantWinResponse>() {

    override fun onSuccess(response: InstantWinResponse) {
        // The ID is recorded and the dialog receives retryCount + 1 (e.g. 0 becomes 1) on every
        // success, whether or not a body came back.
        AppSession.getInstance().addReceivedId(instantWinId)
        activity.showBonusVoucherDialog(retryCount + 1)
        // The consolation screen opens only when a body exists, and the bundle carries the whole
        // response.
        response.body?.let { body ->
            val bundle = Bundle()
            bundle.putBoolean("com.garsalio.mpay.ENI_LIVE_PLAY_IS_CONSOLATION_PRIZE", true)
            bundle.putSerializable("com.garsalio.mpay.ENI_LIVE_PLAY_CONSOLATION_PRIZE", response)
            activity.openIstantWinActivity(bundle)
        }
    }

    override fun deliverResult(response: InstantWinResponse?, errorCode: String?) {
        // Errors go to handleErrorResponse2, not handleErrorResponse.
        activity.handleErrorResponse2(response, errorCode)
    }

    override fun hideProgress() {
        activity.retryLoad()
    }

    override fun onRequestQueued() {
        activity.showRequestProgress()
    }
}

package app.home.callbacks

import app.network.ResponseListener
import app.session2.AppSession
import com.garsalio.mpay.activity.home.HomeMainComposeActivity
import com.garsalio.mpay.automotive.utils.AutomotiveMacros
import com.garsalio.mpay.library.network.message.CreateElectricTransactionResponse

/**
 * ResponseListener for creating EV/electric transactions.
 *
 * onSuccess: clears transaction extras and sets card status to COMPLETE.
 * deliverResult: clears transaction extras, sets card status to ERROR and forwards the error.
 * hideProgress: calls [HomeMainComposeActivity.retryLoad].
 * onRequestQueued: calls [HomeMainComposeActivity.showRequestProgress].
 */
class ElectricTransactionCallback(
    private val activity: HomeMainComposeActivity
) : ResponseListener<CreateElectricTransactionResponse>() {

    /**
     * Success and error both clear the transaction extras on activity.intent before setting the
     * card status, so neither outcome leaves them behind.
     */
    override fun onSuccess(response: CreateElectricTransactionResponse?) {
        activity.clearTransactionExtras(activity.intent)
        AppSession.getInstance().setCardStatus(AutomotiveMacros.AndroidAutoMultiCardStatus.COMPLETE)
    }

    override fun deliverResult(response: CreateElectricTransactionResponse?, errorCode: String?) {
        activity.clearTransactionExtras(activity.intent)
        AppSession.getInstance().setCardStatus(AutomotiveMacros.AndroidAutoMultiCardStatus.ERROR)
        // The ERROR status is set before the error is forwarded to the activity.
        activity.handleErrorResponse(response, errorCode)
    }

    override fun hideProgress() {
        activity.retryLoad()
    }

    override fun onRequestQueued() {
        activity.showRequestProgress()
    }
}

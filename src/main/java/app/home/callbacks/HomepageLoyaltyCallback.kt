package app.home.callbacks

import app.network.ResponseListener
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetHomepageLoyaltyLightResponse

/**
 * ResponseListener for fetching the homepage loyalty light status.
 *
 * onSuccess: walks the nullable response chain and passes the body to the lambda.
 * deliverResult: no-op (errors are silently ignored).
 * hideProgress: passes a null body with isErrorNetwork=false.
 * onRequestQueued: passes a null body with isErrorNetwork=true.
 */
class HomepageLoyaltyCallback(
    private val onHomepageLoyaltyLightResponse: (GetHomepageLoyaltyLightResponse.HomepageLoyaltyLight?, Boolean) -> Unit
) : ResponseListener<GetHomepageLoyaltyLightResponse>() {

    override fun onSuccess(response: GetHomepageLoyaltyLightResponse?) {
        // A null response or body calls nothing, so the lambda may never run for this request.
        response?.body?.let { body ->
            onHomepageLoyaltyLightResponse(body, false)
        }
    }

    override fun deliverResult(response: GetHomepageLoyaltyLightResponse?, errorCode: String) {
        // No-op: errors are silently ignored
    }

    override fun hideProgress() {
        // The Boolean marks a network error: false here, true in onRequestQueued. Both pass a null body.
        onHomepageLoyaltyLightResponse(null, false)
    }

    override fun onRequestQueued() {
        onHomepageLoyaltyLightResponse(null, true)
    }
}

package app.home.callbacks

import app.network.ResponseListener
import com.garsalio.mpay.library.network.message.model.CurrentActivity
import com.garsalio.mpay.library.network.message.model.PromoBanner
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataResponse

/**
 * ResponseListener for refreshing user data (activities, banners, notifications).
 *
 * onSuccess: extracts activities, banners, and notification count from the response body,
 * sorting banners by their position.
 * deliverResult / hideProgress / onRequestQueued: no-op (errors are silently ignored).
 */
class RefreshUserDataCallback(
    private val onActivitiesRefreshed: (List<CurrentActivity>) -> Unit,
    private val onNotificationCountUpdated: (Int) -> Unit,
    private val onBannersUpdated: (List<PromoBanner>) -> Unit
) : ResponseListener<GetRefreshUserDataResponse>() {

    override fun onSuccess(response: GetRefreshUserDataResponse?) {
        // A null response or body fires none of the three callbacks. Otherwise all three run in
        // this order, with missing lists replaced by empty ones.
        response?.body?.let { body ->
            onActivitiesRefreshed(body.activities ?: listOf())

            // sortedWith is stable and returns a new list, so banners with equal positions keep
            // the server's order and body.banners is left unmodified.
            val sortedBanners = body.banners
                ?.sortedWith(PromoBannerPositionComparator())
                ?: listOf()
            onBannersUpdated(sortedBanners)

            onNotificationCountUpdated(body.notifications)
        }
    }

    override fun deliverResult(response: GetRefreshUserDataResponse?, errorCode: String?) {
        // No-op: errors are silently ignored
    }

    override fun hideProgress() {
        // No-op
    }

    override fun onRequestQueued() {
        // No-op
    }

    private class PromoBannerPositionComparator : Comparator<PromoBanner> {
        override fun compare(o1: PromoBanner, o2: PromoBanner): Int {
            // Ordering depends on position alone; no other field breaks ties.
            return compareValues(o1.position, o2.position)
        }
    }
}

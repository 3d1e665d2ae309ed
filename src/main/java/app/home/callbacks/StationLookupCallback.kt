/*
 * Routes the user from a station lookup result, acting only while the host activity is alive and
 * resumed. With several stations it opens a picker, and with exactly one in-range station it hands
 * that station back to the activity. Both routed paths switch off the GPS flag in AppSession. A
 * missing body, an empty list or a lone out-of-range station changes nothing.
 */
package app.home.callbacks

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.network.ResponseListener
import app.session2.AppSession
import com.garsalio.mpay.activity.common.MultiGeolocatedStationActivity
import com.garsalio.mpay.activity.home.HomeMainComposeActivity
import com.garsalio.mpay.library.network.message.RetrieveStationResponse
import com.garsalio.mpay.library.network.message.model.Station

/**
 * ResponseListener for station lookup operations.
 *
 * onSuccess: while the activity is resumed, selects a single in-range station or
 * opens [MultiGeolocatedStationActivity] for multiple stations.
 * deliverResult / hideProgress / onRequestQueued: no-op (errors are silently ignored).
 */
class StationLookupCallback(
    private val activity: HomeMainComposeActivity
) : ResponseListener<RetrieveStationResponse>() {

    override fun onSuccess(response: RetrieveStationResponse?) {
        response?.body?.let { body ->
            val stationList = body.stationList
            // These lifecycle checks keep navigation from starting on a closing or backgrounded
            // screen; a result arriving then is dropped, not deferred.
            if (stationList != null && stationList.isNotEmpty() &&
                !activity.isDestroyed &&
                !activity.isFinishing &&
                activity.lifecycle.currentState == Lifecycle.State.RESUMED
            ) {
                // Any size other than one lands here, e.g. three stations open the picker, since
                // an empty list was already excluded.
                if (stationList.size != 1) {
                    // Multiple stations -- show picker
                    val bundle = Bundle()
                    // The cast requires body.stationList to be an ArrayList at runtime.
                    bundle.putParcelableArrayList(
                        "com.garsalio.mpay.station_list",
                        stationList as ArrayList<Station>
                    )
                    bundle.putBoolean("com.garsalio.mpay.IS_FROM_HOME", true)
                    activity.launchActivityClearTask(MultiGeolocatedStationActivity::class.java, bundle)
                    AppSession.getInstance().setGpsActive(false)
                } else if (!body.isOutOfRange) {
                    // Single station, in range
                    AppSession.getInstance().setGpsActive(false)
                    // With one out-of-range station nothing runs here and GPS stays active.
                    activity.onStationSelected(
                        stationList[0],
                        stationList[0]?.parkingStationDetail,
                        null,
                        true
                    )
                }
            }
        }
    }

    override fun deliverResult(response: RetrieveStationResponse?, errorCode: String?) {
        // No-op: errors are silently ignored
    }

    override fun hideProgress() {
        // No-op
    }

    override fun onRequestQueued() {
        // No-op
    }
}

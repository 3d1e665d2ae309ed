/*
 * Picks where the refuel flow goes when the screen opens. onCreate sets the flow type and the
 * header, then shows the Compose content. It then branches on the intent extras. With a station,
 * it forwards the extras to the next screen and finishes. Without one, it asks for a location fix
 * and sends the position in a station-detail request. NearestStationCallback either hands a
 * non-empty result to the base callback and closes the screen, or sets stationNotFound.
 * ComposableContent reads that flag to draw the not-found screen.
 */
package com.garsalio.mpay.activity.refuel

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.geo.GeoPoint
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.CashCommonListActivity
import com.garsalio.mpay.activity.GpsCheckActivity
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.library.network.message.RetrievePoPStationDetailRequest
import com.garsalio.mpay.library.network.message.RetrieveStationDetailResponse
import com.garsalio.mpay.library.network.message.model.LocationData
import com.garsalio.mpay.ui.composable.refuel.StationNotFound
import model.ProgressState

/**
 * The refuel entry: a station handed in goes on to its pumps (its tills for the SHOP source
 * type); without one the station nearest the user's position is looked up, and when there is
 * none the not-found screen offers the map, the station code and the home.
 */
class HomeRefuelActivity : GpsCheckActivity() {

    /**
     * Starts false, so the content area draws nothing. It is set true when no location fix arrives
     * or no station comes back, and nothing here resets it.
     */
    private val stationNotFound = mutableStateOf(false)

    @Composable
    override fun ComposableContent() {
        // Reading the state inside the composable ties the two together, so a change made from a
        // callback recomposes and shows the screen.
        if (stationNotFound.value) {
            StationNotFound(
                title = getString(R.string.no_enistation_founded),
                description = getString(R.string.find_station_position_not_found),
                onSearchInMapClick = { openHomeMap(null) },
                onInsertCodeClick = { launchActivity(InsertCodeRefuelActivity::class.java, null) },
                goToHomeClick = { routeByState(null) },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read by the station lookup's callback, which then opens the station's pumps.
        flowType = "REFUEL"
        // The close button calls routeByState(null), the same action as the not-found screen's
        // home button.
        setProgressState(
            ProgressState(
                title = getString(R.string.refuel_service),
                trailingContent = { DsCloseButton({ routeByState(null) }) }
            )
        )
        showComposableContent()
        // Only the presence of the station extra is checked. Any source type other than "SHOP",
        // including a missing one, goes to openRefuelCommonSourceList.
        if (!intent.hasExtra("com.garsalio.mpay.station")) {
            locateNearestStation()
        } else if (intent.getStringExtra("com.garsalio.mpay.source_type") == "SHOP") {
            launchActivity(CashCommonListActivity::class.java, intent.extras)
            // Finishing right after launching keeps this screen out of the back stack.
            finish()
        } else {
            openRefuelCommonSourceList(intent.extras)
            finish()
        }
    }

    private fun locateNearestStation() {
        requestCurrentLocation(object : LocationFixCallback {
            // Nothing to do when the fix starts; the screen stays on its empty content.
            override fun onStart() {
            }

            override fun onLocationReceived(point: GeoPoint) {
                // Only the user's position is filled in on the request body.
                helper.retrievePoPStationDetail(RetrievePoPStationDetailRequest().also {
                    it.body.userPosition = LocationData(point.latitude, point.longitude)
                }, NearestStationCallback())
            }

            override fun onLocationUnavailable() {
                stationNotFound.value = true
            }
        })
    }

    private inner class NearestStationCallback : StationDetailCallback() {
        override fun onSuccess(response: RetrieveStationDetailResponse?) {
            // A null response, body or list counts as not found, just like an empty list, and the
            // base onSuccess is then skipped.
            if (response?.body?.stationList.isNullOrEmpty()) {
                stationNotFound.value = true
            } else {
                super.onSuccess(response)
                // The screen closes only after the base callback has handled the station list.
                finish()
            }
        }
    }
}

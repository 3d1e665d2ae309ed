/*
 * Loads the station finder's station list and draws it on a map fragment, and turns a station tap
 * into either a detail screen or a booster completion. Every launch extra is copied into a field
 * before super.onCreate runs, so any override called from the base class already sees them. The
 * Compose content is one FrameLayout container. Once it is posted, attachMap commits the map
 * fragment into it and sends the light station request. The station response and the map's own
 * load can arrive in either order, and both call showStations, so whichever comes last draws the
 * full state.
 */
package com.garsalio.mpay.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.network.ResponseListener
import com.garsalio.enilive.R
import com.garsalio.mpay.fragment.HomeMapFragment
import com.garsalio.mpay.library.network.GenericResponse
import com.garsalio.mpay.library.network.message.RetrieveStationFinderDetailRequest
import com.garsalio.mpay.library.network.message.RetrieveStationFinderDetailResponse
import com.garsalio.mpay.library.network.message.RetrieveStationFinderLightRequest
import com.garsalio.mpay.library.network.message.RetrieveStationFinderResponse
import com.garsalio.mpay.library.network.message.model.Filter
import com.garsalio.mpay.library.network.message.model.LocationData
import com.garsalio.mpay.library.network.message.model.LoyaltyBooster
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutLoyaltyBoosterCompleteRequest
import com.garsalio.mpay.library.util.ConnectionUtil
import com.garsalio.mpay.model.IconTextFilter
import model.ProgressState
import navigation.BottomBarState

/**
 * The map tab: the stations of the station finder on the map; a station opens its detail. Opened
 * by a loyalty booster (IS_LOYALTY_BOOSTER_MAP_FLOW), a station is chosen as favourite instead and
 * its id goes back to the booster. A caller's initial filter joins the filters searched, its
 * mandatory service and evidence filter set the markers, IS_FILTER_NEAREST_POI frames the user and
 * the nearest station; a searched place (its coordinates, address and radius) is searched around
 * and, once the map is ready, marked with its radius and framed.
 */
class HomeMapActivity : LocationAwareActivity(), HomeMapFragment.MapCallback {

    /**
     * Stays null until attachMap commits the fragment; a non-null value stops any later attach.
     */
    private var mapFragment: HomeMapFragment? = null
    /**
     * Filter ids from this list go into the station request, and the whole list is also passed to
     * the fragment with every drawing.
     */
    private var filters: List<Filter> = emptyList()
    private var booster: LoyaltyBooster? = null
    /**
     * Either null or a one-element list built from INITIAL_EVIDENCE_FILTER.
     */
    private var evidenceFilters: List<IconTextFilter>? = null
    private var nearestPoi = false
    /**
     * searchLatitude and searchLongitude are set together, only when both extras are present; null
     * means the search centres on the last known location instead.
     */
    private var searchLatitude: Double? = null
    private var searchLongitude: Double? = null
    /**
     * Stays 0 when the radius extra is missing.
     */
    private var searchRadius = 0
    /**
     * Stays null until a response carries a station list, and until then showStations draws
     * nothing.
     */
    private var stations: List<LocationData>? = null
    /**
     * Set by onMapLoaded; until then the searched place is held back from the fragment.
     */
    private var mapLoaded = false

    override fun getScreenTitle(): String = "Map"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Null when the extra is missing or is not a LoyaltyBooster; the completion request then
        // carries a null booster id.
        booster = intent.getSerializableExtra(EXTRA_BOOSTER) as? LoyaltyBooster
        // A missing or non-list extra gives an empty list. The initial filter is appended only
        // when no filter shares its id: with ids [3, 5], an initial id 5 leaves the list as it is,
        // while id 7 gives [3, 5, 7].
        @Suppress("UNCHECKED_CAST")
        filters = (intent.getSerializableExtra(EXTRA_FILTERS) as? List<Filter>) ?: emptyList()
        (intent.getSerializableExtra("INITIAL_FILTER") as? Filter)?.let { initial ->
            if (filters.none { it.id == initial.id }) filters = filters + initial
        }
        evidenceFilters = (intent.getSerializableExtra("INITIAL_EVIDENCE_FILTER") as? IconTextFilter)?.let { listOf(it) }
        nearestPoi = intent.getBooleanExtra("IS_FILTER_NEAREST_POI", false)
        // Both coordinates are required, so the 0.0 defaults below are never actually used.
        if (intent.hasExtra("LATITUDE_EXTRA") && intent.hasExtra("LONGITUDE_EXTRA")) {
            searchLatitude = intent.getDoubleExtra("LATITUDE_EXTRA", 0.0)
            searchLongitude = intent.getDoubleExtra("LONGITUDE_EXTRA", 0.0)
        }
        searchRadius = intent.getIntExtra("com.garsalio.mpay.SEARCH_RADIUS", 0)
        super.onCreate(savedInstanceState)
    }

    override fun onContentReady() {
        if (!isBoosterFlow()) {
            setPageState(BottomBarState(4, true))
        }
        // When an address search text was passed, it is shown as the progress state's title.
        intent.getStringExtra("com.garsalio.mpay.ADDRESS_SEARCH_TEXT")?.let { setProgressState(ProgressState(title = it)) }
        showComposableContent()
    }

    @Composable
    override fun ComposableContent() {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                FrameLayout(context).apply {
                    id = R.id.home_map_container
                    // post delays attaching until the container has been laid out, so the fragment
                    // transaction can find home_map_container.
                    post { attachMap() }
                }
            }
        )
    }

    private fun attachMap() {
        // Attaches only once; a repeated call, or a call while the activity is finishing, does
        // nothing.
        if (mapFragment == null && !isFinishing) {
            val fragment = HomeMapFragment()
            fragment.setMapCallback(this)
            fragment.setServiceFilter(intent.getStringExtra("SERVICE_MAP_MANDATORY"))
            // Lets the commit go through even after the state has been saved, where a plain commit
            // would throw.
            fragmentManager.beginTransaction().replace(R.id.home_map_container, fragment).commitAllowingStateLoss()
            mapFragment = fragment
            // The request goes out right after the attach, so stations can come back before the
            // map has loaded.
            requestStationList()
        }
    }

    fun isBoosterFlow(): Boolean = intent.getBooleanExtra(EXTRA_BOOSTER_FLOW, false)

    private fun requestStationList() {
        val request = RetrieveStationFinderLightRequest()
        // Filters without an id are left out of the request.
        request.body.filters = filters.mapNotNull { it.id?.toLong() }
        // A searched place takes priority over the device location; with neither, the request
        // carries no coordinates.
        if (searchLatitude != null) {
            request.body.latitude = searchLatitude
            request.body.longitude = searchLongitude
        } else lastLocation?.let {
            request.body.latitude = it.latitude
            request.body.longitude = it.longitude
        }
        helper.retrieveStationFinderLight(request, object : ResponseListener<RetrieveStationFinderResponse>() {
            override fun onRequestQueued() = showProgressIndicator()
            override fun hideProgress() = this@HomeMapActivity.hideProgress()
            override fun deliverResult(errorPayload: RetrieveStationFinderResponse?, errorCode: String?) =
                handleErrorResponse(errorPayload, errorCode)

            override fun onSuccess(response: RetrieveStationFinderResponse?) {
                // A missing body or station list returns early and keeps any earlier list.
                stations = response?.body?.stationList ?: return
                showStations()
            }
        })
    }

    /** The searched place's marker and radius are drawn on the map, so they wait for it. */
    private fun showStations() {
        val shown = stations ?: return
        // When stations arrive first, the place is passed as null; onMapLoaded then redraws with
        // the place's coordinates.
        val place = mapLoaded && searchLatitude != null
        mapFragment?.showStations(shown, nearestPoi, if (place) searchLatitude else null, if (place) searchLongitude else null,
            searchRadius, evidenceFilters, filters)
    }

    override fun onStationSelected(location: LocationData?) {
        if (location == null) return
        if (isBoosterFlow()) {
            // In the booster flow a tap goes straight to StationClickListener with a throwaway
            // View, and no detail request is made.
            StationClickListener(this, location).onClick(View(this))
            return
        }
        val request = RetrieveStationFinderDetailRequest()
        request.body.setStaionId(location.stationId)
        helper.retrieveStationFinderDetail(request, object : ResponseListener<RetrieveStationFinderDetailResponse>() {
            override fun onRequestQueued() = showProgressIndicator()
            override fun hideProgress() = this@HomeMapActivity.hideProgress()
            override fun deliverResult(errorPayload: RetrieveStationFinderDetailResponse?, errorCode: String?) =
                handleErrorResponse(errorPayload, errorCode)

            override fun onSuccess(response: RetrieveStationFinderDetailResponse?) {
                // A response without a station ends silently, with no screen opened.
                val station = response?.body?.station ?: return
                val arg = Bundle()
                arg.putSerializable("com.garsalio.mpay.station", station)
                arg.putSerializable("com.garsalio.mpay.ENI_PARKING", response.body.parkingStationDetail)
                arg.putSerializable("ENI_CHARGE_STATION", response.body.rechargeStationDetail)
                arg.putString("PREV_ACTIVITY", "com.garsalio.mpay.HOME_MAP")
                openStationDetail(arg)
            }
        })
    }

    override fun onClusterTapped(locations: List<LocationData>?) = Unit

    override fun onVisibleStationsChanged(locations: List<LocationData>?) = Unit

    override fun onMapLoaded() {
        // The flag is set before redrawing, so this call includes the searched place.
        mapLoaded = true
        showStations()
    }

    /**
     * Completes the booster with the chosen station, then hands the station id back.
     */
    fun completeLoyaltyBooster(stationId: String?) {
        val request = PutLoyaltyBoosterCompleteRequest()
        request.body.boosterId = booster?.id
        // Each call gets a new client-generated request id.
        request.body.requestId = ConnectionUtil.generateClientId()
        request.body.pv = stationId
        helper.putLoyaltyBoosterComplete(request, object : ResponseListener<GenericResponse<*>>() {
            override fun onRequestQueued() = showProgressIndicator()
            override fun hideProgress() = this@HomeMapActivity.hideProgress()
            override fun deliverResult(errorPayload: GenericResponse<*>?, errorCode: String?) =
                handleErrorResponse(errorPayload, errorCode)

            override fun onSuccess(response: GenericResponse<*>?) {
                // The station id goes back to the caller only after the backend confirms. On an
                // error, handleErrorResponse runs and the activity stays open.
                setResult(RESULT_OK, Intent().putExtra("com.garsalio.mpay.station_id", stationId))
                finish()
            }
        })
    }

    companion object {
        const val EXTRA_BOOSTER_FLOW = "IS_LOYALTY_BOOSTER_MAP_FLOW"
        const val EXTRA_BOOSTER = "LIST_BOOSTER_DETAIL"
        const val EXTRA_FILTERS = "com.garsalio.mpay.FILTER_LIST"
    }
}

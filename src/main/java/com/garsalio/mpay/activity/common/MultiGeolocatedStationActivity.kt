/*
 * Lets the user pick one station from a list passed in the intent. onContentReady reads two flags
 * and the list, shows the content, and then sets a toolbar with a close button. Picking a station
 * either launches RefuelCommonSourceListActivity with that station in the refuel flow or opens the
 * station flow; this screen finishes in both cases. The text link opens the home map when the user
 * came from home and goes back otherwise. With an empty list, nothing is drawn.
 */
package com.garsalio.mpay.activity.common

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import helper.StationIconHelper
import model.ProgressState
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.activity.RefuelCommonSourceListActivity
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.library.network.message.model.Station
import com.garsalio.mpay.ui.composable.common.MultiGeolocatedPoiView
import java.util.ArrayList

class MultiGeolocatedStationActivity : BaseComposeActivity() {

    /**
     * Replaced only when the extra exists and decodes to non-null; otherwise it stays empty and
     * the composable draws nothing.
     */
    private var stations: List<Station> = emptyList()
    private var isFromHome = false
    private var isRefuelFlow = false

    override fun getScreenTitle(): String = localClassName

    @Composable
    override fun ComposableContent() {
        val context = LocalContext.current
        if (stations.isNotEmpty()) {
            MultiGeolocatedPoiView(
                modifier = Modifier,
                title = stringResource(R.string.select_structure_you_are_in),
                subtitle = stringResource(R.string.where_find_station_code_subtitle),
                poiList = stations,
                itemKey = { index, item -> "${item.stationID}_$index" },
                itemIcon = { station -> StationIconHelper.getIcon(station, context) },
                itemTitle = { station -> StationIconHelper.getText(station, context) },
                itemDescription = { it.locationData.address },
                onTextLinkClicked = {
                    if (isFromHome) {
                        openHomeMap(null)
                        // Finishes so this picker is not left under the map.
                        finish()
                    } else {
                        handleBack()
                    }
                                                                                               },
                onGeolocatedPoiClicked =  { station: Station ->
                    if (isRefuelFlow) {
                        val bundle = Bundle()
                        // The chosen station goes to the next screen as a Serializable extra under
                        // the station key.
                        bundle.putSerializable("com.garsalio.mpay.station", station)
                        launchActivity(RefuelCommonSourceListActivity::class.java, bundle)
                        finish()
                    } else {
                        // Outside the refuel flow, the station's parking detail is passed along
                        // with the station.
                        openStationFlow(station, station.parkingStationDetail, null, true)
                        finish()
                    }
                },
            )
        }
    }


    override fun onContentReady() {
        // parseIntent shows content before initToolbar sets the toolbar state.
        parseIntent(intent)
        initToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun parseIntent(intent: Intent) {
        // Both flags default to false when the extras are missing.
        isFromHome = intent.getBooleanExtra("com.garsalio.mpay.IS_FROM_HOME", false)
        isRefuelFlow = intent.getBooleanExtra("com.garsalio.mpay.IS_REFUEL_FLOW", false)

        if (intent.hasExtra("com.garsalio.mpay.station_list")) {
            val items: ArrayList<Station>? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableArrayListExtra("com.garsalio.mpay.station_list", Station::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayListExtra("com.garsalio.mpay.station_list")
                }
            if (items != null) {
                stations = items
            }
        }
        showComposableContent()
    }

    override fun initToolbar() {
        val title = getString(R.string.where_you_are_question_title)
        // The close button calls handleBack, the same action the text link takes when the user did
        // not come from home.
        setProgressState(
            ProgressState(
                title = title,
                trailingContent = {
                    DsCloseButton(onClick = { handleBack() })
                }
            )
        )
    }
}

/*
 * Shows a code-entry screen where the user types a station code, then looks up that station and
 * moves on to its source list. The typed code goes through submitStationCode to
 * requestStationDetail, which sends the lookup through helper with a StationDetailCallback as
 * listener. The callback shows a loader while the request is queued and hides it afterwards. On
 * success it opens RefuelCommonSourceListActivity for the first station returned and closes this
 * screen. On failure it raises errorState, which the composable reads on its next pass.
 */
package com.garsalio.mpay.activity.refuel

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.activity.RefuelCommonSourceListActivity
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.library.network.message.RetrievePoPStationDetailRequest
import com.garsalio.mpay.library.network.message.RetrieveStationDetailResponse
import com.garsalio.mpay.ui.composable.refuel.InsertCodeRefuel as insertCodeRefuel
import app.network.ResponseListener
import model.ProgressState

class InsertCodeRefuelActivity: BaseComposeActivity() {

    /**
     * Shared between the callback, which sets it to true on failure, and ComposableContent, which
     * reads it. Because it is a MutableState, the write from deliverResult triggers a
     * recomposition.
     */
    private var errorState = mutableStateOf(false)

    @Composable
    override fun ComposableContent() {
        // remember hands back the same state object on every recomposition, and the delegate reads
        // its value, so this composable recomposes whenever the flag changes.
        val openErrorListener by remember { errorState }
        insertCodeRefuel(isError = openErrorListener, onComplete = { stationCode ->
            submitStationCode(stationCode)
        })
        // Clears the flag after it has been passed to insertCodeRefuel, so a later recomposition
        // passes false unless deliverResult sets it again.
        errorState.value = false
    }

    fun requestStationDetail(station: String) {
        // The request carries the typed code unchanged as stationID, with clear-transaction off
        // and refresh on.
        helper.retrievePoPStationDetail(RetrievePoPStationDetailRequest().also {
            it.body.stationID = station
            it.body.setClearTransaction(false)
            it.body.setRefresh(true)
        }, StationDetailCallback())
    }

    /**
     * An inner class, so it can reach the activity's loader, errorState, startActivity and finish.
     */
    inner class StationDetailCallback : ResponseListener<RetrieveStationDetailResponse>() {

        override fun onRequestQueued() {
            showLoader(message = getString(R.string.enilive_station_detection_in_progress))
        }

        override fun hideProgress() {
            hideLoader()
        }

        override fun onSuccess(response: RetrieveStationDetailResponse?) {
            // If the response, its body or the station list is null, nothing happens: no
            // navigation and no error flag.
            response?.body?.stationList?.let {

                // Only the first station is used. An empty list or a null pumpList leaves the user
                // on this screen with no error shown.
                if (response.body?.stationList?.isNotEmpty() == true && response.body.stationList[0].pumpList != null
                ) {
                    val bundle = Bundle()
                    val destination = RefuelCommonSourceListActivity::class.java
                    // The receiving activity must read the station under this same key.
                    bundle.putSerializable("com.garsalio.mpay.station", response.body.stationList[0])
                    val intent = Intent(this@InsertCodeRefuelActivity, destination)
                    // If RefuelCommonSourceListActivity is already in the task, the activities
                    // above it are cleared rather than a new copy being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    // Closing this screen means Back from the source list does not return to code
                    // entry.
                    finish()
                }

            }
        }

        override fun deliverResult(response: RetrieveStationDetailResponse?, errorCode: String?) {
            onPageTracked("RFN_003_A_INSERT_CODE_ERROR")
            errorState.value = true
            handleErrorResponsePopup(response, errorCode)
        }

    }



    /**
     * Only forwards the code. The request itself, and the loader and error handling, all start
     * from requestStationDetail.
     */
    fun submitStationCode(
        stationCode: String
    ) {

        requestStationDetail(stationCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the toolbar title and a close button that runs handleBack, then tracks entry before
        // the content is shown.
        setProgressState(
            ProgressState(
                trailingContent = {
                    DsCloseButton(
                        onClick = {
                            handleBack()
                        }
                    )
                },
                title = getString(R.string.eni_parking_selection_title))
        )
        onPageTracked("RFN_003_ENTER")
        showComposableContent()
    }

    override fun getScreenTitle(): String {
        return "Active-Device-List"
    }


}

/*
 * Hosts a Compose screen listing the cash entries of one station and hands a tapped entry to the
 * overridable onSourceSelected as a "QR-CODE" source. onCreate sets the progress bar with a close
 * button and reads the Station extra. It must do this before calling showComposableContent,
 * because the screen draws nothing while station is null. SourceDetailCallback drives the loader
 * around a source-detail request and opens checkout with the response body.
 */
package com.garsalio.mpay.activity.enishop

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import cashlist.CashListScreen
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.GpsCheckActivity
import com.garsalio.mpay.activity.common.TransactionCheckoutActivity
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.library.network.message.RetrieveSourceDetailResponse
import com.garsalio.mpay.library.network.message.model.Cash
import com.garsalio.mpay.library.network.message.model.Station
import app.network.ResponseListener
import model.ProgressState

open class CashListActivity : GpsCheckActivity() {
    private var station: Station? = null

    /**
     * The title comes from the activity's local class name, not from the eni_shop string set as
     * the progress title.
     */
    protected override fun getScreenTitle(): String? = localClassName

    @Composable
    override fun ComposableContent() {
        // Copying the mutable property to a local lets the null check smart-cast it, so the screen
        // renders only once a station was read.
        val currentStation = station
        if (currentStation != null) {
            CashListScreen(
                station = currentStation,
                onClose = {
                    routeByState(null)
                },
                onCashClick = { cash: Cash ->
                    onSourceSelected("QR-CODE", cash.cashID)
                }
            )
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.eni_shop)
        setProgressState(
            ProgressState(
                {
                    DsCloseButton({
                        routeByState(null)
                    })
                },
                title = title
            )
        )
        // Without this extra, station stays null and ComposableContent shows nothing.
        if (intent.hasExtra("com.garsalio.mpay.station")) {
            // API 33 (TIRAMISU) and later use the typed overload; older versions use the untyped
            // call and a cast, which requires a non-null Station value.
            station = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "com.garsalio.mpay.station",
                    Station::class.java
                )
            } else {
                val serializableExtra = intent.getSerializableExtra("com.garsalio.mpay.station")
                serializableExtra as Station
            }
        }
        showComposableContent()
    }

    protected override fun handleBack() {
        finish()
    }

    /**
     * This does nothing by default, so tapping a cash row has no effect unless a subclass
     * overrides it.
     */
    protected open fun onSourceSelected(sourceType: String?, sourceId: String?) {
    }

    inner class SourceDetailCallback : ResponseListener<RetrieveSourceDetailResponse>() {
        override fun onRequestQueued() {
            showLoader()
        }

        override fun deliverResult(
            response: RetrieveSourceDetailResponse?,
            errorCode: String
        ) {
            handleErrorResponse(response, errorCode)
        }

        override fun hideProgress() {
            hideLoader()
        }

        override fun onSuccess(response: RetrieveSourceDetailResponse?) {
            // When the response or its body is null, nothing is launched.
            response?.body?.let {
                launchActivity(
                    TransactionCheckoutActivity::class.java,
                    Bundle().apply {
                        putSerializable(
                            "com.garsalio.mpay.transaction_data_collector",
                            TransactionDataCollector(it)
                        )
                    }
                )
            }
        }
    }
}

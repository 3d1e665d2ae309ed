/*
 * Hosts the services screen and opens bottom sheets on it, either from the BOTTOM_SHEET extra of
 * the starting or a new intent, or from taps on the screen. Pending PagoPA and receipt lookups
 * route back here: PAGOPA opens its sheet, GARAGE opens the garage, and a found receipt loads the
 * detail of its first transaction. Accepting location settings and granting permission both reload
 * stations.
 */
package com.garsalio.mpay.activity.services

import android.app.ComponentCaller
import android.content.Intent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.garsalio.mpay.activity.BaseBottomSheetComposeActivity
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetPagopaPendingTransactionResponse
import com.garsalio.mpay.ui.composable.services.ServicesActivityScreen
import navigation.BottomBarState as LoaderEvent

class ServicesActivity : BaseBottomSheetComposeActivity() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ComposableContent() {

        // sheetState and coroutineScope are stored on the base class so that showBottomSheetFor
        // and renderContentBottomSheet can use them; they are assigned again on every
        // recomposition.
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )

        coroutineScope = rememberCoroutineScope()

        // Remembered so the launch extra is read once; the LaunchedEffect keyed on it then opens
        // the sheet on first composition only, not on each recomposition.
        val serviceTypeFromIntent = remember {
            intent.extras?.getString("BOTTOM_SHEET")
        }

        LaunchedEffect(serviceTypeFromIntent) {
            serviceTypeFromIntent?.let {
                showBottomSheetFor(it)
            }
        }

        ServicesActivityScreen(
            hasPhoneNumber = true,
            showBottomSheet = { id -> showBottomSheetFor(id) },
        )

        renderContentBottomSheet()
    }

    override fun onContentReady() {
        showBottomSheetModal()
        showComposableContent()
    }

    override fun handlePagopaPending(
        response: GetPagopaPendingTransactionResponse?,
        error: String?,
        serviceType: String,
    ) {
        // Service types other than PAGOPA and GARAGE are ignored, and response and error are not
        // read.
        if (serviceType == "PAGOPA") {
            openBottomSheet("PAGOPA")
        } else if (serviceType == "GARAGE") {
            openGarage(null)
        }
    }

    override fun handlePagopaReceipt(
        response: GetPagopaPendingTransactionResponse?,
        serviceType: String,
    ) {
        // When there is no response, no body or no transactions, this falls back to the same
        // routing as handlePagopaPending.
        if (response == null || response.body == null
            || response.body.transactions.isEmpty()
        ) {
            if (serviceType == "PAGOPA") {
                openBottomSheet("PAGOPA")
            } else if (serviceType == "GARAGE") {
                openGarage(null)
            }
            return
        }
        val transaction = response.body.transactions[0]
        fetchReceiptTransactionDetail(transaction.transactionId, serviceType)
    }


    /**
     * A back press does nothing on this screen.
     */
    override fun handleBack() = Unit

    override fun onStart() {
        // Set before super.onStart so the flag is already in place when the base start logic runs.
        gpsAlertSuppressed = true
        super.onStart()
    }


    override fun onLocationSettingsAccepted() {
        super.onLocationSettingsAccepted()
        requestLocationAndLoadStations()
    }


    override fun markPermissionGranted() {
        super.markPermissionGranted()
        requestLocationAndLoadStations()
    }

    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        // Reads the new intent passed in, not the one the activity was started with; a null value
        // is passed on unchanged.
        val bottomSheet = intent.extras?.getString("BOTTOM_SHEET")
        showBottomSheetFor(bottomSheet)
    }

    override fun getScreenTitle(): String = localClassName

    private fun showBottomSheetModal() {
        setPageState(LoaderEvent(2, true))
    }

    /**
     * The progress value is ignored here and in dismissProgress; both just hide the loader.
     */
    override fun updateProgress(progress: Int) {
        hideLoader()
    }

    override fun dismissProgress(progress: Int) {
        hideLoader()
    }
}

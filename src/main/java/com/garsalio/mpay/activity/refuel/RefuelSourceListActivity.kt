/*
 * Shows the pump list and promo banners for one refuelling station in Compose, then moves the user
 * into a prepaid or postpaid flow. onCreate reads the station from the launching intent before
 * composing, and nothing is drawn if it is missing. The loyalty code and the transaction-created
 * flag are Compose state objects, so writes from callbacks recompose the screen or trigger its
 * effect. SourceDetailCallback turns server errors into popups or the post-paid info sheet, and
 * turns successes into a TransactionDataCollector that routeTransactionCollector sends on to the
 * next screen.
 */
package com.garsalio.mpay.activity.refuel

import android.os.Bundle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.GpsCheckActivity
import com.garsalio.mpay.activity.common.DigitalizationPaymentActivity
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.library.network.message.RetrieveSourceDetailResponse
import com.garsalio.mpay.library.network.message.model.Station
import com.garsalio.mpay.ui.composable.bottomsheet.refuel.PromoCafeBottomSheet as EniliveCafePromoBottomSheet
import com.garsalio.mpay.ui.composable.refuel.RefuelSourceListView
import com.garsalio.mpay.utility.GeoUtils
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode
import kotlinx.coroutines.launch
import app.network.ResponseListener
import app.session.SessionManager
import model.ProgressState

/**
 * Open so subclasses can override handleQrCode, which every pump tap calls with the source type
 * "QR-CODE" and the pump ID.
 */
open class RefuelSourceListActivity : GpsCheckActivity() {

    /**
     * Assigned only in onCreate and not observable state, so it must be set before the first
     * composition to be seen; it also becomes the station attached to each successful
     * source-detail result.
     */
    private var selectedStation: Station? = null

    /**
     * Cleared when the user asks for a fresh code, so the view sees null until
     * onLoyaltyCodeReceived stores the next one; it is passed to the view as selectedPumpNumber.
     */
    private val loyaltyCodeState = mutableStateOf<LoyaltyCode?>(null)

    /**
     * Becomes true on a TRANSACTION_CREATED_402 response and false when the post-paid info sheet
     * is dismissed.
     */
    private val transactionCreatedState = mutableStateOf(false)

    override fun onLoyaltyCodeReceived(loyaltyCode: LoyaltyCode) {
        loyaltyCodeState.value = loyaltyCode
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ComposableContent() {
        // Sheet show and hide are suspend calls, so click callbacks launch them in this
        // composition-bound scope.
        val coroutineScope = rememberCoroutineScope()
        // skipPartiallyExpanded makes each sheet open straight to full height.
        val loyaltyInfoBottomSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val caffeBottomSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val plenitudineBottomSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val kidsBottomSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val enicafeBottomSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val promoEniCafeBottomSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // Keyed on the flag, so the effect restarts on every change and keeps the post-paid
        // sheet's visibility matching the state.
        LaunchedEffect(transactionCreatedState.value) {
            if (transactionCreatedState.value)
                enicafeBottomSheet.show()
            else
                enicafeBottomSheet.hide()
        }

        // The view is composed only when a station arrived in the intent. Its refresh callback
        // clears the stored code before requesting a new one. Unknown banner ids fall through the
        // when blocks and do nothing.
        selectedStation?.also { station ->
            RefuelSourceListView(
                station = station,
                data = SessionManager.getInstance().userData,
                isPaymentEnabled = station.isPaymentEnabled,
                digitalizationSheetState = loyaltyInfoBottomSheet,
                promoPlenitudeSheetState = plenitudineBottomSheet,
                promoCafeSheetState = caffeBottomSheet,
                promoAltKidsSheetState = kidsBottomSheet,
                postPaidInfoSheetState = enicafeBottomSheet,
                selectedPumpNumber = loyaltyCodeState,
                onDigitSheetBottomCtaClick = { showQrProblemsDialog() },
                onDigitSheetRefreshCode = {
                    loyaltyCodeState.value = null
                    requestLoyaltyOtp(station, true, true)
                },
                onDigitSheetDismiss = {
                    coroutineScope.launch { loyaltyInfoBottomSheet.hide() }
                },
                onNotHereCtaClick = { openRefuel(null) },
                onBannerClick = {
                    when (it) {
                        "PROMO_ENICAFE" -> coroutineScope.launch {
                            promoEniCafeBottomSheet.show()
                        }
                        "ALT_KIDS" -> coroutineScope.launch {
                            kidsBottomSheet.show()
                        }
                        "PROMO_CAFFE" -> coroutineScope.launch {
                            caffeBottomSheet.show()
                        }
                        "PROMO_PLENITUDE" -> coroutineScope.launch {
                            plenitudineBottomSheet.show()
                        }
                        "LOYALTY" -> {
                            // The show call is launched, not awaited, so both tracking calls and
                            // requestLoyaltyOtp run at once without waiting for the sheet
                            // animation.
                            onPageTracked("RFNDS_001_A_PROMO")
                            coroutineScope.launch { loyaltyInfoBottomSheet.show() }
                            onPageTracked("RFNDS_002_ENTER")
                            requestLoyaltyOtp(station, true, true)
                        }
                    }
                },
                onBannerDetailButtonClick = {
                    when (it) {
                        "ALT_KIDS" -> GeoUtils.openUrl(
                            this@RefuelSourceListActivity,
                            "https://www.altstazionedelgusto.com/trova-lo-store-menu-piccoli-campioni/"
                        )
                    }
                },
                postPaidInfoSheetDismiss = {
                    transactionCreatedState.value = false
                },
                onClickPump = { handleQrCode("QR-CODE", it.pumpID) }
            )
        }

        // The cafe promo sheet is not part of the view, so it is composed here only while visible;
        // the view sees no other banner sheets.
        if (promoEniCafeBottomSheet.isVisible) {
            EniliveCafePromoBottomSheet(promoEniCafeBottomSheet)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setProgressState(
            ProgressState(
                title = getString(R.string.refuel_service),
                trailingContent = { DsCloseButton({ routeByState(null) }) }
            )
        )
        // Without this extra selectedStation stays null and the screen shows only the progress
        // header.
        if (intent.hasExtra("com.garsalio.mpay.station")) {
            // API 33 and later use the typed getter; older versions fall back to the untyped
            // getter plus a cast.
            selectedStation = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("com.garsalio.mpay.station", Station::class.java)
            } else {
                intent.getSerializableExtra("com.garsalio.mpay.station") as Station
            }
        }
        // Runs after selectedStation is set, because the composable reads a plain field that will
        // not trigger recomposition later.
        showComposableContent()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including the first start.
        retrievePendingTransaction()
    }

    /**
     * Back follows the same route as the close button in the header.
     */
    override fun handleBack() = routeByState(null)

    private fun showNoPumpDialog() {
        // Closing this popup routes the user the same way as the back button.
        showPopup(DsPopupConfig(onDismiss = { routeByState(null) }))
    }

    // No-op by default; subclasses may handle the scanned code
    protected open fun handleQrCode(sourceType: String?, code: String?) {
    }

    private fun showQrProblemsDialog() {
        // The primary action opens manual receipt entry with no extras; the other two actions only
        // close the popup.
        showPopup(DsPopupConfig(title = getString(R.string.qrcode_problems_question_title),
            description = getString(R.string.insert_manual_code_digit_dialog_cta),
            primaryButtonText = getString(R.string.insert_receipt),
            secondaryButtonText = getString(R.string.cancel),
            iconResId = R.drawable.ds_question_alert,
            onPrimaryAction = {
                dismissPopup()
                launchActivity(DigitalizationPaymentActivity::class.java, null)
            },
            onSecondaryAction = { dismissPopup() },
            onDismiss = { dismissPopup() }))
    }

    private fun routeTransactionCollector(transactionDataCollector: TransactionDataCollector) {
        // Prepaid is checked first, so a collector with both flags goes to prepaid; with neither
        // flag set, nothing happens.
        when {
            transactionDataCollector.isFuelPrePaid -> {
                // Navigate to Prepaid Amount selection
                val extras = Bundle()
                extras.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector)
                launchActivity(PrePaidSelectAmountActivity::class.java, extras)
            }
            transactionDataCollector.isFuelPostPaid -> {
                // Navigate to Recap screen
                navigateToPostPaidRecap(transactionDataCollector)
            }
        }
    }

    private fun navigateToPostPaidRecap(transactionDataCollector: TransactionDataCollector?) {
        // Only a collector whose source type is exactly "FUEL" reaches the recap; null or any
        // other type shows the no-pump popup.
        if (transactionDataCollector != null && transactionDataCollector.sourceType != null && transactionDataCollector.sourceType == "FUEL") {
            val extras = Bundle()
            extras.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector)
            launchActivityPlain(PostPaidRecapActivity::class.java, extras)
        } else {
            showNoPumpDialog()
        }
    }

    // Handles the SourceDetail server response
    inner class SourceDetailCallback : ResponseListener<RetrieveSourceDetailResponse?>() {
        /**
         * Shows the loader when the request is queued and hides it once progress ends.
         */
        override fun onRequestQueued() = showLoader()

        override fun hideProgress() = hideLoader()

        /**
         * TRANSACTION_CREATED_402 skips every popup; the flag flip alone makes the LaunchedEffect
         * open the post-paid info sheet.
         */
        override fun deliverResult(retrieveSourceDetailResponse: RetrieveSourceDetailResponse?, error: String) {
            if (error == "TRANSACTION_CREATED_402") {
                transactionCreatedState.value = true
                return
            }

            // Both PUMP_BUSY codes use the pump-occupied title, and both PP_GET_SOURCE_DETAIL
            // codes use no-pump-available. The description is the server's status message and may
            // be null.
            val (dialogTitle, dialogDescription) = when (error) {
                "PUMP_BUSY_402" -> getString(R.string.pump_occupied) to retrieveSourceDetailResponse?.status?.statusMessage
                "PUMP_BUSY_403" -> getString(R.string.pump_occupied) to retrieveSourceDetailResponse?.status?.statusMessage
                "PP_GET_SOURCE_DETAIL_502" -> getString(R.string.no_pump_available) to retrieveSourceDetailResponse?.status?.statusMessage
                "PP_GET_SOURCE_DETAIL_503" -> getString(R.string.no_pump_available) to retrieveSourceDetailResponse?.status?.statusMessage
                else -> null to null
            }

            // A null title means the code is not one of the four above, so the shared error
            // handler takes over.
            if (dialogTitle != null)
                showPopup(DsPopupConfig(title = dialogTitle,
                    description = dialogDescription,
                    primaryButtonText = getString(R.string.close),
                    iconResId = R.drawable.ds_alert_error,
                    onPrimaryAction = { dismissPopup() }))
            else
                handleErrorResponse(retrieveSourceDetailResponse, error)
        }

        override fun onSuccess(retrieveSourceDetailResponse: RetrieveSourceDetailResponse?) {
            // A collector is built from the body even when the response is null, and the current
            // station is attached before routing.
            routeTransactionCollector(
                TransactionDataCollector(
                    retrieveSourceDetailResponse?.body
                ).also {
                    it.station = selectedStation
                })
        }
    }
}

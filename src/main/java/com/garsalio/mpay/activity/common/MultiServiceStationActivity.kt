/*
 * Shows the services of one station in Compose and sends each tap to a service screen, a promo
 * bottom sheet, a loyalty OTP request or a network lookup. onContentReady reads the station and
 * the localization flag from the intent before it triggers composition, so ComposableContent can
 * read selectedStation. The composition creates the sheet states and stores two of them in fields,
 * which the click handlers later open from a coroutine scope. Telepass and parking taps first send
 * a request, and their callbacks open the detail screen once a response arrives. Back navigation
 * finishes the activity or opens the home screen, depending on the localization flag.
 */
package com.garsalio.mpay.activity.common

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.session2.AppSession
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.activity.CashCommonListActivity
import com.garsalio.mpay.activity.RefuelCommonSourceListActivity
import com.garsalio.mpay.activity.alt.Alt3Activity
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.library.network.message.GetStationDetailRequest
import com.garsalio.mpay.library.network.message.GetStationDetailResponse
import com.garsalio.mpay.library.network.message.model.EniParking
import com.garsalio.mpay.library.network.message.model.Station
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingStationDetailRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingStationDetailResponse
import com.garsalio.mpay.library.util.LibMacros.EniServices
import com.garsalio.mpay.ui.composable.bottomsheet.refuel.PromoCafeBottomSheet as EniliveCafePromoBottomSheet
import com.garsalio.mpay.ui.composable.common.MultiServiceStationView
import com.garsalio.mpay.utility.GeoUtils
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.network.ResponseListener
import app.session.SessionManager
import model.ProgressState

/**
 * SheetState and rememberModalBottomSheetState are experimental Material3 APIs, so the whole class
 * opts in.
 */
@OptIn(ExperimentalMaterial3Api::class)
class MultiServiceStationActivity : BaseComposeActivity() {

    /**
     * Assigned on every composition of ComposableContent. It is read only by click handlers, which
     * can run only after composition, so it is set by then.
     */
    private lateinit var digitalizationSheetState: SheetState

    /**
     * Set from the intent in readIntentExtras, which defaults to true when the extra is absent. It
     * decides handleBack and is forwarded to the parking screen.
     */
    private var localizationFlow: Boolean = false
    /**
     * Compose state shared with MultiServiceStationView. It is cleared by onLoyaltyReset and
     * filled by onLoyaltyCodeReceived, and each change recomposes the view.
     */
    private var loyaltyCodeState: MutableState<LoyaltyCode?> = mutableStateOf(null)
    /**
     * Set only in readIntentExtras from the station extra. Composition, navigation and the loyalty
     * OTP requests all read it.
     */
    private lateinit var selectedStation: com.garsalio.mpay.library.network.message.model.Station
    /**
     * Kept as a field, unlike the other promo states, because onPromoBannerClick opens it directly
     * instead of receiving it as a parameter.
     */
    private lateinit var promoCafeSheetState: SheetState
    /**
     * Uses the Activity's localClassName, so the title is the class name relative to the package.
     */
    override fun getScreenTitle(): String = localClassName

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPageTracked("STMSZ_002_ENTER")
    }
    // endregion

    // region content setup

    @Composable
    override fun ComposableContent() {
        // SheetState.show() is a suspend function, so every sheet opening is launched in this
        // composition-bound scope.
        val coroutineScope = rememberCoroutineScope()
        // rememberModalBottomSheetState returns the same instance across recompositions, so
        // reassigning the field keeps it stable. skipPartiallyExpanded makes each sheet open
        // straight to full height.
        digitalizationSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        promoCafeSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        val promoPlenitudeSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        val promoAltKidsSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

        // This state is not passed to the view. It is shown by the banner handler and rendered
        // below by EniliveCafePromoBottomSheet.
        val promoEniliveCafeSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

        // The view receives the station, the user data, the loyalty state and the sheet states,
        // and reports back through these callbacks. The banner callback forwards the clicked
        // banner id together with the local sheet states it may need to open.
        MultiServiceStationView(
            modifier = Modifier,
            station = selectedStation,
            userData = SessionManager.getInstance().getUserData(),
            loyaltyCodeState = loyaltyCodeState,
            digitalizationSheetState = digitalizationSheetState,
            onShowProblemsDialog = ::onShowProblemsDialogAction,
            onLoyaltyReset = ::onLoyaltyReset,
            onShowDigitalizationSheet = {
                showDigitalizationSheetAsync(coroutineScope)
            },
            promoCafeSheetState = promoCafeSheetState,
            promoPlenitudeSheetState = promoPlenitudeSheetState,
            promoAltKidsSheetState = promoAltKidsSheetState,
            onResetFilters = ::resetFiltersAndRefresh,
            onPromoBannerClick = {
                onPromoBannerClick(
                    coroutineScope,
                    promoPlenitudeSheetState,
                    promoAltKidsSheetState,
                    promoEniliveCafeSheetState,
                    it
                )
            },
            onAltKidsLinkClick = {openAltKidsLink(it)},
            onServiceClick = ::onServiceSelected,
        )

        // The cafe promo sheet is composed only while its state is visible.
        if (promoEniliveCafeSheetState.isVisible) {
            EniliveCafePromoBottomSheet(promoEniliveCafeSheetState)
        }
    }

    /** Reads the intent extras and sets up the toolbar. */
    override fun onContentReady() {
        // readIntentExtras must run first because it sets selectedStation and ends by calling
        // showComposableContent. Only then is the toolbar configured.
        readIntentExtras(intent)
        initToolbar()
    }

    // endregion

    // region back handling

    override fun handleBack() {
        // In the localization flow, finishing returns to the previous screen. Otherwise the user
        // is sent to the home screen.
        if (localizationFlow) {
            finish()
        } else {
            openHomeMainActivity(null)
        }
    }

    // endregion

    // region UI actions

    private fun onShowProblemsDialogAction() {
        showProblemsDialog()
    }

    private fun onLoyaltyReset() {
        // The old code is cleared first, so the view shows none until onLoyaltyCodeReceived
        // delivers the new one for the same station.
        loyaltyCodeState.value = null
        requestLoyaltyOtp(selectedStation, true, true)
    }

    private fun showDigitalizationSheetAsync(scope: CoroutineScope) {
        // show() suspends until its animation ends, so it runs in a launched coroutine and the
        // click handler returns at once.
        scope.launch {
            digitalizationSheetState.show()
        }
    }

    private fun resetFiltersAndRefresh() {
        // Resets the map filters kept in the application settings before opening the home map, so
        // the map opens unfiltered.
        AppSession.getInstance().applicationSettings.centricMapFilters.apply {
            resetFiltersValue()
        }
        openHomeMap(null)
    }

    private fun onPromoBannerClick(
        scope: CoroutineScope,
        promoPlenitudeSheetState: SheetState,
        promoAltKidsSheetState: SheetState,
        promoEniliveCafeSheetState: SheetState,
        bannerId: String
    ) {
        // Ids are matched against the companion constants, and an unknown id does nothing. For
        // LOYALTY, the sheet opening is launched, so both tracking calls and the OTP request run
        // before the sheet finishes animating.
        when (bannerId) {
            BANNER_ID_LOYALTY -> {
                onPageTracked("RFNDS_001_A_PROMO")
                scope.launch {
                    digitalizationSheetState.show()
                }

                // Tracking
                onPageTracked("RFNDS_002_ENTER")

                requestLoyaltyOtp(selectedStation, true, true)
            }

            BANNER_ID_PLENITUDE -> {
                scope.launch {
                    promoPlenitudeSheetState.show()
                }
            }

            BANNER_ID_ALT_KIDS -> {
                scope.launch {
                    promoAltKidsSheetState.show()
                }
            }

            BANNER_ID_ENILIVE_CAFE -> {
                scope.launch {
                    promoEniliveCafeSheetState.show()
                }
            }

            // PROMO_CAFFE opens the field state that the view also holds, while PROMO_ENICAFE
            // opens the local state rendered by ComposableContent.
            BANNER_ID_CAFFE -> {
                scope.launch {
                    promoCafeSheetState.show()
                }
            }
        }
    }

    private fun openAltKidsLink(bannerId: String) {
        // Only the ALT_KIDS id opens the store-locator URL. Any other id is ignored.
        when (bannerId) {
            BANNER_ID_ALT_KIDS -> GeoUtils.openUrl(this, "https://www.kidsmenu.example/store-locator/")
        }
    }

    private fun onServiceSelected(service: EniServices) {
        navigateToService(service)
    }

    // endregion

    private fun navigateToService(services: EniServices) {
        // Every branch except ALT and RECHARGE reads the station from this bundle under
        // "com.garsalio.mpay.station".
        val bundle = Bundle()
        // Only the MULTICARD and REFUEL branches pass this bundle to the activity they launch. The
        // TELEPASS and PARKING branches send a network request instead.
        bundle.putSerializable(
            "com.garsalio.mpay.station",
            selectedStation
        )
        when (services) {
            EniServices.MULTICARD -> {
                bundle.putSerializable(
                    "com.garsalio.mpay.station",
                    selectedStation
                )
                launchActivity(
                    CashCommonListActivity::class.java,
                    bundle
                )
            }

            // No screen is opened here. TelepassBookingCallback.onSuccess opens the detail once
            // the booking data arrives.
            EniServices.TELEPASS -> {
                requestTelepassBookingDetail(selectedStation.stationID)
            }

            EniServices.PARKING -> {
                requestParkingDetail(selectedStation.stationID)
            }

            EniServices.REFUEL -> {
                onPageTracked("STMSZ_002_A_REFUEL")

                bundle.putSerializable(
                    "com.garsalio.mpay.station",
                    selectedStation
                )
                launchActivity(
                    RefuelCommonSourceListActivity::class.java,
                    bundle
                )
            }

            EniServices.ALT -> {
                // This local bundle shadows the outer one, so the Alt screen receives only the
                // station id and the back-to-home flag, not the serialized station.
                val bundle = Bundle()
                bundle.putString(
                    "ALT_STATION_ID",
                    selectedStation.stationID
                )
                bundle.putBoolean("com.garsalio.mpay.IS_BACK_TO_HOME", true)
                launchActivity(Alt3Activity::class.java, bundle)
            }
            EniServices.RECHARGE -> {
                onPageTracked("STMSZ_002_B_ENI_CHARGE")

                // Opens the charging screen with no extras after tracking the tap.
                openSmartchargeActivity(null)

            }
        }

    }

    // region toolbar and navigation helpers

    override fun initToolbar() {
        val toolbarTitle = getString(R.string.you_are_near_title)
        // The toolbar has a fixed title and a trailing close button, both supplied through the
        // progress state.
        setProgressState(
            ProgressState(
                trailingContent = { composeToolbar() },
                title = toolbarTitle
            )
        )
    }

    @Composable
    private fun composeToolbar() {
        DsCloseButton(
            onClick = {  onToolbarBackClicked() },
        )
    }

    /**
     * The close button goes through handleBack, so it follows the same localization-flow rule as
     * the system back action.
     */
    private fun onToolbarBackClicked() {
        handleBack()
    }
    // endregion

    /**
     * Reads the station and the localization-flow flag from the [Intent] extras,
     * finishing the activity when no station is provided.
     */
    private fun readIntentExtras(intent: Intent) {
        // Defaults to true, so a caller that omits the extra gets finish-on-back behaviour.
        localizationFlow = intent.getBooleanExtra(
            "com.garsalio.mpay.IS_LOCALIZATION_FLOW",
            true
        )

        // Station payload
        if (intent.hasExtra("com.garsalio.mpay.station")) {
            // From API 33 the typed getParcelableExtra overload is used. Older releases use the
            // deprecated untyped call, followed by a nullable cast.
            val station = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "com.garsalio.mpay.station",
                    com.garsalio.mpay.library.network.message.model.Station::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("com.garsalio.mpay.station") as com.garsalio.mpay.library.network.message.model.Station?
            }

            // A missing or null station finishes the activity instead of assigning
            // selectedStation.
            if (station != null) {
                selectedStation = station
            } else {
                finish()
            }
        } else {
            finish()
        }

        showComposableContent()
    }

    // region network calls

    /**
     * Fetch Telepass booking info for the provided station id.
     */
    private fun requestTelepassBookingDetail(stationId: String?) {
        // The id is set on the request, which is then handed to the network helper together with a
        // new callback.
        GetTelepassBookingStationDetailRequest().apply {
            this.setStationId(stationId)
            helper.getTelepassBookingStationDetail(this, TelepassBookingCallback())
        }
    }

    /**
     * Load parking information associated with the provided station id.
     */
    private fun requestParkingDetail(stationId: String) {
        // The id is flagged as a station id through codeType, and detail data is requested for it.
        GetStationDetailRequest().apply {
            body.stationId = stationId
            body.codeType = "STATION_ID"
            body.setDetailReq(true)
            helper.getStationDetail(this, ParkingDetailCallback())
        }
    }

    // endregion

    // region popups

    private fun showProblemsDialog() {
        // Only the primary action navigates. The secondary action and dismissal both just close
        // the popup.
        val popupConfig = BaseComposeActivity.DsPopupConfig(
            title = getString(R.string.qrcode_problems_question_title),
            primaryButtonText = getString(R.string.insert_manual_code_digit_dialog_cta),
            secondaryButtonText = getString(R.string.insert_receipt),
            iconResId = R.drawable.ds_question_alert,
            onPrimaryAction = { onDigitalizationClicked() },
            onSecondaryAction = { onInsertManualCodeClicked() },
            onDismiss = { onInsertReceiptClicked() }
        )
        showPopup(popupConfig)
    }

    private fun onDigitalizationClicked() {
        dismissPopup()
        // Opens the digitalization payment screen without extras.
        launchActivity(DigitalizationPaymentActivity::class.java, null)
    }

    private fun onInsertManualCodeClicked() {
        dismissPopup()
    }

    private fun onInsertReceiptClicked() {
        dismissPopup()
    }

    // endregion

    // region callbacks

    override fun onLoyaltyCodeReceived(loyaltyCode: LoyaltyCode) {
        // Delivers the code requested by requestLoyaltyOtp into the shared state, which recomposes
        // the view with it.
        loyaltyCodeState.value = loyaltyCode
    }

    // endregion

    // region network callbacks

    /**
     * Network callback for the Telepass booking detail of the current station.
     */
    inner class TelepassBookingCallback :
        ResponseListener<GetTelepassBookingStationDetailResponse>() {

        /**
         * The loader is shown when the request is queued and hidden when the helper calls
         * hideProgress.
         */
        override fun hideProgress() {
            hideLoader()
        }

        override fun onRequestQueued() {
            showLoader()
        }

        override fun deliverResult(
            response: GetTelepassBookingStationDetailResponse?,
            errorMessage: String?
        ) {
            // Errors and failed responses go to the base activity's shared handler.
            handleErrorResponse(response, errorMessage)
        }

        override fun onSuccess(response: GetTelepassBookingStationDetailResponse?) {
            // A missing response or body ends the callback silently, and no screen is opened.
            if (response == null || response.getBody() == null) return

            Bundle().apply {
                // The station passed on comes from the response, not from selectedStation.
                putSerializable("com.garsalio.mpay.station", response.body.getStation())
                // The services the point books, which the detail offers to choose from.
                putParcelableArrayList("com.garsalio.mpay.SERVICES", response.body.getServices()?.let { ArrayList(it) })
                openTelepassDetail(this)
            }
        }
    }

    /**
     * Network callback for fetching parking details linked to the station.
     */
    inner class ParkingDetailCallback : ResponseListener<GetStationDetailResponse>() {

        override fun hideProgress() {
            hideLoader()
        }

        override fun onRequestQueued() {
            showLoader()
        }

        override fun deliverResult(
            response: GetStationDetailResponse?,
            errorMessage: String?
        ) {
            handleErrorResponse(response, errorMessage)
        }

        override fun onSuccess(response: GetStationDetailResponse?) {
            // A null response or an empty or null detail list ends the callback without
            // navigating.
            if (response == null) return
            with(response.getBody()) {
                val stationDetailList = getStationDetailList()
                if (stationDetailList == null || stationDetailList.isEmpty()) return

                // Only the first detail is used. If it is not an EniParking, the cast throws
                // ClassCastException.
                val parking = stationDetailList[0] as EniParking
                val bundle = Bundle().apply {
                    putSerializable("com.garsalio.mpay.ENI_PARKING", parking)
                    // Forwards the localization flag so the parking screen can use the same back
                    // behaviour.
                    putBoolean("com.garsalio.mpay.IS_LOCALIZATION_FLOW", localizationFlow)
                }
                openEniParking(bundle)
            }
        }
    }

    // endregion

    private companion object {
        /**
         * These ids are compared with the banner id that MultiServiceStationView passes to
         * onPromoBannerClick and onAltKidsLinkClick.
         */
        private const val BANNER_ID_PLENITUDE = "PROMO_PLENITUDE"
        private const val BANNER_ID_ALT_KIDS = "ALT_KIDS"
        private const val BANNER_ID_ENILIVE_CAFE = "PROMO_ENICAFE"
        private const val BANNER_ID_CAFFE = "PROMO_CAFFE"
        private const val BANNER_ID_LOYALTY = "LOYALTY"
    }
}

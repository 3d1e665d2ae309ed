/*
 * Home tab whose Compose states are filled by the network callbacks started in retryLoad and read
 * by ComposableContent, so each reply redraws the screen. onContentReady shows the content, loads
 * it and offers the first pending bonus voucher. When the intent carries the car's payment extras,
 * it also starts the Multicard check, whose result pays the car's charge. onPostCreate looks up
 * nearby stations unless the home is in car-payment mode or GPS is off. Bonus voucher dialogs and
 * backend popups are shown as chains: each dialog's callback continues from its index through the
 * companion's static helpers or showBonusVoucherDialog.
 */
package com.garsalio.mpay.activity.home

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.model.HomepageLoyaltyLightUiModel
import app.geo.GeoPoint
import app.home.callbacks.ApplicationSettingsCallback
import app.home.callbacks.ElectricTransactionCallback
import app.home.callbacks.HomepageLoyaltyCallback
import app.home.callbacks.InstantWinCallback
import app.home.callbacks.RefreshUserDataCallback
import app.home.callbacks.StationLookupCallback
import app.mapper.toLoyalty
import app.network.ResponseListener
import app.session.SessionManager
import app.session2.AppSession
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseBottomSheetComposeActivity
import com.garsalio.mpay.automotive.utils.AutomotiveMacros
import com.garsalio.mpay.fragment.DynamicPopupDialog
import com.garsalio.mpay.library.network.GenericResponse
import com.garsalio.mpay.library.network.message.CreateElectricTransactionRequest
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsRequest
import com.garsalio.mpay.library.network.message.RetrievePoPStationDetailRequest
import com.garsalio.mpay.library.network.message.RetrievePopUpsRequest
import com.garsalio.mpay.library.network.message.RetrievePopUpsResponse
import com.garsalio.mpay.library.network.message.UpdateBonusVoucherAssignmentRequest
import com.garsalio.mpay.library.network.message.model.CurrentActivity
import com.garsalio.mpay.library.network.message.model.CurrentActivityType
import com.garsalio.mpay.library.network.message.model.EniParking
import com.garsalio.mpay.library.network.message.model.LocationData
import com.garsalio.mpay.library.network.message.model.PaymentMethod
import com.garsalio.mpay.library.network.message.model.PopupData
import com.garsalio.mpay.library.network.message.model.PromoBanner
import com.garsalio.mpay.library.network.message.model.StartTransactionData
import com.garsalio.mpay.library.network.message.model.Station
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetHomepageLoyaltyRequest
import com.garsalio.mpay.ui.composable.home.HomeMainComposeView
import com.garsalio.mpay.utility.AppUtils
import contract.StartActivityContract
import it.reply.loyalty.card.sdk.Result
import it.reply.loyalty.card.sdk.manager.task.model.AuthorizeResponse
import kotlinx.coroutines.launch
import navigation.BottomBarState

/**
 * Home, the first tab: greeting, the user's current activities, loyalty summary and promo
 * banners, then the bonus voucher dialogs and the dynamic popups of the backend. A serviceType
 * extra opens that service's sheet.
 */
class HomeMainComposeActivity : BaseBottomSheetComposeActivity() {

    private val firstName = mutableStateOf("")
    private val notificationCount = mutableIntStateOf(0)
    private val banners = mutableStateOf<List<PromoBanner>>(emptyList())
    private val currentActivities = mutableStateOf<List<CurrentActivity>>(emptyList())
    /**
     * Null until the loyalty reply arrives, and null again when that reply has no body.
     */
    private val loyaltyModel = mutableStateOf<HomepageLoyaltyLightUiModel?>(null)
    /**
     * True from the loyalty request until its reply; the callback resets it whether or not a body
     * came.
     */
    private val loyaltyLoading = mutableStateOf(false)
    /**
     * The banner whose detail sheet is open. A non-null value shows the sheet, and setting it back
     * to null removes it.
     */
    private val activePromoBanner: MutableState<PromoBanner?> = mutableStateOf(null)

    /** The card SDK's answer to the authorization of a charge handed over by the car. */
    private val carPaymentLauncher = registerForActivityResult(StartActivityContract()) { result ->
        val authorized = result.data?.getSerializableExtra("MC_CARD_AUTHORIZE_RESULT") as? Result<*>
        // Only this status code pays the charge; anything else, including no result, cancels it.
        if (authorized?.statusCode == "1000") {
            createCarElectricTransaction((authorized.result as AuthorizeResponse).authorizationCryptogram)
        } else {
            hideProgress()
            // The car's extras are removed so hasAllPaymentExtras no longer finds them, and the
            // session's card status is marked canceled.
            clearTransactionExtras(intent)
            AppSession.getInstance().setCardStatus(AutomotiveMacros.AndroidAutoMultiCardStatus.CANCELED)
        }
    }

    override fun getScreenTitle(): String = "Home"

    override fun onContentReady() {
        setPageState(BottomBarState(1, true))
        showComposableContent()
        retryLoad()
        // Once, as the home opens: the next voucher after one taken is offered by its reply
        // (InstantWinCallback.onSuccess), not by the reload that reply runs as its hideProgress.
        showBonusVoucherDialog(0)
        // If the extras are absent, the amount defaults to 0 and retry to false. The guard ensures
        // the rest are present for the casts.
        if (hasAllPaymentExtras(intent)) {
            checkMcCardStatus(intent.getIntExtra("TAG_AMOUNT", 0), intent.getSerializableExtra("TAG_PAYMENT_METHOD_SELECTED") as PaymentMethod,
                true, intent.getStringExtra("TAG_PAYMENT_METHOD"), intent.getBooleanExtra("TAG_RETRY_INIT", false), carPaymentLauncher)
        }
        // A push's or link's section handed on by the splash: the screen owning it opens.
        intent.getStringExtra("OPEN_SECTION_DEEPLINK")?.let { handleDeepLink(it) }
    }

    /** The charge the car waits for, paid with the Multicard the user has just authorized. */
    private fun createCarElectricTransaction(cryptogram: String?) {
        val request = CreateElectricTransactionRequest()
        // Built from the intent's extras, which therefore must not be cleared before the
        // authorisation succeeds; in this activity they are cleared only on failure.
        request.body.startTransactionData = intent.getSerializableExtra("TAG_START_TRANSACTION_DATA") as StartTransactionData
        request.body.setPaymentMethodId((intent.getSerializableExtra("TAG_PAYMENT_METHOD_SELECTED") as PaymentMethod).id)
        request.body.setPaymentCryptogram(cryptogram)
        // Marks the charge as started from the car.
        request.body.setSourceSystem("ANDROID_AUTO")
        helper.createElectricTransaction(request, ElectricTransactionCallback(this))
    }

    /**
     * Once a launch (AppSession.gpsActive), the stations where the user is, once the location
     * client is there: one in range opens its services, several the choice among them
     * (StationLookupCallback). A home opened for the car's payment looks up none.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Car-payment mode and an inactive GPS flag both skip the station lookup.
        if (hasAllPaymentExtras(intent) || !AppSession.getInstance().isGpsActive) {
            return
        }
        requestCurrentLocation(object : LocationFixCallback {
            // No progress is shown when the lookup starts, and nothing happens without a location.
            override fun onStart() = Unit

            override fun onLocationReceived(point: GeoPoint) {
                helper.retrievePoPStation(RetrievePoPStationDetailRequest().also {
                    it.body.userPosition = LocationData(point.latitude, point.longitude)
                }, StationLookupCallback(this@HomeMainComposeActivity))
            }

            override fun onLocationUnavailable() = Unit
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent with a service type opens that sheet here, because ComposableContent
        // remembers only the service type of the intent it first composed with.
        intent.getStringExtra(SERVICE_TYPE)?.let { showBottomSheetFor(it) }
    }

    /**
     * Loads what the home shows: the settings for everyone; the user's activities, banners,
     * loyalty and popups for a registered user. It is also the hideProgress of the
     * home's listeners (InstantWinCallback, ElectricTransactionCallback): their reply hides the
     * progress and the home loads again.
     */
    fun retryLoad() {
        // Progress is hidden first, so when a reply calls this function the indicator ends before
        // the reload starts.
        hideProgress()
        // Settings are requested before the registration check, so guests get them too.
        helper.retrieveApplicationSettings(RetrieveApplicationSettingsRequest(), ApplicationSettingsCallback())
        val session = SessionManager.getInstance()
        // The greeting name is empty when there is no user data.
        firstName.value = session.userData?.firstName ?: ""
        // A guest stops here: activities, banners and notifications keep their last values, and
        // loyalty and popups are not requested.
        if (!session.isRegistered) {
            return
        }
        helper.getRefreshUserData(
            GetRefreshUserDataRequest(),
            RefreshUserDataCallback(
                { currentActivities.value = it },
                { notificationCount.intValue = it },
                { banners.value = it }
            )
        )
        loyaltyLoading.value = true
        helper.getLoyaltyHomepageLight(
            GetHomepageLoyaltyRequest().apply { isLight = true },
            HomepageLoyaltyCallback { body, _ ->
                loyaltyLoading.value = false
                loyaltyModel.value = body?.toLoyalty()
            }
        )
        // Popups are requested on every load, so each reload after a voucher or charge reply
        // fetches them again.
        helper.retrievePopUps(RetrievePopUpsRequest(), PopupsCallback())
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ComposableContent() {
        // The base class's sheet state and scope are reassigned on each composition from
        // remembered values, so the same instances persist.
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        coroutineScope = rememberCoroutineScope()
        // The first intent's service type is read once and kept, so routeServiceType runs once for
        // it, even when it is null.
        val serviceTypeFromIntent = remember { intent.getStringExtra(SERVICE_TYPE) }
        LaunchedEffect(serviceTypeFromIntent) {
            routeServiceType(serviceTypeFromIntent)
        }

        HomeMainComposeView(
            firstName = firstName.value,
            showLoyalty = SessionManager.getInstance().isRegistered,
            notificationCount = notificationCount.intValue,
            banners = banners.value,
            homepageLoyaltyLightModel = loyaltyModel.value,
            isLoading = loyaltyLoading.value,
            onPromoBannerClickAction = { id -> activePromoBanner.value = banners.value.firstOrNull { it.id == id } },
            onNotificationClickAction = { openNotifications() },
            onRefuelClickAction = { openRefuel(null) },
            onAltBannerClickAction = { showBottomSheetFor("ALT") },
            onCafeBannerClickAction = { showBottomSheetFor("CAFE") },
            mCurrentActivities = currentActivities.value,
            onCurrentActivityClickAction = { openCurrentActivity(it) },
            setStatusBarIconDark = { setLightStatusBars(it) },
            onVoucherClickAction = { launchVoucherList(null) },
            onLoyaltyClickAction = { openLoyalty(null) },
        )
        renderContentBottomSheet()

        // The banner sheet exists only while a banner is active. The effect keyed on its id
        // settles the sheet again whenever a different banner opens.
        activePromoBanner.value?.let { banner ->
            val bannerSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val scope = rememberCoroutineScope()
            LaunchedEffect(banner.id) { promoBannerSheetSettle(bannerSheet) }
            ModalBottomSheet(
                onDismissRequest = { scope.launch { promoBannerDismiss(bannerSheet, activePromoBanner) } },
                sheetState = bannerSheet
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    // The details' long title and text are preferred, falling back to the banner's
                    // own title and text.
                    Text(text = banner.promoBannerDetails?.longTitle ?: banner.title)
                    Text(text = banner.promoBannerDetails?.longText ?: banner.text)
                    // Buttons appear in comparator order. Missing details or buttons show none,
                    // and a button without a label shows empty text.
                    banner.promoBannerDetails?.buttons?.sortedWith(PopupButtonOrderComparator())?.forEach { button ->
                        TextButton(onClick = {
                            button.handleClick(this@HomeMainComposeActivity)
                            scope.launch { promoBannerDismissAlt(bannerSheet, activePromoBanner) }
                        }) { Text(text = button.label ?: "") }
                    }
                }
            }
        }
    }

    private fun openNotifications() {
        startActivity(Intent().setClassName(this, "com.garsalio.mpay.activity.NotificationsActivityV2"))
    }

    private fun openCurrentActivity(activity: CurrentActivity) {
        // An id with no matching activity type does nothing.
        when (CurrentActivityType.fromValue(activity.id)) {
            CurrentActivityType.ACTIVITY_LOYALTY -> openLoyalty(null)
            CurrentActivityType.ACTIVITY_ENI_PARKING -> openEniParking(null)
            CurrentActivityType.ACTIVITY_RECHARGE -> openSmartchargeActivity(null)
            CurrentActivityType.ACTIVITY_ALT_ORDER -> showBottomSheetFor("ALT")
            null -> Unit
        }
    }

    /**
     * Shows the bonus voucher dialog at index, skipping those already received.
     */
    fun showBonusVoucherDialog(index: Int) {
        val vouchers = SessionManager.getInstance().userData?.bonusVouchers ?: return
        var i = index
        // Skips forward past received ids. For example, with three vouchers where the first was
        // received, index 0 shows the second; if all were received, nothing shows.
        while (i < vouchers.size && AppSession.getInstance().hasReceivedId(vouchers[i].id)) {
            i++
        }
        if (i >= vouchers.size) {
            return
        }
        val dialog = vouchers[i]
        showMessageDialog(
            R.drawable.alert_success,
            dialog.dialogTitle,
            dialog.dialogMessage,
            dialog.secondaryButtonTitle,
            dialog.mainButtonTitle,
            DynamicDialogCallback(dialog, this, i)
        )
    }

    fun openIstantWinActivity(bundle: Bundle) {
        startActivity(Intent().setClassName(this, "com.garsalio.mpay.activity.loyalty.EniLivePlayIstantWinActivity").putExtras(bundle))
    }

    fun handleErrorResponse2(response: GenericResponse<*>?, errorCode: String?) {
        handleErrorResponse(response, errorCode)
    }

    /**
     * The onRequestQueued of the home's listeners, which the network client runs as their request goes
     * out: the progress shows until the reply's retryLoad.
     */
    fun showRequestProgress() {
        showProgressIndicator()
    }

    /**
     * Transactions started from the car come with these extras; they are handled once.
     */
    fun clearTransactionExtras(intent: Intent) {
        // These are the five keys onContentReady and createCarElectricTransaction read, so
        // removing them stops a second payment from the same intent.
        listOf("TAG_AMOUNT", "TAG_PAYMENT_METHOD_SELECTED", "TAG_RETRY_INIT", "TAG_PAYMENT_METHOD", "TAG_START_TRANSACTION_DATA")
            .forEach { intent.removeExtra(it) }
    }

    fun onStationSelected(station: Station?, parking: EniParking?, extras: Bundle?, localization: Boolean) {
        // A null station opens nothing.
        if (station != null) {
            openStationFlow(station, parking, extras, localization)
        }
    }

    private inner class PopupsCallback : ResponseListener<RetrievePopUpsResponse>() {
        override fun onSuccess(response: RetrievePopUpsResponse?) {
            // A popup is skipped only when its built id maps to false in the session checks. A
            // missing map or key, or a true value, keeps it. A reply with no popups shows nothing.
            val checks = AppSession.getInstance().dynamicPopupChecks ?: HashMap()
            val popups = response?.body?.popUps
                ?.filter { !checks.containsKey(AppUtils.buildDynamicDialogId(it.id)) || checks[AppUtils.buildDynamicDialogId(it.id)] != false }
                ?.toMutableList() ?: return
            showPopups(this@HomeMainComposeActivity, popups, 0)
        }

        /**
         * Popups load silently: no progress is shown and errors are ignored.
         */
        override fun deliverResult(errorPayload: RetrievePopUpsResponse?, errorCode: String?) = Unit
        override fun hideProgress() = Unit
        override fun onRequestQueued() = Unit
    }

    companion object {
        const val SERVICE_TYPE = "serviceType"

        /**
         * Shows the popup at index; each one, once closed, shows the next.
         */
        @JvmStatic
        fun showPopups(activity: HomeMainComposeActivity, popups: MutableList<PopupData>, index: Int) {
            // The chain ends quietly past the last popup or once the activity is finishing.
            if (index >= popups.size || activity.isFinishing) {
                return
            }
            val dialog = DynamicPopupDialog.newInstance(popups[index])
            // The callback receives the list and the current index, so it can show the next popup.
            dialog.setCallback(PopupDialogCallback(popups, activity, index))
            activity.showDialogFragment(dialog)
        }

        /**
         * Assigns the bonus voucher; the next dialog follows its answer.
         */
        @JvmStatic
        fun updateBonusVoucherStatic(activity: HomeMainComposeActivity, id: Long, index: Int) {
            // The voucher is assigned by its id, and the reply's InstantWinCallback gets the same
            // id and index to continue the dialog chain.
            activity.helper.updateBonusVoucherAssignment(UpdateBonusVoucherAssignmentRequest().also { it.body.bonusVoucherId = id }, InstantWinCallback(activity, id, index))
        }
    }
}

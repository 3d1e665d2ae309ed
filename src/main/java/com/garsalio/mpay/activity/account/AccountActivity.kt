/*
 * Builds the account menu in Compose and routes each entry to an activity, external app, web link,
 * SDK or logout. ComposableContent reads the session's user data for the shown name and passes one
 * lambda per entry to AccountScreen. Most lambdas call a private helper here, and the helpers
 * delegate to launch and flow methods inherited from BaseComposeActivity. onCreate sets the
 * progress and page state before calling showComposableContent. The progress indicator hooks
 * forward to the loader.
 */
package com.garsalio.mpay.activity.account

import android.os.Bundle
import androidx.compose.runtime.Composable
import account.AccountScreen
import navigation.BottomBarState as LoaderEvent
import model.ProgressState
import app.session.SessionManager
import com.android.sdk.agiprima.sdk.SDKConfig
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.activity.DevicesConnectedActivity
import com.garsalio.mpay.activity.DocumentsAndPrivacyMainActivity
import com.garsalio.mpay.activity.history.HistoryListActivityV2
import com.garsalio.mpay.activity.multicard.MulticardEntryPointActivity
import com.garsalio.mpay.activity.multicard.MulticardSectionMainActivity
import com.garsalio.mpay.activity.voucher.VoucherListActivity
import com.garsalio.mpay.ui.model.GoToAccountDialogType
import com.garsalio.mpay.utility.AppUtils
import com.garsalio.mpay.utility.ExternalAppLauncher

class AccountActivity : BaseComposeActivity() {

    override fun getScreenTitle(): String {
        // Returns the activity's class name, relative to its package, rather than a string
        // resource.
        return localClassName
    }

    override fun showProgressIndicator() {
        showLoader()
    }

    override fun hideProgressIndicator() {
        hideLoader()
    }

    @Composable
    override fun ComposableContent() {

        val sessionManager = SessionManager.getInstance()
        val userData = sessionManager.userData
        // When there is no user data or no complete name, the header shows an empty string instead
        // of null.
        val userName = userData?.completeName ?: ""

        AccountScreen(
            accountName = userName,
            onProfileClick = { openProfileSubMenu(null) },
            onMultiCardClick = { openMulticard(sessionManager) },
            onVoucherClick = { openVouchers() },
            onHistoryClick = { openHistory() },
            onGarageClick = { onGarageClicked() },
            onParkingSubscriptionClick = { onPaymentAction() },
            onOpenConnectedDevices = { openConnectedDevices() },
            onOpenDocumentsTermsAndPrivacy = { openDocumentsAndPrivacy() },
            onNewsByAgi = { openAgiSdk() },
            onSupport = { onOtherAction() },
            onGoto = { openDialogLink(it) },
            onLogoutClick = { refreshAccount() },
        )
    }

    private fun openMulticard(sessionManager: SessionManager) {
        // Records the menu section before the choice of screen, so the key is stored on both
        // branches.
        putBlueKaiData("section", "menu_multicard")
        val userData = sessionManager.userData
        // Users that already hold multicard data go to the section screen. All others go to the
        // entry point, including a session with no user data at all.
        if (userData?.multicardData != null) {
            launchActivity(MulticardSectionMainActivity::class.java, null)
        } else {
            launchActivity(MulticardEntryPointActivity::class.java, null)
        }
    }

    private fun openDialogLink(type: GoToAccountDialogType) {
        // Any dialog type without a branch below reaches the else branch and nothing opens.
        when (type) {
            GoToAccountDialogType.ENJOY -> ExternalAppLauncher.openEniEnjoy(this)
            GoToAccountDialogType.PLENITUDE -> ExternalAppLauncher.openEnigaseLuce(this)
            GoToAccountDialogType.PLENITUDE_ON_THE_ROAD -> AppUtils.openUrl(
                this,
                "https://links.charging.example/links/user-tracking?source=app"
            )
            // The Eni Live link comes from a string resource, while the charging link above is
            // fixed in code.
            GoToAccountDialogType.ENI_LIVE -> AppUtils.openUrl(this, getString(R.string.enilive_url))
            else -> {}
        }
    }

    private fun refreshAccount() {
        performLogout()
    }

    private fun openVouchers() {
        openActivity(this, VoucherListActivity::class.java)
    }

    private fun openHistory() {
        openActivity(this, HistoryListActivityV2::class.java)
    }

    private fun onGarageClicked() {
        startGarageFlow()
    }

    // Tracks the tap, then checks pending PagoPA transactions before opening the garage when PagoPA is enabled.
    private fun startGarageFlow() {
        val params = Bundle()
        params.putString("cta_key", "NVHM_002_G_GARAGE")
        logAnalyticsEvent("tap_cta", params)
        // The garage needs a user: one who is not registered is sent to the login.
        if (!SessionManager.getInstance().isRegistered) {
            openSingleCustomerLogin()
            return
        }
        // Registered users with the flag set hand off to loadPagopaPendingTransaction with the
        // "GARAGE" key and return. So the direct openGarage(null) call runs only when the flag is
        // off.
        if (SessionManager.getInstance().userData.isPagoPaEnabled) {
            loadPagopaPendingTransaction("GARAGE", true)
            return
        }
        openGarage(null)
    }

    private fun onPaymentAction() {
        openParkingSubscriptionsList()
    }

    private fun openConnectedDevices() {
        launchActivity(DevicesConnectedActivity::class.java, null)
    }

    private fun openDocumentsAndPrivacy() {
        launchActivity(DocumentsAndPrivacyMainActivity::class.java, null)
    }

    private fun openAgiSdk() {
        // The SDK opens through this builder chain with this activity's colors applied; build()
        // ends the chain.
        SDKConfig.loadWith(this)
            .setColors(createSdkColors())
            .build()
    }

    private fun onOtherAction() {
        openSupportActivity()
    }

    override fun handleBack() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Progress and page state are set after super.onCreate and before the content is shown, so
        // the first composition already has them.
        setProgressState(ProgressState())
        setPageState(LoaderEvent(5, true))
        showComposableContent()
    }
}

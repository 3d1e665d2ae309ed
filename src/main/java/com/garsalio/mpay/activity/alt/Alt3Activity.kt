/*
 * Shows an alt station's services on a Compose screen and routes the user's booking choice. The
 * station comes from the launch intent, either as a serialized extra or as an id that first
 * triggers a user-data refresh and then a station request. New intents and the return from the
 * browser tab repeat that read. A booking tap logs an analytics event and requests alt
 * transactions, and onAltTransactions then resumes an active cart, asks before a new order, or
 * opens the station detail.
 */
package com.garsalio.mpay.activity.alt

import android.app.ComponentCaller
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.fragment.MessageDialog
import com.garsalio.mpay.library.network.message.model.alt.AltStation
import com.garsalio.mpay.library.network.message.model.alt.AltTransaction
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataResponse
import com.garsalio.mpay.ui.composable.services.Alt3Screen
import com.garsalio.mpay.ui.composable.services.PrivacyAndTermType
import com.garsalio.mpay.utility.AppUtils
import app.network.ResponseListener
import app.session2.AppSession
import model.ProgressState

class Alt3Activity : BaseComposeActivity() {
    /**
     * Re-read from every intent, defaulting to false; handleBack uses it to choose between the
     * home screen and finish().
     */
    private var isBackToHome = false

    // Reloads the station once the user returns from the browser tab
    private val browserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_CANCELED) {
            // Only a cancelled result triggers this. The reload runs on the main looper 2000 ms
            // later and re-reads whatever the current intent holds.
            Handler(Looper.getMainLooper()).postDelayed({ this.readStationFromIntent() }, 2000)
        }
    }

    override fun getScreenTitle(): String {
        return localClassName
    }

    /**
     * The progress value is ignored and any call shows the loader, just as dismissProgress ignores
     * its delay; RefreshCallback calls both only when showProgress is true.
     */
    override fun updateProgress(progress: Int) {
        showLoader()
    }

    override fun dismissProgress(delay: Int) {
        this.hideLoader()
    }

    @Composable
    override fun ComposableContent() {
        // book goes through the transaction check in onAltTransactions, while bookWithTheFork
        // opens an external page in a custom tab whose return reloads the station.
        Alt3Screen(
            station = mAltStation,
            book = { trackWidgetStoreTap() },
            bookWithTheFork = { openTheFork() },
            goto = { url -> AppUtils.openUrl(this, url) },
            onPrivacyTermAndInfoClick = { type ->
                val settings = AppSession.getInstance().getApplicationSettings()
                when (type) {
                    // Keys are read from the current application settings at click time: terms and
                    // info from the alt block, privacy from the general privacy info.
                    PrivacyAndTermType.TERMS -> openDocument(settings.altGpgInfo.termsOfConditions.documentKey)
                    PrivacyAndTermType.PRIVACY -> openDocument(settings.privacyDocumentInfo.privacy.documentKey)
                    PrivacyAndTermType.INFO -> openDocument(settings.altGpgInfo.regulation.documentKey)
                }
            }
        )
    }

    override fun onContentReady() {
        this.initToolbar()
        this.readStationFromIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // From API 35 the caller overload below handles the new intent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            setIntent(intent)
            this.readStationFromIntent()
        }
    }

    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        setIntent(intent)
        this.readStationFromIntent()
    }

    /**
     * Checks run in priority order, so an intent carrying both extras takes the id path. That path
     * starts a refresh with no loader and no error handling and does not show content here.
     * Without either extra, content is shown with whatever station is already held.
     */
    private fun readStationFromIntent() {
        this.isBackToHome = getIntent().getBooleanExtra("com.garsalio.mpay.IS_BACK_TO_HOME", false)
        if (getIntent().hasExtra("ALT_STATION_ID")) {
            this.refreshUserData(false, false)
            return
        }
        if (!getIntent().hasExtra("com.garsalio.mpay.ALT_STATION")) {
            this.showComposableContent()
            return
        }
        // API 33 and later use the typed overload; older versions cast the untyped result, which
        // throws if the extra is not an AltStation.
        this.mAltStation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getIntent().getSerializableExtra("com.garsalio.mpay.ALT_STATION", AltStation::class.java)
        } else {
            getIntent().getSerializableExtra("com.garsalio.mpay.ALT_STATION") as AltStation
        }
        this.showComposableContent()
    }

    fun refreshUserData(showProgress: Boolean, showErrorDialog: Boolean) {
        this.getHelper().getRefreshUserData(GetRefreshUserDataRequest(),
            RefreshCallback(showProgress, showErrorDialog))
    }

    override fun handleBack() {
        if (this.isBackToHome) {
            openHomeMainActivity(null)
        } else {
            this.finish()
        }
    }

    /**
     * After the base refresh it redraws the content and repeats the booking tap, so transactions
     * are requested again.
     */
    override fun onRefreshRequested() {
        super.onRefreshRequested()
        showComposableContent()
        trackWidgetStoreTap()
    }

    /**
     * Example with current station id S: an active cart at S is resumed through retryWithCode with
     * that cart's id. Otherwise an active cart only at another station T brings up the new-order
     * question. A null or empty list, or no active cart at all, opens AltStationDetailActivity
     * with the current station.
     */
    override fun onAltTransactions(altTransactionList: List<AltTransaction>?) {
        if (!altTransactionList.isNullOrEmpty() && altTransactionList.any { it.isCartActive && it.station.id == mAltStation.id }) {
            // The same predicate has just matched, so the AltTransaction() default is not reached
            // here.
            val cart = altTransactionList.firstOrNull { it.isCartActive && it.station.id == mAltStation.id } ?: AltTransaction()
            this.retryWithCode(cart.id)
        } else {
            if (!altTransactionList.isNullOrEmpty() && altTransactionList.any { it.isCartActive && it.station.id != mAltStation.id }) {
                this.showNewOrderDialog(mAltStation)
            } else {
                val extras = Bundle()
                extras.putSerializable("com.garsalio.mpay.ALT_STATION", mAltStation)
                this.launchActivity(AltStationDetailActivity::class.java, extras)
            }
        }
    }

    /**
     * The close button calls finish() directly, so it skips the isBackToHome redirect that
     * handleBack applies.
     */
    override fun initToolbar() {
        val title = this.getString(R.string.alt3_choose_service)
        this.setProgressState(ProgressState(
            leadingContent = {
                DsCloseButton(onClick = { finish() })
            },
            title = title
        ))
    }

    private fun showNewOrderDialog(station: AltStation) {
        this.createDetailedAlertDialog(R.drawable.alert_question,
            this.getString(R.string.new_order_question_title),
            this.getString(R.string.new_order_question_content),
            this.getString(R.string.cancel),
            this.getString(R.string.confirm),
            StationDialogCallback(station, this))
    }

    /**
     * The transaction request's answer arrives in onAltTransactions, which picks the next screen.
     */
    private fun trackWidgetStoreTap() {
        val b = Bundle()
        b.putString("cta_key", "ALT_001_B_WIDGET_STORE")
        this.logAnalyticsEvent("tap_cta", b)
        this.requestAltTransactions()
    }

    /**
     * A null url leaves the tab intent without data. Launching through browserLauncher lets the
     * return reach the delayed reload.
     */
    private fun openBrowser(url: String?) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        if (null != url) {
            customTabsIntent.intent.data = Uri.parse(url)
        } else {
            customTabsIntent.intent.data = null
        }

        browserLauncher.launch(customTabsIntent.intent)
    }

    fun openTheFork() {
        this.openBrowser(AppSession.getInstance().getApplicationSettings().getStaticPage().theForkUrl)
    }

    /**
     * Holds the activity explicitly; confirming repeats the no-cart branch of onAltTransactions
     * for the given station.
     */
    class StationDialogCallback(private val station: AltStation, private val activity: Alt3Activity) :
        MessageDialog.ButtonCallback {
        override fun onPositiveClick(dialog: MessageDialog): Boolean {
            val extras = Bundle()
            extras.putSerializable("com.garsalio.mpay.ALT_STATION", station)
            this.activity.launchActivity(AltStationDetailActivity::class.java, extras)
            return true
        }

        override fun onNegativeClick(dialog: MessageDialog):Boolean {
            return true
        }
    }


    inner class RefreshCallback(private val showProgress: Boolean, private val showErrorDialog: Boolean) :
        ResponseListener < GetRefreshUserDataResponse > () {
        override fun hideProgress() {
            if (this.showProgress) {
                dismissProgress(200)
            }
        }

        override fun onRequestQueued() {
            if (this.showProgress) {
                updateProgress(100)
            }
        }

        /**
         * Handling is forwarded only when showErrorDialog is true; the refresh from
         * readStationFromIntent passes false, so nothing is shown there.
         */
        override fun deliverResult(res: GetRefreshUserDataResponse?, errorCode: String?) {
            if (this.showErrorDialog) {
                handleErrorResponse(res, errorCode)
            }
        }

        /**
         * Each activity whose status equals USER_ABORTED, ignoring case, has its notification
         * marked through its refId; a null status, or an empty or missing list, skips this step.
         */
        override fun onSuccess(res: GetRefreshUserDataResponse?) {
            val activities = res?.body?.activities
            if (activities != null && activities.isNotEmpty()) {
                for (currentActivity in activities) {
                    val status = currentActivity.status
                    if (status != null && status.equals("USER_ABORTED", ignoreCase = true)) {
                        markAltNotificationRead(currentActivity.refId, false, 0)
                    }
                }
            }
            // The extra must be present and non-null before that station is requested.
            if (this@Alt3Activity.getIntent().hasExtra("ALT_STATION_ID") && this@Alt3Activity.getIntent().getStringExtra(
                    "ALT_STATION_ID") != null
            ) {
                this@Alt3Activity.requestAltStation((this@Alt3Activity.getIntent().getStringExtra("ALT_STATION_ID")))
                // Dropping the id means the next readStationFromIntent, such as the delayed reload
                // after the browser tab, keeps the loaded station instead of refreshing again.
                this@Alt3Activity.getIntent().removeExtra("ALT_STATION_ID")
            }
        }
    }
}

/*
 * Enrolls a new payment method from a Compose screen and returns the enrolled PaymentMethod to the
 * caller through setResult before finishing. A Multicard choice inserts or verifies a card and
 * stores opId. It then refreshes the user with code 2222, and the 2222 branch of handleErrorCode
 * launches an external enrollment flow whose results come back through two activity-result
 * launchers. A credit card or PayPal choice inserts a pending method, then either loads a
 * Base64-decoded redirect URL in a WebView or opens PayPalRegistrationActivity; a deposit-success
 * link starts a Timer that polls payment data until the method's status settles. Google Pay and
 * Solrabex only set an enrolled flag on the server, and most server replies end in refreshUser
 * with a request code that handleErrorCode branches on.
 */
package com.garsalio.mpay.activity.common

import android.app.ComponentCaller
import android.content.Intent
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Base64
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import app.session2.AppSession
import network.ApiCallback as BaseCallback
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.activity.BaseComposeActivity.DsPopupConfig
import com.garsalio.mpay.activity.PayPalRegistrationActivity
import com.garsalio.mpay.activity.multicard.MulticardEnrollmentResultActivity
import com.garsalio.mpay.designsystem.ui.composable.backButton as BackButton
import com.garsalio.mpay.library.network.GenericResponse
import com.garsalio.mpay.library.network.message.InsertMulticardRequest
import com.garsalio.mpay.library.network.message.InsertMulticardResponse
import com.garsalio.mpay.library.network.message.InsertPaymentMethodRequest
import com.garsalio.mpay.library.network.message.InsertPaymentMethodResponse
import com.garsalio.mpay.library.network.message.RemovePaymentMethodRequest
import com.garsalio.mpay.library.network.message.RemovePaymentMethodResponse
import com.garsalio.mpay.library.network.message.RetrievePaymentDataRequest
import com.garsalio.mpay.library.network.message.RetrievePaymentDataResponse
import com.garsalio.mpay.library.network.message.UpdateGooglePayEnrolledStatusRequest
import com.garsalio.mpay.library.network.message.UpdateSolrabexEnrolledStatusRequest
import com.garsalio.mpay.library.network.message.UpdateSolrabexEnrolledStatusResponse
import com.garsalio.mpay.library.network.message.model.PaymentData
import com.garsalio.mpay.library.network.message.model.PaymentMethod
import com.garsalio.mpay.library.network.message.model.UserData
import com.garsalio.mpay.library.util.Log
import com.garsalio.mpay.ui.composable.common.EnrollNewPaymentMethodScreen
import com.garsalio.mpay.utility.AppConfig
import com.garsalio.mpay.utility.AppUtils
import com.garsalio.mpay.utility.ExternalAppLauncher
import com.garsalio.mpay.utility.GeoUtils
import it.reply.loyalty.card.sdk.Result
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import app.session.SessionManager
import model.ProgressState as ToolbarState
import app.payment.ui.WebViewUiModel

/**
 * Full-screen activity for adding a new payment method (Design System).
 *
 * Handles:
 *   - Multicard enrollment (insertMulticard → verifyMulticard)
 *   - Credit card enrollment (insertPaymentMethod → 3DS page in a WebView)
 *   - PayPal enrollment (insertPaymentMethod → PayPalRegistrationActivity)
 *   - Google Pay and Solrabex activation
 */
@OptIn(ExperimentalMaterial3Api::class)
class EnrollNewPaymentMethodActivity : BaseComposeActivity() {
    /**
     * Request codes passed to refreshUser, which handleErrorCode compares against to pick the next
     * step. When mIsRegistrationFlow is set, CANCEL, ABORT, ERROR and MC_ERROR take the place of
     * SUCCESS, PAYMENT_METHOD, RETRY and CARD_ERROR in the polling callbacks.
     */
    companion object {
        private const val REQUEST_CODE_CANCEL = 1010
        private const val REQUEST_CODE_ERROR = 1011
        private const val REQUEST_CODE_SUCCESS = 1012
        private const val REQUEST_CODE_RETRY = 1013
        private const val REQUEST_CODE_REMOVED = 1014
        private const val REQUEST_CODE_ABORT = 1015
        private const val REQUEST_CODE_MC_ERROR = 1016
        private const val REQUEST_CODE_PAYMENT_METHOD = 1017
        private const val REQUEST_CODE_CARD_ERROR = 1018
        private const val REQUEST_CODE_SOLRABEX_ENROLLED = 1019
        private const val REQUEST_CODE_GOOGLE_PAY_ENROLLED = 1020
    }

    /**
     * Shared with EnrollNewPaymentMethodScreen. InsertPaymentMethodCallback fills in its url and
     * page callbacks and sets showWebView. The deposit handlers and the WebView error path set
     * showWebView back to false, which closes the page.
     */
    val pageState: MutableState<WebViewUiModel> = mutableStateOf(WebViewUiModel())

    /**
     * Receives the result of the first Multicard enrollment, launched from the 2222 branch of
     * handleErrorCode when the intent carried no payment method, and also the result of its single
     * voucher retry.
     */
    private val mCardEnrollmentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCardEnrollmentResult(this, result) }

    /**
     * Receives the result of completing enrollment for the payment method passed in the intent,
     * including the one retry started through startLoyaltyInitWithCode.
     */
    private val mCardEnrollmentResultCompleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onMulticardCompleteResult(this, result) }

    /**
     * Only a RESULT_CANCELED result is acted on; it schedules a delayed check of the activity
     * intent for a deposit link.
     */
    private val mDepositResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onDepositResult(result) }

    /**
     * Receives the PayPalRegistrationActivity result for the launch made in
     * InsertPaymentMethodCallback.
     */
    private val payPalLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onPayPalResult(result) }

    /**
     * Set by selectEnrollmentMethod to multicard, credit_card or paypal. retrievePaymentData uses
     * it to choose the callback and sends nothing while it is null, and stopPolling clears it.
     */
    private var mMethodType: String? = null
    /**
     * Payment method handed in by the caller. When it is set, Multicard goes through
     * verifyMulticard and completeMulticardEnrollment instead of insertMulticard and a fresh
     * enrollment.
     */
    private var mIntentPaymentMethod: PaymentMethod? = null
    /**
     * Method last created, verified or polled on the server. removePaymentMethod and
     * retrievePaymentData send it, and finishWithCardPaymentMethod returns it to the caller.
     */
    private var mCurrentPaymentMethod: PaymentMethod? = null
    /**
     * When true, the screen hides Google Pay and the flag is forwarded to
     * MulticardEnrollmentResultActivity.
     */
    private var noRefuelPaymentMethodsFlow = false
    /**
     * Selects the registration-flow request codes, and skips the user refresh after a removal.
     */
    private var mIsRegistrationFlow = false

    /**
     * Both sheet states are reassigned on every composition of ComposableContent, so they hold a
     * value only after content has been composed; the lambdas that show or hide them run from that
     * content.
     */
    private lateinit var mGooglePayEnrollBottomSheetState: SheetState
    private lateinit var mSolrabexEnrollBottomSheetState: SheetState

    /**
     * Single-shot timer. Each startPolling cancels it and schedules one PollingTask, so a later
     * poll is armed only when a polling callback calls startPolling again.
     */
    private var mPollingTimer: Timer? = null
    /**
     * True while polling should go on. pausePolling leaves it true so that onResume can restart
     * the timer, while stopPolling clears it.
     */
    private var mIsPolling = false
    /**
     * Count of polled replies that carried a method. It is reset to 0 when a new card or PayPal
     * method is inserted and is compared against 5 to decide when to give up.
     */
    private var mPolling = 0
    /**
     * Operation id from the Multicard insert or verify reply, forwarded to the enrollment flow and
     * to its retries.
     */
    private var opId: String? = null
    private var mPendingDeepLinkIntent: Intent? = null

    /**
     * Allows a single retry for statuses 1300, 1400 and 2400. Both result handlers share this
     * flag, so once a retry is spent in one of them, a repeat of those statuses in either handler
     * shows the error dialog.
     */
    private var isFirst = true

    /**
     * Selects the PayPal path in insertPaymentMethod and InsertPaymentMethodCallback, and makes
     * the deposit error dialog finish the activity.
     */
    private var payPalSelected: Boolean = false

    override fun getScreenTitle(): String {
        return localClassName
    }

    // =================================================================
    // COMPOSE CONTENT
    // =================================================================

    @Composable
    override fun ComposableContent() {
        val scope = rememberCoroutineScope()
        mGooglePayEnrollBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        mSolrabexEnrollBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        val userData = SessionManager.getInstance().userData
        val isNoRefuel = noRefuelPaymentMethodsFlow
        // Ids googlepay and solrabex open a confirmation sheet first, and the request is sent only
        // from onConfirmBottomSheetEnroll. Every other id goes straight to selectEnrollmentMethod.
        EnrollNewPaymentMethodScreen(
            userData = userData,
            showGooglePay = !isNoRefuel,
            googlepaySheetState = mGooglePayEnrollBottomSheetState,
            solrabexSheetState = mSolrabexEnrollBottomSheetState,
            webViewUiModelState = pageState,
            onHandleEnipayUrl = { url -> handlePaymentUrl(url) },
            onConfirmBottomSheetEnroll = { methodId ->
                if (methodId == "googlepay") {
                    // Hiding is launched in the composition scope and runs alongside the server
                    // request; the request does not wait for the sheet animation.
                    scope.launch { mGooglePayEnrollBottomSheetState.hide() }
                    updateGooglePayEnrolledStatus()
                } else if (methodId == "solrabex") {
                    scope.launch { mSolrabexEnrollBottomSheetState.hide() }
                    // Solrabex is enabled only when the Poste Italiane app is installed. Otherwise
                    // a popup offers the store page.
                    if (AppUtils.hasMasterpassActivity(this@EnrollNewPaymentMethodActivity)) {
                        updateSolrabexEnrolledStatus()
                    } else {
                        // The primary button opens the store listing through ExternalAppLauncher.
                        // The secondary button only dismisses the popup, so no request is sent and
                        // Solrabex stays not enrolled.
                        showPopup(
                            DsPopupConfig(
                                title = getString(R.string.poste_italiane_app_not_installed),
                                description = getString(R.string.poste_italiane_app_not_installed_message),
                                primaryButtonText = getString(R.string.download_app),
                                secondaryButtonText = getString(R.string.close),
                                iconResId = R.drawable.ds_alert_error,
                                primaryButtonRightImage = R.drawable.ds_external_link_icon_white_24,
                                onPrimaryAction = { openSolrabexAppStore() },
                                onSecondaryAction = { onSolrabexAppDismissed() },
                            )
                        )
                    }
                }
            },
            onDismissBottomSheetEnroll = { methodId ->
                if (methodId == "googlepay") {
                    scope.launch { mGooglePayEnrollBottomSheetState.hide() }
                } else if (methodId == "solrabex") {
                    scope.launch { mSolrabexEnrollBottomSheetState.hide() }
                }
            },
            onPaymentMethodSelected = { methodId ->
                if (methodId == "googlepay") {
                    scope.launch { mGooglePayEnrollBottomSheetState.show() }
                } else if (methodId == "solrabex") {
                    scope.launch { mSolrabexEnrollBottomSheetState.show() }
                } else {
                    selectEnrollmentMethod(methodId)
                }
            },
        )
    }

    /**
     * Sets the Google Pay flag on the server. On success the callback refreshes the user with
     * REQUEST_CODE_GOOGLE_PAY_ENROLLED, and handleErrorCode finishes only if the refreshed data
     * reports Google Pay as enrolled.
     */
    private fun updateGooglePayEnrolledStatus() {
        val request = UpdateGooglePayEnrolledStatusRequest()
        request.body.setGooglePayEnrolled(true)
        helper.updateGooglePayEnrolledStatus(request, GooglePayUpdateCallback())
    }

    /**
     * Sets the Solrabex flag on the server; on success the user is refreshed with
     * REQUEST_CODE_SOLRABEX_ENROLLED, whose branch returns the Solrabex method from the refreshed
     * payment data.
     */
    private fun updateSolrabexEnrolledStatus() {
        val request = UpdateSolrabexEnrolledStatusRequest()
        request.body.setSolrabexEnrolled(true)
        helper.updateSolrabexEnrolledStatus(request, SolrabexUpdateCallback())
    }

    private fun onSolrabexAppDismissed() {
        dismissPopup()
    }

    private fun openSolrabexAppStore() {
        ExternalAppLauncher.openPosteItaliane(this)
    }

    // =================================================================
    // TOOLBAR
    // =================================================================

    override fun initToolbar() {
        // The back button delegates to handleBack from the base activity; no polling or pending
        // method is cleaned up here.
        setProgressState(
            ToolbarState(
                leadingContent = {
                    BackButton(onClick = { handleBack() })
                },
                title = getString(R.string.payment_method)
            )
        )
    }

    // =================================================================
    // LIFECYCLE
    // =================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onContentReady() {
        // Extras are read first, so noRefuelPaymentMethodsFlow and mIntentPaymentMethod are set
        // before the toolbar and content are shown and before the Multicard shortcut below is
        // checked.
        readIntentExtras(intent)
        initToolbar()
        showComposableContent()

        // A payment method passed in the intent goes straight to the Multicard enrollment
        if (mIntentPaymentMethod != null) {
            selectEnrollmentMethod("multicard")
        }
    }

    /**
     * Replaces the stored intent and runs onContentReady again, so the new extras are read and a
     * passed payment method restarts Multicard enrollment. An intent without the payment method
     * extra leaves any earlier mIntentPaymentMethod in place, because readIntentExtras assigns it
     * only when the value is present.
     */
    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        setIntent(intent)
        onContentReady()
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending timer but leaves mIsPolling set, so that onResume starts polling
        // again.
        if (mIsPolling) pausePolling()
    }

    override fun onResume() {
        super.onResume()
        // A restart arms a fresh full AppConfig.requestTimeoutMs delay; time already waited before
        // the pause is not carried over.
        if (mIsPolling) startPolling()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mIsPolling) pausePolling()
    }

    // =================================================================
    // INTENT PARSING
    // =================================================================

    private fun readIntentExtras(intent: Intent) {
        noRefuelPaymentMethodsFlow =
            intent.getBooleanExtra("com.garsalio.mpay.NO_REFUEL_PAYMENT_METHODS_FLOW", false)
        mIsRegistrationFlow = intent.getBooleanExtra("com.garsalio.mpay.is_registration", false)

        if (intent.extras != null && intent.extras!!.containsKey("com.garsalio.mpay.payment_method")) {
            intent.let { safeIntent ->
                val paymentMethod =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        safeIntent.getSerializableExtra(
                            "com.garsalio.mpay.payment_method",
                            PaymentMethod::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        safeIntent.getSerializableExtra("com.garsalio.mpay.payment_method") as? PaymentMethod
                    }
                paymentMethod?.let { mIntentPaymentMethod = it }
            }
        }
    }

    // =================================================================
    // ENROLLMENT FLOW (Multicard path)
    // =================================================================

    fun startMulticardEnrollment() {
        // When AppSession reports no update requested, startLoyaltyInit runs first and
        // onLoyaltyInitCompleted continues later with the same choice between verify and insert
        // made below.
        if (!AppSession.getInstance().isUpdateRequested) {
            startLoyaltyInit(true, false, -1, true)
        } else if (mIntentPaymentMethod != null) {
            verifyMulticard()
        } else {
            insertMulticard()
        }
    }

    /**
     * Resumes Multicard enrollment after startLoyaltyInit. A method from the intent is verified;
     * otherwise a new Multicard is inserted.
     */
    override fun onLoyaltyInitCompleted() {
        if (mIntentPaymentMethod != null) {
            verifyMulticard()
            return
        }
        insertMulticard()
    }

    private fun startPollingAfterEnrollment() {
        startPolling()
    }

    /**
     * Shown after a card or PayPal poll runs out of status-0 replies. The primary button fetches
     * payment data once more as a non-polling request, which shows a progress indicator and takes
     * no final action on status 1, 2 or 4. The secondary button and dismiss remove the pending
     * method only when mMethodType equals credit_card.
     */
    private fun showPollingTimeout() {
        showPopup(
            DsPopupConfig(
                description = getString(R.string.credit_card_deposit_polling_end),
                primaryButtonText = getString(R.string.credit_card_deposit_retry_polling),
                secondaryButtonText = getString(R.string.credit_card_deposit_retry_deposit),
                iconResId = R.drawable.ds_alert_info,
                onPrimaryAction = {
                    retrievePaymentData(false, mMethodType)
                    dismissPopup()
                },
                onSecondaryAction = {
                    if (mMethodType == "credit_card") removePaymentMethod()
                    dismissPopup()
                },
                onDismiss = {
                    if (mMethodType == "credit_card") removePaymentMethod()
                    dismissPopup()
                },
            )
        )
    }

    // =================================================================
    // CARD ENROLLMENT RESULT
    // =================================================================

    private fun onCardEnrollmentResult(activity: EnrollNewPaymentMethodActivity, result: ActivityResult) {
        // Returns without action when the flow gave no data or no result extra.
        val data = result.data
        if (data == null || !data.hasExtra("MC_CARD_ENROLLMENT_RESULT")) return

        // Same API 33 split as readIntentExtras; a value of the wrong type becomes null.
        val res: Result<*>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.extras?.getSerializable("MC_CARD_ENROLLMENT_RESULT", Result::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.extras?.getSerializable("MC_CARD_ENROLLMENT_RESULT") as? Result<*>
            }

        // A missing or unreadable result shows the loyalty error dialog with code -1.
        if (res == null) {
            activity.showLoyaltyErrorDialog("-1", false, true)
            return
        }

        // Status 1000 starts polling, and because mMethodType is multicard on this path, each poll
        // goes through PollingPaymentListCallback. Statuses 1300, 1400 and 2400 get one retry
        // through startLoyaltyInitWithVoucher on this same launcher. 2200 shows the dialog with
        // false as the second argument. Any other status, or a null status, shows the dialog with
        // true.
        res.statusCode?.let {
            when (it) {
                "1000" -> activity.startPollingAfterEnrollment()

                "1300",
                "1400",
                "2400" -> {
                    if (activity.isFirst) {
                        activity.isFirst = false
                        activity.startLoyaltyInitWithVoucher(activity.opId, activity.mCardEnrollmentResultLauncher)
                    } else {
                        activity.showLoyaltyErrorDialog(res.statusCode, true, true)
                    }
                }

                "2200" -> activity.showLoyaltyErrorDialog(res.statusCode, false, true)

                else -> activity.showLoyaltyErrorDialog(res.statusCode, true, true)
            }
        } ?: activity.showLoyaltyErrorDialog(res.statusCode, true, true)
    }

    private fun onMulticardCompleteResult(
        activity: EnrollNewPaymentMethodActivity,
        result: ActivityResult
    ) {
        // A missing data intent is ignored. Data without the completion extra finishes the
        // activity without setting a result.
        val intent = result.data ?: return

        if (!intent.hasExtra("MC_CARD_COMPLETE_ENROLLMENT_RESULT")) {
            activity.finish()
            return
        }
        val res: Result<*>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getSerializable(
                    "MC_CARD_COMPLETE_ENROLLMENT_RESULT",
                    Result::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.extras?.getSerializable("MC_CARD_COMPLETE_ENROLLMENT_RESULT") as? Result<*>
            }

        if (res == null) {
            activity.showLoyaltyErrorDialog("-1", false, true)
            return
        }

        // Status 1000 plays the feedback animation, refreshes user data, plays the animation again
        // and then returns mIntentPaymentMethod. Statuses 4300 and 5800 pass the status to
        // MulticardEnrollmentResultActivity as ERROR_TYPE and close this screen.
        res.statusCode?.let {
            when (it) {
                "1000" -> {
                    activity.showLottieAnimationFeedback(onAnimationFinished = {
                        activity.refreshUserData({ _ ->
                            activity.showLottieAnimationFeedback(onAnimationFinished = {
                                activity.finishWithEnrolledMulticard()
                            })
                        }, false)
                    })
                }

                "1300",
                "1400",
                "2400" -> {
                    // The retry passes the intent method's dpan and opId back through the
                    // completion launcher, so its result returns to this same handler with isFirst
                    // already false.
                    if (activity.isFirst) {
                        activity.isFirst = false
                        activity.startLoyaltyInitWithCode(
                            activity.mIntentPaymentMethod?.dpan, activity.opId,
                            activity.mCardEnrollmentResultCompleteLauncher
                        )
                    } else {
                        activity.showLoyaltyErrorDialog(res.statusCode, true, true)
                    }
                }

                "4300",
                "5800" -> {
                    val extras = Bundle().apply {
                        putString("com.garsalio.mpay.ERROR_TYPE", res.statusCode)
                    }
                    activity.launchActivity(MulticardEnrollmentResultActivity::class.java, extras)
                    activity.finish()
                }

                else -> {
                    activity.showLoyaltyErrorDialog(res.statusCode, true, true)
                }
            }
        } ?: activity.showLoyaltyErrorDialog(res.statusCode, true, true)
    }

    private fun onDepositResult(result: ActivityResult) {
        // After a cancelled deposit screen, waits 2 seconds on the main looper before checking the
        // activity intent for a deposit link.
        if (result.resultCode == RESULT_CANCELED) {
            Handler(Looper.getMainLooper()).postDelayed({ checkDepositDeepLink() }, 2000L)
        }
    }

    // Handles a deposit deep link (success or error) still held by the activity intent
    private fun checkDepositDeepLink() {
        // Both the link and AppConfig.DEEP_LINK_PROTOCOL_ENIPAY are lowercased with the default
        // locale before comparison. Only a deposit-success or deposit-error host is passed to
        // handlePaymentUrl. A link with that protocol but another host or no host returns early
        // and leaves mPendingDeepLinkIntent as it was.
        if (intent != null && intent.data != null) {
            val link = intent.data.toString().lowercase(Locale.getDefault())
            val protocol = AppConfig.DEEP_LINK_PROTOCOL_ENIPAY.lowercase(Locale.getDefault())
            if (link.startsWith(protocol)) {
                if (intent.data?.host != null) {
                    if (intent.data?.host.equals("deposit-success", true)
                        || intent.data?.host.equals("deposit-error", true)
                    ) {
                        handlePaymentUrl(intent.data.toString())
                        mPendingDeepLinkIntent = null
                    }
                }
                return
            }
        }
        mPendingDeepLinkIntent = null
    }

    private fun onPayPalResult(result: ActivityResult) {
        // Only RESULT_OK with a PaymentMethod extra counts; in any other case this activity stays
        // open on the selection screen.
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null && data.hasExtra("com.garsalio.mpay.payment_method")) {
                val paymentMethod: PaymentMethod? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra("com.garsalio.mpay.payment_method", PaymentMethod::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<PaymentMethod>("com.garsalio.mpay.payment_method")
                    }
                if (paymentMethod != null) {
                    // The method is placed on this activity's own intent once the animation ends.
                    // Casting to Parcelable makes Kotlin pick the Parcelable overload of putExtra.
                    showLottieAnimationFeedback(onAnimationFinished = {
                        intent.putExtra("com.garsalio.mpay.payment_method", paymentMethod as Parcelable)
                        setResult(RESULT_OK, intent)
                        finish()
                    })
                }
            }
        }
    }

    // =================================================================
    // PAYMENT POLLING
    // =================================================================

    fun pausePolling() {
        // Unlike stopPolling, this keeps mIsPolling true and keeps mMethodType, so that onResume
        // can restart the same poll.
        mIsPolling = true
        hideLoader()
        mPollingTimer?.cancel()
    }

    /**
     * Ends polling for good. It clears the flag so onResume does not restart polling, and it
     * clears mMethodType, so a later retrievePaymentData call sends nothing until a method is
     * selected again.
     */
    fun stopPolling() {
        mIsPolling = false
        hideLoader()
        mPollingTimer?.cancel()
        mMethodType = null
    }

    /**
     * Returns the method the caller passed in, put on this activity's own intent.
     */
    private fun finishWithEnrolledMulticard() {
        val currentIntent = intent
        currentIntent.putExtra("com.garsalio.mpay.payment_method", mIntentPaymentMethod as Parcelable)
        setResult(RESULT_OK, currentIntent)
        finish()
    }

    /**
     * The loader stays up for the whole wait, until pausePolling or stopPolling hides it.
     */
    private fun startPolling() {
        showLoader()
        mIsPolling = true
        startTimeOutTimer()
    }

    private fun startTimeOutTimer() {
        // Cancelling first keeps at most one live timer. A cancelled java.util.Timer cannot accept
        // new tasks, so each start creates a new timer, which runs on a non-daemon thread. The
        // single task fires after AppConfig.requestTimeoutMs.
        mPollingTimer?.cancel()
        mPollingTimer = Timer("pollingTimer", false)
        mPollingTimer?.schedule(PollingTask(), AppConfig.requestTimeoutMs.toLong())
    }

    fun handlePaymentUrl(url: String) {
        val path = url.replace("enipay://", "")
        if (path.contains("deposit-success")) {
            onDepositSucceeded()
            return
        }
        if (path.contains("deposit-error")) {
            val message = UrlQuerySanitizer(url).getValue("message")
            onDepositFailed(message?.replace("_", " "))
        }
    }

    fun onDepositSucceeded() {
        // Closes the 3DS page and starts polling for the inserted method's final status.
        pageState.value.showWebView.value = false
        startPolling()
    }

    fun onDepositFailed(message: String?) {
        pageState.value.showWebView.value = false
        // The WebView flag is set on the calling thread, but the dialog is posted to the UI
        // thread.
        runOnUiThread {
            showErrorDialog(message)
        }
    }

    // =================================================================
    // DEPOSIT ERROR DIALOG
    // =================================================================

    private fun onErrorDismissed() {
        // Removes the pending method on the server. For PayPal the activity also closes, while
        // after a card error the user stays on the selection screen.
        dismissPopup()
        removePaymentMethod()
        if (payPalSelected) {
            finish()
        }
    }

    /**
     * Same steps as onErrorDismissed, taken when the popup is dismissed without pressing its
     * button.
     */
    private fun onErrorCancelled() {
        dismissPopup()
        removePaymentMethod()
        if (payPalSelected) {
            finish()
        }
    }

    /**
     * Shown for a deposit-error link. Both ways out of the popup go through removePaymentMethod,
     * so the failed method does not stay registered.
     */
    private fun showErrorDialog(message: String?) {
        val close = getString(R.string.close)
        showPopup(
            DsPopupConfig(
                description = message,
                primaryButtonText = close,
                iconResId = R.drawable.ds_alert_error,
                onPrimaryAction = this::onErrorDismissed,
                onDismiss = this::onErrorCancelled,
            )
        )
    }

    // =================================================================
    // API CALLBACKS
    // =================================================================

    inner class McCallback : BaseCallback<InsertMulticardResponse>() {
        override fun onRequestStarted() { showLoader() }
        override fun onRequestFinished() { hideLoader() }

        /**
         * Keeps the new method and opId, then refreshes with 2222, the code whose branch in
         * handleErrorCode launches the enrollment flow with that opId.
         */
        override fun onRequestSuccess(response: InsertMulticardResponse?) {
            mCurrentPaymentMethod = response?.body?.getPaymentMethod()
            opId = response?.body?.getOperationId()

            refreshUser(2222)
        }

        override fun onRequestError(response: InsertMulticardResponse?, message: String?) {
            handleErrorResponse(response, message)
        }
    }

    inner class VerifyMulticardCallback : BaseCallback<InsertMulticardResponse>() {
        override fun onRequestStarted() { showLoader() }
        override fun onRequestFinished() { hideLoader() }

        /**
         * Verification leaves mCurrentPaymentMethod unchanged and only takes the new opId before
         * the same 2222 refresh.
         */
        override fun onRequestSuccess(response: InsertMulticardResponse?) {
            opId = response?.body?.getOperationId()
            refreshUser(2222)
        }

        override fun onRequestError(response: InsertMulticardResponse?, message: String?) {
            handleErrorResponse(response, message)
        }
    }

    inner class InsertPaymentMethodCallback : BaseCallback<InsertPaymentMethodResponse>() {
        override fun onRequestStarted() { showLoader() }
        override fun onRequestFinished() { hideLoader() }

        override fun onRequestSuccess(response: InsertPaymentMethodResponse?) {
            mCurrentPaymentMethod = response?.body?.getPaymentMethod()

            // The redirect URL arrives Base64-encoded and is decoded as UTF-8 before either
            // branch. A value that cannot be decoded therefore fails both the card and PayPal
            // paths and leads to showSystemErrorWithRetry.
            try {
                val content = response?.body?.redirectUrl
                val decodeString = Base64.decode(content, Base64.DEFAULT)
                val decoded = String(decodeString, StandardCharsets.UTF_8)

                // The PayPal branch does not use the decoded URL; it opens the registration
                // screen, passing the registration flag and the new-enrollment flag.
                if (payPalSelected) {
                    val intent = Intent(this@EnrollNewPaymentMethodActivity,
                        PayPalRegistrationActivity::class.java)

                    val extras = Bundle()
                    extras.putBoolean("com.garsalio.mpay.is_registration", mIsRegistrationFlow)
                    extras.putBoolean("com.garsalio.mpay.IS_NEW_ENROLLMENT_DS", true)

                    intent.putExtras(extras)

                    payPalLauncher.launch(intent)
                } else {
                    // Callbacks are installed before showWebView and url are set, so the first
                    // page load already drives the loader.
                    pageState.value.onPageStarted = {
                        onPageStarted(this@EnrollNewPaymentMethodActivity)
                    }

                    pageState.value.onPageFinished = {
                        onPageFinished(this@EnrollNewPaymentMethodActivity)
                    }
                    pageState.value.onError = {
                        onError(this@EnrollNewPaymentMethodActivity)
                    }
                    pageState.value.showWebView.value = true
                    // Setting url last loads the 3DS page. Links back into the app reach
                    // handlePaymentUrl through onHandleEnipayUrl on the screen.
                    pageState.value.url.value = decoded
                }
            } catch (e: Exception) {
                Log.logException(e)
                showSystemErrorWithRetry(false)
            }

            // Resets the poll counter for the new method, whether or not decoding succeeded.
            mPolling = 0
        }

        private fun onPageStarted(activity: EnrollNewPaymentMethodActivity) {
            activity.showLoader()
        }

        private fun onPageFinished(activity: EnrollNewPaymentMethodActivity) {
            activity.hideLoader()
        }

        /**
         * A page load error closes the WebView, shows a default popup and forgets the method
         * locally; nothing is removed on the server here.
         */
        private fun onError(activity: EnrollNewPaymentMethodActivity) {
            activity.hideLoader()
            activity.pageState.value.showWebView.value = false
            activity.showPopup(DsPopupConfig())
            activity.mCurrentPaymentMethod = null
        }

        override fun onRequestError(response: InsertPaymentMethodResponse?, message: String?) {
            handleErrorResponse(response, message)
        }
    }

    inner class RemovePaymentMethodCallback : BaseCallback<RemovePaymentMethodResponse>() {
        override fun onRequestStarted() { showLoader() }
        override fun onRequestFinished() { hideLoader() }

        /**
         * Outside the registration flow, success and error both refresh the user with
         * REQUEST_CODE_REMOVED, so a failed removal is treated like a successful one.
         */
        override fun onRequestSuccess(response: RemovePaymentMethodResponse?) {
            if (!mIsRegistrationFlow) {
                refreshUser(REQUEST_CODE_REMOVED)
            }
        }

        override fun onRequestError(response: RemovePaymentMethodResponse?, message: String?) {
            if (!mIsRegistrationFlow) {
                refreshUser(REQUEST_CODE_REMOVED)
            }
        }
    }

    /**
     * Handles polls for card and PayPal methods by reading the first payment method in the payment
     * data. mIsPollingRequest separates timer polls, which show no progress indicator and act on
     * final statuses, from the manual retry.
     */
    inner class PollingPaymentDataCallback(private val mIsPollingRequest: Boolean)
        : BaseCallback<RetrievePaymentDataResponse>() {

        override fun onRequestSuccess(body: RetrievePaymentDataResponse?) {
            val paymentMethod = body?.body?.paymentData?.firstPaymentMethod
            paymentMethod?.let {
                mCurrentPaymentMethod = it
                Log.logDebug("STATUS : " + it.status)

                // Example: after mPolling is reset to 0 at insert, five status-0 replies raise it
                // to 5, and the fifth reply fails the mPolling < 5 test and shows the timeout
                // popup. A status other than 0, 1, 2 or 4 does nothing and arms no further poll.
                mPolling++
                when (it.status) {
                    0 -> {
                        if (mIsPolling && mPolling < 5) {
                            startPolling()
                        } else {
                            stopPolling()
                            showPollingTimeout()
                        }
                    }

                    // Status 4 stops polling. The error popup appears only for timer polls, and
                    // its button refreshes with ERROR in the registration flow or RETRY otherwise;
                    // both codes lead to the generic popup in handleErrorCode.
                    4 -> {
                        Log.logDebug("POLLING END - STATUS ERROR")
                        stopPolling()
                        if (mIsPollingRequest) {
                            val cancelText = getString(R.string.close)
                            showPopup(
                                DsPopupConfig(
                                    description = it.getMessage(),
                                    primaryButtonText = cancelText,
                                    iconResId = R.drawable.ds_alert_error,
                                    onPrimaryAction = {
                                        dismissPopup()

                                        if (mIsRegistrationFlow) {
                                            this@EnrollNewPaymentMethodActivity.refreshUser(REQUEST_CODE_ERROR)
                                        } else {
                                            this@EnrollNewPaymentMethodActivity.refreshUser(REQUEST_CODE_RETRY)
                                        }
                                    },
                                    onDismiss = {
                                        dismissPopup()
                                    },
                                )
                            )
                        }
                    }

                    // Statuses 1 and 2 stop polling. A timer poll then refreshes with CANCEL in
                    // the registration flow, which routes by user status and finishes, or with
                    // SUCCESS otherwise, which returns mCurrentPaymentMethod after the animation.
                    1, 2 -> {
                        stopPolling()
                        Log.logDebug("POLLING END - STATUS SUCCESS")
                        if (mIsPollingRequest) {
                            if (mIsRegistrationFlow) {
                                this@EnrollNewPaymentMethodActivity.refreshUser(REQUEST_CODE_CANCEL)
                            }
                            else {
                                this@EnrollNewPaymentMethodActivity.refreshUser(REQUEST_CODE_SUCCESS)
                            }
                        }
                    }

                    else -> {}
                }
            } ?: run {
                // A reply without a payment method ends polling, and the popup's dismiss closes
                // the activity.
                stopPolling()
                showPopup(
                    DsPopupConfig(
                        onDismiss = { this@EnrollNewPaymentMethodActivity.finish() }
                    )
                )
            }
        }

        /**
         * Progress is shown only for manual requests; timer polls rely on the loader that
         * startPolling showed.
         */
        override fun onRequestStarted() {
            if (!mIsPollingRequest) {
                showProgressIndicator()
            }
        }

        override fun onRequestFinished() {
            if (!mIsPollingRequest) {
                this@EnrollNewPaymentMethodActivity.hideProgress()
            }
        }

        /**
         * Any request error ends polling after the shared error handling.
         */
        override fun onRequestError(response: RetrievePaymentDataResponse?, message: String?) {
            handleErrorResponse(response, message)
            stopPolling()
        }
    }

    inner class GooglePayUpdateCallback : BaseCallback<GenericResponse<*>>() {
        override fun onRequestStarted() { showLoader() }
        override fun onRequestFinished() { hideLoader() }

        /**
         * A success triggers the refresh; handleErrorCode then checks the refreshed Google Pay
         * flag before finishing.
         */
        override fun onRequestSuccess(response: GenericResponse<*>?) {
            refreshUser(REQUEST_CODE_GOOGLE_PAY_ENROLLED)
        }

        override fun onRequestError(response: GenericResponse<*>?, message: String?) {
            handleErrorResponse(response, message)
        }
    }

    inner class SolrabexUpdateCallback : BaseCallback<UpdateSolrabexEnrolledStatusResponse>() {
        override fun onRequestStarted() { showLoader() }
        override fun onRequestFinished() { hideLoader() }

        /**
         * A success triggers the refresh, and the Solrabex branch of handleErrorCode returns the
         * method without checking an enrolled flag.
         */
        override fun onRequestSuccess(response: UpdateSolrabexEnrolledStatusResponse?) {
            refreshUser(REQUEST_CODE_SOLRABEX_ENROLLED)
        }

        override fun onRequestError(response: UpdateSolrabexEnrolledStatusResponse?, message: String?) {
            handleErrorResponse(response, message)
        }
    }

    /**
     * Inserts a new Multicard with an empty request; McCallback takes the flow from there.
     */
    fun insertMulticard() {
        val request = InsertMulticardRequest()
        helper.insertMulticard(request, McCallback())
    }

    /**
     * Unknown ids are ignored, and enipeople takes the same path as multicard. Card and PayPal set
     * payPalSelected before inserting, because insertPaymentMethod reads it to choose the type.
     */
    private fun selectEnrollmentMethod(method: String) {
        when (method) {
            "enipeople", "multicard" -> {
                mMethodType = "multicard"
                startMulticardEnrollment()
            }

            "credit_card" -> {
                payPalSelected = false
                mMethodType = "credit_card"
                insertPaymentMethod()
            }

            "paypal" -> {
                payPalSelected = true
                mMethodType = "paypal"
                insertPaymentMethod()
            }

            else -> return
        }
    }

    /**
     * Asks the server for a pending method of the selected type with 3-D Secure enabled. The reply
     * carries the redirect URL used by the WebView or PayPal step.
     */
    fun insertPaymentMethod() {
        val paymentMethod = PaymentMethod()

        if (!payPalSelected) {
            paymentMethod.type = "credit_card"
        } else {
            paymentMethod.type = "paypal"
        }

        val request = InsertPaymentMethodRequest()
        request.body.setPaymentMethod(paymentMethod)
        request.body.setUse3dsecure(true)
        helper.insertPaymentMethod(request, InsertPaymentMethodCallback())
    }

    /**
     * Sends mCurrentPaymentMethod as last set by an insert, a poll or the WebView error path.
     */
    fun removePaymentMethod() {
        val request = RemovePaymentMethodRequest()
        request.body.setPaymentMethod(mCurrentPaymentMethod)
        helper.removePaymentMethod(request, RemovePaymentMethodCallback())
    }

    /**
     * Same request type as insertMulticard with verify set; VerifyMulticardCallback answers it and
     * keeps the intent's method.
     */
    fun verifyMulticard() {
        val request = InsertMulticardRequest()
        request.body.setVerify(true)
        helper.insertMulticard(request, VerifyMulticardCallback())
    }

    /**
     * Runs after the base handling. Code 2222 opens the enrollment flow, either fresh or as a
     * completion using the intent method's dpan. CANCEL and ABORT route by user status and finish
     * without setting a result. SUCCESS and PAYMENT_METHOD return mCurrentPaymentMethod after the
     * animation. The error codes show a default popup, and the Google Pay and Solrabex codes
     * return the method from the refreshed user data.
     */
    override fun handleErrorCode(caller: UserData?, rC: Int) {
        super.handleErrorCode(caller, rC)
        // Builds a new empty intent for the result, whereas the PayPal and Multicard-complete
        // paths reuse getIntent.
        val currentIntent = Intent()
        if (rC == 2222) {
            if (mIntentPaymentMethod == null) {
                startMulticardEnrollment(opId, this.mCardEnrollmentResultLauncher)
            } else {
                mIntentPaymentMethod?.let {
                    completeMulticardEnrollment(
                        it.dpan, opId,
                        this.mCardEnrollmentResultCompleteLauncher
                    )
                }
            }
        }
        else if (rC == REQUEST_CODE_ABORT || rC == REQUEST_CODE_CANCEL) {
            routeByUserStatus(null)
            finish()
        } else if ((rC == REQUEST_CODE_PAYMENT_METHOD || rC == REQUEST_CODE_SUCCESS)) {
            showLottieAnimationFeedback(onAnimationFinished = {
                finishWithCardPaymentMethod(currentIntent, this)
            })
        }
        else if (rC == REQUEST_CODE_ERROR || rC == REQUEST_CODE_RETRY
            || rC == REQUEST_CODE_MC_ERROR || rC == REQUEST_CODE_CARD_ERROR) {
            showPopup(DsPopupConfig())
        }
        else if (rC == REQUEST_CODE_GOOGLE_PAY_ENROLLED) {
            // Finishes only when the refreshed data confirms Google Pay is enrolled; otherwise the
            // screen stays as it is and the loader is already hidden.
            if (caller != null && caller.paymentData != null && caller.paymentData!!.isGooglePayEnrolled) {
                showLottieAnimationFeedback(onAnimationFinished = {
                    finishWithGooglePayMethod(caller, currentIntent, this)
                })
            }
        }
        else if (rC == REQUEST_CODE_SOLRABEX_ENROLLED) {
            showLottieAnimationFeedback(onAnimationFinished = {
                finishWithSolrabexMethod(caller, currentIntent, this)
            })
        }
    }

    /**
     * Puts the card or PayPal method on the given intent as a Parcelable and finishes with
     * RESULT_OK.
     */
    private fun finishWithCardPaymentMethod(
        currentIntent: Intent,
        activity: EnrollNewPaymentMethodActivity,
    ) {
        val extras = currentIntent
        extras.putExtra(
            "com.garsalio.mpay.payment_method",
            activity.mCurrentPaymentMethod as Parcelable
        )
        activity.setResult(RESULT_OK, extras)
        activity.finish()
    }

    /**
     * Returns the Google Pay method taken from the refreshed payment data.
     */
    private fun finishWithGooglePayMethod(
        caller: UserData,
        currentIntent: Intent,
        activity: EnrollNewPaymentMethodActivity,
    ) {
        val extras = currentIntent
        extras.putExtra(
            "com.garsalio.mpay.payment_method",
            caller.paymentData?.getGooglePayPaymentMethod() as Parcelable
        )
        activity.setResult(RESULT_OK, extras)
        activity.finish()
    }

    /**
     * Returns the Solrabex method taken from the refreshed payment data of caller.
     */
    private fun finishWithSolrabexMethod(
        caller: UserData?,
        currentIntent: Intent,
        activity: EnrollNewPaymentMethodActivity,
    ) {
        val paymentData : PaymentData? = caller?.paymentData
        val extras = currentIntent
        extras.putExtra(
            "com.garsalio.mpay.payment_method",
            paymentData?.solrabexPaymentMethod as Parcelable
        )
        activity.setResult(RESULT_OK, extras)
        activity.finish()
    }

    /**
     * Chooses the callback by method type. Card and PayPal read the first payment method, and any
     * other type, as with multicard, reads the method list. When the method is null, no request is
     * sent.
     */
    private fun retrievePaymentData(isPollingRequest: Boolean, method: String?) {
        val request = RetrievePaymentDataRequest()
        request.body.setPaymentMethod(mCurrentPaymentMethod)

        method?.let {
            helper.retrievePaymentData(request,
                when (it) {
                "credit_card", "paypal" -> {
                    PollingPaymentDataCallback(isPollingRequest)
                }

                else -> {
                    PollingPaymentListCallback(isPollingRequest)
                }
            })
        }
    }

    /**
     * Runs on the Timer's own background thread, not the main thread, and only starts the request
     * for the current mMethodType.
     */
    inner class PollingTask : TimerTask() {
        override fun run() {
            retrievePaymentData(true, mMethodType)
        }
    }

    /**
     * Handles Multicard polls by reading the first entry of the payment method list, with the same
     * manual-versus-timer split as PollingPaymentDataCallback.
     */
    inner class PollingPaymentListCallback(private val mIsPollingRequest: Boolean)
        : BaseCallback<RetrievePaymentDataResponse>() {

        override fun onRequestSuccess(body: RetrievePaymentDataResponse?) {
            val paymentMethods = body?.body?.paymentData?.getPaymentMethodList()
            if (paymentMethods != null && paymentMethods.isNotEmpty()) {
                mCurrentPaymentMethod = paymentMethods[0]
                paymentMethods[0].let {
                    Log.logDebug("STATUS : " + it.status)

                    mPolling++
                    when (it.status) {
                        // Status 0 is treated as final here. The registration flow refreshes with
                        // CANCEL; otherwise the method and the no-refuel flag go to
                        // MulticardEnrollmentResultActivity and this activity finishes.
                        0 -> {
                            if (mIsRegistrationFlow) {
                                this@EnrollNewPaymentMethodActivity.refreshUser(REQUEST_CODE_CANCEL)
                            } else {
                                // Show the Multicard enrollment result screen
                                val extras = Bundle().apply {
                                    putSerializable("com.garsalio.mpay.payment_method", it)
                                    putBoolean("com.garsalio.mpay.NO_REFUEL_PAYMENT_METHODS_FLOW", noRefuelPaymentMethodsFlow)
                                }
                                this@EnrollNewPaymentMethodActivity.launchActivity(
                                    MulticardEnrollmentResultActivity::class.java, extras
                                )
                                finish()
                            }
                        }

                        // Unlike the card callback, both the button and dismiss refresh with
                        // MC_ERROR in the registration flow or CARD_ERROR otherwise.
                        4 -> {
                            Log.logDebug("POLLING END - STATUS ERROR")
                            stopPolling()
                            if (mIsPollingRequest) {
                                val cancelText = getString(R.string.close)
                                showPopup(
                                    DsPopupConfig(
                                        description = it.getMessage(),
                                        primaryButtonText = cancelText,
                                        iconResId = R.drawable.ds_alert_error,
                                        onPrimaryAction = {
                                            dismissPopup()

                                            if (mIsRegistrationFlow) {
                                                this@EnrollNewPaymentMethodActivity.refreshUser(REQUEST_CODE_MC_ERROR)
                                            } else {
                                                this@EnrollNewPaymentMethodActivity.refreshUser(REQUEST_CODE_CARD_ERROR)
                                            }
                                        },
                                        onDismiss = {
                                            dismissPopup()
                                            if (mIsRegistrationFlow) {
                                                this@EnrollNewPaymentMethodActivity.refreshUser(REQUEST_CODE_MC_ERROR)
                                            } else {
                                                this@EnrollNewPaymentMethodActivity.refreshUser(REQUEST_CODE_CARD_ERROR)
                                            }
                                        },
                                    )
                                )
                            }
                        }

                        // Once polling stops, a timer poll refreshes with ABORT in the
                        // registration flow, which routes and finishes, or with PAYMENT_METHOD
                        // otherwise, which returns the first list entry kept in
                        // mCurrentPaymentMethod.
                        1, 2 -> {
                            stopPolling()
                            Log.logDebug("POLLING END - STATUS SUCCESS")
                            Log.logDebug("mIsPollingRequest: $mIsPollingRequest")
                            Log.logDebug("mIsRegistrationFlow: $mIsRegistrationFlow")

                            if (mIsPollingRequest) {
                                if (mIsRegistrationFlow) {
                                    this@EnrollNewPaymentMethodActivity.refreshUser(REQUEST_CODE_ABORT)
                                }
                                else {
                                    this@EnrollNewPaymentMethodActivity.refreshUser(REQUEST_CODE_PAYMENT_METHOD)
                                }
                            }
                        }

                        else -> {}
                    }
                }
            } else {
                // A missing or empty list re-arms the timer while mIsPolling holds and mPolling is
                // under 5. Otherwise polling ends with a popup whose dismiss closes the activity.
                if (mIsPolling && mPolling < 5) {
                    startPolling()
                } else {
                    stopPolling()
                    showPopup(
                        DsPopupConfig(
                            onDismiss = { this@EnrollNewPaymentMethodActivity.finish() }
                        )
                    )
                }
            }
        }

        override fun onRequestStarted() {
            if (!mIsPollingRequest) {
                showProgressIndicator()
            }
        }

        override fun onRequestFinished() {
            if (!mIsPollingRequest) {
                this@EnrollNewPaymentMethodActivity.hideProgress()
            }
        }

        /**
         * Request errors end polling after the shared error handling, the same as in the card
         * callback.
         */
        override fun onRequestError(response: RetrievePaymentDataResponse?, message: String?) {
            handleErrorResponse(response, message)
            stopPolling()
        }
    }
}

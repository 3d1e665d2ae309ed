/*
 * Drives a refuel transaction that is still pending, acting on each polled response by one of
 * three paths: a card authorization run in a separate activity, an HTML page decoded from Base64
 * and shown in a web view, or a server approval request. Boolean fields persist across polls so
 * that an authorization, a page load or an approval is not started again by later responses. The
 * transactionStatus and uiState Compose states link the polling logic to ComposableContent, which
 * maps the status to a view state. onCreate seeds the collector and page content from intent
 * extras before composing, and successful approvals open the receipt screen and finish this one.
 */
package com.garsalio.mpay.activity.refuel

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.activity.PendingTransactionPollingActivity
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.library.network.GenericResponse
import com.garsalio.mpay.library.network.message.ApproveMulticardPoPTransactionRequest
import com.garsalio.mpay.library.network.message.ApproveMulticardPopTransactionResponse
import com.garsalio.mpay.library.network.message.ApprovePoPTransactionRequest
import com.garsalio.mpay.library.network.message.ApprovePopTransactionResponse
import com.garsalio.mpay.library.network.message.AuthorizeMulticardSourceTransactionRequest
import com.garsalio.mpay.library.network.message.RetrievePendingTransactionResponse
import com.garsalio.mpay.library.network.message.model.PaymentMethod
import com.garsalio.mpay.library.util.LibConstants
import com.garsalio.mpay.ui.composable.refuel.InsertCodeState
import com.garsalio.mpay.ui.composable.refuel.RefuelPendingView
import com.garsalio.mpay.utility.AppUtils
import com.garsalio.mpay.utility.CrashlyticsLogger
import app.network.ResponseListener
import app.payment.ui.WebViewUiModel
import app.session.SessionManager
import it.reply.loyalty.card.sdk.Result
import it.reply.loyalty.card.sdk.manager.task.model.AuthorizeResponse
import java.nio.charset.StandardCharsets

/**
 * Every response arrives through onPendingTransactionResult, an override of the polling base
 * class. Each path it starts is recorded in the fields below, and those fields are checked again
 * on the next response.
 */
class RefuelPendingActivity : PendingTransactionPollingActivity() {

    /**
     * Holds Base64 HTML, taken from the intent extra, a polled response's html or an approval's
     * psd2HtmlPage. Every caller of loadWebContent first checks that this is non-null.
     */
    private var webContent: String? = null
    /**
     * The response that started the MultiCard authorization. The launcher callback reads it to
     * choose between the POST-PAY approval and the source authorization, and to get the
     * transaction ID.
     */
    private var pendingResponse: RetrievePendingTransactionResponse? = null
    /**
     * Set by loadWebContent and cleared by the fallback branch of the status switch. While it is
     * true, status 0001 does not reload the page and status 1002 does not request approval.
     */
    private var webContentShown = false
    private var paymentRequested = false // Ensures the payment is triggered only once
    /**
     * Set the first time a poll carries html and never cleared, so html in later polls is ignored
     * by that branch.
     */
    private var webContentReceived: Boolean = false

    /**
     * Set as soon as the launcher callback runs, even with no result data. While it is true, later
     * polls skip the MultiCard branch. Only a RESULT_CANCELED without a result extra clears it.
     */
    private var awaitingResult = false
    /**
     * Comes from the intent in onCreate and is rebuilt from each accepted poll. Approval requests
     * take their transaction ID from it, and it is passed on to the receipt screen.
     */
    private var transactionCollector: TransactionDataCollector? = null
    /**
     * Set when the MultiCard branch starts. It is cleared only on a cancelled launcher result or
     * by ApproveMulticardPopCallback.deliverResult.
     */
    private var approvalInProgress = false

    /**
     * Compose state. Writing it recomposes ComposableContent, and null keeps the loader on screen.
     */
    private val transactionStatus = mutableStateOf<String?>(null)

    /**
     * One model shared with RefuelPendingView. loadWebContent fills in its callbacks, visibility
     * and HTML.
     */
    private val uiState = mutableStateOf(WebViewUiModel())



    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as AndroidX requires. checkMcCardStatus receives it to launch the
     * authorization.
     */
    private var authorizeLauncher: ActivityResultLauncher<Intent> =

        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { o ->
            awaitingResult = true
            // A cancellation with no data clears both flags, so the next qualifying poll can start
            // the MultiCard authorization again.
            if (o?.data == null && o?.resultCode == RESULT_CANCELED) {
                hideLoader()
                awaitingResult = false
                approvalInProgress = false
                return@registerForActivityResult
            }
            // awaitingResult is already true here, so a non-cancelled result with no data still
            // blocks the MultiCard branch on later polls.
            if (o?.data != null) {
                val data = o.data
                if (data != null) {
                    // A result that carries data but lacks this extra is handled only when it is
                    // cancelled; otherwise it is ignored.
                    if (data.hasExtra("MC_CARD_AUTHORIZE_RESULT")) {
                        // If the extra deserializes to null, statusCode is null and the else
                        // branch reports a null code.
                        val resultObject = data.getExtras()
                            ?.getSerializable("MC_CARD_AUTHORIZE_RESULT") as Result<*>?

                        when (resultObject?.statusCode) {
                            "1000" -> {
                                // Nothing is sent if no response has been recorded. This can
                                // happen when the launcher was started by code other than the
                                // MultiCard branch.
                                if (pendingResponse != null && pendingResponse?.body != null) {

                                    // The comparison ignores case, so a sourceStatus of "post-pay"
                                    // also takes the approval path. This matches the choice of
                                    // auth mode made before launch.
                                    if (pendingResponse?.body?.sourceStatus
                                            .equals("POST-PAY", true)
                                    ) {
                                        // The request's transaction ID comes from
                                        // transactionCollector, not from pendingResponse. It is
                                        // the collector rebuilt from the most recent accepted
                                        // poll.
                                        approveMulticardPop(
                                            pendingResponse?.body?.paymentMethod,
                                            (resultObject?.result as AuthorizeResponse?)?.authorizationCryptogram
                                        )
                                    } else {
                                        // The source authorization takes its transaction ID from
                                        // pendingResponse. AuthorizeMulticardCallback ignores
                                        // success, so later polls decide what happens next.
                                        val authorizeMulticardSourceTransactionRequest =
                                            AuthorizeMulticardSourceTransactionRequest()
                                        authorizeMulticardSourceTransactionRequest.getBody()
                                            .setTransactionID(
                                                pendingResponse?.body?.transaction
                                                    ?.getTransactionID()
                                            )
                                        authorizeMulticardSourceTransactionRequest.getBody()
                                            .setPaymentCryptogram(
                                                (resultObject?.result as AuthorizeResponse?)
                                                    ?.authorizationCryptogram
                                            )
                                        helper!!.authorizeMulticardSourceTransaction(
                                            authorizeMulticardSourceTransactionRequest,
                                            AuthorizeMulticardCallback()
                                        )
                                    }


                                }
                            }

                            "1300" -> {
                                // Codes 1300, 1400, 2200 and 2400 return silently and leave
                                // awaitingResult and approvalInProgress set, so later polls keep
                                // skipping the MultiCard branch.
                                return@registerForActivityResult
                            }

                            "1400" -> {
                                return@registerForActivityResult
                            }

                            "2200" -> {
                                return@registerForActivityResult
                            }

                            "2400" -> {
                                return@registerForActivityResult
                            }

                            else -> {
                                // Any other code, null included, goes to showLoyaltySdkError with
                                // both flags passed as true.
                                showLoyaltySdkError(resultObject?.statusCode, true, true)
                                return@registerForActivityResult
                            }
                        }
                    } else if (o.resultCode == RESULT_CANCELED) {
                        // Same reset as the no-data cancellation above, for a cancelled result
                        // whose data lacks the authorization extra.
                        hideLoader()
                        awaitingResult = false
                        approvalInProgress = false
                    }
                }
            }
        }
    /**
     * Attaches the payment method from the recorded response and the cryptogram from the
     * authorization result. The reply goes to ApproveMulticardPopCallback.
     */
    private fun approveMulticardPop(
        paymentMethod: PaymentMethod?,
        paymentCryptogram: String?
    ) {
        val approveMulticardPoPTransactionRequest = ApproveMulticardPoPTransactionRequest()
        approveMulticardPoPTransactionRequest.getBody().paymentMethod = paymentMethod
        approveMulticardPoPTransactionRequest.getBody()
            .setTransactionID(transactionCollector?.transaction?.transactionID)
        approveMulticardPoPTransactionRequest.getBody().setPaymentCryptogram(paymentCryptogram)
        helper!!.approveMulticardPoPTransaction(
            approveMulticardPoPTransactionRequest,
            ApproveMulticardPopCallback()
        )
    }

    override fun getScreenTitle(): String {
        return this.localClassName
    }

    /**
     * Checks run in a fixed order: a missing body or transaction, the status filter, the MultiCard
     * branch, first-time html, then the status switch. Each path except the missing-body case ends
     * in routeTransaction.
     */
    override fun onPendingTransactionResult(response: RetrievePendingTransactionResponse?) {
        var voucherList: List<String>? = null
        // With no body or no transaction, the code calls routeByState(null) and finishes without
        // touching any flag.
        if (response?.body != null && response.body.transaction != null) {
            // Only statuses accepted by AppUtils.isInListC, or 1002, are processed. Any other
            // status is just routed.
            if (AppUtils.isInListC(response.body.transaction.status) ||
                response.body.transaction.status == "1002"
            ) {
                // Initialize transaction collector
                this.transactionCollector = TransactionDataCollector(response.body)
                // Published before any branch runs, so the view reflects this poll even when an
                // early return follows.
                transactionStatus.value = transactionCollector!!.transaction.status
                // MultiCard flow
                if ((response.body.transaction.status == "0001" ||
                            response.body.transaction.status == "1002") &&
                    response.body.acquirerID != null &&
                    response.body.acquirerID.isNotEmpty() &&
                    response.body.acquirerID == "MULTICARD" &&
                    response.body.source != null &&
                    response.body.source.isNotEmpty() &&
                    (response.body.source == "ALEXA" || response.body.source == "ANDROID_AUTO") &&
                    !awaitingResult && !approvalInProgress
                ) {

                    pendingResponse = response
                    // Set before launching, so a poll arriving before the launcher result cannot
                    // start a second authorization.
                    approvalInProgress = true

                    val paymentMethod = PaymentMethod()
                    paymentMethod.dpan = response.body.dpan

                    // POST-PAY (any case) selects authModeAuthAndMove, and anything else selects
                    // authModeAuthOnly. The launcher callback later splits on the same test.
                    val status =
                        if (response.body.sourceStatus
                                .equals("POST-PAY", ignoreCase = true)
                        ) {
                            LibConstants.authModeAuthAndMove
                        } else {
                            LibConstants.authModeAuthOnly
                        }

                    checkMcCardStatus(
                        response.body.transaction.amount,
                        paymentMethod,
                        true,
                        status,
                        true,
                        authorizeLauncher
                    )

                    // The early return keeps this poll from also reaching the html or approval
                    // branches.
                    routeTransaction(this, response)
                    return
                }

                // Handle new web content
                if (!response.body.html.isNullOrEmpty() && !webContentReceived) {
                    webContent = response.body.html
                    webContentReceived = true
                    loadWebContent()
                    routeTransaction(this, response)
                    return
                }

                when {
                    // Re-shows the stored page at status 0001 if the fallback branch hid it
                    // earlier.
                    response.body.transaction.status == "0001" -> {
                        if (!webContentShown && webContent != null) {
                            loadWebContent()
                        }
                    }

                    // A null acquirerID fails this test and falls to the fallback branch. Status
                    // 1002 with MULTICARD also falls there once the MultiCard branch is blocked.
                    response.body.transaction.status == "1002" &&
                            response.body.acquirerID != null && response.body.acquirerID != "MULTICARD" -> {
                        if (!webContentShown && !paymentRequested) {
                            // Set before checking paymentMethod. If paymentMethod is null, no
                            // approval is sent on this poll or any later one.
                            paymentRequested = true
                            SessionManager.getInstance().userData.getBusinessData()

                            // Vouchers are passed only when non-empty; approvePoPTransaction
                            // applies the same check again.
                            if(response.body.voucherList != null && response.body.voucherList.isNotEmpty()){
                                voucherList =  response.body.voucherList
                            }
                            if (response.body.paymentMethod != null) {
                                approvePoPTransaction(
                                    response.body.paymentMethod,
                                    "NONE",
                                    voucherList
                                )
                            }
                        }
                    }

                    else -> {
                        // Hiding the page here and clearing webContentShown lets a later 0001 poll
                        // show it again.
                        webContentShown = false
                        uiState.value.showWebView.value = false
                    }
                }
                routeTransaction(this, (response as RetrievePendingTransactionResponse?)!!)
            } else {
                routeTransaction(this, (response as RetrievePendingTransactionResponse?)!!)
            }
        } else {
            // routeByState receives null, then this activity finishes.
            routeByState(null)
            finish()
        }
    }

    /**
     * The status is read from Compose state, so each change recomposes this function. Mapping:
     * 0007 to StateFour, 0009 to StateThree, 0010 to StateTwo, any other code to StateOne. For
     * example, "0010" hides the loader and renders StateTwo. The loader is hidden on every
     * composition that has a status.
     */
    @Composable
    override fun ComposableContent() {
        // remember keeps the chosen state across recompositions; the status switch below
        // overwrites it on each one.
        val insertCodeUiState: MutableState<InsertCodeState?> =
            remember { mutableStateOf(null) }

        val status = transactionStatus.value

        if (status != null) {
            when (status) {
                "0007" -> {
                    hideLoader()
                    insertCodeUiState.value = InsertCodeState.StateFour
                }

                "0009" -> {
                    hideLoader()
                    insertCodeUiState.value = InsertCodeState.StateThree
                }

                "0010" -> {
                    hideLoader()
                    insertCodeUiState.value = InsertCodeState.StateTwo
                }

                else -> {
                    hideLoader()
                    insertCodeUiState.value = InsertCodeState.StateOne
                }
            }
            if (insertCodeUiState.value == null) {
                showLoader(
                    message = stringResource(R.string.transaction_in_progress_)
                )
            } else {
                RefuelPendingView(
                    status = insertCodeUiState.value!!,
                    transactionDataCollector = transactionCollector,
                    psd2WebViewState = uiState
                )
            }
        } else {
            // Until onCreate or a poll sets a status, only the in-progress loader is shown.
            showLoader(
                message = stringResource(R.string.transaction_in_progress_)
            )
        }
    }

    /**
     * Extras are read before showComposableContent, so the first composition already sees the
     * collector's status. If the extra is missing or its status is null, the loader stays up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key matches the one used in the receipt bundle built by the approval callbacks.
        if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            transactionCollector = getIntent().getSerializableExtra(
                "com.garsalio.mpay.transaction_data_collector"
            ) as TransactionDataCollector?
        }
        if (getIntent().hasExtra("com.garsalio.mpay.WEB_CONTENT_PARAMETERS")) {
            webContent = getIntent().getStringExtra(
                "com.garsalio.mpay.WEB_CONTENT_PARAMETERS"
            )
        }
        if (transactionCollector != null) {
            val status = transactionCollector!!.transaction.status
            if (status != null) {
                transactionStatus.value = status
            }
        }
        CrashlyticsLogger.logTransactionData(this.transactionCollector)
        showComposableContent()
    }

    /**
     * The override is empty, so the back action does no work on this screen.
     */
    override fun handleBack() {
    }

    /**
     * Only failures affect the UI: every deliverResult call shows the authorization error popup,
     * whose close button dismisses it. Neither flag is reset, so the MultiCard branch stays
     * blocked.
     */
    inner class AuthorizeMulticardCallback : ResponseListener<GenericResponse<*>?>() {
        override fun deliverResult(data: GenericResponse<*>?, error: String?) {
            showPopup(
                BaseComposeActivity.DsPopupConfig(
                    description = getString(R.string.auth_payment_error),
                    iconResId = R.drawable.ds_alert_error,
                    primaryButtonText = getString(R.string.close),
                    onPrimaryAction = {
                        dismissPopup()
                    }
                )
            )
        }

        override fun hideProgress() {
            hideLoader()
        }

        override fun onSuccess(data: GenericResponse<*>?) {
            // ignore

        }

        override fun onRequestQueued() {
            // The loader is shown when the request is queued and hidden again through
            // hideProgress.
            this@RefuelPendingActivity.showLoader()
        }
    }

    /**
     * A successful approval that returns a PSD2 page shows that page in place; otherwise it opens
     * the receipt. paymentRequested is never reset, so polling does not send a second approval.
     */
    inner class ApprovePopCallback : ResponseListener<ApprovePopTransactionResponse?>() {
        override fun onRequestQueued() {
            // Ignore
        }

        override fun deliverResult(response: ApprovePopTransactionResponse?, error: String?) {

            this@RefuelPendingActivity.handleErrorResponsePopup(response, error)
        }

        override fun onSuccess(data: ApprovePopTransactionResponse?) {
            // An empty psd2HtmlPage counts as no page and goes to the receipt.
            if (data?.body != null && data.body.psd2HtmlPage != null && data.body.psd2HtmlPage.isNotEmpty()) {
                webContent = data.body.psd2HtmlPage
                loadWebContent()
                return
            }

            // Payment complete, show receipt

            val bundle = Bundle()
            bundle.putSerializable(
                "com.garsalio.mpay.transaction_data_collector", transactionCollector
            )
            bundle.putString("SERVICE_TYPE", transactionCollector?.sourceType ?: null)
            launchActivity(
                com.garsalio.mpay.activity.common.TransactionReceiptV2Activity::class.java,
                bundle
            )
            finish()
        }

        override fun hideProgress() {
            // Ignore
        }
    }

    /**
     * deliverResult clears approvalInProgress. awaitingResult, set by the launcher callback, still
     * blocks the MultiCard branch on later polls.
     */
    inner class ApproveMulticardPopCallback :
        ResponseListener<ApproveMulticardPopTransactionResponse?>() {
        override fun onRequestQueued() {
            // Ignore
        }

        override fun deliverResult(
            response: ApproveMulticardPopTransactionResponse?,
            error: String?
        ) {
            approvalInProgress = false // Reset flag on error
            this@RefuelPendingActivity.handleErrorResponsePopup(response, error)
        }

        override fun onSuccess(data: ApproveMulticardPopTransactionResponse?) {
            // Payment complete, show receipt
            val bundle = Bundle()
            bundle.putSerializable(
                "com.garsalio.mpay.transaction_data_collector", transactionCollector
            )
            bundle.putString("SERVICE_TYPE", transactionCollector?.sourceType)
            launchActivity(
                com.garsalio.mpay.activity.common.TransactionReceiptV2Activity::class.java,
                bundle
            )
            finish()
        }

        override fun hideProgress() {
            hideLoader()
        }
    }

    /**
     * The page callbacks toggle the toast: on when loading starts, off when it finishes or fails,
     * and a failure also hides the web view.
     */
    private fun loadWebContent() {

        uiState.value.onPageStarted = {
            setToastVisible(true)
        }
        uiState.value.onPageFinished = {
            setToastVisible(false)
        }
        uiState.value.onError = {
            setToastVisible(false)
            uiState.value.showWebView.value = false
        }

        // Base64.DEFAULT accepts line breaks in the input. Malformed padding throws
        // IllegalArgumentException from decode.
        val decodedBytes = Base64.decode(webContent, Base64.DEFAULT)
        val decodedHtml = String(decodedBytes, StandardCharsets.UTF_8)

        // Sets visibility before the HTML, then records webContentShown so the status switch does
        // not reload the page.
        uiState.value.showWebView.value = true
        uiState.value.data.value = decodedHtml
        webContentShown = true

    }

    /**
     * The caller passes "NONE" as isRedirect, which becomes the billing mode. 3-D Secure and the
     * new loyalty flag are always on. getOrInitCredential runs before the request is handed to
     * helper.
     */
    private fun approvePoPTransaction(
        paymentMethod: PaymentMethod?,
        isRedirect: String?,
        voucherList: List<String>?
    ) {
        val approvePoPTransactionRequest = ApprovePoPTransactionRequest()
        approvePoPTransactionRequest.body.paymentMethod = paymentMethod
        approvePoPTransactionRequest.body.transactionID =
            transactionCollector?.transaction?.transactionID
        approvePoPTransactionRequest.body.billingMode = isRedirect
        approvePoPTransactionRequest.body.setUse3dsecure(true)
        approvePoPTransactionRequest.body.setUseNewLoyalty(true)
        if (!voucherList.isNullOrEmpty()) {
            approvePoPTransactionRequest.body.voucherList = voucherList
        }
        approvePoPTransactionRequest.getOrInitCredential()
        helper!!.approvePoPTransaction(
            approvePoPTransactionRequest,
            ApprovePopCallback()
        )
    }

}

/*
 * Shows the receipt of one transaction from one of several services and lets the user share it,
 * order it again or leave the screen. When content is ready, intent extras set the service type,
 * the transaction id and, if present, a serialized collector. fetchTransactionDetails then sends
 * one service-specific request, and its callback stores sourceType, sourceStatus and a new
 * TransactionDataCollector before revealing the composable content. ComposableContent builds a
 * ReceiptUiModel from that collector, and the toolbar, share and footer logic all branch on
 * serviceType, so serviceType must be read before initToolbar or any request. Unless the screen
 * comes from history, a loaded transaction is then confirmed by a further request, and back leads
 * to finish, a dynamic popup or the home.
 */
package com.garsalio.mpay.activity.common

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.designsystem.ui.composable.DsShareButton
import com.garsalio.mpay.fragment.DynamicPopupDialog
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.library.network.GenericResponse
import com.garsalio.mpay.library.network.message.ConfirmElectricTransactionRequest
import com.garsalio.mpay.library.network.message.ConfirmElectricTransactionResponse
import com.garsalio.mpay.library.network.message.ConfirmTransactionRequest
import com.garsalio.mpay.library.network.message.ConfirmTransactionResponse
import com.garsalio.mpay.library.network.message.GetEniParkingTransactionDetailRequest
import com.garsalio.mpay.library.network.message.RetrieveElectricTransactionDetailRequest
import com.garsalio.mpay.library.network.message.RetrieveLoyaltyTransactionDetailRequest
import com.garsalio.mpay.library.network.message.RetrieveMulticardTransactionDetailRequest
import com.garsalio.mpay.library.network.message.RetrieveParkingTransactionDetailRequest
import com.garsalio.mpay.library.network.message.RetrieveRefuelTransactionDetailRequest
import com.garsalio.mpay.library.network.message.RetrieveRefuelTransactionDetailResponse
import com.garsalio.mpay.library.network.message.model.PopupData
import com.garsalio.mpay.library.network.message.model.alt.AltTransaction
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetDynamicPopupApiLinkRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumTransactionIdRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumTransactionReceiptRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionDetailRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionResponse
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdResponse
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionIdRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionIdResponse
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionReceiptRequest
import com.garsalio.mpay.library.util.LibConstants
import com.garsalio.mpay.ui.composable.common.ButtonActionId
import com.garsalio.mpay.ui.composable.common.ServiceReceiptComposable
import com.garsalio.mpay.utility.AppUtils
import format.Formatters
import app.ui.model.ReceiptUiModel
import app.network.ResponseListener
import app.session.SessionManager
import model.ProgressState
import app.session2.AppSession

class TransactionReceiptV2Activity : BaseComposeActivity() {

    /**
     * Id sent to every detail request, read from the intent or, failing that, from the collector's
     * transaction. The Emporium and Alt paths convert it with toInt, so for those services it must
     * parse as an Int.
     */
    private var transactionId: String? = null
    /**
     * sourceType and sourceStatus come from the last successful detail response and are read only
     * by onShareClick. Both stay null until a request succeeds.
     */
    private var sourceType: String? = null
    private var sourceStatus: String? = null
    /**
     * Holds the loaded transaction and receipt; while it is null, ComposableContent passes a null
     * receipt state. Each successful detail callback replaces it with a new instance.
     */
    private var transactionDataCollector: TransactionDataCollector? = null
    /**
     * True when opened from history: back then just finishes, and no confirm request follows a
     * successful load.
     */
    private var isHistory = false
    /**
     * Compose state passed as showPromoLanding. Only the refuel callback sets it to true, for a
     * FUEL receipt outside history, and the first promo button resets it.
     */
    private val loadingState = mutableStateOf(false)
    /**
     * Kept as fields so getFooterAction returns the same lambda each time. The primary action
     * loads the Alt transaction by id, and the secondary one loads the Emporium transaction by id.
     */
    private val primaryAction: () -> Unit = { fetchAltTransactionId() }
    private val secondaryAction: () -> Unit = { fetchEmporiumTransactionId() }

    override fun getScreenTitle(): String = localClassName

    /**
     * Service code from the SERVICE_TYPE extra. It picks the request, the toolbar title, the share
     * path and the footer action; besides LibConstants values, the code also matches the literals
     * FUEL and SHOP.
     */
    private var serviceType: String? = null

    // region Compose
    @Composable
    override fun ComposableContent() {
        // Rebuilt on each recomposition from the current collector. The collector field is not
        // Compose state, so assigning it does not by itself recompose, while loadingState does.
        val receiptState = transactionDataCollector?.let { buildReceiptState(it) }
        val userData =
            SessionManager.getInstance().userData

        ServiceReceiptComposable(
            receiptState,
            userData = userData,
            showPromoLanding = loadingState,
            firstButtonPromoLandingClick = {
                loadingState.value = false
                initToolbar()
            },
            secondButtonPromoLandingClick = { buttonActionId ->
                when (buttonActionId) {
                    // Only REDIRECT_TO_HOME is handled; every other action id does nothing.
                    ButtonActionId.REDIRECT_TO_HOME -> openHomeMainActivity(null)
                    else -> {}
                }
            },
            onPromoCardClick = { id -> onIdSelected(id) },
            onReceiptItemLinkClick = { link -> AppUtils.openLink(this, link) }
        )
    }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onContentReady() {
        // Extras must be read first, because initToolbar picks its title and share button from
        // serviceType.
        readIntentExtras(intent)
        initToolbar()
    }
    // endregion

    // region Navigation
    override fun handleBack() {
        // History receipts return to the previous screen, with no popup and no home navigation.
        if (isHistory) {
            finish()
            return
        }

        // Prepaid and postpaid refuels may show a dynamic popup before the home.
        if (transactionDataCollector?.isPrePaid == true || transactionDataCollector?.isPostPaid == true) {
            showRefuelPopup(transactionDataCollector?.refuelPopupData)
        } else {
            openHomeMainActivity(null)
        }
    }
    // endregion

    // region Initialization
    /**
     * Reads transaction parameters and requests details.
     */
    private fun readIntentExtras(intent: Intent) {
        // Without any extras, nothing is read or requested, so the receipt content is never
        // revealed.
        if (intent.extras != null) {
            isHistory = intent.getBooleanExtra("com.garsalio.mpay.IS_HISTORY", false)
            serviceType = intent.getStringExtra("SERVICE_TYPE")
            transactionId = intent.getStringExtra("com.garsalio.mpay.TRANSACTION_ID")
            if (intent.hasExtra("com.garsalio.mpay.transaction_data_collector")) {
                // API 33 added the typed getSerializableExtra. Older versions use the untyped one
                // with a safe cast, which yields null for a value of another type.
                val collector = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(
                        "com.garsalio.mpay.transaction_data_collector",
                        TransactionDataCollector::class.java
                    )
                } else {
                    intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector") as? TransactionDataCollector
                }
                if (collector != null) {
                    transactionDataCollector = collector
                    // An explicit TRANSACTION_ID extra takes precedence over the collector's id.
                    if (transactionId == null) {
                        transactionId = collector.transaction?.transactionID
                    }
                    // The collector from the intent is kept for now, but a successful detail
                    // response replaces it.
                    fetchTransactionDetails()
                    return
                }
                // The collector extra is present but unreadable, so the code falls back to the id
                // alone.
                if (!transactionId.isNullOrEmpty()) {
                    fetchTransactionDetails()
                    return
                }
                // Nothing to load: show the error screen, whose action goes back
                showFullScreenError(BaseComposeActivity.ErrorConfig { handleBack() })
                return
            }
            // No collector extra is present. fetchTransactionDetails itself returns when
            // serviceType or transactionId is missing, which leaves the screen without content.
            fetchTransactionDetails()
        }
    }

    /**
     * Initializes the toolbar.
     */
    override fun initToolbar() {
        var title = getString(R.string.receipt)
        // The share button is hidden only for the GPG parking and multicard services, and a null
        // serviceType keeps it. For example, serviceMulticard gives showLeading false together
        // with the generic receipt title.
        val showLeading = serviceType == null ||
                (serviceType != LibConstants.serviceParkingGpg && serviceType != LibConstants.serviceMulticard)
        if (serviceType != null) {
            title = getString(
                when (serviceType) {
                    // FUEL shares the refuel title. Unknown codes fall back to the generic receipt
                    // title, and so does a null serviceType, since title starts with that value.
                    LibConstants.serviceRefuel, "FUEL" -> R.string.refuel_service
                    LibConstants.serviceParking -> R.string.strisce_blu_service
                    LibConstants.serviceRecharge -> R.string.eni_charge_receipt
                    LibConstants.serviceParkingGpg -> R.string.parking_service
                    LibConstants.serviceMulticard -> R.string.receipt
                    LibConstants.serviceLoyalty -> R.string.welcome_title_3
                    LibConstants.serviceEmporium -> R.string.eni_ecommerce_receipt
                    LibConstants.servicePagopa, LibConstants.servicePagopaAvviso -> R.string.receipt
                    LibConstants.serviceAlt -> R.string.alt_stazione_del_gusto
                    else -> R.string.receipt
                }
            )
        }

        // The close button reuses handleBack, so it follows the same history, popup and home rules
        // as the back key.
        setProgressState(ProgressState(
            leadingContent = {
                if (showLeading) {
                    DsShareButton(onClick = { onShareClick() })
                }
            },
            trailingContent = {
                DsCloseButton(onClick = { handleBack() })
            },
            title = title
        ))
    }

    /**
     * Builds receipt state for compose.
     */
    private fun buildReceiptState(collector: TransactionDataCollector?): ReceiptUiModel {
        // Success is decided by AppUtils.isSuccessfulStatus on the raw status, and the status is
        // also passed through unchanged.
        val isCompleted = AppUtils.isSuccessfulStatus(collector?.transaction?.status)
        // The amount goes to Formatters.formatCentsWithUnit with the euro sign. Label and action
        // both come from serviceType: they are non-null only for Alt and Emporium and null for
        // every other service.
        return ReceiptUiModel(
            serviceType = serviceType,
            isSuccess = isCompleted,
            status = collector?.transaction?.status,
            amount = Formatters.formatCentsWithUnit(collector?.transaction?.amount, "€")!!,
            receipt = collector?.receipt,
            buttonLabel = getOrderAgainText(),
            buttonAction = getFooterAction()
        )
    }

    /**
     * Returns order-again label when applicable.
     */
    private fun getOrderAgainText(): String? {
        return if (serviceType == LibConstants.serviceAlt || serviceType == LibConstants.serviceEmporium) {
            getString(R.string.order_again)
        } else {
            null
        }
    }

    /**
     * Returns footer action for supported services.
     */
    private fun getFooterAction(): (() -> Unit)? {
        // Matches getOrderAgainText case for case: Alt and Emporium get an action, and any other
        // value, null included, gets null.
        return when (serviceType) {
            LibConstants.serviceAlt -> primaryAction
            LibConstants.serviceEmporium -> secondaryAction
            else -> null
        }
    }

    // endregion

    // region Data
    /**
     * Dispatches requests based on service type.
     */
    private fun fetchTransactionDetails() {
        // If either value is missing, the call does nothing and shows no error.
        if (serviceType == null || transactionId == null) return

        // The when has no else, so an unmatched service type sends no request. Refuel, FUEL and
        // SHOP share one request, and multicard also reports to the refuel callback, while the
        // others use GetReceiptTransactionCallback.
        when (serviceType) {
            LibConstants.serviceRefuel, "FUEL", "SHOP" -> requestRefuelTransactionDetail(transactionId!!)
            LibConstants.serviceParking -> requestParkingTransactionDetail(transactionId!!)
            LibConstants.serviceRecharge -> requestElectricTransactionDetail(transactionId!!)
            LibConstants.serviceParkingGpg -> requestEniParkingTransactionDetail(transactionId!!)
            LibConstants.serviceMulticard -> requestMulticardTransactionDetail(transactionId!!)
            LibConstants.serviceLoyalty -> requestLoyaltyTransactionDetail(transactionId!!)
            // Emporium and Alt ids are sent as Int, so the id must parse as an Int; otherwise
            // toInt throws NumberFormatException.
            LibConstants.serviceEmporium -> requestEmporiumTransactionReceipt(transactionId!!.toInt())
            // Both pagopa codes send the id together with the service type string itself.
            LibConstants.servicePagopa, LibConstants.servicePagopaAvviso -> requestReceiptTransactionDetail(transactionId!!, serviceType!!)
            LibConstants.serviceAlt -> requestAltTransactionReceipt(transactionId!!.toInt())
        }
    }

    /**
     * Requests the Alt transaction by id.
     */
    private fun fetchAltTransactionId() {
        // Without an id, the action does nothing and gives no feedback.
        if (transactionId != null) {
            val request = GetAltTransactionIdRequest()
            request.setTransactionId(transactionId!!.toInt())
            // On success, GetAltTransactionIdCallback passes the returned transaction to
            // applyAltTransaction.
            helper.getAltTransactionId(request, GetAltTransactionIdCallback())
        }
    }

    /**
     * Requests the Emporium transaction by id.
     */
    fun fetchEmporiumTransactionId() {
        if (transactionId != null) {
            val request = GetEmporiumTransactionIdRequest()
            request.setTransactionId(transactionId!!.toInt())
            // On success, PostEmporiumTransactionIdCallback builds a collector from the response
            // and calls fetchRefreshUserData.
            helper.getEmporiumTransactionId(request, PostEmporiumTransactionIdCallback())
        }
    }

    /**
     * Requests receipt details for generic services.
     */
    private fun requestReceiptTransactionDetail(id: String, type: String) {
        val request = GetReceiptTransactionDetailRequest()
        request.setId(id)
        request.setType(type)
        helper.getReceiptTransactionDetail(request, GetReceiptTransactionCallback())
    }

    /**
     * Uses the same callback as the generic receipt path, so parsing and the confirm logic are
     * shared.
     */
    private fun requestAltTransactionReceipt(transactionId: Int) {
        val request = GetAltTransactionReceiptRequest()
        request.setTransactionId(transactionId)
        helper.getAltTransactionReceipt(request, GetReceiptTransactionCallback())
    }

    /**
     * Requests Emporium transaction receipt.
     */
    private fun requestEmporiumTransactionReceipt(transactionId: Int) {
        val request = GetEmporiumTransactionReceiptRequest()
        request.setTransactionId(transactionId)
        helper.getEmporiumTransactionReceipt(request, GetReceiptTransactionCallback())
    }

    /**
     * Requests electric recharge transaction details.
     */
    private fun requestElectricTransactionDetail(transactionId: String) {
        val request = RetrieveElectricTransactionDetailRequest()
        request.body.transactionID = transactionId
        helper.retrieveElectricTransactionDetail(request, GetReceiptTransactionCallback())
    }

    /**
     * Requests loyalty transaction details.
     */
    private fun requestLoyaltyTransactionDetail(transactionId: String) {
        val request = RetrieveLoyaltyTransactionDetailRequest()
        // The loyalty id goes into the event notification id field, not a transaction id field.
        request.body.setEventNotificationID(transactionId)
        helper.retrieveLoyaltyTransactionDetail(request, GetReceiptTransactionCallback())
    }

    /**
     * Requests parking transaction details.
     */
    private fun requestParkingTransactionDetail(transactionId: String) {
        val request = RetrieveParkingTransactionDetailRequest()
        request.body.setTransactionId(transactionId)
        helper.retrieveParkingTransactionDetail(request, GetReceiptTransactionCallback())
    }

    /**
     * Requests Eni parking transaction details.
     */
    private fun requestEniParkingTransactionDetail(transactionId: String) {
        val request = GetEniParkingTransactionDetailRequest()
        request.body.setTransactionId(transactionId)
        helper.getGpgParkingTransactionDetail(request, GetReceiptTransactionCallback())
    }

    /**
     * Requests fuel or shop transaction details.
     */
    private fun requestRefuelTransactionDetail(transactionId: String) {
        val request = RetrieveRefuelTransactionDetailRequest()
        request.body.setTransactionID(transactionId)
        // RetrieveRefuelTransactionCallback builds the collector from the whole response body, not
        // just from transaction and receipt.
        helper.retrieveRefuelTransactionDetail(request, RetrieveRefuelTransactionCallback())
    }

    /**
     * Requests multicard transaction details.
     */
    private fun requestMulticardTransactionDetail(transactionId: String) {
        val request = RetrieveMulticardTransactionDetailRequest()
        request.body.setTransactionID(transactionId)
        // Multicard details share the refuel callback, which lists serviceMulticard among the
        // types it accepts.
        helper.retrieveMulticardTransactionDetail(request, RetrieveRefuelTransactionCallback())
    }

    /**
     * Confirms the electric transaction.
     */
    private fun confirmElectricTransaction() {
        // Without a collector, no confirmation is sent. The id can still be null when the
        // collector has no transaction.
        val collector = transactionDataCollector ?: return
        val request = ConfirmElectricTransactionRequest()
        request.body.transactionID = collector.transaction?.transactionID
        helper.confirmElectricTransaction(request, ConfirmElectricTransactionCallback())
    }

    /**
     * Confirms the transaction.
     */
    private fun confirmTransaction() {
        val collector = transactionDataCollector ?: return
        val request = ConfirmTransactionRequest()
        request.body.transactionID = collector.transaction?.transactionID
        helper.confirmTransaction(request, ConfirmTransactionCallback())
    }

    /**
     * Confirms the loaded transaction, if any.
     */
    private fun confirmTransactionById() {
        // Unlike confirmTransaction, this requires a transaction and not just a collector, and it
        // reports to ConfirmTransactionByIdCallback.
        if (transactionDataCollector?.transaction != null) {
            val request = ConfirmTransactionRequest()
            request.body.transactionID = transactionDataCollector?.transaction?.transactionID
            helper.confirmTransaction(request, ConfirmTransactionByIdCallback())
        }
    }

    // endregion

    // region Popups
    fun showRefuelPopup(data: PopupData?) {
        // Without popup data, the receipt closes to the home at once (openSmartchargeReceipt(null)).
        if (data != null) {
            // Dynamic popup checks are a session-wide map keyed by
            // AppUtils.buildDynamicDialogId(data.id).
            val popupChecks = AppSession.getInstance().dynamicPopupChecks
            if (popupChecks != null && !popupChecks.isEmpty()) {
                // If the map holds this popup's key with any value other than false, the dialog is
                // skipped and the screen goes straight to openSmartchargeReceipt and finishes. A
                // false entry, an absent key, an empty map or a null map shows the dialog instead.
                if (popupChecks.containsKey(AppUtils.buildDynamicDialogId(data.id))) {
                    if (!popupChecks.containsKey(AppUtils.buildDynamicDialogId(data.id)) ||
                        popupChecks[AppUtils.buildDynamicDialogId(data.id)] != false
                    ) {
                        openSmartchargeReceipt(null)
                        finish()
                        return
                    }
                }
            }
            val dialog: DynamicPopupDialog = DynamicPopupDialog.newInstance(data)
            dialog.setCallback(object : DynamicPopupDialog.DialogCallback {
                override fun onDialogClosed(result: Boolean, popup: PopupData?) {
                    // Closing with a false result leaves the user on the receipt.
                    if (result) {
                        openSmartchargeReceipt(null)
                        finish()
                    }
                }

                override fun onNotifyReception(message: String?) {
                    postPopupReception(message)
                }

                override fun onApiLinkClicked(link: String?) {
                    val request = GetDynamicPopupApiLinkRequest()
                    request.setApiLink(link)
                    // The link result is handled by DynamicPopupLinkCallback, which shows no
                    // loader and refreshes the user on success.
                    helper.getDynamicPopupApiLink(request, DynamicPopupLinkCallback())
                }
            })
            // The tag includes the popup id, so different popups get distinct fragment tags.
            dialog.show(supportFragmentManager, "dynamic_popup_dialog" + data.id)
        } else {
            openSmartchargeReceipt(null)
            finish()
        }
    }
    // endregion

    // region Actions
    /**
     * Handles the toolbar share action; fuel receipts use the source status instead of the source type.
     */
    private fun onShareClick() {
        val type = serviceType
        if (type != null) {
            // Emporium receipts are requested by the transactionId field. Other services use the
            // collector's transaction id, which can differ from that field or be null.
            if (type == LibConstants.serviceEmporium) {
                requestEmporiumReceiptPdf(transactionId, true)
                return
            }
            var source = sourceType
            // For example, serviceType FUEL with sourceType A and sourceStatus B sends B, while
            // serviceParking with the same values sends A.
            if (type == LibConstants.serviceRefuel || type == "FUEL") {
                source = sourceStatus
            }
            requestReceiptDocument(source, transactionDataCollector?.transaction?.transactionID, true)
        }
    }

    /**
     * Returns home from a fuel receipt, flagging loyalty for instant-win ids.
     */
    private fun onIdSelected(id: String) {
        // Only FUEL receipts react to promo card clicks; other services ignore them.
        if (serviceType == "FUEL") {
            val bundle = Bundle()
            bundle.putBoolean("com.garsalio.mpay.IS_BACK_TO_HOME", true)
            if (id == "INSTANTWIN") {
                bundle.putBoolean("LOYALTY", true)
            }
            openLoyalty(bundle)
        }
    }

    /**
     * Shows the receipt once its transaction is loaded (the content stays hidden until then).
     */
    private fun onCollectorReady() {
        showComposableContent()
    }

    /**
     * Orders the Alt transaction again: its cart opens with the transaction loaded.
     */
    private fun applyAltTransaction(transaction: AltTransaction) {
        // The loaded collector is reused so its receipt data travels along. A new one is built
        // from the Alt transaction only when none is loaded.
        val collector = transactionDataCollector ?: TransactionDataCollector(transaction)
        collector.altTransaction = transaction
        val bundle = Bundle()
        // Uses the same extra key that readIntentExtras reads, so the collector travels in the
        // same serialized form.
        bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", collector)
        openAltCart(bundle)
    }
    // endregion

    // region Callbacks
    inner class PostEmporiumTransactionIdCallback :
        ResponseListener<PostEmporiumTransactionIdResponse?>() {
        /**
         * The loader is shown when the request is queued and hidden in hideProgress; the other
         * detail callbacks follow the same pattern.
         */
        override fun hideProgress() {
            this@TransactionReceiptV2Activity.hideLoader()
        }

        override fun onRequestQueued() {
            this@TransactionReceiptV2Activity.showLoader()
        }

        override fun deliverResult(response: PostEmporiumTransactionIdResponse?, error: String?) {
            // Unlike the detail callbacks, this one passes no back action to
            // handleErrorResponsePopup.
            handleErrorResponsePopup(response, error)
        }

        override fun onSuccess(response: PostEmporiumTransactionIdResponse?) {
            // A missing body or transaction is ignored without any message.
            if (response?.body != null && response.body.transaction != null) {
                val collector = TransactionDataCollector(
                    response.body.transaction,
                    response.body.transaction.station,
                    response.body.transaction.timeslot
                )
                // The collector is built only to pull the Emporium id, station, timeslot and
                // products out of the response. It is not stored in the activity.
                fetchRefreshUserData(
                    true, true, collector.emporiumTransaction.id,
                    collector.emporiumStation,
                    collector.emporiumTimeslotSelected,
                    collector.emporiumTransaction.products
                )
            }
        }
    }

    inner class GetReceiptTransactionCallback : ResponseListener<GetReceiptTransactionResponse?>() {
        override fun hideProgress() {
            this@TransactionReceiptV2Activity.hideLoader()
        }

        override fun onRequestQueued() {
            this@TransactionReceiptV2Activity.showLoader()
        }

        override fun deliverResult(response: GetReceiptTransactionResponse?, error: String?) {
            // The error popup gets handleBack as its action, so a failed detail load leaves the
            // screen through the usual back rules.
            handleErrorResponsePopup(response, error) { this@TransactionReceiptV2Activity.handleBack() }
        }

        override fun onSuccess(response: GetReceiptTransactionResponse?) {
            if (response != null) {
                this@TransactionReceiptV2Activity.sourceType = response.body?.sourceType
                this@TransactionReceiptV2Activity.sourceStatus = response.body?.sourceStatus
                // A fresh collector replaces any collector from the intent, and only transaction
                // and receipt are copied from the response.
                this@TransactionReceiptV2Activity.transactionDataCollector = TransactionDataCollector()
                this@TransactionReceiptV2Activity.transactionDataCollector?.transaction =
                    response.body.transaction
                this@TransactionReceiptV2Activity.transactionDataCollector?.receipt =
                    response.body.receipt
                onCollectorReady()
            }

            // This block runs even when the response is null. In that case, any collector from the
            // intent is the one confirmed.
            if (serviceType != null) {
                // Outside history, recharge receipts are confirmed through the electric endpoint,
                // and refuel and FUEL receipts through the generic one.
                if (serviceType == LibConstants.serviceRecharge && !this@TransactionReceiptV2Activity.isHistory) {
                    this@TransactionReceiptV2Activity.confirmElectricTransaction()
                } else if ((serviceType == LibConstants.serviceRefuel || serviceType == "FUEL") &&
                    !this@TransactionReceiptV2Activity.isHistory
                ) {
                    this@TransactionReceiptV2Activity.confirmTransaction()
                }
            }
        }
    }

    inner class DynamicPopupLinkCallback :
        ResponseListener<GenericResponse<*>?>() {
        override fun hideProgress() {
        }

        override fun onRequestQueued() {
        }

        override fun deliverResult(response: GenericResponse<*>?, error: String?) {
            handleErrorResponsePopup(response, error)
        }

        /**
         * On success, the user data is refreshed; errors go to the shared error popup.
         */
        override fun onSuccess(response: GenericResponse<*>?) {
            refreshUser(1199)
        }
    }

    inner class GetAltTransactionIdCallback : ResponseListener<GetAltTransactionIdResponse?>() {
        override fun hideProgress() {
            this@TransactionReceiptV2Activity.hideLoader()
        }

        override fun onRequestQueued() {
            this@TransactionReceiptV2Activity.showLoader()
        }

        override fun deliverResult(response: GetAltTransactionIdResponse?, error: String?) {
            handleErrorResponsePopup(response, error)
        }

        override fun onSuccess(response: GetAltTransactionIdResponse?) {
            if (response?.body != null && response.body.transaction != null) {
                // Opens the Alt cart with the returned transaction.
                applyAltTransaction(response.body.transaction)
            }
        }
    }

    inner class RetrieveRefuelTransactionCallback : ResponseListener<RetrieveRefuelTransactionDetailResponse?>() {
        override fun hideProgress() {
            this@TransactionReceiptV2Activity.hideLoader()
        }

        override fun onRequestQueued() {
            this@TransactionReceiptV2Activity.showLoader()
        }

        override fun deliverResult(response: RetrieveRefuelTransactionDetailResponse?, error: String?) {
            handleErrorResponsePopup(response, error) { this@TransactionReceiptV2Activity.handleBack() }
        }

        override fun onSuccess(response: RetrieveRefuelTransactionDetailResponse?) {
            if (serviceType != null) {
                // Other service types, or a null response, skip the collector update but still
                // reach the confirm step below.
                if ((serviceType == LibConstants.serviceRefuel ||
                            serviceType == LibConstants.serviceMulticard ||
                            serviceType == "FUEL" ||
                            serviceType == "SHOP") && response != null
                ) {
                    // For FUEL outside history, the toolbar is cleared and loadingState is set so
                    // the promo landing shows. Its first button later restores the toolbar through
                    // initToolbar.
                    if (serviceType == "FUEL" && !this@TransactionReceiptV2Activity.isHistory) {
                        setProgressState(ProgressState())
                        loadingState.value = true
                    }
                    this@TransactionReceiptV2Activity.sourceType = response.body?.sourceType
                    this@TransactionReceiptV2Activity.sourceStatus = response.body?.sourceStatus
                    // Unlike the generic callback, the collector is built from the whole response
                    // body, and the receipt is then set separately.
                    this@TransactionReceiptV2Activity.transactionDataCollector = TransactionDataCollector(response.body)
                    this@TransactionReceiptV2Activity.transactionDataCollector?.receipt = response.body?.receipt
                    onCollectorReady()
                }
            }
            // Runs for any service type, so a collector from the intent may be confirmed even when
            // no new one was built.
            if (!this@TransactionReceiptV2Activity.isHistory && transactionDataCollector?.transaction != null) {
                this@TransactionReceiptV2Activity.confirmTransactionById()
            }
        }
    }

    inner class ConfirmElectricTransactionCallback :
        ResponseListener<ConfirmElectricTransactionResponse?>() {
        override fun hideProgress() {
        }

        override fun onRequestQueued() {
        }

        override fun deliverResult(response: ConfirmElectricTransactionResponse?, error: String?) {
        }

        override fun onSuccess(response: ConfirmElectricTransactionResponse?) {
        }
    }

    inner class ConfirmTransactionCallback : ResponseListener<ConfirmTransactionResponse?>() {
        override fun hideProgress() {
        }

        override fun onRequestQueued() {
        }

        override fun deliverResult(response: ConfirmTransactionResponse?, error: String?) {
        }

        override fun onSuccess(response: ConfirmTransactionResponse?) {
        }
    }

    inner class ConfirmTransactionByIdCallback :
        ResponseListener<ConfirmTransactionResponse?>() {
        override fun hideProgress() {
        }

        override fun onRequestQueued() {
        }

        override fun deliverResult(response: ConfirmTransactionResponse?, error: String?) {
        }

        override fun onSuccess(response: ConfirmTransactionResponse?) {
        }
    }
    // endregion
}

/*
 * Builds a checkout from the transaction data collector passed in the intent and, on confirm,
 * picks a payment path from the selected method and the collector's type. Prepaid and fuel
 * post-paid transactions read the wallet first. The filtered vouchers then decide, in
 * showPaymentMethods, whether the voucher method is listed, before the Compose screen is shown.
 * Two launchers write a chosen payment method or billing mode back into the shared uiModel, and a
 * third receives the card SDK's authorisation for a Multicard. Created refuels continue through
 * CreateRefuelCallback to the pending screen; approvals continue through ApprovePopCallback to a
 * PSD2 page or the receipt.
 */
package com.garsalio.mpay.activity.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.network.ResponseListener
import app.payment.ui.TransactionCheckoutUiModel
import app.payment.ui.WebViewUiModel
import app.session.SessionManager
import app.session2.AppSession
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.activity.refuel.RefuelPendingActivity
import com.garsalio.mpay.designsystem.ui.composable.backButton
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.library.network.GenericResponse
import com.garsalio.mpay.library.network.message.ApproveMulticardPoPTransactionRequest
import com.garsalio.mpay.library.network.message.ApprovePoPTransactionRequest
import com.garsalio.mpay.library.network.message.ApprovePopTransactionResponse
import com.garsalio.mpay.library.network.message.CreateMulticardRefuelTransactionRequest
import com.garsalio.mpay.library.network.message.CreateRefuelTransactionRequest
import com.garsalio.mpay.library.network.message.CreateRefuelTransactionResponse
import com.garsalio.mpay.library.network.message.model.PaymentMethod
import com.garsalio.mpay.library.network.message.model.RefuelPaymentData
import com.garsalio.mpay.library.network.message.model.Voucher
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostPagopaApproveRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostPagopaApproveResponse
import com.garsalio.mpay.library.util.LibConstants
import com.garsalio.mpay.ui.composable.common.TransactionCheckoutScreen
import com.garsalio.mpay.utility.VoucherExclusionUtils
import com.garsalio.enilive.R
import com.google.gson.GsonBuilder
import contract.StartActivityContract
import it.reply.loyalty.card.sdk.Result
import it.reply.loyalty.card.sdk.manager.task.model.AuthorizeResponse
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWalletVoucher
import model.ProgressState

/**
 * Checkout of a refuel or a shop purchase (opened by the amount choice, the post-paid recap and the
 * cash list with the transaction data collector): shows the station, the amount, the payment and
 * billing methods of the signed-in user and, for a refuel, the toggle that spends the fuel vouchers of
 * the user's wallet, and pays: a pre-paid refuel is created on the backend and
 * followed on its pending screen, a post-paid one is approved and its receipt shown. A Multicard pays
 * as on the payment screen: the card SDK has the card's PIN authorise the amount, then the
 * Multicard's own requests carry its cryptogram.
 */
class TransactionCheckoutActivity : BaseComposeActivity() {

    /**
     * Assigned in onCreate only once a collector is found. When it is missing, the activity
     * finishes without setting this or showing the content.
     */
    private lateinit var uiModel: TransactionCheckoutUiModel
    /**
     * Empty until showPaymentMethods runs. The screen reads an empty list as "no payments for this
     * service", so the list must be filled before showComposableContent.
     */
    private var paymentMethods: List<PaymentMethod> = emptyList()
    /** The wallet's fuel vouchers a refuel can use, and why some can't (the notice), read before the checkout shows. */
    private var vouchers: List<Voucher> = emptyList()
    /**
     * Null means no notice. It is set only by onVoucherReceived when some fuel is excluded, and it
     * is passed to the screen as its voucher text.
     */
    private var voucherMessage: String? = null
    /**
     * Holds the PSD2 page and its visibility. ApprovePopCallback fills and shows it, and
     * onCheckPs2dPayment hides it before opening the receipt.
     */
    private val webViewUiModel = mutableStateOf(WebViewUiModel())

    private val changePaymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data?.hasExtra("com.garsalio.mpay.payment_method") == true) {
                @Suppress("DEPRECATION")
                uiModel.selectedPaymentMethod.value = result.data?.getParcelableExtra("com.garsalio.mpay.payment_method")
                // The voucher toggle is recomputed because switching to or from a Multicard
                // changes whether vouchers may be used.
                updateVoucherSelection()
            }
        }

    private val changeBillingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // Mode and business data are read from the same result, so the business data
                // always follows the mode just chosen.
                uiModel.selectedBillingMode.value = result.data?.getStringExtra("com.garsalio.mpay.BILLING_MODE")
                @Suppress("DEPRECATION")
                uiModel.newSelectedBusinessBillingData.value =
                    result.data?.getSerializableExtra("com.garsalio.mpay.BUSINESS_BILLING_DATA") as com.garsalio.mpay.library.network.message.model.BusinessData?
            }
        }

    /** The card SDK's answer to the Multicard's authorisation: with its cryptogram the refuel is paid. */
    private val cardAuthorizeLauncher = registerForActivityResult(StartActivityContract()) { result ->
        val authorized = result.data?.getSerializableExtra("MC_CARD_AUTHORIZE_RESULT") as? Result<*>
        // Only this status code leads to payment. Any other code, or a missing result, stops the
        // progress instead.
        if (authorized?.statusCode == "1000") {
            // When the status matches, the result payload is cast to AuthorizeResponse to take its
            // cryptogram.
            payWithMulticard((authorized.result as AuthorizeResponse).authorizationCryptogram)
        } else {
            hideProgress()
            // With no result at all, the progress is hidden but no error dialog is shown.
            authorized?.let { showLoyaltySdkError(it.statusCode, true, true) }
        }
    }

    override fun getScreenTitle(): String = localClassName

    @Composable
    override fun ComposableContent() {
        // The lists are passed as plain values, so paymentMethods and voucherMessage must be set
        // before showComposableContent. The selections travel through the uiModel states.
        TransactionCheckoutScreen(
            uiModel = uiModel,
            paymentMethods = paymentMethods,
            webViewUiModel = webViewUiModel,
            voucherAmount = voucherMessage,
            isVoucherEnabled = false,
            noPaymentsForService = paymentMethods.isEmpty(),
            onCheckPs2dPayment = {
                webViewUiModel.value.showWebView.value = false
                openReceipt()
            },
            onChangePaymentMethod = {
                changePaymentLauncher.launch(Intent().setClassName(this, "com.garsalio.mpay.activity.common.TransactionChangePaymentMethodActivity").apply {
                    // The change screen gets the source type and the same method list built here,
                    // so it offers exactly the checkout's methods.
                    putExtra("com.garsalio.mpay.source_type", uiModel.transactionDataCollector.sourceType)
                    putParcelableArrayListExtra("com.garsalio.mpay.payment_method_list", ArrayList(paymentMethods))
                })
            },
            onChangeBillingMethod = {
                changeBillingLauncher.launch(Intent().setClassName(this, "com.garsalio.mpay.activity.common.TransactionChangeBillingModeActivity").apply {
                    // The current collector, mode and business data go out, so the billing screen
                    // opens on the present selection.
                    putExtra("com.garsalio.mpay.transaction_data_collector", uiModel.transactionDataCollector)
                    putExtra("com.garsalio.mpay.BILLING_MODE", uiModel.selectedBillingMode.value)
                    putExtra("com.garsalio.mpay.BUSINESS_BILLING_DATA", uiModel.newSelectedBusinessBillingData.value)
                })
            },
            onNoPaymentMethodsLandingFirstCtaClick = { openProfileCreditCardList() },
            onNoPaymentMethodsLandingSecondCtaClick = { finish() },
            onCheckout = { checkout() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val collector = intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector") as TransactionDataCollector?
        if (collector == null) {
            // Without a collector there is nothing to pay, so the screen closes before uiModel
            // exists.
            finish()
            return
        }
        uiModel = TransactionCheckoutUiModel(transactionDataCollector = collector)
        // Billing starts as "NONE" until the billing screen returns another mode.
        uiModel.selectedBillingMode.value = "NONE"
        setProgressState(
            ProgressState(leadingContent = { backButton(onClick = { handleBack() }) })
        )
        // Other transactions go straight to the methods with an empty voucher list. As a result,
        // no voucher method is offered and the toggle stays hidden.
        if (collector.isPrePaid() || collector.isFuelPostPaid()) requestWalletInfo(true, true) else showPaymentMethods()
    }

    /** The wallet's fuel vouchers, less those the settings exclude for this pump or refuel; then the checkout shows. */
    override fun onVoucherReceived(voucher: LoyaltyWalletVoucher?) {
        val collector = uiModel.transactionDataCollector
        // Each wallet item becomes a Voucher by a Gson round trip to JSON and back, so fields
        // carry over by matching names. A null wallet gives an empty list, and only oil vouchers
        // survive the filter.
        val gson = GsonBuilder().create()
        vouchers = (voucher?.walletBSD.orEmpty() + voucher?.walletCoupon.orEmpty())
            .map { gson.fromJson(gson.toJson(it), Voucher::class.java) }.filter { it.isOilVoucher }
        if (collector.isPostPaid()) {
            // A post-paid refuel is judged on the whole transaction. If it is not allowed, every
            // voucher is dropped and the generic notice is set.
            if (!VoucherExclusionUtils.isVoucherAllowed(collector.transaction)) {
                vouchers = emptyList()
                voucherMessage = getString(R.string.voucher_not_compatible)
            }
        } else {
            // A prepaid refuel is judged by the pump's excluded fuel types. Vouchers are dropped
            // only when all types are excluded, but the notice appears for any exclusion. One
            // excluded type "Diesel" gives the single-product text with that name; two give the
            // plural text with "Diesel, LPG".
            val excluded = VoucherExclusionUtils.getExcludedFuelTypes(collector.pump)
            if (excluded.isNotEmpty()) {
                if (VoucherExclusionUtils.areAllFuelTypesExcluded(collector.pump)) vouchers = emptyList()
                voucherMessage = if (excluded.size == 1) getString(R.string.voucher_not_compatible_with_product, excluded[0])
                else getString(R.string.voucher_not_compatible_with_products, excluded.joinToString(", "))
            }
        }
        // Methods are built only after filtering, because listing the voucher method depends on
        // vouchers being left.
        showPaymentMethods()
    }

    /** The card SDK refused before the checkout showed (the wallet unread): it shows without vouchers. */
    override fun showLoyaltyErrorDialog(errorCode: String, bSearch: Boolean, userInfoBtnVisible: Boolean) {
        super.showLoyaltyErrorDialog(errorCode, bSearch, userInfoBtnVisible)
        // A selected method means the checkout was already built, so it is not built a second
        // time.
        if (uiModel.selectedPaymentMethod.value == null) showPaymentMethods()
    }

    /** The user's methods (the voucher method too while vouchers are left), then the checkout. */
    private fun showPaymentMethods() {
        val paymentData = SessionManager.getInstance().userData.paymentData
        val amex = uiModel.transactionDataCollector.station?.isAmexCreditCardEnabled ?: false
        // Both calls use the same flags, with voucher presence first. The default falls back to
        // the first listed method and stays null when the list is empty.
        paymentMethods = paymentData.getActivePaymentMethodList(vouchers.isNotEmpty(), true, false, amex, true)
        uiModel.selectedPaymentMethod.value = paymentData.getDefaultPaymentMethod(vouchers.isNotEmpty(), true, false, amex, true) ?: paymentMethods.firstOrNull()
        updateVoucherSelection()
        showComposableContent()
    }

    /** The voucher toggle shows while vouchers are left and the method is not a Multicard. */
    private fun updateVoucherSelection() {
        // The type is compared ignoring case, so "MultiCard" hides the toggle. A null method
        // counts as not a Multicard, so vouchers alone show the toggle.
        uiModel.canUseVoucher.value = vouchers.isNotEmpty() && !uiModel.selectedPaymentMethod.value?.type.equals("multicard", true)
    }

    private fun checkout() {
        val collector = uiModel.transactionDataCollector
        val paymentMethod = uiModel.selectedPaymentMethod.value
        // The method is stored on the collector first. payWithMulticard reads it back from there,
        // and the collector travels on to the pending and receipt screens.
        collector.setPaymentMethod(paymentMethod)
        if (paymentMethod?.type.equals("multicard", true)) {
            // A fuel prepaid refuel asks for authorisation only; every other Multicard payment
            // asks for authorise-and-move. The answer returns through cardAuthorizeLauncher.
            checkMcCardStatus(multicardAmount(), paymentMethod, true,
                if (collector.isFuelPrePaid) LibConstants.authModeAuthOnly else LibConstants.authModeAuthAndMove, true, cardAuthorizeLauncher)
        } else if (collector.isPrePaid()) {
            val data = RefuelPaymentData()
            data.setStationID(collector.station.stationID)
            data.setPumpID(collector.pump.pumpID)
            data.setBillingMode(uiModel.selectedBillingMode.value)
            data.setAmount(collector.transaction.amount)
            data.setPaymentMethod(paymentMethod)
            data.setUseNewLoyalty(true)
            data.setUse3dsecure(true)
            data.setBillingData(uiModel.newSelectedBusinessBillingData.value)
            // When the toggle is on, the codes of all remaining vouchers are sent, not a chosen
            // subset.
            if (uiModel.isVoucherSelected.value) data.setVoucherList(vouchers.map { it.voucherCode })
            val request = CreateRefuelTransactionRequest()
            request.body.setRefuelPaymentData(data)
            request.getOrInitCredential()
            helper.createRefuelTransaction(request, CreateRefuelCallback())
        } else {
            val request = ApprovePoPTransactionRequest()
            request.body.setPaymentMethod(paymentMethod)
            request.body.setTransactionID(collector.transaction.transactionID)
            request.body.setBillingMode(uiModel.selectedBillingMode.value)
            request.body.setUse3dsecure(true)
            request.body.setUseNewLoyalty(true)
            request.body.setBillingData(uiModel.newSelectedBusinessBillingData.value)
            if (uiModel.isVoucherSelected.value) request.body.setVoucherList(vouchers.map { it.voucherCode })
            request.getOrInitCredential()
            helper.approvePoPTransaction(request, ApprovePopCallback())
        }
    }

    /** The Multicard's amount: the settings' full amount for a Multicard when the full amount was chosen. */
    private fun multicardAmount(): Int = uiModel.transactionDataCollector.transaction.let {
        // For "amount_full" the settings' Multicard full amount replaces the transaction amount.
        // Any other type, for example a chosen 50, keeps the transaction's own amount.
        if (it.amountType == "amount_full") AppSession.getInstance().applicationSettings.refuel.multicardFullAmount else it.amount
    }

    /** Pays with the Multicard's cryptogram: a pre-paid refuel is created, a post-paid one (or a shop's bill) approved. */
    private fun payWithMulticard(cryptogram: String?) {
        val collector = uiModel.transactionDataCollector
        if (collector.isPrePaid()) {
            val data = RefuelPaymentData()
            data.setStationID(collector.station.stationID)
            data.setPumpID(collector.pump.pumpID)
            // Uses the same multicardAmount passed to the card check, so the created refuel
            // matches the authorised amount. No billing or voucher data is sent on this path.
            data.setAmount(multicardAmount())
            data.setPaymentMethod(collector.paymentMethod)
            data.setOutOfRange(collector.isOutOfRange)
            data.setPaymentCryptogram(cryptogram)
            val request = CreateMulticardRefuelTransactionRequest()
            request.body.setRefuelPaymentData(data)
            helper.createMulticardRefuelTransaction(request, CreateRefuelCallback())
        } else {
            val request = ApproveMulticardPoPTransactionRequest()
            request.body.setPaymentMethod(collector.paymentMethod)
            request.body.setTransactionID(collector.transaction.transactionID)
            request.body.setPaymentCryptogram(cryptogram)
            // Only method, transaction id and cryptogram are sent; billing mode, 3D Secure and
            // vouchers are not set for a Multicard approval.
            helper.approveMulticardPoPTransaction(request, ApprovePopCallback())
        }
    }

    /** Approves a stamp (pagoPA) payment once its confirmation dialog is accepted. */
    fun onApprovePagopa() {
        val request = PostPagopaApproveRequest()
        request.body.setTransactionId(uiModel.transactionDataCollector.pagopaPaymentInfo.transactionId)
        request.body.setPaymentMethod(uiModel.selectedPaymentMethod.value)
        request.body.setBillingMode(uiModel.selectedBillingMode.value)
        // Here 3D Secure follows the user's pagoPA flag instead of being set to true as in
        // checkout.
        request.body.setUse3dSecure(SessionManager.getInstance().userData.isPagoPaEnabled)
        helper.postPagopaApprove(request, object : ResponseListener<PostPagopaApproveResponse?>() {
            override fun onSuccess(data: PostPagopaApproveResponse?) = openReceipt()
            override fun deliverResult(data: PostPagopaApproveResponse?, error: String?) = handleErrorResponsePopup(data, error)
            override fun hideProgress() = hideLoader()
            override fun onRequestQueued() = showLoader()
        })
    }

    private fun openReceipt() {
        val bundle = Bundle()
        bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", uiModel.transactionDataCollector)
        bundle.putString("SERVICE_TYPE", uiModel.transactionDataCollector.sourceType)
        openTransactionReceiptV2(bundle)
        // The checkout closes once the receipt is opened, so it leaves the back stack.
        finish()
    }

    /** A refuel created, with a card or with the Multicard's cryptogram: it is followed on its pending screen. */
    inner class CreateRefuelCallback<T : GenericResponse<*>?> : ResponseListener<T>() {
        override fun onSuccess(data: T) {
            val intent = Intent(this@TransactionCheckoutActivity, RefuelPendingActivity::class.java)
            // If the pending screen is already in the task, the activities above it are cleared
            // and that instance is reused.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("com.garsalio.mpay.transaction_data_collector", uiModel.transactionDataCollector)
            (data as? CreateRefuelTransactionResponse)?.body?.psd2HtmlPage?.let { intent.putExtra("com.garsalio.mpay.WEB_CONTENT_PARAMETERS", it) }
            startActivity(intent)
            finish()
        }

        /**
         * Errors appear as a popup, and the loader spans from queueing to the reply.
         */
        override fun deliverResult(data: T, error: String?) = handleErrorResponsePopup(data, error)
        override fun hideProgress() = hideLoader()
        override fun onRequestQueued() = showLoader()
    }

    /** A post-paid refuel or bill approved, with a card or with the Multicard's cryptogram: its receipt follows. */
    inner class ApprovePopCallback<T : GenericResponse<*>?> : ResponseListener<T>() {
        override fun onSuccess(data: T) {
            // A PSD2 page is shown in place of the checkout; leaving it opens the receipt.
            val page = (data as? ApprovePopTransactionResponse)?.body?.psd2HtmlPage
            // An empty page counts as no page, so the receipt opens directly.
            if (!page.isNullOrEmpty()) {
                webViewUiModel.value.data.value = page
                webViewUiModel.value.showWebView.value = true
            } else {
                openReceipt()
            }
        }

        override fun deliverResult(data: T, error: String?) = handleErrorResponsePopup(data, error)
        override fun hideProgress() = hideLoader()
        override fun onRequestQueued() = showLoader()
    }
}

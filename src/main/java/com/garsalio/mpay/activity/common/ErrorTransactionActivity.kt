/*
 * Shows a failed-transaction screen for a transaction passed in the intent. onContentReady first
 * builds a default canceled model with an error icon and a close button that opens home, then
 * parseIntent decides what happens next. For the FUEL or SHOP service types, when a
 * TransactionDataCollector with a transaction is present, it sends a confirm request and a detail
 * request. The detail callback swaps in a model built from the response's status, title and
 * description and redraws. Every other case shows the default model at once.
 */
package com.garsalio.mpay.activity.common

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.network.ResponseListener
import app.ui.model.ErrorTransactionUiModel
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.library.network.message.ConfirmTransactionRequest
import com.garsalio.mpay.library.network.message.ConfirmTransactionResponse
import com.garsalio.mpay.library.network.message.RetrieveRefuelTransactionDetailRequest
import com.garsalio.mpay.library.network.message.RetrieveRefuelTransactionDetailResponse
import com.garsalio.mpay.ui.composable.common.showErrorTransaction

class ErrorTransactionActivity : BaseComposeActivity() {
    /**
     * Set first in onContentReady and possibly replaced in RetrieveDetailCallback.onSuccess;
     * ComposableContent reads it, so content must not be shown before onContentReady has run.
     */
    private lateinit var mErrorTransactionUiModel: ErrorTransactionUiModel
    /**
     * Holds the collector from the intent extra at first, then is overwritten with one built from
     * the detail response body.
     */
    private lateinit var mTransactionDataCollector: TransactionDataCollector
    /**
     * Read from the "SERVICE_TYPE" extra; only the exact, case-sensitive values "FUEL" and "SHOP"
     * lead to the network requests.
     */
    private var serviceType: String? = null

    override fun getScreenTitle(): String = localClassName

    @Composable
    override fun ComposableContent() {
         showErrorTransaction(mErrorTransactionUiModel)
    }


    // Warning icon for the known recoverable statuses and for unpaid fuel transactions, error icon otherwise
    fun getStatusIcon(statusCode: String?, sourceType: String?): Int {
        // A null status becomes the empty string and falls to the error icon. For example,
        // getStatusIcon(null, "FUEL") gives ds_alert_error, while getStatusIcon("UNPAID", "fuel")
        // gives the warning icon because the source comparison ignores case.
        return when (statusCode ?: "") {
            "0018" -> R.drawable.ds_alert_warning
            "UNPAID" -> if (sourceType?.equals("FUEL", ignoreCase = true) == true) R.drawable.ds_alert_warning else R.drawable.ds_alert_error
            "1003",
            "1004",
            "1005",
            "1006" -> R.drawable.ds_alert_warning
            else -> R.drawable.ds_alert_error
        }
    }

    override fun onContentReady() {
        // This default is what the user sees whenever no detail response replaces it.
        mErrorTransactionUiModel = ErrorTransactionUiModel(
            imageRes = R.drawable.ds_alert_error,
            title = getString(R.string.transaction_canceled),
            description = getString(R.string.transaction_canceled_standard_message),
            buttonText = getString(R.string.close),
            buttonAction = { openHomeMainActivity(null) }
        )
        // Must come after the default model is built, because parseIntent's fallback branches show
        // content straight away.
        parseIntent(intent)
    }

    /**
     * The back action does nothing on this screen; the close button is the way out.
     */
    override fun handleBack() {}

    // The confirmation outcome is not used by this screen
    inner class ConfirmTransactionCallback : ResponseListener<ConfirmTransactionResponse>() {
        override fun onSuccess(result: ConfirmTransactionResponse?) {}
        override fun deliverResult(result: ConfirmTransactionResponse?, errorMessage: String?) {}
        override fun onRequestQueued() {}
        override fun hideProgress() {}
    }

    inner class RetrieveDetailCallback : ResponseListener<RetrieveRefuelTransactionDetailResponse>() {
        override fun onSuccess(result: RetrieveRefuelTransactionDetailResponse?) {
            // A null result or another service type leaves the model untouched, and this method
            // shows nothing.
            if ((serviceType == "FUEL" || serviceType == "SHOP") && result != null) {
                mTransactionDataCollector = TransactionDataCollector(result.body)
                val uiStatus = mTransactionDataCollector.transaction.status
                // The icon depends on both the returned status and the collector's source type;
                // the title and description are used exactly as the response gives them.
                val uiIcon = getStatusIcon(uiStatus, mTransactionDataCollector.sourceType)
                val uiTitle = mTransactionDataCollector.transaction.statusTitle
                val uiSubtitle = mTransactionDataCollector.transaction.statusDescription
                val uiButtonLabel = getString(R.string.close)
                val uiButtonClick = { openHomeMainActivity(null) }
                mErrorTransactionUiModel = ErrorTransactionUiModel(
                    imageRes = uiIcon,
                    title = uiTitle,
                    description = uiSubtitle,
                    buttonText = uiButtonLabel,
                    buttonAction = uiButtonClick
                )
                // Redraws only after the model has been swapped, so the composable picks up the
                // new fields.
                showComposableContent()
            }
        }

        override fun deliverResult(result: RetrieveRefuelTransactionDetailResponse?, errorMessage: String?) {
            // Closing the popup leaves the user on this screen, with the default canceled message.
            handleErrorResponsePopup(result, errorMessage) { dismissPopup(); showComposableContent() }
        }

        /**
         * The loader stays up between the queued request and hideProgress.
         */
        override fun onRequestQueued() {
            showLoader()
        }

        override fun hideProgress() {
            hideLoader()
        }
    }


        private fun parseIntent(intent: Intent) {
            serviceType = intent.getStringExtra("SERVICE_TYPE")
            intent.extras?.let { extras ->
                if (extras.containsKey("com.garsalio.mpay.transaction_data_collector")) {
                    val transaction: TransactionDataCollector? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // API 33 and above use the typed overload; older versions use the
                            // deprecated call with a safe cast, so a wrong type yields null.
                            intent.getSerializableExtra(
                                "com.garsalio.mpay.transaction_data_collector",
                                TransactionDataCollector::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector") as? TransactionDataCollector
                        }
                    if (transaction != null) {
                        this.mTransactionDataCollector = transaction
                        if (this.serviceType == "FUEL" || this.serviceType == "SHOP") {
                            // Page tracking happens only on the path that sends requests.
                            onPageTracked("RFNPG_011_ENTER")
                            // When the collector has no transaction, neither request is sent and
                            // nothing is shown from here.
                            mTransactionDataCollector.transaction?.let {
                                // The confirm request goes out before the detail request; its
                                // callback ignores the outcome, so the screen depends only on the
                                // detail response.
                                confirmTransaction()
                                retrieveRefuelDetail(it.transactionID)
                            }
                        } else {
                            showComposableContent()
                        }
                    } else {
                        showComposableContent()
                    }
                } else {
                    showComposableContent()
                }
            }
        }

    private fun confirmTransaction() {
        // Reads the transaction from the collector again and does nothing when it is null.
        mTransactionDataCollector.transaction?.let {
            val request = ConfirmTransactionRequest()
            request.body.transactionID = it.transactionID
            helper.confirmTransaction(request, ConfirmTransactionCallback())
        }
    }

    private fun retrieveRefuelDetail(transactionID: String) {
        val request = RetrieveRefuelTransactionDetailRequest()
        request.body.transactionID = transactionID
        helper.retrieveRefuelTransactionDetail(request, RetrieveDetailCallback())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that parseIntent reads the new extras; onContentReady also
        // resets the model to the default first.
        setIntent(intent)
        onContentReady()
    }
}

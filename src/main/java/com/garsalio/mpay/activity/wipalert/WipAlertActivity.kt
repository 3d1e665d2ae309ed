package com.garsalio.mpay.activity.wipalert

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.BaseComposeActivity
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.library.network.message.model.ProductDispensable
import com.garsalio.mpay.ui.composable.common.WipAlertOptionUiModel
import com.garsalio.mpay.ui.composable.common.WipAlertScreen
import com.garsalio.mpay.ui.model.WipAlertUiModel
import format.Formatters
import java.io.Serializable

/**
 * Host activity for the "wip alert" screen.
 *
 * All the state is owned by the activity itself ([dispensableProducts],
 * [transactionDataCollector]), read from the intent extras. Each rendered item is
 * computed from these values with a small mapper.
 *
 * User interactions are forwarded to the handler methods below, which are passed
 * directly to [WipAlertScreen] as function references.
 */
class WipAlertActivity : BaseComposeActivity() {

    private var transactionDataCollector: TransactionDataCollector? = null
    private var dispensableProducts: List<ProductDispensable>? = null

    @Composable
    override fun ComposableContent() {
        // Every rendered item is read from the activity's current
        // `dispensableProducts` field.
        val jsonItems = dispensableProducts.orEmpty()
        // Each option's keyCode is the productCode that selectedVoucherAction later matches on;
        // with duplicate codes only the first product can be selected.
        val options = jsonItems.map { jsonItem ->
            WipAlertOptionUiModel(
                code = jsonItem.productCode,
                description = jsonItem.productDescription,
                value = Formatters.formatCentsWithUnit(jsonItem.amount, getString(R.string.euro))
            )
        }
        val wipAlertUiModel = WipAlertUiModel(
            iconResId = R.drawable.ds_alert_info,
            title = stringResource(R.string.wip_alert_title),
            subtitle = stringResource(R.string.wip_alert_description),
            buttonText = stringResource(R.string.choose_fuel),
            secondButtonText = stringResource(R.string.wip_alert_change_payment_method),
            items = options
        )

        WipAlertScreen(
            uiModel = wipAlertUiModel,
            firstButtonOnClick = this::selectedVoucherAction,
            secondButtonOnClick = this::changePaymentMethod,
            modifier = Modifier
        )
    }

    /**
     * Extras must be read before showComposableContent because these fields are plain vars, not
     * Compose state, so a later assignment would not re-render the list.
     */
    override fun onContentReady() {
        readIntentExtras(intent)
        initialize()
        showComposableContent()
    }

    fun initialize() {
        // Nothing to set up; everything is read directly from the
        // activity's intent-extracted fields.
    }

    /** Confirm the user voucher selection from the list: the chosen product's amount
     * is written into the transaction and both are returned to the calling screen.
     */
    private fun selectedVoucherAction(productCode: String) {
        // An unmatched code does nothing and leaves the screen open.
        val selected = dispensableProducts?.firstOrNull { it.productCode == productCode }
        if (selected != null) {
            onPageTracked("RFNPG_005_A_CONFIRM_VOUCHER")
            val intentResult = Intent()
            // The amount is written into the collector before it is put in the result; with no
            // collector the transaction is not updated.
            transactionDataCollector?.transaction?.amount = selected.amount
            transactionDataCollector?.transaction?.amountType = "custom_amount"
            intentResult.putExtra("com.garsalio.mpay.transaction_data_collector", transactionDataCollector)
            // Only the selected product goes back, under the same key that carried the whole list
            // in.
            intentResult.putExtra("com.garsalio.mpay.TRANSACTION_PRODUCT_DISPENSABLE", selected as Serializable)
            setResult(RESULT_OK, intentResult)
            finish()
        }
    }

    /** User chose to change payment method. Forward back to the calling screen
     * via [android.app.Activity.RESULT_OK] with the change-payment-method extra set to `true`.
     */
    private fun changePaymentMethod() {
        val resultIntent = Intent()
        // Both exits return RESULT_OK, so the caller tells them apart by this flag.
        resultIntent.putExtra("com.garsalio.mpay.change_payment_method", true)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Absent extras leave the fields null; a missing product list renders an empty option list.
     */
    private fun readIntentExtras(intent: Intent) {
        if (intent.hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            transactionDataCollector = getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector") as TransactionDataCollector?
        }
        if (intent.hasExtra("com.garsalio.mpay.TRANSACTION_PRODUCT_DISPENSABLE")) {
            dispensableProducts = getIntent().getParcelableArrayListExtra("com.garsalio.mpay.TRANSACTION_PRODUCT_DISPENSABLE")
        }
    }

    override fun getScreenTitle(): String {
        return localClassName
    }
}

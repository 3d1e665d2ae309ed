/*
 * Lets the user pick a prepaid refuel amount for a transaction collector received through the
 * intent, then sends the collector to checkout. onCreate closes the screen at once if the extra is
 * missing. Otherwise it tracks entry, reads the collector, sets a toolbar with the pump number,
 * runs init and shows content. The composable offers preset amounts from app settings, highest
 * first, followed by an "other amount" entry. On confirm, it writes the chosen amount and type
 * into the collector's transaction before launching checkout. Registered users trigger
 * retrievePendingTransaction both in init and in every onResume.
 */
package com.garsalio.mpay.activity.refuel

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.GpsCheckActivity
import com.garsalio.mpay.activity.common.TransactionCheckoutActivity
import com.garsalio.mpay.designsystem.ui.composable.backButton
import com.garsalio.mpay.designsystem.ui.model.AmountType
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.ui.composable.refuel.PrePaidSelectAmountView
import com.garsalio.mpay.utility.CrashlyticsLogger
import app.compare.DefaultComparison
import app.mapper.toDefaultAmountList
import app.designsystem.model.DefaultAmountModel
import app.session.SessionManager
import app.session2.AppSession
import model.ProgressState

class PrePaidSelectAmountActivity : GpsCheckActivity() {

    /**
     * Set in onCreate before showComposableContent. It is null only if the read yields no object.
     */
    private var collector: TransactionDataCollector? = null

    @Composable
    override fun ComposableContent() {
        // Shadows the property so the lambdas below can smart-cast it to non-null.
        val collector = collector
        if (collector == null) {
            // Nothing to show without transaction data
        } else {
            // For example, settings of 20, 50 and 10 become 50, 20, 10, and then the entry added
            // below makes 50, 20, 10, other. The list is mutable only so that entry can be
            // appended.
            val defaultAmountsList =
                AppSession.getInstance().applicationSettings.refuel.defaultAmount.toDefaultAmountList()
                    .sortedWith(AmountDescendingComparator<DefaultAmountModel>())
                    .toMutableList()
            // Appended after sorting, so this entry with amount 0 is always last and never sorted
            // in among the real amounts.
            defaultAmountsList.add(
                DefaultAmountModel(
                    amount = 0, type = AmountType.OTHER_AMOUNT
                )
            )
            // Read from settings on each composition and passed to the view unchanged.
            val minAmount = AppSession.getInstance().applicationSettings.refuel.minAmount
            val maxAmount = AppSession.getInstance().applicationSettings.refuel.maxAmount
            PrePaidSelectAmountView(
                transactionDataCollector = collector,
                defaultAmountModelList = defaultAmountsList.toList(),
                maxAmount = maxAmount,
                minAmount = minAmount,
                onConfirm = {
                    collector.transaction.setAmount(it.amount)
                    collector.transaction.setAmountType(it.type)
                    val bundle = Bundle()
                    bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", collector)
                    bundle.putBoolean("isSolrabex", SessionManager.getInstance().userData != null && SessionManager.getInstance().userData.paymentData != null &&
                            SessionManager.getInstance().userData.paymentData.isSolrabexEnrolled)
                    launchActivity(
                        TransactionCheckoutActivity::class.java,
                        bundle
                    )
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        putBlueKaiData("p_met", "prep")
        gpsAlertSuppressed = true
        //get transaction collector
        if (!intent.hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            finish()
            return
        }
        onPageTracked("RFNDS_006_ENTER")
        //get the serializable object
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            collector = intent.getSerializableExtra(
                "com.garsalio.mpay.transaction_data_collector",
                TransactionDataCollector::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            collector =
                intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector") as TransactionDataCollector?
        }
        setProgressState(
            ProgressState(
                leadingContent = {
                    backButton(
                        onClick = {
                            handleBack()
                        }
                    )
                },
                title = getString(R.string.pump_number, collector?.pump?.number ?: "")
            )
        )
        // init must run after the collector is read, because it logs the collector.
        init()
        showComposableContent()
    }

    fun init() {
        if (SessionManager.getInstance().isRegistered){
            retrievePendingTransaction()
        }
        CrashlyticsLogger.logTransactionData(collector)
    }

    /**
     * onResume also follows onCreate on the first start, so a registered user triggers
     * retrievePendingTransaction twice when the screen first opens: once from init and once here.
     */
    override fun onResume() {
        super.onResume()
        if (SessionManager.getInstance().isRegistered) {
            retrievePendingTransaction()
        }
    }

    /**
     * Sorts [DefaultAmountModel] items from the highest to the lowest amount.
     */
    @Suppress("UNCHECKED_CAST")
    class AmountDescendingComparator<T> : Comparator<Any> {
        /**
         * The type parameter is never checked at runtime because of erasure. Each argument is cast
         * straight to DefaultAmountModel, so any other element type throws ClassCastException.
         */
        override fun compare(
            first: Any,
            second: Any
        ): Int {
            // Passing second before first reverses DefaultComparison's order. For first=20 and
            // second=50, the call compares 50 with 20, which places 20 after 50.
            return DefaultComparison.compare(
                (second as T as DefaultAmountModel).amount,
                (first as T as DefaultAmountModel).amount
            )
        }
    }

}

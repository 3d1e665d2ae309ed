/*
 * Handles the two buttons of a payment confirmation dialog shown by the checkout activity. For a
 * stamp transaction, each button first logs a "tap_cta" analytics event with its own CTA key. Only
 * the positive button then asks the activity to approve the payment.
 */
package com.garsalio.mpay.activity.common

import android.os.Bundle
import com.garsalio.mpay.fragment.MessageDialog
import com.garsalio.mpay.library.model.TransactionDataCollector

class PaymentDialogCallback(
    private val collector: TransactionDataCollector,
    private val activity: TransactionCheckoutActivity,
) : MessageDialog.ButtonCallback {

    override fun onPositiveClick(dialog: MessageDialog): Boolean {
        if (collector.isStampTransaction()) {
            val bundle = Bundle().apply {
                putString("cta_key", "GRG_005_A_CONFIRM_PAYMENT")
            }
            activity.logAnalyticsEvent("tap_cta", bundle)
        }
        // Approval runs for every transaction type and comes after the optional analytics event,
        // so the event is logged before approval starts.
        activity.onApprovePagopa()
        return true
    }

    override fun onNegativeClick(dialog: MessageDialog): Boolean {
        if (collector.isStampTransaction()) {
            val bundle = Bundle().apply {
                putString("cta_key", "GRG_005_B_CANCEL_PAYMENT")
            }
            activity.logAnalyticsEvent("tap_cta", bundle)
        }
        // Both handlers return true whatever the transaction type.
        return true
    }
}

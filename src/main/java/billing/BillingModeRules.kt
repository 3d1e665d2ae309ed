package billing

import com.garsalio.mpay.library.model.TransactionDataCollector

/**
 * Which billing modes a transaction offers, as the confirm screen
 * (TransactionConfirmPaymentActivity.initBillingViews) sets them: a refuel is billed to a business
 * or not at all and needs the business data; a charge goes to a personal or business profile; a
 * stamp or pagoPA payment is never billed.
 */
object BillingModeRules {

    fun isNoneAllowed(collector: TransactionDataCollector): Boolean =
        !collector.isEniCharge && !collector.isEniChargeReservation

    fun isPersonalAllowed(collector: TransactionDataCollector): Boolean =
        !collector.isPrePaid && !collector.isPostPaid && !isNeverBilled(collector)

    fun isBusinessAllowed(collector: TransactionDataCollector): Boolean = !isNeverBilled(collector)

    fun isBusinessDataRequired(collector: TransactionDataCollector): Boolean =
        collector.isPrePaid || collector.isPostPaid

    private fun isNeverBilled(collector: TransactionDataCollector): Boolean =
        collector.isStampTransaction || collector.isPagoPaTransaction
}

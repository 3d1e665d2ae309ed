package com.garsalio.mpay.ui.composable.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.library.network.message.model.PaymentMethod
import format.Formatters

/**
 * The refuel's amount, as the checkout and the pending refuel show it, with the payment method
 * that pays it, when one is chosen.
 */
@Composable
fun RefuelAmountView(
    modifier: Modifier = Modifier,
    transactionDataCollector: TransactionDataCollector,
    selectedPaymentMethod: PaymentMethod?
) {
    DsCardStandardList(
        modifier = modifier,
        title = stringResource(R.string.amount),
        description = selectedPaymentMethod?.identifier,
        endContent = ContentItem.TagItem(
            text = Formatters.formatCentsWithUnit(transactionDataCollector.transaction?.amount ?: 0, stringResource(R.string.euro))
        ),
        onCardClick = null
    )
}

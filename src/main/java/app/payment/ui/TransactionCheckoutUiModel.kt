/*
 * Pairs a transaction's collected data with Compose state holders for checkout choices: payment
 * method, billing mode, replacement business or customer billing data, and voucher flags. Readers
 * of these holders recompose when they change. A data-class copy shares the same holders, because
 * copy is shallow.
 */
package app.payment.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.garsalio.mpay.library.model.TransactionDataCollector
import com.garsalio.mpay.library.network.message.model.BusinessData
import com.garsalio.mpay.library.network.message.model.PaymentMethod

/**
 * The collector is a plain var and not state-backed, so reassigning it does not by itself trigger
 * recomposition.
 */
data class TransactionCheckoutUiModel(
    var transactionDataCollector: TransactionDataCollector,
    val selectedPaymentMethod: MutableState<PaymentMethod?> = mutableStateOf(null),
    val selectedBillingMode: MutableState<String?> = mutableStateOf(null),
    val newSelectedBusinessBillingData: MutableState<BusinessData?> = mutableStateOf(null),
    val newSelectedCustomerBillingData: MutableState<BusinessData?> = mutableStateOf(null),
    val hasChangedBillingData: MutableState<Boolean> = mutableStateOf(false),
    val canUseVoucher: MutableState<Boolean> = mutableStateOf(false),
    val isVoucherSelected: MutableState<Boolean> = mutableStateOf(false),
)

/*
 * Bundles a success flag, status, amount, an optional Receipt and an optional button label with
 * callback.
 */
package app.ui.model

import com.garsalio.mpay.library.network.message.model.Receipt

data class ReceiptUiModel(
    val serviceType: String?,
    val isSuccess: Boolean,
    val status: String?,
    val amount: String,
    val receipt: Receipt?,
    val buttonLabel: String?,
    val buttonAction: (() -> Unit)?
)

package app.designsystem.model

import com.garsalio.mpay.designsystem.ui.model.AmountType

/**
 * Data class representing an amount with its associated type.
 */
data class DefaultAmountModel(
    val amount: Int,
    val type: AmountType,
)

/*
 * Converts default amounts between network DefaultAmount, which stores its type as a raw value,
 * and DefaultAmountModel, which holds an AmountType.
 */
package app.mapper

import app.designsystem.model.DefaultAmountModel
import com.garsalio.mpay.designsystem.ui.model.AmountType
import com.garsalio.mpay.library.network.message.model.DefaultAmount

fun DefaultAmountModel.toDefaultAmount(): DefaultAmount {
    return DefaultAmount(
        amount,
        type.value
    )
}
fun DefaultAmount.toDomain(): DefaultAmountModel {
    // A type value that findByValue doesn't match becomes DEFAULT_AMOUNT, so converting back
    // yields that type's value, not the original.
    return DefaultAmountModel(
        amount,
        AmountType.findByValue(type) ?: AmountType.DEFAULT_AMOUNT
    )
}

fun List<DefaultAmount>.toDefaultAmountList(): List<DefaultAmountModel> =
    map { it.toDomain() }

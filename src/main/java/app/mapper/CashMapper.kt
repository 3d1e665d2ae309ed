/*
 * Converts between network Cash and app CashModel in both directions; going in, a null refuelMode
 * becomes an empty string.
 */
package app.mapper

import app.designsystem.model.CashModel
import com.garsalio.mpay.library.network.message.model.Cash

fun CashModel.toCash(): Cash {
    return Cash(
        number,
        cashID,
        refuelMode
    )
}

fun Cash.toDomain(): CashModel {
    return CashModel(
        number,
        cashID,
        refuelMode ?: ""
    )
}

fun List<Cash>.toCashList(): List<CashModel> =
    map { it.toDomain() }

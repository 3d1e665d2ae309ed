package com.garsalio.mpay.designsystem.ui.composable.card_service

import androidx.compose.foundation.layout.y
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dimens.getProportionalDp

class DsCardServiceListItemContent(
    private val items: List<Any?>,
    private val onCardClick: (CardServiceUiModel<*>) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Unchecked cast: every item must be a CardServiceUiModel, otherwise a ClassCastException
        // is thrown during composition.
        val item = items[index] as CardServiceUiModel<*>
        DsCardService(
            modifier = Modifier.y(253.dp.getProportionalDp()),
            item = item,
            onCardClick = onCardClick
        )
    }
}

/*
 * Draws the item at a given index of a lazy list as a DsCardService, with its width scaled by
 * getProportionalDp from 253.dp, and forwards card clicks to the supplied callback.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_service

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.getProportionalDp

class DsCardServiceListItemContent(
    private val items: List<Any?>,
    private val onCardClick: (CardServiceUiModel<*>) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws if the item at this index is not a CardServiceUiModel, so every entry in
        // items must be one.
        val item = items[index] as CardServiceUiModel<*>
        DsCardService(
            modifier = Modifier.width(getProportionalDp(253.dp)),
            cardServiceUiModel = item,
            onClick = onCardClick
        )
    }
}

/*
 * Animates the pager one page forward. The upper bound comes from the card list's size, not from
 * the pager's page count.
 */
package com.garsalio.mpay.designsystem.ui.composable.pagination

import androidx.compose.foundation.pager.PagerState
import com.garsalio.mpay.designsystem.ui.composable.card_service.CardServiceUiModel

suspend fun scrollToNextPage(
    pagerState: PagerState,
    list: List<CardServiceUiModel<Int>>
) {
    val nextPage = (pagerState.currentPage + 1).coerceAtMost(list.size - 1)
    pagerState.animateScrollToPage(nextPage)
}

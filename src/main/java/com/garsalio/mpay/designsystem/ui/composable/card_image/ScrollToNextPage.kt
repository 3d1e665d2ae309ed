/*
 * Animates a pager one page forward, stopping at the last card, then passes the card now shown to
 * onChangePage.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_image

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
private suspend inline fun <T> scrollToNextPage(
    pagerState: PagerState,
    cardList: List<T>,
    onChangePage: (T) -> Unit,
) {
    val nextPage = pagerState.currentPage + 1
    // With five cards on page 4, next is 5, clamped to index 4, so the pager stays put.
    val targetPage = nextPage.coerceAtMost(cardList.size - 1)
    pagerState.animateScrollToPage(targetPage)
    onChangePage(cardList[targetPage])
}

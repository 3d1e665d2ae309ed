/*
 * Animates a pager one page back, stopping at the first card, then passes that card to
 * onChangePage.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_image

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
private suspend inline fun <T> scrollToPreviousPage(
    pagerState: PagerState,
    onChangePage: (T) -> Unit,
    cardList: List<T>,
) {
    val previousPage = pagerState.currentPage - 1
    // From page 0, previous is -1, clamped to 0.
    val targetPage = previousPage.coerceAtLeast(0)
    pagerState.animateScrollToPage(targetPage)
    // Runs only after the suspending scroll animation returns.
    onChangePage(cardList[targetPage])
}

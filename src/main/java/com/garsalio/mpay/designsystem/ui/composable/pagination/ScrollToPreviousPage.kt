/*
 * Animates the pager one page back, stopping at page 0.
 */
package com.garsalio.mpay.designsystem.ui.composable.pagination

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPreviousPage(
    pagerState: PagerState,
) {
    val previousPage = (pagerState.currentPage - 1).coerceAtLeast(0)
    pagerState.animateScrollToPage(previousPage)
}

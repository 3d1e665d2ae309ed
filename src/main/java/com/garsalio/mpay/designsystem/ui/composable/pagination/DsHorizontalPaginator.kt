/*
 * Shows a horizontally swiping row of pages drawn by the caller's content lambda. When there is
 * more than one page, a DsPagination bar sits under it, and its chevrons step the pager one page
 * back or forward. The bar and the pager share pagerState: the bar reads the current page, and
 * each chevron animates the pager before reporting the new index through onChangePage.
 */
package com.garsalio.mpay.designsystem.ui.composable.pagination

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garsalio.mpay.designsystem.DsPadding
import kotlinx.coroutines.launch

@Composable
fun DsHorizontalPaginator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    pagerState: PagerState = rememberPagerState { pageCount },
    horizontalPadding: Dp = DsPadding.Medium.value,
    pageSpacing: Dp = DsPadding.Medium.value,
    pageSize: Dp? = null,
    onChangePage: (Int) -> Unit = {},
    content: @Composable (Int) -> Unit,
) {
    // The scope is tied to this composable, so a running chevron animation is cancelled, and its
    // onChangePage skipped, if the paginator leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The default page size follows the whole screen width, not the width of the paginator's
    // container.
    val screenWidth = LocalConfiguration.current.screenWidthDp

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Example: on a 360dp screen with 16.dp padding and 16.dp spacing, the default page is 360
        // − 32 − 16 = 312dp, so the next page peeks in by 16dp.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            // Without an explicit size a page spans the screen minus the side padding and the spacing
            pageSize = pageSize?.let { PageSize.Fixed(it) } ?: PageSize.Fixed(
                screenWidth.dp - horizontalPadding * 2 - pageSpacing
            ),
            pageSpacing = pageSpacing,
            verticalAlignment = Alignment.CenterVertically,
        ) { index ->
            content(index)
        }

        // With zero or one page a spacer takes the bar's place.
        if (pageCount > 1) {
            DsPagination(
                pageCount = pageCount,
                currentPage = pagerState.currentPage,
                onLeftChevronClick = {
                    coroutineScope.launch {
                        // Clamped at 0, so a click on the first page targets page 0 again and
                        // still reports 0.
                        val newPage =
                            (pagerState.currentPage - 1).coerceAtLeast(0)
                        pagerState.animateScrollToPage(newPage)
                        // Runs only after the animation ends, and only for chevron clicks; swipes
                        // never call it.
                        onChangePage(newPage)
                    }
                },
                onRightChevronClick = {
                    coroutineScope.launch {
                        // The bound is pageCount, not the pager state's own count.
                        val newPage =
                            (pagerState.currentPage + 1)
                                .coerceAtMost(pageCount - 1)
                        pagerState.animateScrollToPage(newPage)
                        onChangePage(newPage)
                    }
                }
            )
        } else {
            Spacer(modifier = Modifier.height(DsPadding.Medium.value))
        }
    }
}

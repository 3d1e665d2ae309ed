/*
 * Shows a horizontally paged row of promotional cards with chevron pagination underneath. The
 * pager's height comes from the tallest card. To get it, every card is first subcomposed and
 * measured at the card width without being placed. The pager is then subcomposed at that height
 * and placed at the origin. The chevrons launch animated scrolls in a coroutine scope tied to this
 * composition and then report the card scrolled to through onPageChange. While loading, skeleton
 * placeholders replace the cards and swiping is turned off.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_promo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.pagination.DsPagination
import ui.getProportionalDp
import app.designsystem.model.DsCardPromoUiModel
import skeleton.DsHighlightableSkeleton
import kotlinx.coroutines.launch

/**
 * A paginated carousel of promotional cards with navigation controls.
 * @param modifier Modifier to customize the layout.
 * @param cardList List of promotional card data.
 * @param horizontalPadding Horizontal padding around the pager.
 * @param pageSpacing Spacing between pages.
 * @param cardWidth Width of each card; derived from the screen width when null.
 * @param imageHeight Height of card images used to measure the cards.
 * @param isLoading Flag indicating that the cards are loading; placeholders are shown and scrolling is disabled.
 * @param isSelected Flag indicating if a card is selected.
 * @param isEnabled Flag indicating if the card is interactive.
 * @param onPageChange Callback triggered with the newly shown card after a pagination control is used.
 * @param onCardClick Callback triggered when a card is clicked.
 */
@Composable
fun <T> DsCardPromoPaginated(
    modifier: Modifier = Modifier,
    cardList: List<DsCardPromoUiModel<T>>,
    horizontalPadding: Dp = DsPadding.Medium.value,
    pageSpacing: Dp = DsPadding.Medium.value,
    cardWidth: Dp? = null,
    imageHeight: Dp? = null,
    isEnabled: Boolean = false,
    isLoading: Boolean = false,
    isSelected: Boolean = false,
    onPageChange: (DsCardPromoUiModel<T>) -> Unit = {},
    onCardClick: (T) -> Unit = {},
) {
    val pagerState = rememberPagerState { cardList.size }
    // animateScrollToPage is a suspending call, so the chevron handlers need this scope to launch
    // it outside composition.
    val coroutineScope = rememberCoroutineScope()

    // This is the screen width in dp as an Int. It only matters when no cardWidth is passed in.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp

    // The default width leaves room for both side paddings and one page spacing. For example, a
    // 360dp screen with 16dp padding and 16dp spacing gives 360 - 32 - 16 = 312dp.
    val effectiveCardWidth = cardWidth
        ?: (screenWidthDp - 2 * horizontalPadding.value - pageSpacing.value)
            .dp

    // The pixel width is kept across recompositions until effectiveCardWidth changes. It serves as
    // the maximum width when the hidden measuring cards are measured.
    val effectiveCardWidthPx = with(LocalDensity.current) {
        remember(effectiveCardWidth) {
            effectiveCardWidth.roundToPx()
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // SubcomposeLayout is used because the pager's height depends on the card heights, and
        // those must be measured before the pager is composed. An empty cardList produces no
        // measurements, so the pager height falls back to 0.
        SubcomposeLayout(modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            measurePolicy = { constraints ->

                val measurables = cardList.mapIndexed { index, card ->
                    subcompose("measure_$index") {
                        // Each measuring copy gets its own slot key, measure_index, so the cards
                        // stay distinct across measure passes. The copies are measured but never
                        // placed, so they never appear on screen. Their constraints only cap the
                        // width, leaving the height unbounded, so each card reports its natural
                        // height.
                        DsCardPromo(
                            modifier = Modifier
                                .width(effectiveCardWidth),
                            title = card.title,
                            description = card.description,
                            textColor = card.textColor,
                            image = card.image,
                            imageDescription = card.imageDescription,
                            backgroundColor = card.backgroundColor,
                            isSelected = isSelected,
                            imageHeight = imageHeight,
                            onClick = { onCardClick(card.id) },
                            isEnabled = isEnabled
                        )
                    }.first().measure(
                        Constraints(maxWidth = effectiveCardWidthPx)
                    )
                }

                val pagerHeight =
                    measurables.maxOfOrNull { it.height } ?: 0


                layout(constraints.maxWidth, pagerHeight) {
                    // The pager is composed inside the layout block so it can use the pagerHeight
                    // already computed. It is measured with the parent's constraints and placed at
                    // 0,0. Every page shares the same height, so shorter cards take on the height
                    // of the tallest one.
                    subcompose("pager") {
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(
                                    with(LocalDensity.current) { pagerHeight.toDp() },
                                ),
                            contentPadding = PaddingValues(horizontal = horizontalPadding),
                            pageSize = PageSize.Fixed(effectiveCardWidth),
                            pageSpacing = pageSpacing,
                            userScrollEnabled = !isLoading
                        ) { page ->
                            val card = cardList[page]
                            // While loading, each page shows a skeleton with the pager's height
                            // instead of a card. Swiping is also disabled through
                            // userScrollEnabled.
                            if (isLoading)
                                DsHighlightableSkeleton(
                                    modifier = Modifier
                                        .width(
                                            getProportionalDp(322.dp)
                                        )
                                        .height(
                                            pagerHeight
                                                .toDp()
                                        )
                                )
                            else
                                DsCardPromo(
                                    title = card.title,
                                    description = card.description,
                                    textColor = card.textColor,
                                    image = card.image,
                                    imageDescription = card.imageDescription,
                                    backgroundColor = card.backgroundColor,
                                    isSelected = isSelected,
                                    imageHeight = pagerHeight.toDp(),
                                    isEnabled = isEnabled,
                                    onClick = {
                                        onCardClick(card.id)
                                    }
                                )
                        }
                    }.first().measure(constraints)
                        .place(0, 0)
                }
            }
        )

        // The chevrons only appear when there is more than one card. Otherwise a spacer keeps the
        // same medium gap below the pager.
        if (cardList.size > 1) {
            DsPagination(
                pageCount = cardList.size,
                currentPage = pagerState.currentPage,
                onLeftChevronClick = {
                    coroutineScope.launch {
                        // The index is clamped at 0. On the first page the left chevron scrolls to
                        // page 0 again and still calls onPageChange with the first card.
                        val previousPage = (pagerState.currentPage - 1).coerceAtLeast(0)
                        // animateScrollToPage suspends until the scroll ends, so onPageChange runs
                        // only after the animation. If the animation is cancelled, the callback is
                        // skipped.
                        pagerState.animateScrollToPage(previousPage)
                        onPageChange(cardList[previousPage])
                    }
                },
                onRightChevronClick = {
                    coroutineScope.launch {
                        // The index is capped at the last page. With three cards on page 2,
                        // nextPage is min(3, 2) = 2, so the callback reports the last card again.
                        val nextPage = (pagerState.currentPage + 1).coerceAtMost(cardList.size - 1)
                        pagerState.animateScrollToPage(nextPage)
                        onPageChange(cardList[nextPage])
                    }
                }
            )
        } else {
            Spacer(Modifier.height(DsPadding.Medium.value))
        }
    }
}

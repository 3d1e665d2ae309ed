/*
 * Draws a horizontal page indicator: a left chevron, one marker per page, and a right chevron. The
 * caller owns the page state and passes it in as `currentPage` and `pageCount`; the chevrons only
 * call the callbacks and never change the page here. On the first page the left chevron is drawn
 * transparent with a click that does nothing, and on the last page the right chevron is handled
 * the same way.
 */
package com.garsalio.mpay.designsystem.ui.composable.pagination

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.resources.Colors

import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.button.NextContentButton
import com.garsalio.mpay.designsystem.ui.composable.button.PreviousContentButton

/**
 * `currentPage` is a zero-based index. `width` sizes only the current page's pill, while `height`
 * sets both the pill's height and each dot's diameter. For example, with pageCount 3 and
 * currentPage 2, pages 0 and 1 are 6dp dots, page 2 is a 20x6dp pill, and the right chevron is
 * hidden. If `currentPage` is outside 0 until pageCount, no pill is drawn.
 */
@Composable
fun DsPagination(
    modifier: Modifier = Modifier,
    pageCount: Int,
    currentPage: Int,
    width: Dp = 20.dp,
    height: Dp = 6.dp,
    onLeftChevronClick: () -> Unit,
    onRightChevronClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(DsPadding.Small.value)
    ) {
        // On the first page the left chevron does nothing
        PreviousContentButton(
            onClick = if (currentPage != 0) onLeftChevronClick else remember { {} },
            tint = if (currentPage == 0) Color.Transparent else Colors.primaryBlueColor(),
            iconSize = DsIconSize.Small.value
        )

        // weight(1f) gives the middle all the width the chevrons leave, which pushes the chevrons
        // to the two edges. With a single child, SpaceBetween places the markers at the start of
        // this region.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(DsPadding.Small.value)
            ) {
                // `number` runs from 0 until pageCount, so a pageCount of zero or less draws no
                // markers.
                repeat(
                    times = pageCount
                ) { number ->
                    // The current page will have a gradient
                    if (currentPage == number) {
                        // Offset.Infinite resolves to the box's own size, so the gradient runs
                        // diagonally from its top-left corner to its bottom-right corner.
                        Box(
                            modifier = Modifier
                                .width(width)
                                .height(height)
                                .clip(RoundedCornerShape(DsCornerRadius.Large.value))
                                .background(
                                    brush = Brush.linearGradient(
                                        colors = listOf(
                                            Colors.startBlueGradientColor(),
                                            Colors.primaryBlueColor()
                                        ),
                                        start = Offset.Zero,
                                        end = Offset.Infinite
                                    )
                                )
                        )
                    } else {
                        // size(height) makes a square, and clipping it to a circle gives a dot
                        // whose diameter matches the pill's height, so all markers stay vertically
                        // centred on one line.
                        Box(
                            modifier = Modifier
                                .size(height)
                                .clip(CircleShape)
                                .background(color = Colors.darkGreyColor())
                        )
                    }
                }
            }
        }

        // On the last page the right chevron does nothing
        NextContentButton(
            onClick = if (currentPage != pageCount - 1) onRightChevronClick else remember { {} },
            tint = if (currentPage == pageCount - 1) Color.Transparent else Colors.primaryBlueColor(),
            iconSize = DsIconSize.Small.value
        )
    }
}

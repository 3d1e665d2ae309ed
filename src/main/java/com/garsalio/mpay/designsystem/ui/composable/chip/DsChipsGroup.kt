/*
 * Lays out a wrapping group of filter chips, with an optional title, in which every chip uses one
 * shared text size. A SubcomposeLayout first composes trial copies of each chip at falling sizes
 * and keeps, for each chip, the first size that fits. The smallest of these sizes is then used for
 * all chips. That size is remembered together with the chip ids and the max width, so the search
 * reruns only when one of those changes. The real chips are then composed, measured and placed.
 */
package com.garsalio.mpay.designsystem.ui.composable.chip

import app.designsystem.model.FilterUiModel

import app.resources.DrawableIds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle

@Composable
fun <T> DsChipsGroup(
    modifier: Modifier = Modifier,
    title: String? = null,
    filters: List<FilterUiModel<T>>,
    selectable: Boolean = true,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(DsPadding.Medium.value),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(DsPadding.Medium.value),
    iconRes: Int = DrawableIds.ds_close_icon_20,
    onChipClick: (FilterUiModel<T>) -> Unit,
) {
    // Upper bound of the search, and the first size tried for every chip.
    val maxHeadlineMaxFontSize = LabelFontStyle.Label3Semibold.textStyle.fontSize

    val minChipTextWidth = 1.sp
    val fontSizeStep = 1.sp

    // Shared text size passed to every chip; it holds a font size despite its name, and stays at
    // the upper bound until the first search runs.
    var chipMaxWidthDp by remember { mutableStateOf(maxHeadlineMaxFontSize) }
    // Cache key: the chip ids paired with the max width in pixels; null forces the first search.
    // Labels are not part of the key.
    var filtersData by remember { mutableStateOf<Pair<List<Any?>, Int>?>(null) }

    SubcomposeLayout(
        modifier = modifier.fillMaxWidth()
    ) { constraints ->
        val currentData = filters.map { it.id } to constraints.maxWidth
        if (filtersData != currentData) {

            // For each chip, the largest font size at which it still fits the available width
            val widthPerLabels = buildList {
                for (filter in filters) {
                    var testSizeDp = maxHeadlineMaxFontSize
                    var usableSizeDp = minChipTextWidth
                    var hasFound = false
                    // The measuring copy forces hasMinSize = true, and it is measured with
                    // selectable = true whatever the caller passed.
                    val filterUiModelToMeasure = FilterUiModel(
                        filter.id,
                        filter.label,
                        filter.isSelected,
                        filter.isEnabled,
                        hasMinSize = true,
                    )
                    // Steps down 1 sp at a time; the first size that fits ends the loop, and if no
                    // size down to 1 sp fits, the chip keeps 1 sp.
                    while (testSizeDp.value >= minChipTextWidth.value && !hasFound) {
                        // The slot key holds the id and the size, so each trial is its own
                        // composition; Constraints() leaves the width unbounded, which gives the
                        // chip's natural width.
                        val placeable = subcompose("chipMeasure_${filter.id}_${testSizeDp.value}", content = {
                            DsChipContent(
                                filterUiModel = filterUiModelToMeasure,
                                iconRes = iconRes,
                                selectable = true,
                                isInGroup = true,
                                textCustomMaxFontSize = testSizeDp,
                                onClick = {},
                            )
                        }).firstOrNull()?.measure(Constraints())

                        // A chip fits when it leaves 20 dp spare; e.g. a maxWidth of 300 px at
                        // density 2 allows at most 260 px. A missing placeable counts as never
                        // fitting.
                        if ((placeable?.measuredWidth ?: Int.MAX_VALUE) <= (constraints.maxWidth - 20.dp.roundToPx())) {
                            usableSizeDp = testSizeDp
                            hasFound = true
                        } else {
                            val reducedSize = testSizeDp.value - fontSizeStep.value

                            if (reducedSize < minChipTextWidth.value) {
                                break
                            }
                            testSizeDp = reducedSize.sp
                        }
                    }
                    add(usableSizeDp)
                }
            }

            // The smallest per-chip size wins, so no chip overflows; with no filters this falls
            // back to 1 sp.
            chipMaxWidthDp = widthPerLabels.minByOrNull { it.value } ?: minChipTextWidth

            filtersData = currentData
        }

        // Keyed on the chosen size, so a new size composes under a fresh slot.
        val chipsContent = subcompose("final_layout_${chipMaxWidthDp.value}") {
            Column {
                title?.let {
                    Text(
                        text = it,
                        style = LabelFontStyle.Label2Bold.textStyle,
                        modifier = Modifier.padding(bottom = DsPadding.Medium.value)
                    )
                }
                FlowRow(
                    horizontalArrangement = horizontalArrangement,
                    verticalArrangement = verticalArrangement,
                ) {
                    filters.forEach { filter ->
                        DsChipContent(
                            filterUiModel = filter,
                            iconRes = iconRes,
                            selectable = selectable,
                            isInGroup = true,
                            textCustomMaxFontSize = chipMaxWidthDp,
                            onClick = onChipClick,
                        )
                    }
                }
            }
        }.map {
            // Measured with the parent's constraints, unlike the unbounded trial chips.
            it.measure(constraints)
        }

        // Height comes from the first placeable, normally the Column; it is 0 when nothing was
        // composed.
        val contentHeight = chipsContent.firstOrNull()?.height ?: 0

        // The layout always takes the full max width, whatever the content's width.
        layout(width = constraints.maxWidth, height = contentHeight) {
            chipsContent.forEach { placeable ->
                placeable.placeRelative(0, 0)
            }
        }
    }
}

/*
 * Lays out a row of tabs in one of two ways: the tabs share the available width equally with one
 * font size chosen so every label fits, or they keep their natural widths inside a horizontally
 * scrolling row. DsTabNavigationInline picks the mode from the tab count. It measures each tab
 * through SubcomposeLayout and places the tabs left to right with style-dependent spacing, each
 * centred vertically. In equal-width mode it calls resolveTabFontSize, which binary-searches font
 * sizes and uses tabLabelsFit to check whether every label fits the tab width left after
 * horizontal padding.
 */
package com.garsalio.mpay.designsystem.ui.composable.tab_navigation

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.garsalio.mpay.designsystem.DsPadding
import app.designsystem.model.TabUiModel

// Sample tabs with labels of mixed length.
private val previewTabs = listOf(
    TabUiModel("Label 1"),
    TabUiModel("Label 2"),
    TabUiModel("Label 3"),
    TabUiModel("Very Long Label"),
    TabUiModel("Long Label"),
    TabUiModel("Label 5"),
)

@Composable
fun DsTabNavigationInline(
    modifier: Modifier = Modifier,
    tabs: List<TabUiModel>,
    style: DsTabStyle,
    fontSize: TextUnit = 1.sp,
    selectedIndex: Int,
    onTabSelected: (index: Int) -> Unit,
) {
    // The gap between tabs depends on the style and is converted to pixels inside the layout
    // block.
    val spacing = when (style) {
        DsTabStyle.BOXED -> DsPadding.Small.value
        DsTabStyle.LINE -> DsPadding.Medium.value
    }
    val textMeasurer = rememberTextMeasurer()
    // Only two or three tabs share the width equally; zero, one, or four or more tabs fall back to
    // the scrolling row.
    val useEqualWidth = tabs.size in 2..3

    val contentModifier = if (useEqualWidth) {
        modifier.fillMaxWidth()
    } else {
        // Scrolling gives this layout an unbounded maximum width, so this mode measures tabs at
        // their natural width instead of dividing maxWidth.
        modifier.horizontalScroll(rememberScrollState()).wrapContentWidth()
    }

    SubcomposeLayout(modifier = contentModifier) { constraints ->
        val tabCount = tabs.size
        val spacingPx = spacing.roundToPx()
        // With n tabs there are n-1 gaps; coerceAtLeast keeps an empty tab list from producing a
        // negative total.
        val totalSpacing = spacingPx * (tabCount - 1).coerceAtLeast(0)
        val maxWidth = constraints.maxWidth
        // Padding on both sides of a label, subtracted from the tab width before the text is
        // fitted.
        val horizontalContentPadding = (if (style == DsTabStyle.BOXED) DsPadding.Medium else DsPadding.Mini).value.roundToPx() * 2

        // Example: maxWidth 1000 px, 3 tabs and 8 px spacing give totalSpacing 16 and (1000-16)/3
        // = 328 px per tab; integer division drops any remainder.
        val equalWidth = if (useEqualWidth) {
            ((maxWidth - totalSpacing) / tabCount).coerceAtLeast(0)
        } else {
            null
        }

        // Font fitting runs only when each tab has a positive width; otherwise Unspecified is
        // passed and the tabs keep their own style's size.
        val resolvedFontSize = if (equalWidth != null && equalWidth > 0) {
            resolveTabFontSize(
                tabs = tabs,
                selectedIndex = selectedIndex,
                style = style,
                textMeasurer = textMeasurer,
                minFontSize = fontSize,
                availableWidth = (equalWidth - horizontalContentPadding).coerceAtLeast(0),
            )
        } else {
            TextUnit.Unspecified
        }

        val placeables = mutableListOf<Placeable>()
        val widths = mutableListOf<Int>()

        if (useEqualWidth && equalWidth != null) {
            // Each tab gets its own subcomposition slot keyed by its index and is measured at
            // exactly the shared width, so label length never changes tab width.
            tabs.forEachIndexed { index, tab ->
                val placeable = subcompose("item-$index") {
                    DsTabNavigation(
                        modifier = Modifier.fillMaxWidth(),
                        style = style,
                        tabData = tab,
                        isSelected = index == selectedIndex,
                        fontSize = resolvedFontSize,
                        onClick = { onTabSelected(index) },
                    )
                }.first().measure(Constraints.fixedWidth(equalWidth))
                placeables.add(placeable)
                widths.add(equalWidth)
            }
        } else {
            // Here each tab may be as wide as its content, while the incoming height constraints
            // pass through unchanged.
            tabs.forEachIndexed { index, tab ->
                val placeable = subcompose("item-$index") {
                    DsTabNavigation(
                        modifier = Modifier.wrapContentWidth(),
                        style = style,
                        tabData = tab,
                        isSelected = index == selectedIndex,
                        onClick = { onTabSelected(index) },
                    )
                }.first().measure(
                    Constraints(
                        minWidth = 0,
                        maxWidth = Int.MAX_VALUE,
                        minHeight = constraints.minHeight,
                        maxHeight = constraints.maxHeight,
                    ),
                )
                placeables.add(placeable)
                // The measured width is recorded so that placement advances by each tab's own
                // width.
                widths.add(placeable.width)
            }
        }

        val contentWidth = if (useEqualWidth) {
            maxWidth
        } else {
            // The sum of natural tab widths plus the gaps becomes the scrollable content width.
            placeables.fold(0) { acc, placeable -> acc + placeable.width } + totalSpacing
        }
        // Row height is the tallest tab; with no tabs it falls back to the minimum height allowed.
        val maxHeight = placeables.maxOfOrNull { it.height }
            ?: constraints.minHeight

        layout(contentWidth, maxHeight) {
            // Tabs are placed left to right; widths 100 and 120 with 8 px spacing put them at x =
            // 0 and x = 108, and (maxHeight - height)/2 centres shorter tabs.
            var x = 0
            placeables.forEachIndexed { index, placeable ->
                val y = (maxHeight - placeable.height) / 2
                placeable.place(x, y)
                x += widths[index]
                if (index < placeables.lastIndex) {
                    x += spacingPx
                }
            }
        }
    }
}

/**
 * Returns the largest font size between minFontSize and the largest size the tab styles declare at
 * which every label, in its selected or unselected style, fits availableWidth.
 */
private fun resolveTabFontSize(
    tabs: List<TabUiModel>,
    selectedIndex: Int,
    style: DsTabStyle,
    textMeasurer: TextMeasurer,
    minFontSize: TextUnit,
    availableWidth: Int,
): TextUnit {
    val labels = tabs.map { it.label }
    val textStyles = tabs.indices.map { index ->
        boxedStyleFor(style = style, isSelected = index == selectedIndex).textStyle
    }
    // The upper bound is the largest specified font size among the tab styles, or 16 sp when no
    // style specifies one.
    val sourceFontSize = textStyles
        .map { it.fontSize }
        .filter { it != TextUnit.Unspecified }
        .maxByOrNull { it.value }
        ?: 16.sp

    val maxAllowedFontSize = sourceFontSize.value
    val minAllowedFontSize = minFontSize.value

    // Binary search for the largest font size at which every label fits.
    var low = minAllowedFontSize
    var high = maxAllowedFontSize
    // The search halves the range until it is narrower than 0.1 sp; bounds 10 and 16 try 13, then
    // 14.5 or 11.5. If minFontSize is not below the upper bound, the loop is skipped. If no
    // candidate fits, low stays at the minimum, which is returned.
    while (high - low > 0.1f) {
        val candidate = (low + high) / 2f
        if (tabLabelsFit(labels, textStyles, textMeasurer, availableWidth, candidate)) {
            low = candidate
        } else {
            high = candidate
        }
    }

    return low.sp
}

private fun tabLabelsFit(
    labels: List<String>,
    textStyles: List<TextStyle>,
    textMeasurer: TextMeasurer,
    availableWidth: Int,
    fontSize: Float,
): Boolean = labels.indices.all { index ->
    val result = textMeasurer.measure(
        text = labels[index],
        style = textStyles[index].copy(fontSize = fontSize.sp),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
    // A label fits when its single-line measured width is within availableWidth; all stops at the
    // first label that does not fit.
    result.size.width <= availableWidth
}

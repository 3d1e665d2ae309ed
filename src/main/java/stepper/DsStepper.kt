/*
 * Draws a Compose progress stepper: an optional title with an n/total counter, a row of 8 dp bars
 * and an optional footnote stacked in a column. DsStepper checks the item count and lays out the
 * parts. Steppers paints bars up to activeIndex with a blue gradient and the rest grey. The bar at
 * activeIndex is widened by a factor from scales chosen by itemCount.
 */
package stepper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import app.resources.Colors
import androidx.compose.ui.unit.dp
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.FootnoteCaptionFontStyle
import com.garsalio.mpay.designsystem.SubtitleFontStyle

/**
 * Weights for the selected bar, indexed by itemCount - 1, while other bars weigh 1. With 3 items
 * the selected bar gets 1.4240838 shares. Index 0 is never read because itemCount is at least 2,
 * and above 8 items there is no entry, so a selected bar then throws IndexOutOfBoundsException.
 */
private val scales = listOf(
    1.0f,
    1.218543f,
    1.4240838f,
    1.4512978f,
    1.3852814f,
    1.5584415f,
    1.6623377f,
    1.6969697f
)

@Composable
fun DsStepper(
    modifier: Modifier = Modifier,

    title: String? = null,
    footnote: String? = null,

    itemCount: Int,
    activeIndex: Int,
    selected: Boolean = true
) {

    // Fewer than two items throws IllegalArgumentException while composing.
    require(itemCount >= 2) { "itemCount must be at least 2, but was $itemCount" }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(DsPadding.Small.value),
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        if (title != null) {
            // The counter is 1-based, so activeIndex 2 shows 3/itemCount. A negative activeIndex
            // or selected false hides it, and selected affects only this counter, not the bars.
            Title(
                text = title,
                counter = if (selected && activeIndex >= 0) activeIndex + 1 else null,
                itemCount = itemCount
            )
        }

        // Steppers
        Steppers(itemCount = itemCount, activeIndex = activeIndex)

        // Footnote
        if (footnote != null) {
            Text(
                text = footnote,
                style = FootnoteCaptionFontStyle.Footnote.textStyle
            )
        }
    }
}

@Composable
private fun Title(
    text: String,
    counter: Int?,
    itemCount: Int
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the title all width left after the counter, so a long title wraps
        // instead of pushing the counter out.
        Text(
            text = text,
            style = SubtitleFontStyle.Subtitle3.textStyle,
            modifier = Modifier.weight(1f)
        )
        if (counter != null) {
            Text(
                text = "${counter}/${itemCount}",
                style = FootnoteCaptionFontStyle.Footnote.textStyle,
                modifier = Modifier.padding(start = DsPadding.Medium.value)
            )
        }
    }
}

@Composable
private fun Steppers(
    itemCount: Int,
    activeIndex: Int
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(DsPadding.Small.value)
    ) {
        // Every index up to activeIndex is active. activeIndex -1 leaves all bars grey, and an
        // activeIndex at or past itemCount fills every bar with none widened.
        for (index in 0 until itemCount) {
            if (index <= activeIndex) {
                ActiveStepper(itemCount - 1, index == activeIndex)
            } else {
                InactiveStepper()
            }
        }
    }
}

@Composable
private fun RowScope.ActiveStepper(maxIndex: Int, selected: Boolean) {
    // Weights split the row width left after gaps. With 4 items and activeIndex 1, weights 1,
    // 1.4512978, 1, 1 give the selected bar about 32.6%. Offset.Infinite as end makes the gradient
    // run corner to corner over the box's own size.
    Box(
        modifier = Modifier
            .weight(if (selected) scales[maxIndex] else 1f)
            .height(8.dp)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Colors.startBlueGradientColor(),
                        Colors.primaryBlueColor()
                    ),
                    start = Offset.Zero,
                    end = Offset.Infinite
                ),
                shape = RoundedCornerShape(DsCornerRadius.Small.value)
            )
    )
}

@Composable
private fun RowScope.InactiveStepper() {
    // Weight 1 and the same height and corner radius as active bars keep the row even.
    Box(
        modifier = Modifier
            .weight(1f)
            .height(8.dp)
            .background(
                color = Colors.greyColor(),
                shape = RoundedCornerShape(DsCornerRadius.Small.value)
            )
    )
}

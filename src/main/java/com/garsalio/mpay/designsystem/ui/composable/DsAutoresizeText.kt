/*
 * Draws text that shrinks until it fits the incoming constraints within maxLines. The text is
 * first measured at textStyle's size. Only if that overflows does fixedBinderSearch search between
 * maxFontSize and that size, re-measuring each candidate. Line height and letter spacing are
 * scaled in proportion to the font size. The resulting style is composed into a Text and placed at
 * the origin.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.annotation.ColorRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import resources.R

@Composable
fun DsAutoresizeText(
    text: String,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Center,
    @ColorRes colorRes: Int = R.color.ds_default_grey,
    maxFontSize: TextUnit = 1.sp,
) {
    val color = colorResource(colorRes)
    // One remembered measurer serves every measurement in the search and is kept across
    // recompositions.
    val measurer = rememberTextMeasurer()

    // Subcomposition lets the style depend on the constraints, which are known only during
    // measurement.
    SubcomposeLayout(
        modifier = modifier,
    ) { constraints ->
        val adjustedStyle = if (constraints.maxWidth > 0) {
            // Reached only when maxWidth is positive. If this first measurement fits, no search
            // runs and textStyle is used as is.
            val layout = measurer.measure(
                text = AnnotatedString(text),
                style = textStyle,
                maxLines = maxLines,
                softWrap = true,
                overflow = TextOverflow.Clip,
                constraints = constraints,
            )

            if (layout.hasVisualOverflow || layout.lineCount > maxLines) {
                val maxSize = textStyle.fontSize.value
                // maxFontSize is the lower bound, capped at the style's size. For example, a 20 sp
                // style with a maxFontSize of 24 gives a range of 20 to 20, so the text stays at
                // 20.
                val minSize = maxFontSize.value.coerceAtMost(maxSize)

                // Keeps the ratio to the font size. For example, a line height of 24 over a font
                // size of 20 gives 1.2, so a candidate of 15 gets a line height of 18. An
                // unspecified line height is kept as is.
                val lineHeightScale = if (textStyle.lineHeight != TextUnit.Unspecified && maxSize > 0) {
                    textStyle.lineHeight.value / maxSize
                } else null

                // A letter spacing of zero or unspecified is left unscaled.
                val letterSpacingScale = if (textStyle.letterSpacing != TextUnit.Unspecified && maxSize > 0 && textStyle.letterSpacing.value != 0f) {
                    textStyle.letterSpacing.value / maxSize
                } else null

                // For a range of 10 to 20 with precision 0.5, the width halves from 10 to 5, 2.5,
                // 1.25, 0.625 and 0.3125, so fits is called five times.
                val bestSize = fixedBinderSearch(
                    min = minSize,
                    max = maxSize
                ) { candidate ->
                    val candidateSp = candidate.sp

                    val styleToTest = textStyle.copy(
                        fontSize = candidateSp,
                        lineHeight = lineHeightScale?.let { (it * candidate).sp } ?: textStyle.lineHeight,
                        letterSpacing = letterSpacingScale?.let { (it * candidate).sp } ?: textStyle.letterSpacing
                    )

                    val candidateLayout = measurer.measure(
                        text = AnnotatedString(text),
                        style = styleToTest,
                        maxLines = maxLines,
                        softWrap = true,
                        overflow = TextOverflow.Clip,
                        constraints = constraints,
                    )

                    !candidateLayout.hasVisualOverflow && candidateLayout.lineCount <= maxLines
                }

                // If no candidate fits, this stays minSize, and the Text below then ellipsizes at
                // maxLines.
                val finalSize = bestSize.coerceAtLeast(minSize).sp

                textStyle.copy(
                    fontSize = finalSize,
                    lineHeight = lineHeightScale?.let { (it * finalSize.value).sp } ?: textStyle.lineHeight,
                    letterSpacing = letterSpacingScale?.let { (it * finalSize.value).sp } ?: textStyle.letterSpacing
                )

            } else textStyle
        } else textStyle

        val placeable = subcompose("text") {
            Text(
                text = text,
                color = color,
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = adjustedStyle,
            )
        }.first().measure(constraints)

        // The layout takes the text's measured size; placeRelative mirrors the position in
        // right-to-left layouts.
        layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}

/**
 * Binary search for the largest value between [min] and [max] for which [fits] holds.
 */
private fun fixedBinderSearch(
    min: Float,
    max: Float,
    precision: Float = 0.5f,
    maxIterations: Int = 20,
    fits: (Float) -> Boolean,
): Float {
    // low starts at min, which is never tested, and moves only to values that fit. So min is
    // returned when nothing larger fits.
    var low = min
    var high = max
    var iterations = 0

    // Stops once the range is within precision or after maxIterations, whichever comes first.
    while (high - low > precision && iterations < maxIterations) {
        val mid = (low + high) / 2
        if (fits(mid)) low = mid else high = mid
        iterations++
    }

    return low
}

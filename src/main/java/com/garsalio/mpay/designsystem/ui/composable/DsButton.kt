package com.garsalio.mpay.designsystem.ui.composable

import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.sp
import com.garsalio.mpay.designsystem.DsPadding
import designsystem.image.DsImage

/**
 * A versatile, stylized button composable that adapts its appearance based on a [DsButtonStyle].
 * It's the primary way to build interactive elements within the design system.
 * This composable is a wrapper around [DsButtons].
 *
 */
@Composable
fun DsButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    style: DsButtonStyle = DsButtonStyle.Primary,
    enabled: Boolean = true,
    leadingIcon: Any? = null,
    trailingIcon: Any? = null,
    tight: Boolean = false,
    fullWidth: Boolean = true,
    enableTextAutoSize: Boolean = true,
    paddingValues: PaddingValues? = null,
    onClick: () -> Unit = {},
) {
    // The public style and fullWidth flag are resolved to the concrete DsButtonStyles used for
    // rendering.
    val styles = with(DsButtonStyle) { style.toButtonStyles(fullWidth) }

    DsButtons(
        modifier = modifier,
        text = text,
        styles = styles,
        tight = tight,
        enabled = enabled,
        onClick = onClick,
        trailingIcon = trailingIcon,
        leadingIcon = leadingIcon,
        enableTextAutoSize = enableTextAutoSize,
        paddingValues = paddingValues,
    )
}

/**
 * The primary composable for rendering a design system button using [Button].
 *
 * This function is responsible for applying all visual and interactive properties defined in
 * [DsButtonStyles] and optional [PaddingValues].
 * It wraps the Material3 [Button] composable, applying a custom shape, background
 * color or brush, border and padding.
 *
 * **Text Automatic Sizing:**
 * ```
 * DsButtons(
 *     text = "This is a very long button label that might not fit",
 *     styles = selectedStyles,
 *     enableTextAutoSize = true,
 *     onClick = { /* handle click */ }
 * )
 * ```
 * When [enableTextAutoSize] is true, the button's text will automatically shrink its font size
 * to fit within the available horizontal space (respecting padding/icons). This helps mitigate
 * clipping for long labels by lowering the font size in 1.sp steps until the label fits on one line.
 *
 */
@Composable
private fun DsButtons(
    modifier: Modifier = Modifier,
    text: String? = null,
    styles: DsButtonStyles = DsButtonStyles.PrimaryLight,
    enabled: Boolean = true,
    leadingIcon: Any? = null,
    trailingIcon: Any? = null,
    tight: Boolean = false,
    enableTextAutoSize: Boolean,
    paddingValues: PaddingValues? = null,
    onClick: () -> Unit = {},
) {
    // A border is drawn only when a stroke width is set. A single color takes precedence over the
    // gradient colors, and with neither there is no border.
    val borderStroke: BorderStroke? =
        styles.borderStrokeWidth?.value?.let { strokeWidth ->
            when {
                styles.borderStrokeColor != null -> {
                    BorderStroke(
                        width = strokeWidth,
                        color = colorResource(styles.borderStrokeColor),
                    )
                }
                styles.borderStrokeColors != null -> {
                    BorderStroke(
                        width = strokeWidth,
                        brush = Brush.horizontalGradient(
                            styles.borderStrokeColors.map { colorResource(it) }
                        ),
                    )
                }
                else -> null
            }
        }

    // Adaptive content alpha
    val contentAlpha = if (enabled) {
        1.0f
    } else {
        // Disabled buttons fade the whole button. The dark primary and secondary styles keep more
        // opacity (0.4) than all other styles (0.32).
        if (styles in setOf(DsButtonStyles.PrimaryDark, DsButtonStyles.SecondaryDark)) 0.4f else 0.32f
    }

    // use brush for gradient background
    val containerModifier =
        styles.backgroundColors?.let { colors ->
            Modifier.background(
                brush = Brush.horizontalGradient(colors.map { colorResource(it) }),
                shape = styles.shape,
            )
        }

    // When backgroundColors is set, the gradient is painted by the modifier under the button's
    // shape. The container color then stays unspecified so it does not cover the gradient.
    Button(
        modifier = modifier
            .wrapContentWidth()
            .heightIn(min = styles.height.value)
            .alpha(alpha = contentAlpha)
            .then(other = containerModifier ?: Modifier),
        colors = styles.buttonColors(
            contentColor = styles.contentColor,
        ),
        shape = styles.shape,
        contentPadding = paddingValues ?: styles.paddingValues,
        border = borderStroke,
        enabled = enabled,
        onClick = {
            if (enabled) {
                onClick()
            }
        },
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = DsPadding.None.value,
            pressedElevation = DsPadding.None.value,
        ), // disable elevation
    ) {
        // The icons' enabled flag receives the value of tight, not the button's enabled state.
        Content(
            text = text,
            buttonStyle = styles,
            enabled = tight,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            enableTextAutoSize = enableTextAutoSize,
        )
    }
}

/**
 * Helper which returns the correct [ButtonColors] instance for the button:
 */
@Composable
fun DsButtonStyles.buttonColors(
    @ColorRes contentColor: Int,
): ButtonColors {
    // no container color without a background color, so the background brushes stay visible
    val containerColor = backgroundColor?.let { colorResource(it) }
        ?: Color.Unspecified

    // The disabled container color equals the enabled one, so a disabled button differs only by
    // the alpha set above.
    return ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = colorResource(contentColor),
        disabledContainerColor = backgroundColor?.let { colorResource(it) } ?: Color.Unspecified,
    )
}

/**
 * The internal layout for the content of the design system button.
 * It places an optional leading icon, the text and an optional trailing icon in the button's row.
 *
 */
@Composable
private fun RowScope.Content(
    modifier: Modifier = Modifier,
    buttonStyle: DsButtonStyles,
    text: String?,
    leadingIcon: Any?,
    trailingIcon: Any?,
    enabled: Boolean,
    textAlign: TextAlign? = null,
    enableTextAutoSize: Boolean,
) {
    val iconTextSpacing = DsPadding.Small.value

    // 1. Leading Icon
    if (leadingIcon != null) {
        // Both icons take the label as their content description; with no text they have none.
        DsImage(
            modifier = Modifier
                .padding(end = iconTextSpacing)
                .size(buttonStyle.iconSize.value),
            data = leadingIcon,
            contentDescription = text,
        )
    }

    // 2. Text Area (Weight applied here)
    text?.let { nonNullableText ->
        // --- START: Text Auto Sizing ---

        // Initial font size from styles
        val originalFontSize = remember(buttonStyle.textStyle.fontSize) {
            buttonStyle.textStyle.fontSize
        }

        // Keyed on the text style, so a new style starts again from its own font size.
        var currentTextStyle by remember(buttonStyle.textStyle, originalFontSize) {
            mutableStateOf(buttonStyle.textStyle.copy(fontSize = originalFontSize))
        }

        // Holds the size last applied; the effect compares against it to skip redundant updates.
        var currentCalculatedFontSize by remember(buttonStyle.textStyle, originalFontSize) { mutableStateOf(originalFontSize) }

        var availableWidthForText by remember { mutableStateOf<Int?>(null) }

        // Measures the label at the trial font sizes
        val textMeasurer = rememberTextMeasurer()

        // the line limit and the minimum font size are keys as well
        LaunchedEffect(
            text,
            availableWidthForText,
            enableTextAutoSize,
            originalFontSize,
            1,
            1.sp,
            buttonStyle.textStyle,
        ) {
            // Until a width has been recorded, the label keeps the style's own font size.
            if (enableTextAutoSize && availableWidthForText != null) {
                if (availableWidthForText != 0) {
                    // Stays at 1 sp when no trial size fits, so a label that never fits ends at
                    // the smallest size.
                    var optimalFontSize = 1.sp
                    val textWidthPx = availableWidthForText!!

                    // Algorithm to find the optimal font size
                    val minTargetFontSize = 1.sp // Minimum font size to attempt
                    val stepSize = 1

                    // Sizes are tried from the style's size downward in 1 sp steps, and the first
                    // one that fits wins. For a 16 sp label that clips at 16 and 15 sp but fits at
                    // 14 sp, 14 sp is chosen after three measurements.
                    var currentTrialFontSize = originalFontSize

                    while (currentTrialFontSize >= minTargetFontSize) {
                        // Create a TextStyle for this trial
                        val trialTextStyle = buttonStyle.textStyle.copy(
                            fontSize = currentTrialFontSize,
                        )

                        val measuredText = textMeasurer.measure(
                            text = AnnotatedString(text = nonNullableText),
                            style = trialTextStyle,
                            overflow = TextOverflow.Clip,
                            softWrap = false,
                            maxLines = 1,
                            constraints = Constraints(maxWidth = textWidthPx),
                        )

                        // Wrapping is off and one line is allowed, so a size fits only when the
                        // measured text is not clipped at the recorded width.
                        if (!measuredText.hasVisualOverflow && measuredText.lineCount <= 1) {
                            optimalFontSize = currentTrialFontSize
                            break
                        } else {
                            // Ensure we don't go below the minimum if steps are large
                            currentTrialFontSize =
                                if (currentTrialFontSize.value - stepSize < 1 && currentTrialFontSize != minTargetFontSize) {
                                    minTargetFontSize
                                } else {
                                    (currentTrialFontSize.value - stepSize).sp
                                }
                        }
                    }
                    // State is written only when the chosen size differs from the last one
                    // applied, so an unchanged result causes no further recomposition.
                    if (currentCalculatedFontSize != optimalFontSize) {
                        currentCalculatedFontSize =
                            optimalFontSize // Fallback to the smallest allowed if loop finishes early
                        currentTextStyle = buttonStyle.textStyle.copy(fontSize = optimalFontSize)
                    }
                } else {
                    // If available width is 0, use initial font size
                    if (currentCalculatedFontSize != originalFontSize) {
                        // A zero width leaves the label at the style's own font size.
                        currentCalculatedFontSize = originalFontSize
                        currentTextStyle = buttonStyle.textStyle.copy(fontSize = originalFontSize)
                    }
                }
            } else {
                // If autosizing is disabled or not ready, use initial font size from the state
                if (currentCalculatedFontSize != originalFontSize) {
                    // With auto sizing off, any size shrunk earlier is restored to the style's
                    // size.
                    currentCalculatedFontSize = originalFontSize
                    currentTextStyle =
                        buttonStyle.textStyle.copy(fontSize = originalFontSize)
                }
            }
        }

        // --- END: Text Auto Sizing ---

        Text(
            modifier = modifier
                // Apply weight here
                .weight(1f, fill = false)
                .layout { measurable, constraints -> // needs to be on the Text composable itself
                    // constraints.maxWidth is the width the row leaves for the Text. Record it.
                    if (constraints.maxWidth in 1 until Constraints.Infinity) { // Ensure width is valid before using
                        // Zero widths are ignored, so the last positive available width is kept.
                        // The value stays null until the first positive width arrives.
                        availableWidthForText = constraints.maxWidth
                    }
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                },
            text = nonNullableText,
            style = currentTextStyle,
            color = colorResource(id = buttonStyle.textColor),
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    if (trailingIcon != null) {
        DsImage(
            modifier = Modifier
                .padding(start = DsPadding.Small.value)
                .size(buttonStyle.iconSize.value),
            data = trailingIcon,
            contentDescription = text,
        )
    }
}

package com.garsalio.mpay.designsystem.ui.composable.tab_navigation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding
import app.designsystem.model.TabUiModel as DsTabData
import app.resources.Colors.gradientBrush
import resources.R.color as DsColorIds
import tokens.dsColors
import tokens.dsTypography

/**
 * Reusable tab navigation item with support for multiple visual styles.
 *
 * @param modifier Modifier applied to the root composable.
 * @param style Visual style of the tab: BOXED or LINE.
 * @param tabData [DsTabData] containing label and optional custom content description.
 * @param isSelected Whether this tab is currently selected.
 * @param fontSize Optional custom font size for the label text.
 * @param onClick Callback when the tab is clicked.
 */
@Composable
fun DsTabNavigation(
    modifier: Modifier = Modifier,
    style: DsTabStyle = DsTabStyle.BOXED,
    tabData: DsTabData,
    isSelected: Boolean,
    fontSize: TextUnit = TextUnit.Unspecified,
    onClick: () -> Unit = {},
) {
    // The label doubles as the spoken description unless a custom one is given.
    val contentDescription = tabData.customContentDescription ?: tabData.label

    val boxedStyle = boxedStyleFor(style = style, isSelected = isSelected)

    dsColors()
    dsTypography()

    // The label is always centered; a custom font size overrides the style's one.
    val updatedTextStyle =
        if (fontSize != TextUnit.Unspecified) {
            boxedStyle.textStyle.copy(
                fontSize = fontSize,
                textAlign = TextAlign.Center,
            )
        } else {
            boxedStyle.textStyle.copy(
                textAlign = TextAlign.Center,
            )
        }
    // LINE tabs use narrow horizontal and taller vertical padding, which leaves room for the
    // indicator line under the label. BOXED tabs pad more widely.
    val horizontalPadding =
        when (style) {
            DsTabStyle.BOXED -> DsPadding.Medium.value
            DsTabStyle.LINE -> DsPadding.Mini.value
        }
    val verticalPadding =
        when (style) {
            DsTabStyle.BOXED -> DsPadding.MiniLarge.value
            DsTabStyle.LINE -> DsPadding.Medium.value
        }

    Box(
        contentAlignment = Alignment.Center,
        modifier =
            modifier
                .defaultMinSize(minHeight = 32.dp)
                .clip(shape = RoundedCornerShape(DsCornerRadius.ExtraExtraLarge.value))
                .let { baseModifier ->
                    boxedStyle.backgroundColor?.let {
                        // A null background colour skips the background modifier, leaving the tab
                        // transparent with only its border. Clipping first keeps the fill inside
                        // the rounded corners.
                        baseModifier.background(color = colorResource(it))
                    } ?: baseModifier
                }.border(
                    border = BorderStroke(boxedStyle.borderStrokeWidth.value, gradientBrush(boxedStyle.borderStrokeColors)),
                    shape = RoundedCornerShape(DsCornerRadius.ExtraExtraLarge.value),
                ).clickable(onClick = onClick)
                .selectable(
                    selected = isSelected,
                    onClick = onClick,
                    role = Role.Tab,
                )
                .clearAndSetSemantics {
                    // Clearing semantics drops the Text's own node, so screen readers announce
                    // only this description. The role and selected state from selectable stay
                    // because they sit earlier in the chain.
                    this.contentDescription = contentDescription
                }
                .padding(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding,
                ),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(DsPadding.ExtraSmall.value),
        ) {
            // The label never wraps. Long text is cut to one line with an ellipsis, so the tab
            // height stays stable.
            Text(
                text = tabData.label,
                style = updatedTextStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = colorResource(boxedStyle.labelColor),
            )
            // Only the LINE style shows an indicator, and only while selected. BOXED signals
            // selection through its background and border tokens alone.
            when (style) {
                DsTabStyle.BOXED -> Unit
                DsTabStyle.LINE -> {
                    if (isSelected) {
                        DsLine()
                    }
                }
            }
        }
    }
}

/**
 * Maps the selected [DsTabStyle] and selection state onto the corresponding boxed tab token.
 */
fun boxedStyleFor(style: DsTabStyle, isSelected: Boolean): DsTabBoxedStyle =
    when (style) {
        // Each style and selection combination maps to its own token, so all four states are fixed
        // here.
        DsTabStyle.BOXED -> if (isSelected) DsTabBoxedStyle.BoxedActive else DsTabBoxedStyle.BoxedInactive
        DsTabStyle.LINE -> if (isSelected) DsTabBoxedStyle.LineActive else DsTabBoxedStyle.LineInactive
    }

private val previewTabData = DsTabData(label = "Label 4")

/**
 * Gradient line (reusable DS component for visual separators).
 *
 * @param modifier Modifier applied to the line.
 * @param height Line thickness.
 * @param width Width of the line.
 * @param cornerRadius Rounded corners.
 * @param alpha Opacity of the gradient.
 */
@Composable
fun DsLine(
    modifier: Modifier = Modifier,
    height: Dp = 4.dp,
    width: Dp = 16.dp,
    cornerRadius: Dp = 4.dp,
    alpha: Float = 1f,
) {
    Box(
        modifier =
            modifier
                .size(width = width, height = height)
                .clip(RoundedCornerShape(cornerRadius))
                .background(
                    brush =
                        Brush.linearGradient(
                            listOf(
                                colorResource(DsColorIds.ds_start_blue_gradient)
                                    .copy(alpha = alpha),
                                colorResource(DsColorIds.ds_end_dark_gradient)
                                    .copy(alpha = alpha),
                            ),
                        ),
                ),
    )
}

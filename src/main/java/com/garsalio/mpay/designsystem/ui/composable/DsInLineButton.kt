/*
 * Decides whether two action buttons fit side by side or must be stacked, then draws them in a Row
 * or a Column. BoxWithConstraints supplies the available width. Each label is measured with the
 * text style of its button, and the result is compared against half that width minus padding and
 * icon allowances. A row is used only when both labels fit and vertical alignment was not
 * requested. Otherwise the buttons go into a full-width column, where fillWidth swaps which
 * button's text, style, state, icons and click handler go on top.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import com.garsalio.mpay.designsystem.DsPadding

@Composable
fun DsInLineButtons(
    modifier: Modifier = Modifier,
    leftButtonText: String,
    rightButtonText: String,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit,
    leftStyle: DsButtonStyle = DsButtonStyle.Primary,
    rightStyle: DsButtonStyle = DsButtonStyle.Secondary,
    leftIsEnabled: Boolean = true,
    rightIsEnabled: Boolean  = true,
    leftIcon: Any? = null,
    rightIcon: Any? = null,
    leftFillWidth: Any? = null,
    rightFillWidth: Any? = null,
    leftIconMatchText: Boolean = true,
    rightIconMatchText: Boolean = false,
    fillWidth: Boolean = false,
    buttonsAlignment: ButtonsAlignment = ButtonsAlignment.Horizontal
) {
    // Remembered so the same measurer, and its cache, survives recomposition.
    val textMeasurer = rememberTextMeasurer()

    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // The box fills the parent's width, so maxWidth is the width the two buttons share.
        val containerWidth = maxWidth
        val density = LocalDensity.current

        // Horizontal padding inside one button, added in Dp before conversion to pixels.
        val buttonPadding = DsPadding.ExtraLarge.value + DsPadding.Medium.value

        // Horizontal space taken by an icon slot, or none when the slot is empty
        fun iconSpace(icon: Any?): Dp =
            if (icon != null) DsPadding.Large.value + DsPadding.Small.value else DsPadding.None.value

        // Pixel budget for the left label: half the container, minus button padding, minus an icon
        // allowance for each non-null slot. For a 360dp container at density 2, this starts from
        // 360px, and each deduction is also converted at density 2.
        val leftButtonStylesOnThreshold = with(density) {
            (containerWidth / 2).toPx() - buttonPadding.toPx() - iconSpace(leftIcon).toPx() - iconSpace(leftFillWidth).toPx()
        }

        val rightButtonStylesOnThreshold = with(density) {
            (containerWidth / 2).toPx() - buttonPadding.toPx() - iconSpace(rightIcon).toPx() - iconSpace(rightFillWidth).toPx()
        }
        // Measurement uses the textStyle from the resolved button styles, so label width depends
        // on the chosen DsButtonStyle.
        val leftTextStyle = with(DsButtonStyle) { leftStyle.toButtonStyles(leftIconMatchText) }.textStyle
        val rightTextStyle = with(DsButtonStyle) { rightStyle.toButtonStyles(leftIconMatchText) }.textStyle

        // measure uses unbounded constraints by default, so this is the label's natural
        // single-line width in pixels.
        val exceedsLeftWidth = textMeasurer.measure(
            AnnotatedString(leftButtonText),
            leftTextStyle
        ).size.width > leftButtonStylesOnThreshold

        val exceedsRightWidth = textMeasurer.measure(
            AnnotatedString(rightButtonText),
            rightTextStyle
        ).size.width > rightButtonStylesOnThreshold

        // One over-wide label is enough to stack both buttons, even when Horizontal alignment is
        // requested.
        if (!exceedsLeftWidth && !exceedsRightWidth && buttonsAlignment != ButtonsAlignment.Vertical) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(DsPadding.Medium.value)
            ) {
                // Equal weights split the row evenly after the spacing. clearAndSetSemantics
                // collapses each button into one node carrying its label and the Button role.
                DsButton(
                    Modifier.weight(1f).clearAndSetSemantics {
                        contentDescription = leftButtonText
                        role = Role.Button
                    },
                    leftButtonText,
                    leftStyle,
                    leftIsEnabled,
                    leftIcon,
                    leftFillWidth,
                    rightIconMatchText,
                    leftIconMatchText,
                    onClick = onLeftClick
                )
                DsButton(
                    Modifier.weight(1f).clearAndSetSemantics {
                        contentDescription = rightButtonText
                        role = Role.Button
                    },
                    rightButtonText,
                    rightStyle,
                    rightIsEnabled,
                    rightIcon,
                    rightFillWidth,
                    rightIconMatchText,
                    leftIconMatchText,
                    onClick = onRightClick
                )
            }
        } else {
            // When fillWidth is set the right button is stacked on top
            Column(
                verticalArrangement =  Arrangement.spacedBy(DsPadding.Medium.value),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The top slot takes every right-side argument when fillWidth is true, otherwise
                // every left-side one.
                DsButton(
                    Modifier.fillMaxWidth().clearAndSetSemantics {
                        // The spoken label follows the same swap, so it matches the visible text.
                        contentDescription = if (fillWidth) rightButtonText else leftButtonText
                        role = Role.Button
                    },
                    if (fillWidth) rightButtonText else leftButtonText,
                    if (fillWidth) rightStyle else leftStyle,
                    if (fillWidth) rightIsEnabled else leftIsEnabled,
                    if (fillWidth) rightIcon else leftIcon,
                    if (fillWidth) rightFillWidth else leftFillWidth,
                    rightIconMatchText,
                    leftIconMatchText,
                    onClick = if (fillWidth) onRightClick else onLeftClick
                )
                // Mirror of the top slot, so each button appears exactly once whichever way
                // fillWidth is set.
                DsButton(
                    Modifier.fillMaxWidth().clearAndSetSemantics {
                        contentDescription = if (fillWidth) leftButtonText else rightButtonText
                        role = Role.Button
                    },
                    if (fillWidth) leftButtonText else rightButtonText,
                    if (fillWidth) leftStyle else rightStyle,
                    if (fillWidth) leftIsEnabled else rightIsEnabled,
                    if (fillWidth) leftIcon else rightIcon,
                    if (fillWidth) leftFillWidth else rightFillWidth,
                    rightIconMatchText,
                    leftIconMatchText,
                    onClick = if (fillWidth) onLeftClick else onRightClick
                )
            }
        }
    }
}

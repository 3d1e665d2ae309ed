/*
 * Wraps DsInLineButtons in a top-shadowed box with medium padding. Every argument is passed
 * straight through except the two labels, which are made non-null. By default the left button is
 * secondary and the right one primary, and only the right one can be disabled.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garsalio.mpay.designsystem.DsPadding
import ui.BoxWithTopShadow

/**
 * Two buttons inside a top-shadowed box: side by side when both labels fit, stacked otherwise or
 * when [buttonsAlignment] is vertical (see [DsInLineButtons]).
 */
@Composable
fun BoxWithTopShadowAndButtons(
    modifier: Modifier = Modifier,
    leftLabel: String?,
    rightLabel: String?,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit,
    leftStyle: DsButtonStyle = DsButtonStyle.Secondary,
    rightStyle: DsButtonStyle = DsButtonStyle.Primary,
    rightIsEnabled: Boolean = true,
    leftIcon: Any? = null,
    rightIcon: Any? = null,
    buttonsAlignment: ButtonsAlignment = ButtonsAlignment.Horizontal,
) {
    // The padding is added after the caller's modifier, so it sits inside whatever size the caller
    // set.
    BoxWithTopShadow(modifier = modifier.padding(DsPadding.Medium.value)) {
        // A null label is passed on as an empty string.
        DsInLineButtons(
            leftButtonText = leftLabel.orEmpty(),
            rightButtonText = rightLabel.orEmpty(),
            onLeftClick = onLeftClick,
            onRightClick = onRightClick,
            leftStyle = leftStyle,
            rightStyle = rightStyle,
            rightIsEnabled = rightIsEnabled,
            leftIcon = leftIcon,
            rightIcon = rightIcon,
            buttonsAlignment = buttonsAlignment,
        )
    }
}

/*
 * Draws arbitrary content inside a Box and, when isClickable is true, lays a 64%-alpha overlay
 * across the whole Box that dims the content and catches taps. Those taps call onClickAction. When
 * isClickable is false, only the content is emitted, and taps reach it directly.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.Colors

@Composable
fun blurredBackground(
    modifier: Modifier = Modifier,
    isClickable: Boolean,
    content: @Composable () -> Unit,
    onClickAction: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The content is emitted first, so the overlay, which is emitted later in the same Box, is
        // drawn on top of it.
        content()

        // The overlay exists only while isClickable is true, so toggling the flag adds or removes
        // both the dimming and the tap capture together.
        if (isClickable) {
            // Translucent overlay that intercepts clicks without a ripple
            Box(
                modifier = Modifier.fillMaxSize()
                    .background(Colors.overlayColor().copy(alpha = 0.64f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Taps on the overlay end here and do not pass through to the content
                        // beneath it.
                        onClickAction()
                    }
            )
        }
    }
}

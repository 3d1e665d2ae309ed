/*
 * Draws one bottom-bar tab as a column holding an indicator bar, an icon and a single-line label.
 * The label is blue when selected and dark grey otherwise. The public composable chooses that
 * colour and provides it through LocalContentColor, so the Icon picks it up without its own tint.
 * The private indicator is always laid out but only visible when selected. Taps go directly to the
 * caller's onClick.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding

import app.resources.Colors

/**
 * Keeps no selection state of its own: it only reflects `selected` and reports taps, so the caller
 * must update `selected` for the look to change.
 */
@Composable
fun DsBottomBarIconLabelItem(
    modifier: Modifier = Modifier,
    label: String,
    @DrawableRes iconRes: Int,
    selected: Boolean,
    baseStyle: TextStyle,
    onClick: () -> Unit
) {

    // Set color based on selected
    val contentColor = if (selected) Colors.primaryBlueColor() else Colors.darkGreyColor()

    // Remembered so the same source survives recomposition; clickable takes it together with the
    // null indication below.
    val interactionSource = remember { MutableInteractionSource() }

    // Keeps the label size independent of the system font scale
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {
        // The whole column is the touch target, and indication = null means a press shows no
        // ripple or highlight.
        Column(
            modifier = modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                )
                .padding(bottom = DsPadding.Mini.value),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Hidden with alpha 0 instead of being left out, so its 4dp height plus padding stays
            // reserved and the icon and label sit at the same height whether selected or not.
            TabIndicatorShape(
                modifier = Modifier
                    .padding(bottom = DsPadding.Mini.value)
                    .alpha(if (selected) 1F else 0F)
            )

            // Icon
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(DsPadding.Mini.value))
            // With fontScale forced to 1 above, sp sizes in baseStyle render at their nominal
            // size; long labels are cut to one line ending in an ellipsis.
            Text(
                text = label,
                color = contentColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = baseStyle
            )
        }
    }
}

/**
 * A 12x4 dp bar with only its bottom corners rounded, filled with a gradient from the start blue
 * to the primary blue.
 */
@Composable
private fun TabIndicatorShape(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .height(4.dp)
            .width(12.dp)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Colors.startBlueGradientColor(),
                        Colors.primaryBlueColor()
                    ),
                    start = Offset.Zero,
                    end = Offset.Infinite
                ),
                shape = RoundedCornerShape(
                    bottomEnd = DsCornerRadius.Small.value,
                    bottomStart = DsCornerRadius.Small.value
                )
            )
    )
}

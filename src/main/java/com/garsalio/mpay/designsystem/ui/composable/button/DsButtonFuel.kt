/*
 * Draws one fuel-pump button: a full-width background drawable with the pump number centred on
 * top. When `alignEnd` is true the drawable is turned 180° and the text padding moves to the end
 * side, so a pair of buttons can face each other. Accessibility nodes from the image and text are
 * replaced by a single button node that reads the localized pump label. `pumpEnabled` only changes
 * the tint of the image and the text colour. `onClick` fires on every tap either way, so callers
 * must filter out taps on disabled pumps themselves.
 */
package com.garsalio.mpay.designsystem.ui.composable.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import designsystem.image.DsImage
import app.resources.Colors
import app.resources.DrawableIds
import app.resources.StringResourceIds

@Composable
fun DsButtonFuel(
    modifier: Modifier = Modifier,
    pumpNumber: Int,
    alignEnd: Boolean,
    pumpEnabled: Boolean = true,
    highlighted: Boolean = false,
    onClick: () -> Unit,
) {
    // The interaction source is remembered so that the same instance survives recomposition. With
    // `indication = null` below, taps draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Rotation is used rather than a horizontal flip, so the left-facing drawable is also turned
    // upside down when `alignEnd` is true.
    val rotation = if (alignEnd) 180f else 0f
    // The padding sits on only one side, and that side swaps with `alignEnd`. For example,
    // `alignEnd = false` gives `MediumSmall` at the start and `0.dp` at the end, which shifts the
    // number off centre to match the drawable's orientation.
    val startPadding =
        if (alignEnd) 0.dp else DsPadding.MediumSmall.value
    val endPadding =
        if (alignEnd) DsPadding.MediumSmall.value else 0.dp
    // The pump number is passed as the format argument of the string resource, so pump 3 is
    // announced with 3 inserted into the localized text.
    val pumpLabel = stringResource(StringResourceIds.alt_pump_number, pumpNumber)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .clearAndSetSemantics {
                // `clearAndSetSemantics` drops the child image and text semantics. A screen reader
                // then announces one Button with `pumpLabel` instead of reading the bare digit.
                role = Role.Button
                contentDescription = pumpLabel
            }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center
    ) {
        // Background image with rotation
        DsImage(
            modifier = Modifier
                .aspectRatio(2.2777777f)
                .rotate(rotation),
            data = DrawableIds.ds_button_fuel_left,
            colorFilter = if (pumpEnabled) null else ColorFilter.tint(Colors.disabled()),
            contentDescription = null
        )

        // Disabled pumps use the description colour for the number, to match the disabled tint on
        // the image.
        Text(
            modifier = Modifier.padding(
                start = startPadding,
                end = endPadding
            ),
            text = pumpNumber.toString(),
            style = HeadingFontStyle.Heading1.textStyle,
            color = if (pumpEnabled) Colors.normal() else Colors.description()
        )
    }
}

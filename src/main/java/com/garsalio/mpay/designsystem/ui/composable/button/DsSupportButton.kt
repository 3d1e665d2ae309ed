/*
 * Shows a tappable support icon with a localized content description. The default
 * `Color.Unspecified` tint leaves the drawable's own colours unchanged.
 */
package com.garsalio.mpay.designsystem.ui.composable.button

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resources.DrawableIds
import app.resources.StringResourceIds

@Composable
fun DsSupportButton(
    onClick: () -> Unit,
    iconColor: Color = Color.Unspecified
) {
    // The wrapping lambda calls the current `onClick` on every tap.
    IconButton(
        onClick = { onClick() },
        content = {
            Icon(
                painter = painterResource(DrawableIds.ds_support_icon),
                contentDescription = stringResource(StringResourceIds.alt_text_support),
                tint = iconColor
            )
        }
    )
}

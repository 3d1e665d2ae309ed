/*
 * Draws a tappable close icon whose taps go straight to onClick, with nothing else handled here.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resources.DrawableIds
import app.resources.StringResourceIds

/** The close mark of sheets and screens; its content description is the localized "close". */
@Composable
fun DsCloseButton(
    onClick: () -> Unit,
    color: Color = Color.Unspecified,
) {
    // IconButton gives the icon a minimum touch target, so taps near the small drawable still
    // count.
    IconButton(onClick = onClick) {
        // The default Color.Unspecified tint leaves the drawable in its own colours.
        Icon(
            painter = painterResource(DrawableIds.ds_close_icon_blue),
            contentDescription = stringResource(StringResourceIds.close),
            tint = color,
        )
    }
}

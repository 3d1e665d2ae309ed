/*
 * Draws a tappable share icon that only forwards taps to onClick.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garsalio.enilive.R
import app.resources.DrawableIds

/** The share mark of receipts; its content description is the localized "share". */
@Composable
fun DsShareButton(
    onClick: () -> Unit,
    color: Color = Color.Unspecified,
) {
    // IconButton gives the icon a minimum touch target, so a tap close to the drawable still
    // triggers onClick.
    IconButton(onClick = onClick) {
        // A passed colour tints the whole drawable, and the default Color.Unspecified leaves it
        // untinted.
        Icon(
            painter = painterResource(DrawableIds.ds_share_icon_blue),
            contentDescription = stringResource(R.string.share),
            tint = color,
        )
    }
}

/*
 * Shows an icon button with a left-pointing chevron that calls onClick when pressed. It is sized
 * by iconSize, which defaults to the large design-system icon size, and tinted by tint. Leaving
 * tint as Color.Unspecified keeps the drawable's own colours.
 */
package com.garsalio.mpay.designsystem.ui.composable.button

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.garsalio.mpay.designsystem.DsIconSize
import resources.R

@Composable
fun PreviousContentButton(
    onClick: () -> Unit,
    tint: Color = Color.Unspecified,
    iconSize: Dp = DsIconSize.Large.value
) {

    IconButton(
        onClick = { onClick() }
    ) {
        // The description comes from a string resource, so it follows the device language.
        Icon(
            painter = painterResource(id = R.drawable.ds_chevron_left_icon_black),
            contentDescription = stringResource(id = R.string.alt_previous_content),
            modifier = Modifier
                .size(iconSize),
            tint = tint,
        )
    }
}

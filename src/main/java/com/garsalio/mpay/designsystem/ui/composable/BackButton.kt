/*
 * Shows a back-arrow icon button that calls onClick when tapped and tints the arrow with the given
 * color.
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

/**
 * The lowercase name for a Unit-returning composable would raise the ComposableNaming lint
 * warning, which this suppresses.
 */
@Suppress("ComposableNaming")
@Composable
fun backButton(
    onClick: () -> Unit,
    color: Color = Color.Unspecified,
) {
    IconButton(
        onClick = { onClick() },
    ) {
        // With the default Color.Unspecified, the Material 3 Icon applies no tint, so the drawable
        // keeps its own colors.
        Icon(
            painter = painterResource(DrawableIds.ic_back_button_blue),
            contentDescription = stringResource(StringResourceIds.alt_go_back),
            tint = color
        )
    }
}

/*
 * Wraps a Material3 IconButton around a drawable resource, which can be tinted by a color
 * resource.
 */
package com.garsalio.mpay.designsystem.ui.composable.button

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

@Composable
internal fun DsIconButton(
    onClick: () -> Unit,
    contentDescription: String,
    iconRes: Int,
    tint: Int? = null,
) {
    // With no tint, Color.Unspecified is passed below, so the drawable keeps its own colors.
    val colorFilter = tint?.let { colorResource(it) }
    IconButton(
        onClick = onClick,
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = contentDescription,
            tint = colorFilter ?: Color.Unspecified
        )
    }
}

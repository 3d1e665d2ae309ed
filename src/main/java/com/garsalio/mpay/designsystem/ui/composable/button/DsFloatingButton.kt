/*
 * Draws a card-based button that shows one icon centred over a background chosen by the style: a
 * horizontal gradient, a single color, or none. The style supplies the size, shape, icon size and
 * color resources. The enabled flag both dims the button and decides whether the click handler
 * runs.
 */
package com.garsalio.mpay.designsystem.ui.composable.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

import com.garsalio.mpay.designsystem.DsCardElevation

import designsystem.image.DsImage

@Composable
internal fun DsFloatingButton(
    modifier: Modifier = Modifier,
    styles: DsFloatingButtonStyles = DsFloatingButtonStyles.Light,
    contentDescription: String,
    enabled: Boolean = true,
    icon: Any,
    visible: Boolean = false,
    onClick: () -> Unit = {},
) {
    // A disabled button keeps its place in the layout but is drawn at 32% opacity. The semantics
    // block gives accessibility services the description and a button role.
    Card(
        modifier = modifier
            .wrapContentSize()
            .size(styles.height.value)
            .alpha(if (enabled) 1f else 0.32f)
            .semantics {
                // The receiver is written out because the parameter of the same name would
                // otherwise hide the semantics property.
                this.contentDescription = contentDescription
                role = Role.Button
            },
        shape = styles.shape,
        enabled = enabled,
        elevation = CardDefaults.cardElevation(defaultElevation = DsCardElevation.Small.value),
        onClick = {
            if (enabled) onClick()
        },
    ) {
        Box(
            // A gradient from the background colors wins over the single background color
            modifier = (styles.backgroundColors?.let { colors ->
                Modifier
                    .fillMaxSize()
                    .background(Brush.horizontalGradient(colors.map { colorResource(it) }), shape = styles.shape)
            }
                ?: styles.backgroundColor?.let {
                    // With no gradient list, a single color resource fills the shape; with
                    // neither, the box has no background of its own.
                    Modifier
                        .fillMaxSize()
                        .background(colorResource(it), shape = styles.shape)
                } ?: Modifier.fillMaxSize()),
            contentAlignment = Alignment.Center,
        ) {
            // The image gets a null description because the card already carries it, so it is not
            // announced twice.
            DsImage(
                data = icon,
                contentDescription = null,
                modifier = Modifier.size(styles.iconSize.value)
            )
        }
    }
}

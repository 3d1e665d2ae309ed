/*
 * Draws a full-screen blocking layout: a diagonal gradient with a faded illustration behind it,
 * and a sheet at the bottom holding the logo, title, description, warning note and a
 * call-to-action button. The composable holds no state of its own apart from the sheet's scroll
 * position. The button is its only interaction, and it hands the click straight to the caller's
 * onClick.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.resources.Colors.backgroundGradientEndColor
import app.resources.Colors.backgroundGradientStartColor
import app.resources.Colors.primaryTextColor
import app.resources.Colors.surfaceColor
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.toast.DsToastStyle
import toast.DsToast
import designsystem.image.DsImage

/**
 * Full-screen composable shown when the installed app version is blocked and
 * the user has to update the app to continue.
 *
 * @param modifier Optional [Modifier] to be applied to the root layout container.
 * @param onClick Callback invoked when the call-to-action button is clicked.
 */
@Composable
fun BlockAppScreen(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Box stacks its children in declaration order, so the illustration is drawn first and sits
    // behind the sheet. The gradient is applied after fillMaxSize, so it covers the whole screen.
    // The outer Column's Bottom arrangement pins the sheet to the bottom edge. Because the sheet
    // scrolls, content taller than the screen can be scrolled instead of being clipped. The
    // illustration's 0.08 alpha makes it 8% opaque. It has start, top and bottom padding but no
    // end padding, so it runs to the right edge. FillBounds stretches it to that area without
    // keeping its aspect ratio.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(getBackgroundBrush())
    ) {
        // Faded background illustration
        DsImage(
            data = R.drawable.bg_blockscreen,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = DsPadding.Intermediate.value,
                    top = 96.dp,
                    bottom = 96.dp
                )
                .alpha(0.08f),
            contentScale = ContentScale.FillBounds
        )

        // Content anchored to the bottom of the screen
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            // Sheet with rounded top corners and scrollable content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = surfaceColor(),
                        shape = RoundedCornerShape(
                            topStart = DsCornerRadius.Large24.value,
                            topEnd = DsCornerRadius.Large24.value
                        )
                    )
                    .padding(DsPadding.Medium.value)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center
            ) {
                // Logo
                DsImage(
                    data = R.drawable.ds_square_enilive_logo_with_yellow_circle,
                    contentDescription = null
                )

                // Each spacer fills the width but adds only vertical gap. This one sets the Small
                // gap between the logo and the title.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DsPadding.Small.value)
                )

                // Title
                Text(
                    text = stringResource(R.string.block_screen_new_app_version_available),
                    style = HeadingFontStyle.Heading1.textStyle,
                    color = primaryTextColor(),
                )

                // Same Small gap between the title and the description, so the two texts read as
                // one block.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DsPadding.Small.value)
                )

                // Description
                Text(
                    text = stringResource(R.string.block_screen_new_app_version_available_desc),
                    style = ParagraphFontStyle.ParagraphDefault.textStyle,
                    color = primaryTextColor(),
                )

                // The ExtraLarge gap is the largest in the sheet and separates the explanatory
                // text from the warning note and the button.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DsPadding.ExtraLarge.value)
                )

                // Informational note
                DsToast(
                    iconResId = R.drawable.ic_info_notification,
                    description = stringResource(R.string.block_screen_new_app_version_available_note),
                    style = DsToastStyle.Warning
                )

                // A Medium gap keeps the note and the button apart.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DsPadding.Medium.value)
                )

                // Button
                DsButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.block_screen_new_app_version_available_cta),
                    leadingIcon = R.drawable.ds_external_link_icon_white_24,
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
private fun getBackgroundBrush(): Brush {
    // In Compose, an end of Offset.Infinite is resolved to the size of the drawing area. Starting
    // at Offset.Zero, the gradient therefore runs diagonally from the top-left corner to the
    // bottom-right corner of the Box.
    return Brush.linearGradient(
        colors = listOf(
            backgroundGradientStartColor(),
            backgroundGradientEndColor()
        ),
        start = Offset.Zero,
        end = Offset.Infinite
    )
}

/*
 * Draws a top bar from a ProgressState as a 44.dp row with a leading slot, a centred title or
 * icon, and a trailing slot, followed by a 1.dp grey divider. The state only supplies content: the
 * leading and trailing lambdas, the title text and the icon painter function. The bar's own layout
 * fixes the sizes, colours and order of the pieces. Font scaling is turned off only inside the
 * bar, so the rest of the screen keeps the user's text size.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle

import app.resources.Colors

import model.ProgressState

/**
 * The modifier argument is applied to the outer column, ahead of the width, background and
 * status-bar padding added here.
 */
@Composable
fun CustomTopBar(
    state: ProgressState,
    backgroundColor: Color = Colors.whiteColor(),
    hasStatusBar: Boolean = true,
    modifier: Modifier = Modifier
) {
    // The toolbar ignores the system font scale.
    val density = Density(LocalDensity.current.density, 1f)

    // Every Text inside this provider, including the title, is measured with fontScale 1. Dp sizes
    // still follow the real screen density.
    CompositionLocalProvider(LocalDensity provides density) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .then(
                    if (hasStatusBar) {
                        // The background is applied before this padding, so the bar colour also
                        // fills the area behind the status bar while the row sits below it.
                        Modifier.windowInsetsPadding(
                            WindowInsets.statusBars
                        )
                    } else Modifier
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = DsPadding.Mini.value),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // This box keeps its DsPadding.Huge square even when leadingContent is null. That
                // way the middle box stays centred between two sides of equal width.
                Box(
                    modifier = Modifier
                        .size(DsPadding.Huge.value)
                ) {
                    state.leadingContent?.invoke()
                }

                // With weight(1f), the middle box takes all the width left over after the two
                // fixed side boxes.
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // A non-null title always wins, so the icon is drawn only when title is null.
                    // An empty title still renders a blank Text instead of the icon.
                    state.title?.let {
                        Text(
                            text = it,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LabelFontStyle.Label1Semibold.textStyle.copy(color = Colors.defaultGreyColor())
                        )
                    } ?: run {
                        // iconResId is called as a function that returns the painter. The image is
                        // fixed at DsPadding.Large height, and its width is scaled to fill.
                        state.iconResId?.let { icon ->
                            Image(
                                painter = icon(),
                                contentDescription = null,
                                modifier = Modifier.height(DsPadding.Large.value),
                                contentScale = ContentScale.FillWidth,
                            )
                        }
                    }
                }
                // The trailing slot matches the leading slot's size, which keeps the title
                // centred.
                Box(
                    modifier = Modifier
                        .size(DsPadding.Huge.value)
                ) {
                    state.trailingContent?.invoke()
                }
            }
            // The divider is drawn inside the padded column, so it sits directly under the row.
            HorizontalDivider(
                thickness = 1.dp,
                color = Colors.greyColor(),
            )
        }
    }
}

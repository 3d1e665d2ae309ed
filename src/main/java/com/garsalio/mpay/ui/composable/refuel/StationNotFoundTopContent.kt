/*
 * Draws the header of the station-not-found screen as a centred column. An orange alert icon sits
 * on top, followed by the title in the Heading1 style and the description in the ParagraphDefault
 * style. Both texts are centred and use the default grey colour. Only the caller's modifier is
 * applied to the column, so the caller controls its offset.
 */
package com.garsalio.mpay.ui.composable.refuel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle

import designsystem.image.DsImage

import app.resources.Colors

@Composable
fun StationNotFoundTopContent(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    isEnabled: Boolean = false,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        DsImage(
            R.drawable.ds_icon_alert_orange,
            null,
        )
        // The Large gap separates the icon from the text block, while the Small gap below keeps
        // the title and description visually grouped.
        Spacer(modifier = Modifier.height(DsPadding.Large.value))
        Text(
            text = title,
            textAlign = TextAlign.Center,
            color = Colors.defaultGreyColor(),
            style = HeadingFontStyle.Heading1.textStyle,
        )
        Spacer(modifier = Modifier.height(DsPadding.Small.value))
        // A long description wraps across several lines, and each line stays centred under the
        // title.
        Text(
            text = description,
            textAlign = TextAlign.Center,
            color = Colors.defaultGreyColor(),
            style = ParagraphFontStyle.ParagraphDefault.textStyle,
        )
    }
}

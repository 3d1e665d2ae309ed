/*
 * Draws a full-width, clickable card for one activity, with an optional leading icon, a bold title
 * and an optional status line. The icon and its spacer are added together, and the text column
 * takes whatever width is left, so a card without an icon starts its text at the padding. The
 * subtitle is never drawn as text; it is used only as the icon's content description, so it has no
 * effect when icon is null.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_list_custom.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.garsalio.mpay.designsystem.DsCardElevation
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle

import app.resources.Colors
import designsystem.image.DsImage

/**
 * Card of one of the user's current activities: its icon, its title and a status line (a timer,
 * a place) drawn in the status colour when one is given.
 */
@Composable
fun DsCardListCustomActivity(
    modifier: Modifier = Modifier,
    title: String,
    description: String?,
    color: Color?,
    icon: Any?,
    subtitle: String?,
    onClick: () -> Unit,
) {
    // clickable comes after fillMaxWidth, so the tap target spans the card's full width, not just
    // its content.
    Card(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(DsCornerRadius.Large.value),
        colors = CardDefaults.cardColors(containerColor = Colors.cardBackground()),
        elevation = CardDefaults.cardElevation(defaultElevation = DsCardElevation.Small.value),
    ) {
        // Vertical centring keeps the icon level with the text block whether it holds one line or
        // two.
        Row(modifier = Modifier.padding(DsPadding.Medium.value), verticalAlignment = Alignment.CenterVertically) {
            icon?.let {
                DsImage(data = it, contentDescription = subtitle, modifier = Modifier.size(DsIconSize.Large.value))
                // The spacer sits inside the let block, so it exists only when there is an icon.
                Spacer(modifier = Modifier.width(DsPadding.Medium.value))
            }
            // Weight 1f gives the text column all the width left after the icon and spacer, or the
            // whole padded row when there is no icon.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, style = LabelFontStyle.Label2Bold.textStyle, color = Colors.defaultGreyColor())
                description?.let {
                    // A null color falls back to the same default grey as the title, so an
                    // uncoloured status line matches it.
                    Text(text = it, style = ParagraphFontStyle.ParagraphSmall.textStyle, color = color ?: Colors.defaultGreyColor())
                }
            }
        }
    }
}

/*
 * Draws a promotional card as a row. On the left is a text column that takes all the width left
 * over, and on the right a fixed-width image. Taps go through clickable, gated by isEnabled. The
 * merged semantics with the Button role makes the whole card one button for assistive tools.
 * isSelected changes only the elevation, from Small to Medium; the colours stay the ones the
 * caller passes.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_promo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garsalio.mpay.designsystem.DsCardElevation
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import designsystem.image.DsImage

/**
 * A promotional card: title and description in [textColor] on [backgroundColor], the image at the
 * end. A selected card is raised; a disabled one ignores taps.
 */
@Composable
fun DsCardPromo(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    textColor: Color,
    image: Any,
    imageDescription: String? = null,
    backgroundColor: Color,
    isSelected: Boolean = false,
    imageHeight: Dp? = null,
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Semantics merge the title, description and image into a single node. The disabled state
    // changes only clicking: the card keeps its colours, opacity and elevation.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = isEnabled, onClick = onClick)
            .semantics(mergeDescendants = true) { role = Role.Button },
        shape = RoundedCornerShape(DsCornerRadius.Large.value),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (isSelected) DsCardElevation.Medium.value else DsCardElevation.Small.value
        ),
    ) {
        // Vertical centring keeps the text block in the middle when the image is taller than the
        // text, as it often is at the default 128.dp.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The padding follows the weight, so it surrounds only the text, and the image runs to
            // the card's edge.
            Column(
                modifier = Modifier.weight(1f).padding(DsPadding.Medium.value),
                verticalArrangement = Arrangement.spacedBy(DsPadding.Mini.value),
            ) {
                // Title and description both take textColor; only their text styles differ.
                Text(text = title, color = textColor, style = HeadingFontStyle.Heading3.textStyle)
                Text(text = description, color = textColor, style = ParagraphFontStyle.ParagraphSmall.textStyle)
            }
            // The image is 112.dp wide, and 128.dp tall when imageHeight is null. Crop scales the
            // image to cover that box and trims the overflow. For example, a square source is
            // scaled to 128 by 128 and trimmed to 112 wide.
            DsImage(
                data = image,
                contentDescription = imageDescription,
                modifier = Modifier.width(112.dp).height(imageHeight ?: 128.dp),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

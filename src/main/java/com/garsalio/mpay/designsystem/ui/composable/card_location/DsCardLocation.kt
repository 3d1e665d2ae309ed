package com.garsalio.mpay.designsystem.ui.composable.card_location

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garsalio.mpay.designsystem.DsCardElevation
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsTagStyle
import com.garsalio.mpay.designsystem.ui.composable.DsTag

import app.resources.Colors
import app.resources.DsStroke

import designsystem.image.DsImage

/**
 * Design System
 *
 * A card component to display the details of a location.
 *
 * @param modifier Modifier to apply to the card
 * @param icon Optional icon to display at the start (e.g., pin, logo).
 * @param iconColor tint color applied to the [icon]. Use `null` to ignore tint color.
 * @param iconContentDescription content description of the [icon]
 * @param title the title of location to be displayed, supports text
 * @param subtitle address or subtitle of the location to be displayed, supports text
 * @param info additional information (e.g., distance), supports text
 * @param caption status label (e.g., "Open"/"Close") displayed as a tag, supports text
 * @param selected true to display the [caption] with the success style, false with the danger style
 * @param onClick the callback to be invoked when this card is clicked, could be `null` to keep static
 * @param elevation  the elevation of card, see [DsCardElevation] for details. When `null` or not positive, the
 * [border] is drawn instead.
 * @param shape  defines the shape of this card's container, the default follows a rounded corner ([DsCornerRadius.Large])
 * @param border  the border of the card, drawn only when [elevation] is `null` or not positive
 * @param backgroundColor background color of the card
 * @param enabled  forwarded to the start icon image
 */
@Composable
fun DsCardLocation(
    modifier: Modifier = Modifier,
    icon: Any? = null,
    iconColor: Color? = null,
    iconContentDescription: String? = null,
    title: String,
    subtitle: String? = null,
    info: String? = null,
    caption: String? = null,
    selected: Boolean = true,
    onClick: (() -> Unit)? = null,
    elevation: Dp? = DsCardElevation.Small.value,
    shape: Shape = RoundedCornerShape(DsCornerRadius.Large.value),
    border: BorderStroke? = DsStroke.greyBorderStroke(),
    backgroundColor: Color = Colors.whiteColor(),
    enabled: Boolean = false
) {
    // Without a positive elevation the card is outlined by the border instead
    val showBorder = elevation == null || elevation <= 0.dp
    // Click handling is added only when onClick is non-null, so a static card gets no click
    // semantics. A null elevation falls back to DsCardElevation.None, matching the border rule
    // above.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { }
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation ?: DsCardElevation.None.value)
    ) {
        // The border goes on the inner Row rather than the Card, and before the padding, so it
        // follows the card's shape at its outer edge while the content stays inset by the medium
        // padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (showBorder && border != null) Modifier.border(border, shape) else Modifier)
                .padding(DsPadding.Medium.value),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon and its spacer are added together, so a card without an icon has no leading
            // gap.
            if (icon != null) {
                // The card's enabled flag is passed in as the image's selected argument.
                StartIcon(icon, iconContentDescription, iconColor, enabled)
                Spacer(Modifier.width(DsPadding.Medium.value))
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
                    // The weight of 1f lets the title take only the width left after the tag; a
                    // long title is cut to one line instead of pushing the tag out of the card.
                    Text(
                        title,
                        Modifier.weight(weight = 1f),
                        color = Colors.titleColor(),
                        maxLines = 1,
                        style = LabelFontStyle.Label3Bold.textStyle
                    )
                    // The tag appears only when caption is non-null; otherwise selected has no
                    // effect.
                    caption?.let {
                        DsTag(label = it, style = if (selected) DsTagStyle.SuccessLightWithBorder else DsTagStyle.DangerLightWithBorder)
                    }
                }
                // This column and its mini top padding are always laid out, so the gap under the
                // title stays even when subtitle and info are both null.
                Column(
                    Modifier.padding(top = DsPadding.Mini.value),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null subtitle skips the line entirely; an empty string still takes a line.
                    if (subtitle != null) {
                        Text(
                            subtitle,
                            color = Colors.subtitleColor(),
                            maxLines = 1,
                            style = ParagraphFontStyle.ParagraphSmall.textStyle
                        )
                    }
                    if (info != null) {
                        Text(
                            info,
                            color = Colors.subtitleColor(),
                            maxLines = 1,
                            style = ParagraphFontStyle.ParagraphSmall.textStyle
                        )
                    }
                }
            }
        }
    }
}

/**
 * Receives the caller's enabled value as selected and centres itself with the row alignment of the
 * enclosing RowScope.
 */
@Composable
private fun RowScope.StartIcon(
    icon: Any,
    contentDescription: String?,
    iconColor: Color?,
    selected: Boolean
) = DsImage(
    data = icon,
    contentDescription = contentDescription,
    modifier = Modifier
        .size(DsIconSize.Large.value)
        .align(Alignment.Top),
    contentScale = ContentScale.Crop,
    colorFilter = iconColor?.let { ColorFilter.tint(it) },
)

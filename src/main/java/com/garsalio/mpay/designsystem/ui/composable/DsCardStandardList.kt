/*
 * Renders a design-system list card: a full-width Material3 Card holding a row with an optional
 * start image, a text column of title, description and headline, and an optional trailing
 * ContentItem. DsCardStandardList picks the layout and hands its parameters to private helpers.
 * The RowScope wrappers add weight and vertical alignment, then delegate to TextContent and
 * EndContent, which the stacked layout also calls directly. Elevation and border exclude each
 * other: the border is drawn only when no positive elevation is given.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics

import com.garsalio.mpay.designsystem.DsCardElevation
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.TextLinkFontStyle

import designsystem.image.DsImage

import app.resources.Colors
import app.resources.DsStroke

/**
 * Public entry point. Only title is required; every other slot is skipped when its argument is
 * null, and description and headline are also skipped when empty. The card's enabled flag is
 * forwarded to the icon and end-content helpers as hasEndContent.
 */
@Composable
fun DsCardStandardList(
    modifier: Modifier = Modifier,
    style: DsCardStandardListStyle = DsCardStandardListStyle.Primary,
    image: Any? = null,
    colorFilter: ColorFilter? = null,
    contentDescription: String? = null,
    title: String,
    description: String? = null,
    headline: String? = null,
    plainDescription: Boolean = false,
    endContent: ContentItem? = null,
    elevation: Dp? = DsCardElevation.Small.value,
    enabled: Boolean = false,
    onBottomTextClick: (() -> Unit)? = null,
    onCardClick: (() -> Unit)? = null,
    shape: Shape = RoundedCornerShape(DsCornerRadius.Large.value),
    border: BorderStroke? = DsStroke.greyBorderStroke(),
    containerColor: Color = Colors.cardBackground(),
) {
    // True only when the card shows just its title. StartIcon then centres the image vertically
    // instead of pinning it to the top.
    val hasNoText = description.isNullOrEmpty() && headline.isNullOrEmpty()
    // A null or zero elevation counts as flat. For example, DsCardElevation.None gives false here,
    // so the grey border can be drawn.
    val hasElevation = elevation != null && elevation > Dp(0f)
    // Despite its name, this holds the user's font scale, not the screen density. It drives the
    // stacked-layout switch below.
    val density = LocalDensity.current.fontScale
    // The caller's modifier comes first, so its settings are applied before the full width and
    // click handling. Merging descendants makes accessibility services read the image and texts as
    // one node. A click handler is added only when onCardClick is supplied, so a card without it
    // is not announced as clickable.
    val accSemantic = modifier
        .fillMaxWidth()
        .semantics(mergeDescendants = true) { }
        .then(
            if (onCardClick != null) {
                Modifier.clickable(onClick = onCardClick)
            } else Modifier,
        )
    // A null elevation falls back to DsCardElevation.None, so the Card never receives a null
    // default elevation.
    Card(
        modifier = accSemantic,
        shape = shape ?: RoundedCornerShape(DsCornerRadius.Large.value),
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = elevation ?: DsCardElevation.None.value,
        ),
    ) {
        // The border is drawn on this inner row with the card's shape, before the padding, so it
        // follows the card outline rather than the padded content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    // The border is drawn only on cards without elevation
                    if (!hasElevation && border != null) Modifier.border(border = border, shape = shape) else Modifier,
                )
                .padding(DsPadding.Medium.value),
            verticalAlignment = Alignment.Top,
        ) {
            // With no image, neither the icon nor its spacer is emitted, and the text starts at
            // the row's padding edge.
            if (image == null) {
                // no start icon
            } else {
                // The icon's enabled flag receives hasNoText, not the card's enabled parameter. A
                // title-only card therefore centres the icon; otherwise the icon stays top-aligned
                // with the title.
                StartIcon(
                    image = image,
                    contentDescription = contentDescription,
                    colorFilter = colorFilter,
                    enabled = hasNoText,
                    hasEndContent = enabled,
                )
                Spacer(modifier = Modifier.width(DsPadding.Medium.value))
            }
            // Example: at fontScale 1.5 with a TagItem, the tag and text are stacked in a column.
            // At the same scale an IconItem or ActionItem stays in the row. At fontScale 1.0 every
            // item stays in the row.
            if (density >= 1.3f && endContent != null && endContent !is ContentItem.IconItem && endContent !is ContentItem.ActionItem) {
                // Large font scale: end content and text are stacked to avoid text overflow
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Link and tag items sit above the text with a Medium gap. Text items are
                    // placed after the text instead, see below.
                    if (endContent !is ContentItem.TextItem) {
                        EndContent(
                            endContent = endContent,
                            hasEndContent = enabled,
                        )
                        Spacer(modifier = Modifier.height(DsPadding.Medium.value))
                    }
                    TextContent(
                        title = title,
                        description = description,
                        headline = headline,
                        style = style,
                        enabled = plainDescription,
                        onClick = onBottomTextClick,
                    )
                    // In the stacked layout, a TextItem is the only end content that comes below
                    // the title block.
                    if (endContent is ContentItem.TextItem) {
                        Spacer(modifier = Modifier.height(DsPadding.Medium.value))
                        EndContent(
                            endContent = endContent,
                            hasEndContent = enabled,
                        )
                    }
                }
            } else {
                // Layout with text using weight
                TextContentInRow(
                    title = title,
                    description = description,
                    headline = headline,
                    style = style,
                    enabled = plainDescription,
                    onClick = onBottomTextClick,
                )
                // The gap is added only when end content exists. Otherwise the weighted text
                // column stretches to the row's padding edge.
                if (endContent == null) {
                    // no content
                } else {
                    Spacer(modifier = Modifier.width(DsPadding.Medium.value))
                    EndContentInRow(
                        endContent = endContent,
                        hasEndContent = enabled,
                    )
                }
            }
        }
    }
}

/**
 * Draws the start image at the Large icon size, cropped to fill that box. Vertical alignment
 * depends on enabled, which the caller sets from hasNoText; hasEndContent is accepted but not read
 * here.
 */
@Composable
private fun RowScope.StartIcon(
    image: Any,
    contentDescription: String?,
    enabled: Boolean,
    colorFilter: ColorFilter?,
    hasEndContent: Boolean,
) {
    DsImage(
        modifier = Modifier
            .size(DsIconSize.Large.value)
            .align(if (enabled) Alignment.CenterVertically else Alignment.Top),
        data = image,
        contentDescription = contentDescription,
        contentScale = ContentScale.Crop,
        colorFilter = colorFilter,
    )
}

/**
 * Weight 1f gives the text all width left over after the icon and end content, which pushes the
 * end content to the row's end. Centring keeps short text level with taller neighbours.
 */
@Composable
private fun RowScope.TextContentInRow(
    title: String,
    description: String?,
    headline: String?,
    style: DsCardStandardListStyle,
    enabled: Boolean,
    onClick: (() -> Unit)?,
) {
    TextContent(
        modifier = Modifier
            .weight(1f)
            .align(Alignment.CenterVertically),
        title = title,
        description = description,
        headline = headline,
        style = style,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Stacks the title, description and headline, separated by Mini spacers. Title colour and the
 * other text styles come from the DsCardStandardListStyle passed in.
 */
@Composable
private fun TextContent(
    modifier: Modifier = Modifier,
    title: String,
    description: String?,
    headline: String?,
    style: DsCardStandardListStyle,
    enabled: Boolean,
    onClick: (() -> Unit)?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = style.textStyle,
            color = colorResource(style.textColor),
        )
        // An empty description is treated like null: neither the spacer nor the text is emitted.
        if (!description.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(DsPadding.Mini.value))
            // enabled carries the card's plainDescription flag. True renders a plain Text; false
            // renders DsTypography with the same style and colour.
            if (enabled) {
                Text(
                    text = description,
                    style = style.descriptionStyle,
                    color = colorResource(style.descriptionColor),
                )
            } else {
                DsTypography(
                    text = description,
                    style = style.descriptionStyle,
                    color = colorResource(style.descriptionColor),
                )
            }
        }
        // Like the description, an empty headline adds neither a spacer nor text.
        if (!headline.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(DsPadding.Mini.value))
            // Only the headline text is clickable, and only when onBottomTextClick was given. This
            // is separate from the whole-card click.
            Text(
                modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
                text = headline,
                style = style.bottomTextStyle,
                color = colorResource(style.bottomTextColor),
            )
        }
    }
}

/**
 * Centres the end content vertically inside the row. The stacked layout calls EndContent directly,
 * without this alignment.
 */
@Composable
private fun RowScope.EndContentInRow(
    endContent: ContentItem,
    hasEndContent: Boolean,
) {
    EndContent(
        modifier = Modifier
            .align(Alignment.CenterVertically),
        endContent = endContent,
        hasEndContent = hasEndContent,
    )
}

/**
 * The caller's modifier is applied to whichever component is drawn. hasEndContent is accepted but
 * no branch reads it.
 */
@Composable
private fun EndContent(
    modifier: Modifier = Modifier,
    endContent: ContentItem,
    hasEndContent: Boolean,
) {
    // Each ContentItem subtype maps to one component. An action becomes a small primary button, a
    // tag becomes a DsTag, and text becomes a semibold label.
    when (endContent) {
        is ContentItem.ActionItem -> {
            DsButton(
                modifier = modifier,
                text = endContent.text,
                style = DsButtonStyle.PrimarySmall,
                onClick = endContent.onClick,
            )
        }
        is ContentItem.IconItem -> {
            // defaultMinSize sets only a minimum height of the Medium icon size, so a larger image
            // can still grow past it.
            DsImage(
                modifier = modifier
                    .defaultMinSize(minHeight = DsIconSize.Medium.value),
                data = endContent.endIcon,
                contentDescription = endContent.contentDescription,
            )
        }
        is ContentItem.LinkItem -> {
            // The link text calls the item's onLinkClick on tap and uses the link colour and
            // text-link style.
            Text(
                modifier = modifier.clickable { endContent.onLinkClick.invoke() },
                text = endContent.text,
                style = TextLinkFontStyle.TextLinkMedium.textStyle,
                color = Colors.link(),
            )
        }
        is ContentItem.TagItem -> {
            DsTag(
                modifier = modifier,
                label = endContent.text,
                style = endContent.tagStyle,
            )
        }
        is ContentItem.TextItem -> {
            Text(
                modifier = modifier,
                text = endContent.text,
                style = LabelFontStyle.Label1Semibold.textStyle,
                color = Colors.labelText(),
            )
        }
    }
}

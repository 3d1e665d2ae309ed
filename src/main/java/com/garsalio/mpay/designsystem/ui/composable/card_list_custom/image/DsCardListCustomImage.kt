/*
 * Draws a rounded, bordered card with a bold title, an HTML description, an optional bottom line
 * and an optional trailing icon, plus an image pinned to the card's left edge. The card and the
 * image are siblings in a ConstraintLayout. The card fills the layout, and the image is
 * constrained to the card's top, bottom and start, so it spans the card's full height over its
 * left strip. The single `width` value both sizes the image and pads the card's content, so the
 * text never runs under the image. The click handler and the merged semantics are set on the card.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_list_custom.image

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.garsalio.mpay.designsystem.DsCardElevation
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardListStyle
import com.garsalio.mpay.designsystem.ui.composable.DsHtmlTextAndAutoLink

import app.resources.Colors
import designsystem.image.DsImage

/**
 * `width` is required because the image and the card's content padding both depend on it. `image`,
 * `icon` and `bottomTextIcon` are typed Any and are handed straight to DsImage as its data.
 */
@Composable
fun DsCardListCustomImage(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    bottomText: String? = null,
    bottomTextStyle: DsCardStandardListStyle? = null,
    image: Any,
    imageDescription: String? = null,
    icon: Any? = null,
    iconDescription: String? = null,
    bottomTextIcon: Any? = null,
    shadow: Boolean = false,
    editMode: Boolean = false,
    width: Dp,
    onCardClick: (() -> Unit)? = null
) {
    // IntrinsicSize.Min makes the layout only as tall as its children's minimum intrinsic height.
    // The card's fillMaxSize and the image's fillMaxHeight then resolve to that content height
    // rather than to the largest height available.
    ConstraintLayout(
        modifier
            .height(IntrinsicSize.Min)
    ) {
        // cardEdges is the reference for the image and button is the reference for the card.
        val (cardEdges, button) = createRefs()

        // Merging descendants lets accessibility services read the title, description and bottom
        // text as one item. When onCardClick is null, the chain ends with the empty Modifier, so
        // the card is not clickable.
        val clickableModifier = Modifier
            .fillMaxSize()
            .constrainAs(button) {
                end.linkTo(parent.end)
            }
            // merges the card's children into a single semantics node
            .semantics(mergeDescendants = true) {}
            .then(
                onCardClick?.let {
                    Modifier.clickable(
                        onClick = it
                    )
                } ?: Modifier
            )
        // Elevation is Small only when shadow is true. The Large corner radius here is the same
        // one the image clips its start corners with.
        Card(
            modifier = clickableModifier,
            shape = RoundedCornerShape(DsCornerRadius.Large.value),
            colors = CardDefaults.cardColors(
                containerColor = Colors.whiteColor()
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = if (shadow) DsCardElevation.Small.value else DsCardElevation.None.value
            ),
            border = BorderStroke(1.dp, Colors.greyColor())
        ) {
            // For example, with width = 72.dp the text starts 72dp plus DsPadding.Medium from the
            // card's start, which leaves the strip under the image free of content.
            Row(
                modifier = Modifier
                    .padding(start = width)
                    .padding(DsPadding.Medium.value)
            ) {
                // weight(1f) gives the column all the row width left after the spacer and the
                // trailing icon, so long text wraps instead of pushing the icon off the card.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(DsPadding.Mini.value)) {
                    Text(
                        text = title,
                        style = LabelFontStyle.Label3Bold.textStyle
                    )

                    DsHtmlTextAndAutoLink(
                        text = description,
                        style = ParagraphFontStyle.ParagraphSmall.textStyle,
                    )

                    // The bottom row is shown only when both bottomText and bottomTextStyle are
                    // non-null. A bottomText passed without a style is not drawn.
                    bottomText?.let {
                        bottomTextStyle?.let {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    modifier = Modifier.weight(1f),
                                    text = bottomText,
                                    style = bottomTextStyle.bottomTextStyle,
                                    color = colorResource(bottomTextStyle.bottomTextColor)
                                )

                                // This icon reuses iconDescription as its content description, the
                                // same one the trailing icon gets.
                                bottomTextIcon?.let {
                                    DsImage(
                                        data = bottomTextIcon,
                                        contentDescription = iconDescription
                                    )
                                }
                            }
                        }
                    }
                }

                // The spacer keeps a Medium gap after the text column even when icon is null.
                Spacer(Modifier.width(DsPadding.Medium.value))

                icon?.let {
                    DsImage(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        data = icon,
                        contentDescription = iconDescription
                    )
                }
            }
        }

        // The image is declared after the Card, so it is drawn above the card. Its start corners
        // are clipped with the card's radius so it fits the card's rounded left side.
        // ContentScale.Fit keeps the whole picture visible within width by the card's height.
        DsImage(
            data = image,
            contentDescription = imageDescription,
            modifier = Modifier
                .constrainAs(cardEdges) {
                    top.linkTo(button.top)
                    bottom.linkTo(button.bottom)
                    start.linkTo(button.start)
                }
                .width(width)
                .fillMaxHeight()
                .clip(
                    RoundedCornerShape(
                        topStart = DsCornerRadius.Large.value,
                        bottomStart = DsCornerRadius.Large.value
                    )
                ),
            contentScale = ContentScale.Fit,
            alignment = Alignment.Center
        )
    }
}

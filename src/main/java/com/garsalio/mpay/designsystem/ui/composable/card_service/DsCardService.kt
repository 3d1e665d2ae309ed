/*
 * Renders a service card in Compose. DsCardService draws a bordered, rounded Material3 card whose
 * body comes from CardContent, and in compact mode adds a centered title underneath it. The icon,
 * tag and description from the CardServiceUiModel each appear only when they are non-null.
 * isCompact moves the title from inside the card to below it. Whether onClick is null decides both
 * the clickability and the elevation, and a click passes back the same model that was rendered.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_service

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.garsalio.mpay.designsystem.DsCardElevation
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsTag
import com.garsalio.mpay.designsystem.ui.composable.DsTagStyle

import designsystem.image.DsImage

import app.resources.Colors
import app.resources.DsStroke

/**
 * The caller's modifier applies to the outer Column, which wraps its height, not to the Card
 * itself. The Card always fills that Column's width.
 */
@Composable
fun <T> DsCardService(
    modifier: Modifier = Modifier,
    cardServiceUiModel: CardServiceUiModel<T>,
    containerColor: Color = Colors.whiteColor(),
    isCompact: Boolean = false,
    style: DsTagStyle = DsTagStyle.DefaultFull,
    isStable: Boolean = false,
    fillMaxHeight: Boolean = false,
    onClick: ((CardServiceUiModel<T>) -> Unit)? = null
) {
    // Card Border and Radius Style
    val borderStroke = DsStroke.greyBorderStroke()
    // This one shape is used for both the border and the Card's own shape, so the grey stroke
    // follows the same rounded corners the container is drawn with.
    val cornerRadiusShape = RoundedCornerShape(DsCornerRadius.Large.value)

    // Card Service
    Column(
        modifier = modifier
            .wrapContentHeight()
    ) {
        // Card
        Card(
            modifier = Modifier.fillMaxWidth()
                .border(border = borderStroke, shape = cornerRadiusShape)
                .then(
                    if (onClick != null){
                        // Only a non-null onClick makes the card clickable and marks it with the
                        // Button role for accessibility. The same check raises the elevation from
                        // None to Medium, so a card without a handler renders flat.
                        Modifier.clickable(
                            onClick = { onClick(cardServiceUiModel) }
                        ).semantics { role = Role.Button }
                    } else { Modifier }
                ),
            shape = cornerRadiusShape,
            colors = CardDefaults.cardColors(
                containerColor = containerColor
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = if (onClick != null) DsCardElevation.Medium.value else DsCardElevation.None.value
            ),
            content = {
                CardContent(
                    cardServiceUiModel = cardServiceUiModel,
                    isCompact = isCompact,
                    style = style,
                    isStable = isStable,
                    fillMaxHeight = fillMaxHeight
                )
            }
        )

        // Card Title
        if (isCompact) {
            // In compact mode the title sits below the card, centered, in the smaller
            // Label5Semibold style. CardContent skips its own title when isCompact is true, so the
            // title is never shown twice.
            Text(
                text = cardServiceUiModel.title,
                modifier = Modifier
                    .padding(top = DsPadding.Small.value)
                    .align(Alignment.CenterHorizontally),
                color = Colors.defaultGreyColor(),
                textAlign = TextAlign.Center,
                style = LabelFontStyle.Label5Semibold.textStyle
            )
        }
    }
}

/**
 * Declared on ColumnScope so it can call align on the Card's content column. It stacks the
 * optional parts top to bottom in the fixed order image, tag, title, description.
 */
@Composable
private fun <T> ColumnScope.CardContent(
    modifier: Modifier = Modifier,
    cardServiceUiModel: CardServiceUiModel<T>,
    isCompact: Boolean = false,
    style: DsTagStyle = DsTagStyle.DefaultFull,
    isStable: Boolean,
    fillMaxHeight: Boolean
) {
    // The height mode is applied before padding, so with fillMaxHeight the Medium padding is laid
    // out inside the filled height rather than added to it.
    Column(
        modifier = modifier
            .then(
                if (fillMaxHeight) {
                    // Filling the height lets cards placed side by side match the tallest one,
                    // while wrapContentHeight keeps each card only as tall as its content.
                    Modifier.fillMaxHeight()
                } else {
                    Modifier.wrapContentHeight()
                }
            )
            .padding(all = DsPadding.Medium.value)
            .then(
                if (isCompact) Modifier.align(Alignment.CenterHorizontally) else Modifier
            ),
        verticalArrangement = Arrangement.Center,
    ) {
        // Image
        cardServiceUiModel.iconResId?.let { iconResId ->
            DsImage(
                iconResId,
                null
            )
            // Compact cards get no gap after the image, so a following tag or description sits
            // directly under it.
            if (!isCompact) {
                Spacer(modifier = Modifier.height(height = DsPadding.Small.value))
            }
        }

        // Tag
        cardServiceUiModel.tag?.let { tag ->
            DsTag(
                label = tag,
                style = style
            )
            // The gap after a tag is added even when nothing follows it, for example a compact
            // card with no description.
            Spacer(modifier = Modifier.height(height = DsPadding.Small.value))
        }

        // Title
        if (!isCompact) {
            // The full-mode title uses the bolder Label2Bold style inside the card. For example, a
            // non-compact model with a tag and a title shows the tag, then a Small gap, then the
            // title.
            Text(
                text = cardServiceUiModel.title,
                color = Colors.defaultGreyColor(),
                style = LabelFontStyle.Label2Bold.textStyle
            )
        }

        // Description
        cardServiceUiModel.description?.let { description ->
            Spacer(modifier = Modifier.height(height = DsPadding.Small.value))
            // The description carries its own leading spacer, so the gap exists only when a
            // description is present.
            Text(
                text = description,
                color = Colors.defaultGreyColor(),
                style = ParagraphFontStyle.ParagraphSmall.textStyle
            )
        }
    }
}

/*
 * Renders a selectable card for choosing one option, styled by whether it is selected.
 * DsSelectButton picks a DsSelectButtonStyle from `selected`, draws a white Card with that style's
 * border, and exposes radio-button semantics. It then branches on the DsButtonContent variant into
 * one of three private layouts. The vertical and horizontal layouts take the same style for the
 * icon and title tint. The image layout receives only the content value, the title and `enabled`.
 */
package com.garsalio.mpay.designsystem.ui.composable.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garsalio.mpay.designsystem.DsCardElevation
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsAutoresizeText
import designsystem.image.DsImage
import app.resources.accessibilitySelectedString
import app.resources.accessibilityUnselectedString
import app.resources.Colors

/**
 * Tapping always calls onCardClick; the caller owns `selected` and must recompose with the new
 * value for the border, tint and semantics to change.
 */
@Composable
@Suppress("LongParameterList")
fun DsSelectButton(
    modifier: Modifier = Modifier,
    elevation: Dp? = DsCardElevation.Small.value,
    shape: Shape = RoundedCornerShape(DsCornerRadius.Large.value),
    selectButtonType: DsButtonContent,
    selected: Boolean = false,
    enabled: Boolean = false,
    onCardClick: () -> Unit,
) {
    // This single choice drives everything that differs between the two states: border width and
    // colour here, and icon and title tint inside the layouts.
    val dsSelectButtonStyle = if (selected) {
        DsSelectButtonStyle.Selected
    } else {
        DsSelectButtonStyle.Unselected
    }

    // Both strings are resolved here, before the semantics block, so the lambda below only chooses
    // between two ready values.
    val selectedDescription = accessibilitySelectedString()
    val unselectedDescription = accessibilityUnselectedString()

    // A null elevation falls back to DsCardElevation.None rather than omitting elevation, so the
    // card stays flat instead of taking CardDefaults' own default.
    Card(
        modifier = modifier
            .clickable { onCardClick() }
            .semantics {
                // Declaring a RadioButton role with a toggleable state lets screen readers
                // announce the card as a radio option that is on or off. The description adds the
                // matching selected or unselected wording.
                role = Role.RadioButton
                toggleableState = ToggleableState(selected)
                contentDescription = if (selected) {
                    selectedDescription
                } else {
                    unselectedDescription
                }
            },
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Colors.whiteColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation ?: DsCardElevation.None.value),
        border = BorderStroke(
            width = dsSelectButtonStyle.borderSize,
            color = colorResource(dsSelectButtonStyle.borderColor),
        ),
    ) {
        // VerticalCentered and Vertical share one layout and differ only in horizontal alignment.
        // Plain ignores the style and reuses its title as the image's content description.
        when (selectButtonType) {
            is DsButtonContent.VerticalCentered ->
                VerticalContent(
                    icon = selectButtonType.icon,
                    iconContentDescription = selectButtonType.iconContentDescription,
                    title = selectButtonType.title,
                    label1 = selectButtonType.label1,
                    label2 = selectButtonType.label2,
                    style = dsSelectButtonStyle,
                    horizontalAlignment = Alignment.CenterHorizontally,
                )

            is DsButtonContent.Vertical ->
                VerticalContent(
                    icon = selectButtonType.icon,
                    iconContentDescription = selectButtonType.iconContentDescription,
                    title = selectButtonType.title,
                    label1 = selectButtonType.label1,
                    label2 = selectButtonType.label2,
                    style = dsSelectButtonStyle,
                    horizontalAlignment = Alignment.Start,
                )

            is DsButtonContent.Horizontal ->
                HorizontalContent(
                    icon = selectButtonType.icon,
                    iconContentDescription = selectButtonType.iconContentDescription,
                    title = selectButtonType.title,
                    label1 = selectButtonType.label1,
                    label2 = selectButtonType.label2,
                    style = dsSelectButtonStyle,
                )

            is DsButtonContent.Plain ->
                ImageContent(
                    value = selectButtonType.value,
                    contentDescription = selectButtonType.title,
                    enabled = enabled,
                )
        }
    }
}

/**
 * Lays out an optional icon, then a title-and-label1 column, then an optional trailing label2, all
 * vertically centred in one padded row.
 */
@Composable
@Suppress("LongParameterList")
private fun HorizontalContent(
    @DrawableRes icon: Int? = null,
    iconContentDescription: String? = null,
    title: String,
    label1: String? = null,
    label2: String? = null,
    style: DsSelectButtonStyle,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DsPadding.Medium.value),
        horizontalArrangement = Arrangement.spacedBy(DsPadding.Medium.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = iconContentDescription,
                modifier = Modifier.size(32.dp),
                tint = colorResource(style.tint),
            )
        }
        // Weights split the width left after the icon and spacing. With label2 present, the column
        // takes 2 parts and label2 takes 1, so 300dp left becomes 200dp and 100dp. Without label2,
        // the column takes all of it.
        Column(
            modifier = Modifier
                .weight(2f),
            verticalArrangement =
            Arrangement.spacedBy(
                DsPadding.Small.value,
                Alignment.CenterVertically,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = colorResource(style.tint),
                style = LabelFontStyle.Label2Bold.textStyle,
            )
            // A null label1 leaves only the title, which the column's centred arrangement keeps in
            // the vertical middle.
            if (label1 != null) {
                Text(
                    text = label1,
                    color = Colors.darkGreyColor(),
                    style = LabelFontStyle.Label4Regular.textStyle,
                )
            }
        }
        // Right-aligned so a short label2 sits against the card's end edge inside its one-third
        // share.
        if (label2 != null) {
            Text(
                text = label2,
                modifier = Modifier.weight(1f),
                color = Colors.darkGreyColor(),
                textAlign = TextAlign.End,
                style = LabelFontStyle.Label4Regular.textStyle,
            )
        }
    }
}

/**
 * Shows the Plain value through DsImage inside a box with a fixed width-to-height ratio.
 */
@Composable
private fun ImageContent(
    value: Any,
    contentDescription: String,
    enabled: Boolean,
) {
    // 131.dp / 88.dp divides Dp by Dp and yields a plain Float of about 1.49, so a 131dp-wide card
    // is 88dp tall. Padding is applied after the ratio, so the image is inset within that box
    // rather than enlarging it.
    DsImage(
        data = value,
        modifier = Modifier
            .aspectRatio(131.dp / 88.dp)
            .padding(DsPadding.Medium.value),
        contentDescription = contentDescription,
    )
}

/**
 * Stacks an optional icon, the title, and up to two labels in a column. The caller passes the
 * alignment that distinguishes the centred variant from the start-aligned one.
 */
@Composable
@Suppress("LongParameterList")
private fun VerticalContent(
    @DrawableRes icon: Int? = null,
    iconContentDescription: String? = null,
    title: String,
    label1: String? = null,
    label2: String? = null,
    style: DsSelectButtonStyle,
    horizontalAlignment: Alignment.Horizontal,
) {
    // Height follows from width: a 291dp-wide card is about 100dp tall. Padding sits inside that
    // box, so icon, title and labels share the remaining height, spaced by DsPadding.Small and
    // centred vertically.
    Column(
        modifier = Modifier
            .aspectRatio(2.9107144f)
            .padding(DsPadding.Medium.value),
        verticalArrangement = Arrangement.spacedBy(
            DsPadding.Small.value,
            Alignment.CenterVertically,
        ),
        horizontalAlignment = horizontalAlignment,
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = iconContentDescription,
                modifier = Modifier.size(32.dp),
                tint = colorResource(style.tint),
            )
        }
        // The title receives the tint as a resource id through colorRes, whereas the plain Text
        // calls in this file resolve colours first with colorResource.
        DsAutoresizeText(
            textStyle = LabelFontStyle.Label2Bold.textStyle,
            colorRes = style.tint,
            text = title,
        )

        // Each label that is present adds one more Small gap to the column. Null labels add
        // neither text nor spacing.
        if (label1 != null) {
            Text(
                text = label1,
                color = Colors.darkGreyColor(),
                style = LabelFontStyle.Label4Regular.textStyle,
            )
        }

        if (label2 != null) {
            Text(
                text = label2,
                color = Colors.darkGreyColor(),
                style = LabelFontStyle.Label4Regular.textStyle,
            )
        }
    }
}

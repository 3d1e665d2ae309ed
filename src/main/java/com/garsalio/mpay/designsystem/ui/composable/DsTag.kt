package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import com.garsalio.mpay.designsystem.DsBorderStrokeWidth
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import designsystem.image.DsImage
import androidx.compose.ui.res.colorResource

/**
 * Composable function to display a Tag (badge or chip).
 * The appearance of the tag is defined by a DsTagStyle, which encompasses all visual properties
 * (colors, text style, etc.).
 *
 * @param modifier Modifier for the Composable.
 * @param label Tag label to display (non-nullable).
 * @param icon Optional resource for the icon.
 * @param style The DsTagStyle defining the tag's appearance.
 * @param iconDescription Accessibility description for the icon.
 * @param isSelected Optional boolean to indicate if the tag is currently selected
 * @param onClick Lambda function for an optional click action.
 */
@Composable
fun DsTag(
    modifier: Modifier = Modifier,
    label: String,
    icon: Any? = null,
    style: DsTagStyle = DsTagStyle.DefaultFull,
    onClick: (() -> Unit)? = null,
    iconDescription: String? = null,
    isSelected: Boolean = false,
) {

    // Interaction source for the clickable modifier, which is used without indication
    val interactionSource = remember { MutableInteractionSource() }

    // Styling tokens
    val cornerRadius = DsCornerRadius.ExtraExtraLarge
    // Border, icon size and padding come from fixed tokens, not from style, so every tag style
    // shares the same sizes.
    val borderWidth = DsBorderStrokeWidth.THIN // Using a standard border width token
    val iconSize = DsIconSize.Small
    val globalPadding = DsPadding.Mini
    val horizontalPadding = DsPadding.Small

    // Define the shape using RoundedCornerShape
    val tagShape = RoundedCornerShape(cornerRadius.value)

    // Modifier order matters: background and border sit under the click area, and padding comes
    // last, so the fill, outline and tap target all include the padded space around the content.
    Row(
        modifier = modifier
            .background(
                color = colorResource(style.backgroundColor),
                shape = tagShape
            )
            .then(

                if (style.borderColor != null) {
                    // The border is added only when the style defines a border color; otherwise
                    // the tag has no outline.
                    Modifier.border(
                        width = borderWidth.value,
                        color = colorResource(style.borderColor),
                        shape = tagShape
                    )
                } else {
                    Modifier
                }
            )
            .then(


                if (onClick != null) {
                    // Applied only when onClick is given, so a tag without onClick takes no taps.
                    // Indication is null, so a tap shows no ripple or pressed state.
                    Modifier.clickable(
                        onClick = onClick,

                        interactionSource = interactionSource,
                        indication = null
                    )
                } else {
                    Modifier
                }
            )
            .padding(
                horizontal = horizontalPadding.value,
                vertical = globalPadding.value
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Icon Display (Conditional)
        if (icon != null && style.iconColor != null) {
            // The icon is drawn only when both icon and style.iconColor are non-null; an icon
            // passed with a style that has no iconColor is silently left out.
            DsImage(
                data = icon,
                contentDescription = iconDescription,
                modifier = Modifier.size(iconSize.value),
                colorFilter = ColorFilter.tint(colorResource(style.iconColor)),
            )
            // This gap exists only with the icon, so a label without an icon starts directly at
            // the horizontal padding.
            Spacer(modifier = Modifier.width(globalPadding.value))
        }

        // Label Text
        Text(
            text = label,
            color = colorResource(style.labelColor),
            style = style.textStyle
        )
    }
}

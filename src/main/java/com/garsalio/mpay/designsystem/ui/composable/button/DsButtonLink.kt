/*
 * Draws a text link as a single clickable row, with an optional image before and after the text.
 * Every visual value is read from the object that the style and size map to: the text style, the
 * text and icon colour resource ids, the icon size and the gap between icon and text. That mapping
 * is looked up again at each place it is used. Pressing anywhere in the row calls onButtonClick,
 * and enabled only changes the row's opacity.
 */
package com.garsalio.mpay.designsystem.ui.composable.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import designsystem.image.DsImage

/**
 * Padding, icon size, colours and text style all come from
 * with(DsButtonLinkStyle) { style!!.toDsButtonLinkStyles(size!!) }, so a new style or size needs a mapping
 * there. Null style or size is passed on as given.
 */
@Composable
fun DsButtonLink(
    modifier: Modifier = Modifier,
    text: String,
    leadingIcon: Any? = null,
    trailingIcon: Any? = null,
    enabled: Boolean = true,
    iconTinted: Boolean = false,
    size: DsButtonLinkSize? = DsButtonLinkSize.Large,
    style: DsButtonLinkStyle? = DsButtonLinkStyle.Light,
    onButtonClick: () -> Unit
) {
    // A disabled link is only drawn faded; the click stays active
    val btnAlpha = if (enabled) 1.0f else 0.32f

    // The caller's modifier comes first, and the click and the fade are added to the whole row. So
    // the icons and the text share one touch target and fade together; at 0.32 a disabled link
    // keeps about a third of its opacity.
    Row(
        modifier = modifier.clickable(
            onClick = { onButtonClick() }
        ).alpha(btnAlpha),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The end padding puts the style's gap between this image and the text. The image is
        // always tinted with the style's icon colour and reuses the link text as its description.
        if (leadingIcon != null) {
            DsImage(
                leadingIcon,
                text,
                Modifier.padding(end = with(DsButtonLinkStyle) { style!!.toDsButtonLinkStyles(size!!) }.iconPadding)
                    .size(with(DsButtonLinkStyle) { style!!.toDsButtonLinkStyles(size!!) }.iconSize.value),
                colorFilter = ColorFilter.tint(
                    color = colorResource(id = with(DsButtonLinkStyle) { style!!.toDsButtonLinkStyles(size!!) }.iconsColor)
                )
            )
        }
        Text(
            text = text,
            style = with(DsButtonLinkStyle) { style!!.toDsButtonLinkStyles(size!!) }.textStyle,
            color = colorResource(id = with(DsButtonLinkStyle) { style!!.toDsButtonLinkStyles(size!!) }.textColor)
        )
        // Mirrors the leading image, with the gap as start padding so it sits between the text and
        // this image.
        if (trailingIcon != null) {
            DsImage(
                trailingIcon,
                text,
                Modifier.padding(start = with(DsButtonLinkStyle) { style!!.toDsButtonLinkStyles(size!!) }.iconPadding)
                    .size(with(DsButtonLinkStyle) { style!!.toDsButtonLinkStyles(size!!) }.iconSize.value),
                colorFilter = ColorFilter.tint(
                    color = colorResource(id = with(DsButtonLinkStyle) { style!!.toDsButtonLinkStyles(size!!) }.iconsColor)
                )
            )
        }
    }
}

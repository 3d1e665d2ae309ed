/*
 * Holds the look of a text link for each pairing of colour family and size: nine constants, the
 * Light, Dark and Danger families, each in Small, Medium and Large. DsButtonLink reads text style,
 * text colour, icon tint, icon size and icon gap from the constant that toDsButtonLinkStyles
 * returns. Editing a row therefore changes every link of that pairing. Colours are resource ids,
 * resolved with colorResource when the link is drawn.
 */
package com.garsalio.mpay.designsystem.ui.composable.button

import androidx.annotation.ColorRes
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.TextLinkFontStyle
import resources.R

/** The look of a [DsButtonLink] for each style and size; colours are resource ids. */
enum class DsButtonLinkStyles(
    val textStyle: TextStyle,
    @ColorRes val textColor: Int,
    @ColorRes val iconsColor: Int,
    val iconSize: DsIconSize,
    val iconPadding: Dp,
) {
    /**
     * Text and icon share one colour resource in every entry, so an icon is always tinted like its
     * text.
     */
    LightDefaultSmall(TextLinkFontStyle.TextLinkSmall.textStyle, R.color.ds_primary_blue, R.color.ds_primary_blue, DsIconSize.Mini, DsPadding.Mini.value),
    LightDefaultMedium(TextLinkFontStyle.TextLinkMedium.textStyle, R.color.ds_primary_blue, R.color.ds_primary_blue, DsIconSize.Small, DsPadding.Mini.value),
    /**
     * Size alone sets typography and icon metrics: Medium keeps the Mini gap of Small, and only
     * Large widens the gap to Small padding.
     */
    LightDefaultLarge(TextLinkFontStyle.TextLinkBig.textStyle, R.color.ds_primary_blue, R.color.ds_primary_blue, DsIconSize.Medium, DsPadding.Small.value),
    DarkDefaultSmall(TextLinkFontStyle.TextLinkSmall.textStyle, R.color.ds_white, R.color.ds_white, DsIconSize.Mini, DsPadding.Mini.value),
    DarkDefaultMedium(TextLinkFontStyle.TextLinkMedium.textStyle, R.color.ds_white, R.color.ds_white, DsIconSize.Small, DsPadding.Mini.value),
    DarkDefaultLarge(TextLinkFontStyle.TextLinkBig.textStyle, R.color.ds_white, R.color.ds_white, DsIconSize.Medium, DsPadding.Small.value),
    DangerDefaultSmall(TextLinkFontStyle.TextLinkSmall.textStyle, R.color.ds_dark_red, R.color.ds_dark_red, DsIconSize.Mini, DsPadding.Mini.value),
    DangerDefaultMedium(TextLinkFontStyle.TextLinkMedium.textStyle, R.color.ds_dark_red, R.color.ds_dark_red, DsIconSize.Small, DsPadding.Mini.value),
    DangerDefaultLarge(TextLinkFontStyle.TextLinkBig.textStyle, R.color.ds_dark_red, R.color.ds_dark_red, DsIconSize.Medium, DsPadding.Small.value),
}

package com.garsalio.mpay.designsystem.ui.composable

import androidx.annotation.ColorRes
import androidx.compose.ui.text.TextStyle
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.TextLinkFontStyle
import resources.R

/**
 * Text styles and colour resource ids of the three text lines of a [DsCardStandardList]: title,
 * description and the bottom line (headline). The title's style and colour can be set on an entry
 * before it is handed to a card (AccountScreen does so with [Custom]).
 */
enum class DsCardStandardListStyle(
    var textStyle: TextStyle,
    @ColorRes var textColor: Int,
    val descriptionStyle: TextStyle,
    @ColorRes val descriptionColor: Int,
    val bottomTextStyle: TextStyle,
    @ColorRes var bottomTextColor: Int,
) {
    Primary(LabelFontStyle.Label2Bold.textStyle, R.color.ds_default_grey, ParagraphFontStyle.ParagraphSmall.textStyle, R.color.ds_dark_grey, LabelFontStyle.Label4Semibold.textStyle, R.color.ds_dark_grey),
    Link(LabelFontStyle.Label2Bold.textStyle, R.color.ds_default_grey, ParagraphFontStyle.ParagraphSmall.textStyle, R.color.ds_dark_grey, TextLinkFontStyle.TextLinkSmall.textStyle, R.color.ds_primary_blue),
    Disruptive(LabelFontStyle.Label2Bold.textStyle, R.color.ds_dark_red, ParagraphFontStyle.ParagraphSmall.textStyle, R.color.ds_dark_grey, LabelFontStyle.Label4Semibold.textStyle, R.color.ds_dark_red),
    Custom(LabelFontStyle.Label2Semibold.textStyle, R.color.ds_default_grey, ParagraphFontStyle.ParagraphSmall.textStyle, R.color.ds_grey_blue, LabelFontStyle.Label4Regular.textStyle, R.color.ds_grey_blue),
}

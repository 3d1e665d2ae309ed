package com.garsalio.mpay.designsystem.ui.composable

import androidx.annotation.ColorRes
import androidx.compose.ui.text.TextStyle
import com.garsalio.mpay.designsystem.LabelFontStyle
import resources.R

/**
 * The look of a [DsTag]: colours are resource ids; a null border or icon colour draws no border or
 * no icon. Full styles are filled, Light styles are pale with a coloured label, and the fuel styles
 * carry each product's colour.
 */
enum class DsTagStyle(
    @ColorRes val backgroundColor: Int,
    @ColorRes val labelColor: Int,
    @ColorRes val borderColor: Int? = null,
    @ColorRes val iconColor: Int? = labelColor,
    val textStyle: TextStyle = LabelFontStyle.Label4Semibold.textStyle,
) {
    DefaultFull(R.color.ds_primary_blue, R.color.ds_white),
    DefaultLightWithBorder(R.color.ds_blue_option, R.color.ds_primary_blue, R.color.ds_primary_blue),
    InformationFull(R.color.ds_dark_blue, R.color.ds_white),
    SuccessFull(R.color.ds_dark_green, R.color.ds_white),
    SuccessLightWithBorder(R.color.ds_light_turquoise, R.color.ds_dark_green, R.color.ds_dark_green),
    DangerFull(R.color.ds_dark_red, R.color.ds_white),
    DangerLight(R.color.ds_light_red, R.color.ds_dark_red),
    DangerLightWithBorder(R.color.ds_light_red, R.color.ds_dark_red, R.color.ds_dark_red),
    HVOlution(R.color.ds_dark_turquoise, R.color.ds_white),
    Diesel(R.color.ds_dark_grey, R.color.ds_white),
    DieselPlus(R.color.ds_black, R.color.ds_yellow_eni),
    Super(R.color.ds_dark_green, R.color.ds_white),
    SuperPlus(R.color.ds_dark_blue, R.color.ds_white),
    GPL(R.color.ds_dark_orange, R.color.ds_white),
    Metano(R.color.ds_turquoise, R.color.ds_white),
    Hydrogen(R.color.ds_start_blue_gradient, R.color.ds_white),
}

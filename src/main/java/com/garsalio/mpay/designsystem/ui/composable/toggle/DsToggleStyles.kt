package com.garsalio.mpay.designsystem.ui.composable.toggle

import androidx.annotation.ColorRes
import resources.R

/** Track and thumb colours (resource ids; a list of several is a gradient) of a toggle. */
enum class DsToggleStyles(
    @ColorRes val backgroundColorDisabled: Int,
    @ColorRes val backgroundColorUnchecked: Int,
    val backgroundColorsChecked: List<Int>,
    val toggleColorsDisabled: List<Int>,
    val toggleColorsUnchecked: List<Int>,
    val toggleColorsChecked: List<Int>,
) {
    Light(
        R.color.ds_light_grey, R.color.ds_medium_grey, listOf(R.color.ds_start_blue_gradient, R.color.ds_primary_blue),
        listOf(R.color.ds_grey), listOf(R.color.ds_white), listOf(R.color.ds_white),
    ),
}

package com.garsalio.mpay.designsystem.ui.composable.button

import androidx.annotation.ColorRes
import androidx.compose.ui.unit.Dp
import com.garsalio.mpay.designsystem.DsBorderStrokeWidth
import resources.R

/** Border and tint (colour resource ids) of a [DsSelectButton], selected or not. */
enum class DsSelectButtonStyle(val borderSize: Dp, @ColorRes val borderColor: Int, @ColorRes val tint: Int) {
    Selected(DsBorderStrokeWidth.MEDIUM.value, R.color.ds_primary_blue, R.color.ds_primary_blue),
    Unselected(DsBorderStrokeWidth.THIN.value, R.color.ds_grey, R.color.ds_default_grey),
}

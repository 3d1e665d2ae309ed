package com.garsalio.mpay.designsystem.ui.composable.toast

import androidx.annotation.ColorRes
import resources.R

/** Colours (resource ids) of an inline toast by its meaning. */
enum class DsToastStyle(@ColorRes val backgroundColor: Int, @ColorRes val contentColor: Int) {
    Informative(R.color.ds_dark_blue, R.color.ds_white),
    Warning(R.color.ds_dark_orange, R.color.ds_white),
    Danger(R.color.ds_dark_red, R.color.ds_white),
}

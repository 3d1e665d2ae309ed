/*
 * Gives each floating button style its box size, icon size, corner shape and background.
 * DsFloatingButton paints a horizontal gradient when backgroundColors is set, and otherwise a flat
 * fill from backgroundColor.
 */
package com.garsalio.mpay.designsystem.ui.composable.button

import androidx.annotation.ColorRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsIconSize
import resources.R

/** Size, shape and background (colour resource ids; a list is a gradient) of a [DsFloatingButton]. */
enum class DsFloatingButtonStyles(
    val height: DsIconSize,
    val iconSize: DsIconSize,
    val shape: Shape,
    @ColorRes val backgroundColor: Int? = null,
    val backgroundColors: List<Int>? = null,
) {
    /**
     * Light sets only backgroundColor, so it gets a flat white fill.
     */
    Light(DsIconSize.Huge, DsIconSize.Medium, RoundedCornerShape(DsCornerRadius.Large.value), backgroundColor = R.color.ds_white),
    /**
     * Dark sets only the list, which is drawn as a gradient from the first colour to the second.
     */
    Dark(DsIconSize.Huge, DsIconSize.Medium, RoundedCornerShape(DsCornerRadius.Large.value), backgroundColors = listOf(R.color.ds_start_dark_gradient, R.color.ds_end_dark_gradient)),
}

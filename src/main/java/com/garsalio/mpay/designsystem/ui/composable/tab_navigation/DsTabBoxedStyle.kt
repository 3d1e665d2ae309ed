/*
 * Pairs each tab look with its text style, label colour, optional background colour, border width
 * and optional border colours, with every colour given as a resource id.
 */
package com.garsalio.mpay.designsystem.ui.composable.tab_navigation

import androidx.annotation.ColorRes
import androidx.compose.ui.text.TextStyle
import com.garsalio.mpay.designsystem.DsBorderStrokeWidth
import com.garsalio.mpay.designsystem.LabelFontStyle
import resources.R

/** The look of a tab by [DsTabStyle] and selection; colours are resource ids. */
enum class DsTabBoxedStyle(
    val textStyle: TextStyle,
    @ColorRes val labelColor: Int,
    @ColorRes val backgroundColor: Int?,
    val borderStrokeWidth: DsBorderStrokeWidth,
    val borderStrokeColors: List<Int>?,
) {
    /**
     * Boxed and selected: a bold white label on blue, with no border.
     */
    BoxedActive(LabelFontStyle.Label3Bold.textStyle, R.color.ds_white, R.color.ds_primary_blue, DsBorderStrokeWidth.NONE, null),
    /**
     * Boxed and unselected: a white fill with a thin border given two colours.
     */
    BoxedInactive(LabelFontStyle.Label3Semibold.textStyle, R.color.ds_primary_blue, R.color.ds_white, DsBorderStrokeWidth.THIN, listOf(R.color.ds_start_blue_gradient, R.color.ds_primary_blue)),
    /**
     * Line styles leave the background and border colours null.
     */
    LineActive(LabelFontStyle.Label2Bold.textStyle, R.color.ds_primary_blue, null, DsBorderStrokeWidth.NONE, null),
    LineInactive(LabelFontStyle.Label2Regular.textStyle, R.color.ds_dark_grey, null, DsBorderStrokeWidth.NONE, null),
}

/*
 * Each of the three states supplies only its text, hint, background and border colour resources,
 * in that order. The border widths, the three text styles and the shape all come from defaults, so
 * the states share them. Each border is thin when unfocused and medium when focused, and every
 * shape has medium rounded corners.
 */
package com.garsalio.mpay.designsystem.ui.composable.text_field

import androidx.annotation.ColorRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.garsalio.mpay.designsystem.DsBorderStrokeWidth
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import resources.R

/** The look of a [DsTextField] by state; colours are resource ids. */
enum class DsTextFieldStyle(
    @ColorRes val textColor: Int,
    @ColorRes val hintColor: Int,
    @ColorRes val backgroundColor: Int,
    @ColorRes val borderStrokeColor: Int,
    val borderStrokeWidthUnfocused: DsBorderStrokeWidth = DsBorderStrokeWidth.THIN,
    val borderStrokeWidthFocused: DsBorderStrokeWidth = DsBorderStrokeWidth.MEDIUM,
    val textStyle: TextStyle = LabelFontStyle.Label2Regular.textStyle,
    val titleStyle: TextStyle = LabelFontStyle.Label3Semibold.textStyle,
    val noteStyle: TextStyle = ParagraphFontStyle.ParagraphSmall.textStyle,
    val shape: Shape = RoundedCornerShape(DsCornerRadius.Medium.value),
) {
    /**
     * The hint is a lighter grey than the text, on white, with a primary blue border.
     */
    Default(R.color.ds_default_grey, R.color.ds_medium_grey, R.color.ds_white, R.color.ds_primary_blue),
    /**
     * This differs from Default only in the text and border, which are both dark red.
     */
    Error(R.color.ds_dark_red, R.color.ds_medium_grey, R.color.ds_white, R.color.ds_dark_red),
    /**
     * The text and hint share medium grey here, on a light grey background.
     */
    Disabled(R.color.ds_medium_grey, R.color.ds_medium_grey, R.color.ds_light_grey, R.color.ds_grey),
}

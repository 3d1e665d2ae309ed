/*
 * Maps each button variant to fixed metrics and colour resource ids. Each regular entry has a
 * Small twin: regular uses Huge height, regular padding, Label1Bold and medium icons, while Small
 * uses ExtraLarge height, small padding, Label3Bold and small icons. Text and content colours are
 * equal in every entry. Fill comes from one colour, from the blue gradient, or from neither, as
 * for Tertiary and SecondaryDark. A border comes from the gradient or one colour. All entries keep
 * the default Giant-radius rounded shape.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.garsalio.mpay.designsystem.DsBorderStrokeWidth
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import resources.R

/**
 * Regular buttons get Large horizontal and SmallMedium vertical padding, small buttons Medium and
 * Small.
 */
private val regularPadding = PaddingValues(horizontal = DsPadding.Large.value, vertical = DsPadding.SmallMedium.value)
private val smallPadding = PaddingValues(horizontal = DsPadding.Medium.value, vertical = DsPadding.Small.value)
/**
 * Two colour ids, start colour first. The list is shared as the PrimaryLight fill and as the
 * SecondaryLight border.
 */
private val blueGradient = listOf(R.color.ds_start_blue_gradient, R.color.ds_primary_blue)

/**
 * The concrete look of each [DsButtonStyle] (see [DsButtonStyle.Companion.toButtonStyles]):
 * colours are resource ids; a gradient in [backgroundColors] is painted under the button's shape.
 */
enum class DsButtonStyles(
    val height: DsPadding,
    val paddingValues: PaddingValues,
    val textStyle: TextStyle,
    @ColorRes val textColor: Int,
    @ColorRes val contentColor: Int,
    @ColorRes val backgroundColor: Int? = null,
    val backgroundColors: List<Int>? = null,
    val borderStrokeWidth: DsBorderStrokeWidth? = null,
    @ColorRes val borderStrokeColor: Int? = null,
    val borderStrokeColors: List<Int>? = null,
    val iconSize: DsIconSize = DsIconSize.Medium,
    val shape: Shape = RoundedCornerShape(DsCornerRadius.Giant.value),
) {
    // Entries are named by role (Primary, Secondary, Tertiary), then surface (Light, Dark) or
    // Danger. Light variants use blue text, except the gradient-filled primary, and Dark variants
    // use white.
    PrimaryLight(DsPadding.Huge, regularPadding, LabelFontStyle.Label1Bold.textStyle, R.color.ds_white, R.color.ds_white, backgroundColors = blueGradient),
    PrimaryLightSmall(DsPadding.ExtraLarge, smallPadding, LabelFontStyle.Label3Bold.textStyle, R.color.ds_white, R.color.ds_white, backgroundColors = blueGradient, iconSize = DsIconSize.Small),
    PrimaryDark(DsPadding.Huge, regularPadding, LabelFontStyle.Label1Bold.textStyle, R.color.ds_primary_blue, R.color.ds_primary_blue, backgroundColor = R.color.ds_white),
    PrimaryDarkSmall(DsPadding.ExtraLarge, smallPadding, LabelFontStyle.Label3Bold.textStyle, R.color.ds_primary_blue, R.color.ds_primary_blue, backgroundColor = R.color.ds_white, iconSize = DsIconSize.Small),
    SecondaryLight(DsPadding.Huge, regularPadding, LabelFontStyle.Label1Bold.textStyle, R.color.ds_primary_blue, R.color.ds_primary_blue, backgroundColor = R.color.ds_white, borderStrokeWidth = DsBorderStrokeWidth.THIN, borderStrokeColors = blueGradient),
    SecondaryLightSmall(DsPadding.ExtraLarge, smallPadding, LabelFontStyle.Label3Bold.textStyle, R.color.ds_primary_blue, R.color.ds_primary_blue, backgroundColor = R.color.ds_white, borderStrokeWidth = DsBorderStrokeWidth.THIN, borderStrokeColors = blueGradient, iconSize = DsIconSize.Small),
    SecondaryDark(DsPadding.Huge, regularPadding, LabelFontStyle.Label1Bold.textStyle, R.color.ds_white, R.color.ds_white, borderStrokeWidth = DsBorderStrokeWidth.THIN, borderStrokeColor = R.color.ds_white),
    SecondaryDarkSmall(DsPadding.ExtraLarge, smallPadding, LabelFontStyle.Label3Bold.textStyle, R.color.ds_white, R.color.ds_white, borderStrokeWidth = DsBorderStrokeWidth.THIN, borderStrokeColor = R.color.ds_white, iconSize = DsIconSize.Small),
    PrimaryDanger(DsPadding.Huge, regularPadding, LabelFontStyle.Label1Bold.textStyle, R.color.ds_white, R.color.ds_white, backgroundColor = R.color.ds_dark_red),
    PrimaryDangerSmall(DsPadding.ExtraLarge, smallPadding, LabelFontStyle.Label3Bold.textStyle, R.color.ds_white, R.color.ds_white, backgroundColor = R.color.ds_dark_red, iconSize = DsIconSize.Small),
    SecondaryDanger(DsPadding.Huge, regularPadding, LabelFontStyle.Label1Bold.textStyle, R.color.ds_dark_red, R.color.ds_dark_red, backgroundColor = R.color.ds_white, borderStrokeWidth = DsBorderStrokeWidth.THIN, borderStrokeColor = R.color.ds_dark_red),
    SecondaryDangerSmall(DsPadding.ExtraLarge, smallPadding, LabelFontStyle.Label3Bold.textStyle, R.color.ds_dark_red, R.color.ds_dark_red, backgroundColor = R.color.ds_white, borderStrokeWidth = DsBorderStrokeWidth.THIN, borderStrokeColor = R.color.ds_dark_red, iconSize = DsIconSize.Small),
    TertiaryLight(DsPadding.Huge, regularPadding, LabelFontStyle.Label1Bold.textStyle, R.color.ds_primary_blue, R.color.ds_primary_blue),
    TertiaryLightSmall(DsPadding.ExtraLarge, smallPadding, LabelFontStyle.Label3Bold.textStyle, R.color.ds_primary_blue, R.color.ds_primary_blue, iconSize = DsIconSize.Small),
    TertiaryDark(DsPadding.Huge, regularPadding, LabelFontStyle.Label1Bold.textStyle, R.color.ds_white, R.color.ds_white),
    TertiaryDarkSmall(DsPadding.ExtraLarge, smallPadding, LabelFontStyle.Label3Bold.textStyle, R.color.ds_white, R.color.ds_white, iconSize = DsIconSize.Small),
    TertiaryDanger(DsPadding.Huge, regularPadding, LabelFontStyle.Label1Bold.textStyle, R.color.ds_dark_red, R.color.ds_dark_red),
    TertiaryDangerSmall(DsPadding.ExtraLarge, smallPadding, LabelFontStyle.Label3Bold.textStyle, R.color.ds_dark_red, R.color.ds_dark_red, iconSize = DsIconSize.Small),
}

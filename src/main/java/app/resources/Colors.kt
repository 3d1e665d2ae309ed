package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource

/**
 * These colors are read from resources at composition time, so they follow the active
 * configuration, such as night mode, instead of being fixed in code.
 */
@Composable
fun startBlueGradientColor() = colorResource(R.color.ds_start_blue_gradient)

@Composable
fun primaryBlueColor() = colorResource(R.color.ds_primary_blue)

@Composable
fun darkBlueColor() = colorResource(R.color.ds_dark_blue)

// Greys
@Composable
fun greyColor() = colorResource(R.color.ds_grey)

@Composable
fun darkGreyColor() = colorResource(R.color.ds_dark_grey)

@Composable
fun defaultGreyColor() = colorResource(R.color.ds_default_grey)

@Composable
fun greyBlueColor() = colorResource(R.color.ds_grey_blue)

@Composable
fun lightGreyColor() = colorResource(R.color.ds_light_grey)

@Composable
fun mediumGreyColor() = colorResource(R.color.ds_medium_grey)

/**
 * The function name and the resource name differ, so search for the resource id when tracing where
 * this color is used.
 */
@Composable
fun yellowBrandColor() = colorResource(R.color.ds_yellow_eni)

// Others
@Composable
fun whiteColor() = colorResource(R.color.ds_white)

@Composable
fun darkRedColor() = colorResource(R.color.ds_dark_red)

@Composable
fun redColor() = colorResource(R.color.ds_red)

@Composable
fun turquoiseColor() = colorResource(R.color.ds_turquoise)

@Composable
fun darkTurquoiseColor() = colorResource(R.color.ds_dark_turquoise)

@Composable
fun lightTurquoiseColor() = colorResource(R.color.ds_light_turquoise)

@Composable
fun blueOption() = colorResource(R.color.ds_blue_option)

@Composable
fun blackColor() = colorResource(R.color.ds_black)

// Linear gradient over the given color resource ids, or a solid unspecified color when none are given
@Composable
fun gradientBrush(colors: List<Int>?): Brush =
    colors?.let { ids ->
        Brush.linearGradient(colors = ids.map { colorResource(it) })
    } ?: SolidColor(Color.Unspecified)

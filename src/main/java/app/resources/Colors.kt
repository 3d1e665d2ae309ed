/*
 * Exposes the design-system palette as composable getters on one object, each reading a color
 * resource through colorResource, so they can only be called from composable code. Many getters
 * are aliases that read the same resource, so editing one color resource changes every getter
 * bound to it, while renaming a getter leaves the others untouched. gradientBrush turns a list of
 * color resource ids into a linear gradient and falls back to a SolidColor of Color.Unspecified
 * when the list is null or has fewer than two ids.
 */
package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource

/**
 * Holds no fields; each getter only forwards a resource id to colorResource.
 */
object Colors {
@Composable
fun startBlueGradientColor() = colorResource(R.color.ds_start_blue_gradient)

/**
 * Reads the same resource as primaryColor, basePrimary, accentColor, iconColor,
 * selectedDayContainerColor and todayDateBorderColor.
 */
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

@Composable
fun yellowBrandColor() = colorResource(R.color.ds_yellow_eni)

// Others
@Composable
fun whiteColor() = colorResource(R.color.ds_white)

/**
 * Shares its resource with dangerColor.
 */
@Composable
fun darkRedColor() = colorResource(R.color.ds_dark_red)

/**
 * Shares its resource with unreadDotColor, and is distinct from lightRedColor.
 */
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

// Surfaces, texts and states named by the screens
@Composable
fun backgroundColor() = colorResource(R.color.ds_background)

/**
 * backgroundColor, background and dsBackgroundColor all read the same resource, so they always
 * return the same color.
 */
@Composable
fun background() = colorResource(R.color.ds_background)

@Composable
fun mainBackground() = colorResource(R.color.ds_main_background)

@Composable
fun screenBackgroundColor() = colorResource(R.color.ds_screen_background)

@Composable
fun dsBackgroundColor() = colorResource(R.color.ds_background)

/**
 * The start and end colors are returned separately; a brush from them needs gradientBrush with
 * their resource ids.
 */
@Composable
fun backgroundGradientStartColor() = colorResource(R.color.ds_background_gradient_start)

@Composable
fun backgroundGradientEndColor() = colorResource(R.color.ds_background_gradient_end)

@Composable
fun surfaceColor() = colorResource(R.color.ds_surface)

@Composable
fun onSurfaceColor() = colorResource(R.color.ds_on_surface)

@Composable
fun cardBackground() = colorResource(R.color.ds_card_background)

/**
 * Alias of cardBackground, which reads the same resource.
 */
@Composable
fun cardContainerColor() = colorResource(R.color.ds_card_background)

@Composable
fun cardBorderColor() = colorResource(R.color.ds_card_border)

@Composable
fun borderColor() = colorResource(R.color.ds_border)

/**
 * Alias of borderColor; cardBorderColor reads a separate resource.
 */
@Composable
fun outlineColor() = colorResource(R.color.ds_border)

@Composable
fun dividerColor() = colorResource(R.color.ds_divider)

@Composable
fun overlayColor() = colorResource(R.color.ds_overlay)

/**
 * Reads the white resource, as whiteColor and selectedDayContentColor do.
 */
@Composable
fun overlayTextColor() = colorResource(R.color.ds_white)

@Composable
fun shimmerBaseColor() = colorResource(R.color.ds_shimmer_base)

@Composable
fun primaryColor() = colorResource(R.color.ds_primary_blue)

@Composable
fun basePrimary() = colorResource(R.color.ds_primary_blue)

@Composable
fun accentColor() = colorResource(R.color.ds_primary_blue)

@Composable
fun iconColor() = colorResource(R.color.ds_primary_blue)

@Composable
fun link() = colorResource(R.color.ds_link)

/**
 * Alias of link, which reads the same resource.
 */
@Composable
fun hyperlink() = colorResource(R.color.ds_link)

/**
 * titleColor, primaryTextColor, txtPrimaryColor and normal all resolve to one resource.
 */
@Composable
fun titleColor() = colorResource(R.color.ds_title)

@Composable
fun primaryTextColor() = colorResource(R.color.ds_title)

@Composable
fun txtPrimaryColor() = colorResource(R.color.ds_title)

@Composable
fun normal() = colorResource(R.color.ds_title)

/**
 * textColor, labelText and labelTextColor share one resource, separate from the title color.
 */
@Composable
fun textColor() = colorResource(R.color.ds_text)

@Composable
fun labelText() = colorResource(R.color.ds_text)

@Composable
fun labelTextColor() = colorResource(R.color.ds_text)

/**
 * subtitleColor, description and footerTextColor share one resource.
 */
@Composable
fun subtitleColor() = colorResource(R.color.ds_subtitle)

@Composable
fun description() = colorResource(R.color.ds_subtitle)

@Composable
fun footerTextColor() = colorResource(R.color.ds_subtitle)

/**
 * placeholderColor, mutedColor and dateTextColor share one resource.
 */
@Composable
fun placeholderColor() = colorResource(R.color.ds_placeholder)

@Composable
fun mutedColor() = colorResource(R.color.ds_placeholder)

@Composable
fun dateTextColor() = colorResource(R.color.ds_placeholder)

@Composable
fun disabled() = colorResource(R.color.ds_disabled)

@Composable
fun dangerColor() = colorResource(R.color.ds_dark_red)

@Composable
fun unreadDotColor() = colorResource(R.color.ds_red)

@Composable
fun lightRedColor() = colorResource(R.color.ds_light_red)

/**
 * The selected day fills with the primary blue and draws its content in white.
 */
@Composable
fun selectedDayContainerColor() = colorResource(R.color.ds_primary_blue)

@Composable
fun selectedDayContentColor() = colorResource(R.color.ds_white)

@Composable
fun todayDateBorderColor() = colorResource(R.color.ds_primary_blue)

// Linear gradient over the given color resource ids, or a solid unspecified color when fewer than two are given
@Composable
fun gradientBrush(colors: List<Int>?): Brush =
    colors?.takeIf { it.size >= 2 }?.let { ids ->
        Brush.linearGradient(colors = ids.map { colorResource(it) })
    } ?: SolidColor(Color.Unspecified)
}

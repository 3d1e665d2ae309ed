package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration

import androidx.compose.ui.unit.Dp

// Scales dp by the ratio of the screen width to designWidth.
@Composable
@ReadOnlyComposable
fun getProportionalDp(dp: Dp, designWidth: Float = 375F): Dp {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // The Int width divided by a Float gives a Float ratio. For example, 16 dp on a 390-wide
    // screen becomes 16.64 dp.
    return dp * (screenWidth / designWidth)
}

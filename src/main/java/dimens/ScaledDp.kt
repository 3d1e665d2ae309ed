package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A size of the 360dp-wide design scaled to the width of this screen: 78 gives 78dp on a 360dp
 * screen and 104dp on a 480dp one.
 */
@Composable
fun scaledDp(value: Float): Dp = (value * LocalConfiguration.current.screenWidthDp / 360f).dp

/*
 * Builds a 1dp BorderStroke in the palette grey; composable because greyColor reads a resource.
 */
package app.resources

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.resources.Colors.greyColor

object DsStroke {
/**
 * Standard 1dp grey border stroke.
 */
@Composable
fun greyBorderStroke() = BorderStroke(1.dp, greyColor())
}

/*
 * Builds one shared FontFamily from three bundled font files at Normal, SemiBold and Bold weight,
 * all upright; other requested weights or styles are matched among these three.
 */
package app.resources

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

val fontFamily: FontFamily = FontFamily(
    Font(R.font.opensans_regular, weight = FontWeight.Normal, style = FontStyle.Normal),
    Font(R.font.opensans_semibold, weight = FontWeight.SemiBold, style = FontStyle.Normal),
    Font(R.font.opensans_bold, weight = FontWeight.Bold, style = FontStyle.Normal)
)

package tokens

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/** The colour scheme of the theme the design-system components are composed in. */
@Composable
fun dsColors(): ColorScheme = MaterialTheme.colorScheme

/** The typography of the theme the design-system components are composed in. */
@Composable
fun dsTypography(): Typography = MaterialTheme.typography

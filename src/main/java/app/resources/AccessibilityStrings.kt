/*
 * Returns localized "selected" and "unselected" labels for accessibility text; both are composable
 * because stringResource reads resources from the current composition.
 */
package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Design System Accessibility Constants
 */

@Composable
fun accessibilitySelectedString(): String {
    return stringResource(R.string.acc_selected)
}

@Composable
fun accessibilityUnselectedString(): String {
    return stringResource(R.string.acc_unselected)
}

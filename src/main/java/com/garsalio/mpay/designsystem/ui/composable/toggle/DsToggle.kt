/*
 * Public toggle composable that passes its checked state, enabled flag, styles and change callback
 * straight to CustomToggle. By default it is unchecked, enabled and uses the Light styles.
 */
package com.garsalio.mpay.designsystem.ui.composable.toggle

import androidx.compose.runtime.Composable

@Composable
fun DsToggle(
    checked: Boolean = false,
    enabled: Boolean = true,
    styles: DsToggleStyles = DsToggleStyles.Light,
    onCheckedChanged: (Boolean) -> Unit,
) {
    // Paddings are left at their defaults
    CustomToggle(
        checked = checked,
        isEnabled = enabled,
        styles = styles,
        onCheckedChanged = onCheckedChanged
    )
}

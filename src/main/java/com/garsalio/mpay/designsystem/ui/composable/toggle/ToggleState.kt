/*
 * Two-value toggle state, visible only inside this module: unchecked or checked.
 */
package com.garsalio.mpay.designsystem.ui.composable.toggle

internal enum class ToggleState {
    UNCHECKED, CHECKED
}

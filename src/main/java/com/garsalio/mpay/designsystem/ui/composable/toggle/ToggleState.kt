package com.garsalio.mpay.designsystem.ui.composable.toggle

/**
 * Private to this file, so code in other files cannot name either state.
 */
private enum class ToggleState {
    UNCHECKED, CHECKED
}

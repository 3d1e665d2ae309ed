/*
 * Writes a string into a MutableState so Compose readers recompose.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.runtime.MutableState

fun updateText(state: MutableState<String>, value: String) {
    state.value = value
}

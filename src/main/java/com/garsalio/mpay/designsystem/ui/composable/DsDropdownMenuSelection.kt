/*
 * Copies a selected value into the mutable text state it is given.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.runtime.MutableState

private suspend fun syncSelectedText(selectedValue: String, selectedText: MutableState<String>) {
    selectedText.value = selectedValue
}

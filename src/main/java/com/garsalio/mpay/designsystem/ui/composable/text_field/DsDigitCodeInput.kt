package com.garsalio.mpay.designsystem.ui.composable.text_field

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.LabelFontStyle

import app.resources.Colors

/**
 * Design-system digit code input with backspace support.
 *
 * - Uses provided [keyboardOptions] for every digit field
 * - Uses a zero-height dummy [FocusRequester] target to move focus away from the digits
 *   once the code is complete
 */
@Composable
fun DigitCodeInput(
    modifier: Modifier = Modifier,
    length: Int = 5,
    size: Dp = 60.dp,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done,
    ),
    resetTrigger: Boolean = false,
    onComplete: (String) -> Unit
) {
    // These are created on first composition only, so [length] must stay the same for the life of
    // this composable.
    val values = remember { mutableStateListOf(*Array(length) { "" }) }
    val focusRequesters = remember { List(length) { FocusRequester() } }
    val dummyFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Starting at 0 makes the focus effect focus the first field on first composition.
    val focusedField = remember { mutableStateOf<Int?>(0) }
    // This holds the last code passed to onComplete.
    val lastReported = remember { mutableStateOf<String?>(null) }

    // This runs only when resetTrigger changes to true, so the caller must set it back to false
    // before it can reset again.
    LaunchedEffect(resetTrigger) {
        if (resetTrigger) {
            for (i in values.indices) values[i] = ""
            // Null clears focus; the completion effect then refocuses the first field, because
            // every field is now empty.
            focusedField.value = null
            lastReported.value = null
        }
    }

    // Compute first empty & last non-empty indices
    val firstEmptyIndex = values.indexOfFirst { it.isEmpty() }
    val lastFilledIndex = values.indexOfLast { it.isNotEmpty() }

    val allFilled = values.all { it.isNotEmpty() }
    // When the code is fully filled, prefer the last filled index so the user can edit the final digit.
    val enabledFieldIndex = when {
        // When every field is filled, the last one stays editable (index 4 when length is 5). The
        // ">= 0" check matters only when length is 0, where all() is true and lastFilledIndex is
        // -1.
        allFilled && lastFilledIndex >= 0 -> lastFilledIndex
        // indexOfFirst returns -1 when no field is empty.
        firstEmptyIndex in 0..<length -> firstEmptyIndex
        else -> null
    }

    // Focus management: when focusedField changes, request focus and show keyboard; when null, clear focus
    LaunchedEffect(focusedField.value) {
        val idx = focusedField.value
        if (idx != null) {
            // This skips any index outside the fields instead of indexing past focusRequesters.
            if (idx in 0..<length) {
                focusRequesters[idx].requestFocus()
                // Show keyboard when we focus a text field
                keyboardController?.show()
            }
        } else {
            // Clear focus from any text field
            focusManager.clearFocus()
        }
    }

    // Only one field is enabled at a time, so taps anywhere in this box are sent to the enabled
    // field.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .pointerInput(enabledFieldIndex, allFilled) {
                detectTapGestures(onTap = {
                    if (enabledFieldIndex != null) {
                        // Assigning the value the state already holds changes nothing, so the
                        // focus effect does not rerun.
                        focusedField.value = enabledFieldIndex
                    }
                })
            }
            .onPreviewKeyEvent { keyEvent ->
                if (keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.Backspace) {
                    // Consuming the key here stops it reaching the text field, so one Backspace
                    // clears exactly one digit, always the last filled one, whichever field has
                    // focus.
                    removeLastDigit(values, focusedField)
                    true
                } else {
                    false
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(length) { index ->
                val enabled = enabledFieldIndex != null && enabledFieldIndex == index
                val isFocused = focusedField.value == index
                val valueNotEmpty = values[index].isNotEmpty()
                val borderColor = when {
                    isFocused -> Colors.accentColor()
                    valueNotEmpty -> Colors.accentColor()
                    else -> Colors.outlineColor()
                }
                // Built-in borders are transparent because the border modifier draws them. Filled
                // fields that are not enabled show accent text through disabledTextColor.
                val colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent,
                    disabledBorderColor = Color.Transparent,
                    focusedLabelColor = Color.Transparent,
                    unfocusedLabelColor = Color.Transparent,
                    cursorColor = Colors.accentColor(),
                    disabledTextColor = if (values[index].isNotEmpty()) Colors.accentColor() else Colors.mutedColor(),
                )

                // A multi-character value keeps only its first new digit ("12" becomes "1"). A value
                // with no digits empties the field and leaves focus where it is.
                OutlinedTextField(
                    value = values[index],
                    onValueChange = { newValue ->
                        if (!enabled) return@OutlinedTextField
                        // If user pasted or typed multiple chars, take the first digit found
                        val typed = if (values[index].isNotEmpty() && newValue.length > values[index].length) newValue.replaceFirst(values[index], "") else newValue
                        val digitsOnly = typed.filter { it.isDigit() }.take(1)
                        if (digitsOnly.length > 1) return@OutlinedTextField
                        values[index] = digitsOnly
                        if (digitsOnly.isNotEmpty()) {
                            // Move focus to next empty field; if none, clear focus
                            val nextEmpty = values.indexOfFirst { it.isEmpty() }
                            // Null means every field is filled and triggers clearFocus in the
                            // focus effect.
                            focusedField.value = if (nextEmpty in 0..<length) nextEmpty else null
                        }
                    },
                    modifier = Modifier
                        .size(size)
                        .border(
                            width = borderWidth(isFocused, valueNotEmpty),
                            color = borderColor,
                            shape = RoundedCornerShape(DsCornerRadius.Small.value)
                        )
                        .focusRequester(focusRequesters[index])
                        .onKeyEvent { keyEvent ->
                            if (keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.Backspace) {
                                removeLastDigit(values, focusedField)
                                true
                            } else {
                                false
                            }
                        },
                    enabled = enabled,
                    textStyle = LabelFontStyle.Label1Regular.textStyle.copy(
                        textAlign = TextAlign.Center
                    ),
                    placeholder = {
                        if (!isFocused) {
                            // The "0" placeholder is hidden while the field has focus.
                            Text(
                                text = "0",
                                modifier = Modifier.size(size),
                                style = LabelFontStyle.Label1Regular.textStyle.copy(
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    },
                    keyboardOptions = keyboardOptions,
                    singleLine = true,
                    colors = colors
                )
            }
        }

        // Zero-height focus target used to move focus off the digits once the code is complete
        Box(
            modifier = Modifier
                .focusRequester(dummyFocusRequester)
                .focusable()
                .height(0.dp)
        )
    }

    // Completion / reporting effect
    LaunchedEffect(values.toList()) {
        // The key is a copy of the list, so any digit change relaunches this effect; a reset that
        // empties every field also lands in the else branch and refocuses the first field.
        if (allFilled) {
            val code = values.joinToString(separator = "")
            // This reports each distinct code once. Rewriting the last digit to a new value
            // reports again, but recomposing with the same code does not.
            if (lastReported.value != code) {
                lastReported.value = code
                onComplete(code)
            }
            // Soft hide keyboard when code is complete
            keyboardController?.hide()
            // Clear focus when complete
            focusedField.value = null
            // Focus moves to the zero-height box so that no digit field keeps it.
            dummyFocusRequester.requestFocus()
        } else {
            // Not complete — if nothing focused, focus first enabled input
            if (focusedField.value == null && enabledFieldIndex != null) {
                // enabledFieldIndex is the one from the composition that launched this effect.
                focusedField.value = enabledFieldIndex
            }
            // Clearing this after any deletion lets the same code be reported again once it is
            // re-entered.
            lastReported.value = null
        }
    }
}

/**
 * A focused field gets a 2.dp border; every other field gets 1.dp.
 */
private fun borderWidth(isFocused: Boolean, valueNotEmpty: Boolean) = when {
    isFocused -> 2.dp
    valueNotEmpty -> 1.dp
    else -> 1.dp
}

/**
 * Centralized backspace logic: remove a digit and manage focus.
 * Returns true if it took some action, false otherwise.
 */
private fun removeLastDigit(values: SnapshotStateList<String>, focusedField: MutableState<Int?>): Boolean {
    // Always clear the last filled digit and focus it
    val lastFilled = values.indexOfLast { it.isNotEmpty() }
    // When no digit is filled, nothing changes and false is returned.
    if (lastFilled >= 0) {
        values[lastFilled] = ""
        // The cleared index becomes the first empty field, so it is the enabled one and takes
        // focus.
        focusedField.value = lastFilled
        return true
    }
    return false
}

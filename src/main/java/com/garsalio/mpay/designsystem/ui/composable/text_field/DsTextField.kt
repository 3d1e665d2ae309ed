/*
 * Renders a design-system text input with a title, a bordered input container, and a footer row
 * for a note and, on multi-line fields, a character counter. The container holds a BasicTextField
 * with an optional trailing icon or password-visibility toggle. The caller owns the text through
 * value and onValueChange. The composable keeps its own TextFieldValue copy so cursor and
 * selection survive recompositions, and it resets that copy whenever it differs from value. One
 * DsTextFieldStyle, picked from enabled and isError, supplies colors and text styles to the title,
 * field, placeholder, note, counter and the container built by getModifier. A shared focus state,
 * set by the autoFocus effect and by the field's focus events, drives the container border width.
 */
package com.garsalio.mpay.designsystem.ui.composable.text_field

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding

import app.resources.DrawableIds

/**
 * Text field reutilizable del design system. Soporta title, banner de error y estados visuales.
 *
 * @param fieldType Solo TEXT permite editar el campo.
 * @param modifier Modificador para el contenedor.
 * @param title Texto del label.
 * @param note Texto de ayuda a mostrar debajo del campo.
 * @param enabled Si el campo está habilitado. Por defecto true.
 * @param isError Si el campo está en estado de error. Por defecto false.
 * @param autoFocus Si el campo debe recibir foco automáticamente al renderizarse.
 * @param maxLength Cantidad máxima de caracteres permitida en el valor.
 */
@Composable
fun DsTextField(
    modifier: Modifier = Modifier,
    title: String,
    value: String = "",
    placeholder: String = "",
    note: String? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = 5,
    autoFocus: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    iconRes: Int? = null,
    iconContentDescription: String? = null,
    fieldType: TextFieldType = TextFieldType.TEXT,
    maxLength: Int = 500,
    onFocusChange: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit = {},
    onClick: (() -> Unit)? = null,
) {
    // Kept across configuration changes by rememberSaveable. Only the trailing toggle icon flips
    // it, and it only has an effect when the keyboard type is Password.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    // Held as a State object so the container border can read it. It is written both by the
    // autoFocus effect and by the field's focus callback.
    val isFocused = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Built from value only on first composition. After that, the sync checks inside the Box keep
    // its text equal to value while preserving the user's selection.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(text = value)) }

    // Disabled is checked before error, so a disabled field with isError true still gets the
    // Disabled style.
    val textFieldStyle = when {
        !enabled -> DsTextFieldStyle.Disabled
        isError -> DsTextFieldStyle.Error
        else -> DsTextFieldStyle.Default
    }

    // Runs on first composition and again each time autoFocus changes. The effect starts after
    // composition, when focusRequester is already attached to the BasicTextField below. When
    // autoFocus is false, the focus manager clears focus with force, which releases whatever
    // currently holds focus, not only this field.
    LaunchedEffect(autoFocus) {
        isFocused.value = autoFocus
        if (autoFocus) {
            focusRequester.requestFocus()
        } else {
            focusManager.clearFocus(force = true)
        }
    }

    Column(
        modifier = modifier,
    ) {
        TitleContent(
            title = title,
            style = textFieldStyle
        )

        Column(
            modifier = Modifier.getModifier(
                style = textFieldStyle,
                isFocused = isFocused.value,
                enabled = enabled,
            ) {
                // A caller-supplied onClick replaces the focus report. Without onClick, a tap on
                // the container only reports focus to the caller and does not move real focus. The
                // clickable is disabled when enabled is false, so neither branch runs then.
                if (onClick != null) {
                    onClick()
                } else if (enabled) {
                    onFocusChange(true)
                }
            }
        ) {
            Row(
                verticalAlignment = if (minLines == 1) Alignment.CenterVertically else Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // Keeps the internal state in sync with the external value
                    if (textFieldValue.text.isNotBlank() && value.isBlank()) {
                        // Clears the text but keeps the current selection when the caller blanks
                        // value. If value is whitespace rather than empty, the next check then
                        // copies it in.
                        textFieldValue = textFieldValue.copy(text = "")
                    }
                    if (textFieldValue.text != value) {
                        // Any other mismatch replaces the text with value and moves the cursor to
                        // its end. This includes a caller that rejects or rewrites an edit.
                        // Example: value "ab" while the field holds "abc" gives text "ab" with the
                        // cursor at 2.
                        textFieldValue = textFieldValue.copy(
                            text = value,
                            selection = TextRange(value.length),
                        )
                    }
                    // Editing needs both enabled and fieldType TEXT. readOnly stays false, so that
                    // enabled expression alone decides whether the field accepts input.
                    BasicTextField(
                        value = textFieldValue,
                        onValueChange = { newValue ->
                            if (newValue.text.length <= maxLength) {
                                // Edits that would exceed maxLength are dropped whole, not
                                // truncated. Example: with maxLength 500 and 498 characters,
                                // pasting 5 characters changes nothing. The caller is notified
                                // first; if it does not pass the new text back as value, the sync
                                // above reverts it.
                                onValueChange(newValue.text)
                                // Selection-only changes also pass the length check, so
                                // onValueChange can fire with unchanged text.
                                textFieldValue = newValue
                            }
                        },
                        enabled = enabled && fieldType == TextFieldType.TEXT,
                        readOnly = false,
                        textStyle = textFieldStyle.textStyle.copy(
                            color = colorResource(textFieldStyle.textColor)
                        ),
                        keyboardOptions = keyboardOptions,
                        singleLine = singleLine,
                        maxLines = maxLines,
                        minLines = minLines,
                        visualTransformation = if (keyboardOptions.keyboardType == KeyboardType.Password && passwordVisible) {
                            // The caller's transformation is dropped only for a Password keyboard
                            // with visibility toggled on. The masking itself comes from whatever
                            // visualTransformation the caller passes.
                            VisualTransformation.None
                        } else {
                            visualTransformation
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                // The border uses hasFocus, which is also true when a child holds
                                // focus, while the callback receives isFocused. Both values also
                                // count captured focus.
                                isFocused.value = it.hasFocus || it.isCaptured
                                onFocusChange(it.isFocused || it.isCaptured)
                            }
                            .padding(
                                end = if (singleLine && (keyboardOptions.keyboardType == KeyboardType.Password || iconRes != null)) {
                                    // Reserves end space only when a trailing icon will be drawn,
                                    // using the same conditions as the icon block below.
                                    DsPadding.Small.value
                                } else {
                                    DsPadding.None.value
                                },
                            )
                    )
                    // Drawn in the same Box after the field, so it overlays the empty input. It
                    // checks the caller's value, not the internal copy.
                    if (value.isBlank()) {
                        Text(
                            text = placeholder,
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(textFieldStyle.hintColor),
                            maxLines = 1,
                            style = textFieldStyle.textStyle,
                        )
                    }
                }
                if (singleLine) {
                    // Icons appear only on single-line fields. A custom icon takes precedence, so
                    // a Password field with iconRes gets no visibility toggle, and that custom
                    // icon is not clickable.
                    if (iconRes != null) {
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = iconContentDescription,
                            modifier = Modifier.size(DsIconSize.Small.value),
                        )
                    } else if (keyboardOptions.keyboardType == KeyboardType.Password) {
                        // Toggles the password visibility
                        Icon(
                            painter = painterResource(
                                if (passwordVisible) DrawableIds.ds_placeholder_icon_24
                                else DrawableIds.ds_placeholder_icon_20
                            ),
                            contentDescription = iconContentDescription,
                            modifier = Modifier
                                .size(DsIconSize.Small.value)
                                .clickable { passwordVisible = !passwordVisible },
                        )
                    }
                }
            }
        }

        if (note != null || !singleLine) {
            // Adds a gap before the footer row, which holds the note and, for multi-line fields,
            // the counter.
            Spacer(Modifier.height(DsPadding.Small.value))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            if (note != null) {
                NoteContent(note, textFieldStyle, isError)
            }
            // Counts the internal text; for example, 12 characters with maxLength 500 shows
            // 12/500. The counter is hidden in the error state, leaving the note alone in the row.
            if (!singleLine && !isError) {
                Text(
                    text = "${textFieldValue.text.length}/$maxLength",
                    color = colorResource(textFieldStyle.textColor),
                    style = textFieldStyle.noteStyle,
                )
            }
        }
    }
}

/**
 * Shows the note text, preceded by an error icon when [isError] is true.
 */
@Composable
private fun NoteContent(text: String, style: DsTextFieldStyle, isError: Boolean) {
    Row {
        if (isError) {
            // The tint follows the style's border color, so isError on a disabled field shows the
            // icon in the Disabled border color.
            Icon(
                painter = painterResource(DrawableIds.ds_error_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(DsIconSize.Small.value)
                    .padding(DsPadding.Mini.value),
                tint = colorResource(style.borderStrokeColor),
            )
            Spacer(Modifier.width(DsPadding.Small.value))
        }
        Text(
            text = text,
            color = colorResource(style.textColor),
            style = style.noteStyle,
        )
    }
}

/**
 * Draws the title followed by a fixed gap above the input container. Its color follows the current
 * style, so it turns to the error or disabled color with the rest of the field.
 */
@Composable
private fun TitleContent(title: String, style: DsTextFieldStyle) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(style.textColor),
        style = style.titleStyle
    )
    Spacer(Modifier.height(DsPadding.Small.value))
}

/**
 * Background, border, click handling and inner padding of the input container.
 */
private fun Modifier.getModifier(
    style: DsTextFieldStyle,
    isFocused: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
): Modifier = composed {
    // composed is needed because remember and colorResource are composable calls. Background and
    // border come before clickable and padding, so the tappable, colored area includes the inner
    // padding. The border switches to the focused stroke width while focused, and indication null
    // removes the ripple.
    fillMaxWidth()
        .background(
            color = colorResource(style.backgroundColor),
            shape = style.shape,
        )
        .border(
            width = if (!isFocused) style.borderStrokeWidthUnfocused.value
            else style.borderStrokeWidthFocused.value,
            color = colorResource(style.borderStrokeColor),
            shape = style.shape,
        )
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClick = { onClick() }
        )
        .padding(DsPadding.MediumSmall.value)
}

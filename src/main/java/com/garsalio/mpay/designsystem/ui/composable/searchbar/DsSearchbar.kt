/*
 * Draws a single-line search field inside a card whose border turns thicker and primary-colored
 * while the field holds focus. The composable keeps its own TextFieldValue, so the cursor and
 * selection live in local state. It copies the external searchText into that state whenever the
 * parameter changes. Typed edits go to onValueChange and are stored locally, and the keyboard's
 * search action calls onSearch and then clears focus. Focus is reported through onFocusChanged
 * only when the combined focused-or-captured state actually flips.
 */
package com.garsalio.mpay.designsystem.ui.composable.searchbar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.garsalio.mpay.designsystem.DsCardElevation
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import app.resources.Colors
import app.resources.DrawableIds
import app.resources.StringResourceIds

@Suppress("LongParameterList")
@Composable
fun DsSearchbar(
    modifier: Modifier = Modifier,
    searchText: String,
    placeholder: String = stringResource(StringResourceIds.search_label),
    focused: Boolean = false,
    onSearch: () -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit = { },
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Remembered without a key, so only the first searchText seeds it; later values reach it
    // through the sync effect below.
    val textFieldValueState = remember {
        mutableStateOf(
            TextFieldValue(
                searchText,
            ),
        )
    }
    // `focused` is read only on first composition to request focus; later changes to it do not
    // move focus or the border.
    var isFocused by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (focused) {
            focusRequester.requestFocus()
        }
    }
    // Sync the field with the external text when it differs and put the cursor at its end
    LaunchedEffect(searchText) {
        // The equality guard means that when the caller passes back the text just typed, nothing
        // is copied and the cursor stays where the user left it. It jumps to the end only for text
        // that came from outside, e.g. "ab" replaced by "abc" puts the cursor at 3.
        if (textFieldValueState.value.text != searchText) {
            textFieldValueState.value = textFieldValueState.value.copy(
                text = searchText,
                selection = TextRange(searchText.length),
            )
        }
    }
    val rowSemantics = Modifier.semantics { }

    Card(
        modifier = modifier.semantics { },
        shape = RoundedCornerShape(DsCornerRadius.Giant.value),
        elevation = CardDefaults.cardElevation(DsCardElevation.Mini.value),
        border = if (isFocused) {
            BorderStroke(
                2.dp,
                Colors.primaryColor(),
            )
        } else {
            BorderStroke(1.dp, Colors.borderColor())
        },
    ) {
        // A tap anywhere in the padded row, including the icon and spacer, forwards focus to the
        // text field, and indication = null suppresses the ripple.
        Row(
            modifier = rowSemantics.fillMaxWidth()
                .background(Colors.surfaceColor())
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        focusRequester.requestFocus()
                    },
                )
                .padding(DsPadding.Medium.value),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The choice depends on isEmpty, not isBlank, so text of only spaces shows the back
            // icon while the placeholder is still visible.
            Icon(
                painter = painterResource(
                    if (textFieldValueState.value.text.isEmpty()) {
                        DrawableIds.ds_search_blue
                    } else {
                        DrawableIds.ic_back_button_blue
                    },
                ),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(DsPadding.Small.value))
            // weight(1f) gives the field all width left over after the leading icon and the
            // optional clear icon, so the icons keep their size.
            Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.CenterStart) {
                val textStyle =
                    LabelFontStyle.Label3Regular.textStyle
                        .copy(color = Colors.primaryColor())
                // The caller is notified before local state is updated, and the local value is
                // stored whatever the caller does with it, so typing works even if searchText
                // never changes.
                BasicTextField(
                    value = textFieldValueState.value,
                    onValueChange = {
                        onValueChange(it.text)
                        textFieldValueState.value = it
                    },
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).onFocusChanged {
                        // A captured focus counts as focused, so the border stays highlighted in
                        // that state too.
                        val nowFocused = it.isFocused || it.isCaptured
                        // Only a real change updates isFocused and calls onFocusChanged, so
                        // repeated focus events with the same result produce no extra callbacks or
                        // recompositions.
                        if (isFocused != nowFocused) {
                            isFocused = nowFocused
                            onFocusChanged(nowFocused)
                        }
                    },
                    textStyle = textStyle,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        imeAction = ImeAction.Search,
                    ),
                    keyboardActions = KeyboardActions(
                        onSearch = {
                            onSearch()
                            focusManager.clearFocus()
                        },
                    ),
                    singleLine = true,
                )
                // The placeholder is drawn on top of the field in the same Box and shows for empty
                // or whitespace-only text, e.g. "   ".
                if (textFieldValueState.value.text.isBlank()) {
                    Text(
                        modifier = Modifier.semantics { },
                        text = placeholder,
                        maxLines = 1,
                        style = LabelFontStyle.Label3Regular.textStyle
                            .copy(color = Colors.placeholderColor()),
                    )
                }
            }
            // The clear icon and its spacer appear only when the text has a non-space character,
            // matching the placeholder's isBlank test.
            if (textFieldValueState.value.text.isNotBlank()) {
                Spacer(modifier = Modifier.width(DsPadding.Small.value))
                Icon(
                    painterResource(DrawableIds.ds_clear_blue),
                    modifier = Modifier.clickable {
                        // Only the caller is told; the local field empties once the caller passes
                        // "" back as searchText and the sync effect copies it in.
                        onValueChange("")
                    },
                    contentDescription = stringResource(StringResourceIds.alt_clear_search_text),
                    tint = Colors.iconColor(),
                )
            }
        }
    }
}

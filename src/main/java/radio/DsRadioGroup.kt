/*
 * Draws one radio row per string in radioOptions, stacked 16dp apart inside a selectable group.
 * Tapping a row or its RadioButton reports that row's zero-based index through onOptionSelected.
 * The caller holds the selection and passes it back in. The checked mark follows selectedIndex,
 * while the colour set follows selectedIndices, so the two are set separately.
 */
package radio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DsRadioGroup(
    modifier: Modifier = Modifier,
    radioOptions: List<String>,
    selectedIndices: List<Int>? = null,
    style: RadioGroupStyle? = null,
    selectedIndex: Int? = null,
    onOptionSelected: (Int) -> Unit
) {
    // A single interaction source shared by all options
    val interactionSource = remember { MutableInteractionSource() }
    // Note that Modifier.selectableGroup() is essential to ensure correct accessibility behavior
    Column(
        modifier = modifier.selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Rows keep the order of radioOptions, so the index sent back is the position in that
        // list. An empty list draws an empty column.
        radioOptions.forEachIndexed { index, text ->
            RadioButton(
                modifier = Modifier.fillMaxWidth().clickable(
                    onClick = {
                        onOptionSelected(index)
                    },
                    indication = null,
                    interactionSource = interactionSource
                ),
                text = text,
                selected = (index == selectedIndex),
                onSelected = { onOptionSelected(index) },
                style =
                    if (selectedIndices?.contains(index) == true) {
                        // When selectedIndices is null, the ?. call yields null and fails the ==
                        // true test, so every row gets Unselected colours. With selectedIndices =
                        // [0, 2], rows 0 and 2 get Selected colours whatever selectedIndex holds.
                        RadioButtonColors.Selected
                    } else {
                        RadioButtonColors.Unselected
                    }
            )
        }
    }
}

package radio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.resources.Colors
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import androidx.compose.material3.RadioButton as MaterialRadioButton

/** How a group lays out its options. */
enum class RadioGroupStyle

/** Colours of one option: [Selected] marks it as one of the group's chosen options. */
enum class RadioButtonColors {
    Selected,
    Unselected
}

/** One option of a radio group: the radio mark and its [text]; tapping selects it. */
@Composable
fun RadioButton(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onSelected: () -> Unit,
    style: RadioButtonColors = RadioButtonColors.Unselected,
) {
    val accent = Colors.primaryBlueColor()
    val textColor = if (style == RadioButtonColors.Selected) accent else Colors.defaultGreyColor()
    Row(
        modifier = modifier.selectable(selected = selected, role = Role.RadioButton, onClick = onSelected),
        horizontalArrangement = Arrangement.spacedBy(DsPadding.Small.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MaterialRadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(selectedColor = accent, unselectedColor = Colors.darkGreyColor()),
        )
        Text(text = text, color = textColor, style = LabelFontStyle.Label2Regular.textStyle)
    }
}

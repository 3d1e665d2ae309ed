/*
 * Labelled switch row: the label takes all the width the toggle leaves, and each toggle change
 * goes straight to onCheckedChange.
 */
package controls

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.Colors.titleColor
import com.garsalio.mpay.designsystem.ui.composable.toggle.DsToggle

/** A labelled on/off switch: the text, then the design system's toggle. */
@Composable
fun DsSwitch(
    text: String,
    state: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) pushes the toggle to the row's end, however short or long the label is.
        Text(text = text, color = titleColor(), modifier = Modifier.weight(1f))
        DsToggle(checked = state, onCheckedChanged = onCheckedChange)
    }
}

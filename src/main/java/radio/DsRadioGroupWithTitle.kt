/*
 * Stacks a bold grey title, an optional error row and a DsRadioGroup in one top-aligned column.
 * The options, selection and callback go to the group unchanged. The given modifier applies only
 * to this outer column, and the inner group keeps its default modifier.
 */
package radio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.LabelErrorWithIcon

import app.resources.Colors

@Composable
fun DsRadioGroupWithTitle(
    modifier: Modifier = Modifier,
    title: String,
    radioOptions: List<String>,
    selectedIndices: List<Int>? = null,
    style: RadioGroupStyle? = null,
    errorLabel: String? = null,
    iconRes: Int? = null,
    selectedIndex: Int? = null,
    onOptionSelected: (Int) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = title,
            modifier = Modifier,
            style = LabelFontStyle.Label2Bold.textStyle,
            color = Colors.defaultGreyColor()
        )
        // The error row appears only when both errorLabel and iconRes are non-null. A label
        // without an icon shows nothing, and the Small spacers above and below it are skipped
        // along with it.
        if (errorLabel != null) {
            iconRes?.let {
                Spacer(Modifier.height(DsPadding.Small.value))
                LabelErrorWithIcon(it, errorLabel)
                Spacer(Modifier.height(DsPadding.Small.value))
            }
        }
        // This Medium gap always follows, so it separates the options from the title, or from the
        // error row when one is shown.
        Spacer(Modifier.height(DsPadding.Medium.value))
        DsRadioGroup(
            radioOptions = radioOptions,
            selectedIndices = selectedIndices,
            style = style,
            selectedIndex = selectedIndex,
            onOptionSelected = onOptionSelected
        )
    }
}
